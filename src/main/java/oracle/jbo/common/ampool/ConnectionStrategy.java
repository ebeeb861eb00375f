package oracle.jbo.common.ampool;

import java.util.Hashtable;

import oracle.jbo.ApplicationModule;

/**
 * Creates, connects and disconnects the root application modules of an application pool; the
 * class is named by the configuration's jbo.ampool.connectionstrategyclass.
 */
public interface ConnectionStrategy
{
  /**
   * A new root application module for the environment (the pool's configuration with the
   * session's properties over it), connected to its database.
   */
  ApplicationModule createApplicationModule(Hashtable environment);

  /**
   * Connects the module with the environment's connection, if it names one.
   */
  void connect(ApplicationModule appModule, Hashtable environment);

  /**
   * Disconnects the module from its database; connect is the counterpart.
   */
  void disconnect(ApplicationModule appModule);
}
