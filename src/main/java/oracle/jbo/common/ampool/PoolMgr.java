package oracle.jbo.common.ampool;

import java.util.Hashtable;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.client.Configuration;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.pool.ResourcePool;
import oracle.jbo.pool.ResourcePoolManager;

/**
 * Keeps the application pools of the process by name, and creates a configuration's pool, of the
 * class its PoolClassName names, the first time the pool is asked for.
 */
public class PoolMgr extends ResourcePoolManager
{
  /**
   * Created eagerly; every caller shares this one manager and its pools.
   */
  private static final PoolMgr sInstance = new PoolMgr();

  public static PoolMgr getInstance()
  {
    return sInstance;
  }

  /**
   * The named pool, created for the configuration configName of the bc4j.xcfg of packageName on
   * the class path, its properties overridden by env.
   */
  public ApplicationPool findPool(String poolName, String packageName, String configName, Hashtable env)
  {
    // Lookup and creation under one lock, so two callers never create the same named pool twice.
    synchronized (mResourcePools)
    {
      ApplicationPool pool = (ApplicationPool) getResourcePool(poolName);
      if (pool != null)
        return pool;
      // The configuration is loaded only when the pool is missing; later calls with another
      // package, configuration or env get the existing pool unchanged.
      Configuration config = new Configuration();
      config.loadFromClassPath(Configuration.buildConfigurationFileNameFromClassPath(packageName));
      return createPool(poolName, config, configName, env);
    }
  }

  /**
   * The named pool, created for the configuration configName of a loaded Configuration.
   */
  public ApplicationPool findPool(String poolName, Configuration config, String configName)
  {
    synchronized (mResourcePools)
    {
      ApplicationPool pool = (ApplicationPool) getResourcePool(poolName);
      return pool != null ? pool : createPool(poolName, config, configName, null);
    }
  }

  private ApplicationPool createPool(String poolName, Configuration config, String configName, Hashtable env)
  {
    Hashtable poolEnv = config.getConfiguration(configName);
    // Entries of env override the configuration's; a null env leaves it as loaded.
    if (env != null)
      poolEnv.putAll(env);
    String className = (String) poolEnv.get(PropertyMetadata.ENV_POOL_CLASS_NAME.getName());
    if (className == null)
      className = PropertyMetadata.ENV_POOL_CLASS_NAME.getDefault();
    ApplicationPool pool;
    try
    {
      pool = (ApplicationPool) JBOClass.forName(className).getDeclaredConstructor().newInstance();
    }
    catch (Exception e)
    {
      JboException ex = new JboException(CSMessageBundle.class, "26022", new Object[] { className });
      ex.addToDetails(e);
      throw ex;
    }
    // Registered only after initialize succeeds; a pool whose initialize throws is not kept, and
    // the next call tries again.
    pool.initialize(poolName, poolEnv);
    // A pool that is a ResourcePool is also woken by the manager's monitor.
    if (pool instanceof ResourcePool)
      addResourcePool(poolName, (ResourcePool) pool);
    else
      mResourcePools.put(poolName, pool);
    return pool;
  }
}
