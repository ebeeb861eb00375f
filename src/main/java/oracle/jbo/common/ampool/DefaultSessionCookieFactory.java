/*
 * Builds each session cookie as a new SessionCookieImpl for the given pool and properties.
 */
package oracle.jbo.common.ampool;

import java.util.Properties;

/**
 * Makes SessionCookieImpl cookies.
 */
public class DefaultSessionCookieFactory implements SessionCookieFactory
{
  public SessionCookie createSessionCookie(String applicationId, String sessionId, ApplicationPool pool,
                                           Properties properties)
  {
    // Throws a JboException on a null application id, session id or pool; properties override the
    // pool's environment.
    return new SessionCookieImpl(applicationId, sessionId, pool, properties);
  }
}
