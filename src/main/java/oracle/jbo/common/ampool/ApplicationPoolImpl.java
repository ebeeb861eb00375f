package oracle.jbo.common.ampool;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.pool.ResourcePool;
import oracle.jbo.pool.ResourcePoolException;

/**
 * The application pool of a configuration: its resources are root application modules, which the
 * connection strategy creates, and its sessions are the cookies the cookie factory makes.
 *
 * A session keeps the module it released with its state managed (mode 1): the next check-out of
 * its cookie gets that module back while no other session has taken it. A module released without
 * managed state (mode 0), or left by a removed cookie, is free for any session; its state is reset
 * before another session gets it. A managed module of another session is taken (recycled) only
 * when none is free and the pool holds jbo.recyclethreshold modules or is full.
 */
public class ApplicationPoolImpl extends ResourcePool implements ApplicationPool
{
  /** The key, in the properties handed to instantiateResource, of the cookie a module is for. */
  private static final String SESSION_COOKIE = "jbo.ampool.sessioncookie";

  private String mName;
  private Hashtable mEnv;
  private ConnectionStrategy mConnectionStrategy;
  private SessionCookieFactory mCookieFactory;

  /** Cookies by [applicationId, sessionId]. */
  private final HashMap mSessionCookies = new HashMap();
  /** The session each module holds state for, by module. */
  private final HashMap mSessionByAM = new HashMap();
  /** The module each session's state is in, by cookie. */
  private final HashMap mAMBySession = new HashMap();
  /** Modules still holding the state of a session that let it go. */
  private final HashSet mStaleAMs = new HashSet();

  public ApplicationPoolImpl()
  {
  }

  public void initialize(String name, Hashtable env)
  {
    mName = name;
    // A null configuration becomes an empty table, so property lookups and the copy in
    // instantiateResource still work.
    mEnv = env != null ? env : new Hashtable();
    // The cookie factory and connection strategy must exist before the initializer runs, because
    // the modules it creates go through instantiateResource.
    mCookieFactory = (SessionCookieFactory) newInstance(PropertyMetadata.ENV_AMPOOL_COOKIE_FACTORY_CLASS_NAME,
                                                        SessionCookieFactory.class);
    mConnectionStrategy = (ConnectionStrategy) newInstance(PropertyMetadata.ENV_AMPOOL_CONNECTION_STRATEGY_CLASS_NAME,
                                                           ConnectionStrategy.class);
    // The initializer creates jbo.ampool.initpoolsize modules in the background.
    initialize(getInitPoolSize() > 0 ? new Properties() : null);
  }

  private Object newInstance(PropertyMetadata property, Class type)
  {
    String className = getProperty(property);
    Class cls;
    try
    {
      // A class that cannot be loaded or constructed raises message 26022, and one of the wrong
      // type raises 26023.
      cls = JBOClass.forName(className);
    }
    catch (Exception e)
    {
      JboException ex = new JboException(CSMessageBundle.class, "26022", new Object[] { className });
      ex.addToDetails(e);
      throw ex;
    }
    if (!type.isAssignableFrom(cls))
    {
      throw new JboException(CSMessageBundle.class, "26023", new Object[] { className, type.getName() });
    }
    try
    {
      return cls.getDeclaredConstructor().newInstance();
    }
    catch (Exception e)
    {
      JboException ex = new JboException(CSMessageBundle.class, "26022", new Object[] { className });
      ex.addToDetails(e);
      throw ex;
    }
  }

  /**
   * The property's value in the pool's configuration, else in the system properties, else its
   * default.
   */
  protected String getProperty(PropertyMetadata property)
  {
    Object value = mEnv != null ? mEnv.get(property.getName()) : null;
    // An empty string counts as unset.
    if (value == null || value.toString().length() == 0)
      value = property.getProperty(true);
    return value != null ? value.toString() : property.getDefault();
  }

