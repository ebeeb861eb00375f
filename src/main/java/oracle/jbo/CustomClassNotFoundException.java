package oracle.jbo;

/**
 * A class named in a definition or setting can't be found or loaded.
 */
public class CustomClassNotFoundException extends JboException
{
  public CustomClassNotFoundException(String className, Throwable cause)
  {
    // The class name is the only message parameter; the cause goes into the details.
    super(CSMessageBundle.class, "26022", new Object[] { className });
    addToDetails(cause);
  }
}
