package oracle.jbo;

/**
 * A definition name is not valid for its type.
 */
public class InvalidDefNameException extends JboException
{
  public InvalidDefNameException(int typeCode, String name)
  {
    // Message 25004 of CSMessageBundle gets the localized type name and the rejected name.
    super(CSMessageBundle.class, "25004", new Object[] { typeName(typeCode), name });
  }
}
