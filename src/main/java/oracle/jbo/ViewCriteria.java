package oracle.jbo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Vector;

import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.StringManager;
import oracle.jbo.common.VariableImpl;
import oracle.jbo.common.VariableValueManagerImpl;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

public class ViewCriteria extends Vector implements VariableManagerOwner, Properties, ViewCriteriaComponent,
                                                    NavigatableRowIterator
{
  static final long serialVersionUID = -1936719611032545661L;
  private transient StructureDef mStructureDef;
  private transient String mStructureDefName;
  private transient int mCurrentIndex;
  private transient int mCriteriaMode;
  private transient CriteriaClauses mClauses;
  private transient Object mParent;
  private boolean mIsDirty;
  private boolean mUseFormatters;
  private ViewCriteriaManager mManager;
  protected transient Hashtable mProperties;
  private String mName;
  private int mConjunction;
  private boolean mUseBindVarsOnly;
  private boolean mAppliedIfJoinSatisfied;
  private transient int mUpperColumns;
  /**
   * Copy of this criteria taken by saveState, used by resetCriteria.
   */
  protected transient ViewCriteria mSavedState;
  protected transient VariableValueManager mVariableManager;

  private void initFields()
  {
    mCurrentIndex         = -1;
    mCriteriaMode         = CRITERIA_MODE_QUERY;
    mParent               = null;
    mIsDirty              = true;
    mUseFormatters        = true;
    mName                 = null;
    mConjunction          = 0;
    mUseBindVarsOnly      = false;
    mAppliedIfJoinSatisfied = false;
    // -1 means not set; the value is then inherited from the parent
    mUpperColumns         = -1;
    listeners             = null;
  }

  public static int CRITERIA_MODE_QUERY = 1;
  public static int CRITERIA_MODE_CACHE = 2;
  public static final String TEMP_VARIABLE = "VIEW_CRITERIA_TEMP_VARIABLE";

  static final String VIEW_CRITERIA = "VC";
  static final String VC_ROW = "Row";
  static final String VC_IDX = "i";
  static final String VC_VAL = "v";
  static final String VC_OP  = "o";
  static final String VC_ITEM = "i";
  static final String VC_ITEMHOLDER = "ih";
  static final String VC_ITEM_VALUE = "iv";
  static final String VC_ISBINDVAR = "b";
  static final String VC_CONJ = "c";
  static final String VC_NAME = "n";
  static final String VC_DIRTY = "d";
  static final String VC_CRIT = "c";
  static final String VC_ATTR = "a";
  static final String VC_UC = "uc";
  static final String VC_CJ = "cj";
  static final String VC_BVONLY = "bv";
  static final String VC_DEF = "def";

  public ViewCriteria(ViewObject viewObject)
  {
    initFields();
    mStructureDef = viewObject;
  }

  public ViewCriteria(StructureDef structureDef)
  {
    initFields();
    mStructureDef = structureDef;
  }

  /**
   * This constructor is used to create a ViewCriteria nested within a
   * ViewCriteria parent. 
   */
  public ViewCriteria(ViewCriteria parent, String structDefFullName)
  {
    initFields();
    mParent = parent;
    mStructureDefName = structDefFullName;
  }

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    String oldName = mName;
    // Temporary variables tagged with the old name are moved to the new name before mName changes,
    // because isTemporaryVariableBelongs matches on the current mName. A first name set from null
    // moves nothing.
    if ((oldName != null) && (!oldName.equals(name)))
    {
      // we use old name to match the variables
      ViewObject vo = getViewObject(true);
      if (vo != null)
      {
        Variable[] vars = vo.ensureVariableManager().getVariables();
        for(int i = 0; i < vars.length; i++)
        {
          Variable var = vars[i];
          if (var instanceof VariableImpl &&
              this.isTemporaryVariableBelongs(var))
          {
            ((VariableImpl)var).setProperty(TEMP_VARIABLE, name);
          }
        }
      }
    }

    mName = name;
  }

  void setParent(Object parent)
  {
    mParent = parent;
  }  

  /**
   * Nested criteria are searched recursively; elements of any other type are ignored.
   */
  public final boolean hasData()
  {
    for (int j = 0; j < size(); j++)
    {
      Object elem = get(j);
      boolean b = false;
      if (elem instanceof ViewCriteriaRow)
        b = ((ViewCriteriaRow)elem).hasData();
      else if (elem instanceof ViewCriteria)
        b = ((ViewCriteria)elem).hasData();
      if (b)
        return true;
    }

    return false;
  }

