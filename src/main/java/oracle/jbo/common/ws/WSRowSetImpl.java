/*
 * Proxy for a RowSet that records settings and query requests locally and replays them on the real
 * RowSet during a batched service call. Setters store values in fields. When isClient() is false
 * they also apply them to the real RowSet at once; otherwise they raise a change flag that doInit
 * applies later. A call runs beforeSend, then doInit, doInit2, doWork, doWorkPart2 and doFinish on
 * the side holding the real RowSet, then afterSend, and each phase is forwarded to every
 * WSRowSetIteratorImpl in mRowSetIterators. mObjStat tracks the proxy's status through this cycle,
 * and afterSend clears the one-shot query flags set by markForExecuteQuery. For a detail rowset
 * with a pending data-model refresh, doWorkPart2 runs the query once per combination of master
 * rows.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.StringTokenizer;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.InvalidOperException;
import oracle.jbo.InvalidParamException;
import oracle.jbo.LocaleContext;
import oracle.jbo.NavigationEvent;
import oracle.jbo.NoDefException;
import oracle.jbo.NoObjException;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableManagerOwnerBase;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AccTravDef;
import oracle.jbo.common.AccTravDefImpl;
import oracle.jbo.common.AccTravInvoke;
import oracle.jbo.common.AccTravInvokeImpl;
import oracle.jbo.common.AccTravQualAllImpl;
import oracle.jbo.common.AccTravQualifier;
import oracle.jbo.common.DataCollector;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.svcmsg.ResponseValues;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Also acts as a RowSetListener on the real RowSet, but only while that RowSet has detail rowsets,
 * so that range events can pass master rows to the default iterator.
 */
