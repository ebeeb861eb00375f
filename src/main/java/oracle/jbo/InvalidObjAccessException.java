package oracle.jbo;

/**
 * An operation is not valid on an object of a type in its state.
 */
public class InvalidObjAccessException extends JboException
{
  public InvalidObjAccessException(int typeCode, String name)
  {
    // Message 25036 of CSMessageBundle gets the localized type name and the object's name.
    super(CSMessageBundle.class, "25036", new Object[] { typeName(typeCode), name });
  }
}