  private int getIntProperty(PropertyMetadata property)
  {
    try
    {
      return Integer.parseInt(getProperty(property).trim());
    }
    catch (NumberFormatException e)
    {
      // A non-numeric value falls back to the default, which must itself parse.
      return Integer.parseInt(property.getDefault());
    }
  }

  public String getName()
  {
    return mName;
  }

  public Hashtable getEnvironment()
  {
    return mEnv;
  }

  protected Object getResourcePoolKey()
  {
    return mName;
  }

  protected int getMaxPoolSize()
  {
    return getIntProperty(PropertyMetadata.ENV_AMPOOL_MAX_POOL_SIZE);
  }

  protected int getInitPoolSize()
  {
    return getIntProperty(PropertyMetadata.ENV_AMPOOL_INIT_POOL_SIZE);
  }

  protected int getMinAvailableSize()
  {
    return getIntProperty(PropertyMetadata.ENV_AMPOOL_MIN_AVAIL_SIZE);
  }

  protected int getMaxAvailableSize()
  {
    return getIntProperty(PropertyMetadata.ENV_AMPOOL_MAX_AVAIL_SIZE);
  }

  protected int getMaxInactiveAge()
  {
    return getIntProperty(PropertyMetadata.ENV_AMPOOL_MAX_INACTIVE_AGE);
  }

  protected int getTimeToLive()
  {
    return getIntProperty(PropertyMetadata.ENV_AMPOOL_TIME_TO_LIVE);
  }

  protected int getRecycleThreshold()
  {
    return getIntProperty(PropertyMetadata.ENV_POOL_RECYCLE_THRESHOLD);
  }

  protected boolean isDoAMPooling()
  {
    // Any value but "true", ignoring case, turns pooling off.
    return Boolean.valueOf(getProperty(PropertyMetadata.ENV_AMPOOL_DO_AM_POOLING)).booleanValue();
  }

  private static Object cookieKey(String applicationId, String sessionId)
  {
    // A List compares by elements, so a freshly built key finds the same entry.
    return Arrays.asList(new String[] { applicationId, sessionId });
  }

  public SessionCookie createSessionCookie(String applicationId, String sessionId, Properties properties)
  {
    synchronized (mLock)
    {
      Object key = cookieKey(applicationId, sessionId);
      if (mSessionCookies.get(key) != null)
      {
        throw new JboException(AMPoolMessageBundle.class, "30012",
                               new Object[] { sessionId, applicationId, mName });
      }
      SessionCookie cookie = mCookieFactory.createSessionCookie(applicationId, sessionId, this, properties);
      mSessionCookies.put(key, cookie);
      return cookie;
    }
  }

  public SessionCookie findSessionCookie(String applicationId, String sessionId)
  {
    synchronized (mLock)
    {
      return (SessionCookie) mSessionCookies.get(cookieKey(applicationId, sessionId));
    }
  }

  /**
   * Forgets the cookie; the module that kept its state becomes free for any session.
   */
  public void removeSessionCookie(SessionCookie cookie)
  {
    // Checked before taking the lock.
    if (cookie.isApplicationModuleReserved())
    {
      throw new JboException(AMPoolMessageBundle.class, "30014",
                             new Object[] { cookie.getSessionId(), cookie.getApplicationId() });
    }
    synchronized (mLock)
    {
      Object key = cookieKey(cookie.getApplicationId(), cookie.getSessionId());
      // Removes the entry only if it is this cookie, not another one registered under the same
      // IDs.
      if (mSessionCookies.get(key) == cookie)
        mSessionCookies.remove(key);
      forgetSession(cookie);
    }
  }

  /**
   * The session's state is let go: its module keeps it only until another session gets the module.
   */
  private void forgetSession(SessionCookie cookie)
  {
    Object am = mAMBySession.remove(cookie);
    if (am != null)
    {
      mSessionByAM.remove(am);
      mStaleAMs.add(am);
    }
  }

