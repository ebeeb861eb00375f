package oracle.jbo.client.remote;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationPoolSvcMsgContext;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.LocaleContext;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.RowSetHelper;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.VariableValueManagerImpl;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.common.ws.WSViewObjectImpl;
import oracle.svcmsg.Request;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;

/**
 * Client-side proxy for an application module. Each call is turned into a service message request
 * tagged with mId. Session, sync-mode and working-set state are read from and written to the root
 * module of the hierarchy.
 */
public class ApplicationModuleImpl extends PropertiesHelper implements AppModuleRequestHandler,
        WSApplicationModuleMarshaller, SvcMsgSender, Session, Transaction, JboExceptionHandler, ObjectMarshaller,
        TransPostControl, ApplicationModule, ClientComponentObject
{
  //session helper of the root application module
  private RootAppModuleHelper session;
  //nested application modules
  private WeakVector mApplicationModules;

  /**
   * Only the root's value is read or written, through getSyncMode and setSyncMode. A value of 1
   * stops syncTransRecursive from syncing any module in the tree.
   */
  private int mSyncMode;
  
  //
  //set while the root AM is bound to a working set
  private boolean mIsBoundToWorkingSet;

  //client post listeners notified before passivation
  private ArrayList mPostListeners;
  
  // id of this application module sent with each request
  private int mId;

  /**
   * The LocaleContext for this ApplicationModule instance.
   */
  private LocaleContext mLocaleContext;

  //
  //working set AM (null if this AM is not participating in one)
  
  private WSApplicationModuleImpl mWorkingSet;
  
  //
  //understand if the sendRequest has been called from the WorkingSet (to avoid recursion)
  private boolean mSyncingWorkingSet;
  
  /**
   * Depth-first walk over the module tree. When this module is excluded or sync mode is 1, only
   * this module's own sync is skipped. Its children are still visited.
   */
  private void syncTransRecursive(ApplicationModule toExclude)
  {
    //don't sync the excluded AM or when the sync mode is 1
    if(this != toExclude && getSyncMode() != 1)
      sync();
    int count = mApplicationModules.size();
    for (int i = 0; i < count; i++)
    {
      //there may be null entries in the vector
      ApplicationModuleImpl childAM = (ApplicationModuleImpl)mApplicationModules.elementAt(i);
      if (childAM != null)
        childAM.syncTransRecursive(toExclude);
    }
  }

  //Sync the transaction for the hierarchy of application modules. No Application
  //module in the hierarchy should be left dirty.
  private void syncTransaction(ApplicationModule toExclude)
  {
    // Always starts from the root, so the whole hierarchy is covered, whichever module the call is
    // made on.
    if (!isRoot())
      getRootAM().syncTransaction(toExclude);
    else
      syncTransRecursive(toExclude);
  }

  /**
   * The rowset iterator list is held by the root, so non-root modules delegate to it. A null vo
   * means every iterator is reset.
   */
  private void resetRSIs(ViewObject vo, boolean erc,
                          boolean resetExecuted, boolean cache) {
     if (isRoot()){
       WeakVector rowSetIterators = rowSetIteratorList();
       for (int j = 0; j < rowSetIterators.size(); j++) {
         RowSetIteratorImpl rsi = (RowSetIteratorImpl)rowSetIterators.elementAt(j);
         if (rsi != null && (vo == null || rsi.rowSet.getViewObject() == vo)) {
           rsi.clearDetailSets();
           // Only the default iterator resets the estimated row count, so the count is reset once
           // per rowset rather than once per iterator.
           if(erc && rsi.isDefaultRSI()) rsi.rowSet.resetEstimatedRowCount();
           if(resetExecuted) rsi.rowSet.mExecuted = false; 
           if(cache) rsi.clearClientCache();
         }
       }
     }
     else{
       getRootAM().resetRSIs(vo, erc, resetExecuted, cache);
     }
  }
  
  /**
   * Sends a ServiceMessage request to the Service and receives
   * a response ServiceMessage.
   * @param svcMsgIn ServiceMessage sent to the Service
   * @return ServiceMessage from the Service
   */
  public ServiceMessage sendServiceMessage(ServiceMessage svcMsgIn)
  {
    // An out-of-band operation 4271 replaces the whole reply with the sync-marshaller reply. Only
    // the message actually returned is unmarshalled.
    ServiceMessage svcMsgOut = doMessage(svcMsgIn);
    if (((JboServiceMessage)svcMsgOut).getOutOfBandResponse() != null)
      svcMsgOut = processOutOfBandResponse((JboServiceMessage)svcMsgOut);

    ((JboServiceMessage)svcMsgOut).unmarshal(this);
 
    return svcMsgOut;
  }

  JboServiceMessage processOutOfBandResponse(JboServiceMessage msg)
  {
    int oper = msg.getOutOfBandResponse().getOperation();
    //operation 4271 is answered by sending the sync marshaller
    if (oper == 4271)
      return sendSyncMarshaller();
    return msg;
  }
  
  ServiceMessage sendServiceMessage(String reqName, ServiceMessage svcMsgIn)
  {
    ServiceMessage svcMsgOut;
    // When instrumentation is active, the event is closed in finally, so it ends even if the send
    // throws.
    if (!InstrumentedEvent.isActive) 
       svcMsgOut=sendServiceMessage(svcMsgIn); 
    else 
    {
      int evid=InstrumentedEvent.startEvent(EventGroup.REMOTE_METHOD_CALL,reqName);
      try
      { 
    	  svcMsgOut=sendServiceMessage(svcMsgIn); 
      }
      finally 
      { 
    	  InstrumentedEvent.endEvent(evid); 
      }
    }
    return svcMsgOut;      
  }
  
  /**
   * Holds the sync lock for the whole exchange. While a working set is attached, the request rides
   * on the working set's sync message and procPendingPosts is ignored. mSyncingWorkingSet is set
   * while the working set itself sends, so that path falls through to sendRequest2 instead of
   * recursing.
   */
  ServiceMessage sendRequest(String reqName, boolean procPendingPosts, Request req)
  {
      synchronized(getSyncLock())
      {
          //
          //if the system is in a working set and we are not syncingWorkingSet then call its method
          if( mWorkingSet != null && !mSyncingWorkingSet )
          {
              //
              //send the request together with the working set's sync message
              ServiceMessage msg = mWorkingSet.createSyncMessage();
              if( req != null )
                  msg.addRequest(req);
              
              return mWorkingSet.sendRequests(reqName,msg);
          }
          
          return sendRequest2(reqName,procPendingPosts,req);
      }
  }
  
  /**
   * Pending data posts are gathered first and the request is added after them. That order keeps
   * this request's response last in the reply, which sendRequestReceiveResponse relies on. The
   * message is marshalled only for a non-local service.
   */
  ServiceMessage sendRequest2(String reqName, boolean procPendingPosts, Request req)
  {
    ServiceMessage svcMsgIn;
    if (procPendingPosts)
      svcMsgIn = getPendingDataPosts(true, true);
    else
      svcMsgIn = new JboServiceMessage();

    if (req != null)
      svcMsgIn.addRequest(req);

    if (!isLocal())
      ((JboServiceMessage)svcMsgIn).marshal(null, null);

    ServiceMessage svcMsgOut = sendServiceMessage(reqName, svcMsgIn);

    // Returned values are processed in ApplicationModuleImpl#processServiceMessage 
    if (procPendingPosts)
      processServiceMessage(svcMsgOut, false);

    return svcMsgOut;
  }
  
  /**
   * Returns null when the reply carries no responses.
   */
  Response sendRequestReceiveResponse(String reqName,
                                             boolean procPendingPosts,
                                             Request req)
  {
      synchronized(getSyncLock())
      {
          ServiceMessage svcMsgOut = sendRequest(reqName, procPendingPosts, req);
          List responses = svcMsgOut.getResponses();
          //the response to this request is the last one
          if (responses.size() == 0)
            return null;
          else 
            return (Response)responses.get(responses.size() - 1);
      }          
  }
  
  ResponseValues sendRequestReceiveValues(String reqName,
                                                boolean procPendingPosts,
                                                Request req)
  {
    // The cast fails with ClassCastException if the last response is not a ResponseValues.
    return (ResponseValues)sendRequestReceiveResponse(reqName, procPendingPosts, req);
  }
  
  public void sync()
  {
    sendRequest("sync", true, null);
  }
  
  public boolean isBoundToWorkingSet()
  {
    if(!isRoot())
        return getRootAM().isBoundToWorkingSet();
    
    return mIsBoundToWorkingSet;
  }

  public void setBoundToWorkingSet(boolean bound)
  {
    if(!isRoot())
        getRootAM().setBoundToWorkingSet(bound);
    else
        mIsBoundToWorkingSet = bound ;
  }

  public void setSyncMode(int mode)
  {
    if(!isRoot())
        getRootAM().setSyncMode(mode);
    else
        mSyncMode = mode;
  }
  
  public int getSyncMode()
  {
      if(!isRoot())
          return getRootAM().getSyncMode();
      else
          return mSyncMode;
  }
  
  
  public boolean isInWorkingSet()
  {
    return isBoundToWorkingSet();
  }
  
  public String getVersion()
  {
    return (String)sendRequestReceiveValues("getVersion", true, new SvcMsgRequestParams(144, mId, null)).getObjectValues()[0];
  }
  

  public Locale getLocale()
  {
    return (Locale)sendRequestReceiveValues("getLocale", true, new SvcMsgRequestParams(145, mId, null)).getObjectValues()[0];
  }

  public void setLocale(Locale locale)
  {
    // Skips the round trip when the locale is unchanged. The local context is replaced only after
    // the request returns, so a failed send leaves it as it was.
    if (mLocaleContext != null) {
      if (locale.equals(mLocaleContext.getLocale()))
        return;
    }

    sendRequest("setLocale", true, new SvcMsgRequestParams(146, mId, null).setObjectParam(locale));
    mLocaleContext = new DefLocaleContext(locale);
  }


  public void setStoreForPassiveState(byte storageType) 
  {
    sendRequest("setStoreForPassiveState", true, new SvcMsgRequestParams(160, mId, null).setIntParams(new int[]{storageType}));
  }


  public ViewObject findViewObjectWithParameters(String voName,
                                                 VariableManager params,
                                                 boolean executeIfNeeded)
  {
    // If the view object is already known on the client, its named where-parameters are updated
    // locally and no request is sent.
    ViewUsageImpl vo = (ViewUsageImpl)findViewObject(voName);
    if (vo != null)
    {
        RowSetHelper.updateNamedWhereParamValues(vo.getDefaultRowSetImpl(), (VariableValueManager)params, executeIfNeeded);
        return vo;
    }
    
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(261, mId, null);
    VariableValueManagerImpl inVars = (VariableValueManagerImpl)params;
    // Only the values are copied into a fresh manager with no default, so just the variables
    // present in params are sent.
    VariableValueManagerImpl copyVars = new VariableValueManagerImpl(null, null);  //we don't want to use a default
    // 1. Get the variables from the parameters
    Variable[] vars = params.getVariables();
    // 2. Copy their values into the new variable manager
    copyVars.mergeVariableValues(vars, inVars.getVariableValues(vars));

    svcMsgReq.setBooleanParams(new boolean[]{executeIfNeeded});
    svcMsgReq.setObjectParams(new Object[]{toEmpty(voName), copyVars});
    sendRequest("findViewObjectWithParameters", true, svcMsgReq);
    // Looks the view object up again after the service has created it. This can still return null.
    return findViewObject(voName);
  }
  
  public ViewObject findViewObjectUsingEntity(ViewObject[] vos, String entityDefName, String[] attrNames)
  {
      synchronized(getSyncLock())
      {
          Object[] voIds = new Object[vos.length];
          
          for (int i = 0; i < vos.length; i++)
          {
            // make a remote id, special case for null
              voIds[i] = (vos[i] == null)? null : new Integer(((ViewUsageImpl)vos[i]).getRemoteId());
          }
          
          ResponseValues respVals = sendRequestReceiveValues("findViewObjectUsingEntity", true, new SvcMsgRequestParams(139, mId, null).setObjectParams(new Object[]{voIds, entityDefName, attrNames}));
          Object[] objParams = respVals.getObjectValues();
          ViewObject vo = null;
          
          //check if the configuration correctly resolves the VO
          if( objParams != null && objParams.length >= 2 )
          {
              vo = (ViewObject)unMarshal(respVals.getObjectValues()[0]);
              
              String[] attrArr = (String[])respVals.getObjectValues()[1];
              if( attrArr != null )
              {
                //we need to copy the values to the return array
                  for( int i=0; i<attrArr.length; i++)
                      attrNames[i] = attrArr[i]; 
              }
          }
          
          return vo;
      }
  }
  
  public Object[] transformExceptionParams(ViewObject[] vos, String entityDefName, String className, Object[] params)
  {
      synchronized(getSyncLock())
      {
          Object[] voIds = new Object[vos.length];
          // The kind of id is decided by the first element alone, and an empty array takes the
          // remote-id path. The boolean flag tells the service whether the ids are full names or
          // integer remote ids.
          boolean wsStuff = vos.length > 0 && vos[0] instanceof WSViewObjectImpl;
          
          if( wsStuff )
          {
              for (int i = 0; i < vos.length; i++)
                voIds[i] = (vos[i] == null) ? null : ((WSViewObjectImpl)vos[i]).getFullName();
          }
          else
          {
              for (int i = 0; i < vos.length; i++)
                voIds[i] = (vos[i] == null) ? null : new Integer(((ViewUsageImpl)vos[i]).getRemoteId());
          }
          
          SvcMsgRequestParams req = new SvcMsgRequestParams(142, mId, null);
          req.setObjectParams(new Object[]{voIds, entityDefName, className, params}); 
          req.setBooleanParams(new boolean[]{wsStuff});
          return sendRequestReceiveValues("transformExceptionParams", true, req).getObjectValues();
      }
  }
  
  public int reservePassivationId()
  {
    return sendRequestReceiveValues("reservePassivationId", true, new SvcMsgRequestParams(161, mId, null)).getIntValues()[0];
  }

  // Reserve a ViewSnapshot snapshot ID.
  public int reserveSnapshotId(int flags)
  {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(172, mId, null);
    svcMsgReq.setIntParams(new int[]{flags});
    return this.sendRequestReceiveValues("reserveSnapshotId", true, svcMsgReq).getIntValues()[0];
  }

  // Get the latest stack ID at the AM level.
  public int getMostRecentStackId()
  {
    return this.sendRequestReceiveValues("getMostRecentStackId", true, new SvcMsgRequestParams(171, this.mId, null)).getIntValues()[0];
  }

  /**
   * Listeners are notified before the sync, so anything they post is included in the transaction
   * sync of the whole hierarchy.
   */
  public void beforePassivateState()
  {
      if( mPostListeners != null && mPostListeners.size() > 0 )
      {
        int size = mPostListeners.size();
        for( int i=0; i<size; i++)
        {
           ClientPostListener listener = (ClientPostListener)mPostListeners.get(i);
           //
           //notify the post listeners of this AM before passivation
           listener.notifyClientPassivationBefore();
        }
      }
      
      syncTransaction(null);
  }
  
  public int passivateState(int id, byte[] clientData)
  {
      synchronized(getSyncLock())
      {
          beforePassivateState();
          
          SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(162, mId, null);
          svcMsgReq.setIntParams(new int[]{id});
          svcMsgReq.setObjectParam(clientData);
          return sendRequestReceiveValues("passivateStateWithId", true, svcMsgReq).getIntValues()[0];
      }
  }

  public int passivateState(byte[] clientData)
  {
      synchronized(getSyncLock())
      {
          beforePassivateState();
          
          return sendRequestReceiveValues("passivateState", true, new SvcMsgRequestParams(163, mId, null).setObjectParam(clientData)).getIntValues()[0];
      }
  }

  public int passivateState(int id, byte[] clientData, int opts) {
    synchronized(getSyncLock())
    {
        // The sync runs even when the module is bound to a working set and -1 is returned without
        // passivating.
        beforePassivateState();

        //do not passivate if we are in a working set
        if( isBoundToWorkingSet() )
            return -1;
        
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(169, mId, null);
        svcMsgReq.setIntParams(new int[]{id, opts});
        svcMsgReq.setObjectParam(clientData);
        return sendRequestReceiveValues("passivateStateWithId2", true, svcMsgReq).getIntValues()[0];
    }

  }

  public int passivateState(byte[] clientData, int opts) {
    synchronized(getSyncLock())
    {
        beforePassivateState();

        //do not passivate if we are in a working set
        if( isBoundToWorkingSet() )
            return -1;
        
        // Sent with id -1 instead of mId, as are the undo-passivation and pool-message requests.
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(168, -1, null);
        svcMsgReq.setIntParams(new int[]{opts});
        svcMsgReq.setObjectParam(clientData);
        return sendRequestReceiveValues("passivateState2", true, svcMsgReq).getIntValues()[0];
    }


  }

  public String passivateStateForUndo(String id, byte[] clientData, int opts)
  {
    synchronized(getSyncLock())
    {
        beforePassivateState();

        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(211, -1, null);
        svcMsgReq.setIntParams(new int[]{opts});
        svcMsgReq.setObjectParams(new Object[]{id, clientData});
        return (String)sendRequestReceiveValues("passivateStateForUndo", true, svcMsgReq).getObjectValues()[0];
    }
  }  

  private void beforeActivateState()
  {
   
  }
  
  public byte[] activateState(int id, boolean keepPassivatedState)
  {
    return activateState(id, keepPassivatedState, null);
  }

  public byte[] activateState(int id, boolean keepPassivatedState, SessionData sessionInfo)
  {
      byte [] clientData = null;
      synchronized(getSyncLock())
      {
          beforeActivateState();
          SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(164, mId, null);
          svcMsgReq.setIntParams(new int[]{id});
          svcMsgReq.setBooleanParams(new boolean[]{keepPassivatedState});
          svcMsgReq.setObjectParam(sessionInfo);
          clientData = (byte[])sendRequestReceiveValues("activateState", true, svcMsgReq).getObjectValues()[0];
      }
      return clientData;
  }

  public byte[] activateState(int id, SessionData sessionInfo, int opts)
  {
    byte [] clientData = null;
    synchronized(getSyncLock())
    {
        beforeActivateState();
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(170, mId, null);
        svcMsgReq.setIntParams(new int[]{id, opts});
        svcMsgReq.setObjectParam(sessionInfo);
        clientData = (byte[])sendRequestReceiveValues("activateState2", true, svcMsgReq).getObjectValues()[0];
    }
    return clientData;
  }

  public byte[] activateStateForUndo(String id, int opts)
  {
    byte [] clientData = null;
    synchronized(getSyncLock())
    {
        beforeActivateState();
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(212, mId, null);
        svcMsgReq.setObjectParam(id);
        svcMsgReq.setIntParams(new int[]{opts});
        clientData = (byte[])sendRequestReceiveValues("activateStateForUndo", true, svcMsgReq).getObjectValues()[0];
    }
    return clientData;
  }

  public boolean isValidIdForUndo(String undoStateId)
  {
    synchronized(getSyncLock())
    {
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(213, mId, null);
        svcMsgReq.setObjectParam(undoStateId);
        return sendRequestReceiveValues("isValidIdForUndo", true, svcMsgReq).getBooleanValues()[0];
    }
  }
  
  public void prepareSession(SessionData sessionInfo)
  {
      synchronized(getSyncLock())
      {
          sendRequest("prepareSession", true, new SvcMsgRequestParams(165, mId, null).setObjectParam(sessionInfo));
          // The session locale is taken from the "jbo.sessionlocale" environment entry. The
          // session environment is updated only after the prepare request returns.
          Hashtable env = sessionInfo.getEnvironment();
          if (env != null) 
          {
            session.setEnvironment(env);
            mLocaleContext = new DefLocaleContext((Locale)env.get("jbo.sessionlocale"));
          }
          Hashtable userData = sessionInfo.getUserData();
          if (userData != null)
          {
              //keep a copy of the user data in the session
              Hashtable cloneUserData = (Hashtable)userData.clone();
              session.setUserData(cloneUserData);
          }
      }
  }

  public void removeState(int id)
  {
    sendRequest("removeState", true, new SvcMsgRequestParams(166, mId, null).setIntParams(new int[]{id}));
  }


  public void resetState(boolean forceReset)
  {
    synchronized(getSyncLock())
    {
        // Local state is reset before the request, so it is cleared even if the send fails.
        resetState();
        sendRequest("resetState", true, new SvcMsgRequestParams(167, mId, null).setBooleanParams(new boolean[]{forceReset}));
    }
  }



  public void resetState(int opts)
  {
    synchronized(getSyncLock())
    {
        resetState();
        //flag 8 skips the request to the service
        if ((opts & 8) == 0)
          sendRequest("resetState", true, new SvcMsgRequestParams(175, mId, null).setIntParams(new int[]{opts}));
    }
  }

  /*************************************************************************************
   *                       Change set support
   ************************************************************************************/
  public void applyChangeSet(int reqReset)
  {
      synchronized(getSyncLock())
      {
          // Syncs every other module in the hierarchy. This module's own pending posts travel with
          // the change-set request, since procPendingPosts is true.
          syncTransaction(this);
          sendRequest("applyChangeSet", true, new SvcMsgRequestParams(205, mId, null).setIntParams(new int[]{reqReset}));
      }
  }

  public void removeChangeSet(int opts)
  {
      synchronized(getSyncLock())
      {
          syncTransaction(this);
          sendRequest("removeChangeSet", true, new SvcMsgRequestParams(206, mId, null).setIntParams(new int[]{opts}));
      }
  }

  public ApplicationPoolSvcMsgContext doPoolMessage(ApplicationPoolSvcMsgContext ctx)
  {
    synchronized(getSyncLock())
    {
        beforeDoPoolMessage(ctx);
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(215, -1, null);
        svcMsgReq.setObjectParam(ctx);
        ApplicationPoolSvcMsgContext rtnCtx = null;
        
        //bound to a working set: send the request alone, without pending posts
        if( ctx.getBoundToWorkingSet() )
        {
            JboServiceMessage svcMsgIn = new JboServiceMessage("doPoolMessage", 2);
            svcMsgIn.addRequest(svcMsgReq);
            if( !isLocal() )
                svcMsgIn.marshal(null, null);
            
            ServiceMessage svcMsgOut = sendServiceMessage("doPoolMessage", svcMsgIn);
            List resps = svcMsgOut.getResponses();
            // With no responses, rtnCtx stays null and finishedProcessingSvcMsg is not called.
            // afterDoPoolMessage then receives null.
            if( resps.size() > 0 )
            {
                Object resp = resps.get(resps.size() - 1);
                if( resp instanceof ResponseValues )
                    rtnCtx = (ApplicationPoolSvcMsgContext)((ResponseValues)resp).getObjectValues()[0];
                else if( resp instanceof SvcMsgResponseException )
                    updateException((SvcMsgResponseException)resp,true);
                else
                    throw new JboException("Unrecognized return");
                
                finishedProcessingSvcMsg();
            }
        }
        else
        {
            ResponseValues rv = sendRequestReceiveValues("doPoolMessage", true, svcMsgReq);
            rtnCtx = (ApplicationPoolSvcMsgContext)rv.getObjectValues()[0];
        }
        afterDoPoolMessage(rtnCtx);
        return rtnCtx;
    }
  }
}
