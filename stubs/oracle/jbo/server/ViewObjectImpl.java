/*
 * Stand-in for oracle.jbo.server.ViewObjectImpl, the middle tier's view object: an instance of a
 * view-object definition in an application module, that runs its SQL query with JDBC and holds
 * the rows. It also stands in for the view object's default row set and that row set's default
 * iterator (the server's ViewRowSetImpl and ViewRowSetIteratorImpl), each with its own id, as the
 * client proxies address them separately; another instance of the same view object is a row set
 * or iterator the client created (see RowSetState). It implements oracle.jbo.ViewObject (and the working
 * set's marshaller interfaces) for the project's code that drives it directly on the middle tier
 * (common/ws, ExprHelper).
 */
package oracle.jbo.server;

import static oracle.jbo.server.ApplicationModuleImpl.unsupported;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.LocaleContext;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowMatch;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.SortCriteria;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ListBindingDef;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.ws.WSRowSetIteratorMarshaller;
import oracle.jbo.common.ws.WSRowSetMarshaller;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ViewObjectImpl implements ViewObject, WSRowSetMarshaller, WSRowSetIteratorMarshaller
{
  static final int SLOT_VALID = 0;
  static final int SLOT_BEFORE_FIRST = 1;
  static final int SLOT_BEYOND_LAST = 2;

  private final ApplicationModuleImpl mAM;
  private final Defs.ViewDef mDef;
  private final String mName;
  final int mId;
  final int mRowSetId;
  final int mIteratorId;

  /** The view link that makes this view object a detail, or null. */
  ViewLinkImpl mMasterLink;
  /** The view links whose master this view object is. */
  final List<ViewLinkImpl> mDetailLinks = new ArrayList<>();
  private final List<Object> mListeners = new ArrayList<>();
  private int mIterMode;
  private boolean mRowValidation = true;

  /** The view object whose row set or iterator this is: this for the view object's default ones. */
  private final ViewObjectImpl mViewObject;
  /** The row set this iterates, shared with the other iterators of the row set. */
  private final RowSetState mRS;
  /** The row set's rows. */
  private final List<ViewRowImpl> mRows;
  /** Removed rows to delete at the next post (the view object's). */
  private final List<ViewRowImpl> mRemovedRows;
  /** New and changed rows to post; they take the place of their fetched rows when the query runs again. */
  private final List<ViewRowImpl> mPendingRows;
  /** Where clause, parameters, bind variables and view criteria. */
  private QueryFilter mFilter;
  private String mOrderBy;
  /** The names of a row set or iterator the client created; null for the defaults. */
  final String mRowSetName;
  final String mIteratorName;

  /** What the iterators of one row set share. */
  static final class RowSetState
  {
    final List<ViewRowImpl> rows = new ArrayList<>();
    final List<ViewObjectImpl> iterators = new ArrayList<>();
    boolean executed;
    Object[] masterValues;
    /** The criteria of findByViewCriteria, applied besides the view object's. */
    ViewCriteria criteria;
    /** At most this many rows are fetched; -1 for all. */
    int maxRows = -1;
  }

  int mRangeStart = 0;
  int mRangeSize = 1;
  /** Absolute index of the current row; -1 before the first row, getRowCount() beyond the last. */
  int mCurrent = -1;
  int mSlot = SLOT_BEFORE_FIRST;

  ViewObjectImpl(ApplicationModuleImpl am, String name, Defs.ViewDef def, int id, int rsId, int rsiId)
  {
    mAM = am;
    mName = name;
    mDef = def;
    mId = id;
    mRowSetId = rsId;
    mIteratorId = rsiId;
    mViewObject = this;
    mRS = new RowSetState();
    mRS.iterators.add(this);
    mRows = mRS.rows;
    mRemovedRows = new ArrayList<>();
    mPendingRows = new ArrayList<>();
    mOrderBy = def.orderBy;
    mRowSetName = null;
    mIteratorName = null;
  }

  /**
   * A new iterator of the view object vo: of the row set that rs iterates, or of a new row set (not
   * a detail, this its default iterator) when rs is null.
   */
  private ViewObjectImpl(ViewObjectImpl vo, ViewObjectImpl rs, int rsId, int rsiId, String rsName, String rsiName)
  {
    mAM = vo.mAM;
    mName = vo.mName;
    mDef = vo.mDef;
    mId = vo.mId;
    mRowSetId = rsId;
    mIteratorId = rsiId;
    mViewObject = vo;
    mRS = rs != null ? rs.mRS : new RowSetState();
    mRS.iterators.add(this);
    mRows = mRS.rows;
    mRemovedRows = vo.mRemovedRows;
    mPendingRows = vo.mPendingRows;
    mMasterLink = rs != null ? rs.mMasterLink : null;
    mRowSetName = rs != null ? rs.mRowSetName : rsName;
    mIteratorName = rsiName;
  }

  public String getName()
  {
    return mName;
  }

  Defs.ViewDef getDef()
  {
    return mDef;
  }

  ApplicationModuleImpl getAM()
  {
    return mAM;
  }

  List<ViewRowImpl> getRows()
  {
    ensureExecuted();
    return mRows;
  }

  List<ViewRowImpl> getRemovedRows()
  {
    return mRemovedRows;
  }

  List<ViewRowImpl> getPendingRows()
  {
    return mPendingRows;
  }

  void rowChanged(ViewRowImpl row)
  {
    if (!mPendingRows.contains(row))
      mPendingRows.add(row);
  }

  private Object[] keyOf(Object[] vals)
  {
    int[] idx = mDef.keyIndices();
    Object[] k = new Object[idx.length];
    for (int j = 0; j < idx.length; j++)
      k[j] = vals[idx[j]];
    return k;
  }

  private boolean matchesMaster(ViewRowImpl row, Object[] masterValues)
  {
    if (masterValues == null)
      return true;
    String[] dst = mMasterLink.getDef().dstAttrs;
    for (int j = 0; j < dst.length; j++)
      if (!java.util.Objects.equals(row.getAttribute(mDef.indexOf(dst[j])), masterValues[j]))
        return false;
    return true;
  }

  public boolean isExecuted()
  {
    return mRS.executed;
  }

  /** Lets the rows go: the query runs again when they are next needed. */
  public void closeRowSet()
  {
    mRS.executed = false;
  }

  public int getRowCount()
  {
    return getRows().size();
  }

  /**
   * Runs the query if it has not run, or if this is a detail whose master row changed since.
   * Returns true when it ran.
   */
  boolean ensureExecuted()
  {
    if (!mRS.executed || (mMasterLink != null && !Arrays.equals(mRS.masterValues, mMasterLink.masterValues())))
    {
      executeQuery();
      return true;
    }
    return false;
  }

  /** Runs the query; the iterator goes before the first row of a range at 0. */
  public void executeQuery()
  {
    mAM.touched(this, true);
    Connection conn = mAM.getConnection();
    Object[] params = null;
    int[] masterAttrs = new int[0];
    if (mMasterLink != null)
    {
      params = mMasterLink.masterValues();
      String[] dst = mMasterLink.getDef().dstAttrs;
      masterAttrs = new int[dst.length];
      for (int j = 0; j < dst.length; j++)
        masterAttrs[j] = mDef.indexOf(dst[j]);
    }
    List<Object> binds = new ArrayList<>();
    String query = query(masterAttrs, params, mRS.criteria, binds);
    if (mViewObject.mOrderBy != null)
      query += " ORDER BY " + mViewObject.mOrderBy;
    mRows.clear();
    mRS.masterValues = params;
    mRS.executed = true;
    resetIterators();
    if (params != null && Arrays.asList(params).contains(null))
      return; // no master row: no detail rows
    try (PreparedStatement st = conn.prepareStatement(query))
    {
      for (int j = 0; j < binds.size(); j++)
        st.setObject(j + 1, binds.get(j));
      try (ResultSet rs = st.executeQuery())
      {
        while ((mRS.maxRows < 0 || mRows.size() < mRS.maxRows) && rs.next())
        {
          ViewRowImpl row = fetched(values(rs));
          if (row != null)
            mRows.add(row);
        }
      }
      // rows created since the last commit that belong here (not to the rows found by criteria)
      for (ViewRowImpl row : mPendingRows)
        if (row.getPostState() == ViewRowImpl.STATE_NEW && mRS.criteria == null && matchesMaster(row, params))
          mRows.add(row);
    }
    catch (SQLException e)
    {
      throw ApplicationModuleImpl.sqlException("Query of " + mName + " failed", e);
    }
    if (!mListeners.isEmpty())
    {
      RangeRefreshEvent ev = new RangeRefreshEvent(this, mRangeStart, getRowCountInRange(), true, getAllRowsInRange());
      for (Object l : new ArrayList<>(mListeners))
        if (l instanceof RowSetListener)
          ((RowSetListener) l).rangeRefreshed(ev);
    }
  }

  /**
   * The query with `QRSLT.<column> = ?` for each attribute index given, then the filter's clauses
   * (and the row set's criteria, if not null); its bind values go to binds, the attributes' values
   * first.
   */
  private String query(int[] attrs, Object[] values, ViewCriteria criteria, List<Object> binds)
  {
    StringBuilder sql = new StringBuilder("SELECT * FROM (").append(mDef.sqlQuery).append(") QRSLT");
    for (int j = 0; j < attrs.length; j++)
      sql.append(j == 0 ? " WHERE " : " AND ").append("QRSLT.").append(mDef.attrs.get(attrs[j]).column).append(" = ?");
    return filter().bind(sql, attrs.length > 0, values, criteria, binds);
  }

  /** The values of the result set's row, by attribute. */
  private Object[] values(ResultSet rs) throws SQLException
  {
    Object[] vals = new Object[mDef.attrs.size()];
    for (int j = 0; j < vals.length; j++)
      vals[j] = convert(rs.getObject(mDef.attrs.get(j).column), mDef.attrs.get(j).javaType);
    return vals;
  }

  /** The database's values of the row whose values are given, found by its key (as they are, without a key or row). */
  Object[] readFromDatabase(Object[] vals)
  {
    int[] keys = mDef.keyIndices();
    if (keys.length == 0)
      return vals;
    List<Object> binds = new ArrayList<>();
    String query = query(keys, keyOf(vals), null, binds);
    try (PreparedStatement st = mAM.getConnection().prepareStatement(query))
    {
      for (int j = 0; j < binds.size(); j++)
        st.setObject(j + 1, binds.get(j));
      try (ResultSet rs = st.executeQuery())
      {
        if (!rs.next())
          return vals;
        return values(rs);
      }
    }
    catch (SQLException e)
    {
      throw ApplicationModuleImpl.sqlException("Refresh of a row of " + mName + " failed", e);
    }
  }

  /** The row set's rows changed wholly: each of its iterators goes before the first row of a range at 0. */
  private void resetIterators()
  {
    for (ViewObjectImpl it : mRS.iterators)
    {
      it.mRangeStart = 0;
      it.mCurrent = -1;
      it.mSlot = SLOT_BEFORE_FIRST;
    }
  }

  /** A fetched row, or the changed row of its key; null for a removed one. */
  private ViewRowImpl fetched(Object[] vals)
  {
    Object[] key = keyOf(vals);
    for (ViewRowImpl row : mPendingRows)
      if (row.getPostState() == ViewRowImpl.STATE_MODIFIED && Arrays.equals(keyOf(row.getOrigValues()), key))
        return row;
    for (ViewRowImpl row : mRemovedRows)
      if (Arrays.equals(keyOf(row.getOrigValues()), key))
        return null;
    return new ViewRowImpl(this, mAM.newRowHandle(), vals, ViewRowImpl.STATE_CLEAN);
  }

  ViewRowImpl findRowByHandle(int handle)
  {
    for (ViewRowImpl row : getRows())
      if (row.getHandle() == handle)
        return row;
    return null;
  }

  public ViewRowImpl getCurrentRow()
  {
    List<ViewRowImpl> rows = getRows();
    return (mSlot == SLOT_VALID && mCurrent >= 0 && mCurrent < rows.size()) ? rows.get(mCurrent) : null;
  }

  /** Makes the row at the absolute index current and moves the range so that it shows it. */
  void setCurrent(int index)
  {
    int count = getRowCount();
    if (index < 0)
    {
      mCurrent = -1;
      mSlot = count == 0 ? SLOT_BEFORE_FIRST : SLOT_BEFORE_FIRST;
      return;
    }
    if (index >= count)
    {
      mCurrent = count;
      mSlot = SLOT_BEYOND_LAST;
      return;
    }
    mCurrent = index;
    mSlot = SLOT_VALID;
    if (mRangeSize > 0)
    {
      if (index < mRangeStart)
        mRangeStart = index;
      else if (index >= mRangeStart + mRangeSize)
        mRangeStart = index - mRangeSize + 1;
    }
  }

  int rangeEnd()
  {
    int count = getRowCount();
    return mRangeSize < 0 ? count : Math.min(count, mRangeStart + mRangeSize);
  }

  int clampRangeStart(int start)
  {
    int count = getRowCount();
    int max = mRangeSize < 0 ? 0 : Math.max(0, count - mRangeSize);
    return Math.max(0, Math.min(start, max));
  }

  /** A new row, inserted before the current row (or at the end when there is none). */
  public ViewRowImpl createRow()
  {
    // Unlike ADF's createRow, which leaves the new row out of the row set until insertRow, this
    // one inserts it at once before the current row, makes it current and marks the module dirty.
    if (mDef.entityTable == null)
      throw new JboException("View object " + mName + " is read only");
    List<ViewRowImpl> rows = getRows();
    Object[] vals = new Object[mDef.attrs.size()];
    if (mMasterLink != null)
    {
      Object[] mv = mMasterLink.masterValues();
      String[] dst = mMasterLink.getDef().dstAttrs;
      for (int j = 0; j < dst.length; j++)
        vals[mDef.indexOf(dst[j])] = mv[j];
    }
    ViewRowImpl row = new ViewRowImpl(this, mAM.newRowHandle(), vals, ViewRowImpl.STATE_NEW);
    mPendingRows.add(row);
    int idx = (mSlot == SLOT_VALID) ? mCurrent : rows.size();
    rows.add(idx, row);
    setCurrent(idx);
    mAM.setDirty(true);
    return row;
  }

  void removeRow(ViewRowImpl row)
  {
    List<ViewRowImpl> rows = getRows();
    int idx = rows.indexOf(row);
    if (idx < 0)
      return;
    rows.remove(idx);
    mPendingRows.remove(row);
    if (row.getPostState() != ViewRowImpl.STATE_NEW)
      mRemovedRows.add(row);
    row.setPostState(ViewRowImpl.STATE_REMOVED);
    if (mSlot == SLOT_VALID)
    {
      if (idx < mCurrent)
        mCurrent--;
      else if (idx == mCurrent)
        setCurrent(Math.min(idx, rows.size() - 1) < 0 ? -1 : Math.min(idx, rows.size() - 1));
    }
    mRangeStart = clampRangeStart(mRangeStart);
    mAM.setDirty(true);
  }

  /** Forgets the rows; the query runs again when they are next needed. */
  public void clearCache()
  {
    mRows.clear();
    mRemovedRows.clear();
    for (ViewRowImpl row : mPendingRows)
      row.revert();
    mPendingRows.clear();
    mRS.executed = false;
    resetIterators();
  }

  /** A value in the attribute's Java type. */
  static Object convert(Object v, String javaType)
  {
    if (v == null)
      return null;
    try
    {
      switch (javaType)
      {
      case "java.lang.String":
        return v.toString();
      case "java.lang.Integer":
        return (v instanceof Integer) ? v : (v instanceof Number) ? Integer.valueOf(((Number) v).intValue()) : Integer.valueOf(v.toString().trim());
      case "java.lang.Long":
        return (v instanceof Long) ? v : (v instanceof Number) ? Long.valueOf(((Number) v).longValue()) : Long.valueOf(v.toString().trim());
      case "java.math.BigDecimal":
        return (v instanceof BigDecimal) ? v : new BigDecimal(v.toString().trim());
      case "java.sql.Date":
        if (v instanceof java.sql.Date)
          return v;
        if (v instanceof java.util.Date)
          return new java.sql.Date(((java.util.Date) v).getTime());
        if (v instanceof java.time.LocalDate)
          return java.sql.Date.valueOf((java.time.LocalDate) v);
        return java.sql.Date.valueOf(v.toString().trim());
      case "java.sql.Timestamp":
        if (v instanceof java.sql.Timestamp)
          return v;
        if (v instanceof java.time.LocalDateTime)
          return java.sql.Timestamp.valueOf((java.time.LocalDateTime) v);
        return java.sql.Timestamp.valueOf(v.toString().trim());
      default:
        return v;
      }
    }
    catch (RuntimeException e)
    {
      throw new JboException("Cannot convert " + v + " to " + javaType);
    }
  }

  // ---- oracle.jbo.ViewObject, RowSet and RowSetIterator, for the project's code on the middle tier.
  // This one object is the view object, its default row set and that row set's default iterator.
  // Navigation marks the view object touched, so that a working-set request sends its new range.

  public String getFullName()
  {
    return mAM.getName() + "." + mName;
  }

  public String getDefName()
  {
    return mDef.name;
  }

  public String getDefFullName()
  {
    return mDef.fullName;
  }

  public boolean isReadOnly()
  {
    return mDef.entityTable == null;
  }

  public boolean isInternal()
  {
    return false;
  }

  public boolean isNameGenerated()
  {
    return false;
  }

  public ApplicationModule getApplicationModule()
  {
    return mAM;
  }

  public ViewObject getViewObject()
  {
    return this;
  }

  public RowSet getRowSet()
  {
    return this;
  }

  /** The default row set: this view object. */
  public RowSet getDefaultRowSet()
  {
    return this;
  }

  public Object getSyncLock()
  {
    return mAM;
  }

  /**
   * Only the definition's select, without the where clause, criteria or order by that executeQuery
   * adds. ADF's view object gives the whole query.
   */
  public String getQuery()
  {
    return mDef.sqlQuery;
  }

  public String[] getViewLinkNames()
  {
    List<String> names = new ArrayList<>();
    if (mMasterLink != null)
      names.add(mMasterLink.getName());
    for (ViewLinkImpl vl : mDetailLinks)
      names.add(vl.getName());
    return names.toArray(new String[0]);
  }

  public RowSetIterator[] getMasterRowSetIterators()
  {
    return mMasterLink == null ? new RowSetIterator[0] : new RowSetIterator[] { mMasterLink.mSource };
  }

  public RowSet[] getDetailRowSets()
  {
    RowSet[] rs = new RowSet[mDetailLinks.size()];
    for (int j = 0; j < rs.length; j++)
      rs[j] = mDetailLinks.get(j).mDestination;
    return rs;
  }

  /**
   * Only this iterator. ADF's view object gives every iterator of its row set, which here
   * mRS.iterators holds.
   */
  public RowSetIterator[] getRowSetIterators()
  {
    return new RowSetIterator[] { this };
  }

  /**
   * Only the view object's own name matches, so an iterator named through createRowSetIterator is
   * never found. ADF's view object looks such iterators up by name.
   */
  public RowSetIterator findRowSetIterator(String name)
  {
    return mName.equals(name) ? this : null;
  }

  public int getAttributeCount()
  {
    return mDef.attrs.size();
  }

  public int getAttributeIndexOf(String name)
  {
    return mDef.indexOf(name);
  }

  public long getEstimatedRowCount()
  {
    return getRowCount();
  }

  public long getDeferredEstimatedRowCount()
  {
    return getRowCount();
  }

  public int getFetchedRowCount()
  {
    return getRowCount();
  }

  /**
   * Always true, as executeQuery reads the whole result (or its first maxRows rows) at once. ADF's
   * view object answers true only after every row is fetched.
   */
  public boolean isFetchComplete()
  {
    return true;
  }

  public boolean isMaxFetchSizeExceeded()
  {
    return false;
  }

  /**
   * Listeners hear only rangeRefreshed, after executeQuery. ADF's view object also tells them of
   * navigation, scrolling, and inserted, deleted or updated rows.
   */
  public void addListener(Object listener)
  {
    if (!mListeners.contains(listener))
      mListeners.add(listener);
  }

  public void removeListener(Object listener)
  {
    mListeners.remove(listener);
  }

  public int getIterMode()
  {
    return mIterMode;
  }

  /**
   * The mode is only stored: neither navigation nor the range code reads it. ADF's view object
   * shapes the last range by it.
   */
  public void setIterMode(int mode)
  {
    mIterMode = mode;
  }

  public boolean isRowValidation()
  {
    return mRowValidation;
  }

  /**
   * The flag is only stored: no row is validated when the current row changes, as ADF's view
   * object does when it is true.
   */
  public void setRowValidation(boolean flag)
  {
    mRowValidation = flag;
  }

  // -- navigation

  private Row moved()
  {
    mAM.touched(this, false);
    return getCurrentRow();
  }

  public Row next()
  {
    setCurrent(mSlot == SLOT_BEFORE_FIRST ? 0 : mSlot == SLOT_VALID ? mCurrent + 1 : getRowCount());
    return moved();
  }

  public Row previous()
  {
    if (mSlot == SLOT_BEYOND_LAST)
      setCurrent(getRowCount() - 1);
    else if (mSlot == SLOT_VALID)
      setCurrent(mCurrent - 1);
    return moved();
  }

  public Row first()
  {
    setCurrent(getRowCount() > 0 ? 0 : -1);
    return moved();
  }

  public Row last()
  {
    setCurrent(getRowCount() - 1);
    return moved();
  }

  public void reset()
  {
    setCurrent(-1);
    moved();
  }

  public boolean hasNext()
  {
    int count = getRowCount();
    return mSlot == SLOT_BEFORE_FIRST ? count > 0 : mSlot == SLOT_VALID && mCurrent + 1 < count;
  }

  public boolean hasPrevious()
  {
    return mSlot == SLOT_BEYOND_LAST ? getRowCount() > 0 : mSlot == SLOT_VALID && mCurrent > 0;
  }

  public int getCurrentRowIndex()
  {
    return getCurrentRow() != null ? mCurrent : -1;
  }

  public int getCurrentRowSlot()
  {
    return mSlot;
  }

  public boolean setCurrentRow(Row row)
  {
    int idx = getRows().indexOf(row);
    if (idx < 0)
      return false;
    setCurrent(idx);
    moved();
    return true;
  }

  public boolean setCurrentRowAtRangeIndex(int index)
  {
    if (index < 0 || mRangeStart + index >= rangeEnd())
      return false;
    setCurrent(mRangeStart + index);
    moved();
    return true;
  }

  public void findAndSetCurrentRowByKey(Key key, int rangeIndex)
  {
    Row row = getRow(key);
    if (row == null)
      return;
    int idx = getRows().indexOf(row);
    setCurrent(idx);
    if (rangeIndex >= 0)
      mRangeStart = clampRangeStart(idx - rangeIndex);
    moved();
  }

  public Row getRow(Key key)
  {
    for (ViewRowImpl row : getRows())
      if (row.getKey().equals(key))
        return row;
    return null;
  }

  public Row[] findByKey(Key key, int maxNumOfRows)
  {
    Row row = getRow(key);
    return (row == null || maxNumOfRows == 0) ? new Row[0] : new Row[] { row };
  }

  // -- range

  public int getRangeSize()
  {
    return mRangeSize;
  }

  public int getRangeStart()
  {
    return mRangeStart;
  }

  public int setRangeSize(int size)
  {
    ensureExecuted();
    mRangeSize = size == 0 ? 1 : size;
    mRangeStart = clampRangeStart(mRangeStart);
    if (mSlot == SLOT_VALID)
      setCurrent(mCurrent);
    moved();
    return mRangeSize;
  }

  public int setRangeStart(int start)
  {
    mRangeStart = clampRangeStart(start);
    if (mSlot == SLOT_VALID && (mCurrent < mRangeStart || mCurrent >= rangeEnd()))
      setCurrent(mRangeStart < rangeEnd() ? mRangeStart : -1);
    moved();
    return mRangeStart;
  }

  public int scrollRange(int amount)
  {
    int before = mRangeStart;
    return setRangeStart(before + amount) - before;
  }

  public int scrollToRangePage(int pageIndex)
  {
    return setRangeStart(mRangeSize > 0 ? (pageIndex - 1) * mRangeSize : 0);
  }

  public int scrollRangeTo(Row row, int index)
  {
    int idx = getRows().indexOf(row);
    return idx < 0 ? mRangeStart : setRangeStart(idx - index);
  }

  public Row getRowAtRangeIndex(int index)
  {
    int abs = mRangeStart + index;
    return (index < 0 || abs >= rangeEnd()) ? null : getRows().get(abs);
  }

  public int getRangeIndexOf(Row row)
  {
    int idx = getRows().indexOf(row);
    return (idx < mRangeStart || idx >= rangeEnd()) ? -1 : idx - mRangeStart;
  }

  public int getRowCountInRange()
  {
    return Math.max(0, rangeEnd() - mRangeStart);
  }

  public boolean isRangeAtBottom()
  {
    return rangeEnd() >= getRowCount();
  }

  public boolean isRangeAtTop()
  {
    return mRangeStart == 0;
  }

  public Row[] getAllRowsInRange()
  {
    return getRows().subList(mRangeStart, Math.max(mRangeStart, rangeEnd())).toArray(new Row[0]);
  }

  public Enumeration enumerateRowsInRange()
  {
    return Collections.enumeration(Arrays.asList(getAllRowsInRange()));
  }

  // -- changes

  public Row createAndInitRow(AttributeList nvp)
  {
    ViewRowImpl row = createRow();
    if (nvp != null)
    {
      String[] names = nvp.getAttributeNames();
      for (int j = 0; j < names.length; j++)
        row.setAttribute(names[j], nvp.getAttribute(j));
    }
    moved();
    return row;
  }

  /** createRow already inserted the row at the current row. */
  public void insertRow(Row row)
  {
    if (!getRows().contains(row))
      throw unsupported("insertRow of a row another view object made");
  }

  public void removeCurrentRow()
  {
    removeCurrentRowAndRetain();
  }

  /**
   * Like removeCurrentRow, the row is deleted from its table at the next post. ADF's view object
   * only takes it out of the row set and leaves the database row.
   */
  public void removeCurrentRowFromCollection()
  {
    removeCurrentRowAndRetain();
  }

  /**
   * The row is still deleted at the next post. ADF's view object only takes it out of the row set
   * and keeps it for insertion elsewhere.
   */
  public Row removeCurrentRowAndRetain()
  {
    ViewRowImpl row = getCurrentRow();
    if (row != null)
      removeRow(row);
    moved();
    return row;
  }

  // -- row sets and iterators the client creates

  /** A new row set of the view object, with its default iterator. */
  public RowSet createRowSet(String name)
  {
    int id = mAM.reserveIds(2);
    return mAM.register(new ViewObjectImpl(mViewObject, null, id, id + 1, name, null));
  }

  public RowSetIterator createRowSetIterator(String name)
  {
    return mAM.register(new ViewObjectImpl(mViewObject, this, mRowSetId, mAM.reserveIds(1), null, name));
  }

  /** A new row set of the rows that match the criteria besides the view object's own filter. */
  public RowIterator findByViewCriteria(ViewCriteria criteria, int maxNumOfRows, int queryMode)
  {
    // queryMode is not read: the rows always come from a new database query. ADF's view object can
    // also match the rows already in memory.
    ViewObjectImpl rs = (ViewObjectImpl) createRowSet(null);
    rs.mRS.criteria = filter().onAttributes(criteria);
    rs.mRS.maxRows = maxNumOfRows;
    rs.executeQuery();
    return rs;
  }

  /** A new row set of the rows given, all in its range. */
  ViewObjectImpl createRowSetOf(Row[] rows)
  {
    ViewObjectImpl rs = (ViewObjectImpl) createRowSet(null);
    for (Row row : rows)
      rs.mRows.add((ViewRowImpl) row);
    rs.mRS.executed = true;
    rs.mRangeSize = -1;
    return rs;
  }

  /** The iterators of this row set. */
  List<ViewObjectImpl> getIterators()
  {
    return mRS.iterators;
  }

  boolean isDefaultRowSet()
  {
    return mRowSetId == mViewObject.mRowSetId;
  }

  boolean isDefaultIterator()
  {
    return mRS.iterators.get(0) == this;
  }

  public String getOrderByClause()
  {
    return mViewObject.mOrderBy;
  }

  public void setOrderByClause(String orderBy)
  {
    mViewObject.mOrderBy = orderBy;
  }

  // ---- the working set's row-set and iterator marshaller

  /** The stand-in binds its parameters when the query runs. */
  public void refreshWhereClauseParams()
  {
  }

  public void executeEmptyRowSet()
  {
    mAM.touched(this, true);
    mRows.clear();
    mRS.executed = true;
    mRS.masterValues = mMasterLink != null ? mMasterLink.masterValues() : null;
    resetIterators();
  }

  /** Queries again (the stand-in's details follow their master's current row); keeps the current row unless reset. */
  public Object[] refreshCollection(Row[] masterRows, boolean resetCurrency, boolean sendRows)
  {
    if (masterRows != null)
      throw unsupported("refreshCollection for given master rows");
    Key cur = (!resetCurrency && getCurrentRow() != null) ? getCurrentRow().getKey() : null;
    int start = mRangeStart;
    executeQuery();
    if (cur != null)
    {
      int idx = getRows().indexOf(getRow(cur));
      mRangeStart = clampRangeStart(start);
      if (idx >= 0)
        setCurrent(idx);
    }
    return mRS.masterValues;
  }

  // ---- where clause, where-clause parameters, bind variables and view criteria (QueryFilter)

  QueryFilter filter()
  {
    if (mViewObject != this)
      return mViewObject.filter();
    if (mFilter == null)
      mFilter = new QueryFilter(this);
    return mFilter;
  }

  public void setWhereClause(String cond)
  {
    filter().setWhereClause(cond);
  }

  public String getWhereClause()
  {
    return filter().getWhereClause();
  }

  public void setWhereClauseParams(Object[] values)
  {
    filter().setWhereClauseParams(values);
  }

  public void setWhereClauseParam(int index, Object value)
  {
    filter().setWhereClauseParam(index, value);
  }

  public Object[] getWhereClauseParams()
  {
    return filter().getWhereClauseParams();
  }

  /** The parameter is bound where :name stands; the indices are not used. */
  public void defineNamedWhereClauseParam(String name, Object defaultValue, int[] indices)
  {
    filter().defineNamedWhereClauseParam(name, defaultValue);
  }

  public void removeNamedWhereClauseParam(String name)
  {
    ensureVariableManager().removeVariable(name);
  }

  public Object getNamedWhereClauseParam(String name)
  {
    return ensureVariableManager().getVariableValue(name);
  }

  public void setNamedWhereClauseParam(String name, Object value)
  {
    ensureVariableManager().setVariableValue(name, value);
  }

  public VariableValueManager getVariableManager()
  {
    return filter().getVariableManager();
  }

  public VariableValueManager ensureVariableManager()
  {
    return filter().getVariableManager();
  }

  public ViewCriteria getViewCriteria()
  {
    return filter().getViewCriteria();
  }

  public ViewCriteria getViewCriteria(String name)
  {
    return filter().getViewCriteria(name);
  }

  public void putViewCriteria(String name, ViewCriteria vc)
  {
    filter().putViewCriteria(name, vc);
  }

  public void applyViewCriteria(ViewCriteria criteria)
  {
    if (criteria != null)
      putViewCriteria(criteria.getName(), criteria);
    setApplyViewCriteriaNames(new String[] { criteria == null ? null : criteria.getName() });
  }

  public void setApplyViewCriteriaNames(String[] names)
  {
    filter().setApplyViewCriteriaNames(names);
  }


  // ---- not supported by the stand-in

  public void addManagementListener(RowSetManagementListener p0) { throw unsupported("addManagementListener"); }
  public boolean cancelQuery() { throw unsupported("cancelQuery"); }
  public void closeRowSetIterator() { throw unsupported("closeRowSetIterator"); }
  public RowSet createDetailRowSet(String p0, String p1) { throw unsupported("createDetailRowSet"); }
  public Key createKey(AttributeList p0) { throw unsupported("createKey"); }
  public RowSet deepCopy(HashMap p0, long p1) { throw unsupported("deepCopy"); }
  public boolean doesRowFilterMatch(Row[] p0, Object[] p1) { throw unsupported("doesRowFilterMatch"); }
  public Object[] executeDetailQuery(Row[] p0) { throw unsupported("executeDetailQuery"); }
  public AttributeDef findAttributeDef(String p0) { throw unsupported("findAttributeDef"); }
  public Row[] findByEntity(int p0, int p1) { throw unsupported("findByEntity"); }
  public ListBindingDef findListBindingDef(String p0) { throw unsupported("findListBindingDef"); }
  public RowSet findRowSet(String p0) { throw unsupported("findRowSet"); }
  public AttributeDef findViewLinkAccessor(ViewLink p0) { throw unsupported("findViewLinkAccessor"); }
  public byte getAccessMode() { throw unsupported("getAccessMode"); }
  public AttributeDef[] getAttrDefsForEntityAttr(String p0, String p1) { throw unsupported("getAttrDefsForEntityAttr"); }
  public AttributeDef getAttributeDef(int p0) { throw unsupported("getAttributeDef"); }
  public AttributeDef[] getAttributeDefs() { throw unsupported("getAttributeDefs"); }
  public long getDetailEstimatedRowCount(Row[] p0) { throw unsupported("getDetailEstimatedRowCount"); }
  public int getEstimatedRangePageCount() { throw unsupported("getEstimatedRangePageCount"); }
  public Row[] getFilteredRows(String p0, Object p1) { throw unsupported("getFilteredRows"); }
  public Row[] getFilteredRowsInRange(String p0, Object p1) { throw unsupported("getFilteredRowsInRange"); }
  public AttributeDef[] getKeyAttributeDefs() { throw unsupported("getKeyAttributeDefs"); }
  public int getMaxFetchSize() { throw unsupported("getMaxFetchSize"); }
  public Class getMessageBundleClass() { throw unsupported("getMessageBundleClass"); }
  public Row[] getNextRangeSet() { throw unsupported("getNextRangeSet"); }
  public Object getParent() { throw unsupported("getParent"); }
  public Row[] getPreviousRangeSet() { throw unsupported("getPreviousRangeSet"); }
  public Hashtable getProperties() { throw unsupported("getProperties"); }
  public Object getProperty(String p0) { throw unsupported("getProperty"); }
  public Object getProperty(String p0, LocaleContext p1) { throw unsupported("getProperty"); }
  public int getQueryMode() { throw unsupported("getQueryMode"); }
  public String getQueryOptimizerHint() { throw unsupported("getQueryOptimizerHint"); }
  public int getQueryTimeOut() { throw unsupported("getQueryTimeOut"); }
  public ResourceBundleDef getResourceBundleDef() { throw unsupported("getResourceBundleDef"); }
  public RowMatch getRowMatch() { throw unsupported("getRowMatch"); }
  public String getSortBy() { throw unsupported("getSortBy"); }
  public String[] getSubstitutedDefNames() { throw unsupported("getSubstitutedDefNames"); }
  public void insertRowAtRangeIndex(int p0, Row p1) { throw unsupported("insertRowAtRangeIndex"); }
  public boolean isAssociationConsistent() { throw unsupported("isAssociationConsistent"); }
  public boolean isForwardOnly() { throw unsupported("isForwardOnly"); }
  public AttributeDef lookupAttributeDef(String p0) { throw unsupported("lookupAttributeDef"); }
  public void readRowXML(Element p0, int p1, XSLStylesheet p2) { throw unsupported("readRowXML"); }
  public void readXML(Element p0, int p1) { throw unsupported("readXML"); }
  public void readXML(Element p0, int p1, XSLStylesheet p2) { throw unsupported("readXML"); }
  public Object refreshProperty(String p0) { throw unsupported("refreshProperty"); }
  public void remove() { throw unsupported("remove"); }
  public void removeManagementListener(RowSetManagementListener p0) { throw unsupported("removeManagementListener"); }
  public boolean removeMasterRowSetIterator(RowSetIterator p0) { throw unsupported("removeMasterRowSetIterator"); }
  public void setAccessMode(byte p0) { throw unsupported("setAccessMode"); }
  public void setAssociationConsistent(boolean p0) { throw unsupported("setAssociationConsistent"); }
  public void setDBSortCriteria(SortCriteria[] p0) { throw unsupported("setDBSortCriteria"); }
  public void setForwardOnly(boolean p0) { throw unsupported("setForwardOnly"); }
  public boolean setMasterRowSetIterator(RowSetIterator p0) { throw unsupported("setMasterRowSetIterator"); }
  public void setMaxFetchSize(int p0) { throw unsupported("setMaxFetchSize"); }
  public void setQueryMode(int p0) { throw unsupported("setQueryMode"); }
  public void setQueryOptimizerHint(String p0) { throw unsupported("setQueryOptimizerHint"); }
  public void setQueryTimeOut(int p0) { throw unsupported("setQueryTimeOut"); }
  public void setRowFilterValues(Object[] p0) { throw unsupported("setRowFilterValues"); }
  public void setRowMatch(RowMatch p0) { throw unsupported("setRowMatch"); }
  public void setSortBy(String p0) { throw unsupported("setSortBy"); }
  public Node writeXML(int p0, long p1) { throw unsupported("writeXML"); }
  public Node writeXML(int p0, long p1, XSLStylesheet p2) { throw unsupported("writeXML"); }
  public Node writeXML(long p0, HashMap p1) { throw unsupported("writeXML"); }
  public Node writeXML(long p0, HashMap p1, XSLStylesheet p2) { throw unsupported("writeXML"); }

  public ViewCriteria createViewCriteria() { throw unsupported("createViewCriteria"); }
  public boolean hasVariables() { throw unsupported("hasVariables"); }
  public void skipNamedWhereClauseParam(String p0) { throw unsupported("skipNamedWhereClauseParam"); }
}
