package oracle.jbo.client.remote;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.TransactionStateEvent;
import oracle.jbo.TransactionStateListener;
import oracle.jbo.ViewClearCacheEvent;
import oracle.jbo.ViewClearCacheListener;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.DataCollector;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SvcMethodRequest;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.domain.DomainOwnerInterface;
import oracle.jbo.domain.LobInterface;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;

/**
 *  Base Implementation of the ApplicationModule.
 *  This class co-ordinates processing of the message between the client and
 *  the application module tier. This components represents the remote
 *  ApplicationModule at the client and intercepts methods that we can
 *  process locally, and converts - remote invokes the rest.
 *
 */
public class ApplicationModuleImpl extends PropertiesHelper implements AppModuleRequestHandler,
                                                                       WSApplicationModuleMarshaller,
                                                                       SvcMsgSender, Session, Transaction,
                                                                       JboExceptionHandler,
                                                                       ObjectMarshaller, TransPostControl,
                                                                       ApplicationModule,
                                                                       ClientComponentObject {

    private RootAppModuleHelper session;

    private ArrayList mTxnListeners;
    private ArrayList mViewClearCacheListeners;

    private ApplicationModuleImpl mRootAM; //top leve root application module
    private WeakVector mApplicationModules; //reference to customer app modules
    private WeakVector mViewObjects;

    private boolean mIsDetached;
    private int mConnMode;
    private byte mDefValMode;


    //----------------LOB-related code starts--------------//

    /**
     * Utility method to iterate over the fullIdStr and return
     * a LobInterface instance corresponding to that key.
     * It is equivalent to calling the orig row attribute.
     */
    LobInterface findLob(Row row, String fullIdStr) {

        LobInterface li = null;
        AttributeList al = row; //start with the top-level row;
        int sep;
        String idStr;
        // fullIdStr is a dot-separated path of attribute indexes. Every segment before the last
        // selects a nested struct, and the last segment selects the LOB. For "3.1", the loop reads
        // attribute 3 of the row as an AttributeList, then returns attribute 1 of that struct. A
        // non-numeric segment throws NumberFormatException.
        do {
            sep = fullIdStr.indexOf('.');
            // If we have a struct assign level, then we'll need to iterate
            // over the sub-struct
            if (sep > 0) {
                idStr = fullIdStr.substring(0, sep);
                fullIdStr =
                        fullIdStr.substring(sep + 1);
                al = (AttributeList)al.getAttribute(new Integer(idStr).intValue());
            } else {
                idStr = fullIdStr;
                li =
                        (LobInterface)al.getAttribute(new Integer(idStr).intValue());
                break;
            }
        } while (al != null);
        // This stays null when a struct on the path is null, because the loop then ends before it
        // reaches the last segment.
        return li;
    }

    /**
     * @inheritdoc
     */
    public Object invokeDomainMethod(Row row, String attrId,
                                     boolean bringBackDomain,
                                     String methodName,
                                     String[] clzNames,
                                     Object[] args) {
        RowImpl viewrow = (RowImpl)row;
        int rsiId = viewrow.getRSIId();
        int rowId = viewrow.getHandleAsInt();

        // For any LOB argument in the method args, we need to handle
        // it carefully.
        // They could either be a temporary LOB the customer writes to
        // before invoking the domain method, or it could be an
        // exisiting LOB owned by the view row.
        // Existing LOBs are replaced by a marshalled handle.
        for (int i = 0; i < args.length; i++) {
            // args is rewritten in place, so after this call the caller's array holds
            // RequestParams handles instead of existing LOBs. A null args throws at the loop
            // header before anything is sent.
            if (args[i] instanceof LobInterface) {
                LobInterface lob = (LobInterface)args[i];
                // A null or empty remote id marks a temporary LOB, which is sent unchanged.
                String lobId = lob.getRemoteIdString();
                // Only process exisiting LOBs
                if (lobId != null && lobId.length() > 0) {
                    // Process argument
                    DomainOwnerInterface owner = lob.getOwner();
                    // Walk up through LOB owners until the owner is not a LOB. Only a RowImpl
                    // owner gets a handle; any other owner leaves the argument as it was.
                    while (owner instanceof LobInterface) {
                        //LOB can be owned by another LOB for locator
                        //TempSynchLobImpl holds the original owner
                        owner =
                                ((LobInterface)owner).getOwner();
                    }
                    if (owner instanceof RowImpl) {
                        RowImpl lobRow =
                            (RowImpl)owner;
                        // We'll have to marshal up the LOB argument
                        RequestParams objHandle =
                            (RequestParams)marshal(lob);
                        // The handle carries the RSI id and handle of the row that owns the LOB.
                        // That row may differ from the row the method is invoked on.
                        objHandle.setObjectParams(new Object[] { new Integer(lobRow.getRSIId()), lobId,
                                                  lob.getClass().getName() });
                        objHandle.setIntParams(new int[] { lobRow.getHandleAsInt() });
                        // Now finally update the argument list
                        args[i] = objHandle;
                    }
                }
            }
        }

        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(158,
                                    mId, null); // the AM Id is used
        // for the remote rowId, an object array of
        // { rsiId, attrId, methodName, clzNames for the orig method signature, args for the orig method }
        svcMsgReq.setIntParams(new int[] { rowId });
        svcMsgReq.setBooleanParams(new boolean[] { bringBackDomain });
        svcMsgReq.setObjectParams(new Object[] { new Integer(rsiId), attrId, methodName, clzNames, args });
        // objVals[0] is the method's return value. objVals[1] is read only when bringBackDomain is
        // true.
        Object[] objVals =
            sendRequestReceiveValues("invokeDomainMethod", true, svcMsgReq).getObjectValues();
        Object retVal = objVals[0];

        // If we need to bring back the returned domain object
        if (bringBackDomain) {
            try {
                // The returned domain is synced into the client LOB found through attrId, using
                // the same dotted path that findLob takes.
                LobInterface domain =
                    (LobInterface)SvcMsgDataRow.unMarshalValue(objVals[1],
                                                               this);
                ((LobInterface)findLob(row,
                                       attrId)).syncClientLob(domain);
            } catch (JboException je) {
                // A JboException is rethrown as is, so it is not wrapped twice. Any other
                // exception from unmarshalling is wrapped in a JboException.
                throw je;
            } catch (Exception ioe) {
                throw new JboException(ioe);
            }
        }
        return retVal;
    }

    /**
     * Reads a blob from the server.
     * This method reads the required chunk of blob data for a blob attribute
     * from the session RowSetIterator
     * @param rsId rsiId
     * @param rowId rowId
     * @param attrId attrId of blob
     * @param offset the offset
     * @param length the length of the lob to be read
     * @return ResponseValues Response
     */
    public ResponseValues readBlobStream(int rsId, int rowId,
                                         String attrId, int offset,
                                         int length) {
        return readLobInternal(rsId, rowId, attrId, offset, length, true);
    }

    /**
     * Reads a lob from the server.
     * This method reads the required chunk of data for a lob attribute
     * from the session RowSetIterator
     * @param rsId rsiId
     * @param rowId rowId
     * @param attrId attrId of lob
     * @param offset the offset
     * @param length the length of the lob to be read
     * @return ResponseValues Response
     */
    public ResponseValues readLob(int rsId, int rowId, String attrId,
                                  int offset, int length) {
        return readLobInternal(rsId, rowId, attrId, offset, length, false);
    }


    /**
     * Reads a lob from the server.
     * This method reads the required chunk of data for a lob attribute
     * from the session RowSetIterator
     * @param rsId rsiId
     * @param rowId rowId
     * @param attrId attrId of lob
     * @param offset the offset
     * @param length the length of the lob to be read
     * @param isInputStream flag to idenitfy if reading from an inputStream
     * @return ResponseValues Response
     */
    public ResponseValues readLobInternal(int rsId, int rowId,
                                          String attrId, int offset,
                                          int length,
                                          boolean isInputStream) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(41, rsId, null);
        svcMsgReq.setIntParams(new int[] { rowId, offset, length });
        // readLob and readBlobStream send the same request and differ only in this flag.
        svcMsgReq.setBooleanParams(new boolean[] { isInputStream });
        svcMsgReq.setObjectParam(attrId);
        return sendRequestReceiveValues("readLob", true, svcMsgReq);
    }

    public void writeLob(int rsId, int rowId, String attrId, byte[] data) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(42, rsId, null);
        svcMsgReq.setIntParams(new int[] { rowId });
        svcMsgReq.setObjectParams(new Object[] { attrId, data });
        // writeLob and writeClob share request 42. This flag is false for byte data and true for
        // char data.
        svcMsgReq.setBooleanParams(new boolean[] { false });
        sendRequest("writeLob", true, svcMsgReq); // no response generated
    }

    public void writeClob(int rsId, int rowId, String attrId, char[] data) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(42, rsId, null);
        svcMsgReq.setIntParams(new int[] { rowId });
        svcMsgReq.setObjectParams(new Object[] { attrId, data });
        svcMsgReq.setBooleanParams(new boolean[] { true });
        sendRequest("writeClob", true, svcMsgReq); // no response generated
    }

    public void closeLob(int rsId, int rowId, String attrId,
                         boolean forInput, boolean isInputStream) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(43, rsId, null);
        svcMsgReq.setIntParams(new int[] { rowId });
        // Both flags are passed through to the server as given; no response is read back.
        svcMsgReq.setBooleanParams(new boolean[] { forInput, isInputStream });
        svcMsgReq.setObjectParam(attrId);
        sendRequest("closeLob", true, svcMsgReq); // no response generated
    }

    // ---------------LOB-related code ends-------------//
    // -------------List Binding code starts---------------//
    public RowSetIterator getListBindingRSI(RowSetIterator rsi,
                                            String attrName,
                                            String lbName) {
        synchronized (getSyncLock()) {
            // Handle rsi impls of different types
            // NOTE: changes to the clz types have to be reflected here
            int remoteId = -1;
            // remoteId stays -1 when rsi is none of these types, and -1 is then sent to the
            // server.
            if (rsi instanceof ViewUsageImpl) {
                remoteId =
                        ((ViewUsageImpl)rsi).getRemoteId();
            } else if (rsi instanceof RowSetImpl) {
                remoteId =
                        ((RowSetImpl)rsi).getRemoteId();
            } else if (rsi instanceof RowSetIteratorImpl) {
                remoteId =
                        ((RowSetIteratorImpl)rsi).getRemoteId();
            }

            Object[] rsiIds =
            { new Integer(remoteId),
              attrName, lbName };
            //request parames
            SvcMsgRequestParams svcMsgReq =
                new SvcMsgRequestParams(219, mId,
                                        null);
            svcMsgReq.setObjectParams(rsiIds);
            Response resp =
                sendRequestReceiveResponse("getListBindingRSI", true, svcMsgReq);
            return (RowSetIterator)unMarshal(resp);
        }
    }

    // -------------List Binding code ends---------------//
    public RowSetIterator findRSIForEntity(RowSetIterator[] rsis,
                                           int eRowHandle) {
        synchronized (getSyncLock()) {
            // Every element must be a RowSetIteratorImpl, or the cast throws ClassCastException.
            // An empty array sends an empty id list.
            Object[] rsiIds = new Object[rsis.length];
            for (int j = 0; j < rsis.length; j++) {
                rsiIds[j] =
                        new Integer(((RowSetIteratorImpl)rsis[j]).getRemoteId());
            }
            //request parames
            SvcMsgRequestParams svcMsgReq =
                new SvcMsgRequestParams(138, mId,
                                        null);
            svcMsgReq.setIntParams(new int[] { eRowHandle });
            // The id array goes as a single object param, not as separate params.
            svcMsgReq.setObjectParam(rsiIds);
            Response resp =
                sendRequestReceiveResponse("findRSIForEntity", true, svcMsgReq);
            return (RowSetIterator)unMarshal(resp);
        }
    }

    /**
     * The module itself serves as its own Transaction and Session.
     */
    public Transaction getTransaction() {
        return this;
    }

    public Session getSession() {
        return this;
    }

    static int CONN_MODE_UNINIT = -1;

    boolean isColocated() {
        // The environment is read only while mConnMode equals CONN_MODE_UNINIT. After that the
        // cached mode is returned without looking it up again.
        if (mConnMode == CONN_MODE_UNINIT) {
            Hashtable env = getEnvironment();
            mConnMode =
                    JboEnvUtil.getConnectionMode(env);
        }
        // connection mode 1 means the middle tier runs in the same VM
        return (mConnMode == 1);
    }

    public Hashtable getEnvironment() {
        return session.getEnvironment();
    }

    public Hashtable getUserData() {
        return session.getUserData();
    }


    /**
     * Shared application modules are not looked up on the client;
     * this always returns null.
     *
     * @param appModuleName - Application Module definition name.
     * @return null.
     **/
    public ApplicationModule
    findSharedApplicationModule(String appModuleName) {
        return null;
    }


    /**
     * Does nothing on the client.
     **/
    public void invalidateSession() {
    }


    /**
     * Method that returns true if the object is root.
     * @return true if this is the root application module
     **/
    public boolean isRoot() {
        // This is an identity check, so only a module whose mRootAM refers to itself counts as
        // root.
        return (mRootAM == this);
    }

    public void finishedPiggybacking() {
        return;
    }

    private RowSetIteratorImpl mTheOtherRSI;

    RowSetIteratorImpl getTheOtherRowSetIteratorImpl() {
        return mTheOtherRSI;
    }

    private int mId; // logical client id, handle.

    public ObjectMarshaller getObjectMarshaller() {
        // Every module in the tree marshals through the root's marshaller, so a child returns the
        // root here.
        return (ObjectMarshaller)mRootAM;
    }

    public Object createRef(String structName, byte[] data) {
        return null;
    }

    private void removeChildApplicationModules() {
        int count = mApplicationModules.size();
        for (int i = 0;
             i < count;
             i++) { // remove all app modules in the tree
            // Children are removed in index order, and null entries are skipped.
            ApplicationModule childAM =
                (ApplicationModule)mApplicationModules.elementAt(i);
            if (childAM != null) { // Can be null?
                childAM.remove();
            }
        }
    }

    public int getMaxFetchSize(int voId) {
        return sendRequestReceiveValues("getMaxFetchSize", true,
                                        new SvcMsgRequestParams(96,
                                                                voId, null)).getIntValues()[0];
    }

    public void setMaxFetchSize(int voId, int max) {
        sendRequest("setMaxFetchSize", true,
                    new SvcMsgRequestParams(97,
                                            voId, null).setIntParams(new int[] { max }));
    }

    public int getIterMode(int rsiId) {
        return sendRequestReceiveValues("getIterMode", true,
                                        new SvcMsgRequestParams(30,
                                                                rsiId, null)).getIntValues()[0];
    }

    public void setIterMode(int rsiId, int mode) {
        sendRequest("setIterMode", true,
                    new SvcMsgRequestParams(31,
                                            rsiId, null).setIntParams(new int[] { mode }));
    }

    public void setRowValidation(int rsiId, boolean flag) {
        sendRequest("setRowValidation", true,
                    new SvcMsgRequestParams(32,
                                            rsiId, null).setBooleanParams(new boolean[] { flag }));
    }

    boolean isRowDead(int rsiId, RowImpl row) {
        return sendRequestReceiveValues("isRowDead", true,
                                        new SvcMsgRequestParams(321,
                                                                rsiId,
                                                                null).setIntParams(new int[] { row.getHandleAsInt() })).getBooleanValues()[0];
    }

    void setAttributeValues(int rsiId, RowImpl row, List names,
                            List values) {
        SvcMsgRequestParams msg =
            new SvcMsgRequestParams(322,
                                    rsiId, null);
        msg.setIntParams(new int[] { row.getHandleAsInt() });
        msg.setObjectParams(new Object[] { names, values });
        sendRequest("setAttributeValues", true, msg);
    }

    public boolean isRowValidation(int rsiId) {
        // The server answers with an int: 0 maps to true and any other value to false.
        return sendRequestReceiveValues("isRowValidation", true,
                                        new SvcMsgRequestParams(29,
                                                                rsiId, null)).getIntValues()[0] ==
            0;
    }

    public String getQueryOptimizerHint(int voId) {
        return (String)(sendRequestReceiveValues("getQueryOptimizerHint",
                                                 true,
                                                 new SvcMsgRequestParams(98,
                                                                         voId,
                                                                         null)).getObjectValues()[0]);
    }

    public void setQueryOptimizerHint(int voId, String hint) {
        sendRequest("setQueryOptimizerHint", true,
                    new SvcMsgRequestParams(99,
                                            voId, null).setObjectParam(hint));
    }

    public int getRemoteId() {
        return mId;
    }

    public byte getROTEntryType() {
        return 3;
    }

    ArrayList getTransactionStateListeners() {
        // just in case someone is sending off txn notification to a
        // child am or another obj, we'll redelegate to the root

        if (!isRoot()) {
            // A child never keeps its own transaction listeners, so it returns the root's list.
            return getRootAM().getTransactionStateListeners();
        }
        return mTxnListeners;
    }

    /**
     * Listener lists live only on the root, and a child forwards to it. The list is created on the
     * first add, and a target already present is not added again.
     */
    public void addTransactionStateListener(TransactionStateListener target) {
        if (!isRoot()) {
            getRootAM().addTransactionStateListener(target);
        } else {
            if (mTxnListeners == null) {
                mTxnListeners = new ArrayList();
            }
            if (!mTxnListeners.contains(target)) {
                mTxnListeners.add(target);
            }
        }
    }

    public void removeTransactionStateListener(TransactionStateListener target) {
        if (!isRoot()) {
            getRootAM().removeTransactionStateListener(target);
        } else if (mTxnListeners != null && mTxnListeners.contains(target)) { // just in case someone is sending off txn notification to a child,
            // we'll redelegate off to the root
            mTxnListeners.remove(target);
            // The list is dropped once it is empty, so a null list means no listeners.
            // getTransactionStateListeners can therefore return null.
            if (mTxnListeners.size() == 0) {
                mTxnListeners = null;
            }
        }
    }

    ArrayList getViewClearCacheListeners() {
        if (!isRoot()) {
            return getRootAM().getViewClearCacheListeners();
        }
        return mViewClearCacheListeners;
    }

    /**
     * This follows the same root-only, lazily created, duplicate-free rules as the transaction
     * listeners.
     */
    public void addViewClearCacheListener(ViewClearCacheListener target) {
        if (!isRoot()) {
            getRootAM().addViewClearCacheListener(target);
        } else {
            if (mViewClearCacheListeners == null) {
                mViewClearCacheListeners = new ArrayList();
            }
            if (!mViewClearCacheListeners.contains(target)) {
                mViewClearCacheListeners.add(target);
            }
        }
    }

    public void removeViewClearCacheListener(ViewClearCacheListener target) {
        if (!isRoot()) {
            getRootAM().removeViewClearCacheListener(target);
        } else if (mViewClearCacheListeners != null &&
                   mViewClearCacheListeners.contains(target)) {
            // just in case someone is sending off txn notification to a child,
            // we'll redelegate off to the root
            mViewClearCacheListeners.remove(target);
            if (mViewClearCacheListeners.size() == 0) {
                mViewClearCacheListeners = null;
            }
        }
    }

    void fireTransEvent(int evtType, boolean clearCache) {
        ArrayList txnListeners = getTransactionStateListeners();
        if (txnListeners != null) {
            // mDefValMode is reset only when transaction listeners are registered.
            mDefValMode = -1;
            TransactionStateListener[] listeners;
            // Listeners are copied under the list's lock and called outside it. That way a
            // callback may add or remove listeners without disturbing this loop.
            synchronized (txnListeners) {
                listeners =
                        (TransactionStateListener[])txnListeners.toArray(new TransactionStateListener[txnListeners.size()]);
            }
            TransactionStateEvent evt =
                new TransactionStateEvent(this, evtType, clearCache);
            // event type 1 is a commit, every other type is a rollback
            if (evtType == 1) {
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].doneCommit(evt);
                }
            } else {
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].doneRollback(evt);
                }
            }
        }
    }

    void fireViewClearCacheEvent(ViewObject[] vos) {
        ArrayList viewClearCacheListeners = getViewClearCacheListeners();
        if (viewClearCacheListeners != null) {
            ViewClearCacheListener[] listeners;
            // This takes the same snapshot as fireTransEvent, so cacheCleared callbacks may change
            // the listener list safely.
            synchronized (viewClearCacheListeners) {
                listeners =
                        (ViewClearCacheListener[])viewClearCacheListeners.toArray(new ViewClearCacheListener[viewClearCacheListeners.size()]);
            }
            ViewClearCacheEvent evt = new ViewClearCacheEvent(this, vos);
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].cacheCleared(evt);
            }
        }
    }

    private LocaleContext mLocaleContext; // lazily created


    /**
         * Return a LocaleContext object defining the Locale currently
         * associated with this session.
         *
         * @return reference to the LocaleContext object.
         **/
    public LocaleContext getLocaleContext() {
        // The context is built from getLocale() only while the field is null. It keeps the locale
        // read at that time until the field is cleared.
        if (mLocaleContext == null) {
            Locale locale = getLocale();
            mLocaleContext = new DefLocaleContext(locale);
        }
        return mLocaleContext;

    }

    private static boolean bIgnoreCustomProxies = false;

    /**
     * This static flag is shared by every instance in the VM, and both accessors lock on the
     * class.
     */
    public static synchronized void setIgnoreCustomProxies(boolean ignore) {
        bIgnoreCustomProxies = ignore;
    }

    public static synchronized boolean isIgnoreCustomProxies() {
        return bIgnoreCustomProxies;
    }
    
    // ---------------- AppModuleRequestHandler implementation -------------//

    protected ResponseValues getAMFullRef(ResponseValues handle) {
        return mRemoteAmRequestHandler.getAMFullRef(handle);
    }
    
    private AbstractAppModuleRequestHandler mRemoteAmRequestHandler;
    
    protected ApplicationModuleImpl
    createProxyApplicationModule(ResponseValues handle) {
        return mRemoteAmRequestHandler.createProxyApplicationModule(handle);
    }

    protected Object readMethodResponse(String methodName,
                                        ServiceMessage sm) {
        JboServiceMessage retMsg = (JboServiceMessage)sm;
        Object o = retMsg.getMethodResponse(methodName);
        Object methodResponse = null;
        // A Throwable in the response means the server method failed; it is rethrown wrapped in a
        // JboException.
        if (o instanceof Throwable) { // Service Impl build response
            throw new JboException((Throwable)o); // if an exception.
        }
        methodResponse = getObjectMarshaller().unMarshal(o);
        if (isBoundToWorkingSet()) {
            methodResponse = unMarshalWSObject(methodResponse);
            // In working-set mode, a working-set module is handed back as the custom module it
            // wraps.
            if (methodResponse instanceof WSApplicationModuleImpl) {
                return ((WSApplicationModuleImpl)methodResponse).getCustomApplicationModule();
            }
        }
        return methodResponse;
    }

    public DataCollector findOrCreateDataCollector(Object obj) {
        throw new UnsupportedOperationException(); // for common
        // AppModuleRequestHandler
    }
    
    public ResponseValues riGetApplicationModuleInfo() {
        return mRemoteAmRequestHandler.riGetApplicationModuleInfo();
    }
    
    private AppModuleRequestHandler riCreateApplicationModule(String name,
                                                String defName) {
        return mRemoteAmRequestHandler.createApplicationModule(mId, name, defName);
    }

    private AppModuleRequestHandler riFindApplicationModule(String name) {
        return mRemoteAmRequestHandler.findApplicationModule(mId, name);
    }


    public void riRemove() {
        mRemoteAmRequestHandler.riRemove();
    }


    public ServiceMessage doMessage(ServiceMessage svcMsg) {
        return mRemoteAmRequestHandler.doMessage(svcMsg);
    }

    public Object riInvokeExportedMethod(Object target, String methodName,
                                         String[] argTypes, Object[] args) {
        SvcMethodRequest request;
        // A module target that is not marshalled locally gets a plain method request. Every other
        // target, including non-module objects, is sent as a marshalled handle.
        if ((target instanceof ApplicationModuleImpl) &&
            !((ApplicationModuleImpl)target).isMarshalledLocally()) {
            request =
                    new SvcMethodRequest(methodName, argTypes, args);
        } else {
            RequestParams objHandle =
                (RequestParams)getObjectMarshaller().marshal(target); // handle-based
            request =
                    new SvcMethodRequest(objHandle, methodName, argTypes, args);
        }
        request.marshal(getObjectMarshaller());
        // The working set is told to sync iterator state before the request goes out.
        if (isBoundToWorkingSet() && mWorkingSet != null) {
            mWorkingSet.setSyncIteratorState(true);
        }
        ServiceMessage inMsg = sendRequest("executeMethod", true, request);
        return readMethodResponse(methodName, inMsg);
    }
    
    public boolean isMarshalledLocally() {
        return mRemoteAmRequestHandler.isMarshalledLocally();
    }
    
    // ----------------- SvcMsgSender implementation ----------------//
    private WSApplicationModuleImpl mWorkingSet; // working set


    public void detach() {
        detachChildren(); // for all nested application modules.
        mIsDetached = true;
    }

    public void afterActivation(int activationMode) {
        // View objects are notified before child modules, and each child then repeats this for its
        // own tree. Sizes are re-read on every pass, and null entries are skipped.
        for (int i = 0;
             i < mViewObjects.size();
             i++) { // notify all view objects
            ViewUsageImpl voElem =
                (ViewUsageImpl)mViewObjects.elementAt(i);
            if (voElem != null) {
                voElem.afterActivation(activationMode);
            }
        }
        for (int i = 0;
             i < mApplicationModules.size();
             i++) { // notify all child app modules
            ApplicationModule childAM =
                (ApplicationModule)mApplicationModules.elementAt(i);
            if (childAM != null) {
                ((ApplicationModuleImpl)childAM).afterActivation(activationMode);
            }
        }
    }

    public boolean isDetached() {
        return this.mRemoteAmRequestHandler == null;
    }
    
   
    public String[] getUserRoles() {
        return (String[])sendRequestReceiveValues("getUserRoles", false,
                                                  new SvcMsgRequestParams(174,
                                                                          mId, null)).getObjectValues();
    }  

    public boolean isUserInRole(String role) {
        String[] roles = getUserRoles();
        // Null or empty roles mean the user is not in the role. Matching uses equals, so it is
        // exact and case-sensitive. Every call fetches the roles from the server again.
        if (roles == null || roles.length == 0) {
            return false;
        }
        
        for (int i =0; i < roles.length; i++) {
            if (roles[i].equals(role)) {
                return true;
            }
        }
     
        return false; 
     }
}
