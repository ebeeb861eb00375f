package oracle.jbo.client.remote;
import java.util.HashMap;

import oracle.jbo.ApplicationModule;
import oracle.jbo.DMLException;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.Variable;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseFullRef;
import oracle.jbo.common.SvcMsgResponseRef;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.ViewCriteriaMarshaller;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.common.ws.WSObject;
import oracle.jbo.domain.LobInterface;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseRef;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;

/**
 * Client-side proxy of an application module. Each call is forwarded as a service message carrying
 * an operation code and a target id. Calls on the module itself use mId, while row set, iterator
 * and view object calls pass that object's own id. The class also turns client components into
 * request params and turns server references back into client objects.
 */
public class ApplicationModuleImpl extends PropertiesHelper implements AppModuleRequestHandler,
                                                                       WSApplicationModuleMarshaller, SvcMsgSender,
                                                                       Session,
                                                                       Transaction, JboExceptionHandler,
                                                                       ObjectMarshaller,
                                                                       TransPostControl, ApplicationModule,
                                                                       ClientComponentObject {    
    private int mId;

    /**
     * Getters here read element 0 of the returned array, so an empty answer throws
     * ArrayIndexOutOfBoundsException.
     */
    public int getLockingMode() {
        return sendRequestReceiveValues("getLockingMode", true,
                                        new SvcMsgRequestParams(197, mId,
                                                                null)).getIntValues()[0];
    }

    /**
     * The cache is set under the sync lock before the request is sent, so isBundledExceptionMode
     * answers from it without a round trip.
     */
    public void setBundledExceptionMode(boolean flag) {
        synchronized (getSyncLock()) {
            setBundledExceptionModeLocal(flag);
            sendRequest("setBundledExceptionMode", true,
                        new SvcMsgRequestParams(200, mId,
                                                null).setBooleanParams(new boolean[] { flag }));
       }
    }
    
    private void setBundledExceptionModeLocal(boolean flag) {
        mDefValMode = flag ? DEF_MODE_TRUE : DEF_MODE_FALSE;
    }

    /**
     * In sync mode 2 the answer is always true without asking the server. Otherwise the first call
     * fetches the flag and caches it in mDefValMode, and later calls read the cache.
     */
    public final boolean isBundledExceptionMode() {
        if (getSyncMode() == 2) return true;
        if (mDefValMode == DEF_MODE_UNINIT) {
            synchronized (getSyncLock()) {
                boolean isBundled =
                    sendRequestReceiveValues("isBundledExceptionMode", true,
                                             new SvcMsgRequestParams(199,
                                                                     mId, null)).getBooleanValues()[0];
                mDefValMode = isBundled ? DEF_MODE_TRUE : DEF_MODE_FALSE;
            }
        }
        return mDefValMode == DEF_MODE_TRUE;
    }
    
    /**
     * The clear-cache flags are not cached locally, so every getter is a server round trip.
     */
    public void setClearCacheOnCommit(boolean val) {
        sendRequest("setClearCacheOnCommit", true,
                    new SvcMsgRequestParams(202, mId,
                                            null).setBooleanParams(new boolean[] { val }));
    }

    public boolean isClearCacheOnCommit() {
        return sendRequestReceiveValues("isClearCacheOnCommit", true,
                                        new SvcMsgRequestParams(201,
                                                                mId, null)).getBooleanValues()[0];
    }

    public void setClearCacheOnRollback(boolean val) {
        sendRequest("setClearCacheOnRollback", true,
                    new SvcMsgRequestParams(204, mId,
                                            null).setBooleanParams(new boolean[] { val }));
    }

    public boolean isClearCacheOnRollback() {
        return sendRequestReceiveValues("isClearCacheOnRollback", true,
                                        new SvcMsgRequestParams(203,
                                                                mId, null)).getBooleanValues()[0];
    }

    /// internal helper methods:
    public void loadPackage(String packageName) {
        sendRequest("loadPackage", true,
                    new SvcMsgRequestParams(126, mId, null).setObjectParam(packageName));
    }

    /**
     * The request is addressed to the master iterator's id, not to this module.
     */
    protected RowSet createDetailRowSet(int rsiId, String rsName, String vlDefName) {
        synchronized (getSyncLock()) {
            Response resp =
                sendRequestReceiveResponse("createDetailRowSet", true,
                                           new SvcMsgRequestParams(39,
                                                                   rsiId,
                                                                   null).setObjectParams(new Object[] { rsName, vlDefName }));
            return (RowSet)unMarshal(resp);
        }
    }

    /**
     * Each element is unmarshalled separately. An empty answer yields an empty array, not null.
     */
    protected RowSet[] getDetailRowSets(int rsiId) {
        synchronized (getSyncLock()) {
            RowSet[] rowsets;
            Object[] retArr =
                sendRequestReceiveValues("getDetailRowSets", true,
                                         new SvcMsgRequestParams(40, rsiId,
                                                                 null)).getObjectValues();
            if (retArr.length > 0) {
                rowsets = new RowSet[retArr.length];
                for (int j = 0; j < retArr.length; j++) {
                    rowsets[j] = (RowSet)unMarshal(retArr[j]);
                }
            } else {
                rowsets = new RowSet[0];
            }
            return rowsets;
        }
    }

    protected byte[] getPiggyback() {
        synchronized (getSyncLock()) {
            return getPiggyfront(true, false);
        }
    }

    protected ServiceMessage getServiceMessage() {
        synchronized (getSyncLock()) {
            return getPiggyfrontEntries(true, false);
        }
    }

    /**
     * Returns the remote id of a ViewUsageImpl, or -1 for any other
     * view object.
     */
    protected int getViewObjectId(ViewObject vo) {
        if (vo instanceof ViewUsageImpl) {
            return ((ViewUsageImpl)vo).getRemoteId();
        } else
            return -1;
    }

    /**
     * Maps null to the empty string and returns any other value as is.
     */
    protected String toEmpty(String s) {
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }

    /**
     * Take location free only components and turn them into location free request params for remote svcmsg
     * marshalling.
     */
    public Object marshal(Object obj) {
        if (obj instanceof RowSetIteratorImpl) {
            RowSetIteratorImpl rsi = (RowSetIteratorImpl)obj;
            return new SvcMsgRequestParams(227, rsi.getRemoteId(),
                                           null).setObjectParam(rsi.getName());
        } else if (obj instanceof RowSetImpl) {
            RowSetImpl rs = (RowSetImpl)obj;
            return new SvcMsgRequestParams(228, rs.getRemoteId(),
                                           null).setObjectParam(rs.getName());
        } else if (obj instanceof ViewUsageImpl) {
            ViewUsageImpl vo = (ViewUsageImpl)obj;
            return new SvcMsgRequestParams(229, vo.getRemoteId(),
                                           null).setObjectParams(new Object[] { vo.getName(), vo.getFullName() });
        } else if (obj instanceof ApplicationModuleImpl) {
            ApplicationModuleImpl am = (ApplicationModuleImpl)obj;
            if (am.isMarshalledLocally()) {
                return new SvcMsgRequestParams(232, am.getRemoteId(),
                                               null).setObjectParams(new Object[] { am.getName(), am.getFullName() });
            } else
                // is sent remotely as a service handle, so do not marshall locally
                return null;
        } else if (obj instanceof RowImpl) {
            RowImpl row = (RowImpl)obj;
            // A row is addressed by its iterator's id plus its handle.
            return new SvcMsgRequestParams(233, row.getRSIId(),
                                           null).setIntParams(new int[] { row.getHandleAsInt() });
        } else if (obj instanceof ComponentUsageImpl) {
            ComponentUsageImpl co = (ComponentUsageImpl)obj;
            return new SvcMsgRequestParams(231, co.getRemoteId(),
                                           null).setObjectParams(new Object[] { co.getName(), co.getFullName() });
        } else if (obj instanceof LobInterface) {
            // A LOB is sent with this module's id only, and none of its content goes into the
            // params.
            return new SvcMsgRequestParams(234, mId, null);
        } else if (obj instanceof WSObject) {
           WSObject wsobj = (WSObject)obj;
           return new SvcMsgRequestParams(236, wsobj.getId(), null).
            setObjectParams(new Object[] { wsobj.getName(), wsobj.getFullName() });
        } else {
            return obj;
        }
    }

    public Object marshalForActivate(Object obj) {
        return marshal(obj);
    }

    /**
     * Take marshalled svcmsg references and create or get the appropriate ClientComponent of JboDomain
     * corresponding to them.
     */
    public Object unMarshal(Object obj) {
        // Only ResponseValues and ResponseRef are resolved. Null stays null, and everything else
        // passes through unchanged.
        if (obj == null) return null;
        // reference tree walking unmarshalling
        if (obj instanceof ResponseValues || obj instanceof ResponseRef) {
            obj = unMarshalReference(obj);
        }
        return obj;
    }

    /**
     * Resolves a server reference. A ref with operation 4322 yields null, and a ref id already in
     * the registry yields the registered object. An unknown id is fetched again from the server.
     * Value sets with codes 4320 to 4351 build client objects, and any other code is returned
     * unchanged.
     */
    private Object unMarshalReference(Object obj) {
        int oper = ((Response)obj).getOperation();
        if (obj instanceof SvcMsgResponseRef) {
            SvcMsgResponseRef respRef = (SvcMsgResponseRef)obj;
            if (oper == 4322) {
                return null;
            }
            int refId = respRef.getRefId();
            // Negative ids are rejected before the registry lookup.
            if (refId < 0) {
                throw new JboException("Internal error: marshalled ref id is negative: " + refId);
            }
            Object refObj = getObject(refId);
            if (refObj == null) {
                if (Diagnostic.isOn())
                    Diagnostic.println("--## remarshalCLI refId: " + refId);
                // call remarshalObject on the AM service
                ServiceMessage svcMsgOut = sendRequest2("remarshalObject", false, respRef);
                int noRefs = ((JboServiceMessage)svcMsgOut).getRefs().size();
                int refIndex;
                for (refIndex = 0; refIndex < noRefs; refIndex++) {
                    SvcMsgResponseFullRef fullRef = (SvcMsgResponseFullRef)((JboServiceMessage)svcMsgOut).getRefs().get(refIndex);
                    if (fullRef.getRefId() == refId)
                        break;
                }
                if (refIndex >= noRefs) {
                    throw new JboException("Internal error: remarshalObject refId do not match");
                }
                // This must run before the second getObject, since processing the message is what
                // registers the object under refId.
                processServiceMessage(svcMsgOut, true);
                Object refreshedRefObj = getObject(refId);
                if (refreshedRefObj == null) {
                    throw new JboException("Internal error: could not find ref obj of id: " + refId);
                }
                if (refObj != null && refObj != refreshedRefObj) {
                    throw new JboException("Internal error: refObj and refreshed refObj mismatch");
                }
                refObj = refreshedRefObj;
                return refObj;
            } else {
                // refObj was found in registry, so its full ref is already unmarshalled
                return refObj;
            }
        } else if (oper >= 4320 &&
                   oper <= 4351) {
            // this is not a marshalled reference, but set/collection of operation codes/values to be
            // interpreted by the client!
            ResponseValues respVals = (ResponseValues)obj;
            int[] intVals = respVals.getIntValues();
            long[] longVals = respVals.getLongValues();
            Object[] objVals = respVals.getObjectValues();
            boolean[] boolVals = respVals.getBooleanValues();
            // Values are read by position, so each case relies on the array layout the server
            // writes for that code.
            switch (((ResponseValues)obj).getOperation()) {
            case 4320: {
                // unmarshall the wrapped reference
                return unMarshalReference(objVals[0]);
            }
            case 4322:
                return null;
            case 4323: {
                // A null row set reference is allowed, and the iterator is then created with no
                // row set.
                RowSet rs = null;
                if (objVals[0] != null) {
                    rs = (RowSet)unMarshalReference(objVals[0]);
                }
                RowSetIteratorImpl rsi =
                    (RowSetIteratorImpl)createRemoteRowSetIterator(rs, intVals[0], boolVals[0],
                                                                   (String)objVals[1], intVals[1],
                                                                   intVals[2], intVals[3], intVals[4],
                                                                   boolVals[1], boolVals[2], boolVals[3], boolVals[4],
                                                                   (Object[])objVals[2], (Object[])objVals[3]);
                Variable[] vars = (Variable[])objVals[4];
                Object[] varVals = (Object[])objVals[5];
                // Variable values are merged only when variable definitions came with them, so
                // values alone are ignored.
                if (vars != null) {
                    rsi.mergeVariableValues(vars, varVals, false);
                }
                return rsi;
            }
            case 4324: {
                ViewObject vo = (ViewObject)unMarshalReference(objVals[0]);
                // create rowset based on the viewObjectId and rowSetId found in intVals[]
                RowSetImpl rs =
                    this.createRemoteRowSet(vo, intVals[0], (String)objVals[1], boolVals[0], boolVals[1],
                                            boolVals[2], boolVals[3], boolVals[4], intVals[1]);
                Variable[] vars = (Variable[])objVals[2];
                Object[] varVals = (Object[])objVals[3];
                if (vars != null) {
                    rs.mergeVariableValues(vars, varVals, false);
                }
                return rs;
            }
            case 4325: {
                // oIndx walks objVals in a fixed order: the owner handle, nine view object values,
                // then attribute defs, view criteria, variables, variable values and list
                // bindings. Moving any read shifts every later one.
                int oIndx = 0;
                ResponseRef amHdl = (ResponseRef)objVals[oIndx++];
                ApplicationModuleImpl ownerAM = this;
                // A null handle means the view object belongs to this module.
                if (amHdl != null) {
                    ownerAM = (ApplicationModuleImpl)unMarshalReference(amHdl);
                }
                ViewObject vo =
                    ownerAM.createRemoteViewObject(intVals[0], (String)objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String)objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String[])objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String)objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String)objVals[oIndx++], boolVals[0], boolVals[1], boolVals[2],
                                                   longVals[0]);

                // Set the attributeDef info in ClientViewDef obj
                Object[] attrDefInfo = (Object[])objVals[oIndx++];
                // add ViewCriteria Info
                ResponseValues viewCriteria = (ResponseValues)objVals[oIndx++];
                // add variables in viewobject
                Variable[] vars = (Variable[])objVals[oIndx++];
                // add variable values
                Object[] varVals = (Object[])objVals[oIndx++];
                // add any default list bindings
                HashMap lbs = (HashMap)objVals[oIndx++];

                // Set the attributeDef info in ClientViewDef obj
                if (attrDefInfo != null) {
                    ((ViewUsageImpl)vo).setAttributeDefInfo((Object[])attrDefInfo);
                }

                // The criteria were just read from the server, so they are marked not dirty before
                // being cached.
                if (viewCriteria != null) {
                    ViewCriteria vc = ViewCriteriaMarshaller.fromSvcMsgResp(vo, viewCriteria);
                    ((ViewUsageImpl)vo).setViewCriteriaInternal(vc);
                    if (vc != null) {
                        vc.setDirty(false);
                        ((ViewUsageImpl)vo).cacheViewCriterias(new ViewCriteria[] { vc }, false);
                    }
                }

                // merge in bind vars
                if (vars != null) {
                    ((ViewUsageImpl)vo).mergeVariableValues(vars, varVals, false);
                }

                if (lbs != null) {
                    ((ViewUsageImpl)vo).setListBindingsInternal(lbs);
                }
                return vo;
            }
            case 4326: {
                ViewObject srcVO = (ViewObject)unMarshal(objVals[0]);
                ViewObject destVO = (ViewObject)unMarshal(objVals[1]);
                // viewLinkId, name, fullName, definitionName, definitionFullName,
                // srcVO, destVO
                return this.createRemoteViewLink(intVals[0], (String)objVals[2], (String)objVals[3],
                                                 (String)objVals[4], (String)objVals[5], srcVO, destVO);
            }
            case 4327: {
                return this.createRemoteComponentObject(intVals[0], (String)objVals[0], (String)objVals[1],
                                                        (String)objVals[2], (String)objVals[3], (String)objVals[4]);
            }
            case 4328:
            case 4339: {
                // Codes 4328 and 4339 are handled alike. The proxy is registered under the remote
                // id from the full ref, so later refs with that id resolve from the registry
                // without another server round trip.
                ResponseValues amFullRef = getAMFullRef(respVals);
                ResponseRef parentAMHdl = (ResponseRef)amFullRef.getObjectValues()[0];
                ApplicationModuleImpl ownerAM = this;
                if (parentAMHdl != null) {
                    ownerAM = (ApplicationModuleImpl)unMarshalReference(parentAMHdl);
                }
                ApplicationModuleImpl am = ownerAM.createProxyApplicationModule(respVals);
                int remoteId = amFullRef.getIntValues()[0];

                // call AM proxy initialization code explicitly
                am =
                        initializeProxy(am, amFullRef, remoteId);
                registerObject(remoteId, am);
                if (this.isBoundToWorkingSet()) {
                    WSApplicationModuleImpl wsam = (WSApplicationModuleImpl)unMarshalWSObject(am);
                }
                return am;
            }
            case 4329: {
                // Rows are only created for an iterator that is already registered.
                RowSetIteratorImpl rsi = (RowSetIteratorImpl)getObject(intVals[0]);
                if (rsi == null) {
                    throw new JboException("Internal error: could not find RSI of id: " + intVals[0]);
                }
                Integer rowHdlObj = new Integer(intVals[1]);
                byte newRowState = (byte)intVals[2];
                int viewDefId = intVals[3];
                RowImpl row;
                // Rows are cached per iterator by handle, so repeated references to one handle
                // return the same RowImpl instance.
                row = (RowImpl)rsi.getRowHandles().get(rowHdlObj);
                if (row != null) {
                    // we have already seen this row, so return it
                    return row;
                }
                row =
                        rsi.createRowProxy(5, null, rsi, rowHdlObj,
                                           newRowState, null, 0,
                                           viewDefId);
                rsi.getRowHandles().put(rowHdlObj, row);
                return row;
            }
            case 4331: {
                // RowSetIterator[] masterRSIs
                int id = intVals[0];
                Object remoteObj = getObject(id);
                // The id may name a view object, in which case its default row set is used.
                RowSetImpl rs = (remoteObj instanceof ViewUsageImpl) ? ((ViewUsageImpl)remoteObj).getDefaultRowSetImpl() : (RowSetImpl)remoteObj;
                RowSetIterator[] masterRSIs = new RowSetIterator[objVals.length];
                //Register RowSet as the internal listener for each RowSetIterator
                //that satisfies the masterdetail links on this RowSet
                //also remove all previously registered internal listeners
                rs.removeInternalListeners();
                for(int j = 0; j < objVals.length; j++) {
                    masterRSIs[j] = (RowSetIterator)unMarshal(objVals[j]);
                    ((InternalListenerManager)masterRSIs[j]).addInternalListener(rs);
                }
                //now tell rowSet about all the RowSetIterators that need to be
                //registered internally
                rs.setMasterRowSetIterators(masterRSIs);
                // The response's object values are replaced by the unmarshalled iterators, and the
                // response itself is returned.
                respVals.setObjectValues(masterRSIs);
                return respVals;

            }
            case 4332: {
                int id = intVals[0];
                Object remoteObj = getObject(id);
                RowSetImpl rs = (remoteObj instanceof ViewUsageImpl) ? ((ViewUsageImpl)remoteObj).getDefaultRowSetImpl() : (RowSetImpl)remoteObj;
                rs.navigated(null);
                return respVals;
            }
            case 4333: {
                // Reading starts at index 1, so objVals[0] is not used here.
                int oIndx = 1;
                ClientViewDef cliViewDef =
                    createRemoteViewDef(intVals[0], (String)objVals[oIndx++], (String)objVals[oIndx++],
                                        (AttributeDefValue[])objVals[oIndx++]);
                return cliViewDef;
            }
            // Codes 4336, 4340 and 4341, like 4320, carry a single wrapped reference in
            // objVals[0].
            case 4336: {
                return unMarshalReference(objVals[0]);
            }    
            case 4340: {
                return unMarshalReference(objVals[0]);
            }
            case 4341: {
                return unMarshalReference(objVals[0]);
            }
            default:
                return obj;
            }
        }
        return obj;
    }

    /**
     * any deep extensions of this class should override this method and return "true", for all types that are
     * extensions of "commonly" custom marshalled types.
     */
    public boolean isCustomMarshalled(Object obj) {
        boolean bCustomMarshalled = false;
        if (obj != null) {
            Class cls = obj.getClass();
            for (int i = 0; i < sCustomMarshalledTypes.length; i++) {
                if (sCustomMarshalledTypes[i].isAssignableFrom(cls)) {
                    bCustomMarshalled = true;
                    break;
                }
            }
        }
        return bCustomMarshalled;
    }

    /**
     * Every object reports the same type name.
     */
    public String getMarshalledTypeName(Object obj) {
        return RequestParams.class.getName();
    }

    /**
     * Set row entity for TransPostEntityRow
     * 
     * @param ex the exception to adjust
     */
    JboException adjustJboException(JboException ex) {
        if (ex instanceof oracle.jbo.DMLException) {
            DMLException dmlEx = (DMLException)ex;
            // construct a TransPostEntityRow instance
            Row row = new TransPostEntityRow(this, dmlEx.getEntityRowHandle());
            dmlEx.setEntityRow(row);
        }
        return ex;
    }

    /**
     * Always throws, after the exception has been adjusted.
     */
    public void processJboException(JboException ex) {
        adjustJboException(ex);
        throw ex;
    }


    //Methods for Rowset
    byte getAccessMode(int rsId) {
        // Access mode travels as an int. The byte widens on set and is narrowed back on get, so
        // any byte value survives the round trip.
        return (byte)sendRequestReceiveValues("getAccessMode", true,
                                              new SvcMsgRequestParams(67,
                                                                      rsId, null)).getIntValues()[0];

    }

    void setAccessMode(int rsId, byte isAccessMode) {
        sendRequest("setAccessMode", true,
                    new SvcMsgRequestParams(68, rsId,
                                            null).setIntParams(new int[] { isAccessMode }));
    }

    void setForwardOnly(int rsId, boolean isForwardOnly) {
        sendRequest("setForwardOnly", true,
                    new SvcMsgRequestParams(57, rsId,
                                            null).setBooleanParams(new boolean[] { isForwardOnly }));
    }

    void setAssociationConsistent(int rsId, boolean isConsistent) {
        sendRequest("setAssociationConsistent", true,
                    new SvcMsgRequestParams(58, rsId,
                                            null).setBooleanParams(new boolean[] { isConsistent }));
    }

    boolean isFetchComplete(int rsId) {
        return sendRequestReceiveValues("isFetchComplete", true,
                                        new SvcMsgRequestParams(56,
                                                                rsId, null)).getBooleanValues()[0];
    }

    /**
     * Asks the server for the view link accessor of the given view object and view link.
     */
    int findViewLinkAccessor(int voId, int vlId) {
        // The view link id goes as a boxed object param, while the view object id is the target.
        return sendRequestReceiveValues("findViewLinkAccessor", true,
                                        new SvcMsgRequestParams(100,
                                                                voId,
                                                                null).setObjectParam(new Integer(vlId))).getIntValues()[0];
    }

    public Object getDomainValue(String className, String[] argTypes, Object[] argValues) {
        return sendRequestReceiveValues("getDomainValue", true,
                new SvcMsgRequestParams(157, mId, 
                      null).setObjectParams(new Object[] { className, argTypes, argValues } )).getObjectValues()[0];
    }

    /**
     * These are the three states of mDefValMode. A byte field starts at 0, so it reads as
     * uninitialised until it is fetched or set.
     */
    static byte DEF_MODE_UNINIT = 0;
    static byte DEF_MODE_FALSE = 1;
    static byte DEF_MODE_TRUE = 2;

    private static Class[] sCustomMarshalledTypes =
        new Class[] { RowSetIterator.class, Row.class  };
                                                    
    private byte mDefValMode;
}
