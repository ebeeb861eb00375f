package oracle.jbo.client.remote;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.CriteriaClauses;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.InvalidObjAccessException;
import oracle.jbo.JboException;
import oracle.jbo.JboSyncLock;
import oracle.jbo.Key;
import oracle.jbo.NavigationEvent;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowMatch;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.SortCriteria;
import oracle.jbo.StructureDef;
import oracle.jbo.UpdateEvent;
import oracle.jbo.Variable;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.ListBindingDef;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.RowSetIteratorHelper;
import oracle.jbo.common.StructureDefHelper;
import oracle.jbo.common.SvcMsgIteratorState;
import oracle.jbo.common.ViewObjectDynAttr;
import oracle.jbo.common.ViewObjectSubclassDef;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSRowSetIteratorMarshaller;
import oracle.jbo.common.ws.WSVariableValueManagerMarshaller;
import oracle.jbo.common.ws.WSViewObjectMarshaller;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.ServiceMessage;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The object also serves as its own RowSet, RowSetIterator and ViewObject. getRowSet,
 * getRowSetIterator and getViewObject return this, and the iterator and row set methods forward to
 * the default row set.
 */
public class ViewUsageImpl extends PropertiesHelper 
  implements ViewCriteriaManager, ViewObjectDynAttr,
             WSVariableValueManagerMarshaller, WSRowSetIteratorMarshaller, 
             WSViewObjectMarshaller, InternalListenerManager, 
             RowSetListener, ViewObject, ClientComponentObject 
{
  /**
   * Lifecycle values held in mAppObjState. UNINITIALIZED lasts until init, VALID is set by init,
   * CLOSED by clearClientSide and REMOVED by remove.
   */
  static final int APPOBJ_STATE_UNINITIALIZED = -1,
                   APPOBJ_STATE_VALID         = 0,
                   APPOBJ_STATE_CLOSED        = 1,
                   APPOBJ_STATE_REMOVED       = 2;

  /**
   * isCustom compares mInterfaceName against this name, and the main constructor starts every
   * instance with it.
   */
  static final String DEFAULT_INTERFACE_NAME =
    ViewObject.class.getName();

  protected String mName;
  protected String mFullName;
  protected String mDefName, mDefFullName;
  private String[] mSubstitutedDefNames;
  /**
   * Remote id that is passed to almost every application module call. remove sets it to -1 so that
   * clearClientSide does not unregister the object a second time.
   */
  protected int mId;
  /**
   * Cleared to null by clearClientSide. Methods that check it then throw
   * InvalidObjAccessException(111), and getSyncLock falls back to a private lock.
   */
  protected ApplicationModuleImpl mAM = null;
  /**
   * Built lazily by getStructDef from the attribute definitions the application module returns,
   * and reset to null by clearClientSide.
   */
  protected StructureDefImpl mStruct;
  /**
   * Created on demand by getDefaultRowSetImpl. It is cleared by removeRowSet when that row set is
   * removed, and by clearClientSide.
   */
  protected RowSet mDefaultRowSet;
  /**
   * Holds the row sets weakly, so an entry read back can be null, and every loop over it checks
   * for that.
   */
  private WeakVector mRowSets = new WeakVector(4);
  /**
   * Filled only in batch mode by addRowSet. It keeps strong references so the weakly held row sets
   * stay reachable.
   */
  private ArrayList mStrongRowSetRefs = null; // for batch mode
  protected boolean mIsInternal;
  protected boolean mIsReadOnly;
  private boolean mIsNameGenerated = false;
  protected ArrayList mViewLinks = 
      new ArrayList(2);
  protected ViewCriteria mCriteria = null;
  /**
   * Separates "the current criteria has not been fetched yet" from "it was fetched and is null",
   * so getViewCriteria() asks the server at most once.
   */
  protected boolean mCriteriaGotten = false;

  /**
   * Criteria cached by name. The map stays null until a criteria is cached, put or applied, and
   * getCachedViewCriterias returns null while it is null.
   */
  private java.util.HashMap mCriteriaMap = null;
  /**
   * True once cacheViewCriterias was told the cache holds every criteria. getAllViewCriterias and
   * getAllViewCriteriaNames then answer from the map alone.
   */
  private boolean mCriteriaMapComplete = false;

  protected String mRowProxyClassName = null; // not null for custom row proxies
  protected String mInterfaceName;

  /**
   * Used only while the object has no application module. Otherwise the module's lock is shared.
   */
  private JboSyncLock mSyncLock = null;

  private int mAppObjState = APPOBJ_STATE_UNINITIALIZED;

  /**
   * Key attribute definitions, filled either from server-supplied indices in setAttributeDefInfo
   * or by scanning isPrimaryKey in getKeyAttributeDefs.
   */
  private AttributeDef[] mKeyAttrs = null;

  private long mSignature;
  
  /**
   * Read-once value. getActivationMode returns it and resets it to 0.
   */
  private int mActivationMode = 0;
  /**
   * One ViewObjectSubclassDef per ClientViewDef, keyed by the view definition object.
   */
  private HashMap mSubclassDefs = null;
  private ClientVariableValueManager mVariableManager = null;
  private Class mMsgBundleClass;

  /**
   * List binding definitions by name, supplied through setListBindingsInternal and read by
   * findListBindingDef.
   */
  private java.util.HashMap mLBs;

  {
    // Instance initializer that gives the fields the same defaults as their declarations. It runs
    // before the body of either constructor.
    mActivationMode = 0;
    mAM = null;
    mRowSets = new WeakVector(4);
    mStrongRowSetRefs = null;
    mIsNameGenerated = false;
    mViewLinks = new java.util.ArrayList(2);
    mCriteria = null;
    mCriteriaGotten = false;
    mCriteriaMap = null;
    mCriteriaMapComplete = false;
    mRowProxyClassName = null;
    mSyncLock = null;
    mAppObjState = APPOBJ_STATE_UNINITIALIZED;
    mActivationMode = 0;
    mSubclassDefs = null;
    mVariableManager = null;
  }

  /**
   * init registers the object with the application module and marks it valid. The later setters
   * then fill in the bundle, the flags and the default interface name, so isCustom starts out
   * false.
   */
  ViewUsageImpl(ApplicationModuleImpl appModule, int voId, String name,
                String fullName, String defName, String defFullName,
                String[] substitutedDefNames,
                Class msgBundleClass,
                boolean isRO, boolean isInternal, boolean isNameGenerated)
  {
    init(appModule, voId, name, fullName, defName, defFullName, substitutedDefNames, msgBundleClass, isRO);

    mMsgBundleClass = msgBundleClass;
    setInternal(isInternal); 
    setNameGenerated(isNameGenerated);
    setInterfaceName(DEFAULT_INTERFACE_NAME);
  }
  
  /**
   * Leaves mAM null and the state UNINITIALIZED. init is the only code shown that registers the
   * object and marks it valid.
   */
  protected ViewUsageImpl()
  {
  }

  /**
   * While attached, returns the application module's lock, so all client objects of one module
   * synchronize on the same monitor. When detached, it creates and reuses a private JboSyncLock.
   */
  public final Object getSyncLock()
  {
    if(mAM != null)
      return mAM.getSyncLock();
    if(mSyncLock == null) mSyncLock = new JboSyncLock();  
    return mSyncLock;
  }

  /**
   * Returns 0 when there is no application module, which isBatchMode treats as not batch.
   */
  int getSyncMode()
  {
    if(mAM != null)
      return mAM.getSyncMode();
    return 0;
  }

  /**
   * Only sync modes 2 and 5000 count as batch mode. In batch mode row sets gain strong references
   * and criteria lookups stay local.
   */
  boolean isBatchMode()
  {
    int syncMode = getSyncMode();
    return (syncMode == 2) ||
           (syncMode == 5000);
  }

  public final boolean isNameGenerated()
  {
    return mIsNameGenerated;
  }

  final void setNameGenerated(boolean b)
  {
    mIsNameGenerated = b;
  }

  public final boolean isInternal()
  {
    return mIsInternal;
  }

  final void setInternal(boolean b)
  {
    mIsInternal = b;
  }

  String getRowProxyClassName()
  {
    return mRowProxyClassName;
  }

  void setRowProxyClassName(String rowProxyClassName)
  {
    mRowProxyClassName = rowProxyClassName;
  }

  public String getInterfaceName()
  {
    return mInterfaceName;
  }
  
  final void setInterfaceName(String interfaceName)
  {
    mInterfaceName = interfaceName;
  }

  /**
   * True whenever setInterfaceName was given a name other than the ViewObject interface name.
   */
  final boolean isCustom()
  {
    return !mInterfaceName.equals(DEFAULT_INTERFACE_NAME);
  }

  /**
   * Builds the client row for unmarshalled row data. It uses a plain RowImpl, or instantiates
   * mRowProxyClassName through its no-arg constructor when a custom proxy class is set. A class
   * that cannot be loaded, instantiated or cast to RowImpl is logged and rethrown as JboException.
   * The row is then initialized, given its updateable flags and registered with the application
   * module, so mAM must be non-null.
   */
  RowImpl createRowProxy(int st, Object[] rowData, RowSetIteratorImpl rowSetIterator,
                         Object handle, byte newRowState, BitSet attrUpdateableFlags,
                         int numUnmarshalledAttrs, int viewDefId)
  {
    RowImpl row = null;
    if (mRowProxyClassName == null)
    {
      row = new RowImpl();
    }
    else 
    {
      try 
      {
        Class cls = JBOClass.forName(mRowProxyClassName);
        row= (RowImpl)cls.newInstance();
      }
      catch (Exception e)
      {
        Diagnostic.println("Unable to create row of class=" + mRowProxyClassName + 
                           " voName=" +
                           getName() + " Reason=" + e.getMessage());
        throw new JboException(e);
      }
    }

    row.initialize(st, rowData, rowSetIterator, handle, newRowState, numUnmarshalledAttrs, viewDefId);

    row.setAttributeUpdateableFlags(null, attrUpdateableFlags);
    mAM.registerUnmarshalledRow(row);
    
    return row;
  }

  /**
   * Registers this object under voId with the application module before marking it VALID, so the
   * module can resolve the id as soon as the object counts as valid.
   */
  protected void init(ApplicationModuleImpl appModule, int voId, String name,
                      String fullName, String defName, 
                      String defFullName,
                      String[] substitutedDefNames, Class msgBundleClass, boolean isRO)
  {
    mAM = appModule;
    mId = voId;
    mName = name;
    mFullName = fullName;
    mDefName = defName;
    mDefFullName = defFullName;
    mSubstitutedDefNames = substitutedDefNames;
    mIsReadOnly = isRO;
    mAM.registerObject(voId, this);
    
    mAppObjState = APPOBJ_STATE_VALID;
  }
  
  public String getName()
  {
    return mName;
  }

  public String getFullName()
  {
    return mFullName;
  }

  /**
   * Returns the same icon name whether bOpen is true or false.
   */
  public String getImageLoc(boolean bOpen)
  {
    return "viewObjectInstance.png";
  }

  public String getDefName()
  {
    return mDefName;
  }

  public String getDefFullName()
  {
    return mDefFullName;
  }

  public String[] getSubstitutedDefNames()
  {
    return mSubstitutedDefNames;
  }

  /**
   * Does nothing.
   */
  void detach()
  {
  }
  
  /**
   * Stores the mode until the next getActivationMode call reads it.
   */
  void afterActivation(int activationMode)
  {
    mActivationMode = activationMode;
  }
        
  /**
   * Read-and-clear: after afterActivation(3) the first call returns 3 and later calls return 0
   * until afterActivation runs again.
   */
  public int getActivationMode()
  {
    int activationMode = mActivationMode;
    mActivationMode = 0;
    return activationMode;
  }
    
  /**
   * Removes this view object instance from the Application Module and
   * clears its client-side state.
   */
  public void remove()
  {
    // The server-side removal comes first. The getSyncLock call in this branch still sees mAM, so
    // clearClientSide runs under the module's shared lock. clearClientSide then nulls mAM.
    if (mAM != null)
    {
      mAM.removeAndUnregisterObject(mId);
      mId = -1; // set mId to -1 so we don't unregister this object again.
      
      synchronized(getSyncLock())
      {
        clearClientSide(true);
      }
    }
    else
    {
      clearClientSide(true);
    }
    // Overrides the CLOSED state that clearClientSide just set.
    mAppObjState = APPOBJ_STATE_REMOVED;
  }
  public int getRemoteId()
  {
    return mId;
  }
  
  
  /**
   * Constant entry type for this kind of object. Its value is fixed here and does not depend on
   * the instance.
   */
  public byte getROTEntryType()
  {
    return 2;
  }

  public void setListBindingsInternal(HashMap al)
  {
    mLBs = al;
  }
  
  /**
   * On first use it fetches the attribute definition info for mId from the application module and
   * builds mStruct from it. Later calls return the cached structure.
   */
  public StructureDef getStructDef()
  {
    if (mStruct == null)
    {
      setAttributeDefInfo(mAM.getAttributeDefInfo(mId));
    }
    return mStruct;
  }

  /**
   * Element 0 of attrDefInfo holds the AttributeDefValue array and element 1 the key attribute
   * indices, which may be null. mStruct is assigned before the loop, so getAttributeDef resolves
   * against the new structure without fetching again. For example, indices {0, 2} make the key the
   * definitions at positions 0 and 2. The call is ignored once a structure exists.
   */
  void setAttributeDefInfo(Object[] attrDefInfo)
  {
    if (mStruct == null)
    {
      mStruct = new StructureDefImpl(getName(), mAM, mId, 
                                     (AttributeDefValue[])attrDefInfo[0]);
      int[] keyAttrIndices = (int[])attrDefInfo[1];
      if (keyAttrIndices != null)
      {
        mKeyAttrs = new AttributeDef[ keyAttrIndices.length ];
        for (int j=0; j < keyAttrIndices.length; j++)
          mKeyAttrs[j] = getAttributeDef(keyAttrIndices[j]);
      }
    }
  }

  int getMutDomainAttrCount()
  {
    return ((StructureDefImpl)getStructDef()).getMutDomainAttrCount();
  }

  int getUpdWhileNewAttrCount()
  {
    return ((StructureDefImpl)getStructDef()).getUpdWhileNewAttrCount();
  }

  public AttributeDef[] getAttributeDefs()
  {
    return getStructDef().getAttributeDefs();
  }

  /**
   * Unlike getAttributeCount, this returns 0 instead of fetching the structure when none is
   * loaded.
   */
  int getLocalAttributeCount()
  {
    if(mStruct == null)
      return 0;
    return mStruct.getAttributeCount();
  }
  public int getAttributeCount()
  {
    return getStructDef().getAttributeCount();
  }

  public AttributeDef findAttributeDef(String name)
  {
    return getStructDef().findAttributeDef(name);
  }

  public AttributeDef lookupAttributeDef(String name)
  {
    return getStructDef().lookupAttributeDef(name);
  }


  public AttributeDef getAttributeDef(int index)
  {
    return getStructDef().getAttributeDef(index);
  }

  public int getAttributeIndexOf(String name)
  {
    return getStructDef().getAttributeIndexOf(name);
  }

  /**
   * When the server supplied no key indices, scans all attributes for isPrimaryKey in definition
   * order. The result is cached even when it is empty, so a view with no key attributes is scanned
   * only once.
   */
  public AttributeDef[] getKeyAttributeDefs()
  {
    if (mKeyAttrs == null)
    {
      AttributeDef[] allAttrs = getStructDef().getAttributeDefs();
      ArrayList vec = new ArrayList(1);
      for (int i=0; i < allAttrs.length; i++)
      {
        if (allAttrs[i].isPrimaryKey())
        {
          vec.add(allAttrs[i]);
        }
      }
      mKeyAttrs = (AttributeDef[])vec.toArray(new AttributeDef[vec.size()]);
    }
    return mKeyAttrs;
  }

  /**
   * Maps each index returned for the entity attribute to this view's attribute definition. An
   * empty index array gives an empty result.
   */
  public AttributeDef[] getAttrDefsForEntityAttr(String eoName, String eoAttrName)
  {
    int[] attrIndices = getAttrIndicesForEntityAttr(eoName, eoAttrName);
    AttributeDef[] viewAttrs = new AttributeDef[attrIndices.length];
    for (int j=0; j < attrIndices.length; j++)
      viewAttrs[j] = getAttributeDef(attrIndices[j]);
    return viewAttrs;
  }

  public int[] getAttrIndicesForEntityAttr(final String eoName , final String eoAttrName)
  {
    return mAM.getAttrIndicesForEntityAttr(mId, eoName, eoAttrName);
  }

  /**
   * The where clause text is held by the application module, while the where clause parameter
   * methods below work on the default row set.
   */
  public void setWhereClause(String cond)
  {
    mAM.setWhereClause(mId, cond);
  }


  public String getWhereClause()
  {
    return mAM.getWhereClause(mId);
  }


  /**
   * The parameters belong to the default row set, which is created by this call if it does not
   * exist yet.
   */
  public void setWhereClauseParams(Object[] values)
  {
    getDefaultRowSetImpl().setWhereClauseParams(values);
  }

  public void setWhereClauseParam(int index, Object value)
  {
    getDefaultRowSetImpl().setWhereClauseParam(index, value);
  }
  
  public void defineNamedWhereClauseParam(  String name, 
                                            Object defaultValue, 
                                            int [] excludeFromQueryModes)
  {
    getDefaultRowSetImpl().defineNamedWhereClauseParam(name, defaultValue, excludeFromQueryModes);
  }

  public void removeNamedWhereClauseParam(String name)
  {
    getDefaultRowSetImpl().removeNamedWhereClauseParam(name);
  }
  
  public Object getNamedWhereClauseParam(String name)
  {
    return getDefaultRowSetImpl().getNamedWhereClauseParam(name);
  }
  
  public void setNamedWhereClauseParam(String name, Object value)
  {
    getDefaultRowSetImpl().setNamedWhereClauseParam(name, value);
  }
  
  public void skipNamedWhereClauseParam (String name)
  {
    getDefaultRowSetImpl().skipNamedWhereClauseParam(name);
  }

  public Object[] getWhereClauseParams()
  {
    return getDefaultRowSetImpl().getWhereClauseParams();
  }

  public void setOrderByClause(String expr)
  {
    mAM.setOrderByClause(mId, expr);
  }

  public String getOrderByClause()
  {
    return mAM.getOrderByClause(mId);
  }

  public String getQuery()
  {
    return mAM.getQuery(mId);  
  }

  /**
   * Sets the sort criteria for the DB order by clause
   * @param sortCriteria
   */
  public void setDBSortCriteria(SortCriteria[] sortCriteria)
  {
    mAM.setDBSortCriteria(mId, sortCriteria);
  }

  /**
   * Gets the sort criteria for the DB order by clause
   */
  public SortCriteria[] getDBSortCriteria()
  {
    return mAM.getDBSortCriteria(mId);
  }
  
  public void setRowMatch(RowMatch rowMatch)
  {
    mAM.setRowMatch(mId,rowMatch);
  }

  public RowMatch getRowMatch()
  {
    return mAM.getRowMatch(mId);
  }
  
  /**
   * Helper method to set the sort by clause which is constructed
   * from multiple attribute names.
   * @param sortBy The attribute names used to form the sort by clause.
   */
  public void setSortBy(String sortBy)
  {
    mAM.setSortBy(mId, sortBy);
  }

  public String getSortBy()
  {
    return mAM.getSortBy(mId);
  }

  public void setQueryMode(int queryMode)
  {
    mAM.setQueryMode(mId, queryMode, false);
  }

  public void addQueryMode(int queryMode)
  {
    mAM.setQueryMode(mId, queryMode, true);
  }
  
  public int getQueryMode()
  {
    return mAM.getQueryMode(mId);
  }
  
  /**
   * Gets the stored hints associated with a View Object.
   * @return Hashtable that contains a list of properties associated with a View Object.
   */
  public Hashtable refreshProperties()
  {
    return getProperties();
  }  

  /**
   * Gets the stored hints associated with a View Object.
   * @return Hashtable that contains a list of properties associated with a View Object.
   */
  public Hashtable getProperties()
  {
    // Fetches the properties from the application module on every call and replaces the inherited
    // mProperties map with the result. refreshProperties reuses this method.
    mProperties = mAM.getVOProperties(mId);    
    return mProperties;    
  }

  /**
  * Sets a hint associated with a View Object.
  * @param hintName The name of the hint
  * @param hintValue The value of the hint
  */
  public void setProperty(String hintName, Object hintValue)
  {
    // Updates the local property map through the superclass and then pushes the same name and
    // value to the application module for mId.
    super.setProperty(hintName, hintValue);    
    mAM.setVOProperty(mId, null, hintName, hintValue);    
  }

  /**
   * When no property map has been loaded yet, defers to the inherited getProperty. Otherwise it
   * fetches the single value from the server and stores it in the local map before returning it.
   */
  public Object refreshProperty(String hintName)
  {
    if (mProperties == null)
    {
      return getProperty(hintName);
    }
    else
    {
      Object propValue = mAM.refreshVOProperty(mId, hintName);
      mProperties.put(hintName, propValue);  
      return propValue;
    }
  }


  public boolean isExecuted()
  {
    return getDefaultRowSetImpl().isExecuted();
  }

  public void executeQuery()
  {
    getDefaultRowSetImpl().executeQuery();
  }

  /**
   * getViewLinks is called first to merge the server's view links into mViewLinks, so the names
   * cover every link known locally. Each element is expected to be a ViewLinkImpl.
   */
  public String[] getViewLinkNames()
  {
    getViewLinks();
    String[] vlNames  = new String[ mViewLinks.size()];
    for (int i=0; i < mViewLinks.size(); i++) 
    {
      vlNames[i] = ((ViewLinkImpl)mViewLinks.get(i)).getName(); 
    }
    return vlNames;

  }

  /**
   * Returns one of the APPOBJ_STATE values.
   */
  final int getAppObjState()
  {
    return mAppObjState;
  }


  /*
   * clears the client side cache and the view object cache held by the application module.
   */
  public void clearCache()
  {
    // Drops the cached rows of every client row set first, then asks the application module to
    // clear its cache for this view object.
    clearClientCache();
    mAM.clearVOCache(mId);
  }  

  void clearClientCache()
  {
    // Indexes the weak vector directly and skips entries whose row set was already collected.
    for (int i=0; i < mRowSets.size(); i++)
    {
      RowSetImpl rs = (RowSetImpl)mRowSets.elementAt(i);
      if (rs != null)
        rs.clearClientCache();
    }    
  }
  
  /**
   * Releases all client state. The variable manager is marked for refresh and each view link is
   * cleared. The row sets are copied into an array first, so the loop does not depend on changes
   * made to mRowSets while each one clears itself. The default row set is cleared separately, the
   * object is unregistered unless remove already did so (mId is -1), and the caches are dropped.
   */
  void clearClientSide(boolean gotoMT)
  {
    if (mVariableManager != null)
      mVariableManager.setNeedsRefresh();

    for (int i=0; i < mViewLinks.size(); i++)
    {
      ((ViewLinkImpl)mViewLinks.get(i)).clearClientSide();
    }

    RowSetImpl[] rowSets = new RowSetImpl[mRowSets.size()];
    mRowSets.copyInto(rowSets);
    for (int i=0; i < rowSets.length; i++)
    {
      RowSetImpl rs = rowSets[i];
      if (rs != null)
        rowSets[i].clearClientSide(gotoMT);
    }

    mViewLinks.clear();
    mRowSets.removeAllElements();

    if (mDefaultRowSet != null)
      ((RowSetImpl)mDefaultRowSet).clearClientSide(gotoMT);
    
    if (mAM != null && mId != -1)    
      mAM.unregisterObject(mId, this);
    
    mAM = null;

    mDefaultRowSet = null;
    mCriteria = null;
    mCriteriaGotten = false;
    mStruct = null;
    mKeyAttrs = null;    
    mAppObjState = APPOBJ_STATE_CLOSED;
  }

  /**
   * Adding a row set that is already present does nothing. In batch mode a new row set also gets a
   * strong reference.
   */
  void addRowSet(RowSet rs)
  {
    if (!mRowSets.contains(rs)) 
    {
      mRowSets.addElement(rs);
      if(isBatchMode())
      {
        if (mStrongRowSetRefs == null)
          mStrongRowSetRefs = new ArrayList(4);
        mStrongRowSetRefs.add(rs);
      }
    }
  }

  /**
   * Expected to be called back by RowSetImpl.createDefaultRowSet. getDefaultRowSetImpl asserts
   * that this has happened.
   */
  void setDefaultRowSetImpl(RowSetImpl rs)
  {
    mDefaultRowSet = rs;
  }

  /**
   * Double-checked creation under the shared lock, so concurrent first callers create only one
   * default row set. It throws InvalidObjAccessException(111) when the object has no application
   * module, for example after clearClientSide.
   */
  final RowSetImpl getDefaultRowSetImpl()
  {
    if (mDefaultRowSet == null)
    {    
      synchronized (getSyncLock())
      {
        if (mDefaultRowSet == null)
        {
          if(mAM == null)
            throw new InvalidObjAccessException(111, getName());
            
          
          RowSetImpl.createDefaultRowSet(this);
          Diagnostic.ASSERT(mDefaultRowSet != null,
                            "Default Row Set is null");
        }
      }
    }
    return (RowSetImpl)mDefaultRowSet;
  }

  public RowSet getRowSet()
  {
    return this;
  }

  public RowSetIterator getRowSetIterator()
  {
    return this;
  }

  public Row next()
  {
    return getDefaultRowSetImpl().next();
  }

  public Row previous()
  {
    return getDefaultRowSetImpl().previous();
  }

  public Row first()
  {
    return getDefaultRowSetImpl().first();
  }

  public Row last()
  {
    return getDefaultRowSetImpl().last();
  }

  public void reset()
  {
    getDefaultRowSetImpl().reset();
  }

  public boolean hasNext()
  {
    return getDefaultRowSetImpl().hasNext();
  }

  public boolean hasPrevious()
  {
    return getDefaultRowSetImpl().hasPrevious();
  }


  public boolean isRangeAtBottom()
  {
    return getDefaultRowSetImpl().isRangeAtBottom();
  }

  public boolean isRangeAtTop()
  {
    return getDefaultRowSetImpl().isRangeAtTop();
  }

  public int getFetchedRowCount()
  {
    return getDefaultRowSetImpl().getFetchedRowCount();
  }
  
  public int getRowCount()
  {
    return getDefaultRowSetImpl().getRowCount();
  }
  
  public long getEstimatedRowCount() 
  {
    return getDefaultRowSetImpl().getEstimatedRowCount();
  }

  public long getDeferredEstimatedRowCount() 
  {
    return getDefaultRowSetImpl().getDeferredEstimatedRowCount();
  }
  
  /**
   * Returns null instead of creating the default row set when none exists yet.
   */
  public Object[] getRowFilterValues() 
  {
    if (mDefaultRowSet == null)
      return null;
    return getDefaultRowSetImpl().getRowFilterValues();
  }
  
  /**
   * When there is no default row set, the values are dropped rather than a row set being created.
   */
  public void setRowFilterValues(Object[] rowFilterValues)
  {
    if(mDefaultRowSet != null)
      getDefaultRowSetImpl().setRowFilterValues(rowFilterValues);
  }  

  /**
   * Returns null without creating a default row set.
   */
  public SvcMsgIteratorState getCliIteratorState()
  {
    if (mDefaultRowSet == null)
      return null;
    return getDefaultRowSetImpl().getCliIteratorState();
  }  
  
  /**
   * Does nothing; neither argument is used.
   */
  public void prepareForBatchMode(SvcMsgIteratorState iteratorState, boolean setCurrentRow) 
  {
  }

  
  public int setRangeSize(int size)
  {
    return getDefaultRowSetImpl().setRangeSize(size);
  }

  /**
   * Without a default row set this returns a range size of 1 and creates nothing.
   */
  public int getRangeSize()
  {
    if (mDefaultRowSet == null)
      return 1;
    return getDefaultRowSetImpl().getRangeSize();
  }

  /**
   * Without a default row set this returns -1 and creates nothing.
   */
  public int getRangeStart()
  {
    if (mDefaultRowSet == null)
      return -1;
    return getDefaultRowSetImpl().getRangeStart();
  }

  public int setRangeStart(int start)
  {
    return getDefaultRowSetImpl().setRangeStart(start);
  }

  public int scrollRange(int amount)
  {
    return getDefaultRowSetImpl().scrollRange(amount);
  }

  public int getEstimatedRangePageCount()
  {
    return getDefaultRowSetImpl().getEstimatedRangePageCount();
  }

  public int scrollToRangePage(int pageIndex)
  {
    return getDefaultRowSetImpl().scrollToRangePage(pageIndex);
  }

  public int scrollRangeTo(Row row, int index)
  {
    return getDefaultRowSetImpl().scrollRangeTo( row, index);
  }

  public Row getRow(Key key)
  {
    return getDefaultRowSetImpl().getRow(key);
  }

  public Row getRowAtRangeIndex(int index)
  {
    return getDefaultRowSetImpl().getRowAtRangeIndex(index);
  }
  
  public Row getCurrentRow()
  {
    return getDefaultRowSetImpl().getCurrentRow();
  }
  
  public int getCurrentRowIndex()
  {
    return getDefaultRowSetImpl().getCurrentRowIndex();
  }
  
  /**
   * Returns the current row slot of the default row set.
   */
  public int getCurrentRowSlot()
  {
    return getDefaultRowSetImpl().getCurrentRowSlot();
  }
  
  public int getIterMode()
  {
    return getDefaultRowSetImpl().getIterMode();
  }

  public void setIterMode(int mode)
  {
    getDefaultRowSetImpl().setIterMode(mode);
  }

  public boolean isRowValidation()
  {
    return getDefaultRowSetImpl().isRowValidation();
  }

  public void setRowValidation(boolean flag)
  {
    getDefaultRowSetImpl().setRowValidation(flag);
  }

  public boolean setCurrentRow(Row row)
  {
    return getDefaultRowSetImpl().setCurrentRow(row);
  }

  public boolean setCurrentRowAtRangeIndex(int index)
  {
    return getDefaultRowSetImpl().setCurrentRowAtRangeIndex(index);
  }

  public Row createAndInitRow(AttributeList nvp)
  {
    return getDefaultRowSetImpl().createAndInitRow(nvp);
  }

  public Row createRow()
  {
    return getDefaultRowSetImpl().createRow();
  }

  public void insertRow(Row row)
  {
    getDefaultRowSetImpl().insertRow(row);
  }

  public void insertRowAtRangeIndex(int index, Row row)
  {
    getDefaultRowSetImpl().insertRowAtRangeIndex(index, row);
  }

  public void removeCurrentRow()
  {
    getDefaultRowSetImpl().removeCurrentRow();
  }

  public void removeCurrentRowFromCollection()
  {
    getDefaultRowSetImpl().removeCurrentRowFromCollection();
  }

  public Row removeCurrentRowAndRetain()
  {
    return getDefaultRowSetImpl().removeCurrentRowAndRetain();
  }

  public int getRangeIndexOf(Row row)
  {
    return getDefaultRowSetImpl().getRangeIndexOf(row);
  }

  public Enumeration enumerateRowsInRange()
  {
    return getDefaultRowSetImpl().enumerateRowsInRange();
  }
  
  public Row[] getFilteredRows(String attrName, Object attrValue)
  {
    return getDefaultRowSetImpl().getFilteredRows(attrName, attrValue);
  }

  public Row[] getFilteredRowsInRange(String attrName, Object attrValue)
  {
    return getDefaultRowSetImpl().getFilteredRowsInRange(attrName, attrValue);
  }
  
  public Row[] getAllRowsInRange()
  {
    return getDefaultRowSetImpl().getAllRowsInRange();
  }

  public Row[] getNextRangeSet()
  {
    return getDefaultRowSetImpl().getNextRangeSet();
  }

  public Row[] getPreviousRangeSet()
  {
    return getDefaultRowSetImpl().getPreviousRangeSet();
  }

  public ViewObject getViewObject()
  {
    return this;
  }

  public boolean setMasterRowSetIterator(RowSetIterator masterRS)
  {
    return getDefaultRowSetImpl().setMasterRowSetIterator(masterRS);
  }

  public boolean removeMasterRowSetIterator(RowSetIterator masterRS)
  {
    return getDefaultRowSetImpl().removeMasterRowSetIterator(masterRS);
  }

  public RowSetIterator[] getMasterRowSetIterators()
  {
    return getDefaultRowSetImpl().getMasterRowSetIterators();
  }

  /**
   * Same as addDynamicAttributeWithType with no Java type name and no transient expression.
   */
  public AttributeDef addDynamicAttribute(String attrName)
  {
    return addDynamicAttributeWithType(attrName, null, null);
  }

  /**
   * The structure is loaded before the server call. The application module adds the attribute and
   * returns its index, where -1 means it was not added. The local structure then adds the
   * attribute at that same index. Null is returned if either step fails, so the client and server
   * indices stay aligned.
   */
  public AttributeDef addDynamicAttributeWithType(String attrName, String javaTypeName, String transientExpression)
  {
    AttributeDef attrDef = null;
    StructureDefHelper structDef = (StructureDefHelper)getStructDef();

    int index = mAM.addDynamicAttribute(mId, attrName, javaTypeName, transientExpression);
    if(index != -1 && (attrDef = structDef.addDynamicAttribute(attrName, index)) != null)
      return attrDef;
    return null;
  }

  public Object getParent()
  {
    return mAM;
  }

  public ApplicationModule getApplicationModule()
  {
    return mAM;
  }

  /**
   * Listeners are attached to the default iterator of the default row set and create both if
   * needed. removeListener goes through the row set instead and does nothing when none exists.
   */
  public void addListener(Object target)
  {
    getDefaultRowSetImpl().getDefaultRowSetIteratorImpl().addListener(target);
  }

  public void addInternalListener(Object target)
  {
    getDefaultRowSetImpl().getDefaultRowSetIteratorImpl().addInternalListener(target);
  }

  public void removeInternalListener(Object target)
  {
    getDefaultRowSetImpl().getDefaultRowSetIteratorImpl().removeInternalListener(target);
  }

  public void removeListener(Object target)
  {
    if (mDefaultRowSet != null)
      getDefaultRowSetImpl().removeListener(target);
  }

  public void addManagementListener(RowSetManagementListener target)
  {
    getDefaultRowSetImpl().getDefaultRowSetIteratorImpl().addManagementListener(target);
  }
  

  public void removeManagementListener(RowSetManagementListener target)
  {
    if (mDefaultRowSet != null)
      getDefaultRowSetImpl().removeManagementListener(target);
  }

  /**
   * Row set events received by this object are passed on to the default row set, which must itself
   * be a RowSetListener.
   */
  public void rangeRefreshed(RangeRefreshEvent event)
  {
    ((RowSetListener)getDefaultRowSetImpl()).rangeRefreshed(event);
  }

  public void rangeScrolled(ScrollEvent event)
  {
    ((RowSetListener)getDefaultRowSetImpl()).rangeScrolled(event);
  }

  public void rowInserted(InsertEvent event)
  {
    ((RowSetListener)getDefaultRowSetImpl()).rowInserted(event);
  }

  public void rowDeleted(DeleteEvent event)
  {
    ((RowSetListener)getDefaultRowSetImpl()).rowDeleted(event);
  }

  public void rowUpdated(UpdateEvent event)
  {
    ((RowSetListener)getDefaultRowSetImpl()).rowUpdated(event);
  }

  public void navigated(NavigationEvent event)
  {
    ((RowSetListener)getDefaultRowSetImpl()).navigated(event);
  }

  /**
   * The application module creates the row set under the shared lock.
   */
  public RowSet createRowSet(String name)
  {
    synchronized (getSyncLock())
    {
      RowSet rs = mAM.createRowSet(this, name);
      return rs; 
    }
  }

  /**
   * Does nothing when no default row set exists.
   */
  public void closeRowSet()
  {
    if(mDefaultRowSet != null)
    {
      mDefaultRowSet.closeRowSet();
    }
  }

  public void closeRowSetIterator()
  {
    if(mDefaultRowSet != null)
      mDefaultRowSet.closeRowSetIterator();
  }

  /**
   * If the removed row set was the default, the reference is cleared, so the next call to
   * getDefaultRowSetImpl creates a new one. Row sets that were never added are ignored.
   */
  void removeRowSet(RowSet rs)
  {
    synchronized (getSyncLock())
    {
      if (mRowSets.contains(rs))
      {
        if (mDefaultRowSet == rs)
        {
          mDefaultRowSet = null;
        }
        mRowSets.removeElement(rs);
        if(isBatchMode() && mStrongRowSetRefs != null )   
          mStrongRowSetRefs.remove(rs);
      }
    }
  }



  /**
   * Each row set returned by the application module is replaced by the object its getRowSet
   * returns. The result is null when the module returns null.
   */
  public RowSet[] getRowSets()
  {
    if (mAM == null)
      throw new InvalidObjAccessException(111, getName());
 
    RowSet[] rsArr = mAM.getRowSets(mId);
    RowSet[] retArr = null;

    if (rsArr != null)
    {
      retArr = new RowSet[rsArr.length];
      for (int j=0; j < rsArr.length; j++)
        retArr[j] = rsArr[j].getRowSet();
      return retArr;
    }
    return retArr;
  }
  
  /**
   * In batch mode the search covers only the locally known row sets, matching by name and skipping
   * collected entries, with no server call. Otherwise the application module looks the row set up,
   * and null comes back when it finds none.
   */
  public RowSet findRowSet(String name)
  {
    synchronized (getSyncLock())
    {
      if(isBatchMode())
      {
        for (int j=0; j < mRowSets.size(); j++)
        {
          RowSetImpl rs = (RowSetImpl)mRowSets.elementAt(j);
          if (rs != null && rs.getName().equals(name))
            return rs.getRowSet();
        }
        return null;
      }

      RowSet rs = mAM.findRowSet(this, name);
      if (rs == null) return null;
      return rs.getRowSet();
    }
  }

  public RowSetIterator createRowSetIterator(String name)
  {
    return getDefaultRowSetImpl().createRowSetIterator(name);
  }

  public RowSetIterator[] getRowSetIterators()
  {
    return getDefaultRowSetImpl().getRowSetIterators();
  }

  public RowSetIterator findRowSetIterator(String name)
  {
    return getDefaultRowSetImpl().findRowSetIterator(name);
  }

  public int getRowCountInRange()
  {
    return getDefaultRowSetImpl().getRowCountInRange();
  }

  public boolean isReadOnly()
  {
    return mIsReadOnly;
  }

  /**
   * A link that is already present is not added again, so repeated getViewLinks calls do not
   * create duplicates.
   */
  protected void addViewLink(ViewLink viewLink)
  {
    if (!mViewLinks.contains(viewLink))
    {
      mViewLinks.add(viewLink);
    }
  }

  protected void removeViewLink(ViewLinkImpl viewLink)
  {
    mViewLinks.remove(viewLink);
  }

  /**
   * Fetches the current links from the application module and merges them into mViewLinks. It
   * returns the server's array, not the merged list.
   */
  protected ViewLink[] getViewLinks()
  {
    if (mAM == null)
      throw new InvalidObjAccessException(111, getName());

    ViewLink[] vls = mAM.getViewLinks(mId);
    for (int j=0; j < vls.length; j++)
      addViewLink(vls[j]);
    return vls;
  }

  public RowSet[] getDetailRowSets()
  {
    if (mAM == null)
      throw new InvalidObjAccessException(111, getName());

    return getDefaultRowSetImpl().getDetailRowSets();
  }

  public RowSet createDetailRowSet(String voName, String linkDefName)
  {
    return getDefaultRowSetImpl().createDetailRowSet(voName,
                                           linkDefName);
  }

//////////////////////////////////////////////////////////////////////////////////
// View Object
//////////////////////////////////////////////////////////////////////////////////

  public ViewCriteria createViewCriteria()
  {
    // The new criteria is neither cached nor sent to the server until putViewCriteria or
    // applyViewCriteria is called.
    return new ViewCriteria(this);
  }

  /**
   * Sends every cached criteria to the server without changing which criteria are applied.
   */
  void syncViewCriterias()
  {
    mAM.syncViewCriterias(mId, getCachedViewCriterias(), null);
  }

  void setViewCriteriaInternal(ViewCriteria vc)
  {
    mCriteria = vc;
    mCriteriaGotten = true;
  }
  
  /**
   * Returns null when the map was never created, and an empty array when it exists but is empty.
   */
  ViewCriteria[] getCachedViewCriterias()
  {
    if(mCriteriaMap != null)
      return (ViewCriteria[])mCriteriaMap.values().toArray(
               new ViewCriteria[mCriteriaMap.size()]);
    return null;
  }

  /**
   * Null entries are skipped. When a name is already cached, the earlier criteria is kept, so for
   * two criteria named "A" the first one stays. complete creates an empty map if needed, so
   * getAllViewCriterias then returns an empty array instead of null.
   */
  void cacheViewCriterias(ViewCriteria[] criterias, boolean complete)
  {
    int noCriterias = 0;
    if(criterias != null && (noCriterias = criterias.length) > 0)
    {
      if(mCriteriaMap == null)
        mCriteriaMap = new HashMap(noCriterias * 2);
      for(int j=0; j < noCriterias; j++)
      {
        ViewCriteria crit = criterias[j];
        if(crit != null)
        {
          String name = crit.getName();
          if(mCriteriaMap.get(name) == null)
            mCriteriaMap.put(name, crit);
        }
      }
    }
    if(complete)
    {
      mCriteriaMapComplete = true;
      if(mCriteriaMap == null)
        mCriteriaMap = new HashMap(4);
    }
  }

  /***
   * Looks up the ViewCriteria in the local cache first; outside batch mode
   * it is fetched from the server when not cached.
   */
  public ViewCriteria getViewCriteria(String name)
  {
    // A cache miss outside batch mode asks the application module for the named criteria and uses
    // element 0 of its reply. The fetched criteria is not added to the cache.
    if(mCriteriaMap != null)
    {
      ViewCriteria crit = (ViewCriteria)mCriteriaMap.get(name);
      if(crit != null)
        return crit;
    }
    if(!isBatchMode())
    {
      return mAM.getViewCriterias(this, false, false, false, name, -1)[0];
    }    
    return null;
  }
  
  
  public ViewCriteria[] getAllViewCriterias()
  {
    if(mCriteriaMapComplete)
      return getCachedViewCriterias();
      
    if(!isBatchMode())
    {
      return mAM.getViewCriterias(this, false, false, true, null, -1);
    }
    return null;
  }
  /**
   * Answers from the cached names only once the cache is marked complete. Otherwise it asks the
   * server, or returns null in batch mode.
   */
  public String[] getAllViewCriteriaNames()
  {
    if(mCriteriaMapComplete)
      return (String[])mCriteriaMap.keySet().toArray(
               new String[mCriteriaMap.size()]);

    if(!isBatchMode())
    {
      return mAM.getViewCriteriaNames(this, false);
    }
    return null;
  }
  
  /**
   * Always returns null.
   */
  public String[] getAvailableViewCriteriaNames()
  {
    return null;
  }


  /**
   * Gives the criteria the key name and sets this object as its manager, so later edits come back
   * through criteriaChanged. It replaces any cached criteria with the same name and then syncs the
   * whole cache to the server without changing which criteria are applied.
   */
  public void putViewCriteria(String name, ViewCriteria vc)
  {
    if (mAM == null)
      throw new InvalidObjAccessException(111, getName());

    vc.setName(name);
    vc.setViewCriteriaManager(this);
    if(mCriteriaMap == null)
      mCriteriaMap = new HashMap(4);
    mCriteriaMap.put(name, vc);

    mAM.syncViewCriterias(mId, getCachedViewCriterias(), null);
  }
  
  /**
   * Removes every criteria on the server, then drops the whole local cache and its completeness
   * flag, so later lookups go back to the server.
   */
  public void clearViewCriterias()
  {
    if (mAM == null)
      throw new InvalidObjAccessException(111, getName());

    mAM.removeViewCriterias(this, true/*all*/, false/*apply*/, null);
    mCriteriaMap = null;
    mCriteriaMapComplete = false;
  }
  /**
   * The cache entry is removed before the server call. The variable manager, if present, is
   * refreshed after the removal. The criteria returned is whatever the application module reports.
   */
  public ViewCriteria removeViewCriteria(String name)
  {
    if (mAM == null)
      throw new InvalidObjAccessException(111, getName());

    //removeViewCriteria from map
    if(mCriteriaMap != null)
      mCriteriaMap.remove(name);
    ViewCriteria vc = (ViewCriteria)mAM.removeViewCriterias(
                                       this, 
                                       false /*all*/, 
                                       false/*apply*/, 
                                       name);
    
    if (mVariableManager != null)
      mVariableManager.refreshVariables();
    return vc;
  }

  /**
   * @param name - the name of the applied ViewCriteria to remove.
   * @return the result reported by the application module
   */
  public boolean removeApplyViewCriteriaName(String name)
  {
    // The application module's reply is expected to be a Boolean.
    if (mAM == null)
      throw new InvalidObjAccessException(111, getName());

    return ((Boolean)
    	(mAM.removeViewCriterias(
    		this, 
    		false /*all*/, 
    		true/*apply*/, 
    		name))).booleanValue();

  }


  /**
   * Outside batch mode, fetches the current criteria once and remembers it, even when it is null.
   * In batch mode it returns whatever was set locally and never fetches.
   */
  public ViewCriteria getViewCriteria()
  {
    if(!isBatchMode() && !mCriteriaGotten)
    {
      mCriteria = mAM.getViewCriterias(this, true, false, false, null, -1)[0];
      mCriteriaGotten = true;
    }
    
    return mCriteria;    
  }

  /**
   * An unnamed criteria is given the name "__DefaultViewCriteria__" so it can be cached and
   * applied by name. A null criteria clears mCriteria and sends an apply list that holds a single
   * null name. Either way the full cache is synced with that one name to apply.
   */
  public void applyViewCriteria(ViewCriteria criteria)
  {
    if ( mAM == null )
    {
      throw new InvalidObjAccessException(111, getName());
    }
    String vcName = criteria==null?null:criteria.getName();
    if (criteria != null) 
    {
      if (vcName == null) 
      {
        vcName = "__DefaultViewCriteria__";
        criteria.setName(vcName);
      }

      if (mCriteriaMap == null) {
        mCriteriaMap = new HashMap(4);
      }
      mCriteriaMap.put(criteria.getName(), criteria);
    }

    mCriteria = criteria;
    mCriteriaGotten = true;

    mAM.syncViewCriterias(mId, getCachedViewCriterias(), new String[] { vcName });
  }

  public void setApplyViewCriteriaName(String name)
  {
    setApplyViewCriteriaNames(new String[] {name});
  }

  /**
   * A null array is sent as an empty array, so the server always receives an apply list together
   * with the cached criteria.
   */
  public void setApplyViewCriteriaNames(String[] names)
  {
    if ( mAM == null )
    {
      throw new InvalidObjAccessException(111, getName());
    }
    if (names == null) {
      names = new String[0];
    }

    mAM.syncViewCriterias(mId, getCachedViewCriterias(), names);
  }
  
  /**
   * Returns null in batch mode; otherwise the server answers for the given criteria mode.
   */
  public ViewCriteria[] getApplyViewCriterias(int criteriaMode)
  {
    if (!isBatchMode())
    {
      return mAM.getViewCriterias(this, false, true, false, null, criteriaMode);
    }
    return null;
  }

  public String[] getApplyViewCriteriaNames()
  {
    if (!isBatchMode())
    {
      return mAM.getViewCriteriaNames(this, true);
    }
    return null;
  }

  /**
   * Outside batch mode, returns the first clause string the application module builds for the
   * current criteria; in batch mode, null.
   */
  public String getViewCriteriaClause(boolean forQuery)
  {
    if (!isBatchMode())
    {
      return mAM.buildViewCriteriaClauses(mId, forQuery, null)[0];
    }
    return null;
  }

  /**
   * The application module returns two strings, which are placed in that order into the
   * CriteriaClauses result.
   */
  public CriteriaClauses buildViewCriteriaClauses(ViewCriteria vc)
  {
    if (!isBatchMode())
    {
      String[] clauses = mAM.buildViewCriteriaClauses(mId, false, vc);
      return new CriteriaClauses(clauses[0], clauses[1]);
    }
    return null;
  }
  
  /***
   * Stores a named ViewCriteria again after it has changed.
   */
  public void criteriaChanged(ViewCriteria vc)
  {
    // Unnamed criteria are ignored. A named one is put again, which re-syncs the whole cache to
    // the server.
    String vcName = vc.getName();
    if(vcName != null)
      putViewCriteria(vcName, vc);
  }

//////////////////////////////////////////////////////////////////////////////////
// Locating,  Querying, Filtering and Keys
//////////////////////////////////////////////////////////////////////////////////


  public Key createKey(AttributeList nvp)
  {
    // The key is built from the name-value list using the key attributes, so it depends on
    // getKeyAttributeDefs.
    return RowSetIteratorHelper.createKey(nvp, getKeyAttributeDefs());
  }

  public Row[] findByKey(Key key, int maxNumOfRows)
  {
    return getDefaultRowSetImpl().findByKey(key, maxNumOfRows);
  }

  public RowIterator findByViewCriteria(ViewCriteria criteria, int maxNumOfRows, int queryMode)
  {
    return getDefaultRowSetImpl().findByViewCriteria(criteria, maxNumOfRows, queryMode);
  }


  public Row[] findByEntity(int eRowHandle, int maxNumOfRows)
  {
    return getDefaultRowSetImpl().findByEntity(eRowHandle, maxNumOfRows);
  }

  protected byte[] getPiggyback()
  {
    return mAM.getPiggyback();
  }

  protected ServiceMessage getServiceMessage() { 
     return mAM.getServiceMessage();
  }
  
  protected void processPiggyback(byte[] pb)
  {
    mAM.processPiggyback(pb);
  }

  protected ArrayList processServiceMessage(ServiceMessage svcMsg)
  {
    return mAM.processServiceMessage(svcMsg, false);
  }

//////////////////////////////////////////////////////////////////////////////////
// Simple Properties
//////////////////////////////////////////////////////////////////////////////////

  public boolean isForwardOnly()
  {
    return getDefaultRowSetImpl().isForwardOnly();
  }

  public void setForwardOnly(boolean isForwardOnly)
  {
    getDefaultRowSetImpl().setForwardOnly(isForwardOnly);
  }

  public byte getAccessMode()
  {
    return getDefaultRowSetImpl().getAccessMode();
  }

  public void setAccessMode(byte mode)
  {
    getDefaultRowSetImpl().setAccessMode(mode);
  }

  public boolean isAssociationConsistent()
  {
    return getDefaultRowSetImpl().isAssociationConsistent();
  }

  public void setAssociationConsistent(boolean isConsistent)
  {
    getDefaultRowSetImpl().setAssociationConsistent(isConsistent);
  }

  public final boolean isMaxFetchSizeExceeded()
  {
    return (mDefaultRowSet != null) ? getDefaultRowSetImpl().isMaxFetchSizeExceeded() : false;
    
  }

  public boolean isFetchComplete()
  {
    return getDefaultRowSetImpl().isFetchComplete();
  }

  /**
   * If the structure is already loaded, the accessor is appended at the current attribute count;
   * with 5 attributes it gets index 5. Otherwise the structure is fetched from the server and the
   * accessor is looked up there by name.
   */
  public AttributeDef addViewLinkAccessor(String accrName)
  {
    AttributeDef attrDef = null;
    if(mStruct != null)
    {
      StructureDefHelper structDef = (StructureDefHelper)getStructDef();
      attrDef = structDef.addViewLinkAccessor(accrName, getAttributeCount());
    }
    else
      attrDef = getStructDef().findAttributeDef(accrName);
    return attrDef;
  }

  /**
   * Notifies the application module by id only while the object is still attached. After
   * clearClientSide mAM is null and nothing is sent.
   */
  protected void finalize()
  {
    Diagnostic.println("--## finlCLI ViewUsageImpl id=" + mId + ", name=" + getName() + ", obj=" + this);
    if (mAM != null)
      mAM.objectFinalized(mId);
  }

  //////////////////////////////////////////////////////////////////////////////
  // For XML

  /**
   * Returns the attribute definition of the view link accessor for the
   * given view link, as looked up by the application module, or null if
   * none is found.
   */
  public AttributeDef findViewLinkAccessor(ViewLink vl)
  {
    // Detached objects and negative indices from the application module both give null.
    int attrIndex = -1;
    if(mAM != null)
      attrIndex = mAM.findViewLinkAccessor(mId, ((ViewLinkImpl)vl).getRemoteId());
    if(attrIndex < 0)
      return null;
    return getAttributeDef(attrIndex);
  }
  protected ObjectMarshaller getObjectMarshaller()
  {
    return mAM.getObjectMarshaller();
  }

  /**
   * write relevant objects to the document, and return the element, or null
   * @param options
   * @param voAttrMap
   */
  public Node writeXML( long options, HashMap voAttrMap)
  {
    return getDefaultRowSetImpl().writeXML(options, voAttrMap);
  }

  /**
   * write relevant objects to the document, and return the element, or null
   * @param depthCount
   * @param options
   */
  public Node writeXML( int depthCount, long options)
  {
   return getDefaultRowSetImpl().writeXML(depthCount, options);
 }

  /**
   * read all Entity objects and hook up on the VO accessor
   *
   * @param elem
   * @param depthCount
   */
  public void readXML(Element elem, int depthCount)
  {
    getDefaultRowSetImpl().readXML(elem, depthCount);
  }
  /**
   * write relevant objects to the document, and return the element, or null
   * @param options
   * @param voAttrMap
   * @param xslt
   */
  public Node writeXML( long options, HashMap voAttrMap, XSLStylesheet xslt)
  {
    return JboXMLUtil.writeAndProcessXML(this, options, voAttrMap, xslt);
  }

  /**
   * write relevant objects to the document, and return the element, or null
   * @param depthCount
   * @param options
   * @param xslt
   */
  public Node writeXML( int depthCount, long options, XSLStylesheet xslt)
  {
    return JboXMLUtil.writeAndProcessXML(this, depthCount, options, xslt);
  }

  /**
   * read all Entity objects and hook up on the VO accessor
   *
   * @param elem
   * @param depthCount
   * @param xslt
   */
  public void readXML(Element elem, int depthCount, XSLStylesheet xslt)
  {
    JboXMLUtil.processAndReadXML(this,elem,depthCount,xslt);
  }
  /**
  * read row object and hook up on the VO accessor
  *
  * @param elem
  * @param depthCount
  */
  public void readRowXML(Element elem, int depthCount)
  {
   mAM.findAndReadRowXML(mId, elem, depthCount);
  }
  /**
   * With a stylesheet, the element is detached from its parent and moved into a new XMLDocument.
   * If a direct append fails, it is adopted into that document and appended again. The transformed
   * document's root element then replaces the argument. Without a stylesheet the element is read
   * as it is.
   */
  public void readRowXML(Element elem, int depthCount,XSLStylesheet xslt)
  {
    if (xslt != null){
      XMLDocument doc = new XMLDocument();
      elem.getParentNode().removeChild(elem);
      try{
      doc.appendChild(elem);
      }
      catch (Exception ex){
          // retry after adopting the node into the new document
          doc.adoptNode(elem);
          doc.appendChild(elem);
      }
      doc = JboXMLUtil.processXSL(doc,xslt);
      elem = doc.getDocumentElement();

      }
       readRowXML(elem,depthCount);

    }

  public int getMaxFetchSize()
  {
    return mAM.getMaxFetchSize(mId);
  }

  public void setMaxFetchSize(int max)
  {
    mAM.setMaxFetchSize(mId, max);
  }

  /**
  * Gets the underlying implementation object of a RowSetIterator interface.
  * @param rsi the RowSetIterator proxy object.
  */
  public static RowSetIteratorImpl getImplObject(Object rsi)
  {
    // Accepts this view object (its default row set's default iterator), a RowSetImpl (its default
    // iterator) or an iterator implementation itself. Any other object fails the final cast.
    RowSetIteratorImpl rvrsi;
    if(rsi instanceof ViewUsageImpl)
      rvrsi = (((ViewUsageImpl)rsi).getDefaultRowSetImpl()).getDefaultRowSetIteratorImpl();
    else if(rsi instanceof RowSetImpl)
     rvrsi = ((RowSetImpl)rsi).getDefaultRowSetIteratorImpl();
    else
     rvrsi = (RowSetIteratorImpl) rsi;
    return rvrsi;
  }

  
  /**
   * Sets the query optimizer hint for this view object.
   * @param hintText
   */
  public void setQueryOptimizerHint(String hintText)
  {
    mAM.setQueryOptimizerHint(mId, hintText);    
  }
  
  /**
   * Gets the query optimizer hint for this view object.
   * @return the optimizer hint
   */
  public String getQueryOptimizerHint()
  {
    return mAM.getQueryOptimizerHint(mId);
  }
  
  /**
   * Stored and returned unchanged.
   */
  void setSignature(long sig)
  {
    mSignature = sig;
  }
  
  long getSignature()
  {
    return mSignature;
  }  
  
  protected ApplicationModuleImpl getApplicationModuleProxy()
  {
    return (ApplicationModuleImpl)getApplicationModule();
  }
  
  /**
   * Does nothing when no default row set exists.
   */
  public void findAndSetCurrentRowByKey(Key k, int rangeIndex)
  {
    if(mDefaultRowSet != null)
      getDefaultRowSetImpl().findAndSetCurrentRowByKey(k, rangeIndex);
  }
 
  public int getDynamicAttributeOffset()
  {
    return ((StructureDefImpl)getStructDef()).getDynamicAttributeOffset();
  }
  
  /**
   * The dynamic attributes follow the offset, so 12 attributes with an offset of 10 give 2.
   */
  public int getDynamicAttributeCount()
  {
    return getAttributeCount() - getDynamicAttributeOffset();
  }

  /**
   * A null view definition means this object's own structure. For any other definition, one
   * ViewObjectSubclassDef is built and reused on later calls.
   */
  StructureDef getSubclassDef(ClientViewDef viewDef)
  {
    if(viewDef == null)
      return this;
    if(mSubclassDefs == null)
      mSubclassDefs = new HashMap(4);
    StructureDef strDef = (StructureDef)mSubclassDefs.get(viewDef);
    if(strDef == null)
    {
      strDef = new ViewObjectSubclassDef(this, viewDef, null);
      mSubclassDefs.put(viewDef, strDef);
    }        
    return strDef;
  }        
  
  public VariableValueManager getVariableManager()
  {
    return mVariableManager;
  }  

  /**
   * True only after a variable manager has been created, for example by ensureVariableManager or
   * by merging non-empty variables.
   */
  public boolean hasVariables()
  {
    if (mVariableManager != null)
      return true;
    return false;
  }

  /**
   * Creates the manager on first call, bound to the current application module, and returns the
   * same one afterwards.
   */
  public VariableValueManager ensureVariableManager()
  {
    if (mVariableManager == null)
    {
      mVariableManager = new ClientVariableValueManager(mAM, this, null);
    }
    return mVariableManager;
  }

  /**
   * Returns null instead of an empty list when no variable manager exists.
   */
  public ArrayList getVariableOpers()
  {
    return mVariableManager!=null?mVariableManager.getBatchOpers():null;
  }

  public void resetVariableOpers()
  {
    if (mVariableManager != null)
      mVariableManager.resetBatchOpers();
  }

  public void mergeVariableValues(Variable[] vars, Object[] varVals)
  {
    mergeVariableValues(vars, varVals, true);
  }
  /**
   * Null or empty variable arrays neither create a variable manager nor change one.
   */
  void mergeVariableValues(Variable[] vars, Object[] varVals, boolean doBatchOpers)
  {
    if (vars != null && vars.length > 0)
    {
      ensureVariableManager();
      mVariableManager.mergeVariableValues(vars, varVals, doBatchOpers);
    }
  }
  
  public Class getMessageBundleClass()
  {
    return mMsgBundleClass;
  }

  /**
   * Always returns null.
   */
  public ResourceBundleDef getResourceBundleDef()
  {
    return null;
  }

  public int getQueryTimeOut()
  {
    return mAM.getQueryTimeOut(mId);
  }

  public void setQueryTimeOut(int queryTimeOut)
  {
    mAM.setQueryTimeOut(mId, queryTimeOut);
  }
  
  public boolean cancelQuery() 
  {
    return mAM.cancelQuery(mId);
  }  

  /**
   * Returns null when no list bindings were set or the name is absent.
   */
  public ListBindingDef findListBindingDef(String lbName)
  {
    ListBindingDef lb = null;
    if(mLBs != null)
      lb = (ListBindingDef)mLBs.get(lbName);
    return lb;
  }
  
  public RowSet deepCopy(java.util.HashMap voAttrMap, long options)
  {
    return getDefaultRowSetImpl().deepCopy(voAttrMap, options);
  }
  
  /**
   * Marshals the cached criteria for mId into request parameters. No apply names are passed.
   */
  RequestParams getRequestPost()
  {
    return mAM.marshalDirtyViewCriterias(mId, getCachedViewCriterias(), null);
  }
}
