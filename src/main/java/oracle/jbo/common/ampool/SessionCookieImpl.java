package oracle.jbo.common.ampool;

import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.common.PropertyMetadata;

/**
 * A session's cookie. It checks the session's application module out of its pool and back in, and
 * keeps the session's environment and state-management flags.
 */
public class SessionCookieImpl implements SessionCookie
{
  private final String mApplicationId;
  private final String mSessionId;
  private final ApplicationPool mPool;
  private final Hashtable mEnv;
  private EnvInfoProvider mEnvInfo;

  /** The module the session holds, or the one it released last with its state kept. */
  private ApplicationModule mAM;
  /** True while the session holds mAM out of the pool. */
  private boolean mCheckedOut;
  /**
   * Uses not yet released; always 0 once a release has given the module back or reserved it.
   */
  private int mRefCount;
  /**
   * The thread holding the cookie through useApplicationModule(true); cleared when mRefCount is 0.
   */
  private Thread mLockingThread;

  private boolean mReferenceCounting;
  private boolean mIgnorePiggyback;
  private boolean mActivationRequired;
  private boolean mWasActivated;
  /**
   * -1 while no passivation id has been set.
   */
  private int mPassivationId = -1;
  /** Set by the pool when it gave the module that kept the session's state to another session. */
  private volatile boolean mStateLost;

  public SessionCookieImpl(String applicationId, String sessionId, ApplicationPool pool, Properties properties)
  {
    // Rejected here so that no later code has to check these for null.
    if (applicationId == null || sessionId == null || pool == null)
    {
      throw new JboException(AMPoolMessageBundle.class, "30011",
                             new Object[] { applicationId, sessionId, pool == null ? null : pool.getName() });
    }
    mApplicationId = applicationId;
    mSessionId = sessionId;
    mPool = pool;
    mEnv = new Hashtable();
    if (pool.getEnvironment() != null)
      mEnv.putAll(pool.getEnvironment());
    // Laid in after the pool's environment, so the cookie's properties win on equal keys.
    if (properties != null)
      mEnv.putAll(properties);
  }

  public String getApplicationId()
  {
    return mApplicationId;
  }

  public String getSessionId()
  {
    return mSessionId;
  }

  public void setEnvInfoProvider(EnvInfoProvider envInfo)
  {
    mEnvInfo = envInfo;
  }

  public EnvInfoProvider getEnvInfoProvider()
  {
    return mEnvInfo;
  }

  public Hashtable getEnvironment()
  {
    return mEnv;
  }

  public Object getEnvironment(Object key)
  {
    return mEnv.get(key);
  }

  public void setEnvironment(Object key, Object value)
  {
    // A Hashtable takes no null values, so a null value removes the key.
    if (value == null)
      mEnv.remove(key);
    else
      mEnv.put(key, value);
  }

  public ApplicationModule useApplicationModule()
  {
    return useApplicationModule(false);
  }

  public synchronized ApplicationModule useApplicationModule(boolean lock)
  {
    if (lock)
    {
      Thread current = Thread.currentThread();
      // Only lock callers wait; the holder may enter again, and calls without lock never wait,
      // even while another thread holds the cookie.
      while (mLockingThread != null && mLockingThread != current)
      {
        try
        {
          wait();
        }
        catch (InterruptedException e)
        {
          // When the wait is interrupted, the cookie is not taken.
          throw new JboException(e);
        }
      }
      mLockingThread = current;
    }

    if (mCheckedOut)
    {
      // The session already holds its module (a nested use, or a reserved one).
      mRefCount++;
      // A nested use still reports an activation that was asked for, and otherwise reports false.
      mWasActivated = mActivationRequired;
      mActivationRequired = false;
      return mAM;
    }

    ApplicationModule previous = mAM;
    ApplicationModule am;
    try
    {
      am = mPool.useApplicationModule(this);
    }
    catch (RuntimeException e)
    {
      // mRefCount is still 0 here, so unlock frees the lock taken above.
      unlock();
      throw e;
    }
    // A module other than the one that kept the session's state, or one whose state another session
    // took over, must have that state brought back.
    mWasActivated = mActivationRequired || (previous != null && (previous != am || mStateLost));
    mActivationRequired = false;
    mStateLost = false;
    mAM = am;
    mCheckedOut = true;
    mRefCount = 1;
    return am;
  }

