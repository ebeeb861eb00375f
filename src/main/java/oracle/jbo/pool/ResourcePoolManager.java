package oracle.jbo.pool;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;

/**
 * Keeps resource pools by key, and runs a monitor that wakes each pool every monitor sleep
 * interval (jbo.ampool.monitorsleepinterval) so that it can clean up its idle resources. A pool
 * left without resources is dropped by the monitor when the pool agrees.
 */
public class ResourcePoolManager
{
  private static final String MONITOR_THREAD_NAME = "jbo.poolmonitor";

  /**
   * Hashtable methods lock the table itself, so synchronized blocks on it also exclude single
   * calls like get and remove.
   */
  protected final Hashtable mResourcePools = new Hashtable();
  private Thread mMonitor;

  public Object getResourcePool(Object key)
  {
    return mResourcePools.get(key);
  }

  public void addResourcePool(Object key, ResourcePool pool)
  {
    synchronized (mResourcePools)
    {
      mResourcePools.put(key, pool);
      // This runs under the lock, so only one thread can see a null mMonitor and start the thread.
      startMonitor();
    }
  }

  public void removeResourcePool(Object key)
  {
    // The monitor keeps running even when no pools remain.
    mResourcePools.remove(key);
  }

  /**
   * The pools now kept, in no order.
   */
  public ArrayList getResourcePools()
  {
    synchronized (mResourcePools)
    {
      // The copy lets pools be woken without holding the table's lock.
      return new ArrayList(mResourcePools.values());
    }
  }

  protected long getMonitorSleepInterval()
  {
    // The property must parse as a long, or NumberFormatException is thrown.
    return Long.parseLong(PropertyMetadata.ENV_AMPOOL_MONITOR_SLEEP_INTERVAL.getProperty(true));
  }

  /**
   * Wakes every pool once.
   */
  public void wakeup()
  {
    ArrayList pools = getResourcePools();
    for (int i = 0; i < pools.size(); i++)
    {
      // One pool failing does not stop the others from being woken.
      try
      {
        ((ResourcePool) pools.get(i)).wakeup(this);
      }
      catch (Exception e)
      {
        Diagnostic.printStackTrace(e);
      }
    }
  }

  private void startMonitor()
  {
    if (mMonitor != null)
      return;
    final long interval = getMonitorSleepInterval();
    // An interval of zero or less means no monitor. mMonitor stays null, so each later add reads
    // the property again.
    if (interval <= 0)
      return;
    mMonitor = new Thread(new Runnable() {
        public void run() {
          while (true)
          {
            try
            {
              Thread.sleep(interval);
            }
            catch (InterruptedException e)
            {
              // An interrupt ends the monitor for good; since mMonitor stays set, it is never
              // restarted.
              return;
            }
            wakeup();
          }
        }
      }, MONITOR_THREAD_NAME);
    // As a daemon thread, the monitor does not keep the JVM alive.
    mMonitor.setDaemon(true);
    mMonitor.setPriority(Thread.MIN_PRIORITY + 1);
    mMonitor.start();
  }
}
