package oracle.jbo.client.remote;

import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/**
 * Single point of entry for calls from client-tier to
 * middle-tier. Is also responsible for setting up method calling
 * hooks prior to calling ApplicationModuleImpl. <p>
 *
 * This is a concrete implementation for pooled application modules, ie. those
 * that are bound to the session and acquired from and released to an
 * application module pool. <p>
 * 
 * Keeps track of the session cookie in addition to the application module.
 * 
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class PooledRequestHandler 
  extends AbstractAppModuleRequestHandler {
 
  private SessionCookie mCookie;
  /**
   * Set only on handlers created by createProxyApplicationModule; when non-null, doMessage
   * forwards every call to this parent, which holds the cookie.
   */
  private PooledRequestHandler mParent = null;
  private boolean mLocal;
  
  private void initFields() { }

  /**
   * Bind to application module impl and session cookie.
   */
  PooledRequestHandler(ApplicationModuleImpl am, ResponseValues amInfo, SessionCookie cookie) {
    super(am, amInfo);
    initFields();
    mCookie = cookie;
    // A deploy platform of "COLO" or "LOCAL" marks the handler local; any other value, or null,
    // leaves mLocal false.
    String platform =  JboEnvUtil.getDeployPlatform(cookie.getEnvironment());
    if (platform!=null && (platform.equals("COLO") || platform.equals("LOCAL"))) mLocal=true;
  }

  PooledRequestHandler(ApplicationModuleImpl am, ResponseValues amInfo, PooledRequestHandler parent) {
    super(am, amInfo);
    initFields();
    mParent = parent;
    // A child handler inherits locality from its parent because it has no cookie of its own to
    // read the platform from.
    mLocal = parent.mLocal;
  }

  /** 
   * @throws UnsupportedOperationException
   */
  protected ApplicationModuleImpl findApplicationModule(String name) {
    throw new UnsupportedOperationException();
  }

  public boolean isMarshalledLocally() {
    return false;
  }
  
  public boolean isLocal() {
    return mLocal;
  }

  protected ResponseValues getAMFullRef(ResponseValues amRef) {
    // 4339: short reference wrapping the full one, 4328: full reference
    if (amRef.getOperation() == 4339) {
      // The full reference is carried as the first object value of the short reference.
      return (ResponseValues) amRef.getObjectValues()[0];
    }
    else if (amRef.getOperation() == 4328) {
      return amRef;
    } 
    else throw new IllegalArgumentException(amRef.toString());
  }

  /**
   * Always creates a new AM whose handler delegates to this one. 
   */
  protected ApplicationModuleImpl createProxyApplicationModule(ResponseValues amRef) {
    ApplicationModuleImpl am = ApplicationModuleImpl.createInstance(amRef);
    // The new handler binds itself to am in its constructor, so the returned instance is not
    // needed here.
    new PooledRequestHandler(am, amRef, this);
    return am;
  }

  /** 
   * @throws UnsupportedOperationException
   */
  protected ApplicationModuleImpl createApplicationModule(String name, String defName) {
    throw new UnsupportedOperationException();
  }

  /** 
   * Requests/responds to the application module. Performs processing
   * hooks. <p>
   *
   * Called via direct Java to Java API from client-tier to call on
   * a remote application module.
   *
   * @param svcMsg a ServiceMessage encoding the application module 
   * method call. Encodes the method name, parameter types, and parameter
   * values. <p>
   */
  public ServiceMessage doMessage(ServiceMessage svcMsg) {

    // Child handlers never touch the cookie; the root handler does the acquire and release for the
    // whole tree.
    if (mParent != null) {
      return mParent.doMessage(svcMsg);
    }
    // A root handler whose cookie was cleared cannot acquire an application module.
    if (mCookie == null)
      throw new IllegalStateException();

    ServiceMessage retval;
    AppModuleRequestHandler reqHandler = null;
    try {
      // acquire the application module and its request handler
      reqHandler = ((WSApplicationModuleMarshaller)mCookie.useApplicationModule(true)).getAppModuleRequestHandler();      
      // sync state if necessary
      if (mCookie.wasActivated() && 
          ( svcMsg instanceof JboServiceMessage && ((JboServiceMessage)svcMsg).getSyncROTReq() == null)) {
        // Resync runs only after an activation and only when the message has no sync request of
        // its own; non-JBO messages never trigger it.
        getApplicationModule().afterActivation(2);
        getApplicationModule().syncMarshaller(svcMsg);
      }
      // now call the method:      
      retval = reqHandler.doMessage(svcMsg);
    } finally {
      // Release only what was acquired; if useApplicationModule threw, reqHandler is still null
      // and nothing is released.
      if (reqHandler != null) {
        // workingset piggyback fetch
        if (getApplicationModule().isBoundToWorkingSet()) {
          mCookie.setIgnorePiggyback(true);
        }
        
        // Bit 2 of the release level picks release mode 0 over mode 3.
        if((getApplicationModule().getReleaseLevel() & 2) > 0)
          mCookie.releaseApplicationModule(0);
        else
          mCookie.releaseApplicationModule(3);
      }
    }

    return retval;
  }

  public void riRemove() {
    // A child clears the parent link and a root clears the cookie.
    if (mParent != null) {
      mParent = null;
    } else {
      mCookie = null;
    }
  }

  public static PooledRequestHandler createInstance(ResponseValues amInfo, SessionCookie cookie){
    ApplicationModuleImpl am = ApplicationModuleImpl.createInstance(amInfo);
    return new PooledRequestHandler(am, amInfo, cookie);
  }
}