  public synchronized void releaseApplicationModule(int releaseMode)
  {
    // Only the bits 1, 2 and 4 are valid, so the mode must be between 0 and 7.
    if (releaseMode < 0 || releaseMode > 7)
    {
      throw new JboException(AMPoolMessageBundle.class, "30020", new Object[] { mApplicationId, mSessionId });
    }
    // Releasing with nothing checked out only clears the count and frees the lock.
    if (!mCheckedOut)
    {
      mRefCount = 0;
      unlock();
      return;
    }

    boolean remove = (releaseMode & 4) != 0;
    // Removal ignores the count. Without reference counting, one release gives the module back
    // even after three nested uses.
    if (mReferenceCounting && mRefCount > 1 && !remove)
    {
      // An inner use is balanced; the outer user still holds the module.
      mRefCount--;
      return;
    }

    mRefCount = 0;
    try
    {
      // For example, mode 3 reserves the module, mode 1 checks it in with its state kept, and mode
      // 6 removes it because 4 wins over 2.
      if (remove || (releaseMode & 2) == 0)
      {
        ApplicationModule am = mAM;
        mCheckedOut = false;
        // Only a managed release leaves the session's state in the module it keeps for it.
        if (remove || (releaseMode & 1) == 0)
          mAM = null;
        // The fields are set before the pool call, so a pool that throws still leaves the cookie
        // released.
        mPool.releaseApplicationModule(this, am, releaseMode);
      }
      // else reserved: the session keeps the module checked out.
    }
    finally
    {
      // A reserved release also reaches here with mRefCount 0, so the lock is freed in every path.
      unlock();
    }
  }

  public void releaseApplicationModule(boolean checkin, boolean manageState)
  {
    // For example, checkin false with manageState true gives mode 3, and checkin true with
    // manageState false gives 0.
    releaseApplicationModule((manageState ? 1 : 0) | (checkin ? 0 : 2));
  }

  /**
   * Ends the session: its module goes back to the pool without its state, and the cookie is
   * removed from the pool.
   */
  public void timeout()
  {
    synchronized (this)
    {
      if (mCheckedOut)
      {
        ApplicationModule am = mAM;
        mCheckedOut = false;
        mRefCount = 0;
        mAM = null;
        try
        {
          // Mode 0 checks the module in without keeping the session's state.
          mPool.releaseApplicationModule(this, am, 0);
        }
        finally
        {
          // Waiting threads are woken even if the pool call throws, whatever the count was.
          mLockingThread = null;
          notifyAll();
        }
      }
      // Also drops a module kept by a managed release, so the session no longer claims its state.
      mAM = null;
    }
    mPool.removeSessionCookie(this);
  }

  private void unlock()
  {
    // Frees the lock only when every use is released. Callers hold the cookie's monitor, which
    // notifyAll requires.
    if (mRefCount == 0 && mLockingThread != null)
    {
      mLockingThread = null;
      notifyAll();
    }
  }

  /**
   * Called by the pool, under its lock, when it hands the module that kept this session's state to
   * another session.
   */
  void stateLost()
  {
    // Volatile, because the pool calls this under its own lock, not the cookie's.
    mStateLost = true;
  }

  public synchronized boolean wasActivated()
  {
    return mWasActivated;
  }

  public synchronized void setActivationRequired(boolean activationRequired)
  {
    mActivationRequired = activationRequired;
  }

  public int getPassivationId()
  {
    return mPassivationId;
  }

  public void setPassivationId(int passivationId)
  {
    mPassivationId = passivationId;
  }

  public synchronized boolean isApplicationModuleReserved()
  {
    return mCheckedOut;
  }

  public boolean isFailoverEnabled()
  {
    Object value = mEnv.get(PropertyMetadata.ENV_DO_FAILOVER.getName());
    // Any text but "true", with case ignored, reads as false.
    return Boolean.valueOf(value != null ? value.toString() : PropertyMetadata.ENV_DO_FAILOVER.getDefault()).booleanValue();
  }

  public synchronized int getThreadRefCount()
  {
    return mRefCount;
  }

  public void setReferenceCounting(boolean referenceCounting)
  {
    mReferenceCounting = referenceCounting;
  }

  public void setIgnorePiggyback(boolean ignorePiggyback)
  {
    mIgnorePiggyback = ignorePiggyback;
  }

  public boolean isIgnorePiggyback()
  {
    return mIgnorePiggyback;
  }

  public String getValue()
  {
    // The session id is the value written to the client.
    return mSessionId;
  }

  /**
   * A response that is a Map gets the cookie's value under the application id.
   */
  public void writeValue(Object response)
  {
    Object write = mEnv.get(PropertyMetadata.ENV_AMPOOL_WRITE_COOKIE_TO_CLIENT.getName());
    // Unset falls back to the property's default; any text but "true" means nothing is written.
    if (!Boolean.valueOf(write != null ? write.toString()
                         : PropertyMetadata.ENV_AMPOOL_WRITE_COOKIE_TO_CLIENT.getDefault()).booleanValue())
      return;
    // Responses of other types get nothing.
    if (response instanceof Map)
      ((Map) response).put(mApplicationId, getValue());
  }

  public String toString()
  {
    return mApplicationId + "/" + mSessionId;
  }
}
