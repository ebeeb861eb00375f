/*
 * Reports a disallowed operation, with its message read by error code from the given bundle.
 */
package oracle.jbo;

public class InvalidOperException extends JboException
{
  public InvalidOperException(Class resBundleClass, String errorCode, Object[] params)
  {
    super(resBundleClass, errorCode, params);
  }
}
