package oracle.jbo.common.ampool;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.Transaction;
import oracle.jbo.client.Configuration;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.svcmsg.ResponseValues;

/**
 * Creates a pool's root application modules as client proxies (client/remote
 * ApplicationModuleImpl) bound to the middle tier's module, and connects them with the
 * configuration's connection (DBconnection, user, password).
 *
 * The middle tier is reached through the AppModuleRequestHandlerFactory named by the environment's
 * MIDDLE_TIER_FACTORY (or the system property of that name), DEFAULT_MIDDLE_TIER_FACTORY when
 * neither names one. For the deploy platforms LOCAL (the default) and COLO the middle tier shares
 * the process and messages go to it unmarshalled; for any other platform they are marshalled.
 */
public class DefaultConnectionStrategy implements ConnectionStrategy
{
  public static final String MIDDLE_TIER_FACTORY = "jbo.middletier.factoryclass";
  public static final String DEFAULT_MIDDLE_TIER_FACTORY = "oracle.jbo.server.AppModuleRequestHandlerFactoryImpl";

  /** One factory instance per class, shared by every pool. */
  private static final HashMap sFactories = new HashMap();

  public ApplicationModule createApplicationModule(Hashtable environment)
  {
    String amDefName = (String) environment.get(Configuration.APPLICATION_NAME_PROPERTY);
    AppModuleRequestHandler middleTier =
      getMiddleTierFactory(environment).createRootApplicationModule(amDefName, environment);
    ResponseValues amInfo = middleTier.riGetApplicationModuleInfo();

    ApplicationModuleImpl am = ApplicationModuleImpl.createInstance(amInfo);
    MiddleTierRequestHandler handler = new MiddleTierRequestHandler(am, amInfo, middleTier, isLocal(environment));
    // Bound before connect, since connecting sends the transaction's messages through this
    // handler.
    handler.init(environment);
    try
    {
      // If connecting fails, the module is removed before the exception goes on, so no half-made
      // module is handed out.
      connect(am, environment);
    }
    catch (RuntimeException e)
    {
      am.remove();
      throw e;
    }
    return am;
  }

  /**
   * True for the deploy platforms LOCAL and COLO, the middle tier running in this process.
   */
  protected boolean isLocal(Hashtable environment)
  {
    String platform = JboEnvUtil.getDeployPlatform(environment);
    // A deploy platform that is not set counts as LOCAL.
    return platform == null || platform.equals("LOCAL") || platform.equals("COLO");
  }

  protected AppModuleRequestHandlerFactory getMiddleTierFactory(Hashtable environment)
  {
    String className = (String) environment.get(MIDDLE_TIER_FACTORY);
    // The environment's setting wins over the system property, which wins over the default.
    if (className == null)
      className = JboEnvUtil.getProperty(MIDDLE_TIER_FACTORY, DEFAULT_MIDDLE_TIER_FACTORY);
    // Lookup and creation share one lock, so pools asking for the same class at once get a single
    // shared instance.
    synchronized (sFactories)
    {
      AppModuleRequestHandlerFactory factory = (AppModuleRequestHandlerFactory) sFactories.get(className);
      if (factory == null)
      {
        try
        {
          factory = (AppModuleRequestHandlerFactory) JBOClass.forName(className).getDeclaredConstructor().newInstance();
        }
        catch (Exception e)
        {
          // Ends here if the class cannot be loaded, is not a factory, or has no accessible
          // no-argument constructor; the cause is kept in the details.
          JboException ex = new JboException(CSMessageBundle.class, "26022", new Object[] { className });
          ex.addToDetails(e);
          throw ex;
        }
        // Cached only once made, so a class that failed is tried again on the next call.
        sFactories.put(className, factory);
      }
      return factory;
    }
  }

  /**
   * Connects with the environment's DBconnection url, with its user and password when it has a
   * user; a module whose environment names no url is left unconnected.
   */
  public void connect(ApplicationModule appModule, Hashtable environment)
  {
    String url = (String) environment.get(Configuration.DB_CONNECTION_PROPERTY);
    if (url == null)
      return;
    String user = (String) environment.get(Configuration.DB_USERNAME_PROPERTY);
    String password = (String) environment.get(Configuration.DB_PASSWORD_PROPERTY);
    Transaction txn = appModule.getTransaction();
    // Without a user, only the url is passed, and the password is not used.
    if (user != null)
      txn.connect(url, user, password);
    else
      txn.connect(url);
  }

  public void disconnect(ApplicationModule appModule)
  {
    appModule.getTransaction().disconnect();
  }
}
