package oracle.jbo.common.ampool;

import java.util.Hashtable;
import java.util.Properties;

import oracle.jbo.ApplicationModule;

/**
 * A pool of root application modules of one configuration, shared by the sessions that hold its
 * cookies.
 */
public interface ApplicationPool
{
  /**
   * Readies a new pool named name for the configuration env (its properties, connection resolved).
   */
  void initialize(String name, Hashtable env);

  /**
   * ApplicationPoolImpl also uses the name as its key in the resource pool.
   */
  String getName();

  /**
   * The configuration the pool was initialized with.
   */
  Hashtable getEnvironment();

  /**
   * A new cookie for the session, registered with the pool. properties, if not null, are put over
   * the pool's configuration in the session's environment.
   */
  SessionCookie createSessionCookie(String applicationId, String sessionId, Properties properties);

  /**
   * Returns null when no cookie is registered for that pair.
   */
  SessionCookie findSessionCookie(String applicationId, String sessionId);

  /**
   * ApplicationPoolImpl refuses, with message 30014, while the cookie has a module reserved.
   */
  void removeSessionCookie(SessionCookie cookie);

  /**
   * Checks an application module out for the cookie's session: the one the session released with
   * its state kept, when still available, else another available one, else a new one.
   */
  ApplicationModule useApplicationModule(SessionCookie cookie);

  /**
   * Checks in an application module the cookie's session had checked out, as the release mode
   * says (see SessionCookie.releaseApplicationModule).
   */
  void releaseApplicationModule(SessionCookie cookie, ApplicationModule appModule, int releaseMode);
}
