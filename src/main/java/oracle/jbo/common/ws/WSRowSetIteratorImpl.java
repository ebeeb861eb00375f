package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import oracle.jbo.Key;
import oracle.jbo.NoObjException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.common.SvcMsgIteratorState;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.svcmsg.ResponseValues;

/*
 * RowSetIterator impl class that on the server side
 * holds on to a RowSetIterator instance.
 */
public class WSRowSetIteratorImpl extends WSRowSetIteratorBase implements RowSetIterator, 
                                                                     Serializable {

  private boolean mIsDefault;

  /**
   * Cached settings used before the real iterator exists; doInit pushes the
   * changed ones onto it.
   */
  private int mRangeSize = -1;
  private int mRangeStart = -1;
  private boolean mRowValidation = true;
  private int mIterMode = 0;

  /**
   * Indexes of the base class's change flags; CHANGE_RSI_END is their count, which
   * getNumChangeFlags returns.
   */
  private static final int CHANGE_RSI_RANGE_SIZE     = 0;
  private static final int CHANGE_RSI_RANGE_START    = 1;
  private static final int CHANGE_RSI_ROW_VALIDATION = 2;
  private static final int CHANGE_RSI_ITER_MODE      = 3;
  private static final int CHANGE_RSI_END            = 4;

  /**
   * The client iterator's state, captured before sending when the state is
   * to be synced (failover, range size change, activation), and applied to
   * the service iterator by syncIteratorState / setRowFilterValues.
   */
  private SvcMsgIteratorState mIteratorState;
  private Key mCurrentRowKey;
  private Object[] mRowFilterValues;
  private boolean mCaptureState;

  private transient RowSetIterator mRSI = null;
  private transient WSRowSetImpl mParent = null;
  private transient boolean mStateSynced;

  /**
   * Master rows of the data model seen in this service message (rows the
   * range of this iterator showed), for the detail row sets.
   */
  private transient ArrayList mMasterRows;
  private transient boolean mMasterRowsPending;

  /**
   * mode: 0 creates the iterator on the service, 1 looks it up by name,
   * 2 looks it up and creates it if not found.
   */
  WSRowSetIteratorImpl(String name, int mode, boolean isDefault, WSRowSetImpl parent) {
    super(name);
    mIsDefault = isDefault;
    mParent = parent;
    mId = parent.registerObject((WSObject)this);
    // Example: mode 1 gives 3 on the client, where the iterator is looked up lazily, and 1 on the
    // service; any mode other than 0 or 2 counts as a lookup.
    mObjStat = (mode == 0) ? 0 : (mode == 2) ? 2 : isClient() ? 3 : 1;
    afterCreate();
  }

  int getNumChangeFlags() {
    return CHANGE_RSI_END;
  }

  public WSObject getParent() {
    return mParent;
  }

  RowSetIterator getRowSetIterator() {
    return getRowSetIteratorImpl();
  }

  /**
   * On the client the iterator of a row set already bound is looked up
   * lazily by name, once (status 3 becomes 4 if found, else 1).
   */
  public RowSetIterator getRowSetIteratorImpl() {
    if (mRSI == null && mObjStat == 3 && mParent != null && isClient()) {
      RowSet rs = mParent.getRowSetImpl();
      if (rs != null) {
        mRSI = rs.findRowSetIterator(mName);
        // a row set is its own default iterator
        if (mRSI == null && mIsDefault)
          mRSI = rs;
        mObjStat = (mRSI != null) ? 4 : 1;
      }
    }
    return mRSI;
  }

  void setRowSetIteratorImpl(RowSetIterator rsi) {
    mRSI = rsi;
    registerWSListeners();
    if (rsi != null) {
      WSApplicationModuleImpl wsAM = getWSApplicationModule();
      if (wsAM != null)
        wsAM.registerImplToWSObject(rsi, this);
    }
  }

  public Object getImplObject() {
    return getRowSetIteratorImpl();
  }

  public void setImplObject(Object impl) {
    setRowSetIteratorImpl((RowSetIterator)impl);
  }

  public String getFullName() {
    return mParent.getFullName() + "." + getName();
  }
  
  boolean isDefault() {
    return mIsDefault;
  }

  public void markForError(Exception ex, boolean hasImplObject) {
    if (!hasImplObject) {
      mObjStat = -1;
      // After this mParent is null; afterSend checks for that, but getFullName, getRowSet and
      // getSyncLock would throw.
      mParent.removeRowSetIterator(this);
      mParent = null;
    }
  }

  //======================================================================
  //               working-set phases
  //======================================================================

  /**
   * Client side: captures the iterator's state when it is to be synced on
   * the service.
   */
  void beforeSend(List reqs) {
    // Called only for its side effect, so a status-3 iterator is resolved before its status is
    // reset below.
    getRowSetIteratorImpl();
    // Both lazy-lookup states go out as lookups by name (1), so the service finds the iterator and
    // does not create a new one.
    if (mObjStat == 3 || mObjStat == 4)
      mObjStat = 1;
    WSApplicationModuleImpl wsAM = getWSApplicationModule();
    // A changed range size also triggers a capture; with no iterator bound the capture does
    // nothing.
    if (mCaptureState || getChangeFlag(CHANGE_RSI_RANGE_SIZE) ||
        (wsAM != null && wsAM.isSyncIteratorState())) {
      captureIteratorState();
    }
  }

  private void captureIteratorState() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi == null)
      return;
    Row curRow = rsi.getCurrentRow();
    // The key lets the service find the same row even when indexes differ there; the index is kept
    // as a hint.
    mCurrentRowKey = (curRow != null) ? curRow.getKey() : null;
    mIteratorState = new SvcMsgIteratorState(rsi.getRangeStart(), rsi.getRangeSize(),
                                             rsi.getCurrentRowIndex(), rsi.getCurrentRowSlot(),
                                             null);
  }

  void afterSend() {
    if (mObjStat == 100) {
      if (mParent != null)
        mParent.removeRowSetIterator(this);
      return;
    }
    // Everything captured for this send is cleared, change flags included, so each recorded
    // setting is replayed only once.
    mObjStat = 5;
    mCaptureState = false;
    mIteratorState = null;
    mCurrentRowKey = null;
    mRowFilterValues = null;
    clearChangeFlags();
  }

  /**
   * After an activation the service iterator is brought back to the state
   * the client shows, on the next send.
   */
  void afterActivation(int activationMode) {
    mCaptureState = true;
  }

  /**
   * True if range settings were recorded while no iterator was bound and
   * the row set is not queried anyway: the client then asks for the rows of
   * the new range.
   */
  boolean needsRefresh() {
    // Example: setRangeStart(20) while unbound sets the flag, and unless the parent will refresh
    // anyway, the client has to ask for rows from 20 on.
    return (getChangeFlag(CHANGE_RSI_RANGE_SIZE) || getChangeFlag(CHANGE_RSI_RANGE_START)) &&
           mParent != null && !mParent.willRefresh();
  }

  /**
   * Service side: binds the iterator (the row set itself for the default
   * one), replays the recorded settings and tells the client which iterator
   * it is (4336: WS id, range size, iterator).
   */
  void doInit() {
    // A failed iterator has a null mParent, so it has to stop here.
    if (mObjStat == -1)
      return;
    try {
      RowSet rs = mParent.getRowSetImpl();
      RowSetIterator rsi;
      if (mIsDefault) {
        // The default iterator is the row set itself, not a separately created iterator.
        rsi = rs;
      } else if (mObjStat == 0) {
        // Status 0 means the iterator was created on the client, so the service creates one with
        // the same name.
        rsi = rs.createRowSetIterator(getName());
      } else {
        rsi = rs.findRowSetIterator(getName());
        if (rsi == null) {
          if (mObjStat == 2)
            rsi = rs.createRowSetIterator(getName());
          else
            throw new NoObjException(113, getName());
        } else if (mObjStat == 100) {
          // Only a non-default iterator reaches this close, because the default one is the row set
          // itself and is bound above.
          rsi.closeRowSetIterator();
          return;
        }
      }
      setRowSetIteratorImpl(rsi);

      // The settings are replayed after binding, and only the ones changed on the client, so the
      // service keeps its own values for the rest.
      if (getChangeFlag(CHANGE_RSI_RANGE_SIZE))
        rsi.setRangeSize(mRangeSize);
      if (getChangeFlag(CHANGE_RSI_RANGE_START))
        rsi.setRangeStart(mRangeStart);
      if (getChangeFlag(CHANGE_RSI_ROW_VALIDATION))
        rsi.setRowValidation(mRowValidation);
      if (getChangeFlag(CHANGE_RSI_ITER_MODE))
        rsi.setIterMode(mIterMode);

      WSApplicationModuleImpl wsAM = getWSApplicationModule();
      // The range size is read after the replay, so the client learns the size the service
      // actually kept.
      ResponseValues respVals = new SvcMsgResponseValues(4336, wsAM.getResponseName());
      respVals.setIntValues(new int[] { mId, rsi.getRangeSize() });
      respVals.setObjectValues(new Object[] { wsAM.marshal(rsi) });
      wsAM.addResponse(respVals);
    } catch (Exception ex) {
      processWSException(ex);
    }
  }

  /**
   * Runs after the row set's query: restores the client's iterator state,
   * unless the row set refreshes its data model, which syncs it itself.
   */
  void doWork() {
    if (mObjStat == -1 || mObjStat == 100)
      return;
    // A parent that refreshes its data model syncs the iterator itself; doWorkPart2 then handles
    // any iterator still unsynced.
    if (mIteratorState != null && !mParent.willRefreshDataModel())
      syncIteratorState();
  }

  void doWorkPart2() {
    if (mObjStat == -1 || mObjStat == 100)
      return;
    // mStateSynced prevents a second sync within the same message; doFinish resets it at the end
    // of the message.
    if (mIteratorState != null && !mStateSynced)
      syncIteratorState();
  }

  void doFinish(boolean isEndOfSvcMsg) {
    if (isEndOfSvcMsg) {
      // These are cleared only at the end of the message, so master rows gathered over several
      // passes stay available to the detail row sets.
      mMasterRows = null;
      mMasterRowsPending = false;
      mStateSynced = false;
    }
  }

  /**
   * Service side: applies the client's row filter values to the row set.
   */
  void setRowFilterValues() {
    RowSet rs = mParent.getRowSetImpl();
    // The values are applied only when the service row set is a WSRowSetMarshaller; otherwise they
    // are dropped.
    if (mRowFilterValues != null && rs instanceof WSRowSetMarshaller)
      ((WSRowSetMarshaller)rs).setRowFilterValues(mRowFilterValues);
  }

  Object[] getRowFilterValues() {
    return mRowFilterValues;
  }

  /**
   * Service side: brings the iterator to the client's range and current row.
   */
  void syncIteratorState() {
    RowSetIterator rsi = getRowSetIterator();
    if (mIteratorState == null || rsi == null)
      return;
    // This is marked before anything is applied, so doWorkPart2 skips this iterator even if a step
    // below throws.
    mStateSynced = true;
    // The size is set before the start, so the start is applied to a range of the client's size.
    if (mIteratorState.getRangeSize() != rsi.getRangeSize())
      rsi.setRangeSize(mIteratorState.getRangeSize());
    // A negative start means none was captured, and the service keeps its own start.
    if (mIteratorState.getRangeStart() >= 0)
      rsi.setRangeStart(mIteratorState.getRangeStart());
    int curIndex = mIteratorState.getCurrentRowIndex();
    if (mCurrentRowKey != null)
      findAndSetCurrentRowByKey(mCurrentRowKey, curIndex - rsi.getRangeStart());
    else if (curIndex >= 0)
      rsi.setCurrentRowAtRangeIndex(curIndex - rsi.getRangeStart());
  }

  /**
   * Called by the row set's listener with the rows of a refreshed or
   * scrolled range.
   */
  void addDataModelMasterRows(Row[] rows) {
    if (rows == null || rows.length == 0)
      return;
    if (mMasterRows == null)
      mMasterRows = new ArrayList(rows.length);
    for (int j = 0; j < rows.length; j++) {
      // Rows already held and null entries are skipped; only a newly added row makes the list
      // pending again.
      if (rows[j] != null && !mMasterRows.contains(rows[j])) {
        mMasterRows.add(rows[j]);
        mMasterRowsPending = true;
      }
    }
  }

  /**
   * The master rows seen in this service message; the detail row sets
   * take them, so they are no longer pending.
   */
  Row[] getDataModelMasterRows() {
    if (mMasterRows == null || mMasterRows.size() == 0)
      return null;
    // Reading the rows only marks them as taken; the list itself stays until doFinish.
    mMasterRowsPending = false;
    Row[] rows = new Row[mMasterRows.size()];
    mMasterRows.toArray(rows);
    return rows;
  }

  /**
   * The master rows, if rows came that no detail row set has taken yet;
   * else null.
   */
  Row[] getCachedDataModelMasterRows() {
    // Returns null when nothing new has arrived, even if earlier rows are still held.
    if (!mMasterRowsPending)
      return null;
    return getDataModelMasterRows();
  }

  /**
   * RowSetIterator interface
   */
  public RowSet getRowSet() {
    return mParent.getRowSet();
  }

  public RowSet[] getDetailRowSets() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null)
      return rsi.getDetailRowSets();
    // While no iterator is bound, this returns an empty array, not null.
    return new RowSet[0];
  }

  /**
   * Detail row sets belong to the detail view object, which only the
   * service knows: an iterator not bound yet syncs first.
   */
  public RowSet createDetailRowSet(String rowSetName, String linkDefName) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi == null && isClient()) {
      WSApplicationModuleImpl wsAM = getWSApplicationModule();
      // The sync is meant to bind the iterator so the second lookup finds it; if it still is not
      // bound, the call throws below.
      if (wsAM != null)
        wsAM.sync();
      rsi = getRowSetIterator();
    }
    if (rsi != null)
      return rsi.createDetailRowSet(rowSetName, linkDefName);
    invalidOperation("createDetailRowSet");
    return null;
  }

  public void closeRowSetIterator() {
    // An iterator that was never sent is dropped now; any other is closed on the service at the
    // next sync.
    if (mObjStat == 0) {
      mParent.removeRowSetIterator(this);
    }
    mObjStat = 100;
    WSApplicationModuleImpl wsAM = getWSApplicationModule();
    if (wsAM != null)
      wsAM.setIsSyncNeeded(true);
  }

  public Object getSyncLock() {
    return mParent.getSyncLock();
  }
  
  /**
   * Once the real iterator exists, calls go to it and the cached fields are no longer updated.
   */
  public int setRangeSize(int rangeSize) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.setRangeSize(rangeSize);
    } else {
      mRangeSize = rangeSize;
      setChangeFlag(CHANGE_RSI_RANGE_SIZE, true);
      if (mIsDefault)
        mParent.setRangeSizeChanged(true);
      return mRangeSize;
    }
  }

  public int getRangeSize() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.getRangeSize();
    } else {
      return mRangeSize;
    }
  }

  public int getRangeStart() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.getRangeStart();
    } else {
      return mRangeStart;
    }
  }

  public int setRangeStart(int rangeStart) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.setRangeStart(rangeStart);
    } else {
      mRangeStart = rangeStart;
      setChangeFlag(CHANGE_RSI_RANGE_START, true);
      return mRangeStart;
    }
  }

  public int scrollRange(int delta) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.scrollRange(delta);
    } else {
      // Without a real iterator the cached start simply shifts; for example start 10 with delta -3
      // gives 7, never below 0.
      mRangeStart = Math.max(0, Math.max(mRangeStart, 0) + delta);
      setChangeFlag(CHANGE_RSI_RANGE_START, true);
      return mRangeStart;
    }
  }

  public int scrollRangeTo(Row row, int position) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.scrollRangeTo(row, position);
    } else {
      // Cannot position to a row without a real iterator, so this throws and the return is never
      // reached.
      invalidOperation("scrollRangeTo");
      return mRangeStart;
    }
  }

  public boolean isRowValidation() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.isRowValidation();
    } else {
      return mRowValidation;
    }
  }

  public void setRowValidation(boolean rowValidation) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      rsi.setRowValidation(rowValidation);
    } else {
      mRowValidation = rowValidation;
      setChangeFlag(CHANGE_RSI_ROW_VALIDATION, true);
    }
  }

  public int getIterMode() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.getIterMode();
    } else {
      return mIterMode;
    }
  }

  public void setIterMode(int iterMode) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      rsi.setIterMode(iterMode);
    } else {
      mIterMode = iterMode;
      setChangeFlag(CHANGE_RSI_ITER_MODE, true);
    }
  }

  /**
   * Must be called after deserialization because mParent is transient.
   */
  void resolveAfterLoad(WSRowSetImpl parent) {
    mParent = parent;
  }
}