// for jbo internal use
  public void setViewCriteriaManager(ViewCriteriaManager manager)
  {
    mManager = manager;
  }

  /*################################################
  // ViewCriteriaComponent Interface implementation
  // see interface description for detailed comments
  ################################################*/
  
  public CriteriaClauses getClauses()
  {
    return mClauses;
  }

  public void setClauses(CriteriaClauses clauses)
  {
    mClauses = clauses;
  }

  /**
   * Marks this criteria dirty and drops cached clauses, then tells the manager and passes the
   * change up to the parent criteria or item, so every ancestor is also dirtied.
   */
  public void criteriaChanged()
  {
    setDirty(true);
    setClauses(null);

    if (mManager != null)
      mManager.criteriaChanged(this);
    if (mParent instanceof ViewCriteria)
      ((ViewCriteria)mParent).criteriaChanged();
    else if (mParent instanceof ViewCriteriaItem)
      ((ViewCriteriaItem)mParent).notifyChanged();
  }

  public boolean isDirty()
  {
    return mIsDirty;
  }

  public void setDirty(boolean isDirty)
  {
    mIsDirty = isDirty;
  }

  public boolean isCriteriaForQuery()
  {
    return (mCriteriaMode & CRITERIA_MODE_QUERY) != 0;
  }

  public boolean isCriteriaForRowMatch()
  {
    return (mCriteriaMode & CRITERIA_MODE_CACHE) != 0;
  }

  public void setCriteriaForQuery(boolean b)
  {
    if (b)
    {
      // Setting query mode replaces the whole bitmask, so a combined query and cache mode
      // collapses to a single mode. criteriaChanged fires only when the value actually changes.
      if (mCriteriaMode != CRITERIA_MODE_QUERY)
      {
        mCriteriaMode = CRITERIA_MODE_QUERY;
        criteriaChanged();
      }
    }
    else
    {
      if (mCriteriaMode != CRITERIA_MODE_CACHE)
      {
        mCriteriaMode = CRITERIA_MODE_CACHE;
        criteriaChanged();
      }
    }
  }

  public int getCriteriaMode()
  {
    return mCriteriaMode;
  }
  public void setCriteriaMode(int mode)
  {
    if (mCriteriaMode != mode)
    {
      mCriteriaMode = mode;
      criteriaChanged();
    }
  }
  
  /**
   * Specify if the criteria should be applied if the join is satisfied. That is, if the criteria applies to the
   * detail table of an association, then the criteria should be used if a valid association between the master and
   * detail rows are satisfied.  
   */
  public void setAppliedIfJoinSatisfied(boolean bApplied)
  {
    if (mAppliedIfJoinSatisfied != bApplied)
    {
      mAppliedIfJoinSatisfied = bApplied;
      criteriaChanged();
    }
  }

  public boolean isAppliedIfJoinSatisfied() 
  {
    return mAppliedIfJoinSatisfied;
  }
  
  public void setViewObject(ViewObject vo)
  {
    mStructureDef = vo;
  }
  
  /**
   * Resolves the StructureDef of this criteria through the given resolver
   * if it is not set yet, and then resolves the nested rows and criteria.
   */
  public void resolve(ViewCriteriaResolver resolver)
  {
    if (mStructureDef == null)
    {
      // A compound item's criteria uses the item's structure; otherwise
      // the structure def is looked up by name.
      if (mParent instanceof ViewCriteriaItemCompound)
      {
        mStructureDef = new CompoundItemStructureDef((ViewCriteriaItemCompound)mParent);
      }
      else
      { 
        // The name lookup can return null; the nested rows and criteria are then left unresolved,
        // and a later resolve call tries again.
        mStructureDef = resolver.findStructureDefByName(mStructureDefName);
      }
      if (mStructureDef != null)
      {
        // Resolve the nested items
        for (int j = 0; j < size(); j++)
        {
          Object elem = get(j);
          if (elem instanceof ViewCriteriaRow)
            ((ViewCriteriaRow)elem).resolve(resolver);
          else if (elem instanceof ViewCriteria)
            ((ViewCriteria)elem).resolve(resolver);
        }
      }
    }
  }

  /**
   * Return the owner view object for this view criteria, or null if the
   * StructureDef is not a view object.
   * Consider using getViewObject(boolean) as an alternative.
   */
  public ViewObject getViewObject()
  {
    return (mStructureDef instanceof ViewObject) ? (ViewObject)(mStructureDef) : null;
  }
  
  /**
   * Return view object of this view criteria. If getVoIfNested is true and
   * this view criteria belongs to a view criteria item, the view object of
   * that item's view criteria is returned.
   */
  public ViewObject getViewObject(boolean getVoIfNested)
  {
    ViewObject vo = getViewObject();
    if (getVoIfNested && mParent instanceof ViewCriteriaItem)
    {
      ViewCriteriaItem vci = (ViewCriteriaItem)mParent;
      return vci.getViewCriteria().getViewObject();
    }
    else
    {
      return vo;
    }
  }

  /**
   * Returns true if this criteria contains itemHolder rather than real rows of item
   * values.
   */
  boolean isItemHolder()
  {
    return (mParent instanceof ViewCriteriaItemCompound);
  }

  /**
   * This method returns the StructureDef that this rows structure is 
   * based on. If this ViewCriteria is nested within a parent ViewCriteria,
   * the call is redirected up the parent chain.
   */
  public StructureDef getStructureDef()
  {
    // A nested criteria always reports the root's structure def and ignores its own mStructureDef.
    if (mParent instanceof ViewCriteria)
    {
      return ((ViewCriteria)mParent).getStructureDef();
    }
    else
      return mStructureDef;
  }

  public String getStructureDefFullName()
  {
    return (mStructureDef != null) ? mStructureDef.getDefFullName() : mStructureDefName;
  }
  
  /**
   * Sets the name of the StructureDef used when resolving this criteria.
   */ 
  public void setStructureDefFullName(String defName)
  {
    mStructureDefName = defName;
  }
  
  public int getAttributeIndexOf(String name)
  {
    return getStructureDef().getAttributeIndexOf(name);
  }

  /** 
   * Build the list of names used by the VC
   */
  public String[] getUsedAttributeNames()
  {
    HashSet attrSet = new HashSet();

    for (int i = 0; i < size(); i++)
    {
      Object elem = get(i);
      if (elem instanceof ViewCriteriaRow)
      {
        ViewCriteriaRow vcr = (ViewCriteriaRow)elem;
        ViewCriteriaItem[] items = vcr.getCriteriaItemArray();
        for (int j = 0; j < items.length; j++)
        {
          ViewCriteriaItem vci = items[j];
          if (vci != null)
            attrSet.add(vci.getName());
        }
      }
      else if (elem instanceof ViewCriteria)
      {
        ViewCriteria vc = (ViewCriteria)elem;
        String[] attrList = vc.getUsedAttributeNames();
        for (int j = 0; j < attrList.length; j++)
        {
          attrSet.add(attrList[j]);
        }
      }
    }

    return (String[])attrSet.toArray(new String[attrSet.size()]);
  }

  /**
   * Build the list of AttributeDefs used by the VC
   */
  public AttributeDef[] getUsedViewAttributes()
  {
    HashSet attrSet = new HashSet();

    for (int i = 0; i < size(); i++)
    {
      Object elem = get(i);
      if (elem instanceof ViewCriteriaRow)
      {
        ViewCriteriaRow vr = (ViewCriteriaRow)elem;
        ViewCriteriaItem[] items = vr.getCriteriaItemArray();
        for (int j = 0; j < items.length; j++)
        {
          ViewCriteriaItem vci = items[j];
          if (vci != null && vci.getAttributeDef() != null)
            attrSet.add(vci.getAttributeDef());
        }
      }
      else if (elem instanceof ViewCriteria)
      {
        ViewCriteria vc = (ViewCriteria)elem;
        AttributeDef[] attrList = vc.getUsedViewAttributes();
        for (int j = 0; j < attrList.length; j++)
        {
          attrSet.add(attrList[j]);
        }
      }
    }

    return (AttributeDef[])attrSet.toArray(new AttributeDef[attrSet.size()]);
  }

  public ViewCriteriaRow createViewCriteriaRow()
  {
    return new ViewCriteriaRow(this, null);
  }

  /*
   * Conjunction support
   */
  public int getConjunction()
  {
    return mConjunction;
  }

  public void setConjunction(int conj)
  {
    if (conj != mConjunction)
    {
      mConjunction = conj;
      criteriaChanged();
    } 
  }

  /**
   * Returns the upper columns flag. If it is not set on this criteria,
   * it is taken from the parent criteria or criteria item.
   */
  public boolean isUpperColumns()
  {
    // -1 means not set and is inherited from the parent; with no criteria or item parent, it falls
    // through and gives false.
    if (mUpperColumns == -1)
    {
      if (mParent instanceof ViewCriteria)
      {
        // find the mapped uc value from one level up
        return ((ViewCriteria)mParent).isUpperColumns();
      }
      else if (mParent instanceof ViewCriteriaItem)
      {
        return ((ViewCriteriaItem)mParent).isUpperColumns();
      }
    }
    return (mUpperColumns == 1) ? true : false;
  }

  /**
   * Sets the upper columns attribute of the view criteria
   * 
   * @param b The upper columns flag passed in
   */
  public void setUpperColumns(boolean b)
  {
    // Only a real change to the 0/1 value fires criteriaChanged; moving from -1 to either value
    // also counts as a change.
    if (((b && mUpperColumns != 1) ||
         (!b && mUpperColumns != 0)))
    {
      mUpperColumns = b ? 1 : 0;
      criteriaChanged();
    }
  }

  /**
   * Returns the cached value of upperColumns. Default value is -1 (not set).
   */
  public int getUpperColumnsValue()
  {
    return mUpperColumns;
  }

  /**
   * Marks the VC to generate sql with bind vars only.
   */
  public void useBindVarsOnly()
  { 
    mUseBindVarsOnly = true;
  }
  public boolean isUseBindVarsOnly()
  {
    return mUseBindVarsOnly;
  }

  /**
   * Loads the where clause bind variables from VO into the passed in HashMap. The actual values
   * are ignored as we are just interested in the variables themselves.
   * Entries already in the map are kept.
   */
  public void loadVOBindVariables(HashMap<String, Variable> bindVarMap)
  {
    ViewObject vo = getViewObject(true);
    if (vo != null)
    {
      VariableValueManager varMgr = ensureVariableManager();
      if (varMgr != null)
      {
        Variable[] vars = varMgr.getVariablesOfKind("where");
        if (vars != null)
        {
          for (int i = 0; i < vars.length; i++)
          {
            Variable var = vars[i];
            // Variables already in the map take precedence, so criteria variables collected first
            // win over view object variables with the same name.
            if (!bindVarMap.containsKey(var.getName()))
              bindVarMap.put(var.getName(), var);
          }
        }
      }
    }
  }

  /**
   * Get a list of all bind variable definitions within
   * this viewcriteria and the view object in which the viewcriteria
   * was created.
   * @return a <code>Collection</code> of bind variables
   */
  public Collection<Variable> getAllBindVariables()
  {    
    HashMap<String, Variable> bindVarMap = new HashMap<String, Variable>();
    // Criteria variables are collected before the view object's, so the criteria definitions win
    // on name collisions.
    this.getAllBindVariables(bindVarMap);
    loadVOBindVariables(bindVarMap);
    return bindVarMap.values();
  }

  /**
   * Return all bind variables in the viewcriteria, as a <code>HashMap</code> of Variables.
   * Note: the map is a return param.
   */
  protected void getAllBindVariables(HashMap<String, Variable> map)
  {
    Object row;

    Object[] rows = toArray();
    for (int i = 0; i < rows.length; i++)
    {
      row = rows[i];

      if (row instanceof ViewCriteriaRow)
        ((ViewCriteriaRow)row).getAllBindVariables(map);
      else if (row instanceof ViewCriteria)
        ((ViewCriteria)row).getAllBindVariables(map);
    }
  }

  /*################################################
  // Navigation support for RowSet
  ################################################*/

  /**
   * Navigate to the next row
   */
  public Row next()
  {
    Row oldRow = getCurrentRow();
    Object row = null;
    Row newRow = null;
    
    if (hasNext())
    {
      // The index moves first, so the event and the return value refer to the new element. A
      // nested ViewCriteria is wrapped in a new NestedViewCriteriaRow on each call, so two calls
      // never return the same object.
      row = elementAt(++mCurrentIndex);
      if (row instanceof Row)
        newRow = (Row)row;
      else if (row instanceof ViewCriteria)
        newRow = new NestedViewCriteriaRow(this, (ViewCriteria)row);
    }      

    fireNavigationEvent(new NavigationEvent(this, oldRow, newRow));
    return newRow;
  }

  /**
   * Navigate to the previous row
   */
  public Row previous()
  {
    Row oldRow = getCurrentRow();
    // Only direct Row elements are expected here: unlike next, a nested ViewCriteria element is
    // not wrapped and the cast will fail.
    Row newRow = hasPrevious() ? (Row)elementAt(--mCurrentIndex) : null;
    fireNavigationEvent(new NavigationEvent(this, oldRow, newRow));
    return newRow;
  }

  /**
   * Navigate to the first row
   */
  public Row first()
  {
    Row oldRow = getCurrentRow();
    // Sets the current index to 0, or to -1 when the criteria is empty.
    int cur = mCurrentIndex = (size() > 0) ? 0 : -1;
    Row newRow = (cur >= 0) ? (Row)elementAt(cur) : null;
    fireNavigationEvent(new NavigationEvent(this, oldRow, newRow));
    return newRow;
  }

  /**
   * Navigate to the last row
   */
  public Row last()
  {
    Row oldRow = getCurrentRow();    
    int cur = (size() > 0) ? size() - 1 : -1;
    cur = mCurrentIndex = cur;
    Row newRow = (cur >= 0) ? (Row)elementAt(cur) : null;
    fireNavigationEvent(new NavigationEvent(this, oldRow, newRow));
    return newRow;
  }

  /**
   * Set the current row to the none row
   */
  public void reset()
  {
    Row oldRow = getCurrentRow();    
    mCurrentIndex = -1;
    fireNavigationEvent(new NavigationEvent(this, oldRow, null));
  }

  /**
   * Is there another row after the current row?
   */
  public boolean hasNext()
  {
    int cur = mCurrentIndex;

    // With no current row, a next row exists only when the criteria is not empty. Otherwise one
    // exists while cur + 1 is still in range; for example, with size 3, cur 1 still has a next row
    // and cur 2 does not.
    if (cur < 0)
      cur = (size() > 0) ? 0 : cur;
    else
      cur = (cur <= (size() - 2)) ? cur + 1 : -1;

    return (cur >= 0) ? true : false;
  }

  /**
   * Is there another row before the current row?
   */
  public boolean hasPrevious()
  {
    // Index 0 has no previous row, and an index left past the end after external removals gives
    // false.
    return ((mCurrentIndex > 0) && (mCurrentIndex <= size() - 1));
  }

  /**
   * Return the size of the Vector, which stores the Criteria rows
   */
  public int getFetchedRowCount()
  {
    return size();
  }

  public int getRowCount()
  {
    return size();
  }

  public Row getRowAtRangeIndex(int index)
  {
    // A negative index is not checked here and reaches elementAt, which throws.
    if (index >= size())
      return null;
      
    return (Row)elementAt(index);
  }

  /**
   * Return the current row in the rowset.
   */
  public Row getCurrentRow()
  {
    Row currentRow = null;

    if (mCurrentIndex >= 0)
    {
      Object row = elementAt(mCurrentIndex);

      if (row instanceof Row)
        currentRow = (Row)row;
      else if (row instanceof ViewCriteria)
        currentRow = new NestedViewCriteriaRow(this, (ViewCriteria)row);
    }      

    return currentRow;
  }

  /**
   * Return the current row index in the row set
   */
  public int getCurrentRowIndex()
  {
    return mCurrentIndex;
  }
  
  /**
   * For ViewCriteria, there is only 1 slot.
   * @return 0 if this is a valid row, otherwise return 2 to indicate that we can't navigate up or down
   */
  public int getCurrentRowSlot()
  {
    // Slot 0 means a valid current row; 2 means there is no current row.
    return (mCurrentIndex >= 0) ? 0 : 2;
  }

  public boolean setCurrentRow(Row r)
  {
    int idx = indexOf(r);
    if (idx > -1)
    {      
      this.setCurrentRowAt(idx, r);
      return true;
    }
    else
    {
      return false;
    }
  }

  void setCurrentRowAt(int idx, Row r)
  {
    Row oldRow = getCurrentRow();    
    mCurrentIndex = idx;
    fireNavigationEvent(new NavigationEvent(this, oldRow, r));
  }

  public Row createAndInitRow(AttributeList nvp)
  {
    Row row = createViewCriteriaRow();

    return row;
  }

  public Row createRow()
  {
    return createViewCriteriaRow();
  }

  /**
   * Insert a row. If the current row is not set, then the row gets appended to the criteria.
   */
  public void insertRow(Row row)
  {
    int idx;
    // With no current row, the row is appended and idx is set to the appended
    // position. With a current row, the row goes in before it and the old current row moves down
    // one.
    if (mCurrentIndex < 0) 
    {
      this.addElement(row);
      idx = size() - 1;
    }
    else 
    {
      this.insertElementAt(row, mCurrentIndex);
      idx = mCurrentIndex++;
    }

    // The current row is read after the insert, so oldRow is already the element at the shifted
    // index.
    Row oldRow = getCurrentRow();
    
    int rc = size();
    this.fireRowInserted(new InsertEvent(this, row, idx, rc, rc - 1));
    
    // set the current row to the inserted one
    this.setCurrentRowAt(idx, row);
    
    // Fire change current row event
    this.fireNavigationEvent(new NavigationEvent(this, oldRow, row));
  }

  public void removeCurrentRow()
  {
    if ((mCurrentIndex > -1) &&
        (mCurrentIndex < size()))
    {
      Row oldRow = getCurrentRow();
      // removeElementAt triggers criteriaChanged before the events below are fired.
      removeElementAt(mCurrentIndex);
      int rc = size();
      // Fire change currency
      int idx = mCurrentIndex;
      // Removing the last element moves the current index back by one. For example, removing index
      // 2 when size was 3 gives rc 2 and a current index of 1; removing the only row gives -1.
      if (idx == rc)
        mCurrentIndex--;
      // The event is given the size after the removal and the size before it (rc + 1).
      this.fireRowDeleted(new DeleteEvent(this, oldRow, idx, rc, rc + 1, false));
      this.fireNavigationEvent(new NavigationEvent(this, oldRow, getCurrentRow()));
    }
  }

  public void removeCurrentRowFromCollection()
  {
    removeCurrentRow();
  }
  
  public Row removeCurrentRowAndRetain()
  {
    Row row = getCurrentRow();
    removeCurrentRow();
    return row;
  }

  // Range functions. These do nothing here since criteria is not a range
  public int setRangeSize(int size)
  {
    return -1;
  }

  public int getRangeSize()
  {
    return -1;
  }
  
  public int getRangeStart()
  {
    return 0;
  }

  public int setRangeStart(int start)
  {
    return 0;
  }
  
  public int scrollRange(int amount)
  {
    return 0;
  }

  public int scrollToRangePage(int pageIndex)
  {
    return 0;
  }

  public int scrollRangeTo(Row row, int idxHint)
  {
    return 0;
  }


  // Returns true if the current row is changed since row in ViewCriteria is always valid
  public boolean setCurrentRowAtRangeIndex(int i)
  {
    if ((i < size()) && (i > -1))
    {
      this.setCurrentRowAt(i, (Row)(this.elementAt(i)));
      return true;
    }
    else
      return false;
  }

  public void insertRowAtRangeIndex(int rangeIdx, Row r)
  {
    this.insertElementAt(r, rangeIdx);
  }

  public int getRangeIndexOf(Row r)
  {
    return this.indexOf(r);
  }

  public int getRowCountInRange()
  {
    return size();
  }

  // Returns true since we always have all rows
  public boolean isRangeAtBottom()
  {
    return true;
  }

  // Returns true since we always have all rows
  public boolean isRangeAtTop()
  {
    return true;
  }
  
  /** 
   * Enumerate all rows in the list
   */
  public java.util.Enumeration enumerateRowsInRange()
  {
    return elements();
  }

  public Row[] getAllRowsInRange()
  {
    Row[] r = new Row[size()];
    this.copyInto(r);
    return r;
  }
  
  /************************************************
  // Unsupported API in the Iterator implementation
  ************************************************/
  public Row getRow(Key k)
  {
    throw new InvalidOperException(CSMessageBundle.class,
                                         "26032", new Object[]{"getRow"});
  }
  
  public Row[] findByKey(Key k, int numRows)
  {
    throw new InvalidOperException(CSMessageBundle.class,
                                         "26032", new Object[]{"findByKey"});
  }
  
  public RowIterator findByViewCriteria(oracle.jbo.ViewCriteria vc, int numRows, int vcMode)
  {
    throw new InvalidOperException(CSMessageBundle.class,
                                         "26032", new Object[]{"findByViewCriteria"});
  }

  public Key createKey(AttributeList nvp)
  {
    throw new InvalidOperException(CSMessageBundle.class,
                                         "26032", new Object[]{"createKey"});
  }
  
  public Row[] findByEntity(int entity, int rows)
  {
    throw new InvalidOperException(CSMessageBundle.class,
                                         "26032", new Object[]{"findByEntity"});
  }
    
  public void setRowValidation(boolean validateRowApi)
  {
    throw new InvalidOperException(CSMessageBundle.class,
                                         "26032", new Object[]{"setRowValidation"});
  }

  public boolean isRowValidation()
  {
    return false;
  }

  public int getIterMode()
  {
    return 1;
  }
  
  public void setIterMode(int mode)
  {
  }

  /***********************
   * RowIterator support
   ***********************/

  protected ArrayList listeners;
  
  protected ArrayList getListenersList()
  {
    return listeners;  
  }

  /**
    Register a destination object that implements the interface
    RowSetListener to receive notification of
    modification events
  */
  public synchronized void addListener(java.lang.Object target)
  {
    if (listeners == null) listeners = new ArrayList();
    if (!listeners.contains(target))
      listeners.add(target);
  }

  /**
    Unregister a destination object that implements the interface
    RowSetListener to receive notification of modification
    events
  */
  public synchronized void removeListener(java.lang.Object target)
  {
    // An empty list is set back to null, so the fire methods return early when no listeners are
    // registered.
    if (listeners == null || !listeners.contains(target)) return;
    listeners.remove(target);

    // If the list is empty, get rid of it
    if (listeners.size() == 0)
      listeners = null;
  }

  /**
   * Fire our row inserted event.
   * @param event the event to fire
   */
  void fireRowInserted(InsertEvent event)
  {
    // notify all listeners
    if (listeners == null) 
      return;
    // The listeners are iterated over a clone so a listener can add or remove listeners during the
    // callback without a ConcurrentModificationException.
    ArrayList targets = (ArrayList)listeners.clone();
    for (int i = 0; i < targets.size(); i++)
    {
      RowSetListener target = (RowSetListener)targets.get(i);
      target.rowInserted(event);
    }
  }

  /**
   * Fire a row deleted event.
   * @param event the event to fire
   */
  void fireRowDeleted(oracle.jbo.DeleteEvent event)
  {
    // notify all listeners
    if (listeners == null) 
      return;
    
    ArrayList targets = (ArrayList)listeners.clone();
    
    for (int i = 0; i < targets.size(); i++)
    {
      RowSetListener target = (RowSetListener)targets.get(i);
      target.rowDeleted(event);
    }
  }

  /**
   * Fire a navigation event
   * @param event the event to fire
   */
  void fireNavigationEvent(NavigationEvent event)
  {
    // notify all listeners
    if (listeners == null) 
      return;

    ArrayList targets = (ArrayList)listeners.clone();
    
    for (int i = 0; i < targets.size(); i++)
    {
      RowSetListener target = (RowSetListener)targets.get(i);
      target.navigated(event);
    }
  }

  /*************************************************************************************************************
   * Misc.
   **************************************************************************************************************/

  /**
   * Swings through the rows in the vc and removes any ViewCriteriaRows with no data, as well as
   * any elements that are neither rows nor nested ViewCriteria.
   */
  public void trimNoDataRows()
  {
    // Go through the rows in the vector and remove all those with no data.
    mCurrentIndex = -1;
    // The loop walks backwards so that removeElementAt does not shift elements that have not been
    // visited yet. Each removal fires criteriaChanged.
    for (int i = size() - 1; i >= 0; i--)
    {
      Object row = elementAt(i);
      boolean remRow = false;
      if (row instanceof ViewCriteriaRow)
      {
        remRow = !((ViewCriteriaRow)row).hasData();
      }
      else if (!(row instanceof ViewCriteria))
      {
        remRow = true;
      }
      
      if (remRow)
        removeElementAt(i);
    }

  }

  public void setUseAttributeFormatHint(boolean flag)
  {
    if (flag != mUseFormatters)
    {
      mUseFormatters = flag;
      criteriaChanged();
    }
  }
  public boolean isUseAttributeFormatHint()
  {
    return mUseFormatters;
  }

  /**
   * Copies the attributes and contents of the passed in ViewCriteria into
   * this one.
   */
  public void copyFrom(ViewCriteria vc)
  {
    int size = vc.getRowCount();
    
    // An existing name is kept. Property copying below replaces this criteria's properties with a
    // shallow clone of the source's table.
    if (getName() == null)
      setName(vc.getName());
    setConjunction(vc.getConjunction());
    setCriteriaMode(vc.getCriteriaMode());
    setAppliedIfJoinSatisfied(vc.isAppliedIfJoinSatisfied());
    if (vc.isUseBindVarsOnly())
      useBindVarsOnly();
    // The upper columns flag is copied only when it is set explicitly, so an unset source does not
    // fix an inherited value here.
    if (vc.getUpperColumnsValue() != -1)
      setUpperColumns(vc.isUpperColumns());
    setUseAttributeFormatHint(vc.isUseAttributeFormatHint());
    // Copy properties if any
    Hashtable properties = vc.getProperties();
    if (properties != null)
    {
      Hashtable copy = (Hashtable)properties.clone();
      setProperties(copy);
    }
    for (int i = 0; i < size; i++)
    {
      Object obj = vc.get(i);
      if (obj instanceof ViewCriteriaRow)
      {
        ViewCriteriaRow vcr = createViewCriteriaRow();
        vcr.copyFrom((ViewCriteriaRow)obj);
        obj = vcr;
      }
      else if (obj instanceof ViewCriteria)
      {
        // The nested copy is made from the nested criteria's own createCriteria, so it shares the
        // source's structure def.
        ViewCriteria nestedVC = ((ViewCriteria)obj).createCriteria();
        nestedVC.copyFrom((ViewCriteria)obj);
        obj = nestedVC;
      }
      // Rows are inserted at the source positions and each insert fires criteriaChanged. The
      // target is expected to be empty, as after clear in resetCriteria; otherwise the copied rows
      // come before the existing ones.
      this.add(i, obj);
    }
    // The source's currency index is copied as is, which assumes both criteria hold the same
    // number of rows.
    mCurrentIndex = vc.getCurrentRowIndex();
  }

  /**
   * Create an empty ViewCriteria object partially initialized from 
   * this instance of ViewCriteria
   */
  public ViewCriteria createCriteria()
  {
    return new ViewCriteria(getStructureDef());
  }

  /**
   * This is called to save the state of the ViewCriteria. This is used
   * for resetting the VC state.
   */
  public void saveState()
  {
    // The snapshot is built with getViewObject(), so it is null when this criteria's structure def
    // is not a ViewObject.
    mSavedState = new ViewCriteria(getViewObject());
    mSavedState.copyFrom(this);
  }

  /**
   * Resets the VC back to the state last saved by saveState.
   */
  public void resetCriteria()
  {
    if (mSavedState != null)
    {
      // clear fires criteriaChanged, and so does each row added by copyFrom.
      clear();
      copyFrom(mSavedState);
    }
  }

  public void activate(XMLElement node)
  {
    setName(node.getAttribute(VC_NAME));
    String s = node.getAttribute(VC_DIRTY);
    // Boolean.valueOf gives false when the attribute is missing, so the dirty flag is restored as
    // false rather than kept at its initial true.
    setDirty(Boolean.valueOf(s).booleanValue());
    s = node.getAttribute(VC_CONJ); 
    if (s != null && s.length() > 0)
      setConjunction((new Integer(s)).intValue());
    s = node.getAttribute(VC_BVONLY);
    if (Boolean.valueOf(s).booleanValue())
      useBindVarsOnly();
    
    // Children are read in document order: a "VC" child becomes a nested criteria, and every other
    // child is taken as a row element whose children are attribute elements.
    Node rowNode = node.getFirstChild();
    while (rowNode != null)
    {
      if (VIEW_CRITERIA.equals(rowNode.getNodeName()))
      {
        // This is a nested ViewCriteria, created with the view object of
        // this criteria.
        ViewCriteria nestedVc = new ViewCriteria(getViewObject());
        nestedVc.activate((XMLElement)rowNode);
        addElement(nestedVc);
        rowNode = rowNode.getNextSibling();
        continue;
      }
      ViewCriteriaRow vcr = createViewCriteriaRow();
      s = ((XMLElement)rowNode).getAttribute(VC_UC);
      if (s != null && s.length() > 0)
        vcr.setUpperColumns(((new Integer(s)).intValue() == 1));
      s = ((XMLElement)rowNode).getAttribute(VC_CJ); 
      if (s != null && s.length() > 0)
        vcr.setConjunction(new Integer(s).intValue());
      
      Node attrNode = rowNode.getFirstChild();
      ViewCriteriaItem crit = null;
      while (attrNode != null)
      {
        // The item index carries over from earlier attribute elements. An attribute element
        // without "i" reuses the previous item, and if none has been read yet, crit stays null and
        // the element is skipped.
        s = ((XMLElement)attrNode).getAttribute(VC_ITEM);
        if (s != null && s.length() > 0)
          crit = vcr.ensureCriteriaItem((new Integer(s)).intValue());
        XMLElement itemNode = (XMLElement)attrNode.getFirstChild();
        if (itemNode != null && crit != null)
        {
          crit.setOperator(itemNode.getAttribute(VC_OP));
          s = itemNode.getAttribute(VC_UC);
          if (s != null && s.length() > 0)
            crit.setUpperColumns((new Integer(s)).intValue() == 1);
          s = itemNode.getAttribute(VC_CJ); 
          if (s != null && s.length() > 0)
            crit.setConjunction(new Integer(s).intValue());
          // Any item element not named "ih" is taken as a plain item with a list of values; "ih"
          // makes the item compound and restores its item holder from the first child.
          if (!(VC_ITEMHOLDER.equals(itemNode.getNodeName())))
          {
            XMLElement itemValueNode = (XMLElement)itemNode.getFirstChild();
            while (itemValueNode != null)
            {
              // If the "i" attribute is missing, the value goes to index 0.
              int k = 0;
              s = itemValueNode.getAttribute(VC_IDX);
              if (s != null && s.length() > 0)
                k = new Integer(s).intValue();
              s = itemValueNode.getAttribute(VC_ISBINDVAR);
              if (s != null && s.length() > 0)   
                crit.setIsBindVarValue(k, ((new Integer(s)).intValue() == 1));
              Node valNode = itemValueNode.getFirstChild();
              if (valNode != null)
              {
                // A "VC" value node is a nested accessor criteria; any other node is read as a
                // string value through getNodeValue.
                if (VIEW_CRITERIA.equals(valNode.getNodeName()))
                {
                  ViewCriteria nestedVc = crit.createViewCriteriaForAccessor();
                  nestedVc.activate((XMLElement)valNode);
                  crit.setValue(k, nestedVc);
                }
                else
                  crit.setValue(k, valNode.getNodeValue());
              }
              itemValueNode = (XMLElement)itemValueNode.getNextSibling();
            }
          }
          else
          {
            ViewCriteriaItemCompound vcic = crit.makeCompound();
            ViewCriteria itemHolder = vcic.getItemHolder();
            itemHolder.activate((XMLElement)itemNode.getFirstChild());
          }
        }
        attrNode = attrNode.getNextSibling();
      }
      addElement(vcr);
      rowNode = rowNode.getNextSibling();
    }
  }
 
  public void passivate(XMLDocument doc, XMLElement node)
  {
    // Writes the same tag and attribute names that activate reads, so any rename here must be made
    // there too. Upper columns, criteria mode and format hints are not written, so activate leaves
    // them at their defaults.
    Node vcNode = doc.createElement(VIEW_CRITERIA);
    ((XMLElement)vcNode).setAttribute(VC_NAME, getName());
    ((XMLElement)vcNode).setAttribute(VC_DIRTY, Boolean.toString(isDirty()));
    ((XMLElement)vcNode).setAttribute(VC_CONJ, (new Integer(getConjunction())).toString());
    ((XMLElement)vcNode).setAttribute(VC_BVONLY, Boolean.toString(isUseBindVarsOnly()));
    Node rowNode = null;
    for (int i = 0; i < size(); i++)
    {
      // The row element is created lazily on the first attribute, so a ViewCriteriaRow with zero
      // attributes writes no "Row" element and is dropped from the output.
      rowNode = null;
      Object row = elementAt(i);
      // Nested criteria are written as sibling "VC" elements inside this one's element, which
      // activate recognises by name and rebuilds as nested criteria.
      if (row instanceof ViewCriteria)
      {
        ((ViewCriteria)row).passivate(doc, (XMLElement)vcNode);
        continue;
      }
      
      // Every element that is not a ViewCriteria is cast to ViewCriteriaRow here, so any other
      // element type throws ClassCastException.
      ViewCriteriaRow r = (ViewCriteriaRow)row;
      for (int j = 0; j < r.getAttributeCount(); j++)
      {
        if (rowNode == null)
        {
          rowNode = doc.createElement(VC_ROW);
          ((XMLElement)rowNode).setAttribute(VC_UC, (r.isUpperColumns() ? "1" : "0"));
          ((XMLElement)rowNode).setAttribute(VC_CJ, ("" + r.getConjunction()));
        }
        ViewCriteriaItem crit = r.getCriteriaItem(j);
        if (crit != null)
        {
          XMLElement itemElem = null;
          // The "i" attribute records the attribute index j, so null slots are skipped without
          // shifting the indexes that activate passes to ensureCriteriaItem.
          Node attrElem = doc.createElement(VC_ATTR);
          ((XMLElement)attrElem).setAttribute(VC_ITEM, ("" + j));
          // Plain items write one "iv" element per value; compound items write an "ih" holder that
          // wraps a nested "VC" element for the item holder.
          if (!(crit instanceof ViewCriteriaItemCompound))
          {
            itemElem = (XMLElement)doc.createElement(VC_ITEM);
            itemElem.setAttribute(VC_OP, crit.getOperator());
            itemElem.setAttribute(VC_CJ, ("" + crit.getConjunction()));
            itemElem.setAttribute(VC_UC, (crit.isUpperColumns() ? "1" : "0"));
            for (int k = 0; k < crit.getValueCount(); k++)
            {
              XMLElement valueElem = (XMLElement)doc.createElement(VC_ITEM_VALUE);
              valueElem.setAttribute(VC_IDX, ("" + k));
              valueElem.setAttribute(VC_ISBINDVAR, (crit.isBindVarValue(k) ? "1" : "0"));
              Object valObject = crit.getValue(k);
              if (valObject instanceof ViewCriteria)
              {
                ViewCriteria nestedVC = (ViewCriteria)valObject;
                ViewObject vo = nestedVC.getViewObject();
                if (vo != null && vo.getDefFullName() != null)
                  valueElem.setAttribute(VC_DEF, vo.getDefFullName());
                nestedVC.passivate(doc, valueElem);
              }
              else
              {
                String val = (crit.getValue(k) != null) ? crit.getValue(k).toString() : null;
                if (val != null)
                {
                  // The value is held in a CDATA node, and activate reads it back through
                  // getNodeValue. A null value writes no child, so the item value stays unset when
                  // it is restored.
                  Node dataNode = doc.createCDATASection(VC_VAL);
                  dataNode.setNodeValue(val);
                  valueElem.appendChild(dataNode);
                }
              }
              itemElem.appendChild(valueElem);
            }
          }
          else
          {
            // Hierarchical ViewCriteria
            itemElem = (XMLElement)doc.createElement(VC_ITEMHOLDER);
            ViewCriteria itemHolder = ((ViewCriteriaItemCompound)crit).getItemHolder();
            itemHolder.passivate(doc, itemElem);
          }
          attrElem.appendChild(itemElem);
          rowNode.appendChild(attrElem);
        }
      }
      if (rowNode != null)
        vcNode.appendChild(rowNode);
    }
    node.appendChild(vcNode);
  }

  /**
   * Get a list of all rows in the viewcriteria
   */
  public List getRows()
  {
    Object row;
    Object[] rows = toArray();
    ArrayList<ViewCriteriaRow> result = new ArrayList<ViewCriteriaRow>();
    for (int i = 0; i < rows.length; i++)
    {
      row = rows[i];

      if (row instanceof ViewCriteriaRow)
        result.add((ViewCriteriaRow)row);
      else if (row instanceof ViewCriteria)
        result.add(new NestedViewCriteriaRow(this, (ViewCriteria)row));
    }  
    return result;
  }

  
  /**
   * Add row to viewcriteria
   */
  public void addRow(ViewCriteriaRow newRow)
  {
    if (newRow == null)
      return;

    // A wrapper row is unwrapped so the Vector stores the nested ViewCriteria itself, which
    // matches how next and getRows expect nested elements.
    if (newRow instanceof NestedViewCriteriaRow)
      add(((NestedViewCriteriaRow)newRow).getNestedViewCriteria());
    else
      add(newRow);
  }
  
  /**
   * Remove row from viewcriteria
   */
  public boolean removeRow(ViewCriteriaRow row)
  {
    if (row == null)
      return false;

    if (row instanceof NestedViewCriteriaRow)
      return remove(((NestedViewCriteriaRow)row).getNestedViewCriteria());

    return remove(row);
  }
  
  /**
   * Create a row of view criteria
   */
  public ViewCriteriaRow createSimpleRow(String attrName)
    {
    return createViewCriteriaRow();
  }

  /**
   * Create a new nested viewcriteria row
   */
  public ViewCriteriaRow createNestedCriteriaRow(String accessorName, ViewCriteria nestedViewCriteria)
  {
    return new NestedViewCriteriaRow(this, nestedViewCriteria);
  }
 

  /**
   * Helper class to represent Nested Criteria in a ViewCriteria. 
   */
  public class NestedViewCriteriaRow extends ViewCriteriaRow
  {  
    private ViewCriteria mNestedViewCriteria;

    NestedViewCriteriaRow(ViewCriteria parentCriteria, ViewCriteria nestedViewCriteria)
    {
      super(parentCriteria);
      mNestedViewCriteria = nestedViewCriteria;
      // Wrapping a nested criteria overwrites its structure def with the parent's view object,
      // which can be null.
      mNestedViewCriteria.setViewObject(parentCriteria.getViewObject());
    }

    public ViewCriteria getNestedViewCriteria()
    {    
      return mNestedViewCriteria;
    }
  }

  /*################################################
  // Vector modifications mark the criteria as changed
  ################################################*/

  @Override
  public void add(int index, Object element)
  {
    super.add(index, element);
    criteriaChanged();
  }

  @Override
  public boolean add(Object o)
  {
    boolean b = super.add(o);
    criteriaChanged();
    return b;
  }

  @Override
  public boolean addAll(Collection c)
  {
    boolean b = super.addAll(c);
    criteriaChanged();
    return b;
  }

  @Override
  public boolean addAll(int index, Collection c)
  {
    boolean b = super.addAll(index, c);
    criteriaChanged();
    return b;
  }

  @Override
  public void addElement(Object obj)
  {
    super.addElement(obj);
    criteriaChanged();
  }

  @Override
  public void clear()
  {
    super.clear();
    criteriaChanged();
  }

  @Override
  public void insertElementAt(Object obj, int index)
  {
    super.insertElementAt(obj, index);
    criteriaChanged();
  }

  @Override
  public Object remove(int index)
  {
    Object o = super.remove(index);
    criteriaChanged();
    return o;
  }

  @Override
  public boolean remove(Object o)
  {
    boolean b = super.remove(o);
    criteriaChanged();
    return b;
  }

  @Override
  public boolean removeAll(Collection c)
  {
    boolean b = super.removeAll(c);
    criteriaChanged();
    return b;
  }

  @Override
  public void removeAllElements()
  {
    super.removeAllElements();
    criteriaChanged();
  }

  @Override
  public boolean removeElement(Object obj)
  {
    boolean b = super.removeElement(obj);
    criteriaChanged();
    return b;
  }

  @Override
  public void removeElementAt(int index)
  {
    super.removeElementAt(index);
    criteriaChanged();
  }

  @Override
  protected void removeRange(int fromIndex, int toIndex)
  {
    super.removeRange(fromIndex, toIndex);
    criteriaChanged();
  }

  @Override
  public boolean retainAll(Collection c)
  {
    boolean b = super.retainAll(c);
    criteriaChanged();
    return b;
  }

  @Override
  public Object set(int index, Object element)
  {
    Object o = super.set(index, element);
    criteriaChanged();
    return o;
  }

  @Override
  public void setElementAt(Object obj, int index)
  {
    super.setElementAt(obj, index);
    criteriaChanged();
  }

  /**
   * Validate the view criteria before applying. It is a base implementation for all view criteria.
   */
  public void validate()
  {   
  }

  /**
   * Return the string representation of this object
   */
  public String toString()
  {
    return "ViewCriteria " + (getName() == null ? "" : "'" + getName() + "'") + " with " + this.size() + " rows";
  }
  
  public static boolean isTemporaryVariable(Variable var)
  {
    if (var != null)
    {
      if ("viewcriteria".equals(var.getVariableKind()))
      {
        Object tempFlag = var.getProperty(TEMP_VARIABLE);
        // Only kind "viewcriteria" variables whose TEMP_VARIABLE property equals "true" count as
        // temporary.
        if ((tempFlag != null) && ("true".equals(tempFlag)))
          return true;
      }
    }
    
    return false;
  }
  
  public boolean isTemporaryVariableBelongs(Variable var)
  {
    if (var != null)
    {
      if ("viewcriteria".equals(var.getVariableKind()))
      {
        Object tempFlag = var.getProperty(TEMP_VARIABLE);
        if (mName != null)
        {
          // Ownership is tested by matching the TEMP_VARIABLE property to this criteria's name,
          // which is the link setName keeps up to date.
          return mName.equals(tempFlag);
        }
      }
    }
    
    return false;
  }

  public boolean hasVariables()
  {
    if (mVariableManager == null)
      return false;
    else
      return (mVariableManager.getVariableCount() > 0);
  }
  
  public VariableValueManager getVariableManager() 
  { 
    return mVariableManager; 
  }
  
  public VariableValueManager ensureVariableManager()
  {
    if (mVariableManager == null)
    {
      mVariableManager = createVariableManagerProxy();
    }
    return mVariableManager;
  }

  public Class getMessageBundleClass()
  {
    ViewObject owningVO = getViewObject(true);
    if (owningVO != null)
      return owningVO.getMessageBundleClass();
    else
      return null;
  }

  public ResourceBundleDef getResourceBundleDef()
  {
    ViewObject owningVO = getViewObject(true);
    if (owningVO != null)
      return owningVO.getResourceBundleDef();
    else
      return null;
  }

  private String getResourcePrefix()
  {
    // A null name gives the prefix "null_".
    return getName() + "_";
  }


  /**
   * Return the locale-specific name for sName.
   */
  public String getLocaleName(LocaleContext locale, String sName)
  {
    return JboNameUtil.getLocaleName(locale, sName);
  }

  final Object resolveResourceProperty(String property, LocaleContext locale, String defaultValue)
  {
    Object value = null;

    // "name" always comes from mName and never from properties or bundles.
    if("name".equals(property))
      return getName();

    // The lookup order is the locale-specific property, then the plain property (each first local,
    // then from the view object), then the resource bundle, then the default.
    String localeName = getLocaleName(locale, property);
    
    value = internalGetProperty(localeName);

    if (value == null)
    {
      value = internalGetProperty(property);
    }

    // Fall back to the resource bundle
    if (value == null)
    {
      value = getStringFromMessageBundle(property, locale, true);
    }

    if (value == null)
      value = defaultValue;

    // Boolean properties are returned as Boolean
    if (value instanceof String)
    {
      // These flag properties are returned as Boolean, and Boolean values are stored as strings by
      // setProperty.
      if ("autoExecute".equals(property)     || 
          "saveResultsLayout".equals(property) ||
          "showInList".equals(property)        ||
          "immutable".equals(property))
        return ("true".equalsIgnoreCase((String)value));
    }

    return value;
  }

 
  String getStringFromMessageBundle(String property, LocaleContext locale, boolean tryName_Property)
  {
    ResourceBundleDef resourceDef = getResourceBundleDef();
    if (resourceDef == null)
      return null;

    String retVal = null;

    if (resourceDef != null)
    {
      String resName = null;
      if (tryName_Property)
      {
        // "<name>_<property>" is tried first, then the bare property key. For example, with name
        // "Emp", the key "Emp_displayName" is tried before "displayName".
        resName = new StringBuffer(getResourcePrefix()).append(property).toString();
        retVal = StringManager.getLocalizedStringFromResourceDef(resourceDef,
                                                                 resName, 
                                                                 null,  
                                                                 locale != null ? locale.getLocale() : null,
                                                                 null, 
                                                                 false);
      }

      if (retVal == null)
      {
        resName = property;
        retVal = StringManager.getLocalizedStringFromResourceDef(resourceDef,
                                                                   resName, 
                                                                   null,  
                                                                   locale != null ? locale.getLocale() : null,
                                                                   null, 
                                                                   false);
      }
    }

    return retVal;
  }

  protected void getResourcesFromBundle(LocaleContext locale, HashMap map)
  {
    ResourceBundleDef resourceDef = getResourceBundleDef();
    if (resourceDef == null)
      return;

    ResourceBundle res = resourceDef.createResourceBundle(locale != null ? locale.getLocale() : null);

    String prefix = getResourcePrefix();
    Enumeration en = res.getKeys();
    if (en != null)
    {
      while (en.hasMoreElements())
      {
        Object obj = en.nextElement();
        if (obj != null)
        {
          String str = obj.toString();
          if (prefix == null)
            map.put(str, res.getString(str));
          else
          {
            // Only keys with this criteria's prefix are copied, with the prefix removed; for
            // example, "Emp_displayName" becomes "displayName". prefix is never null here.
            if (str.startsWith(prefix))
              map.put(str.substring(prefix.length()), res.getString(str));
          }
        }
      }
    }

  }
  
  public Object getProperty(String property, LocaleContext context)
  {
    if ("displayName".equals(property))
      return resolveResourceProperty(property, context, getName());
    else
      return resolveResourceProperty(property, context, null);
  }

  public Object getProperty(String property)
  {
    return getProperty(property, null);
  }

  private Object internalGetProperty(String hintName)
  {
    if (mProperties != null)
    {
      Object value = mProperties.get(hintName);
      if (value != null)
        return value;
    }
    if (getViewObject() != null)
    {
      return getViewObject().getProperty(hintName);
    }
    else
    {
      return null;
    }
  }
  
  public Object refreshProperty(String hintName)
  {
    Object value = getProperty(hintName);

    if (value == null)
    {
      if (getViewObject() != null)
      {
        value = getViewObject().refreshProperty(hintName);
      }
    }
    return value;
  }
  
  public Hashtable getLocalAndResourceProperties()
  {
    return getProperties();
  }
  
  /**
   * Get the properties on this view criteria. 
   */
  public Hashtable getProperties()
  {
    return mProperties;
  }
  
  class MyHashtable extends Hashtable
  {
    Hashtable mData;
    LocaleContext mLocaleContext;

    MyHashtable(Hashtable data, LocaleContext localeContext)
    {
      // The table is a copy of the data, but puts with a locale go to the shared mData, so they
      // change this criteria's properties. A null value removes the key from both tables.
      super(data);
      if (getName() != null)
        super.put("name", getName());
      mData = data;
      mLocaleContext = localeContext;
    }

    public Object put(Object key, Object value)
    {
      if (key == null)
        return null;
      if (mLocaleContext != null)
      {
        String propertyName = key.toString();

        // change the name string to locale string
        if("displayName".equals(propertyName))
          propertyName = getLocaleName(mLocaleContext, propertyName);
        else if ("name".equals(propertyName) && value instanceof String)
          setName((String)value);
          
        if (value == null)
        {
          // remove the value in local table if it's null
          super.remove(propertyName);
          // remove the values assuming the hintName is already a localized string
          mData.remove(propertyName);
          return null;
        }          
        else
          return mData.put(propertyName, value);
        }
      else
        return super.put(key, value);
    }

    public Object get(Object key)
    {
      if (key == null)
        return null;
      // With a locale context, a get ignores the table contents and resolves through the full
      // property lookup chain.
      if (mLocaleContext != null)
        return resolveResourceProperty(key.toString(), mLocaleContext, null);
      else
        return super.get(key);
    }
  }

  public Hashtable getProperties(LocaleContext context)
  {
    if (mProperties == null)
      mProperties = new Hashtable();

   return new MyHashtable(mProperties, context);
  }

  public void setProperty(String hintName, Object hintValue)
  {
    if( "name".equals(hintName) && hintValue instanceof String)
      setName((String) hintValue);

     // Booleans are stored as strings so that resolveResourceProperty can turn them back into
     // Boolean. A null value is ignored and does not remove an existing entry.
     if (hintValue instanceof Boolean)
      hintValue = hintValue.toString();

     if (mProperties == null)
       mProperties = new Hashtable(3);
    
    if (hintValue != null)
    {
      mProperties.put(hintName, hintValue);
    }
  }

  public void removeProperty(String hintName)
  {
    if(mProperties !=null)
      mProperties.remove(hintName);
  }


  public void setProperties(Hashtable properties)
  {
    mProperties = properties;
  } 

  public void setVariableManager(VariableValueManager variableManager)
  {
    mVariableManager = variableManager;
  }

  public final String getDisplayName(LocaleContext locale)
  {
    String sLabel;
    sLabel = (String)resolveResourceProperty("displayName", locale, getName());
    return sLabel;
  }

  private VariableValueManager createVariableManagerProxy()
  {
    ViewObject vo = getViewObject(true);
    if (vo != null)
    {
      // With an owning view object, variables go through a proxy onto the view object's manager,
      // so criteria variables live in the view object's scope; otherwise a standalone manager is
      // created.
      return new ViewCriteriaVariableManager(vo.ensureVariableManager());
    }
    else
    {
      return new VariableValueManagerImpl();
    }
  }

  /**
   * Delegating wrapper for the VariableValueManager in order to return a VariableManager
   * that allows for creation of variables used in accessor view criteria.
   */
  class ViewCriteriaVariableManager implements VariableValueManager
  {
    VariableValueManager mVarMgr;

    ViewCriteriaVariableManager(VariableValueManager varMgr)
    {
      mVarMgr = varMgr;
    }

    public Object getVariableValue(Variable var)
    {
      return mVarMgr.getVariableValue(var);
    }

    public Object getVariableValue(String name)
    {
      return mVarMgr.getVariableValue(name);
    }

    public Object getVariableValueRaw(Variable var, boolean useDefaultValue)
    {
      return mVarMgr.getVariableValueRaw(var, useDefaultValue);
    }

    public Object getVariableValueRaw(String name, boolean useDefaultValue)
    {
      return mVarMgr.getVariableValueRaw(name, useDefaultValue);
    }

    public Object[] getVariableValues(Variable[] vars) 
    {
      return mVarMgr.getVariableValues(vars);
    }

    public Object[] getVariableValuesRaw(Variable[] vars, boolean useDefaultValue)
    {
      return mVarMgr.getVariableValuesRaw(vars, useDefaultValue);
    }

    public void setVariableValue(Variable var, Object value)
    {
      mVarMgr.setVariableValue(var, value);
    }

    public void setVariableValue(String name, Object value)
    {
      mVarMgr.setVariableValue(name, value);
    }

    public void mergeVariableValues(Variable[] vars, Object[] varVals)
    {
      mVarMgr.mergeVariableValues(vars, varVals);
    }

    public Object clearValue(String name)
    {
      return mVarMgr.clearValue(name);
    }

    public Object clearValue(Variable var)
    {
      return mVarMgr.clearValue(var);
    }

    public String getPassivatableVariables()
    {
      return mVarMgr.getPassivatableVariables();
    }

    public void activatePassivatedVariables(String passivatedString)
    {
      mVarMgr.activatePassivatedVariables(passivatedString);
    }

    public String getName()
    {
      return mVarMgr.getName();
    }

    public VariableManagerOwner getVarMgrOwner() 
    {
      return mVarMgr.getVarMgrOwner();
    }

    public VariableManagerOwnerBase getVarMgrOwnerBase() 
    {
      return mVarMgr.getVarMgrOwnerBase();
    }

    public VariableManager[] getVarMgrParents() 
    {
      return mVarMgr.getVarMgrParents();
    }

    public Variable[] getVariables()
    {
      return mVarMgr.getVariables(); 
    }

    public Map getVariablesMap()
    {
      return mVarMgr.getVariablesMap(); 
    }

    public Variable[] getVariablesOfKind(String kind)
    {
      return mVarMgr.getVariablesOfKind(kind);
    }

    public int getVariableCount()
    {
      return mVarMgr.getVariableCount();
    }
    
    public Variable[] getDeclaredVariables()
    {
      return mVarMgr.getVariablesOfKind("viewcriteria");
    }

    public int getDeclaredVariableCount()
    {
      Variable[] declaredVariables = getDeclaredVariables();
      if (declaredVariables != null)
        return declaredVariables.length;
      else
        return 0;
    }

    public Variable findDeclaredVariable(String name) 
    {
      Variable[] declaredVars = getDeclaredVariables();
      if ((declaredVars != null) && (name != null))
      {
        for (int i = 0; i < declaredVars.length; i++)
        {
          if (name.equals(declaredVars[i].getName()))
          {
            return declaredVars[i];
          }
        }
        return null;
      }
      else
        return null;
    }

    public Variable findVariable(String name)
    {
      return mVarMgr.findVariable(name); 
    }

    public Variable lookupVariable(String name)
    {
      return mVarMgr.lookupVariable(name); 
    }

    /**
     * Adds a variable of the given variable definition to this variable manager. 
     */
    public void addVariable(Variable var)
    {
      // The kind is set before the variable is added, so the view object's manager never holds it
      // under any other kind.
      var.setVariableKind("viewcriteria");
      mVarMgr.addVariable(var);
    }

  /**
   * Adds a new variable of "viewcriteria" variable kind.   
   */
    public Variable addVariable(String name)
    {
      Variable newVar = mVarMgr.addVariable(name);
      newVar.setVariableKind("viewcriteria");
      return newVar;
    }

    /**
     * Replaces an existing variable with given variable definition in this variable manager.
     */
    public Variable replaceVariable(Variable newVar)
    {
      return mVarMgr.replaceVariable(newVar);
    }

    /**
     * Removes the variable with given name if it is a "viewcriteria" variable,
     * otherwise it throws exception.
     */
    public Variable removeVariable(String name)
    {
      // Only view criteria variables can be removed
      Variable varToRemove  = mVarMgr.lookupVariable(name);
      // Only variables of kind "viewcriteria" can be removed through this manager; any other
      // variable, or a missing name, throws NoDefException.
      if ((varToRemove != null) && 
          ("viewcriteria".equals(varToRemove.getVariableKind())))
      {
        return mVarMgr.removeVariable(name);
      }
      else
      {
        throw new NoDefException(132, name, ViewCriteria.this.getName());
      }
    }

    public void clearVariables()
    {
      //Clear all declared view criteria variables in the scope
      Variable[] vars = mVarMgr.getDeclaredVariables();
      if (vars != null)
      {
        for (int i = 0; i < vars.length; i++)
        {
          Variable var = vars[i];
          if ("viewcriteria".equals(var.getVariableKind()))
            mVarMgr.removeVariable(var.getName());
        }
      }
    }
    
    public void mergeVariables(Variable[] vars)
    {
      mVarMgr.mergeVariables(vars); 
    }

    public void variableChanged(Variable var)
    {
      mVarMgr.variableChanged(var);
    }
  }
}
