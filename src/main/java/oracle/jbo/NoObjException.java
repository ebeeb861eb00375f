package oracle.jbo;

/**
 * No object of a type has the name.
 */
public class NoObjException extends JboException
{
  public NoObjException(int typeCode, String name)
  {
    // Message 25003 of CSMessageBundle gets the localized type name and the name.
    super(CSMessageBundle.class, "25003", new Object[] { typeName(typeCode), name });
  }
}
