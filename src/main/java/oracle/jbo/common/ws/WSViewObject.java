package oracle.jbo.common.ws;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.JboNameUtil;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class WSViewObject extends WSRowSetIteratorBase
implements ViewObject, Serializable {
    /**
     * Definition name used by doInit to create the view object; getDefName and getDefFullName read
     * it, and it stays null for view objects built from clauses, from a SQL statement or from a
     * name lookup.
     */
    private String mDefFullName;
    /**
     * When true, doInit creates a new view object; when false, it finds an existing view object by
     * this object's name.
     */
    private boolean mIsNew = false;
    /**
     * All row sets of this object in creation order, including the default row set once it exists;
     * doInit, doWork, collectRowSetIterators and readObject iterate this list.
     */
    private ArrayList mRowSets = new ArrayList(4);
    private String mEOName;
    private String mVOSelectClause;
    private String mVOFromClause;
    private String mVOWhereClause;
    private String mVOOrderByClause;
    /**
     * SQL statement for view objects created from a query statement; doInit uses it only when
     * neither a definition name nor an entity name is set.
     */
    private String mVOSQLStatement;
    private String mWhereClause;
    private String mOrderByClause;
    /**
     * Names of dynamic attributes, in the order they were added; doInit adds each of them to the
     * real view object.
     */
    private ArrayList mDynAttrs = new ArrayList(4);
    /**
     * -1 means no maximum fetch size was set, and doInit then leaves the real view object's fetch
     * size unchanged.
     */
    private int mMaxFetchSize = -1;
    private String mQueryOptimizerHint;
    /**
     * Real view object, set by doInit; it stays null before doInit and after deserialization
     * because it is transient.
     */
    private transient ViewObject mVO = null;
    private transient WSApplicationModule mParent = null;
    /**
     * Lazily created by getDefaultRowSet and also held in mRowSets; readObject restores it from
     * that list.
     */
    private transient WSRowSet mDefaultRowSet = null;

    
    /**
     * Wraps a view object that already exists under this name; mIsNew is false, so doInit looks it
     * up with findViewObject instead of creating it. The parent assigns mId when it registers this
     * object.
     */
    WSViewObject(String name, WSApplicationModule parent)
    {
        super(name);
        mParent = parent;
        mIsNew = false;
        mId = parent.registerObject(this);
    }
    
    /**
     * isDef chooses how the second argument is read: as a definition full name, or as a SQL
     * statement stored in mVOSQLStatement. Either way mIsNew is true, so doInit creates a new view
     * object.
     */
    WSViewObject(String name, String defFullName, boolean isDef,
                 WSApplicationModule parent)
    {
        super(name);
        if (isDef) {
            mDefFullName = defFullName;
            mIsNew = true;
        }
        else {
            mVOSQLStatement = defFullName;
            mIsNew = true;
        }
        mParent = parent;
        mId = parent.registerObject(this);
    }
    
    /**
     * Records an entity name and the four query clauses; doInit passes them to
     * createViewObjectFromQueryClauses because mEOName is non-null and no definition name is set.
     */
    WSViewObject(String name, String eoName, String viewObjSelectClause, 
                 String viewObjFromClause, String viewObjWhereClause, 
                 String viewObjOrderByClause, WSApplicationModule parent)
    {
        super(name);
        mEOName = eoName;
        mVOSelectClause = viewObjSelectClause;
        mVOFromClause = viewObjFromClause;
        mVOWhereClause = viewObjWhereClause;
        mVOOrderByClause = viewObjOrderByClause;
        mParent = parent;
        mIsNew = true;
        mId = parent.registerObject(this);
    }
    
    public WSObject getParent()
    {
        return mParent;
    }
    
    /**
     * Casts the real view object, so this returns null until doInit has run; the range methods
     * below use that null to fall back to the default row set.
     */
    RowSetIterator getRowSetIterator()
    {
        return (RowSetIterator)getViewObjectImpl();
    }
    
    ViewObject getViewObjectImpl()
    {
        return mVO;
    }
    
    void setViewObjectImpl(ViewObject vo)
    {
        mVO = vo;
    }
    
    public Object getImplObject()
    {
        return getViewObjectImpl();
    }
    
    public void setImplObject(Object vo)
    {
        setViewObjectImpl((ViewObject)vo);
    }
    
    int registerObject(Object obj)
    {
        return mParent.registerObject(obj);
    }
    
    /**
     * Creates the default row set on first call and adds it to mRowSets, so doInit and doWork
     * reach it like any other row set.
     */
    RowSet getDefaultRowSet()
    {
        if (mDefaultRowSet == null) {
            mDefaultRowSet = new WSRowSet(getName(), true, this);
            mRowSets.add(mDefaultRowSet);
        }
        return mDefaultRowSet;
    }

    /**
     * Removing the default row set clears mDefaultRowSet, so the next getDefaultRowSet call builds
     * a fresh one.
     */
    void removeRowSet(RowSet rowSet)
    {
        if (mRowSets.contains(rowSet)) mRowSets.remove(rowSet);
        if (mDefaultRowSet == rowSet) mDefaultRowSet = null;
    }
    
    void doInit()
    {
        // Requires that the parent's application module implementation is already available, since
        // every branch below calls it.
        ApplicationModule mod = 
            mParent.getApplicationModuleImpl();
        ViewObject vo = null;
        // Priority for new view objects: definition name first, then entity name with clauses,
        // then the SQL statement.
        if (mIsNew) {
            if (mDefFullName != null)
                vo = mod.createViewObject(getName(), mDefFullName);
            else if (mEOName != null)
                vo = mod.createViewObjectFromQueryClauses(getName(),
                                      mEOName, 
                                      mVOSelectClause, 
                                      mVOFromClause, 
                                      mVOWhereClause, 
                                      mVOOrderByClause);
            else 
                vo = mod.createViewObjectFromQueryStmt(getName(),
                                      mVOSQLStatement);
        }
        else
            vo = mod.findViewObject(getName());
        setViewObjectImpl(vo);
        // The where and order-by clauses are applied unconditionally, so a null recorded value is
        // passed through as null.
        vo.setWhereClause(mWhereClause);
        vo.setOrderByClause(mOrderByClause);
        for (int i=0; i < mDynAttrs.size(); i++) {
            vo.addDynamicAttribute((String)mDynAttrs.get(i));
        }
        if (mMaxFetchSize != -1) vo.setMaxFetchSize(mMaxFetchSize);
        if (mQueryOptimizerHint != null) vo.setQueryOptimizerHint(mQueryOptimizerHint);
        // Row sets are initialized only after setViewObjectImpl, so they run once the real view
        // object is in place.
        for (int i=0; i < mRowSets.size(); i++) {
            WSRowSet rowSet = (WSRowSet)mRowSets.get(i);
            rowSet.doInit();
        }
    }
    
    /**
     * Forwards the work phase to each row set in creation order; call it after doInit.
     */
    void doWork()
    {
        for (int i=0; i < mRowSets.size(); i++) {
            WSRowSet rowSet = (WSRowSet)mRowSets.get(i);
            rowSet.doWork();
        }
    }
    
    /**
     * Appends the iterators of every row set to the caller's list and returns that same list, so
     * results from several view objects can be gathered into one list.
     */
    ArrayList collectRowSetIterators(ArrayList rowSetIterators) 
    {
        for (int i=0; i < mRowSets.size(); i++) {
            WSRowSet rowSet = (WSRowSet)mRowSets.get(i);
            rowSet.collectRowSetIterators(rowSetIterators);
        }
        return rowSetIterators;
    }
    
    /**
     * Only the name is recorded here; the attribute reaches the real view object on the next
     * doInit, and the returned definition carries just the name.
     */
    public AttributeDef addDynamicAttribute(String attrName)
    {
        mDynAttrs.add(attrName);
        return new WSAttributeDef(attrName);
    }

    /**
     * Recorded only; the real view object receives the clause when doInit runs.
     */
    public void setWhereClause(String whereClause)
    {
        mWhereClause = whereClause;
    }
    
    public String getWhereClause()
    {
        return mWhereClause;
    }
    
    public void setOrderByClause(String orderBy)
    {
        mOrderByClause = orderBy;
    }
    
    public String getOrderByClause()
    {
        return mOrderByClause;
    }
    
    public String getQuery()
    {
        invalidOperation("getQuery");
        return null;
    }
    
    public boolean isReadOnly()
    {
        invalidOperation("isReadOnly");
        return false;
    }
    
    /**
     * Creates a non-default row set and records it, so doInit and doWork include it.
     */
    public RowSet createRowSet(String rowSetName)
    {
        WSRowSet rowSet = new WSRowSet(rowSetName, false, this);
        mRowSets.add(rowSet);
        return rowSet;
    }
    
    /**
     * Copies mRowSets into a new array in creation order; the default row set is included only if
     * it has been created.
     */
    public RowSet[] getRowSets()
    {
        RowSet[] rows = new RowSet[mRowSets.size()];
        mRowSets.toArray(rows);
        return rows;
    }

    /**
     * Returns the first row set whose name matches; a null name matches a row set whose name is
     * also null.
     */
    public RowSet findRowSet(String name)
    {
        for (int i = 0; i < mRowSets.size(); i++) {
            RowSet rs = (RowSet)mRowSets.get(i);
            if (rs.getName() == null && name == null) return rs;
            else if (rs.getName().equals(name)) return rs;
        }
        return null;
    }
    
    public String[] getViewLinkNames()
    {
        invalidOperation("getViewLinkNames");
        return null;
    }
    
    public ViewCriteria createViewCriteria()
    {
        invalidOperation("createViewCriteria");
        return null;
    }
    
    public void applyViewCriteria(ViewCriteria vc)
    {
        invalidOperation("createViewCriteria");
    }
    
    public ViewCriteria getViewCriteria()
    {
        invalidOperation("getViewCriteria");
        return null;
    }
    
    public AttributeDef findViewLinkAccessor(ViewLink vl)
    {
        invalidOperation("findViewLinkAccessor");
        return null;
    }
    
    public AttributeDef[] getKeyAttributeDefs()
    {
        invalidOperation("getKeyAttributeDefs");
        return null;
    }
    
    public AttributeDef[] getAttrDefsForEntityAttr(String entityName, 
                                                   String attrName)
    {
        invalidOperation("getAttrDefsForEntityAttr");
        return null;
    }
    
    public void clearCache()
    {
        invalidOperation("clearCache");
    }
    
    /**
     * Returns -1 if no size has been set.
     */
    public int getMaxFetchSize()
    {
        return mMaxFetchSize;
    }
    
    public void setMaxFetchSize(int size)
    {
        mMaxFetchSize = size;
    }
    
    public void setQueryOptimizerHint(String hint)
    {
        mQueryOptimizerHint = hint;
    }
    
    public String getQueryOptimizerHint()
    {
        return mQueryOptimizerHint;
    }
    
    public boolean isInternal()
    {
        return false;
    }
    
    public void readRowXML(Element e, int state)
    {
        invalidOperation("readRowXML");
    }
    
    public void readRowXML(Element e, int state, XSLStylesheet xs)
    {
        invalidOperation("readRowXML");
    }
    
    public AttributeDef[] getAttributeDefs()
    {
        invalidOperation("getAttributeDefs");
        return null;
    }
    
    public int getAttributeCount()
    {
        invalidOperation("getAttributeCount");
        return -1;
    }
    
    public AttributeDef findAttributeDef(String name)
    {
        invalidOperation("findAttributeDef");
        return null;
    }
    
    public AttributeDef lookupAttributeDef(String name)
    {
        invalidOperation("lookupAttributeDef");
        return null;
    }
    
    public AttributeDef getAttributeDef(int index)
    {
        invalidOperation("getAttributeDef");
        return null;
    }
    
    /**
     * Returns the last part of the definition full name, as split by JboNameUtil, or null when no
     * definition name was given.
     */
    public String getDefName()
    {
        return mDefFullName == null ? 
               null : JboNameUtil.getLastPartOfName(mDefFullName);
    }
    
    public String getDefFullName()
    {
        return mDefFullName;
    }
    
    /**
     * Joins the parent's name and this name with a dot, for example parent "AppMod" and name "Emp"
     * give "AppMod.Emp".
     */
    public String getFullName()
    {
        StringBuffer full = new StringBuffer();
        full.append(mParent.getName());
        full.append(".");
        full.append(getName());
        return full.toString();
    }
    
    /**
     * Removal is handled by the parent application module.
     */
    public void remove()
    {
        mParent.removeChild(this);
    }
    
    public boolean setMasterRowSetIterator(RowSetIterator master)
    {
        invalidOperation("setMasterRowSetIterator");
        return false;
    }
    
    public ViewObject getViewObject()
    {
        return this;
    }
    
    /**
     * Where clause parameters belong to the default row set, which is created here if it does not
     * exist yet.
     */
    public void setWhereClauseParams(Object[] params)
    {
        getDefaultRowSet().setWhereClauseParams(params);
    }
    
    public void setWhereClauseParam(int index, Object param)
    {
        getDefaultRowSet().setWhereClauseParam(index, param);
    }
    
    public Object[] getWhereClauseParams()
    {
        return getDefaultRowSet().getWhereClauseParams();
    }
    
    public void executeQuery()
    {
        getDefaultRowSet().executeQuery();
    }
    
    /**
     * Always reports not executed, whatever executeQuery has been called on.
     */
    public boolean isExecuted()
    {
        return false;
    }
    
    public RowSetIterator createRowSetIterator(String rowSetIterName)
    {
        return getDefaultRowSet().createRowSetIterator(rowSetIterName);
    }
    
    public RowSetIterator[] getRowSetIterators()
    {
        return getDefaultRowSet().getRowSetIterators();
    }
    
    public RowSetIterator findRowSetIterator(String name)
    {
        return getDefaultRowSet().findRowSetIterator(name);
    }
    
    public boolean removeMasterRowSetIterator(RowSetIterator master)
    {
        invalidOperation("removeMasterRowSetIterator");
        return false;
    }
    
    public RowSetIterator[] getMasterRowSetIterators()
    {
        invalidOperation("getMasterRowSetIterators");
        return null;
    }
    
    public ApplicationModule getApplicationModule()
    {
        return mParent;
    }
    
    public long getEstimatedRowCount()
    {
        invalidOperation("getEstimatedRowCount");
        return -1;
    }
    
    public boolean isForwardOnly()
    {
        return getDefaultRowSet().isForwardOnly();
    }
    
    public void setForwardOnly(boolean onlyForward)
    {
        getDefaultRowSet().setForwardOnly(onlyForward);
    }
    
    public void setAssociationConsistent(boolean assocConsistent)
    {
        getDefaultRowSet().setAssociationConsistent(assocConsistent);
    }
    
    public boolean isAssociationConsistent()
    {
        return getDefaultRowSet().isAssociationConsistent();
    }
    
    public void closeRowSet()
    {
    }
    
    public boolean isFetchComplete()
    {
        return false;
    }
    
    public boolean isMaxFetchSizeExceeded()
    {
        return false;
    }
    
    public Object getProperty(String name)
    {
        invalidOperation("getProperty");
        return null;
    }
    
    public Object refreshProperty(String name)
    {
        invalidOperation("refreshProperty");
        return null;
    }
    
    public Hashtable getProperties()
    {
        invalidOperation("getProperties");
        return null;
    }
    
    public Node writeXML(int viewRowStateKind, long xmlOpts)
    {
        invalidOperation("writeXML");
        return null;
    }
    
    public Node writeXML(int viewRowStateKind, long xmlOpts, 
                         XSLStylesheet xs)
    {
        invalidOperation("writeXML");
        return null;
    }
    
    public void readXML(Element elem, int type)
    {
        invalidOperation("readXML");
    }
    
    public void readXML(Element elem, int type, XSLStylesheet xs)
    {
        invalidOperation("readXML");
    }
    
    public Node writeXML(long xmlOpts, HashMap toBeFetched) 
    {
        invalidOperation("writeXML");
        return null;
    }
    
    public Node writeXML(long xmlOpts, HashMap toBeFetched, 
                                 XSLStylesheet xs) 
    {
        invalidOperation("writeXML");
        return null;
    }
    
    public RowSet getRowSet()
    {
        return this;
    }
    
    public RowSet[] getDetailRowSets()
    {
        return getDefaultRowSet().getDetailRowSets();
    }
    
    public RowSet createDetailRowSet(String rowSetName, 
                                     String assocAccessor)
    {
        return getDefaultRowSet().createDetailRowSet(rowSetName,
                                                     assocAccessor);
    }
    
    public void closeRowSetIterator()
    {
    }
    
    public Object getSyncLock()
    {
        return mParent.getSyncLock();
    }
    
    /**
     * Before doInit the real iterator is null, so the size goes to the default row set; afterwards
     * it goes straight to the real view object, for example setRangeSize(10) after doInit returns
     * the real view object's result.
     */
    public int setRangeSize(int rangeSize)
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) return rsi.setRangeSize(rangeSize);
        return getDefaultRowSet().setRangeSize(rangeSize);
    }
    
    public int getRangeSize()
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) return rsi.getRangeSize();
        return getDefaultRowSet().getRangeSize();
    }
    
    public int getRangeStart()
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) return rsi.getRangeStart();
        return getDefaultRowSet().getRangeStart();
    }
    
    public int setRangeStart(int rangeStart)
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) return rsi.setRangeStart(rangeStart);
        return getDefaultRowSet().setRangeStart(rangeStart);
    }
    
    public int scrollRange(int delta)
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) return rsi.scrollRange(delta);
        return getDefaultRowSet().scrollRange(delta);
    }
    
    public int scrollRangeTo(Row checkRow, int offset)
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) return rsi.scrollRangeTo(checkRow, offset);
        return getDefaultRowSet().scrollRangeTo(checkRow, offset);
    }
    
    /**
     * Uses the same choice as the range methods: the real view object if doInit has set it,
     * otherwise the default row set.
     */
    public void setRowValidation(boolean value)
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) rsi.setRowValidation(value);
        else getDefaultRowSet().setRowValidation(value);
    }
    
    public int getIterMode()
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) return rsi.getIterMode();
        return getDefaultRowSet().getIterMode();
    }
    
    public void setIterMode(int mode)
    {
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) rsi.setIterMode(mode);
        else getDefaultRowSet().setIterMode(mode);
    }
    
    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
    }
    
    /**
     * Restores the non-transient fields, then finds the default row set again from the list.
     */
    private void readObject(ObjectInputStream in)  
                                         throws ClassNotFoundException, 
                                                IOException
    {
        in.defaultReadObject();
        // the default row set is transient; restore it from the serialized list
        for (int i=0; i < mRowSets.size(); i++) {
            WSRowSet rowSet = (WSRowSet)mRowSets.get(i);
            // If more than one row set reports being the default, the last one in the list is
            // kept.
            if (rowSet.isDefault()) {
                mDefaultRowSet = rowSet;
            }
        }
    }
    
    /**
     * Must run after deserialization, because mParent is transient and getFullName, getSyncLock,
     * registerObject and doInit all use it; each row set is then pointed back at this object.
     */
    void resolveAfterLoad(WSApplicationModule app)
    {
        mParent = app;
        for (int i=0; i < mRowSets.size(); i++) {
            WSRowSet rowSet = (WSRowSet)mRowSets.get(i);
            rowSet.resolveAfterLoad(this);
        }
    }

}
