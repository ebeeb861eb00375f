package oracle.jbo;

/**
 * An attribute or variable of an object can't be updated.
 */
public class ReadOnlyAttrException extends JboException
{
  public ReadOnlyAttrException(int typeCode, Class resBundleClass, String errorCode, String objName, String attrName)
  {
    // The caller picks the bundle and code. The parameters are always the type name, the object
    // name and the attribute name, in that order.
    super(resBundleClass, errorCode, new Object[] { typeName(typeCode), objName, attrName });
  }
}
