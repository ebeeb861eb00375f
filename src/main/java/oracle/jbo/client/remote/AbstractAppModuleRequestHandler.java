package oracle.jbo.client.remote;

import java.util.Hashtable;

import oracle.jbo.common.AppModuleRequestHandler;

import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/**
 * The link between a client application module proxy and the middle tier: the proxy hands every
 * service message to its handler (doMessage). A handler is bound to its proxy when made, and keeps
 * the application module information (name, full name, definition names, proxy class and
 * interface) the middle tier sent for it.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public abstract class AbstractAppModuleRequestHandler implements AppModuleRequestHandler {
    private ApplicationModuleImpl mAM;
    private ResponseValues mAMInfo;

    /**
     * Binds this handler to the proxy.
     * @param am the client proxy
     * @param amInfo the application module information of the middle tier (4328, or 4339 wrapping
     * it)
     */
    protected AbstractAppModuleRequestHandler(ApplicationModuleImpl am, ResponseValues amInfo) {
        mAM = am;
        mAMInfo = amInfo;
        // Registers this handler with the proxy from the constructor, so the proxy holds it before
        // a subclass constructor has finished.
        am.setRemoteAppModuleRequestHandler(this);
    }

    /**
     * Initializes the bound proxy as a root application module of the given environment.
     */
    public void init(Hashtable env) {
        mAM.init(env);
    }

    public ApplicationModuleImpl getApplicationModule() {
        return mAM;
    }

    /**
     * The application module information; a 4339 reference gives the full reference it wraps.
     */
    public ResponseValues riGetApplicationModuleInfo() {
        // Resolved through getAMFullRef on every call; nothing is cached.
        return getAMFullRef(mAMInfo);
    }

    /**
     * Creates a nested application module under the application module of the given remote id.
     */
    AppModuleRequestHandler createApplicationModule(int parentId, String name, String defName) {
        // parentId is not used: the nested module is made by name through the abstract method.
        return createApplicationModule(name, defName);
    }

    /**
     * Finds a nested application module under the application module of the given remote id.
     */
    AppModuleRequestHandler findApplicationModule(int parentId, String name) {
        // parentId is not used: the nested module is found by name only.
        return findApplicationModule(name);
    }

    /**
     * Whether the middle tier runs in this process, so messages are not marshalled.
     */
    public abstract boolean isLocal();

    /**
     * Whether application module method calls are marshalled as handles by this side.
     */
    public abstract boolean isMarshalledLocally();

    /**
     * Receives whatever information the constructor was given, so it must accept both a 4328 and a
     * 4339 reference.
     */
    protected abstract ResponseValues getAMFullRef(ResponseValues amRef);

    protected abstract ApplicationModuleImpl createProxyApplicationModule(ResponseValues amRef);

    protected abstract ApplicationModuleImpl createApplicationModule(String name, String defName);

    protected abstract ApplicationModuleImpl findApplicationModule(String name);

    public abstract ServiceMessage doMessage(ServiceMessage svcMsg);

    public abstract void riRemove();
}
