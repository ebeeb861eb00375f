package oracle.jbo.common.ampool;

import java.util.Properties;

/**
 * Makes the session cookies of an application pool; the class is named by the configuration's
 * jbo.ampool.sessioncookiefactoryclass.
 */
public interface SessionCookieFactory
{
  /**
   * The cookie's properties lay over the pool's environment; null properties add none.
   */
  SessionCookie createSessionCookie(String applicationId, String sessionId, ApplicationPool pool,
                                    Properties properties);
}
