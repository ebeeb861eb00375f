/* Stand-in for a search filter on one attribute (oracle.security.idm.SimpleSearchFilter). */
package oracle.security.idm;

public class SimpleSearchFilter
{
  private final String mAttrName;
  private Object mValue;

  SimpleSearchFilter(String attrName, Object value)
  {
    mAttrName = attrName;
    mValue = value;
  }

  public void setValue(Object value)
  {
    mValue = value;
  }

  String getAttrName()
  {
    return mAttrName;
  }

  Object getValue()
  {
    return mValue;
  }
}
