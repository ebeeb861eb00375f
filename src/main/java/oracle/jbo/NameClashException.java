package oracle.jbo;

/**
 * The name of an object of a type is already taken.
 */
public class NameClashException extends JboException
{
  public NameClashException(int typeCode, String name)
  {
    super(CSMessageBundle.class, "25001", new Object[] { typeName(typeCode), name });
  }
}
