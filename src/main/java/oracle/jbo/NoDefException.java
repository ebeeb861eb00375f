package oracle.jbo;

/**
 * No definition of a type has the name (in the owner, when one is named).
 */
public class NoDefException extends JboException
{
  public NoDefException(int typeCode, String name)
  {
    super(CSMessageBundle.class, "25002", new Object[] { typeName(typeCode), name });
  }

  public NoDefException(int typeCode, String name, String ownerName)
  {
    // The owner form uses message 25058 with the owner's name as a third parameter;
    // HiddenDefException uses this form.
    super(CSMessageBundle.class, "25058", new Object[] { typeName(typeCode), name, ownerName });
  }
}