public class WSRowSetImpl extends WSRowSetIteratorBase
  implements RowSetListener, java.io.Serializable, WSRowSet
{
  /**
   * Holds every iterator of this rowset, including the default one; each request phase walks this
   * list in order. Unlike mDefaultRSI, this list is serialized.
   */
  private ArrayList mRowSetIterators;
  private boolean mIsDefault;
  
  /**
   * Positional where-clause parameters kept on the proxy side; list indices match the bind
   * positions given to setWhereClauseParam, and doInit replays them from index 0.
   */
  private ArrayList mWhereClauseParams;
  private boolean mIsForwardOnly;
  private byte mAccessMode;
  private boolean mIsAssociationConsistent;
  /**
   * One-shot request to execute this rowset's query in the next call; set by markForExecuteQuery
   * and cleared in afterSend.
   */
  private boolean mExecuteQuery;
  /**
   * These two flags are sticky: once markForExecuteQuery sets them they stay true until afterSend,
   * even if later calls pass false.
   */
  private boolean mExecuteQueryResetCurr;
  private boolean mExecuteQueryForce;
  /**
   * Marks a queued execute as a data-model refresh, which makes doWorkPart2 reload the detail per
   * master row; afterSend does not clear it.
   */
  private boolean mRefreshDataModel;
  private boolean mRequestEstimatedRowCount;
  private String[] mAttributeAccessorPath;
  private AccTravDef mAccTravDef;
  
  /**
   * Indices into the change flags kept by the base class; CHANGE_RS_END is the count that
   * getNumChangeFlags reports.
   */
  private static final int CHANGE_RS_WHERE_CLAUSE_PARAMS = 0;
  private static final int CHANGE_RS_IS_FORWARD_ONLY = 1;
  private static final int CHANGE_RS_ACCESS_MODE = 2;
  private static final int CHANGE_RS_IS_ASSOCIATION_CONSISTENT = 3;
  private static final int CHANGE_RS_END = 4;
  
  /**
   * Set through setRangeSizeChanged. When true, doWorkPart2Internal checks whether the default
   * iterator's row filter still matches before it keeps currency.
   */
  private boolean mIsRangeSizeChanged;
  
  /**
   * Transient runtime links rebuilt after deserialization: mRS by getRowSetImpl or doInit, mParent
   * by resolveAfterLoad, and mDefaultRSI, mDetailRowSets and mIsListening by doInit.
   */
  private transient RowSet mRS;
  private transient WSViewObjectImpl mParent;
  private transient WSRowSetIteratorImpl mDefaultRSI;
  private transient boolean mIsListening;
  private transient RowSet[] mDetailRowSets;
  
  /**
   * Sets every field of this class except mIsDefault and mAttributeAccessorPath to its starting
   * value; the constructor calls it before assigning anything else.
   */
  private void initFields()
  {
    mRowSetIterators = new ArrayList(4);
    mWhereClauseParams = new ArrayList(4);
    mIsForwardOnly = false;
    mAccessMode = 0;
    mIsAssociationConsistent = false;
    mExecuteQuery = false;
    mExecuteQueryResetCurr = false;
    mExecuteQueryForce = false;
    mRefreshDataModel = false;
    mRequestEstimatedRowCount = false;
    mAccTravDef = null;
    mIsRangeSizeChanged = false;
    mRS = null;
    mParent = null;
    mDefaultRSI = null;
    mIsListening = false;
    mDetailRowSets = null;
  }
  
  /**
   * Registers with the parent to get mId and picks the starting status: 0 for a new rowset, 3 for
   * an existing one on the client (resolved lazily by getRowSetImpl), otherwise 1. The default
   * iterator is created last, so it exists before any caller can use this rowset.
   */
  WSRowSetImpl(String rsName, boolean isNew, boolean isDefault, 
               WSViewObjectImpl parent)
  {
    super(rsName);
    initFields();
    mIsDefault = isDefault;
    mParent = parent;
    mId = parent.registerObject(this);
    mObjStat = isNew ? 0 : isClient() ? 3 : 1;
    afterCreate();
    
    getDefaultRowSetIterator();
  }
  
  int getNumChangeFlags()
  {
    return CHANGE_RS_END;
  }
  
  public boolean isOnLine()
  {
    return mParent.isOnLine();
  }

  public WSObject getParent()
  {
    return mParent;
  }
  
  /**
   * Defines the accessor traversal of the master-detail hierarchy used for
   * populating the data model. Each entry is a path of accessor attribute
   * names separated by "/", for example "DepartmentEmployees/PhoneNumbers".
   * A null or empty array clears the accessor traversal.
   * 
   * @param namePaths slash-separated accessor attribute name paths.
   */
  public void setAccessorTraversalByNamePaths(String[] namePaths)
  {
    // Null or empty input clears the traversal, and setAccessorTraversalDef still queues a
    // data-model refresh.
    if(namePaths == null || namePaths.length == 0)
    {
      setAccessorTraversalDef(null);
      return;
    }

    ArrayList arr = new ArrayList(namePaths.length);
    for(int j = 0; j < namePaths.length; j++)
    {
      // Each path becomes a chain. Every token gets its own invoke wrapped in an all-rows
      // qualifier, and the previous token's invoke receives a def holding the new qualifier. For
      // "DepartmentEmployees/PhoneNumbers", the root qualifier wraps DepartmentEmployees, and that
      // invoke's def holds the PhoneNumbers qualifier.
      StringTokenizer tokenizer = new StringTokenizer(namePaths[j], "/");
      
      AccTravQualifier rootQual = null;
      AccTravInvoke parent = null;
      while(tokenizer.hasMoreTokens())
      {
        AccTravInvoke accTravInvoke = new AccTravInvokeImpl(tokenizer.nextToken());
        AccTravQualifier accTravQual = new AccTravQualAllImpl(new AccTravInvoke[]{accTravInvoke});
        if(parent != null)
        {
          parent.setAccTravDef(new AccTravDefImpl(null, new AccTravQualifier[]{accTravQual}));
        }
        if(rootQual == null)
        {
          rootQual = accTravQual;
        }
        parent = accTravInvoke;
      }
      // A path with no tokens, such as "" or "/", yields no root and is skipped.
      if(rootQual != null)
      {
        arr.add(rootQual);
      }
    }
    // If every path was empty, the traversal is cleared rather than set to an empty def.
    if(arr.size() > 0)
    {
      AccTravQualifier[] accTravQuals = new AccTravQualifier[arr.size()];
      arr.toArray(accTravQuals);
      setAccessorTraversalDef(new AccTravDefImpl(null, accTravQuals));
    }
    else
    {
      setAccessorTraversalDef(null);
    }
  }

  /**
   * Returns the accessor traversal definition of this WSRowSet. 
   * @return the accessor traversal definition, or null if none is set
   */
  public AccTravDef getAccessorTraversalDef()
  {
    return mAccTravDef;
  }
  
  /**
   * Sets the accessor traversal definition of this WSRowSet and marks
   * the data model for refresh. 
   * @param accTravDef accessor traversal definition
   */
  public void setAccessorTraversalDef(AccTravDef accTravDef)
  {
    mAccTravDef = accTravDef;
    // Any change, including null, calls refreshDataModel2(false, false), so the next call
    // re-executes with a data-model refresh without forcing the query or resetting currency.
    refreshDataModel2(false, false);
  }
  
  public boolean hasAccessorTraversalDef()
  {
    return mAccTravDef != null;
  }

  RowSetIterator getRowSetIterator()
  {
    return getRowSetImpl();
  }
  
  /**
   * On the client, while the status is 3, resolves the real RowSet lazily by name from the
   * parent's view object. A match moves the status to 4 and a miss moves it to 1. In every other
   * case mRS is returned as is and may be null.
   */
  RowSet getRowSetImpl()
  {
    if(mRS == null && mObjStat == 3 && mParent != null && isClient())
    {
      ViewObject vo = mParent.getViewObjectImpl();
      if(vo != null)
      {
        mRS = vo.findRowSet(mName);
        if(mRS != null)
        {
          mObjStat = 4;
        }
        else
        {
          mObjStat = 1;
        }
      }
    }
    return mRS;
  }
  
  /**
   * Besides storing the RowSet, registers the listeners and maps the impl back to this proxy in
   * the application module, so that getWSObjectFromImpl can find it. A null RowSet skips the
   * mapping.
   */
  void setRowSetImpl(RowSet rs)
  {
    mRS = rs;
    registerWSListeners();
    if(rs != null)
    {
      ((WSApplicationModuleImpl)getApplicationModule()).registerImplToWSObject(mRS, this);
    }
  }

  public Object getImplObject()
  {
    return getRowSetImpl();
  }

  public void setImplObject(Object implObject)
  {
    setRowSetImpl((RowSet)implObject);
  }
  
  /**
   * Reads the bit mask from the application module; the bound-RowSet operations below test bits
   * 0x40, 4 and 0x20 of it.
   */
  int getBatchCommMode()
  {
    return ((WSApplicationModuleImpl)getApplicationModule()).getBatchCommMode();
  }
  
  /**
   * Acts only when no impl object exists: status -1 makes later phases skip this rowset, and the
   * rowset is detached from its parent, leaving mParent null.
   */
  public void markForError(Exception ex, boolean hasImplObject)
  {
    if(!hasImplObject)
    {
      mObjStat = -1;
      mParent.removeRowSet(this);
      mParent = null;
    }
  }
  
  boolean isDefault()
  {
    return mIsDefault;
  }
  
  int registerObject(Object obj)
  {
    return mParent.registerObject(obj);
  }
  
  /**
   * Creates the default iterator on first use, with this rowset's name, and adds it to
   * mRowSetIterators. Repeated calls return the same instance until removeRowSetIterator drops it.
   */
  RowSetIterator getDefaultRowSetIterator()
  {
    if(mDefaultRSI == null)
    {
      mDefaultRSI = new WSRowSetIteratorImpl(getName(), 1, true, this);
      mRowSetIterators.add(mDefaultRSI);
    }
    return mDefaultRSI;
  }

  void removeRowSetIterator(RowSetIterator rsi)
  {
    if(mRowSetIterators.contains(rsi))
      mRowSetIterators.remove(rsi);
    if(mDefaultRSI == rsi)
      mDefaultRSI = null;
  }
  
  /**
   * getRowSetImpl runs first so that a pending status 3 resolves to 4; both 3 and 4 then become 1
   * before the iterators prepare their requests.
   */
  void beforeSend(List reqs)
  {
    getRowSetImpl();
    if(mObjStat == 3 || mObjStat == 4)
      mObjStat = 1;
    
    getVariableOpers();
    
    for(int j = 0; j < mRowSetIterators.size(); j++)
    {
      WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
      wsRSI.beforeSend(reqs);
    }
  }
  
  /**
   * A closed rowset (status 100) is removed from its parent and its iterators are not notified.
   * Otherwise the status becomes 5 and the one-shot flags and change flags are cleared, while
   * mRefreshDataModel is left as is.
   */
  void afterSend()
  {
    resetVariableOpers();
    
    if(mObjStat == 100)
    {
      mParent.removeRowSet(this);
      return;
    }
    mObjStat = 5;
    
    mExecuteQuery = false;
    mExecuteQueryResetCurr = false;
    mExecuteQueryForce = false;
    mRequestEstimatedRowCount = false;
    mAttributeAccessorPath = null;
    mIsRangeSizeChanged = false;
    clearChangeFlags();

    for(int j = 0; j < mRowSetIterators.size(); j++)
    {
      WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
      wsRSI.afterSend();
    }
  }
  
  void afterActivation(int activationMode)
  {
    // Activation mode 1 queues a full data-model refresh for the next call.
    if(activationMode == 1)
    {
      mRefreshDataModel = true;
      mExecuteQuery = true;
    }
    
    for(int j = 0; j < mRowSetIterators.size(); j++)
    {
      WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
      wsRSI.afterActivation(activationMode);
    }
  }

  void setRangeSizeChanged(boolean isChanged)
  {
    mIsRangeSizeChanged = isChanged;
  }

  /**
   * Binds the proxy to the real RowSet on the side that holds it. That is the view object itself
   * for the default rowset, a new named rowset for status 0, or otherwise a lookup by name that
   * fails with NoObjException when nothing is found. A closed non-default rowset (status 100) is
   * closed there, and the method returns before any binding. Errors go to processWSException.
   */
  void doInit()
  {
    if(mObjStat == -1)
      return;
    
    ViewObject vo = null;
    try
    {
      vo = mParent.getViewObjectImpl();
      RowSet rs;
      if(mIsDefault)
        rs = vo;
      else
      {
        if(mObjStat == 0)
        {
          rs = vo.createRowSet(getName());
        }
        else
        {
          rs = vo.findRowSet(getName());
          if(rs == null)
          {
            throw new NoObjException(112, getName());
          }
          else if(mObjStat == 100)
          {
            rs.closeRowSet();
            return;
          }
        }
      }
        
      setRowSetImpl(rs);
      
      // When variable operations were applied, the marshaller refreshes its where-clause params
      // before the positional ones are replayed.
      if(applyVariableOpers())
        ((WSRowSetMarshaller)rs).refreshWhereClauseParams();
      if(getChangeFlag(CHANGE_RS_WHERE_CLAUSE_PARAMS))
      {
        // Clearing first drops params set earlier on the real RowSet; indices 0 to size-1 are then
        // set in order.
        rs.setWhereClauseParams(null);
        for(int j  = 0; j < mWhereClauseParams.size(); j++)
        {
          rs.setWhereClauseParam(j, mWhereClauseParams.get(j));
        }
      }
      if(getChangeFlag(CHANGE_RS_IS_ASSOCIATION_CONSISTENT))
        rs.setAssociationConsistent(mIsAssociationConsistent);
      if(getChangeFlag(CHANGE_RS_IS_FORWARD_ONLY))
        rs.setForwardOnly(mIsForwardOnly);
      if(getChangeFlag(CHANGE_RS_ACCESS_MODE))
        rs.setAccessMode(mAccessMode);
      
      // mDefaultRSI is transient, so after deserialization it is recovered from the serialized
      // list before the iterators initialize.
      for(int j = 0; j < mRowSetIterators.size(); j++)
      {
        WSRowSetIteratorImpl rsi = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
        if(rsi.isDefault())
          mDefaultRSI = rsi;
      }
      for(int j = 0; j < mRowSetIterators.size(); j++)
      {
        WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
        wsRSI.doInit();
      }
      
      // The listener is added only when detail rowsets exist; doFinish removes it at the end of
      // the service message.
      mDetailRowSets = rs.getDetailRowSets();
      if(mDetailRowSets != null && mDetailRowSets.length > 0)
      {
        rs.addListener(this);
        mIsListening = true;
      }
    }
    catch(Exception ex)
    {
      processWSException(ex);
    }
  }
  
  /**
   * Handles a detail rowset that has details of its own and is not itself queued for an execute
   * with data-model refresh. If any of its detail proxies is queued for one, this rowset queues
   * one too through refreshDataModel2(false, false), so the refresh reaches the master of those
   * details.
   */
  void doInit2()
  {
    if(mObjStat == -1 || mObjStat == 100)
      return;
    
    if(!mExecuteQuery || !mRefreshDataModel)
    {
      RowSet rs = getRowSetImpl();
      RowSetIterator[] masterRSIs = rs.getMasterRowSetIterators();

      if(masterRSIs != null && masterRSIs.length > 0 && 
         mDetailRowSets != null && mDetailRowSets.length > 0)
      {
        WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();
        
        for(int j = 0; j < mDetailRowSets.length; j++)
        {
          WSObject wsObj = wsAM.getWSObjectFromImpl((Object)mDetailRowSets[j]);
          if(wsObj instanceof WSRowSet)
          {
            WSRowSet wsRS = (WSRowSet)wsObj;
            if(wsRS.isExecuteQuery() && wsRS.isRefreshDataModel())
            {
              refreshDataModel2(false, false);
            }
          }
        }
        return;
      }
    }
    return;
  }
  
  /**
   * Adds a response with code 4199 carrying the remote object id of rs. doWork adds it before a
   * data-model execute, and doFinish adds it before refreshing details.
   */
  void addDMMarker(WSApplicationModuleImpl wsAM, RowSet rs)
  {
    int remoteObjectId = wsAM.getRemoteObjectId((Object)rs);
    ResponseValues respVals = new SvcMsgResponseValues(4199, wsAM.getResponseName());
    respVals.setIntValues(new int[]{remoteObjectId});
    wsAM.addResponse(respVals);
  }
  
  /**
   * Adds a bare response with code 4200 after each executed query, including each per-master-row
   * execute in doWorkPart2Internal.
   */
  private void addEndExecuteMarker()
  {
    WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();
    ResponseValues respVals = new SvcMsgResponseValues(4200, wsAM.getResponseName());
    wsAM.addResponse(respVals);
  }
  
  /**
   * With mExecuteQuery set, a top-level rowset is executed outright when forced, or else refreshed
   * with currency kept or reset per mExecuteQueryResetCurr. A forced detail rowset gets only an
   * empty execute, and an unforced detail rowset is left to doWorkPart2. After that, the estimated
   * row count is sent if requested, and each iterator does its own work.
   */
  void doWork()
  {
    if(mObjStat == -1 || mObjStat == 100)
      return;
    
    try
    {
      RowSet rs = getRowSetImpl();

      if(mExecuteQuery)
      {
        WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();
        if(mRefreshDataModel)
        {
          addDMMarker(wsAM, rs);
        }
        
        RowSetIterator[] masterRSIs = rs.getMasterRowSetIterators();
        if(mExecuteQueryForce)
        {
          if(masterRSIs == null || masterRSIs.length == 0)
          {
            rs.executeQuery();
          }
          else
          {
            // for detail rowsets only an empty rowset is executed here; 
            // the detail rows are queried per master row in doWorkPart2
            ((WSRowSetMarshaller)rs).executeEmptyRowSet();
          }
        }
        else
        {
          if(masterRSIs == null || masterRSIs.length == 0)
          {
            ((WSRowSetMarshaller)rs).refreshCollection(null, 
                                                       mExecuteQueryResetCurr,
                                                       true);
          }
        }
        
        addEndExecuteMarker();
      }
      
      if(mRequestEstimatedRowCount)
      {
        WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();
        int remoteObjectId = wsAM.getRemoteObjectId((Object)rs);
        // Response 4151 pairs the remote id with the real RowSet's current estimated row count.
        ResponseValues respVals = 
          new SvcMsgResponseValues(4151, wsAM.getResponseName());
        respVals.setIntValues(new int[]{remoteObjectId});
        respVals.setLongValues(new long[]{rs.getEstimatedRowCount()});
        wsAM.addResponse(respVals);
      }
      
      for(int j = 0; j < mRowSetIterators.size(); j++)
      {
        WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
        wsRSI.doWork();
      }
    }
    catch(Exception ex)
    {
      processWSException(ex);
    }
  }
  
  void callRSIWorkPart2()
  {
    for(int j = 0; j < mRowSetIterators.size(); j++)
    {
      WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
      wsRSI.doWorkPart2();
    }
  }
  
  void doWorkPart2()
  {
    if(mObjStat == -1 || mObjStat == 100)
      return;
    
    try
    {
      doWorkPart2Internal();
    }
    catch(Exception ex)
    {
      processWSException(ex);
    }
  }
  
  /**
   * Without a pending data-model refresh, only the iterators run. Otherwise, for a detail rowset,
   * every master iterator must map to one of the application module's iterators that holds
   * data-model master rows. If any is missing or empty, the detail is refreshed once with no
   * master rows. If all are found, the detail is queried once per combination of master rows,
   * between responses 4331 and 4332.
   */
  private void doWorkPart2Internal()
  {
    if(!mExecuteQuery || !mRefreshDataModel)
    {
      callRSIWorkPart2();
      return;
    }
    
    WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();
    RowSet rs = getRowSetImpl();
    RowSetIterator[] masterRSIs = rs.getMasterRowSetIterators();
    if(masterRSIs != null && masterRSIs.length > 0)
    {
      // The master iterators are marshalled in masterRSIs order, and masterRowsArr and
      // masterRowCounts follow the same order.
      Object[] marshalledMasterRSIs = new Object[masterRSIs.length];
      ArrayList masterRowsArr = new ArrayList(masterRSIs.length);
      
      ArrayList wsRSIs = wsAM.getAllRowSetIterators();
      int[] masterRowCounts = new int[masterRSIs.length];
      int[] masterRowIndices;

      Row[] masterRows;
      WSRowSetIteratorImpl wsRSI;
      int wsRSIIndx;
      boolean foundRows = true;
      for(int j = 0; j < masterRSIs.length; j++)
      {
        RowSetIterator masterRSI = masterRSIs[j];
        // Linear search. wsRSIIndx stays at size() when no iterator wraps masterRSI, and the check
        // below treats that like missing rows.
        for(wsRSIIndx = 0; wsRSIIndx < wsRSIs.size(); wsRSIIndx++)
        {
          wsRSI = (WSRowSetIteratorImpl)wsRSIs.get(wsRSIIndx);
          if(wsRSI.getRowSetIterator() == masterRSI)
          {
            masterRows = wsRSI.getDataModelMasterRows();
            if(masterRows == null || masterRows.length == 0)
            {
              foundRows = false;
            }
            else
            {
              masterRowsArr.add(masterRows);
              masterRowCounts[j] = masterRows.length;
            }
            break;
          }
        }
        if(!foundRows || wsRSIIndx >= wsRSIs.size())
        {
          foundRows = false;
          break;
        }
        marshalledMasterRSIs[j] = wsAM.marshal((Object)masterRSI);
      }
      if(foundRows)
      {
        // From here on, wsRSI names this rowset's default iterator; the loop below uses it for the
        // filter sync.
        wsRSI = (WSRowSetIteratorImpl)getDefaultRowSetIterator();
        Object[] dfltRowFilterValues = wsRSI.getRowFilterValues();

        masterRows = new Row[masterRowCounts.length];
        masterRowIndices = new int[masterRowCounts.length];
        Row[] firstMasterRows = (Row[])masterRowsArr.get(0);
        int remoteObjectId = wsAM.getRemoteObjectId((Object)rs);
        
        // The data-model refresh flag on the application module stays set for the whole loop. The
        // finally block adds the closing 4332 response and clears the flag even if a query throws.
        wsAM.setDataModelRefresh(true);
        
        ResponseValues respVals = new SvcMsgResponseValues(4331, wsAM.getResponseName());
        respVals.setIntValues(new int[]{remoteObjectId});
        respVals.setObjectValues(marshalledMasterRSIs);
        wsAM.addResponse(respVals);
        
        try
        {
          // Walks the Cartesian product of master rows like an odometer: the first master picks
          // the outer row, and the later positions count up from the last. With counts {2, 3}, the
          // index pairs are {0,0}, {0,1}, {0,2}, {1,0}, {1,1} and {1,2}, six executes in all.
          for(int j = 0; j < firstMasterRows.length; j++)
          {
            masterRowIndices[0] = j;
            for(int j2 = 1; j2 < masterRowCounts.length; j2++)
              masterRowIndices[j2] = 0;
            
            for(;;)
            {
              // Each combination is announced by a 4198 response that lists the master row handles
              // in master order.
              int[] intVals = new int[masterRows.length];
              int j2 = 0;
              for(; j2 < masterRowIndices.length; j2++)
              {
                masterRows[j2] = ((Row[])masterRowsArr.get(j2))[masterRowIndices[j2]];
                // Each master row's key must carry its row handle as an Integer. Any other handle
                // type fails here with a ClassCastException.
                intVals[j2] = ((Integer)masterRows[j2].getKey().getRowHandle()).intValue();
              }
              respVals = new SvcMsgResponseValues(4198, wsAM.getResponseName());
              respVals.setIntValues(intVals);
              wsAM.addResponse(respVals);
              
              Object[] filterValues;
              // A forced execute runs the detail query for these master rows. Otherwise the
              // collection is refreshed. After a range size change, a filter mismatch against the
              // default iterator's values forces a currency reset, while a match first resyncs the
              // iterator.
              if(mExecuteQueryForce)
              {
                filterValues = ((WSRowSetMarshaller)rs).executeDetailQuery(masterRows);
              }
              else
              {
                boolean resetCurr = mExecuteQueryResetCurr;
                boolean filterMatch = false;
                if(mIsRangeSizeChanged)
                {
                  filterMatch = ((WSRowSetMarshaller)rs).doesRowFilterMatch(masterRows, dfltRowFilterValues);
                  if(filterMatch)
                  {
                    wsRSI.setRowFilterValues();
                    wsRSI.syncIteratorState();
                  }
                  else
                  {
                    resetCurr = true;
                  }
                }
                filterValues = ((WSRowSetMarshaller)rs).refreshCollection(masterRows, resetCurr, true);
              }
              // The estimated count is -1 unless requestEstimatedRowCount was called. The count
              // and filter values go onto the 4198 response object that was already added.
              respVals.setLongValues(new long[]{mRequestEstimatedRowCount ?
                                 ((WSRowSetMarshaller)rs).getDetailEstimatedRowCount(masterRows) : -1});
              respVals.setObjectValues(filterValues);
              addEndExecuteMarker();
              
              // increment the rowIndices by one and adjust lower indices if needed
              for(j2 = masterRowCounts.length - 1; j2 > 0; j2--)
              {
                masterRowIndices[j2]++;
                if(masterRowIndices[j2] != masterRowCounts[j2])
                  break;
                masterRowIndices[j2] = -1;
              }
              // j2 reaches 0 only when every position after the first has wrapped and been set to
              // -1. With counts {2, 3}, after {0,2} index 1 reaches 3, becomes -1, and j2 drops to
              // 0, ending this outer row. With one master the decrement loop never runs, so each
              // first-master row yields one execute.
              if(j2 == 0)
                break;
              // Positions after the one that advanced restart at 0, replacing the -1 left by
              // wrapping; with counts {1,2,2}, {0,0,1} advances to {0,1,0}.
              for(int j3 = j2 + 1; j3 < masterRowIndices.length; j3++)
              {
                masterRowIndices[j3] = 0;
              }
            }
          }
        }
        finally
        {
          respVals = new SvcMsgResponseValues(4332, wsAM.getResponseName());
          respVals.setIntValues(new int[]{remoteObjectId});
          wsAM.addResponse(respVals);
          
          wsAM.setDataModelRefresh(false);
        }
      }
      else
      {
        ((WSRowSetMarshaller)rs).refreshCollection(null, mExecuteQueryResetCurr, true);
      }
    }
    // Accessor traversal output and the iterators' second phase run after any detail execution,
    // and also for top-level rowsets.
    processAccessorAttributes();
    callRSIWorkPart2();
  }
  /**
   * At the end of the service message, only the listener is removed. Between calls, a rowset with
   * detail rowsets and cached master rows in its default iterator handles each detail that maps to
   * a WSRowSet: it gets a non-forced, currency-keeping execute plus its second phase, and one 4199
   * marker for this rowset comes before the first such detail.
   */
  void doFinish(boolean isEndOfSvcMsg)
  {
    if(mObjStat == -1 || mObjStat == 100)
      return;
    
    try
    {
      for(int j = 0; j < mRowSetIterators.size(); j++)
      {
        WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
        wsRSI.doFinish(isEndOfSvcMsg);
      }

      if(isEndOfSvcMsg)
      {
        // reset listening flag
        if(mIsListening)
        {
          getRowSetImpl().removeListener(this);
          mIsListening = false;
        }
        return;
      }

      // if this RowSet has details we can fetch their details too
      if(mDetailRowSets == null || mDetailRowSets.length <= 0)
        return;
      
      WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)getDefaultRowSetIterator();
      Row[] cachedRows = wsRSI.getCachedDataModelMasterRows();
      if(cachedRows == null)
        return;

      boolean addedDetail = false;
      for(int j = 0; j < mDetailRowSets.length; j++)
      {
        WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();
        RowSet rs = mDetailRowSets[j];
        WSObject wsObj = wsAM.getWSObjectFromImpl((Object)rs);
        if(wsObj instanceof WSRowSet)
        {
          if(!addedDetail)
          {
            addDMMarker(wsAM, getRowSetImpl());
            addedDetail = true;
          }
          WSRowSet wsRS = (WSRowSet)wsObj;
          wsRS.executeQuery2(false, false);
          if(wsRS instanceof WSViewObjectImpl)
            ((WSViewObjectImpl)wsRS).doWorkPart2();
          else if(wsRS instanceof WSRowSetImpl)
            ((WSRowSetImpl)wsRS).doWorkPart2();
        }
      }
    }
    catch(Exception ex)
    {
      processWSException(ex);
    }
  }
    
  /**
   * Appends this rowset's iterators to arr in list order and returns the same list.
   */
  ArrayList collectRowSetIterators(ArrayList arr)
  {
    for(int j = 0; j < mRowSetIterators.size(); j++)
    {
      WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
      arr.add(wsRSI);
    }
    return arr;
  }

  /**
   * Allowed only once the real RowSet is bound and batch comm mode has bit 0x40; otherwise
   * invalidOperation is called, with false as the fallback result.
   */
  public boolean setMasterRowSetIterator(RowSetIterator masterRSI)
  {
    if(mRS != null && (getBatchCommMode() & 0x40) != 0)
      return mRS.setMasterRowSetIterator(masterRSI);
    
    invalidOperation("setMasterRowSetIterator");
    return false;
  }

  /**
   * Returns the parent proxy, not the real view object.
   */
  public ViewObject getViewObject()
  {
    return mParent;
  }
  
  /**
   * The local list always mirrors the values, and a null array just empties it. Off the client the
   * real RowSet is updated now; on the client doInit replays the list.
   */
  public void setWhereClauseParams(Object[] values)
  {
    mWhereClauseParams.clear();
    if(values != null)
    {
      for(int j = 0; j < values.length; j++)
        mWhereClauseParams.add(values[j]);
    }
    if(!isClient())
    {
      RowSet rs = getRowSetImpl();
      rs.setWhereClauseParams(values);
    }
    else
      setChangeFlag(CHANGE_RS_WHERE_CLAUSE_PARAMS, true);
  }

  /**
   * Setting index 3 on a two-entry list first sizes it to index + 1 = 4 entries through
   * JboEnvUtil.setSizeInArrayList, before set stores the value.
   */
  public void setWhereClauseParam(int index, Object value)
  {
    if(index >= mWhereClauseParams.size())
      JboEnvUtil.setSizeInArrayList(mWhereClauseParams, index + 1);
    mWhereClauseParams.set(index, value);
    if(!isClient())
    {
      RowSet rs = getRowSetImpl();
      rs.setWhereClauseParam(index, value);
    }
    else
      setChangeFlag(CHANGE_RS_WHERE_CLAUSE_PARAMS, true);
  }
  
  /**
   * Variables live in the parent's variable manager. The owner is the parent proxy when no impl is
   * bound, else the parent's impl. An existing variable with a different owner is ignored and a
   * new one is added. One with this owner must have kind null or "where" (null becomes "where")
   * before its indices and default value are replaced.
   */
  public void defineNamedWhereClauseParam(String name, Object defaultValue,
                                          int[] indices)
  {
    // Find the variable in the VO's variable manager
    VariableValueManager varMgr = mParent.ensureVariableManager();
    Variable var = varMgr.lookupVariable(name);
    VariableManagerOwnerBase owner = (getImplObject() == null) ? 
      mParent : 
      (VariableManagerOwnerBase)(mParent.getImplObject());

    if (var != null)
    {
      VariableManager varImmMgr = var.getVariableManager();
      if (varImmMgr.getVarMgrOwnerBase() != owner)
      {
        var = null;
      }
      else
      {
        String varKind = var.getVariableKind();
        if (varKind != null && !varKind.equals("where"))
        {
          throw new InvalidParamException(CSMessageBundle.class, "25064",
                                          new Object[]{getName(), name, varKind});
        }
        if (varKind == null)
        {
          var.setVariableKind("where");
        }
        var.setExtendedData(indices);
        var.setDefaultValue(defaultValue);
      }
    }
    if (var == null)
    {
      var = varMgr.addVariable(name);
      var.setVariableKind("where");
      var.setExtendedData(indices);
      var.setDefaultValue(defaultValue);
    }
  }

  /**
   * Checks run in order: the parent must have a variable manager, the variable's owner must match
   * as in defineNamedWhereClauseParam, and its kind must be "where". Only then is it removed from
   * its own manager.
   */
  public void removeNamedWhereClauseParam(String name)
  {
    VariableValueManager varMgr = mParent.getVariableManager();
    if (varMgr == null)
    {
      throw new NoDefException(132, name, getName());
    }
    Variable var = varMgr.findVariable(name);
    VariableManager varImmMgr = var.getVariableManager();
    VariableManagerOwnerBase varOwner = varImmMgr.getVarMgrOwnerBase();
    VariableManagerOwnerBase owner = (getImplObject() == null) ? 
      mParent : 
      (VariableManagerOwnerBase)(mParent.getImplObject());
    if (varOwner != owner)
    {
      throw new InvalidOperException(CSMessageBundle.class, 
                                     "25065", 
                                     new Object[]{name, mParent.getName(), 
                                                   varOwner.getClass().getName()});
    }
    if (!"where".equals(var.getVariableKind()))
    {
      throw new InvalidParamException(CSMessageBundle.class, "25064",
                                      new Object[]{getName(), name, 
                                                   var.getVariableKind()});
    }
    
    // Now remove it
    varImmMgr.removeVariable(name);
  }

  /**
   * Calls ensureVariableManager on this rowset, not on the parent. Any kind other than "where",
   * null included, throws InvalidParamException 25064.
   */
  public Object getNamedWhereClauseParam(String name)
  {
    VariableValueManager varMgr = ensureVariableManager();
    Variable var = varMgr.findVariable(name);
    String varKind = var.getVariableKind();
    if (varKind != null && varKind.equals("where"))
    {
      return varMgr.getVariableValue(var);
    }
    throw new InvalidParamException(CSMessageBundle.class, "25064",
                                    new Object[]{getName(), name, varKind});
  }

  public void setNamedWhereClauseParam(String name, Object value)
  {
    VariableValueManager varMgr = ensureVariableManager();
    Variable var = varMgr.findVariable(name);
    String varKind = var.getVariableKind();
    if (varKind != null && varKind.equals("where"))
    {
      varMgr.setVariableValue(var,value);
    }
    else
    {
      throw new InvalidParamException(CSMessageBundle.class, "25064",
                                      new Object[] { getName(), name, varKind });
    }
  }

  public void skipNamedWhereClauseParam(String name)
  {
    // do nothing
  }

  /**
   * Returns a new array, so changing it does not affect the stored params.
   */
  public Object[] getWhereClauseParams()
  {
    return mWhereClauseParams.toArray();
  }

  boolean willRefresh()
  {
    return mExecuteQuery;
  }
  
  /**
   * True only when a query is queued and it is a data-model refresh.
   */
  boolean willRefreshDataModel()
  {
    return mExecuteQuery && mRefreshDataModel;
  }
  
  public void executeQuery()
  {
    executeQuery2(true, true);
  }
  
  /**
   * Off the client, the query runs at once and the execute and force flags are cleared, but
   * mExecuteQueryResetCurr stays set until afterSend. On the client nothing runs. Instead, each
   * detail rowset of each bound iterator whose proxy already has a data-model refresh pending is
   * marked the same way, recursively.
   */
  public void executeQuery2(boolean resetCurrency, boolean force)
  {
    markForExecuteQuery(resetCurrency, force);
    
    WSApplicationModuleImpl wsAM = 
      (WSApplicationModuleImpl)getApplicationModule();
    
    if(!isClient())
    {
      RowSet rs = getRowSetImpl();
      if(mExecuteQueryForce)
        rs.executeQuery();
      else
        ((WSRowSetMarshaller)rs).refreshCollection(null, 
                                                   mExecuteQueryResetCurr, 
                                                   true);
      mExecuteQuery = false;
      mExecuteQueryForce = false;
    }
    else
    {
      for(int j = 0; j < mRowSetIterators.size(); j++)
      {
        WSRowSetIteratorImpl wsRSI = 
          (WSRowSetIteratorImpl)mRowSetIterators.get(j);
        RowSetIterator rsi = wsRSI.getRowSetIterator();
        if(rsi == null)
          continue;
        RowSet[] dtlRSs = rsi.getDetailRowSets();
        if(dtlRSs != null)
        {
          for(int k = 0; k < dtlRSs.length; k++)
          {
            WSObject wsObj = wsAM.getWSObjectFromImpl((Object)dtlRSs[k]);
            if(wsObj instanceof RowSet)
            {
              if(((WSRowSet)wsObj).isRefreshDataModel())
              {
                ((WSRowSet)wsObj).executeQuery2(resetCurrency, force);
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * The flags only ever turn on, so executeQuery2(true, true) followed by executeQuery2(false,
   * false) before the call still resets currency and forces. The method also tells the application
   * module that a sync is needed, and makes sure the default iterator exists so it takes part in
   * the call.
   */
  public void markForExecuteQuery(boolean resetCurrency, boolean force)
  {
    WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();

    mExecuteQuery = true;
    wsAM.setIsSyncNeeded(true);
    
    if(resetCurrency)
      mExecuteQueryResetCurr = true;
    if(force)
      mExecuteQueryForce = true;
    
    getDefaultRowSetIterator();
  }
  
  public boolean cancelQuery()
  {
    return false;
  }

  /**
   * Returns true if executeQuery() has been called on this RowSet and the
   * query has not yet been executed. */
  public boolean isExecuteQuery() 
  {
    return mExecuteQuery;
  }
  
  public boolean isRefreshDataModel()
  {
    return mRefreshDataModel;
  }
  
  /**
   * Sets the data-model flag before executing, so the queued execute also reloads details per
   * master row.
   */
  public void refreshDataModel()
  {
    mRefreshDataModel = true;
    executeQuery();
  }
  
  public void refreshDataModel2(boolean resetCurrency, boolean force)
  {
    mRefreshDataModel = true;
    executeQuery2(resetCurrency, force);
  }

  /**
   * False until a real RowSet is bound.
   */
  public boolean isExecuted()
  {
    if(mRS != null)
      return mRS.isExecuted();

    return false;
  }
  
  /**
   * Each call adds a new iterator even if the name is already used; only the two find methods
   * reuse a match. The three creation paths pass 0, 1 and 2 to the iterator constructor.
   */
  public RowSetIterator createRowSetIterator(String name)
  {
    RowSetIterator rsi = new WSRowSetIteratorImpl(name, 0, false, this);
    mRowSetIterators.add(rsi);
    return rsi;
  }

  public RowSetIterator[] getRowSetIterators()
  {
    RowSetIterator[] rsis = new RowSetIterator[mRowSetIterators.size()];
    mRowSetIterators.toArray(rsis);
    return rsis;
  }

  /**
   * Never returns null: an unknown name yields a new iterator added to the list.
   */
  public RowSetIterator findRowSetIterator(String name)
  {
    WSRowSetIteratorImpl wsRSI = findWSRowSetIterator(name);
    if(wsRSI == null)
    {
      wsRSI = new WSRowSetIteratorImpl(name, 1, false, this);
      mRowSetIterators.add(wsRSI);
    }
    return wsRSI;
  }
  
  public RowSetIterator findOrCreateRowSetIterator(String name)
  {
    WSRowSetIteratorImpl wsRSI = findWSRowSetIterator(name);
    if(wsRSI == null)
    {
      wsRSI = new WSRowSetIteratorImpl(name, 2, false, this);
      mRowSetIterators.add(wsRSI);
    }
    return wsRSI;
  }
  
  /**
   * The first match wins, and a null name matches an iterator whose name is null.
   */
  public WSRowSetIteratorImpl findWSRowSetIterator(String name)
  {
    for(int j = 0; j < mRowSetIterators.size(); j++)
    {
      WSRowSetIteratorImpl rsi = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
      if(rsi.getName() == null && name == null)
        return rsi;
      if(rsi.getName() != null && rsi.getName().equals(name))
        return rsi;
    }
    return null;
  }

  public boolean removeMasterRowSetIterator(RowSetIterator masterRSI)
  {
    if(mRS != null && (getBatchCommMode() & 0x40) != 0)
      return mRS.removeMasterRowSetIterator(masterRSI);
    
    invalidOperation("removeMasterRowSetIterator");
    return false;
  }

  /**
   * Unlike setMasterRowSetIterator, this needs only a bound RowSet and no batch comm mode bit.
   */
  public RowSetIterator[] getMasterRowSetIterators()
  {
    if(mRS != null)
      return mRS.getMasterRowSetIterators();
    
    invalidOperation("getMasterRowSetIterators");
    return null;
  }

  public ApplicationModule getApplicationModule()
  {
    return mParent.getApplicationModule();
  }

  public void requestEstimatedRowCount()
  {
    mRequestEstimatedRowCount = true;
  }
  
  public long getEstimatedRowCount()
  {
    if(mRS != null)
      return mRS.getEstimatedRowCount();

    invalidOperation("getEstimatedRowCount");
    return -1;
  }

  /**
   * Unlike getEstimatedRowCount, returns -1 without calling invalidOperation when no RowSet is
   * bound.
   */
  public long getDeferredEstimatedRowCount()
  {
    if(mRS != null)
      return mRS.getDeferredEstimatedRowCount();

    return -1;
  }

  public boolean isForwardOnly()
  {
    return mIsForwardOnly;
  }
  
  public void setForwardOnly(boolean isForwardOnly)
  {
    mIsForwardOnly = isForwardOnly;
    // Like the other setters, this applies at once off the client and is deferred through a change
    // flag on the client.
    if(!isClient())
    {
      RowSet rs = getRowSetImpl();
      rs.setForwardOnly(isForwardOnly);
    }
    else
      setChangeFlag(CHANGE_RS_IS_FORWARD_ONLY, true);
  }
  
  public byte getAccessMode()
  {
    return mAccessMode;
  }
  
  public void setAccessMode(byte mode)
  {
    mAccessMode = mode;
    if(!isClient())
    {
      RowSet rs = getRowSetImpl();
      rs.setAccessMode(mode);
    }
    else
      setChangeFlag(CHANGE_RS_ACCESS_MODE, true);
  }
  
  public void setAssociationConsistent(boolean isAssociationConsistent)
  {
    mIsAssociationConsistent = isAssociationConsistent;
    if(!isClient())
    {
      RowSet rs = getRowSetImpl();
      rs.setAssociationConsistent(isAssociationConsistent);
    }
    else
      setChangeFlag(CHANGE_RS_IS_ASSOCIATION_CONSISTENT, true);
  }

  public boolean isAssociationConsistent()
  {
    return mIsAssociationConsistent;
  }
  
  /**
   * A rowset never sent (status 0) is dropped from its parent now. Any status then becomes 100, so
   * later phases skip it, doInit closes the real non-default rowset, and afterSend removes the
   * proxy.
   */
  public void closeRowSet()
  {
    if(mObjStat == 0)
    {
      mParent.removeRowSet(this);
    }
    mObjStat = 100;
  }

  /**
   * Always returns false for this rowset.
   */
  public boolean isFetchComplete()
  {
    return false;
  }

  /**
   * Always returns false for this rowset.
   */
  public boolean isMaxFetchSizeExceeded()
  {
    return false;
  }

  public Object getProperty(String hintName)
  {
    return getProperty(hintName, null);
  }
  
  public Object getProperty(String hintName, LocaleContext locale)
  {
    // Property access needs a bound RowSet and batch comm mode bit 4; the XML methods below need
    // bit 0x20 instead.
    if(mRS != null && (getBatchCommMode() & 4) != 0)
      return mRS.getProperty(hintName, locale);
    
    invalidOperation("getProperty");
    return null;
  }

  public Object refreshProperty(String hintName)
  {
    if(mRS != null && (getBatchCommMode() & 4) != 0)
      return mRS.refreshProperty(hintName);
    
    invalidOperation("refreshProperty");
    return null;
  }

  public Hashtable getProperties()
  {
    if(mRS != null && (getBatchCommMode() & 4) != 0)
      return mRS.getProperties();
    
    invalidOperation("getProperties");
    return null;
  }
  
  public Node writeXML(int depthCount,
                       long options)
  {
    return writeXML(depthCount, options, null);
  }
  
  public Node writeXML(int depthCount,
                       long options,
                       XSLStylesheet xslt)
  {
    if(mRS != null &&  (getBatchCommMode() & 0x20) != 0)
      return mRS.writeXML(depthCount, options, xslt);
    
    invalidOperation("writeXML");
    return null;
  }

  public void readXML(Element elem, 
                      int depthCount)
  {
    readXML(elem, depthCount, null);
  }
  
  public void readXML(Element elem, 
                      int depthCount,
                      XSLStylesheet xslt)
  {
    if(mRS != null &&  (getBatchCommMode() & 0x20) != 0)
      mRS.readXML(elem, depthCount, xslt);
    else
      invalidOperation("readXML");
  }
  
  public Node writeXML(long options,
                       HashMap voAttrMap)
  {
    return writeXML(options, voAttrMap, null);
  }
  
  public Node writeXML(long options,
                       HashMap voAttrMap,
                       XSLStylesheet xslt)
  {
    if(mRS != null && (getBatchCommMode() & 0x20) != 0)
      return mRS.writeXML(options, voAttrMap, xslt);

    invalidOperation("writeXML");
    return null;
  }
  @Override
  public RowSet getRowSet()
  {
    // The default rowset answers with the parent's rowset; any other rowset returns itself.
    return mIsDefault ? mParent.getRowSet() : this;
  }

  @Override
  public RowSet[] getDetailRowSets()
  {
    // This and the range and iteration calls below go to the default iterator, which is created if
    // needed.
    return getDefaultRowSetIterator().getDetailRowSets();
  }

  @Override
  public RowSet createDetailRowSet(String rsName, String linkDefName)
  {
    return getDefaultRowSetIterator().createDetailRowSet(rsName, linkDefName);
  }

  @Override
  public void closeRowSetIterator()
  {
    // silently ignore
  }
  @Override
  public Object getSyncLock()
  {
    return mParent.getSyncLock();
  }
  @Override
  public int setRangeSize(int size)
  {
    return getDefaultRowSetIterator().setRangeSize(size);
  }
  @Override
  public int getRangeSize()
  {
    return getDefaultRowSetIterator().getRangeSize();
  }

  @Override
  public int getRangeStart()
  {
    return getDefaultRowSetIterator().getRangeStart();
  }

  @Override
  public int setRangeStart(int start)
  {
    return getDefaultRowSetIterator().setRangeStart(start);
  }

  @Override
  public int scrollRange(int amount)
  {
    return getDefaultRowSetIterator().scrollRange(amount);
  }

  @Override
  public int scrollRangeTo(Row row, int index)
  {
    return getDefaultRowSetIterator().scrollRangeTo(row, index);
  }

  @Override
  public void setRowValidation(boolean flag)
  {
    getDefaultRowSetIterator().setRowValidation(flag);
  }

  @Override
  public boolean isRowValidation()
  {
    return getDefaultRowSetIterator().isRowValidation();
  }

  @Override
  public int getIterMode()
  {
    return getDefaultRowSetIterator().getIterMode();
  }

  @Override
  public void setIterMode(int mode)
  {
    getDefaultRowSetIterator().setIterMode(mode);
  }
  
  /**
   * Restores the transient parent link after loading and lets every iterator re-link to this
   * rowset.
   */
  void resolveAfterLoad(WSViewObjectImpl parent)
  {
    mParent = parent;
    for(int j = 0; j < mRowSetIterators.size(); j++)
    {
      WSRowSetIteratorImpl rsi = (WSRowSetIteratorImpl)mRowSetIterators.get(j);
      rsi.resolveAfterLoad(this);
    }
  }
 
  /**
   * Collects the rows along the accessor traversal definition, if one is
   * set, and adds them to the response.
   */
  void processAccessorAttributes()
  {
    if(hasAccessorTraversalDef())
    {
      WSApplicationModuleImpl wsAM = (WSApplicationModuleImpl)getApplicationModule();
      // The default iterator's filter values and state are synced before collecting rows.
      WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)getDefaultRowSetIterator();
      try
      {
        // The refresh flag is cleared in finally, so a failing collection does not leave it set.
        wsAM.setDataModelRefresh(true);
        wsRSI.setRowFilterValues();
        wsRSI.syncIteratorState();
        
        DataCollector dc = wsAM.getObjectMarshaller().
          findOrCreateDataCollector(getRowSetImpl());
        int accTravLimit = mAccTravDef.getAccTravLimit();
        // A limit of Integer.MIN_VALUE is passed to the collector as -1; mExecuteQueryForce is
        // passed through as is.
        if(accTravLimit == Integer.MIN_VALUE)
          accTravLimit = -1;
        Object resp = dc.collectDataRows(mAccTravDef, accTravLimit, mExecuteQueryForce);
        wsAM.addResponse((Serializable)resp);
      }
      finally
      {
        wsAM.setDataModelRefresh(false);
      }
    }
  }
  
  /**
   * Process a list of attribute names and add the result to the response
   * for each RowSet valued attribute.
   * 
   * @param wsAM WSApplicationModuleImpl to add the response to.
   * @param rs RowSet to access the attributes from.
   * @param attrTokenizer StringTokenizer of attribute names.
   */
  static void addAttribute(WSApplicationModuleImpl wsAM, RowSet rs, StringTokenizer attrTokenizer)
  {
    // Names with no attribute def are skipped. For kind 6 or 2 all rows in range are walked, and
    // for kind 6 each row's value, a RowSet, is marshalled into a response.
    while(attrTokenizer.hasMoreTokens())
    {
      String attrName = attrTokenizer.nextToken();
      AttributeDef attrDef = rs.getViewObject().findAttributeDef(attrName);
      if(attrDef == null)
        continue;
      byte attrKind = attrDef.getAttributeKind();
      if(attrKind == 6 || attrKind == 2)
      {
        Row[] rows = rs.getAllRowsInRange();
        for(int i=0;i < rows.length; i++)
        {
          if(attrKind == 6)
          {
            RowSet rsi = (RowSet)rows[i].getAttribute(attrName);
            wsAM.addResponse((ResponseValues)wsAM.marshal((Object)rsi));
          
            // extend the recursive search if more attribute names
            // were supplied for sub-attributes
            rsi.getAllRowsInRange();

            // The recursion shares attrTokenizer, so it consumes the following names as
            // sub-attributes of the nested rowset.
            addAttribute(wsAM, rsi, attrTokenizer);
          }
        }
      }
    }
  }
  
  void processDataModelMasterRows(Row[] rows)
  {
    // Rows are added to the default iterator's data-model master rows only when detail rowsets
    // exist.
    if(mDetailRowSets != null)
    {
      ((WSRowSetIteratorImpl)getDefaultRowSetIterator()).addDataModelMasterRows(rows);
    }
  }
  
  public void rangeRefreshed(RangeRefreshEvent event)
  {
    // Range refresh and scroll events both pass on the rows now in range; the row-level events
    // below are ignored.
    processDataModelMasterRows(event.getAllRowsInRange());
  }
  
  /**
   * Notified when a range of Rows is scrolled
   */
  public void rangeScrolled(ScrollEvent event)
  {
    processDataModelMasterRows(event.getAllRowsInRange());
  }

  /**
   * Notification when a Row is inserted.
   * @param event - an event containing an instance of the Row that was inserted
   */
  public void rowInserted(InsertEvent event)
  {
    // nop
  }

  /**
   * Notification when a Row is deleted
   * @param event - an event containing an instance of the Row that was deleted
   */
  public void rowDeleted(DeleteEvent event)
  {
    // nop
  }

  /**
   * Notification when a Row is updated
   * @param event - an event containing an instance of the modified Row
   */
  public void rowUpdated(UpdateEvent event)
  {
    // nop
  }

  /**
   * Notification when the Iterator is navigated to a different Row
   */
  public void navigated(NavigationEvent event)
  {
    // nop
  }
  
  public RowSet deepCopy(HashMap voAttrMap, long options)
  {
    // Returns null when no real RowSet is bound.
    if(mRS != null)
      return mRS.deepCopy(voAttrMap, options);
    
    return null;
  }  
}
