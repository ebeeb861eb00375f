package oracle.jbo.common.ampool;

import java.util.Hashtable;

import oracle.jbo.ApplicationModule;

/**
 * A session's claim on the application pool: the application module it uses is kept for it
 * between requests.
 */
public interface SessionCookie
{
  String getApplicationId();

  String getSessionId();

  /**
   * The provider the pool asks for connection info before it connects the session's module.
   */
  void setEnvInfoProvider(EnvInfoProvider envInfo);

  EnvInfoProvider getEnvInfoProvider();

  /**
   * The session's environment: the pool's configuration with the cookie's own properties over it.
   */
  Hashtable getEnvironment();

  /**
   * One property of getEnvironment(), or null when it is absent.
   */
  Object getEnvironment(Object key);

  /**
   * Sets (or, with a null value, removes) a property of the session's environment.
   */
  void setEnvironment(Object key, Object value);

  /**
   * The session's application module, checked out of the pool.
   */
  ApplicationModule useApplicationModule();

  /**
   * The session's application module, checked out of the pool. With lock, the calling thread
   * holds the cookie until it releases the module, and other threads wait for it.
   */
  ApplicationModule useApplicationModule(boolean lock);

  /**
   * Gives the application module back to the pool. The release mode's bit 1 keeps it for the
   * session (managed state), bit 2 keeps it checked out for the session (reserved), bit 4 removes
   * it from the pool.
   */
  void releaseApplicationModule(int releaseMode);

  /**
   * The older form: checkin false reserves the module, manageState keeps it for the session.
   */
  void releaseApplicationModule(boolean checkin, boolean manageState);

  /**
   * True when the last check-out handed the session an application module that did not hold its
   * state, so that the state must be brought back (activated) into it.
   */
  boolean wasActivated();

  /**
   * Makes the next use report wasActivated true, whatever module it hands out, even if the session
   * already holds it.
   */
  void setActivationRequired(boolean activationRequired);

  /**
   * The id of the session's last passivated state; SessionCookieImpl starts it at -1.
   */
  int getPassivationId();

  void setPassivationId(int passivationId);

  /**
   * True while the session holds its application module out of the pool.
   */
  boolean isApplicationModuleReserved();

  /**
   * Read from the environment's failover property, or that property's default when the environment
   * does not set it.
   */
  boolean isFailoverEnabled();

  /**
   * How many uses of the application module the session has not released yet.
   */
  int getThreadRefCount();

  /**
   * With reference counting, a use of a module the session already holds counts, and only the
   * release that balances the first use gives the module back.
   */
  void setReferenceCounting(boolean referenceCounting);

  void setIgnorePiggyback(boolean ignorePiggyback);

  boolean isIgnorePiggyback();

  /**
   * The value that identifies the session to its client.
   */
  String getValue();

  /**
   * Writes the cookie's value to the client's response, when the configuration asks for it
   * (jbo.ampool.writecookietoclient).
   */
  void writeValue(Object response);
}
