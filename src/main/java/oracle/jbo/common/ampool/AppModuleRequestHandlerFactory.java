package oracle.jbo.common.ampool;

import java.util.Hashtable;

import oracle.jbo.common.AppModuleRequestHandler;

/**
 * Opens root application modules in the middle tier. DefaultConnectionStrategy makes one instance
 * of the class the environment names under DefaultConnectionStrategy.MIDDLE_TIER_FACTORY and
 * asks it for the middle tier's request handler of each root module it creates.
 */
public interface AppModuleRequestHandlerFactory
{
  /**
   * A new root application module of the definition amDefName (the configuration's
   * ApplicationName) in the middle tier, for the environment env; its handler answers the client
   * proxy's service messages and describes the module (riGetApplicationModuleInfo, a 4328 full
   * reference).
   */
  AppModuleRequestHandler createRootApplicationModule(String amDefName, Hashtable env);
}
