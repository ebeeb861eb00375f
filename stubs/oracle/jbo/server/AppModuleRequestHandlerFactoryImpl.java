/*
 * Stand-in for oracle.jbo.server.AppModuleRequestHandlerFactoryImpl, the middle tier's entry point
 * that oracle.jbo.common.ampool.DefaultConnectionStrategy loads by name (env key
 * jbo.middletier.factoryclass): it creates a root application module of a definition and hands
 * back its request handler.
 */
package oracle.jbo.server;

import java.util.Hashtable;

import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.ampool.AppModuleRequestHandlerFactory;

public class AppModuleRequestHandlerFactoryImpl implements AppModuleRequestHandlerFactory
{
  public AppModuleRequestHandler createRootApplicationModule(String amDefName, Hashtable env)
  {
    // env is ignored here; the framework's factory reads its settings.
    return new ApplicationModuleImpl(amDefName);
  }
}
