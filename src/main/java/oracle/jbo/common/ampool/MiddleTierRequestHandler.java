package oracle.jbo.common.ampool;

import oracle.jbo.client.remote.AbstractAppModuleRequestHandler;
import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/**
 * Binds a pooled root application module proxy to its module in the middle tier: every service
 * message of the proxy, and of the proxies of its nested modules, goes to the middle tier's
 * request handler. Removing the root proxy removes the middle tier's module.
 */
class MiddleTierRequestHandler extends AbstractAppModuleRequestHandler
{
  /**
   * Null on nested handlers, which never send to the middle tier directly.
   */
  private final AppModuleRequestHandler mMiddleTier;
  /** Set on the handlers of nested modules, which send through the root's handler. */
  private final MiddleTierRequestHandler mParent;
  /**
   * Nested handlers copy the root's setting, so a whole module tree is either local or not.
   */
  private final boolean mLocal;

  MiddleTierRequestHandler(ApplicationModuleImpl am, ResponseValues amInfo, AppModuleRequestHandler middleTier,
                           boolean local)
  {
    super(am, amInfo);
    mMiddleTier = middleTier;
    mParent = null;
    mLocal = local;
  }

  private MiddleTierRequestHandler(ApplicationModuleImpl am, ResponseValues amInfo, MiddleTierRequestHandler parent)
  {
    super(am, amInfo);
    mMiddleTier = null;
    mParent = parent;
    mLocal = parent.mLocal;
  }

  public boolean isLocal()
  {
    return mLocal;
  }

  public boolean isMarshalledLocally()
  {
    return false;
  }

  protected ResponseValues getAMFullRef(ResponseValues amRef)
  {
    // 4339: short reference wrapping the full one, 4328: full reference
    if (amRef.getOperation() == 4339)
      return (ResponseValues) amRef.getObjectValues()[0];
    else if (amRef.getOperation() == 4328)
      return amRef;
    else
      throw new IllegalArgumentException(amRef.toString());
  }

  /**
   * A proxy for a nested module the middle tier referred to; its handler sends through this one.
   */
  protected ApplicationModuleImpl createProxyApplicationModule(ResponseValues amRef)
  {
    ApplicationModuleImpl am = ApplicationModuleImpl.createInstance(amRef);
    // The handler is not kept here; only its construction with am matters, and it sends through
    // this one via mParent.
    new MiddleTierRequestHandler(am, amRef, this);
    return am;
  }

  /**
   * @throws UnsupportedOperationException the middle tier's handler creates no nested modules
   */
  protected ApplicationModuleImpl createApplicationModule(String name, String defName)
  {
    throw new UnsupportedOperationException();
  }

  /**
   * @throws UnsupportedOperationException the middle tier's handler finds no nested modules
   */
  protected ApplicationModuleImpl findApplicationModule(String name)
  {
    throw new UnsupportedOperationException();
  }

  public ServiceMessage doMessage(ServiceMessage svcMsg)
  {
    // Nested handlers pass each message up, so it reaches the middle tier through the root however
    // deep the nesting is.
    if (mParent != null)
      return mParent.doMessage(svcMsg);
    return mMiddleTier.doMessage(svcMsg);
  }

  /**
   * The root's removal removes the middle tier's module (and its nested ones with it).
   */
  public void riRemove()
  {
    // A nested proxy's removal sends nothing; only the root removes the middle tier's module.
    if (mParent == null)
      mMiddleTier.riRemove();
  }
}
