package oracle.jbo;

/**
 * An application module can't be created.
 */
public class ApplicationModuleCreateException extends JboException
{
  public ApplicationModuleCreateException(Throwable cause)
  {
    // No message parameters; the cause goes into the details rather than Java's cause chain.
    super(CSMessageBundle.class, "25222", null);
    addToDetails(cause);
  }
}
