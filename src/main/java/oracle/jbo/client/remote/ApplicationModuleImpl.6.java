package oracle.jbo.client.remote;
import java.util.ArrayList;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.RowMatch;
import oracle.jbo.Session;
import oracle.jbo.SortCriteria;
import oracle.jbo.Transaction;
import oracle.jbo.Variable;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SerializationUtils;
import oracle.jbo.common.SvcMethodResponse;
import oracle.jbo.common.SvcMsgRequest;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.ViewCriteriaMarshaller;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseRef;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.SvcMsgSender;

public class ApplicationModuleImpl extends PropertiesHelper
  implements AppModuleRequestHandler, WSApplicationModuleMarshaller, SvcMsgSender, Session, Transaction,
             JboExceptionHandler,
             ObjectMarshaller, TransPostControl, ApplicationModule,ClientComponentObject  {

  private RowSetIteratorImpl mTheOtherRSI;
  /**
   * mTheRSI is the current iterator; mTheOtherRSI is set only when a response reference resolves
   * to a different iterator while mTheRSI is non-null.
   */
  private RowSetIteratorImpl mTheRSI;

  private int mId;
  /**
   * Incremented on every adjustRowsAfterCommit, including when the cache was cleared.
   */
  private int mCommitSeq;

  void setWhereClauseParam(int rsId, int index, Object value) {
    // Operation 60 sets one parameter, with the position in the int params; operation 61 below
    // replaces all of them.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(60, rsId, null);
    svcMsgReq.setIntParams(new int[]{index});
    svcMsgReq.setObjectParam(value);
    sendRequest("setWhereClauseParam", true, svcMsgReq);
  }

  void setWhereClauseParams(int rsId, Object[] values) {
    sendRequest("setWhereClauseParam", true,
                new SvcMsgRequestParams(61, rsId, null).setObjectParams(values));
  }

  void defineNamedWhereClauseParam(int rsId, String name,
                                   Object defaultValue,
                                   int[] bindPos) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(69, rsId,
                                                            null);
    // Operation 69 is shared with setNamedWhereClauseParam; true here means define, with a default
    // value and bind positions.
    svcMsgReq.setBooleanParams(new boolean[]{true});
    svcMsgReq.setObjectParams(new Object[] { name, defaultValue, bindPos});
    sendRequest("defineNamedWhereClauseParam", true, svcMsgReq);
  }

  Object getNamedWhereClauseParam(int rsId,
                                  String name) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(71, rsId,
                                                            null);
    svcMsgReq.setObjectParam(name);
    return (sendRequestReceiveValues("getNamedWhereClauseParam", true,
                                     svcMsgReq).getObjectValues()[0]);
  }

  void setNamedWhereClauseParam(int rsId, String name, Object value) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(69, rsId,
                                                            null);
    // False selects set rather than define, so only the name and value follow.
    svcMsgReq.setBooleanParams(new boolean[]{false});
    svcMsgReq.setObjectParams(new Object[] { name, value});
    sendRequest("setNamedWhereClauseParam", true, svcMsgReq);
  }

  void removeNamedWhereClauseParam(int rsId, String name) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(70, rsId,
                                                            null);
    // Operation 70 is shared with skipNamedWhereClauseParam; true removes the parameter, false
    // skips it.
    svcMsgReq.setBooleanParams(new boolean[]{true});
    svcMsgReq.setObjectParam(name);
    sendRequest("removeNamedWhereClauseParam", true, svcMsgReq);
  }

  void skipNamedWhereClauseParam(int rsId, String name) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(70, rsId,
                                                            null);
    svcMsgReq.setBooleanParams(new boolean[]{false});
    svcMsgReq.setObjectParam(name);
    sendRequest("skipNamedWhereClauseParam", true, svcMsgReq);
  }

  Object[] refreshVariables(int remoteId) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(384, remoteId,
                                                            null);
    Object[] retVal = sendRequestReceiveValues("refreshVariables", true, svcMsgReq).getObjectValues();
    // A null or empty result is returned as is; otherwise the first value arrives as bytes and is
    // replaced in place by the deserialized object.
    if(retVal != null && retVal.length > 0) {
      retVal[0] = SerializationUtils.getObjectFromBytes((byte []) retVal[0]);
    }
    return retVal;
  }

  void setVariableValue(int remoteId, String name, Object value) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(389, remoteId,
                                                            null);
    svcMsgReq.setObjectParams(new Object[] {name, value});
    sendRequest("setVariableValue", true, svcMsgReq);
  }
  Object[] addVariable(int remoteId, Variable varToAdd, String name, boolean isSynced) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(387, remoteId, null);
    svcMsgReq.setBooleanParams(new boolean[]{isSynced});
    svcMsgReq.setObjectParams(new Object[] {SerializationUtils.getBytesFromObject(varToAdd, 85),
                                            name});
    Object[] retVal = sendRequestReceiveValues("addVariable", true, svcMsgReq).getObjectValues();
    // The result is post-processed only when isLocal(); otherwise the raw values are returned.
    if(isLocal() && retVal != null) {
      if(retVal.length > 0) {
        retVal[0] = SerializationUtils.getObjectFromBytes((byte []) retVal[0]);
      }
      if(retVal[1] != null) {
        Variable var = (Variable)retVal[1];
        // The caller gets a clone rather than the instance held in the response.
        retVal[1] = var.clone();
      }
    }
    return retVal;
  }

  Object[] removeVariable(int remoteId, String name, boolean isSynced) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(388, remoteId, null);
    svcMsgReq.setBooleanParams(new boolean[]{isSynced});
    svcMsgReq.setObjectParam(name);
    Object[] retVal = sendRequestReceiveValues("removeVariable", true, svcMsgReq).getObjectValues();
    if(isLocal() && retVal != null) {
      if(retVal.length > 0) {
        retVal[0] = SerializationUtils.getObjectFromBytes((byte []) retVal[0]);
      }
      if(retVal[1] != null) {
        Variable var = (Variable)retVal[1];
        retVal[1] = var.clone();
      }
    }
    return retVal;
  }

  void variableChanged(int remoteId, Variable[] vars) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(390, remoteId, null);
    svcMsgReq.setObjectParams(new Object[] {SerializationUtils.getBytesFromObject(vars)});
    sendRequest("variableChanged", true, svcMsgReq);
  }

  //---------------------------------------------------------------------
  // ViewObject marshalling and methods
  //---------------------------------------------------------------------

  String getOrderByClause(int voId){
    return (String) (sendRequestReceiveValues("getOrderByClause", true, new SvcMsgRequestParams(89,
                                                                         voId, null)).getObjectValues()[0]);
  }

  void setOrderByClause(int voId, String orderByClause){
    sendRequest("setOrderByClause", true, new SvcMsgRequestParams(90, voId, null).setObjectParam(orderByClause));
  }

  SortCriteria[] getDBSortCriteria(int voId){
    return (SortCriteria[]) (sendRequestReceiveValues("getDBSortCriteria", true,
                                                      new SvcMsgRequestParams(532, voId, null)).getObjectValues()[0]);
  }

  void setDBSortCriteria(int voId, SortCriteria[] sortCriteria){
    sendRequest("setDBSortCriteria", true, new SvcMsgRequestParams(531, voId, null).setObjectParam(sortCriteria));
  }

  String getQuery(int voId){
    return (String) (sendRequestReceiveValues("getQuery", true, new SvcMsgRequestParams(85,
                                                                                  voId, null)).getObjectValues()[0]);
  }

  void setRowMatch(int voId, RowMatch rowMatch){
    sendRequest("setRowMatch", true, new SvcMsgRequestParams(106, voId, null).setObjectParam(rowMatch));
  }

  RowMatch getRowMatch(int voId){
    return (RowMatch) (sendRequestReceiveValues("getRowMatch", true, new SvcMsgRequestParams(107, voId, null)).getObjectValues()[0]);
  }

  void setSortBy(int voId, String sortBy){
    sendRequest("setSortBy", true, new SvcMsgRequestParams(512, voId, null).setObjectParam(sortBy));
  }

  String getSortBy(int voId){
    return (String) (sendRequestReceiveValues("getSortBy", true, new SvcMsgRequestParams(513, voId, null)).getObjectValues()[0]);
  }

  void setQueryMode(int voId, int queryMode, boolean addFlag){
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(108, voId, null);
    svcMsgReq.setIntParams(new int[]{queryMode});
    svcMsgReq.setBooleanParams(new boolean[]{addFlag});
    sendRequest("setQueryMode", true, svcMsgReq);
  }

  int getQueryMode(int voId){
    return sendRequestReceiveValues("getQueryMode", true,
                                    new SvcMsgRequestParams(110, voId, null)).getIntValues()[0];
  }

  Hashtable getVOProperties(int voId) {
    return (Hashtable)sendRequestReceiveValues("getVOProperties", true, new SvcMsgRequestParams(152,
                                                                     voId, null)).getObjectValues()[0];
  }

  public void setVOProperty(int voId, String attrName, String hintName, Object hintValue) {
        sendRequest("setVOProperty", true, new SvcMsgRequestParams(153, voId,
                                                                   null).setObjectParams(new Object[] {attrName, hintName, hintValue}));
  }
  public Object refreshVOProperty(int voId, String hintName) {
    return sendRequestReceiveValues("refreshVOProperty", true, new SvcMsgRequestParams(154,
                                                                   voId, null).setObjectParam(hintName)).getObjectValues()[0];
  }
  Hashtable getVOAttrProperties(int voId, int index) {
    return (Hashtable)sendRequestReceiveValues("getVOAttrProperties", true,
                                               new SvcMsgRequestParams(155, voId,
                                                                       null).setIntParams(new int[]{index})).getObjectValues()[0];
  }

  void executeQuery(int rsId) {
    sendRequest("executeQuery", true, new SvcMsgRequest(53, rsId, null));
  }

  ViewLink[] getViewLinks(int voId) {

    synchronized(getSyncLock()) {
      Object[] retArr = sendRequestReceiveValues("getRowSets", true, new SvcMsgRequestParams(84,
                                                voId, null)).getObjectValues();
      ViewLink[] vls;
      // An empty response yields a zero-length array, never null.
      if (retArr.length > 0) {
        vls = new ViewLink[retArr.length];
        for (int j = 0; j < retArr.length; j++) {
          // Each element is a marshalled handle that must be resolved to a ViewLink on its own.
          vls[j] = (ViewLink)unMarshal(retArr[j]);
        }
      } else
        vls = new ViewLink[0];
      return vls;
    }
  }

  ViewCriteria[] getViewCriterias(ViewUsageImpl vo, boolean getDefault,
                                  boolean getApplied, boolean getAll, String name, int criteriaMode) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(101, vo.getRemoteId(), null);
    svcMsgReq.setBooleanParams(new boolean[]{getDefault, getApplied, getAll});
    svcMsgReq.setIntParams(new int[]{criteriaMode});
    svcMsgReq.setObjectParams(new Object[]{name});
    ResponseValues resp = sendRequestReceiveValues("getViewCriterias", true, svcMsgReq);

    Object[] vcResps = resp.getObjectValues();
    ViewCriteria[] ret = null;
    // A null response leaves ret null, and null is still passed to the cache.
    if (vcResps != null){
      ret = new ViewCriteria[vcResps.length];
      for (int j = 0; j < ret.length; j++) {
        ret[j] = ViewCriteriaMarshaller.fromSvcMsgResp(vo, (ResponseValues)vcResps[j]);
        if (ret[j] != null){
          // Criteria just read from the server are marked clean, so marshalDirtyViewCriterias will
          // not send them back.
          ret[j].setDirty(false);
        }
      }
    }
    // The cache is treated as complete only when all criteria were requested, with no default or
    // applied filter.
    boolean complete = !getDefault && !getApplied &&  getAll;
    vo.cacheViewCriterias(ret, complete);
    return ret;
  }

  String[] getViewCriteriaNames(ViewUsageImpl vo, boolean getApplied) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(528, vo.getRemoteId(), null);
    svcMsgReq.setBooleanParams(new boolean[]{getApplied});
    ResponseValues resp = sendRequestReceiveValues("getViewCriteriaNames", true, svcMsgReq);
    // The response's object array must itself be a String[] for this cast to succeed.
    return (String[]) resp.getObjectValues();
  }

  RequestParams marshalDirtyViewCriterias(int voId, ViewCriteria[] crits, String[] applyNames) {
    int critLen = 0;
    RequestParams svcMsgReq = null;
    // Returns null, and nothing is sent, when there are no criteria and applyNames is null. A
    // non-null applyNames alone, even an empty one, is enough to build a request. critLen stays 0
    // when crits is null.
    if ((crits != null && (critLen = crits.length) > 0) || applyNames != null) {
      synchronized(getSyncLock()) {
        // vcMsgs is null only when critLen is 0, in which case the loop does not run.
        ArrayList vcMsgs = critLen > 0 ? new ArrayList(critLen) : null;
        for (int j = 0; j < critLen; j++){
          ViewCriteria vc = crits[j];
          if (vc.isDirty()){
            vcMsgs.add(ViewCriteriaMarshaller.toSvcMsg(voId, vc));
            // The flag is cleared as soon as the criteria is marshalled, so a later call sends it
            // again only if it is changed.
            vc.setDirty(false);
          }
        }
        if ((vcMsgs !=  null && vcMsgs.size() > 0) || applyNames != null){
          // With no dirty criteria the first parameter is null, and the server gets only
          // applyNames.
          Object[] dirtyVCs = vcMsgs != null && vcMsgs.size() > 0 ? vcMsgs.toArray() : null;
          svcMsgReq = new SvcMsgRequestParams(88, voId, null);
          svcMsgReq.setObjectParams(new Object[]{dirtyVCs, applyNames});
        }
      }
    }
    return svcMsgReq;
  }

  void syncViewCriterias(int voId, ViewCriteria[] crits, String[] applyNames) {
    // Holding the lock across marshalling and sending keeps the clearing of dirty flags and the
    // send as one step.
    synchronized(getSyncLock()) {
      RequestParams svcMsgReq = marshalDirtyViewCriterias(voId, crits, applyNames);
      if (svcMsgReq != null){
        sendRequest("syncViewCriterias", true, svcMsgReq);
      }
    }

  }

  Object removeViewCriterias(ViewUsageImpl vo, boolean clearAll, boolean removeApplied, String name) {
    synchronized(getSyncLock()) {
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(529, vo.getRemoteId(), null);
      svcMsgReq.setBooleanParams(new boolean[]{clearAll, removeApplied});
      svcMsgReq.setObjectParams(new Object[]{name});
      ResponseValues resp = sendRequestReceiveValues("removeViewCriterias", true, svcMsgReq);
      // The return type depends on the flags. removeApplied is checked first and yields a Boolean;
      // clearAll alone yields null; otherwise the removed criteria is returned and marked clean.
      if (removeApplied){
        return new Boolean(resp.getBooleanValues()[0]);
      } else if (clearAll) {
        return null;
      } else {
        ViewCriteria vc = ViewCriteriaMarshaller.fromSvcMsgResp(vo, resp);
        vc.setDirty(false);
        return vc;
      }
    }
  }

  public String[] buildViewCriteriaClauses(int voId, boolean forQuery,
                                    ViewCriteria viewCrit) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(530, voId, null);
    RequestParams vcMsg = null;
    // A null criteria is sent as a null object parameter.
    if(viewCrit != null){
      vcMsg = ViewCriteriaMarshaller.toSvcMsg(voId, viewCrit);
    }
    svcMsgReq.setBooleanParams(new boolean[]{forQuery});
    svcMsgReq.setObjectParams(new Object[]{vcMsg});
    return (String[])sendRequestReceiveValues("buildViewCriteriaClauses", true, svcMsgReq).getObjectValues();
  }

  public void clearEntityCache(String entityName) {
    // Only the root module sends this request, using its own mId; nested modules forward to the
    // root.
    if (!this.isRoot()) {
        this.getRootAM().clearEntityCache(entityName);
        return;
    }

    sendRequest("clearEntityCache", true,
        new SvcMsgRequestParams(207, mId, null).setObjectParam(entityName));
  }
  
  
  public void clearVOCaches(String entityName, boolean recurse) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(141, mId, null);
    svcMsgReq.setObjectParam(entityName);
    svcMsgReq.setBooleanParams(new boolean[]{recurse});
    sendRequest("clearVOCaches", true, svcMsgReq);
  }


  void clearVOCache(int voId) {
    sendRequest("clearVOCache", true, new SvcMsgRequestParams(94, voId, null));
  }


  Object[] getAttributeDefInfo(int voId) {
    return sendRequestReceiveValues("getAttributeDefInfo", true,
                                    new SvcMsgRequestParams(91, voId, null)).getObjectValues();
  }

  int getCommitSeq() {
    return mCommitSeq;
  }
  private void adjustRowsAfterCommit(boolean clearCache) {
    // The sequence advances even when the cache is cleared; row adjustment happens only when it is
    // not.
    mCommitSeq++;
    if (clearCache)
      return;
    WeakVector rowSetIterators = rowSetIteratorList();
    for (int j = 0; j < rowSetIterators.size(); j++) {
      RowSetIteratorImpl rsi = (RowSetIteratorImpl)rowSetIterators.elementAt(j);
      // Entries of the weak vector may be null once their iterators have been collected.
      if (rsi != null)
        rsi.adjustRowsAfterCommit();
    }
  }
  
  /**
   * Handles one entry of a response batch. Exceptions, method responses, and values or references
   * are each handled in their own way; any other entry type is ignored.
   */
  private void processRespEntryImm(Object respEntry, ResponseValues masterInfoEntry, boolean isLastEntry,
                                   ArrayList marshalled, ArrayList cus) {
    Object objFromHandle;
    if (respEntry instanceof SvcMsgResponseException) {
      SvcMsgResponseException svcMsgExc = (SvcMsgResponseException)respEntry;
      // isLastEntry is passed through so the exception handling can tell the final entry apart.
      updateException(svcMsgExc, isLastEntry);
    } else if (respEntry instanceof SvcMethodResponse) {
      ((SvcMethodResponse)respEntry).unMarshal(this);
    } 
    else if (respEntry instanceof ResponseValues || respEntry instanceof ResponseRef) {
      objFromHandle = unMarshal(respEntry);

      if (respEntry instanceof ResponseRef) {

        // handle object ref
        if (objFromHandle instanceof RowSetIteratorImpl &&
            mTheRSI != null && mTheRSI != objFromHandle) {
          // remember a row set iterator other than the current one
          mTheOtherRSI = (RowSetIteratorImpl)objFromHandle;
        }

        // The reference is recorded in marshalled and then bound to the object it resolved to.
        marshalled.add(respEntry);
        ((ResponseRef)respEntry).setRefObject(objFromHandle);
      } else {

        // Values that are not references are dispatched on their operation code; unknown codes are
        // ignored.
        int oper = ((Response)respEntry).getOperation();
        switch (oper) {
          case 4119:
          case 4151:
            // collected with the marshalled entries
            marshalled.add(respEntry);
            break;
          case 4252:
            // static attribute definitions and control hints per view object
            Object[] objRet = ((ResponseValues)respEntry).getObjectValues();
            if( objRet != null ) {
              for( int j=0;j < objRet.length; j++ ) {
                // Each element holds the view object handle, its attribute definition info,
                // attribute indices, and hints parallel to those indices.
                Object[] voInfo = (Object[])objRet[j];
                ViewObject vo = (ViewObject)unMarshal(voInfo[0]);
                Object[] attrDefInfo = (Object[])voInfo[1];
                ((ViewUsageImpl)vo).setAttributeDefInfo(attrDefInfo);
                int[] attrIndices = (int[])voInfo[2];
                Hashtable[] attrHints = (Hashtable[])voInfo[3];
                if( attrIndices != null ) {
                  for(int j2=0;j2 < attrIndices.length; j2++) {
                    // Negative indices are skipped, and so are their entries in attrHints.
                    if(attrIndices[j2] >= 0) {
                      ((AttributeDefImpl)vo.getAttributeDef(attrIndices[j2])).setControlHints(attrHints[j2]);
                    }
                  }
                }
              }
            }
            break;
          case 4270:
            setTxnDirty(((ResponseValues)respEntry).getBooleanValues()[0]);
            break;
          case 4271:
            sendSyncMarshaller(); // always retrieve marshaller in sync
            break;
          case 4336:
          case 4340:
          case 4341:
            // the first object value holds the reference to bind the unmarshalled object to
            ResponseRef respRef =
              (ResponseRef)((ResponseValues)respEntry).getObjectValues()[0];

            marshalled.add(respEntry);
            // objFromHandle was resolved from the whole entry at the top of the method.
            respRef.setRefObject(objFromHandle);
            break;
          default:
            break;
          }
        }
      }
    }
}