  public ApplicationModule useApplicationModule(SessionCookie cookie)
  {
    Object am = null;
    boolean reserved = false;
    long waited = 0;
    while (am == null && !reserved)
    {
      synchronized (mLock)
      {
        am = selectAvailable(cookie);
        if (am != null)
        {
          // A module taken here is marked unavailable and counted before the lock is released, so
          // no other thread can take it.
          setAvailable(am, false);
          incrementRefCount(am);
        }
        else if (getResourceCount() < getMaxPoolSize())
        {
          // Reserves a slot in the resource count; the module is created outside the lock.
          allocateResource();
          // The module is created after the lock is released, so a slow creation does not block
          // other check-outs.
          reserved = true;
        }
        else
        {
          // The pool is full and every module is checked out.
          if (waited >= getMaxWaitTime())
          {
            logPoolEvent((byte) 9);
            throw new JboException(AMPoolMessageBundle.class, "30016",
                                   new Object[] { cookie.getSessionId(), cookie.getApplicationId(), mName });
          }
          try
          {
            mLock.wait(WAIT_TIME_INCREMENT);
          }
          catch (InterruptedException e)
          {
          }
          waited += WAIT_TIME_INCREMENT;
        }
      }
    }

    if (am == null)
    {
      Properties props = new Properties();
      props.put(SESSION_COOKIE, cookie);
      try
      {
        am = createResource(props);
      }
      catch (RuntimeException e)
      {
        // Failed creation logs the same pool event as a timeout.
        logPoolEvent((byte) 9);
        JboException ex = new JboException(AMPoolMessageBundle.class, "30003", new Object[] { mName });
        ex.addToDetails(e);
        throw ex;
      }
      incrementRefCount(am);
    }

    boolean reset;
    synchronized (mLock)
    {
      // A module that holds another session's state, or state let go, is reset for this session.
      Object owner = mSessionByAM.get(am);
      // A module marked stale is unmarked here; the marking alone already means a reset.
      reset = mStaleAMs.remove(am) || (owner != null && owner != cookie);
      if (owner != null && owner != cookie)
      {
        // The previous owner loses its state, and it is told through stateLost when it is a
        // SessionCookieImpl.
        mAMBySession.remove(owner);
        if (owner instanceof SessionCookieImpl)
          ((SessionCookieImpl) owner).stateLost();
      }
      // The module this session held before now keeps only stale state.
      Object previous = mAMBySession.get(cookie);
      if (previous != null && previous != am)
      {
        mSessionByAM.remove(previous);
        mStaleAMs.add(previous);
      }
      mSessionByAM.put(am, cookie);
      mAMBySession.put(cookie, am);
    }

    // Reset happens outside the lock, after the maps already name this cookie as owner.
    if (reset)
      resetApplicationModule((ApplicationModule) am);

    logPoolEvent((byte) 3);
    return (ApplicationModule) am;
  }

  /**
   * Called under the pool lock: the session's own module if it is available, else an available
   * module no session holds state in (most recently used first), else, when the pool holds
   * jbo.recyclethreshold modules or is full, the least recently used available module.
   */
  private Object selectAvailable(SessionCookie cookie)
  {
    Object own = mAMBySession.get(cookie);
    // The session's module may have left the pool; getState throws for such a module.
    if (own != null && isPooled(own) && isAvailable(own))
      return own;

    // Visits available modules from most to least recently used.
    for (Object am = seekMRUAvailableResource(null); am != null; am = seekLRUAvailableResource(am))
    {
      if (mSessionByAM.get(am) == null)
        return am;
    }

    int count = getResourceCount();
    // With a threshold of 10, a pool of 10 modules recycles another session's least recently used
    // module even when it is not full.
    if (count >= getRecycleThreshold() || count >= getMaxPoolSize())
      return seekLRUAvailableResource(null);
    // null makes the caller create a module or wait.
    return null;
  }

  private boolean isPooled(Object am)
  {
    try
    {
      getState(am);
      return true;
    }
    catch (ResourcePoolException e)
    {
      return false;
    }
  }

