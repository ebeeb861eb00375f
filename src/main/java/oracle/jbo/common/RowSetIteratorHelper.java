package oracle.jbo.common;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.Key;

/**
 * <code>RowSetIteratorHelper</code>
 * Helpers shared by row set iterator implementations.
 */
public class RowSetIteratorHelper
{
  private RowSetIteratorHelper()
  {
  }

  /**
   * Makes a key from the values of the key attributes found in an attribute
   * list, in the order of the key attribute definitions. An attribute
   * missing from the list gives a null key value.
   * @param nvp the attribute values
   * @param keyDefs the key attribute definitions
   * @return the key, or null when nvp is null
   */
  public static Key createKey(AttributeList nvp, AttributeDef[] keyDefs)
  {
    if (nvp == null)
      return null;
    // Without key definitions, the key has zero values.
    int count = (keyDefs != null) ? keyDefs.length : 0;
    Object[] values = new Object[count];
    for (int j = 0; j < count; j++)
    {
      // The lookup is by name, so the list need not follow the key order. A negative index means
      // the attribute is absent.
      int index = nvp.getAttributeIndexOf(keyDefs[j].getName());
      values[j] = (index >= 0) ? nvp.getAttribute(index) : null;
    }
    return new Key(values);
  }
}
