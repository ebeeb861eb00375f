package oracle.jbo;

/**
 * An error while reading or writing definitions and their files.
 */
public class PersistenceException extends JboException
{
  public PersistenceException(String errorCode, Object[] params)
  {
    // Reads from CSMessageBundle; the other constructor lets the caller name another bundle.
    super(CSMessageBundle.class, errorCode, params);
  }

  public PersistenceException(Class resBundleClass, String errorCode, Object[] params)
  {
    super(resBundleClass, errorCode, params);
  }
}
