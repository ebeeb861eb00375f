package oracle.adf.share.security;

import java.security.Principal;
import java.util.Hashtable;

import javax.naming.NamingException;

/**
 * Stand-in for the application framework's security context (outside code): the user, whether the
 * user is authenticated (a plain Java SE program has no container login, so never), and the
 * security environment.
 */
public class SecurityContext
{
  private final Hashtable mEnvironment = new Hashtable();
  private final Principal mUser;

  public SecurityContext(Principal user)
  {
    mUser = user;
  }

  public Principal getUserPrincipal()
  {
    return mUser;
  }

  public boolean isAuthenticated()
  {
    return false;
  }

  public Hashtable getEnvironment() throws NamingException
  {
    return mEnvironment;
  }
}
