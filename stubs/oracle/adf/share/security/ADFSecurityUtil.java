package oracle.adf.share.security;

/**
 * Stand-in for the application framework's security settings (outside code). A plain Java SE
 * program has no framework security configured: it requires no authentication and enforces no
 * authorization.
 */
public class ADFSecurityUtil
{
  public static boolean isAuthenticationRequired()
  {
    return false;
  }

  public static boolean isAuthorizationEnabled()
  {
    return false;
  }
}
