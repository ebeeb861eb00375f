package oracle.jbo.common;

import java.util.Hashtable;

import javax.naming.Context;

import oracle.jbo.JboException;

/**
 * <code>UserAznUtil</code>
 * Client-side user authentication helpers.
 */
public class UserAznUtil
{
  private UserAznUtil()
  {
  }

  /**
   * Authenticates the user the environment names (Context.SECURITY_PRINCIPAL). The client tier
   * holds no identity store to check the user's credentials against, so it refuses: a user is
   * authenticated by the container's security context, or marked authorized by the caller.
   * @throws JboException always
   */
  public static void authenticateUser(Hashtable env)
  {
    // The message shows the principal entry of env, or "null" when env has none.
    throw new JboException("Authentication failed: no identity store can check the credentials of user " +
                           env.get(Context.SECURITY_PRINCIPAL));
  }
}
