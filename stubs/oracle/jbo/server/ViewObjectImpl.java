/*
 * Stand-in for oracle.jbo.server.ViewObjectImpl, the middle tier's view object: an instance of a
 * view-object definition in an application module, that runs its SQL query with JDBC and holds
 * the rows. It also stands in for the view object's default row set and that row set's default
 * iterator (the server's ViewRowSetImpl and ViewRowSetIteratorImpl), each with its own id, as the
 * client proxies address them separately.
 */
package oracle.jbo.server;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jbo.JboException;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;

public class ViewObjectImpl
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

  private final List<ViewRowImpl> mRows = new ArrayList<>();
  /** Removed rows to delete at the next post. */
  private final List<ViewRowImpl> mRemovedRows = new ArrayList<>();
  /** New and changed rows to post; they take the place of their fetched rows when the query runs again. */
  private final List<ViewRowImpl> mPendingRows = new ArrayList<>();
  private boolean mExecuted;
  private Object[] mExecutedMasterValues;
  /** Where clause, parameters, bind variables and view criteria. */
  private QueryFilter mFilter;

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

  boolean isExecuted()
  {
    return mExecuted;
  }

  int getRowCount()
  {
    return getRows().size();
  }

  /**
   * Runs the query if it has not run, or if this is a detail whose master row changed since.
   * Returns true when it ran.
   */
  boolean ensureExecuted()
  {
    if (!mExecuted || (mMasterLink != null && !Arrays.equals(mExecutedMasterValues, mMasterLink.masterValues())))
    {
      executeQuery();
      return true;
    }
    return false;
  }

  /** Runs the query; the iterator goes before the first row of a range at 0. */
  void executeQuery()
  {
    Connection conn = mAM.getConnection();
    StringBuilder sql = new StringBuilder("SELECT * FROM (").append(mDef.sqlQuery).append(") QRSLT");
    Object[] params = null;
    if (mMasterLink != null)
    {
      params = mMasterLink.masterValues();
      String[] dst = mMasterLink.getDef().dstAttrs;
      for (int j = 0; j < dst.length; j++)
      {
        Defs.AttrDef ad = mDef.attrs.get(mDef.indexOf(dst[j]));
        sql.append(j == 0 ? " WHERE " : " AND ").append("QRSLT.").append(ad.column).append(" = ?");
      }
    }
    List<Object> binds = new ArrayList<>();
    String query = filter().bind(sql, params != null, params, binds);
    if (mDef.orderBy != null)
      query += " ORDER BY " + mDef.orderBy;
    mRows.clear();
    mExecutedMasterValues = params;
    mExecuted = true;
    mRangeStart = 0;
    mCurrent = -1;
    mSlot = SLOT_BEFORE_FIRST;
    if (params != null && Arrays.asList(params).contains(null))
      return; // no master row: no detail rows
    try (PreparedStatement st = conn.prepareStatement(query))
    {
      for (int j = 0; j < binds.size(); j++)
        st.setObject(j + 1, binds.get(j));
      try (ResultSet rs = st.executeQuery())
      {
        int n = mDef.attrs.size();
        while (rs.next())
        {
          Object[] vals = new Object[n];
          for (int j = 0; j < n; j++)
            vals[j] = convert(rs.getObject(mDef.attrs.get(j).column), mDef.attrs.get(j).javaType);
          ViewRowImpl row = fetched(vals);
          if (row != null)
            mRows.add(row);
        }
      }
      // rows created since the last commit that belong here
      for (ViewRowImpl row : mPendingRows)
        if (row.getPostState() == ViewRowImpl.STATE_NEW && matchesMaster(row, params))
          mRows.add(row);
    }
    catch (SQLException e)
    {
      throw ApplicationModuleImpl.sqlException("Query of " + mName + " failed", e);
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

  ViewRowImpl getCurrentRow()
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
  ViewRowImpl createRow()
  {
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
  void clearCache()
  {
    mRows.clear();
    mRemovedRows.clear();
    for (ViewRowImpl row : mPendingRows)
      row.revert();
    mPendingRows.clear();
    mExecuted = false;
    mRangeStart = 0;
    mCurrent = -1;
    mSlot = SLOT_BEFORE_FIRST;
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

  // ---- where clause, where-clause parameters, bind variables and view criteria (QueryFilter)

  QueryFilter filter()
  {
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
}
