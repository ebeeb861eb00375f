package oracle.jbo;

/**
 * An object name is not valid for its type.
 */
public class InvalidObjNameException extends JboException
{
  public InvalidObjNameException(int typeCode, String name)
  {
    // Message 25005 of CSMessageBundle gets the localized type name and the rejected name.
    super(CSMessageBundle.class, "25005", new Object[] { typeName(typeCode), name });
  }
}
