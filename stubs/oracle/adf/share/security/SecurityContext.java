package oracle.adf.share.security;

import java.util.Hashtable;

import javax.naming.NamingException;

/**
 * Stand-in for the application framework's security context (outside code): whether the user is
 * authenticated, and the security environment.
 */
public class SecurityContext
{
  private final Hashtable mEnvironment = new Hashtable();
  private boolean mAuthenticated;

  public boolean isAuthenticated()
  {
    return mAuthenticated;
  }

  public Hashtable getEnvironment() throws NamingException
  {
    return mEnvironment;
  }
}
