package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.Exportable;
import oracle.jbo.LocaleContext;
import oracle.jbo.NoObjException;
import oracle.jbo.Row;
import oracle.jbo.RowMatch;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.SortCriteria;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AccTravDef;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.ListBindingDef;
import oracle.jbo.common.ViewCriteriaMarshaller;
import oracle.svcmsg.RequestParams;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WSViewObjectImpl extends WSRowSetIteratorBase
  implements Exportable, Serializable, WSRowSet, ViewObject {
    
    /**
   *  0: name (defined in super class)
   *  1: defFullName
   */

  // 0 - 10
  private String mDefFullName;
  /**
   * Every row set of this view object, the default one included; each phase method walks this list
   * in insertion order.
   */
  private ArrayList mRowSets;
  private String mEOName;
  private String mVOSelectClause;
  private String mVOFromClause;
  private String mVOWhereClause;
  private String mVOOrderByClause;
  private String mVOSQLStatement;
  private String mWhereClause;
  private String mOrderByClause;
  /**
   * Names passed to addDynamicAttribute*, kept until afterSend clears them.
   */
  private ArrayList mDynAttrs;
  
  // 11 - 20
  private int     mMaxFetchSize;
  private String  mQueryOptimizerHint;
  private int     mQueryMode;
  private int     mQueryTimeOut;
  /**
   * Serializable form of the view criteria, built in beforeSend from the transient mViewCriteria
   * and turned back into a ViewCriteria in doInit, which then nulls it.
   */
  private RequestParams mSvcMsgViewCriteria;
  private RowMatch mRowMatch;
  private String mSortBy;
  private String mVOImplClassName;
  private SortCriteria[] mDBSortCriteria;

  /**
   * Bit indices for setChangeFlag/getChangeFlag; doInit replays the setting of each flag that is
   * set, and afterSend clears them all.
   */
  private static final int CHANGE_VO_WHERE_CLAUSE       = 0;
  private static final int CHANGE_VO_ORDER_BY_CLAUSE    = 1;
  private static final int CHANGE_VO_MAX_FETCH_SIZE     = 2;
  private static final int CHANGE_VO_QUERY_OPTIMIZER_HINT = 3;
  private static final int CHANGE_VO_VIEW_CRITERIA      = 4;
  private static final int CHANGE_VO_QUERY_MODE         = 5;
  private static final int CHANGE_VO_ROW_MATCH          = 6;
  private static final int CHANGE_VO_SORT_BY            = 7;
  private static final int CHANGE_VO_QUERY_TIMEOUT      = 8;
  private static final int CHANGE_VO_END                = 9;
  /**
   * getNumChangeFlags computes its count from this constant rather than CHANGE_VO_END, so a flag
   * added after index 10 must also change that method.
   */
  private static final int CHANGE_VO_DB_SORT_CRITERIA   = 10;


  /**
   * These four fields are not serialized: resolveAfterLoad restores mParent, getViewObjectImpl or
   * setViewObjectImpl supplies mVO, and getDefaultRowSet recreates the default row set on demand.
   */
  private transient ViewObject mVO;
  private transient WSApplicationModuleImpl mParent;
  private transient WSRowSetImpl mDefaultRowSet;
  private transient ViewCriteria mViewCriteria;
  
  /**
   * Shared by all three constructors so they start from the same state; fetch size and timeout
   * start at -1, and query mode starts at 0x04, which setQueryMode compares against before raising
   * its flag.
   */
  private void initFields() {
    mRowSets = new ArrayList(4);     
    mDynAttrs = new ArrayList(4);
    mMaxFetchSize = -1;
    mQueryMode = 0x04;
    mQueryTimeOut = -1;
    mSvcMsgViewCriteria = null;

    mVO = null;
    mParent = null;
    mDefaultRowSet = null;
    mViewCriteria = null;
  }

  /**
   * Wraps a view object that already exists under voName: status 3 on a client lets
   * getViewObjectImpl look it up lazily, status 1 otherwise. The id comes from the parent before
   * afterCreate, and the default row set is created last, once the object is registered.
   */
  WSViewObjectImpl(String voName, WSApplicationModuleImpl parent) 
  {
      // Create a VO instance from definition-based VO
      super(voName);
      initFields();
      mParent = parent;
      mId = parent.registerObject(this);
      mObjStat = (isClient() ? 3 : 1);
      afterCreate();

      // create the default rowset
      getDefaultRowSet();
  }
  
  /**
   * Status 0 makes doInit create the server view object; isDef decides whether the string is used
   * as a definition name or as a SQL statement.
   */
  WSViewObjectImpl(String voName, String defNameOrSQLStmt, boolean isDef, 
                   WSApplicationModuleImpl parent)
  {
      // def
      super(voName);     
      initFields();
      mObjStat = 0;
      if (isDef) {
        mDefFullName = defNameOrSQLStmt;
      } else {
        mVOSQLStatement = defNameOrSQLStmt;
      }
      mParent = parent;
      mId = parent.registerObject(this);
      afterCreate();

      // create the default rowset
      getDefaultRowSet();
    }

  /**
   * Status 0 with mEOName set (and mDefFullName left null) makes doInit build the view object with
   * createViewObjectFromQueryClauses from these clauses.
   */
  WSViewObjectImpl(String voName, String eoName, String selectClause, String fromClause,
                   String whereClause, String orderByClause, WSApplicationModuleImpl parent)
  {
    // query clauses
    super(voName);
    initFields();
    mEOName = eoName;
    mVOSelectClause = selectClause;
    mVOFromClause = fromClause;
    mVOWhereClause = whereClause;
    mVOOrderByClause = orderByClause;
    mParent = parent;
    mObjStat = 0;     
    mId = parent.registerObject(this);
    afterCreate();

    // create the default rowset
     getDefaultRowSet();
  }

  /**
   * Covers flag indices 0 through 10, so the count is 11.
   */
  int getNumChangeFlags() {
    return CHANGE_VO_DB_SORT_CRITERIA + 1;
  }


  public boolean isOnLine() {
    return mParent.isOnLine();
  }
  
  public WSObject getParent() {
    return mParent;
  }
  
  RowSetIterator getRowSetIterator() {
    return getViewObjectImpl();
  }
  
  /**
   * Looks the view object up by name only when none is cached and status is 3, on a client whose
   * parent has an application module. A hit moves status to 4; a miss moves it to 1, so later
   * calls stop searching and return null.
   */
  ViewObject getViewObjectImpl() {
    ApplicationModule am;
    if (mVO == null && mObjStat == 3) {
      if (mParent != null &&  isClient() &&
          (am = mParent.getApplicationModuleImpl()) != null) {
        mVO = am.findViewObject(mName);
        if (mVO != null) {
          mObjStat = 4;
        }
        else {
          mObjStat = 1;
        }
      }
    }
    return mVO;
  }
  
  /**
   * Listeners are registered before the parent maps the implementation object back to this
   * wrapper.
   */
  void setViewObjectImpl(ViewObject vo) {
    mVO = vo;
    registerWSListeners();
    mParent.registerImplToWSObject(mVO, this);
  }

  public Object getImplObject() {
    return getViewObjectImpl();
  }

  void setVOImplClassName(String voImplClassName) {
    mVOImplClassName = voImplClassName;
  }

  String getVOImplClassName() {
    return mVOImplClassName;
  }

  public void setImplObject(Object vo) {
    setViewObjectImpl((ViewObject)vo);
  }

  int getBatchCommMode() {
    return ((WSApplicationModuleImpl)getApplicationModule()).getBatchCommMode();
  }

  /**
   * When no implementation object exists, status -1 makes doInit and the later phases return at
   * once, and this object is dropped from its parent.
   */
  public void markForError(Exception ex, boolean hasImplObject) {
    if (!hasImplObject) {
      mObjStat = -1;
      mParent.removeChild(this);
      mParent = null;
    }
  }

  int registerObject(Object obj) {
    return mParent.registerObject(obj);
  }
  
  /**
   * Created on first use and appended to mRowSets; after removeRowSet clears it, the next call
   * creates a fresh one.
   */
  RowSet getDefaultRowSet(){
    if (mDefaultRowSet == null) {
      mDefaultRowSet = new WSRowSetImpl(this.getName(), false, true, this);
      mRowSets.add(mDefaultRowSet);
    }
    return mDefaultRowSet;
  }

   /**
    * Clearing mDefaultRowSet here makes the next getDefaultRowSet call create a replacement
    * instead of returning a removed row set.
    */
   void removeRowSet(RowSet rs) {
    if (mRowSets.contains(rs)) {
      mRowSets.remove(rs);
    }
    if (mDefaultRowSet == rs)
      mDefaultRowSet = null;
  }
  
  /**
   * Runs before a request is sent. It first forces the lazy lookup so a marshalling view object
   * can report a nonzero activation mode to the row sets; then statuses 3 and 4 fall back to 1,
   * the view criteria is converted to message form when flagged (mViewCriteria itself is not
   * serialized), and each row set adds its own requests.
   */
  void beforeSend(List reqs) {
    // Make sure we sync the variables before sending the updating the where clause to the server 
    WSRowSetImpl wsRS;
    getViewObjectImpl();
    if ((mVO instanceof WSViewObjectMarshaller)) {
      int activationMode = ((WSViewObjectMarshaller)mVO).getActivationMode();

      if (activationMode != 0)
        afterActivation(activationMode);
    }
    
    if (mObjStat == 3 || mObjStat == 4) { 
      mObjStat = 1;
      
    }
    if (getChangeFlag(CHANGE_VO_VIEW_CRITERIA)) {
      mSvcMsgViewCriteria = ViewCriteriaMarshaller.toSvcMsg(-1, mViewCriteria);
    }
    getVariableOpers();
    for (int j=0; j<mRowSets.size(); j++) {
      wsRS = (WSRowSetImpl)mRowSets.get(j);
      wsRS.beforeSend(reqs);
    }
  }
  
 /**
  * Status 100, set by remove(), detaches this object and returns without clearing flags or row
  * sets. Otherwise status becomes 5, dynamic attribute names and change flags are cleared, and a
  * cached view object is looked up again by name before each row set finishes.
  */
 void afterSend() {
    resetVariableOpers();
    if (mObjStat == 100) {
      mParent.removeChild(this);
      return;
    }
    mObjStat = 5;
    mDynAttrs.clear();
    clearChangeFlags();
    WSRowSetImpl wsRS;
    ApplicationModule am = mParent.getApplicationModuleImpl();
    if (mVO != null) {
      mVO = am.findViewObject(getName());
    }
    for (int j=0; j<mRowSets.size(); j++) {
      wsRS = (WSRowSetImpl)mRowSets.get(j);
      wsRS.afterSend();
    }
  }

  void afterActivation(int activationMode) {
    WSRowSetImpl wsRS;
    for (int j=0; j<mRowSets.size(); j++) {
      wsRS = (WSRowSetImpl)mRowSets.get(j);
      wsRS.afterActivation(activationMode);
    }
  }

   /**
    * Nothing happens for status -1. Status 0 creates the server view object; any other status
    * requires it to already exist.
    */
   void doInit() {
    if (mObjStat == -1) return;
    try
    {
      ApplicationModule am = mParent.getApplicationModuleImpl();
      ViewObject vo;
    
      // A definition name takes precedence, then an entity name with query clauses; otherwise the
      // SQL statement with the optional implementation class name is used.
      if (mObjStat == 0) { // Vo doesn't exist on the server yet
        if (mDefFullName != null) {
          vo = am.createViewObject(getName(), mDefFullName);
        } else if (mEOName != null) {
          vo = am.createViewObjectFromQueryClauses(getName(), mEOName, mVOSelectClause,
                mVOFromClause, mVOWhereClause, mVOOrderByClause);
        } else
        {
          vo = am.createViewObjectFromQueryStmt(getName(), mVOSQLStatement, mVOImplClassName);
        }
      } else {
        // A missing view object raises NoObjException; status 100 removes the found view object
        // and returns before any setting is applied or row set initialized.
        vo = am.findViewObject(getName());
        if (vo == null) {
          throw new NoObjException(111, getName());
        }
        else if (mObjStat == 100) {
        vo.remove();
        return;
        }
      }
      // Attached before the flagged settings are applied, so listeners and the parent's mapping
      // exist first.
      setViewObjectImpl(vo);

      // Cast assumes the view object is a WSRowSetMarshaller whenever applyVariableOpers returns
      // true.
      if (applyVariableOpers())
        ((WSRowSetMarshaller)vo).refreshWhereClauseParams();
      
      // The flagged settings follow in a fixed order: where clause, view criteria, order by, fetch
      // size, hint, query mode, timeout, row match, sort by, DB sort criteria.
      if (getChangeFlag(CHANGE_VO_WHERE_CLAUSE)) {
        vo.setWhereClause(mWhereClause);
      }
      
      // The criteria is rebuilt against the server view object and kept in mViewCriteria so
      // getViewCriteria reflects it; the message form is dropped once applied.
      if (getChangeFlag(CHANGE_VO_VIEW_CRITERIA)) {
        mViewCriteria = ViewCriteriaMarshaller.fromSvcMsg(vo, mSvcMsgViewCriteria);
        vo.applyViewCriteria(mViewCriteria);
        mSvcMsgViewCriteria = null;
      }
      
      if (getChangeFlag(CHANGE_VO_ORDER_BY_CLAUSE)) {
        vo.setOrderByClause(mOrderByClause);
      }
      
      if (getChangeFlag(CHANGE_VO_MAX_FETCH_SIZE)) {
        vo.setMaxFetchSize(mMaxFetchSize);
      }
      if (getChangeFlag(CHANGE_VO_QUERY_OPTIMIZER_HINT)) {
        vo.setQueryOptimizerHint(mQueryOptimizerHint);
      }
      if (getChangeFlag(CHANGE_VO_QUERY_MODE)) {
        vo.setQueryMode(mQueryMode);
      }
      if (getChangeFlag(CHANGE_VO_QUERY_TIMEOUT)) {
        vo.setQueryTimeOut(mQueryTimeOut);
      }
      if (getChangeFlag(CHANGE_VO_ROW_MATCH)) {
        vo.setRowMatch(mRowMatch);
      }
      if (getChangeFlag(CHANGE_VO_SORT_BY)) {
        vo.setSortBy(mSortBy);
      }
      if (getChangeFlag(CHANGE_VO_DB_SORT_CRITERIA)) {
        vo.setDBSortCriteria(mDBSortCriteria);
      }
      
      // Re-derives mDefaultRowSet from the list; if several row sets report isDefault, the last
      // one in the list wins.
      WSRowSetImpl rs;
      for (int j=0; j<mRowSets.size(); j++) {
        rs = (WSRowSetImpl)mRowSets.get(j);
        if (rs.isDefault()) {
          mDefaultRowSet = rs;
        }
      }

      // Row sets are initialized only after the view object is attached and configured.
      WSRowSetImpl wsRS;
      for (int j=0; j<mRowSets.size(); j++) {
        wsRS = (WSRowSetImpl)mRowSets.get(j);
        wsRS.doInit();
      }

    } catch (Exception ex)
    {
      // An exception from any step above ends doInit there, so later settings and row sets are
      // skipped for this pass.
      processWSException(ex);
    }
  }

  void doInit2() {
    // Failed (-1) and removed (100) objects take no part in the remaining phases.
    if (mObjStat == -1 || mObjStat == 100) return;
    WSRowSetImpl wsRS;
    for (int j=0; j<mRowSets.size(); j++) {
      wsRS = (WSRowSetImpl)mRowSets.get(j);
      wsRS.doInit2();
    }
  }

  void doWork() {
    if (mObjStat == -1 || mObjStat == 100) return;
    // An exception from one row set stops the loop, so the row sets after it miss this phase.
    try {
      WSRowSetImpl wsRS;
      for (int j=0; j<mRowSets.size(); j++) {
        wsRS = (WSRowSetImpl)mRowSets.get(j);
        wsRS.doWork();
      }
    } catch (Exception ex)
    {
      processWSException(ex);
    }
  }

  void doWorkPart2() {
    if (mObjStat == -1 || mObjStat == 100) return;
    try {
      WSRowSetImpl wsRS;
      for (int j=0; j<mRowSets.size(); j++) {
        wsRS = (WSRowSetImpl)mRowSets.get(j);
        wsRS.doWorkPart2();
      }
    } catch (Exception ex)
    {
      processWSException(ex);
    }
  }

  void doFinish(boolean isEndOfSvcMsg){
    if (mObjStat == -1 || mObjStat == 100) return;
    try {
      WSRowSetImpl wsRS;
      for (int j=0; j<mRowSets.size(); j++) {
        wsRS = (WSRowSetImpl)mRowSets.get(j);
        wsRS.doFinish(isEndOfSvcMsg);
      }
    } catch (Exception ex)
    {
      processWSException(ex);
    }
  }

  /**
   * Appends each row set's iterators to the caller's list in row set order and returns that same
   * list.
   */
  ArrayList collectRowSetIterators(ArrayList arr) {
    WSRowSetImpl wsRS;
    for (int j=0; j<mRowSets.size(); j++) {
      wsRS = (WSRowSetImpl)mRowSets.get(j);
      wsRS.collectRowSetIterators(arr);
    }
    return arr;
  }
  
// =============================================================================
//                              RowSet and RowSet related methods
// =============================================================================
  
  public AttributeDef addDynamicAttribute(String attrName) {
    // Only the name is recorded; the returned definition carries nothing but that name.
    mDynAttrs.add(attrName);
    return (AttributeDef)(new WSAttributeDefImpl(attrName));
  }

  public AttributeDef addDynamicAttributeWithType(String attrName, String resultClass, String formula) {
    mDynAttrs.add(attrName);
    return (AttributeDef)(new WSAttributeDefImpl(attrName));
  }
  
  /**
   * Off the client the where clause is applied to the view object at once; the flag is raised in
   * both cases, so doInit sets it again.
   */
  public void setWhereClause(String cond) {
    mWhereClause = cond;
    if (!isClient()) {
      ViewObject vo = getViewObjectImpl();
      vo.setWhereClause(cond);
    }
    setChangeFlag(CHANGE_VO_WHERE_CLAUSE, true);
  }

  public String getWhereClause() {
    return mWhereClause;
  }

  public void setOrderByClause(String expr) {
    mOrderByClause = expr;
    if (!isClient()) {
      ViewObject vo = getViewObjectImpl();
      vo.setOrderByClause(expr);
    }
    setChangeFlag(CHANGE_VO_ORDER_BY_CLAUSE, true);
  }

  public String getOrderByClause() {
    return mOrderByClause;
  }
  
  /**
   * Needs an attached view object and bit 4 of the batch mode; otherwise invalidOperation runs and
   * null is returned if it returns.
   */
  public String getQuery() {
    if (mVO != null && ((getBatchCommMode() & 4) != 0))
      return mVO.getQuery();
    invalidOperation("getQuery");
    return null;
  }

  public void setRowMatch(RowMatch rowMatch) {
    mRowMatch = rowMatch;
    setChangeFlag(CHANGE_VO_ROW_MATCH, true);

  }

  public RowMatch getRowMatch() {
    return mRowMatch;
  }

  public void setSortBy(String sortBy) {
    mSortBy = sortBy;
    setChangeFlag(CHANGE_VO_SORT_BY, true);
  }

  public String getSortBy() {
    return mSortBy;
  }

  public void setDBSortCriteria(SortCriteria[] sortCriteria) {
    mDBSortCriteria = sortCriteria;
    setChangeFlag(CHANGE_VO_DB_SORT_CRITERIA, true);
  }

  public SortCriteria[] getDBSortCriteria() {
    return mDBSortCriteria;
  }

  /**
   * No flag is raised when the mode is unchanged, so setting the starting 0x04 again sends
   * nothing.
   */
  public void setQueryMode(int queryMode) {
    if (mQueryMode != queryMode) {
      mQueryMode = queryMode;
      setChangeFlag(CHANGE_VO_QUERY_MODE, true);
    }
  }

  /**
   * Adds bits and always flags; for example a mode of 0x04 with 0x01 added becomes 0x05.
   */
  public void addQueryMode(int queryMode) {
    mQueryMode |= queryMode;
    setChangeFlag(CHANGE_VO_QUERY_MODE, true);    
  }

  public int getQueryMode() {
    return mQueryMode;
  }
  
  public boolean isReadOnly() {
    if (mVO != null)
      return mVO.isReadOnly();
    invalidOperation("isReadOnly");
    return false;
  }

  /**
   * Always appends a new row set, even if one with this name already exists.
   */
  public RowSet createRowSet(String name) {
    WSRowSetImpl rs = new WSRowSetImpl(name, true, false, this);
    mRowSets.add(rs);
    return rs;
  }
  
  public RowSet[] getRowSets() {
    RowSet[] rsArr = new RowSet[mRowSets.size()];
    mRowSets.toArray(rsArr);
    return rsArr;
  }
  
  /**
   * Returns an existing row set with this name, or creates and appends one, so repeated calls with
   * the same name yield the same object.
   */
  public RowSet findRowSet(String name) {
    WSRowSetImpl wsRS = this.findWSRowSet(name);
    if (wsRS == null) {
      wsRS = new WSRowSetImpl(name, false, false, this);
      mRowSets.add(wsRS);
    }
    return wsRS;
  }
  
  /**
   * Linear scan returning the first match; a null name matches only a row set whose name is also
   * null.
   */
  public WSRowSetImpl findWSRowSet(String name) {
    WSRowSetImpl rs;
    for (int j=0; j<mRowSets.size(); j++) {
      rs = (WSRowSetImpl)mRowSets.get(j);
      if (rs.getName() == null && name == null) {
        return rs;
      }
      if (rs.getName() != null && rs.getName().equals(name)) {
        return rs;
      }
    }
    return null;
  }

  public String[] getViewLinkNames() {
    if (mVO != null && ((getBatchCommMode() & 4) != 0))
      return mVO.getViewLinkNames();

    invalidOperation("getViewLinkNames");
    return null;
  }

  public ViewCriteria createViewCriteria() {
    return new ViewCriteria(this);
  }

  /**
   * Off the client the criteria is applied at once and no flag is raised; on a client it is
   * flagged for beforeSend and doInit to carry across.
   */
  public void applyViewCriteria(ViewCriteria criteria) {
    mViewCriteria = criteria;
    // Apply "View Criteria" on the server
    if (!isClient()) {
      ViewObject vo = getViewObjectImpl();
      vo.applyViewCriteria(criteria);
    }
    else
      setChangeFlag(CHANGE_VO_VIEW_CRITERIA, true);
  }

  public ViewCriteria getViewCriteria() {
    return mViewCriteria;
  }

  /**
   * Needs an attached view object and bit 0x80 of the batch mode, as getAttrDefsForEntityAttr
   * does.
   */
  public AttributeDef findViewLinkAccessor(ViewLink vl) {
    if (mVO != null && ((getBatchCommMode() & 0x80) != 0))
      return mVO.findViewLinkAccessor(vl);
    invalidOperation("findViewLinkAccessor");
    return null;
  }

  public AttributeDef[] getKeyAttributeDefs() {
    if (mVO != null)
      return mVO.getKeyAttributeDefs();
    invalidOperation("getKeyAttributeDefs");
    return null;
  }

  public AttributeDef[] getAttrDefsForEntityAttr(String entityName, String entityAttrName) {
    if (mVO != null && ((getBatchCommMode() & 0x80) != 0))
      return mVO.getAttrDefsForEntityAttr(entityName, entityAttrName);
    invalidOperation("getAttrDefsForEntityAttr");
    return null;
  }
  
  /**
   * Needs bit 8 of the batch mode; otherwise invalidOperation is called.
   */
  public void clearCache() {
    if (mVO != null && ((getBatchCommMode() & 8) != 0))
      mVO.clearCache();
    else
      invalidOperation("clearCache");
  }

  public int getMaxFetchSize() {
    return mMaxFetchSize;
  }

  /**
   * Off the client the value goes straight to the view object; only a client raises the flag.
   */
  public void setMaxFetchSize(int max) {
    mMaxFetchSize = max;
    if (!isClient()) {
      ViewObject vo = getViewObjectImpl();
      vo.setMaxFetchSize(max);
    }
    else
      setChangeFlag(CHANGE_VO_MAX_FETCH_SIZE, true);
  }
  
  public void setQueryOptimizerHint(String hintText) {
    mQueryOptimizerHint = hintText;
    if (!isClient()) {
      ViewObject vo = getViewObjectImpl();
      vo.setQueryOptimizerHint(hintText);
    }
    else
      setChangeFlag(CHANGE_VO_QUERY_OPTIMIZER_HINT, true);
  }
    
  public String getQueryOptimizerHint() {
    return mQueryOptimizerHint;
  }
  
  public boolean isInternal() {
    return false;
  }

  public void readRowXML(Element rowElement, int level) {
    this.readRowXML(rowElement, level, null);
  }

  /**
   * XML reading and writing all require bit 0x20 of the batch mode and an attached view object.
   */
  public void readRowXML(Element rowElement, int level, XSLStylesheet styleSheet) {
    if (mVO != null && ((getBatchCommMode() & 0x20) != 0))
      mVO.readRowXML(rowElement, level, styleSheet);
    else
      invalidOperation("readRowXML");
  }
  
  public AttributeDef[] getAttributeDefs() {
    if (mVO != null)
      return mVO.getAttributeDefs();
    invalidOperation("getAttributeDefs");
    return null;
  }

  public int getAttributeCount() {
    if (mVO != null)
      return mVO.getAttributeCount();
    invalidOperation("getAttributeCount");
    return -1;
  }

  public AttributeDef findAttributeDef(String attrName) {
    if (mVO != null)
      return mVO.findAttributeDef(attrName);
    invalidOperation("findAttributeDef");
    return null;
  }

  public AttributeDef lookupAttributeDef(String attrName) {
    if (mVO != null)
      return mVO.lookupAttributeDef(attrName);
    invalidOperation("lookupAttributeDef");
    return null;
  }

  public AttributeDef getAttributeDef(int index) {
    if (mVO != null)
      return mVO.getAttributeDef(index);
    invalidOperation("getAttributeDef");
    return null;
  }

  public int getAttributeIndexOf(String attrName) {
    if (mVO != null)
      return mVO.getAttributeIndexOf(attrName);
    invalidOperation("getAttributeIndexOf");
    return -1;
  }
  
  /**
   * Without a view object, falls back to the last part of the stored definition name, or null when
   * the object was built from SQL or query clauses.
   */
  public String getDefName() {
    ViewObject vo = getViewObjectImpl();
    if (vo != null)
      return vo.getDefName();
    if (mDefFullName == null)
      return null;
    return JboNameUtil.getLastPartOfName(mDefFullName);
  }

  public String getDefFullName() {
    ViewObject vo = getViewObjectImpl();
    if (vo != null)
      return vo.getDefFullName();
    return mDefFullName;
  }

  public String[] getSubstitutedDefNames() {
    ViewObject vo = getViewObjectImpl();
    if (vo != null)
      return vo.getSubstitutedDefNames();
    return null;
  }

  /**
   * Without a view object the name is built from the parent: parent full name "MyAM" and name
   * "Emp" give "MyAM.Emp".
   */
  public String getFullName() {
    ViewObject vo = getViewObjectImpl();
    if (vo != null)
      return vo.getFullName();
    return mParent.getFullName() + '.' + getName();
  }

  /**
   * An object not yet created on the server (status 0) is detached at once; status 100 in every
   * case makes doInit remove the server view object, afterSend detach it, and the other phases
   * skip it.
   */
  public void remove() { 
    if (mObjStat == 0) {
      mParent.removeChild(this);
    }
    mObjStat = 100;
  }
  
  /**
   * Master iterator changes need bit 0x40 of the batch mode.
   */
  public boolean setMasterRowSetIterator(RowSetIterator rsi) {
    if (mVO != null && ((getBatchCommMode() & 0x40) != 0))
      return mVO.setMasterRowSetIterator(rsi);
    invalidOperation("setMasterRowSetIterator");
    return false;
  }

  ///////////////////////////////////////////////////////
  // Implement ViewObject interface
  public ViewObject getViewObject() {
    // The ViewObject and RowSet methods below mostly forward to the default row set, creating it
    // first if needed.
    return this;
  }

  public void setWhereClauseParams(Object[] params) {
    getDefaultRowSet().setWhereClauseParams(params);
  }

  public void setWhereClauseParam(int index, Object value) {
    getDefaultRowSet().setWhereClauseParam(index, value);
  }
  
  public void defineNamedWhereClauseParam(String nm,
                                          Object def,
                                          int [] bindPositions) {
    getDefaultRowSet().defineNamedWhereClauseParam(nm, def, bindPositions);
  }

  public void removeNamedWhereClauseParam(String nm) {
    getDefaultRowSet().removeNamedWhereClauseParam(nm);
  }

  public Object getNamedWhereClauseParam(String nm) {
    return getDefaultRowSet().getNamedWhereClauseParam(nm);
  }

  public void setNamedWhereClauseParam(String nm, Object obj) {
    getDefaultRowSet().setNamedWhereClauseParam(nm, obj);
  }

  public void skipNamedWhereClauseParam(String nm) {
    getDefaultRowSet().skipNamedWhereClauseParam(nm);
  }

  public Object[] getWhereClauseParams() {
    return getDefaultRowSet().getWhereClauseParams();
  }

  public void executeQuery() {
    getDefaultRowSet().executeQuery();
  }

  /**
   * Casts assume the default row set is a WSRowSetImpl, which getDefaultRowSet creates.
   */
  public void executeQuery2(boolean alwaysReExecute, boolean resetCur) {
    ((WSRowSetImpl)getDefaultRowSet()).executeQuery2(alwaysReExecute, resetCur);
  }

  public boolean isExecuteQuery() {
    return ((WSRowSetImpl)getDefaultRowSet()).isExecuteQuery();
  }

  public boolean isRefreshDataModel() {
    return ((WSRowSetImpl)getDefaultRowSet()).isRefreshDataModel();
  }

  public void refreshDataModel() {
    ((WSRowSetImpl)getDefaultRowSet()).refreshDataModel();
  }

  public void refreshDataModel2(boolean revalidate, boolean resetCurrency) {
    ((WSRowSetImpl)getDefaultRowSet()).refreshDataModel2(revalidate, resetCurrency);
  }
  
  public void requestEstimatedRowCount() {
    ((WSRowSetImpl)getDefaultRowSet()).requestEstimatedRowCount();
  }

  public void setAccessorTraversalByNamePaths(String[] namePaths) {
    ((WSRowSetImpl)getDefaultRowSet()).setAccessorTraversalByNamePaths(namePaths);
  }

  public void setAccessorTraversalDef(AccTravDef def) {
    ((WSRowSetImpl)getDefaultRowSet()).setAccessorTraversalDef(def);
  }

  public AccTravDef getAccessorTraversalDef() {
    return ((WSRowSetImpl)getDefaultRowSet()).getAccessorTraversalDef();
  }

  public boolean hasAccessorTraversalDef() {
    return ((WSRowSetImpl)getDefaultRowSet()).hasAccessorTraversalDef();
  }

  /**
   * Goes through getViewObjectImpl so a client can resolve the view object lazily; false when none
   * is found.
   */
  public boolean isExecuted() {
    if (getViewObjectImpl() == null)
      return false;
    return mVO.isExecuted();
  }

  public RowSetIterator createRowSetIterator(String name) {
    return getDefaultRowSet().createRowSetIterator(name);
  }

  public RowSetIterator[] getRowSetIterators() {
    return getDefaultRowSet().getRowSetIterators();
  }

  public RowSetIterator findRowSetIterator(String name) {
    return getDefaultRowSet().findRowSetIterator(name);
  }

  public RowSetIterator findOrCreateRowSetIterator(String name) {
    return ((WSRowSet)getDefaultRowSet()).findOrCreateRowSetIterator(name);
  }

  public boolean removeMasterRowSetIterator(RowSetIterator rsi) {
    if (mVO != null && ((getBatchCommMode() & 0x40) != 0))
      return mVO.removeMasterRowSetIterator(rsi);
    invalidOperation("removeMasterRowSetIterator");
    return false;
  }
  
  public RowSetIterator[] getMasterRowSetIterators() {
    if (mVO != null)
      return mVO.getMasterRowSetIterators();
    invalidOperation("getMasterRowSetIterators");
    return null;
  }

  public ApplicationModule getApplicationModule() {
    return mParent;
  }

  public long getEstimatedRowCount() {
    return getDefaultRowSet().getEstimatedRowCount();
  }

  public long getDeferredEstimatedRowCount() {
    return getDefaultRowSet().getDeferredEstimatedRowCount();
  }

  public boolean isForwardOnly() {
    return getDefaultRowSet().isForwardOnly();
  }

  public void setForwardOnly(boolean b) {
    getDefaultRowSet().setForwardOnly(b);
  }

  public byte getAccessMode() {
    return getDefaultRowSet().getAccessMode();
  }

  public void setAccessMode(byte b) {
    getDefaultRowSet().setAccessMode(b);
  }

  public void setAssociationConsistent(boolean b) {
    getDefaultRowSet().setAssociationConsistent(b);
  }

  public boolean isAssociationConsistent() {
    return getDefaultRowSet().isAssociationConsistent();
  }

  /**
   * These two methods do nothing, and isFetchComplete and isMaxFetchSizeExceeded always return
   * false.
   */
  public void closeRowSet() {
  }

  public boolean isFetchComplete() {
    return false;
  }

  public boolean isMaxFetchSizeExceeded() {
    return false;
  }

  public Object getProperty(String name) {
    return this.getProperty(name, null);
  }
  
  /**
   * Property access needs bit 4 of the batch mode, as getQuery and getViewLinkNames do.
   */
  public Object getProperty(String name, LocaleContext locCtx) {
    if (mVO != null && ((getBatchCommMode() & 4) != 0))
      return mVO.getProperty(name, locCtx);
    invalidOperation("getProperty");
    return null;
  }

  public Object refreshProperty(String name) {
    if (mVO != null && ((getBatchCommMode() & 4) != 0))
      return mVO.refreshProperty(name);
    invalidOperation("refreshProperty");
    return null;
  }
  
  public Hashtable getProperties() {
    if (mVO != null && ((getBatchCommMode() & 4) != 0))
      return mVO.getProperties();
    invalidOperation("getProperties");
    return null;
  }
  
  public Node writeXML(int level, long mode) {
    return writeXML(level, mode, null);
  }

  public Node writeXML(int level, long mode, XSLStylesheet styleSheet) {
    if (mVO != null && ((getBatchCommMode() & 0x20) != 0))
      return mVO.writeXML(level, mode, styleSheet);
    invalidOperation("writeXML");
    return null;
  }
  
  public void readXML(Element e, int level) {
    readXML(e, level, null);
  }

  public void readXML(Element e, int level, XSLStylesheet styleSheet) {
    if (mVO != null && ((getBatchCommMode() & 0x20) != 0))
      mVO.readXML(e, level, styleSheet);
    else
      invalidOperation("readXML");
  }

  public Node writeXML(long options, HashMap viewObjectAttrsMap) {
    return writeXML(options, viewObjectAttrsMap, null);
  }

  public Node writeXML(long options, HashMap viewObjectAttrsMap, XSLStylesheet styleSheet) {
    if (mVO != null && ((getBatchCommMode() & 0x20) != 0))
      return mVO.writeXML(options, viewObjectAttrsMap, styleSheet);
    invalidOperation("writeXML");
    return null;
  }

  public RowSet getRowSet() {
    return this;
  }
 
// ===================================================================================
//                      RowSet Interface Methods Begin
//=====================================================================================

  public RowSet[]     getDetailRowSets() {
    return getDefaultRowSet().getDetailRowSets();
  }

  public RowSet       createDetailRowSet(String rowSetName, 
                                         String detailEntityUsageOrViewLinkDefFullName) {
    return getDefaultRowSet().createDetailRowSet(rowSetName, detailEntityUsageOrViewLinkDefFullName);
  }

  public void closeRowSetIterator() {
  }
    
  /**
   * Uses the parent's lock, so all objects under one application module share it.
   */
  public Object getSyncLock() {
    return mParent.getSyncLock();
  }

  public int setRangeSize(int rangeSize) {
    return getDefaultRowSet().setRangeSize(rangeSize);
  }

  public int getRangeSize() {
    return getDefaultRowSet().getRangeSize();
  }

  public int getRangeStart() {
    return getDefaultRowSet().getRangeStart();
  }

  public int setRangeStart(int rangeStart) {
    return getDefaultRowSet().setRangeStart(rangeStart);
  }

  public int scrollRange(int offset) {
    return getDefaultRowSet().scrollRange(offset);
  }

  public int scrollToRangePage(int page) {
    return getDefaultRowSet().scrollToRangePage(page);
  }

  public int scrollRangeTo(Row row, int startOffset) {
    return getDefaultRowSet().scrollRangeTo(row, startOffset);
  }

  public void setRowValidation(boolean value) {
    getDefaultRowSet().setRowValidation(value);
  }

  public boolean isRowValidation() {
    return getDefaultRowSet().isRowValidation();
  }

  public int getIterMode(){
    return getDefaultRowSet().getIterMode();    
  }

  public void setIterMode(int mode){
    getDefaultRowSet().setIterMode(mode);
  }

// ===================================================================================
//                      RowSet Interface Methods End
//=====================================================================================
  void resolveAfterLoad(WSApplicationModuleImpl parent) {
    // Restores the transient parent after deserialization and passes this object to each row set;
    // mVO is not restored here.
    mParent = parent;
    WSRowSetImpl rs;
    for (int j=0; j<mRowSets.size(); j++) {
      rs = (WSRowSetImpl)mRowSets.get(j);
      rs.resolveAfterLoad(this);
    }    
  }

  public Object invokeExportedMethod(String methodName, String[] parmClassNames, Object[] parmValues) {
    // Routed through the parent, which receives this object as the target.
    return mParent.doInvokeExportedMethod(this, methodName, parmClassNames, parmValues);
  }

  public int getQueryTimeOut() {
    return mQueryTimeOut;
  }

  public void setQueryTimeOut(int queryTimeOut) {
    // As with setQueryMode, an unchanged value raises no flag.
    if (mQueryTimeOut != queryTimeOut) {
      mQueryTimeOut = queryTimeOut;
      setChangeFlag(CHANGE_VO_QUERY_TIMEOUT, true);
    }
  }

  public boolean cancelQuery() {
    // Always goes through invalidOperation; false is returned if that call returns.
    invalidOperation("cancelQuery");
    return false;
  }

  public ListBindingDef findListBindingDef(String name) {
    if (mVO != null)
      return mVO.findListBindingDef(name);
    invalidOperation("findListBindingDef");
    return null;
  }

  public RowSet deepCopy(HashMap transMap, long options) {
    // Copies through the default row set, so only that row set's state takes part.
    return getDefaultRowSet().deepCopy(transMap, options);
  }
  
}
