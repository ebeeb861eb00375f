package oracle.jbo.client.remote;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PiggybackInput;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SvcMethodResponse;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseEvent;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.SvcMsgResponseNavig;
import oracle.jbo.common.SvcMsgResponseRowEvent;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseRef;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;

 public class ApplicationModuleImpl extends PropertiesHelper implements AppModuleRequestHandler,
                                                                          WSApplicationModuleMarshaller,
                                                                          SvcMsgSender, Session,
                                                                          Transaction, JboExceptionHandler,
                                                                          ObjectMarshaller,
                                                                          TransPostControl,
                                                                          ApplicationModule,
                                                                          ClientComponentObject
 {
  private WeakHashtable         mObjects;               // remote component id to RemoteComponent
  private ArrayList             mObjectsRemoved;        // list of removed objects' ids.
  private ArrayList             mSvcMsgExceptions;      // holds any exception thrown during processSvcMsg
  private WeakVector            mViewObjects;           // vector of view objects.
  private JboExceptionHandler   mExceptionHandler;
  private boolean               mHasPendingDataPosts;   // indicates the need to get piggyfront
  private int                   mResponseEntriesId;        // id of the current top-level response processing
  private int                   mResponseProcLevel;        // piggyback processing level (recursive)
  private boolean               mInsertDeleteInResp;       // set when a response holds row inserts or deletes
  private ArrayList             mDeferredRespEnts;        // entries deferred until the top level
  private int                   mId;
  private Exception             mExcDuringResponseProc;
  private int                   mReleaseLevel;



  /**
   * Process individual piggyback entry.
   <p>
   */
  private void processResponseEntry(Object respEntry,
                                    ResponseValues masterInfoEntry,
                                    boolean isLastEntry,
                                    ArrayList marshalled,
                                    ArrayList cus)
  {
    // Any exception thrown here is stored rather than propagated, so the remaining entries still
    // get applied. Only the latest one is kept: a second failure in the same top-level pass
    // replaces the first. It is rethrown from finishedProcessingPiggyback.
    try
    {
      if (respEntry instanceof SvcMsgDataRow)
      {
        SvcMsgDataRow dataRowEntry = (SvcMsgDataRow) respEntry;
        RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(dataRowEntry.getRSIId());

        // if rsi == null, the client has gotten rid of the RSI so nothing to do.
        if (rsi != null)
        {
          rsi.updateRow(dataRowEntry);
        }
      }
      else if (respEntry instanceof SvcMsgResponseNavig)
      {
        SvcMsgResponseNavig navigEntry = (SvcMsgResponseNavig) respEntry;

        RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(navigEntry.getSourceId());

        // if rsi == null, the client has gotten rid of the RSI so nothing to do.
        if (rsi != null)
        {
          rsi.updatePos(navigEntry);
        }
      }
      else if (respEntry instanceof SvcMsgResponseRowEvent)
      {
        SvcMsgResponseRowEvent respRowEvent = (SvcMsgResponseRowEvent) respEntry;

        // fire the row event.
        RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(respRowEvent.getSourceId());

        // if rsi == null, the client has gotten rid of the RSI so nothing to do.
        if (rsi != null)
        {
          rsi.updateRowEvent(respRowEvent, masterInfoEntry);
        }
      }
      else if (respEntry instanceof SvcMsgResponseEvent)
      {
        // fire the event.
        SvcMsgResponseEvent eventEntry = (SvcMsgResponseEvent) respEntry;
        int oper = eventEntry.getOperation();
        switch (oper)
        {
        case 4175:
        {
          RowSetImpl rs = (RowSetImpl) getObject(eventEntry.getSourceId());
          if (rs != null)
          {
            rs.clearClientSide(false);
          }
          break;
        }
        case 4177:
        {
          ViewUsageImpl vo = (ViewUsageImpl) getObject(eventEntry.getSourceId());
          if (vo != null)
          {
            vo.clearClientSide(false);
          }
          break;
        }
        case 4222:
        {
          ApplicationModuleImpl am = (ApplicationModuleImpl) getObject(eventEntry.getSourceId());
          if (am != null)
          {
            am.clearClientSide(false);
          }
          break;
        }
        case 4312:
        {
          // commit event
          boolean clearCache = eventEntry.getBooleanValues()[0];
          // Rows are adjusted before the transaction event is fired, so listeners see the adjusted
          // rows.
          adjustRowsAfterCommit(clearCache);
          fireTransEvent(1, clearCache);
          break;
        }
        case 4313:
        {
          boolean clearCache = eventEntry.getBooleanValues()[0];
          fireTransEvent(0, clearCache); // rollback event.
          break;
        }
        case 4314:
        {
          // A null or empty id array resets every RSI and fires with a null array. Ids that no
          // longer resolve are skipped, and if none resolve the event also fires with a null
          // array.
          int[] voIds = (int[]) eventEntry.getObjectValues()[0];
          ViewObject[] voArr = null;
          if (voIds != null && voIds.length > 0)
          {
            ArrayList vos = new ArrayList(voIds.length);
            for (int j = 0; j < voIds.length; j++ )
            {
              ViewObject vo = (ViewObject) getObject(voIds[j]);
              if (vo != null)
              {
                resetRSIs(vo,true,true,true);
                vos.add(vo);
              }
            }
            if (vos.size() > 0)
            {
              voArr = new ViewObject[vos.size()];
              vos.toArray(voArr);
            }
          }
          else
          {
            resetRSIs(null,true,true,true);
          }
         fireViewClearCacheEvent(voArr);
          break;
        }
        default:
          // Any other operation is handed to the source RSI.
          RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(eventEntry.getSourceId());
          if (rsi != null)
          {
            rsi.updateEvent(eventEntry);
          }
          break;
        }
      }
      else if (respEntry instanceof SvcMsgResponseException)
      {
        SvcMsgResponseException svcMsgExc = (SvcMsgResponseException) respEntry;
        updateException(svcMsgExc, isLastEntry);
      }
      else if ((respEntry instanceof SvcMethodResponse) ||
               (respEntry instanceof ResponseValues) ||
               (respEntry instanceof ResponseRef))
      {
        // Entry types not matched above are ignored.
        processRespEntryImm(respEntry, masterInfoEntry, isLastEntry, marshalled, cus);
      }
    }
    catch (Exception ex)
    {
      /*
       * Exception thrown during response entry processing.  Save the
       * exception and rethrow it as the last step of piggyback
       * processing so that the calling code is guaranteed to get the
       * exception.
       */
      mExcDuringResponseProc = ex;
      if (Diagnostic.isOn())
      {
        Diagnostic.println("Exception thrown while processing response entry");
        Diagnostic.println("  Type = " + respEntry.getClass().getName());
        if (respEntry instanceof Response)
        {
          int oper = ((Response) respEntry).getOperation();
          Diagnostic.println("  Oper = " + oper + ", 0x" + Integer.toHexString(oper));
        }
        Diagnostic.printStackTrace(ex);
      }
    }
  }


  /*
   * <p/> Getter for the id of the current top-level response processing
   <p>
   */
  int getResponseEntriesId()
  {
    return mResponseEntriesId;
  }


  /*
   * Internal routine for Piggyback processing.  This allows for recursive
   * piggyback processing.
   <p>
   */
  ArrayList processResponseEntries(Object[] refEntries, Object[] respEntries)
  {
    // A detached module returns null, which callers must allow for.
    if (isDetached())
    {
      return null;
    }

    ArrayList marshalled = new ArrayList(4);
    try
    {
      // Only the outermost call starts a new response id and clears the stored processing
      // exception. Nested calls share both, so a failure at any depth survives until the end of
      // the top-level pass.
      if (mResponseProcLevel == 0)
      {
        mResponseEntriesId++;
        mExcDuringResponseProc = null;
      }
      mResponseProcLevel++;
      mSvcMsgExceptions = null;

      // This array saves every CU that gets created during the processSvcMsg call.
      // At the end of the call, each CU's refresh method is called.
      ArrayList cus = new ArrayList(4);

      ResponseValues masterInfoEntry = null;
      // Refs are processed before responses. When refEntries is null, the loop runs once over
      // respEntries.
      Object[] entries = (refEntries != null ? refEntries : respEntries);

      // process all the refs and responses, refs first:

      boolean procImmediate = false;
      while (true)
      {
        for (int j = 0; j < entries.length; j++)
        {
          boolean isLastEntry = ((mDeferredRespEnts == null ||
                                  mDeferredRespEnts.size() == 0) &&
                                 j == entries.length - 1);
          Object entry = entries[j];
          // Once any data row with operation 10 or 1 is seen, the flag stays set until the
          // outermost call's finally block. Every later entry in a nested call is then deferred
          // too.
          if ((entry instanceof SvcMsgDataRow) &&
              ((((SvcMsgDataRow) entry).getOperation() ==
                10) ||
               (((SvcMsgDataRow) entry).getOperation() ==
                1)))
              mInsertDeleteInResp = true;
          /*
           * Special processing for entries that do inserts/deletes while the
           * piggyback is still being processed.  Collection iteration may
           * fail in these cases, so we need to process the response entry now
           * and put it on a defer list for processing later.  Of course, if
           * this is a nested piggyback iteration, we need to allow the
           * parent piggyback to defer the processing if necessary.
           */
          if (mInsertDeleteInResp &&
              (mResponseProcLevel != 1) &&
              !procImmediate)
          {
            if (mDeferredRespEnts == null)
            {
              mDeferredRespEnts = new ArrayList(4);
            }

            // A deferred entry is handled twice. It is applied now through processRespEntryImm,
            // then run again at the top level through processResponseEntry, and that second pass
            // gets null master info.
            processRespEntryImm(entry, masterInfoEntry, isLastEntry, marshalled, cus);
            mDeferredRespEnts.add(entry);
          }
          else
          {
            // generic object processing
            int oper = -1;
            if (entry instanceof ResponseValues)
            {
              oper = ((ResponseValues) entry).getOperation();

            }
            // Entries with operation 4198 or 4199 set the master info for the entries that follow,
            // and 4200 clears it. These marker entries are not processed themselves. The master
            // info carries over from refs into responses.
            if ((oper == 4198) ||
                (oper == 4199))
            {
              masterInfoEntry = (ResponseValues) entry;
            }
            else if (oper == 4200)
            {
              masterInfoEntry = null;
            }
            else
            {
              processResponseEntry(entry, masterInfoEntry, isLastEntry, marshalled, cus);
            }
          }
        } // end for

        // When entries == respEntries, we have already finished processing all
        // of the ref entries; exit the loop:
        if (entries == respEntries)
        {
          break;
        }
        entries = respEntries;

      } // end while

      /*
       * At the top-most level, process any piggyback entries which were
       * deferred because they did row inserts or deletes.
       */
      if ((mResponseProcLevel == 1) && (mDeferredRespEnts != null))
      {
        // size() is read on each pass, so entries that nested calls append during this loop are
        // also processed here.
        for (int j = 0; j < mDeferredRespEnts.size(); j++)
        {
          boolean isLastEntry = (j == mDeferredRespEnts.size() -1);
          Object entry = mDeferredRespEnts.get(j);
          processResponseEntry(entry,
                               null,
                               isLastEntry,
                               marshalled,
                               cus);
        }
      }

      // now notify any CUs we found that its time to refresh.
      for (int k = 0; k < cus.size(); k++)
      {
        ((ComponentUsageImpl) cus.get(k)).refresh();
      }

      return marshalled;
    }
    finally
    {
      // This runs even when processing throws, which keeps the nesting level balanced. The
      // deferred list is cleared, not discarded, so it can be reused for the next top-level pass.
      mResponseProcLevel--;
      if (mResponseProcLevel == 0)
      {
        // Ready for the *next* piggyback, reset this flag:
        mInsertDeleteInResp = false;

        // Finished processing deferred inserts/deletes:
        if (mDeferredRespEnts != null)
        {
          mDeferredRespEnts.clear();
        }
      }
    }
  }

  protected void processPiggyback(byte[] pb)
  {
    synchronized (getSyncLock())
    {
      if (isDetached())
      {
        return;
      }

      // make sure there is something significant (at least 1 entry) is there.
      if (pb == null || pb.length <= 4)
      {
        return;
      }

      PiggybackInput pbIn = new PiggybackInput(this, pb);
      Object entries[] = pbIn.getPiggybackEntries();
      processResponseEntries(null, entries);
      // This may throw the collected exception while the sync lock is still held.
      finishedProcessingSvcMsg();
    }
  }

  /*
   * Process the given service message.
   */
  protected ArrayList processServiceMessage(ServiceMessage svcMsg, boolean isRemarshal)
  {
    synchronized (getSyncLock())
    {
      ArrayList marshalled = processSvcMsgInternal(svcMsg, isRemarshal);
      finishedProcessingSvcMsg();
      return marshalled;
    }
  }

  ArrayList processSvcMsgInternal(ServiceMessage svcMsg, boolean isRemarshal)
  {
    // Java monitors are reentrant, so holding this lock again when called from
    // processServiceMessage does not block.
    synchronized (getSyncLock())
    {
      if (isDetached())
      {
        return null;
      }

      // update the release level
      if ( ((JboServiceMessage)svcMsg).getSyncROTReq() != null)
        mReleaseLevel = ((JboServiceMessage)svcMsg).getSyncROTReq().getIntParams()[0];

      // Updating from the response entries

      List refs = ((JboServiceMessage) svcMsg).getRefs();
      List responses = svcMsg.getResponses();
      // With neither refs nor responses, nothing is processed and the unmarshalled row list is
      // left as it is.
      if (((refs != null) && (refs.size() != 0)) ||
          ((responses != null) && (responses.size() != 0)))
      {
        ArrayList marshalled =
          processResponseEntries((refs == null ? null : refs.toArray()),
                                 (responses == null ? null : responses.toArray()));

        // Remarshal the rows...
        Object arr[] = getUnmarshalledRowList().toArray();
        // The list is cleared before unmarshalling. For a remarshal the rows are dropped from the
        // list without being unmarshalled.
        getUnmarshalledRowList().clear();
        if (arr != null && !isRemarshal)
        {
          for (int j = 0; j < arr.length; j++)
          {
            RowImpl row = (RowImpl)arr[j];
            row.unMarshalValues();
          }
        }
        return marshalled;
      }
      return null;
    }
  }
  /**
   * Clears the client side state of all view objects of this application module.
   * <p>
   */
  void clearClientSide(boolean gotoMT)
  {
    synchronized (getSyncLock())
    {
      // This loop always reads index 0. It ends only if each vo.clearClientSide call takes that
      // view object out of mViewObjects, or if the slot's referent is gone and the else branch
      // drops it.
      while (mViewObjects.size() > 0)
      {
        ViewUsageImpl vo = (ViewUsageImpl) mViewObjects.elementAt(0);
        if (vo != null)
        {
          vo.clearClientSide(gotoMT);
        }
        else
        {
          // drop an entry whose view object is gone
          mViewObjects.removeElementAt(0);
        }
      }
    }
    setHasPendingDataPosts(false);
  }


  final void updateException(SvcMsgResponseException svcMsgExc, boolean lastEntryInPiggyback)
  {
    Object msgObj = svcMsgExc.getDetail();
    int oper = svcMsgExc.getOperation();
    if (msgObj instanceof Exception)
    {
      // Warnings with operation 4342 are only passed to the warning handler and are not recorded,
      // so they never cause a throw at the end. A warning under any other operation falls through
      // and is handled as an exception.
      if (msgObj instanceof JboWarning && oper == 4342)
      {
        handleWarning( (JboWarning)msgObj);
        return;
      }
      if (msgObj instanceof JboException)
      {
        JboException ex = (JboException) msgObj;
        adjustJboException(ex);
        // A source id below zero means the exception has no source component.
        if (svcMsgExc.getSourceId() > -1) {
          ex.setSource(getObject(svcMsgExc.getSourceId()));
        }
      }
      // The exception goes to the handler right away and is also recorded, so
      // finishedProcessingSvcMsg can throw it after all entries are done.
      handleException((Exception) msgObj, lastEntryInPiggyback);
      if (mSvcMsgExceptions == null)
        mSvcMsgExceptions = new ArrayList(4);
      mSvcMsgExceptions.add(svcMsgExc);
    }
    else
    {
      // A detail that is not an Exception is not recorded and leads to no throw.
      Diagnostic.ASSERT(false,
                        "updateException received a non-JboMessage: " + msgObj);
    }
  }

  /**
   * Handle the exception.  If an ExceptionHandler is set for the AppModuleImpl use that,
   * else if not a root AM, walk to the root application module.
   */
  public void handleException(Exception ex, boolean lastEntryInPiggyback)
  {
    // Handler failures are swallowed. With no handler on the root module nothing happens here, but
    // the recorded exception is still thrown later.
    try
    {
      if (mExceptionHandler != null)
      {
        mExceptionHandler.handleException(ex,lastEntryInPiggyback);
      }
      else if (getRootAM() != this)
      {
        getRootAM().handleException(ex, lastEntryInPiggyback);
      }

    }
    catch (Exception exThrown)
    {
      // added to respect do not throw rule
       }
  }

  public void handleWarning(JboWarning warn)
   {
     try
     {
       if (mExceptionHandler != null)
       {
         mExceptionHandler.handleWarning(warn);
       }
       else if (getRootAM() != this)
       {
         getRootAM().handleWarning(warn);
       }

     }
     catch (Exception exThrown)
     {
       // added to respect do not throw rule
     }
   }

  /*
  * Called after all the response entries of a service message have been
  * processed.  This method goes to each RSI (held in the weak vector
  * rowSetIterators) and calls rsi.finishedProcessingSvcMsg(), then reports
  * any collected exceptions.
  <p>
  */
 void finishedProcessingSvcMsg()
 {
   if (isBoundToWorkingSet())
   {
     WeakVector rowSetIterators = rowSetIteratorList();
     Enumeration e = rowSetIterators.elements(); // note this may be out of sync with mViewObjects
     while (e.hasMoreElements())
     {
       RowSetIteratorImpl rsi = (RowSetIteratorImpl) e.nextElement();
       rsi.finishedProcessingSvcMsg();
     }
   }
   if (mSvcMsgExceptions == null && mExcDuringResponseProc == null)
   {
     return;
   }

   Exception[] exArr = null;
   if (mSvcMsgExceptions != null)
   {
     exArr = new Exception[mSvcMsgExceptions.size()];
     for (int j = 0; j < mSvcMsgExceptions.size(); j++)
     {
       exArr[j] = (Exception) ((SvcMsgResponseException) mSvcMsgExceptions.get(j)).getDetail();
     }
   }
   // The list is cleared before finishedProcessingPiggyback because that call may throw.
   mSvcMsgExceptions = null;

   finishedProcessingPiggyback(exArr);

 }

 /**
  * After the Piggyback has been processed, passes the exceptions to the
  * JboExceptionHandler, if one is set, and then throws the exception raised
  * during response processing or else the last of the given exceptions.
  * @param excArr all the exceptions that occurred during this piggyback processing.
   */
 public void finishedProcessingPiggyback(Exception[] excArr)
 {
   // The handler sees only the collected array. A stored processing exception alone never reaches
   // it, but it is still thrown below.
   if (mExceptionHandler != null && excArr != null)
   {
     mExceptionHandler.finishedProcessingPiggyback(excArr);
   }
   if (mExcDuringResponseProc == null)
   {
     if (excArr == null || excArr.length <= 0)
     {
       return;
     }
   }

   // The stored processing exception wins over handler-reported ones. Otherwise the last collected
   // one is thrown: with three collected and no processing exception, excArr[2] is thrown. Checked
   // exceptions are wrapped in JboException.
   Exception ex =
     (mExcDuringResponseProc != null ?
     mExcDuringResponseProc :
     excArr[excArr.length - 1]);
   // This is cleared before the throw so the next message starts without a leftover exception.
   mExcDuringResponseProc = null;
   if (ex instanceof RuntimeException)
   {
     throw (RuntimeException) ex;
   }
   throw new JboException(ex);
 }

 /**
   * Get the JboExceptionHandler set on this application module
   */
 public JboExceptionHandler getExceptionHandler()
 {
   return mExceptionHandler;
 }

 /*
  * Set the JboExceptionHandler to handle JboExceptions thrown by the app module
  * and its sub-components.
  */
 public void setExceptionHandler(JboExceptionHandler hndlr)
 {
   mExceptionHandler = hndlr;
 }

 /**
  * Add the given warning so it displays to the user.
  * @param warn the warning
  */
 public void addWarning(JboWarning warn)
 {
   JboExceptionHandler hndlr = mExceptionHandler;
   if(hndlr == null)
     hndlr = this;
   hndlr.handleWarning(warn);
 }


 void addRemovedObjects(ServiceMessage svcMsg)
 {
   if (isRoot())
   {
     synchronized(mObjectsRemoved)
     {
       for (int j=0; j < mObjectsRemoved.size(); j++)
       {
         Integer entry = (Integer) mObjectsRemoved.get(j);
         // Ids whose object is back in mObjects are not sent, but they are still removed from the
         // list below.
         if (mObjects.get(entry) == null)
         {
           int id = entry.intValue();
           svcMsg.addRequest(new SvcMsgRequestParams(239, id, null));
           if ( Diagnostic.isOn() )
           {
             Diagnostic.println("--## finlCLI put on piggyback: id=" + entry + ", mObjectsRemoved.index=" + j);
           }
         } else
         {
           if ( Diagnostic.isOn() )
           {
             Diagnostic.println("--## finlCLI _NOT_ put on piggyback (reclaimed): id=" + entry + ", mObjectsRemoved.index=" + j);
           }
         }
       }
       mObjectsRemoved.clear();
     }
     return;
   }
   getRootAM().addRemovedObjects(svcMsg);
 }

 /**
  * Pending-post state lives only on the root module, and other modules delegate to it.
  */
 public boolean hasPendingDataPosts()
 {
   if (!isRoot())
   {
     return getRootAM().hasPendingDataPosts();
   }
   return mHasPendingDataPosts;
 }


 void setHasPendingDataPosts(boolean b)
 {
   if (!isRoot())
   {
     getRootAM().setHasPendingDataPosts(b);
   }
   else
   {
     mHasPendingDataPosts = b;
   }
 }


 /**
  * Get any pending changes to send over to the middle-tier . The
  * changes include data changes and view object config changes.
  * @return the svcMsg containing the entries.
  */
 JboServiceMessage getPendingDataPosts(boolean bUpdate, boolean bIgnoreSyncMode)
 {
   if (!isRoot())
   {
     return getRootAM().getPendingDataPosts(bUpdate, bIgnoreSyncMode);
   }
   int orgSyncMode=getSyncMode();
   WeakVector rowSetIterators = rowSetIteratorList();
   JboServiceMessage svcMsg = new JboServiceMessage(null, orgSyncMode);
   try
   {
     // Sync mode 2 is switched to batch mode 5000 only for this call. The finally block restores
     // it only in that case.
     if (bIgnoreSyncMode && orgSyncMode == 2)
           setSyncMode(5000); // put it in batch mode

   // This is read after the possible switch, so a forced batch counts as batch.
   boolean isBatch = getSyncMode() == 5000;



   // Removed-object requests are queued before any view object or RSI posts.
   addRemovedObjects(svcMsg);

   if (bUpdate)
   {
     // For VO changes, we need to add entries for all VO's regardless of syncmode.
     for (int i = 0; i < mViewObjects.size(); i++)
     {
       ViewUsageImpl voElem = (ViewUsageImpl) mViewObjects.elementAt(i);
       if (voElem != null)
       {
         RequestParams postMsg = voElem.getRequestPost();
         if (postMsg != null)
           svcMsg.addRequest(postMsg);
       }
     }
   }

   int noRSIs = rowSetIterators.size();

   if (bUpdate && noRSIs > 0)
   {
     int noDetailRSIs = 0;
     Enumeration e = rowSetIterators.elements(); // note this may be out of sync with mViewObjects
     while (e.hasMoreElements())
     {
       RowSetIteratorImpl rsi = (RowSetIteratorImpl) e.nextElement();
       if (rsi.rowSet.isDetailRowSet())
       {
         noDetailRSIs++;
       }

       if (rsi != null && rsi.hasChanged())
       {
         RequestParams postMsg = rsi.getRequestPost();
         if (postMsg != null)
           svcMsg.addRequest(postMsg);
         // The changed flag is cleared once the post is queued, so the next call does not resend
         // it.
         rsi.setChanged(null, false);
       }
     }

     // Put the DETAIL Batch request at the start of the ServiceMessage.
     if (isBatch && noDetailRSIs > 0)
     {
       // For example, if two of three RSIs are detail row sets with remote ids 7 and 9, one
       // request with int params {7, 9} is inserted at index 0, ahead of every other request.
       int[] detailsInBatch = new int[noDetailRSIs];
       int j = 0;
       e = rowSetIterators.elements();
       while (e.hasMoreElements())
       {
       RowSetIteratorImpl rsi = (RowSetIteratorImpl) e.nextElement();
       if (rsi.rowSet.isDetailRowSet())
       detailsInBatch[j++] = rsi.rowSet.getRemoteId();
       }
       RequestParams svcMsgReq = new SvcMsgRequestParams(214, mId, null).setIntParams(detailsInBatch);
       svcMsg.insertRequest(0,svcMsgReq);
     }
   }
   } finally
   {
     if (orgSyncMode == 2)
           setSyncMode(orgSyncMode); // restore the original sync mode
   }
   // The pending flag is cleared even when bUpdate is false and no posts were gathered.
   setHasPendingDataPosts(false);
   return svcMsg;
 }

 ServiceMessage getPiggyfrontEntries(boolean bUpdate, boolean bIgnoreSyncMode)
 {

   JboServiceMessage svcMsg = getPendingDataPosts(bUpdate, bIgnoreSyncMode );
   if (svcMsg != null)
   {
     // Requests are marshalled only for a remote connection.
     if (!isLocal())
       svcMsg.marshal(null, null);
   }
   return svcMsg;
 }

 byte[] getPiggyfront(boolean bUpdate, boolean bIgnoreSyncMode )
 {
   ServiceMessage svcMsg = getPiggyfrontEntries(bUpdate, bIgnoreSyncMode );
   return ((JboServiceMessage) svcMsg).getSerRequests();
 }

 void releaseRemoteApplicationModule()
 {
 sendRequest("disconnect", true, new SvcMsgRequestParams(193,
                                    mId, null));
  }


  public void setLockingMode(int mode)
 {
   sendRequest("setLockingMode", true, new SvcMsgRequestParams(
       198, mId, null).setIntParams(
       new int[] { mode }));
  }

}
