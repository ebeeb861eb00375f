/*
 * Reports an invalid parameter, with its message read by error code from the given bundle.
 */
package oracle.jbo;

public class InvalidParamException extends JboException
{
  public InvalidParamException(Class resBundleClass, String errorCode, Object[] params)
  {
    super(resBundleClass, errorCode, params);
  }
}
