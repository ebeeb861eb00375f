package oracle.jbo.client.remote;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.ViewCriteria;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgIteratorState;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.ViewCriteriaMarshaller;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ampool.RemotePoolCookie;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.common.ws.WSObject;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseRef;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;

/**
 * Client-side application module that turns each call into a service-message request, tagged with
 * a numeric request id and the remote id of the target object, and rebuilds the returned objects
 * on the client.
 */
public class ApplicationModuleImpl extends PropertiesHelper implements AppModuleRequestHandler,
                                                        WSApplicationModuleMarshaller, SvcMsgSender, Session,
                                                        Transaction, JboExceptionHandler, ObjectMarshaller,
                                                        TransPostControl, ApplicationModule, ClientComponentObject {
    private RowSetIteratorImpl mTheRSI;
    private RowSetIteratorImpl mTheOtherRSI;
    private ArrayList mSvcMsgExceptions;
    private int mReleaseLevel;
    private boolean mPendingReleaseLevelSync;
    private int mId;
    private WeakVector mViewObjects;
    private WeakVector mViewLinks;
    private WeakVector mComponentObjects;
    private boolean mSyncingWorkingSet;

    /**
     * Looks up an existing named iterator on the row set's remote counterpart. The name goes
     * through toEmpty here, while createRowSetIterator passes it as given.
     */
    RowSetIterator findRowSetIterator(RowSetImpl rs,
                                      String name) {
        synchronized (getSyncLock()) {
            Response resp =
                sendRequestReceiveResponse("findRowSetIterator", true, new SvcMsgRequestParams(51,
                                                                                              rs.getRemoteId(),
                                                                                              null).setObjectParam(toEmpty(name)));
            return (RowSetIterator)unMarshal(resp);
        }
    }

    RowSetIterator createRowSetIterator(RowSetImpl rs,
                                        String name) {
        synchronized (getSyncLock()) {
            checkForBatch(-1);
            Response resp =
                sendRequestReceiveResponse("createRowSetIterator", true, new SvcMsgRequestParams(49,
                                                                                                rs.getRemoteId(),
                                                                                                null).setObjectParam(name));
            return (RowSetIterator)unMarshal(resp);
        }
    }

    int setRangeSize(int rsiId,
                     int size) {
        return sendRequestReceiveValues("setRangeSize", true, new SvcMsgRequestParams(23, rsiId,
                                                                                     null).setIntParams(new int[] { size })).getIntValues()[0];
    }

    int addDynamicAttribute(int voId, String attrName, String javaTypeName, String transientExpression) {
        final SvcMsgRequestParams reqParams = new SvcMsgRequestParams(92, voId, null);
        reqParams.setObjectParams(new Object[] { attrName, javaTypeName, transientExpression  });
        return sendRequestReceiveValues("addDynamicAttribute", true, reqParams).getIntValues()[0];
    }

    int syncIterator(int rsiId, int reqId, int index,
                     boolean refreshCache, Object[] rowFilterValues,
                     SvcMsgIteratorState iterState) {
        synchronized (getSyncLock()) {
            // The request carries one int (index) and one boolean (refreshCache). Row filter
            // values and iterator state are sent together only when iterState is non-null.
            // Otherwise rowFilterValues is not sent at all.
            checkForBatch(rsiId);
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(reqId, rsiId, null);
            svcMsgReq.setIntParams(new int[] { index });
            svcMsgReq.setBooleanParams(new boolean[] { refreshCache });
            if (iterState != null) {
                svcMsgReq.setObjectParams(new Object[] { rowFilterValues, iterState });
            }
            return sendRequestReceiveValues("syncIterator", true, svcMsgReq).getIntValues()[0];
        }
    }

    /**
     * Sends a row by identity (handle, range start, row index, new-row state, owning iterator id)
     * rather than by attribute values, which are passed as null.
     */
    void sendDataRow(int rsiId, int rowReqId, RowImpl row) {
        // Row filter values and the server row key are included only when this module is bound to
        // a working set. Otherwise both go as null.
        boolean isBoundToWS = this.isBoundToWorkingSet();
        SvcMsgDataRow dataRow =
            new SvcMsgDataRow(null, rowReqId, rsiId, row.getRangeStart(), row.getRowIndex(), (Object[])null, null,
                              row.getHandle(), row.getNewRowState(), isBoundToWS ? row.getRowFilterValues() : null,
                              isBoundToWS ? row.getServerRowKey() : null,
                              ((RowSetIteratorImpl)row.getRowSetIterator()).getRemoteId());
        SvcMsgRequestParams req = new SvcMsgRequestParams(320, rsiId, null);
        req.setObjectParams(new Object[] { dataRow });
        sendRequest("sendDataRow", true, req);
    }

    JboServiceMessage sendSyncMarshaller() {
        JboServiceMessage msg = new JboServiceMessage("syncMarshaller", 2);
        msg.setSyncROTReq(createSyncROTRequest());
        return (JboServiceMessage) sendServiceMessage("syncMarshaller", msg);        
    }

    /**
     * Detaches a single child object 
     * @param obj JboBase object that needs be detached
     */
    void detachChildObject(Object obj) {
        if (obj instanceof ViewUsageImpl) {
            ((ViewUsageImpl)obj).detach();
        } else {
            if (obj instanceof ViewLinkImpl) {
                ((ViewLinkImpl)obj).detach();
            } else {
                if (obj instanceof ComponentUsageImpl) {
                    ((ComponentUsageImpl)obj).detach();
                }
            }                
        }                      
    }
    
    /**
     * Detaches ViewObjects, ViewLinks and component objects that are children of the AM
     */
    private void detachChildren() {
        // Iterate over viewObjects
        for (int j = 0; j < mViewObjects.size(); j++) {
            Object obj = mViewObjects.elementAt(j);
            if (obj != null) {
                detachChildObject(obj);
            }
        }
        // Iterate over viewLinks
        for (int j = 0; j < mViewLinks.size(); j++) {
            Object obj = mViewLinks.elementAt(j);
            if (obj != null) {
                detachChildObject(obj);
            }
        }
        // Iterate over componentObjects(applicationModules etc..)
        for (int j = 0; j < mComponentObjects.size(); j++) {
            Object obj = mComponentObjects.elementAt(j);
            if (obj != null) {
                detachChildObject(obj);
            }
        }
    }

    void dumpRequestHandlerError() {
        Diagnostic.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        Diagnostic.println("ERROR:  The RequestHandler was not attached");
        Diagnostic.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        // The exception is thrown and caught at once only to print a stack trace that shows where
        // the missing handler was detected.
        try {
            throw new JboException("RequestHandler un-attached");
        } catch (JboException jex) {
            Diagnostic.printStackTrace(jex);
        }
    }

    public ApplicationModule createWorkerApplicationModule(Object appCookie) {
        // A RemotePoolCookie builds its own worker. Any other cookie needs a remote request
        // handler and is cast to SessionCookie, so a cookie of another type fails with
        // ClassCastException. With no handler the call throws IllegalStateException.
        if (appCookie instanceof RemotePoolCookie) {
            return ((RemotePoolCookie)appCookie).createWorkerApplicationModule();
        } else if (getRemoteAppModuleRequestHandler() != null) {
            PooledRequestHandler workerAM =
                PooledRequestHandler.createInstance(getRemoteAppModuleRequestHandler().riGetApplicationModuleInfo(),
                                                    (SessionCookie)appCookie);
            workerAM.init(getEnvironment());
            return workerAM.getApplicationModule();
        }
        throw new IllegalStateException();
    }

    public AppModuleRequestHandler getAppModuleRequestHandler() {
        return this;
    }

    public void syncWorkingSet(WSApplicationModuleImpl wsAM) {
    }

    public void finishSyncWorkingSet(WSApplicationModuleImpl wsAM,
                                     boolean isEndOfSvcMsg) {
    }

    public ServiceMessage sendWorkingSetRequests(String name,
                                                 WSApplicationModuleImpl rootWSAM,
                                                 ServiceMessage svcMsgWS) {
        // mSyncingWorkingSet stays true for the whole exchange and is reset in finally, so it is
        // cleared even when sending or processing throws.
        synchronized (getSyncLock()) {
            try {
                this.mSyncingWorkingSet = true;
                // Pending data posts are gathered first and the working-set requests are appended
                // after them, so the posts come first in the outgoing message.
                ServiceMessage svcMsgIn = getPendingDataPosts(true, true);
                svcMsgIn.setName(svcMsgWS.getName());
                svcMsgIn.getRequests().addAll(svcMsgWS.getRequests());
                if (svcMsgWS instanceof JboServiceMessage) {
                    if (((JboServiceMessage) svcMsgWS).getSyncROTReq() != null) {
                        if (svcMsgIn instanceof JboServiceMessage) {
                            ((JboServiceMessage) svcMsgIn).setSyncROTReq(((JboServiceMessage) svcMsgWS).getSyncROTReq());               
                        }
                    }
                }
                // The release level goes out with at most one working-set exchange. The flag is
                // cleared once the request is queued, so it is not sent again until it is set
                // anew.
                if (this.mPendingReleaseLevelSync) {
                    svcMsgIn.addRequest(new SvcMsgRequestParams(216, mId,
                                                                null).setIntParams(new int[] { this.mReleaseLevel }));
                    this.mPendingReleaseLevelSync = false;
                }
                ((JboServiceMessage)svcMsgIn).marshal(null, null);
                ServiceMessage svcMsgOut = sendServiceMessage(name, svcMsgIn);
                // process the buffered responses to translate
                // any active objects to their WS equivalent
                ArrayList marshalled = processSvcMsgInternal(svcMsgOut, false);
                HashMap objs = rootWSAM.getObjects();
                // iterate over all captured service message exceptions, pick the
                // SvcMsgResponseExceptions meant for the working set and mark the
                // corresponding WS object in error
                if (mSvcMsgExceptions != null) {
                    for (int j = 0; j < this.mSvcMsgExceptions.size(); j++) {
                        Object ent = this.mSvcMsgExceptions.get(j);
                        if (ent instanceof SvcMsgResponseException) {
                            SvcMsgResponseException svcMsgExc = (SvcMsgResponseException)ent;
                            boolean hasImplObject = svcMsgExc.hasImplObject();
                            if (svcMsgExc.isForWorkingSet()) {
                                WSObject wsObj = (WSObject)objs.get(new Integer(svcMsgExc.getSourceId()));
                                Object exDetail = svcMsgExc.getDetail();
                                if (exDetail instanceof Exception) {
                                    wsObj.markForError((Exception)exDetail, hasImplObject);
                                }
                            }
                        }
                    }
                }
                for (int j = 0; marshalled != null && j < marshalled.size(); j++) {
                    Object ent = marshalled.get(j);
                    if (ent instanceof ResponseValues) {
                        ResponseValues respVals = (ResponseValues)ent;
                        int oper = respVals.getOperation();
                        // The int values are (WS object id, range size) and the first object value
                        // refers to the client iterator. This binds the WS iterator to that
                        // iterator, its WS parent to the iterator's row set, and the grandparent
                        // to that row set's view object. It therefore relies on the WS tree being
                        // iterator, then row set, then view object.
                        if (oper == 4336) {
                            WSObject wsRSI = (WSObject)objs.get(new Integer(respVals.getIntValues()[0]));
                            ResponseRef rsiHdl = (ResponseRef)respVals.getObjectValues()[0];
                            RowSetIteratorImpl rsi = (RowSetIteratorImpl)rsiHdl.getRefObject();
                            rsi.setRangeSizeInternal(respVals.getIntValues()[1]);
                            wsRSI.setImplObject(rsi);
                            wsRSI.getParent().setImplObject(rsi.rowSet);
                            wsRSI.getParent().getParent().setImplObject(rsi.getRowSet().getViewObject());
                        } else if (oper == 4341) {
                            int remoteId = respVals.getIntValues()[0];
                            WSObject wsNestedAM = (WSObject)objs.get(new Integer(respVals.getIntValues()[0]));
                            ResponseRef amHdl = (ResponseRef)respVals.getObjectValues()[0];
                            ApplicationModuleImpl am = (ApplicationModuleImpl)amHdl.getRefObject();
                            wsNestedAM.setImplObject(am);
                        } else if (oper == 4340) {
                            RowSetIteratorImpl rsi =
                                (RowSetIteratorImpl)getObject(((ResponseRef)respVals.getObjectValues()[0]).getRefId());
                            rootWSAM.registerObjFromActivation(rsi);
                        } else if (oper == 4119) {
                            int rsiId = respVals.getIntValues()[1];
                            Object obj = getObject(rsiId);
                            RowSetIteratorImpl rsi;
                            if (obj instanceof ViewUsageImpl) {
                                 rsi =
                                    ((ViewUsageImpl)obj).getDefaultRowSetImpl().getDefaultRowSetIteratorImpl();
                            } else if (obj instanceof RowSetImpl) {
                                rsi = ((RowSetImpl)obj).getDefaultRowSetIteratorImpl();
                            } else {
                                rsi = (RowSetIteratorImpl)obj;
                            }
                            if (rsi != null) {
                               rsi.setRangeStartInternal(respVals.getIntValues()[0]);
                            }
                        } else if (oper == 4151) {
                            int rsId = respVals.getIntValues()[0];
                            Object obj = getObject(rsId);
                            RowSetImpl rs;
                            if (obj instanceof ViewUsageImpl) {
                                 rs =
                                    ((ViewUsageImpl)obj).getDefaultRowSetImpl();
                            } else {
                                 rs = (RowSetImpl)obj;
                            }                               
                            if (rs != null) {
                                rs.setEstimatedRowCount(respVals.getLongValues()[0]);
                            }
                        }
                    }
                }
                // Runs only after every response above has been applied.
                finishedProcessingSvcMsg();
                return svcMsgOut;
            } finally {
                this.mSyncingWorkingSet = false;
            }
        }
    }

    public String getResponseName() {
        return null;
    }

    public int getRemoteObjectId(Object obj) {
        return -1;
    }

    public void addResponse(Serializable res) {
    }

    public void setDataModelRefresh(boolean b) {
    }

    boolean hasMore(int rsiId, boolean next) {

        synchronized (getSyncLock()) {
            checkForBatch(rsiId);
            return sendRequestReceiveValues("hasMore", true, new SvcMsgRequestParams(24, rsiId,
                                                                                    null).setBooleanParams(new boolean[] { next })).getBooleanValues()[0];
        }

    }

    boolean isRangeAt(int rsiId, boolean bottom) {

        synchronized (getSyncLock()) {
            checkForBatch(rsiId);
            return sendRequestReceiveValues("isRangeAt", true, new SvcMsgRequestParams(25, rsiId,
                                                                                       null).setBooleanParams(new boolean[] { bottom })).getBooleanValues()[0];
        }

    }

    int getRowCountInRange(int rsiId) {
        return sendRequestReceiveValues("getRowCountInRange", true, new SvcMsgRequestParams(22,
                                                                                           rsiId,
                                                                                          null)).getIntValues()[0];
    }

    void setNewRowState(int rsiId, RowImpl row, byte state, boolean pbOn) {
        synchronized (getSyncLock()) {
            sendRequest("setNewRowState", true, new SvcMsgRequestParams(5, rsiId,
                                                                        null).setIntParams(new int[] { row.getHandleAsInt(),
                                                                                                       state }));
        }
    }

    boolean isAttributeUpdateable(int rsiId, int rowHandle, int index) {

        return sendRequestReceiveValues("isAttributeUpdateable", true, new SvcMsgRequestParams(36,
                                                                                   rsiId,
                                                                                   null).setIntParams(new int[] { rowHandle,
                                                                                                                  index })).getBooleanValues()[0];

    }

    void getRow(int rsiId, Key rowKey) {

        SvcMsgRequestParams req = new SvcMsgRequestParams(33, rsiId, null);
        req.setObjectParam(rowKey);
        sendRequest("getRow", true, req);

    }

    void findAndSetCurrentRowByKey(int rsiId, Key key, int findMode) {

        synchronized (getSyncLock()) {
            SvcMsgRequestParams svcMsgReq =
                new SvcMsgRequestParams(47, rsiId, null);
            svcMsgReq.setObjectParam(key);
            svcMsgReq.setIntParams(new int[] { findMode });
            sendRequest("findAndSetCurrentRowByKey", true, svcMsgReq);
        }

    }

    Row[] findByKey(int rsiId, Key key, int rangeSize) {

        synchronized (getSyncLock()) {
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(34, rsiId, null);
            svcMsgReq.setObjectParam(key);
            svcMsgReq.setIntParams(new int[] { rangeSize });
            // mTheRSI is set before sending, and the rows are read from mTheOtherRSI after
            // sending. When mTheOtherRSI is null the result is an empty array. Both fields are
            // cleared before returning so a later find does not see these rows. The sync lock
            // keeps the two find methods from sharing the fields at the same time.
            mTheRSI = (RowSetIteratorImpl)getObject(rsiId);
            sendRequest("findByKey", true, svcMsgReq);
            Row[] rows = mTheOtherRSI != null ? mTheOtherRSI.getRowsGotten() : new Row[0];
            mTheOtherRSI = null;
            mTheRSI = null;
            return rows;
        }

    }

    RowSet findByViewCriteria(int vcId,
                              int rsiId, ViewCriteria vcImpl,
                              int rangeSize, int queryMode) {

        synchronized (getSyncLock()) {
            // The criteria are converted with their id. The int params go in the order rangeSize,
            // then queryMode.
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(448, rsiId, null);
            svcMsgReq.setObjectParam(ViewCriteriaMarshaller.toSvcMsg(vcId, vcImpl));
            svcMsgReq.setIntParams(new int[] { rangeSize, queryMode });
            Response resp = sendRequestReceiveResponse("findByViewCriteria", true, svcMsgReq);
            return (RowSet)unMarshal(resp);
        }

    }

    Row[] findByEntity(int rsiId, int rowHandle, int rangeSize) {

        synchronized (getSyncLock()) {
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(35, rsiId, null);
            svcMsgReq.setIntParams(new int[] { rowHandle, rangeSize });
            // Uses the same mTheRSI / mTheOtherRSI handoff as findByKey, with the same empty-array
            // result and clearing.
            mTheRSI = (RowSetIteratorImpl)getObject(rsiId);
            sendRequest("findEntity", true, svcMsgReq);
            Row[] rows = mTheOtherRSI != null ? mTheOtherRSI.getRowsGotten() : new Row[0];
            mTheOtherRSI = null;
            mTheRSI = null;
            return rows;
        }

    }

    void createAndInitRow(int rsiId, AttributeList keyAttrs) {

        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(38, rsiId, null);
        // A null keyAttrs sends two empty arrays, so the request always carries a names array and
        // a values array of equal shape.
        String[] names = keyAttrs != null ? keyAttrs.getAttributeNames() : new String[0];
        Object[] values = keyAttrs != null ? keyAttrs.getAttributeValues() : new Object[0];
        svcMsgReq.setObjectParams(new Object[] { names, values });
        sendRequest("createAndInitRow", true, svcMsgReq);

    }

    void createRow(int rsiId) {
        // make a new service message request
        sendRequest("createRow", true, new SvcMsgRequestParams(37, rsiId, null));
    }

    void removeRow(int rsiId, RowImpl row, int op) {
        // figure out which op we're doing
        int reqId = 0;
        // op 0, 1 and 2 map to request ids 10, 11 and 12.
        switch (op) {
        case 0:
            reqId = 10;
            break;
        case 1:
            reqId = 11;
            break;
        case 2:
            reqId = 12;
            break;
        default:
            break;
        }
        // make a new service message request
        sendDataRow(rsiId, reqId, row);
    }

    void validateRow(int rsiId, RowImpl row) {
         sendDataRow(rsiId, 31, row);
    }

    void lockRow(int rsiId, RowImpl row) {
        sendDataRow(rsiId, 30, row);
    }

    void refreshRow(int rsiId, RowImpl row, int refreshMode) {

        // The int params are (row handle, refreshMode), in that order.
        sendRequest("refreshRow", true, new SvcMsgRequestParams(4, rsiId,
                                                               null).setIntParams(new int[] { row.getHandleAsInt(),
                                                                                              refreshMode }));

    }

    int scroll(int rsiId, int mode, int targetRange) {
        // The int params are (mode, targetRange). The first returned int is the result.
        return sendRequestReceiveValues("scroll", true, new SvcMsgRequestParams(26, rsiId,
                                                                                  null).setIntParams(new int[] { mode,
                                                                                                                   targetRange })).getIntValues()[0];
    }

    int[] getAttrIndicesForEntityAttr(int voId,
                                      String entityName, String attrName) {
        return (int[])sendRequestReceiveValues("getAttrIndicesForEntityAttr", true, new SvcMsgRequestParams(93,
                                                                                                   voId,
                                                                                                   null).setObjectParams(new Object[] { entityName,
                                                                                                                                        attrName })).getObjectValues()[0];
    }

    String getWhereClause(int voId) {
        return (String)sendRequestReceiveValues("getWhereClause", true,
                                                new SvcMsgRequestParams(86,
                                                                        voId,
                                                                        null)).getObjectValues()[0];
    }

    void setWhereClause(int voId, String whereClause) {
        sendRequest("setWhereClause", true, new SvcMsgRequestParams(87, voId,
                                                                   null).setObjectParam(whereClause));
    }

    boolean isExecuted(int rsId) {
        return sendRequestReceiveValues("isExecuted", true, new SvcMsgRequestParams(54,
                                                                                  rsId,
                                                                                  null)).getBooleanValues()[0];
    }

    Object[] getWhereClauseParams(int rsId) {
        return sendRequestReceiveValues("getWhereClauseParams", true,
                                                  new SvcMsgRequestParams(59,
                                                                          rsId,
                                                                          null)).getObjectValues();
    }

}
