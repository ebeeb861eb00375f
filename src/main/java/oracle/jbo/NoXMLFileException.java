package oracle.jbo;

/**
 * No XML file holds the named definition.
 */
public class NoXMLFileException extends PersistenceException
{
  public NoXMLFileException(String name)
  {
    // Reads CSMessageBundle through PersistenceException; the name is the only message parameter.
    super("26001", new Object[] { name });
  }
}