  /**
   * Clears the state another session left in the module: all of it when
   * jbo.ampool.resetnontransactionalstate is true, else its transaction only.
   */
  protected void resetApplicationModule(ApplicationModule am)
  {
    if (Boolean.valueOf(getProperty(PropertyMetadata.ENV_AMPOOL_RESET_NON_TRANSACTIONAL_STATE)).booleanValue())
      am.resetState(0);
    else
      am.getTransaction().rollback();
  }

  public void releaseApplicationModule(SessionCookie cookie, ApplicationModule appModule, int releaseMode)
  {
    if (appModule == null)
      return;
    // Bit 4 of the mode, or pooling turned off, removes the module. Bit 1 means the session keeps
    // managed state in it.
    boolean remove = (releaseMode & 4) != 0 || !isDoAMPooling();
    synchronized (mLock)
    {
      if (!isPooled(appModule))
      {
        throw new JboException(AMPoolMessageBundle.class, "30005", null);
      }
      // A count of zero means the module is not checked out.
      if (getRefCount(appModule) == 0)
      {
        throw new JboException(AMPoolMessageBundle.class, "30004", new Object[] { mName });
      }
      if (remove || (releaseMode & 1) == 0)
      {
        // The session lets its state go.
        if (mAMBySession.get(cookie) == appModule)
          mAMBySession.remove(cookie);
        mSessionByAM.remove(appModule);
        if (!remove)
          mStaleAMs.add(appModule);
      }
    }

    if (remove)
    {
      // The count is taken down before removal, as for a checked-in module.
      decrementRefCount(appModule);
      logPoolEvent((byte) 2);
      removeResource(appModule);
    }
    else
    {
      releaseResource(appModule, null);
    }
  }

  /**
   * Creates a root application module through the connection strategy, for the environment of the
   * session it is first checked out for (its EnvInfoProvider asked first), or for the pool's
   * configuration when the pool initializer creates it.
   */
  public Object instantiateResource(Properties props)
  {
    SessionCookie cookie = props != null ? (SessionCookie) props.get(SESSION_COOKIE) : null;
    // The configuration is copied, so a session's entries never change the pool's own. Cookie
    // entries override pool entries, and the EnvInfoProvider may then add connection info.
    Hashtable env = new Hashtable(mEnv);
    if (cookie != null)
    {
      env.putAll(cookie.getEnvironment());
      EnvInfoProvider envInfo = cookie.getEnvInfoProvider();
      if (envInfo != null)
        envInfo.getInfo(EnvInfoProvider.CONNECTION_INFO, env);
    }
    ApplicationModule am = mConnectionStrategy.createApplicationModule(env);
    if (am == null)
    {
      // A null module from the strategy is reported as ResourcePoolException 28100.
      throw new ResourcePoolException(CSMessageBundle.class, "28100", new Object[] { mName });
    }
    return am;
  }

  protected void beforeResourceFinalized(Object resource)
  {
    synchronized (mLock)
    {
      // Keeps the session maps free of a module that is leaving the pool.
      Object cookie = mSessionByAM.remove(resource);
      if (cookie != null && mAMBySession.get(cookie) == resource)
        mAMBySession.remove(cookie);
      mStaleAMs.remove(resource);
    }
  }

  /**
   * Disconnects and removes the module, in the middle tier too.
   */
  protected void finalizeResource(Object resource, Object details)
  {
    ApplicationModule am = (ApplicationModule) resource;
    try
    {
      // The two steps are caught separately, so remove runs even when disconnect fails.
      mConnectionStrategy.disconnect(am);
    }
    catch (Exception e)
    {
      Diagnostic.printStackTrace(e);
    }
    try
    {
      am.remove();
    }
    catch (Exception e)
    {
      Diagnostic.printStackTrace(e);
    }
  }

  /**
   * The manager drops the pool only when it holds neither modules nor sessions.
   */
  protected boolean removeFromManager()
  {
    return super.removeFromManager() && mSessionCookies.isEmpty();
  }

  public String toString()
  {
    return "ApplicationPool " + mName;
  }
}
