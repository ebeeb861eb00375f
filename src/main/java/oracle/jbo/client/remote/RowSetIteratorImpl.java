package oracle.jbo.client.remote;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import oracle.jbo.AttributeList;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.Key;
import oracle.jbo.NavigationEvent;
import oracle.jbo.NavigationListener;
import oracle.jbo.RangeRefreshEvent;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetListener;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.ScrollEvent;
import oracle.jbo.UpdateEvent;
import oracle.jbo.Variable;
import oracle.jbo.ViewCriteria;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgIteratorState;
import oracle.jbo.common.SvcMsgRequestPost;
import oracle.jbo.common.SvcMsgResponseEvent;
import oracle.jbo.common.SvcMsgResponseNavig;
import oracle.jbo.common.SvcMsgResponseRowEvent;
import oracle.svcmsg.DataRow;
import oracle.svcmsg.RequestPost;
import oracle.svcmsg.ResponseValues;

/**
 * Client-side proxy of a row set iterator of the middle tier. It caches the rows of its range
 * (by range index) and every row it has seen (by row handle), and keeps the currency the middle
 * tier reported. Navigation and range changes are asked of the middle tier (syncIterator, scroll,
 * setRangeSize); the reply carries the new state, which the application module hands to this
 * iterator:
 * <ul>
 * <li>updateRow(SvcMsgDataRow): one row. Its operation tells what happened to it (the
 * SvcMsgDataRow DATAROW_ constants): 10-13 the row left the collection; 1 the row was inserted
 * at its row index; 7 the row was created (createRow, not yet in the range); 2 a row asked for
 * (getRow); 3, 4 a row that becomes the current row; 5, 6 a row of a refreshed or scrolled range;
 * the others carry new values of a known row. A row whose isRowCurrent flag is set becomes the
 * current row. Row index is the index in the range; a range start of 0 or more moves the range.</li>
 * <li>updateRowEvent(SvcMsgResponseRowEvent): the rows of the whole range, starting at
 * getRangeStart(). Operation 6 (DATAROW_FROM_RANGE_SCROLLED) means the range was scrolled from
 * getRangeStartBefore(); any other operation means the range was refreshed, and a range start
 * before of -1 means the collection was reset (re-executed).</li>
 * <li>updatePos(SvcMsgResponseNavig): the new currency: range row index (or absolute index) and
 * slot.</li>
 * <li>updateEvent(SvcMsgResponseEvent): 100 iterator reset, 101 iterator closed, 102 maximum
 * fetch size exceeded.</li>
 * </ul>
 * Requests made through syncIterator (request id, int index, boolean refresh cache) answer with
 * int[0]: NAV_NEXT 0, NAV_PREVIOUS 1, NAV_FIRST 2, NAV_LAST 3, NAV_RESET 6,
 * NAV_SET_CURRENT_ROW_AT_RANGE_INDEX 7 (index = range index; int[0] 1 when done),
 * NAV_SET_CURRENT_ROW 8 (index = row handle; int[0] 1 when done), NAV_REFRESH_RANGE 9 (send the
 * rows of the range starting at index) and, from RowImpl, 16 (send the full row of handle index).
 * Scroll modes (op 26 {mode, target} answering int[0]): SCROLL_RANGE 0 (target = amount, answers
 * the rows scrolled), SCROLL_SET_RANGE_START 1 (target = absolute start, answers the new start),
 * SCROLL_TO_RANGE_PAGE 2 (target = page, answers the new start), SCROLL_RANGE_TO 3 (target = the
 * range index the current row should take, answers the new start).
 * Changed rows are posted ahead of the next request by getRequestPost: one SvcMsgDataRow per row,
 * DATAROW_UPDATE with the changed attribute values and indices, or, in batch mode, the remove
 * operation (10, 11, 12) of a removed row.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class RowSetIteratorImpl implements RowSetIterator, InternalListenerManager, ClientComponentObject {
    static final int NAV_NEXT = 0;
    static final int NAV_PREVIOUS = 1;
    static final int NAV_FIRST = 2;
    static final int NAV_LAST = 3;
    static final int NAV_RESET = 6;
    static final int NAV_SET_CURRENT_ROW_AT_RANGE_INDEX = 7;
    static final int NAV_SET_CURRENT_ROW = 8;
    static final int NAV_REFRESH_RANGE = 9;

    static final int SCROLL_RANGE = 0;
    static final int SCROLL_SET_RANGE_START = 1;
    static final int SCROLL_TO_RANGE_PAGE = 2;
    static final int SCROLL_RANGE_TO = 3;

    static final int EVENT_ITERATOR_RESET = 100;
    static final int EVENT_ITERATOR_CLOSED = 101;
    static final int EVENT_MAX_FETCH_SIZE_EXCEEDED = 102;

    /**
     * Current row slots.
     */
    static final int SLOT_VALID = 0;
    static final int SLOT_BEFORE_FIRST = 1;
    static final int SLOT_BEYOND_LAST = 2;
    /**
     * Set on the client when the current row leaves the range (rowRemoved); the index is kept, and
     * only the slot tells that no row is current.
     */
    static final int SLOT_DELETED = 4;

    /**
     * The row set this iterates; null after clearClientSide.
     */
    RowSetImpl rowSet;

    private int mId;
    private String mName;
    private boolean mIsDefault;
    private boolean mIsNameGenerated;
    private int mRangeStart;
    private int mRangeSize;
    /**
     * Index of the current row in the range, -1 when there is none.
     */
    private int mCurrentRowIndex;
    private int mCurrentRowSlot;
    private boolean mRangeAtBottom;
    private boolean mRangeAtTop;
    /**
     * Sent with every navigation and range refresh; a new DetailSet also takes these values.
     */
    private Object[] mRowFilterValues;

    /**
     * Rows of the range by range index; an entry is null while its row has not come yet.
     */
    private ArrayList mRows = new ArrayList();
    /**
     * Every row this iterator holds, by handle (Integer).
     */
    private HashMap mRowHandles = new HashMap();
    /**
     * False when the range must be asked of the middle tier before it is read.
     */
    private boolean mCacheInSync;
    /**
     * Response entries id of the reply that last filled the range; a master navigation reported in
     * the same reply does not make the range stale.
     */
    private int mSyncResponseId = -1;

    private boolean mChanged;
    private ArrayList mChangedRows = new ArrayList();

    private ArrayList mListeners = new ArrayList(2);
    private ArrayList mInternalListeners = new ArrayList(2);
    private ArrayList mMgmtListeners = new ArrayList(1);

    private ArrayList mDetailSets = new ArrayList(2);
    private DetailSet mCurrentDetailSet;

    private long mEstimatedRowCount = -1;
    /**
     * The row last created (op 7 / 1 after createRow) or asked for (op 2).
     */
    private RowImpl mLastCreatedRow;
    private RowImpl mLastRowGotten;
    private boolean mClosed;

    RowSetIteratorImpl(RowSetImpl rs, int id, String name, int rangeStart, int rangeSize, int curRowIndex,
                       int curRowSlot, boolean isDefault, boolean isNameGenerated, boolean isRangeAtBottom,
                       boolean isRangeAtTop, Object[] rowFilterValues, Object[] rowsInRange) {
        rowSet = rs;
        mId = id;
        // rowSet must be set before init: init uses it to register a default iterator and to reach
        // the AM when unmarshalling rows.
        rs.am.registerObject(id, this);
        rs.addRowSetIterator(this);
        init(id, true, name, rangeStart, rangeSize, curRowIndex, curRowSlot, isDefault, isNameGenerated,
             isRangeAtBottom, isRangeAtTop, rowFilterValues, rowsInRange);
    }

    /**
     * Asks the middle tier for the default iterator of the row set; the reply (a 4323 full ref)
     * makes the iterator, which the row set then keeps as its default.
     */
    static RowSetIteratorImpl createDefaultRowSetIterator(RowSetImpl rs) {
        RowSetIteratorImpl rsi = (RowSetIteratorImpl)rs.am.getDefaultRowSetIterator(rs);
        // Null when the middle tier made no iterator; the row set's default then stays as it was.
        if (rsi != null) {
            // Marked default whatever flag the reply carried.
            rsi.mIsDefault = true;
            rs.setDefaultRowSetIteratorImpl(rsi);
        }
        return rsi;
    }

    /**
     * Sets every position and flag from the middle tier's values; the rows given replace the
     * cached range.
     */
    void init(int id, boolean reInit, String name, int rangeStart, int rangeSize, int curRowIndex,
              int curRowSlot, boolean isDefault, boolean isNameGenerated, boolean isRangeAtBottom,
              boolean isRangeAtTop, Object[] rowFilterValues, Object[] rowsInRange) {
        mId = id;
        mName = name;
        // A negative start is taken as 0.
        mRangeStart = rangeStart < 0 ? 0 : rangeStart;
        mRangeSize = rangeSize;
        mCurrentRowIndex = curRowIndex;
        mCurrentRowSlot = curRowSlot;
        mIsDefault = isDefault;
        mIsNameGenerated = isNameGenerated;
        mRangeAtBottom = isRangeAtBottom;
        mRangeAtTop = isRangeAtTop;
        mRowFilterValues = rowFilterValues;
        if (isDefault && rowSet != null) {
            rowSet.setDefaultRowSetIteratorImpl(this);
        }
        // With reInit the cached range is dropped; rows given below refill it and mark it in sync,
        // otherwise the next read asks the middle tier.
        if (reInit) {
            mRows.clear();
            mCacheInSync = false;
        }
        setRowsInRange(rowsInRange);
    }

    /**
     * For a known iterator met again: only the range size, the filter values and the rows come
     * from the middle tier.
     */
    void adjustRowSetIterator(int rangeSize, Object[] rowFilterValues, Object[] rowsInRange) {
        // Name, range start and currency stay as the client has them.
        mRangeSize = rangeSize;
        mRowFilterValues = rowFilterValues;
        setRowsInRange(rowsInRange);
    }

    /**
     * The rows of a full ref: data rows, row refs (4329) or rows already unmarshalled.
     */
    private void setRowsInRange(Object[] rowsInRange) {
        if (rowsInRange == null) {
            // No rows sent: the cached range and its sync state stay as they were.
            return;
        }
        ArrayList rows = new ArrayList(rowsInRange.length);
        for (int j = 0; j < rowsInRange.length; j++) {
            Object obj = rowsInRange[j];
            RowImpl row;
            if (obj == null) {
                row = null;
            } else if (obj instanceof SvcMsgDataRow) {
                row = rowFromDataRow((SvcMsgDataRow)obj);
            } else if (obj instanceof RowImpl) {
                row = (RowImpl)obj;
            } else {
                // Anything else is taken as a marshalled row reference; the cast fails if it does
                // not unmarshal to a RowImpl.
                row = (RowImpl)getAM().unMarshal(obj);
            }
            // A null entry keeps its place, so the list index stays the range index.
            if (row != null) {
                row.setRangeStart(mRangeStart);
                row.setRowIndex(j);
            }
            rows.add(row);
        }
        // A new list replaces mRows, so a detail set holding the old list keeps its rows.
        mRows = rows;
        mCacheInSync = true;
        // Remembers which reply filled the range, so masterNavigated within the same reply keeps
        // these rows.
        mSyncResponseId = getAM().getResponseEntriesId();
    }

    ApplicationModuleImpl getAM() {
        return rowSet.am;
    }

    public int getRemoteId() {
        return mId;
    }

    public byte getROTEntryType() {
        return 0;
    }

    public Object getParent() {
        return rowSet;
    }

    public String getFullName() {
        // The row set's full name, a dot, and this iterator's name: row set X.Y and iterator Z
        // give X.Y.Z.
        return new StringBuffer(rowSet.getFullName()).append('.').append(mName).toString();
    }

    public String getName() {
        return mName;
    }

    public boolean isNameGenerated() {
        return mIsNameGenerated;
    }

    boolean isDefaultRSI() {
        return mIsDefault;
    }

    boolean isBatchMode() {
        return rowSet.isBatchMode();
    }

    public RowSet getRowSet() {
        return rowSet;
    }

    /**
     * The iterator the application sees: a default iterator is seen as its row set.
     */
    RowSetIterator getRowSetIterator() {
        return mIsDefault ? rowSet.getRowSetIterator() : this;
    }

    public Object getSyncLock() {
        return rowSet.getSyncLock();
    }

    HashMap getRowHandles() {
        return mRowHandles;
    }

    /**
     * The rows this iterator received: the rows of its range (the middle tier fills the range of
     * the iterator it makes for findByKey / findByEntity with the rows found).
     */
    Row[] getRowsGotten() {
        // Places whose rows have not come are skipped, so the array may be shorter than the range.
        ArrayList rows = new ArrayList(mRows.size());
        for (int j = 0; j < mRows.size(); j++) {
            if (mRows.get(j) != null) {
                rows.add(mRows.get(j));
            }
        }
        return (Row[])rows.toArray(new Row[rows.size()]);
    }

    RowImpl createRowProxy(int st, Object[] rowData, RowSetIteratorImpl rsi, Object handle, byte newRowState,
                           BitSet attrUpdateableFlags, int numUnmarshalledAttrs, int viewDefId) {
        return rowSet.getViewObjectImpl().createRowProxy(st, rowData, rsi, handle, newRowState,
                                                          attrUpdateableFlags, numUnmarshalledAttrs, viewDefId);
    }

    // ---- currency and range state

    Object[] getRowFilterValues() {
        return mRowFilterValues;
    }

    void setRowFilterValues(Object[] rowFilterValues) {
        mRowFilterValues = rowFilterValues;
    }

    SvcMsgIteratorState getCliIteratorState() {
        RowImpl cur = currentRowLocal();
        // The current row's handle is null when no row is cached at the current index, even for a
        // valid slot.
        return new SvcMsgIteratorState(mRangeStart, mRangeSize, mCurrentRowIndex, mCurrentRowSlot,
                                       cur != null ? cur.getHandle() : null);
    }

    void setRangeSizeInternal(int size) {
        mRangeSize = size;
    }

    void setRangeStartInternal(int start) {
        // Moving the range drops the cached rows, as their range indices no longer hold; the same
        // start keeps them.
        if (start != mRangeStart) {
            mRangeStart = start;
            mRows.clear();
            mCacheInSync = false;
        }
    }

    void setCacheInSync(boolean inSync) {
        mCacheInSync = inSync;
    }

    /**
     * Asks the middle tier for the rows of the range when the cache is stale.
     */
    private void ensureRange() {
        // Never asks when closed, without an AM or in batch mode: the cache is then read as it is.
        if (mCacheInSync || mClosed || rowSet == null || rowSet.am == null || isBatchMode()) {
            return;
        }
        synchronized (getSyncLock()) {
            // Set before the call, so a read made while the reply is processed does not ask a
            // second time.
            mCacheInSync = true;
            // The refresh-cache flag is true here, false for plain navigation.
            getAM().syncIterator(mId, NAV_REFRESH_RANGE, mRangeStart, true, mRowFilterValues,
                                 getCliIteratorState());
        }
    }

    private RowImpl currentRowLocal() {
        // Both bounds are checked: the index may point past the rows received so far.
        if (mCurrentRowIndex >= 0 && mCurrentRowIndex < mRows.size()) {
            return (RowImpl)mRows.get(mCurrentRowIndex);
        }
        return null;
    }

    private int navigate(int reqId, int index) {
        synchronized (getSyncLock()) {
            return getAM().syncIterator(mId, reqId, index, false, mRowFilterValues, getCliIteratorState());
        }
    }

    public Row next() {
        // The reply updates the currency during the call (updatePos, updateRow); the row is then
        // read from the local state.
        navigate(NAV_NEXT, -1);
        return getCurrentRow();
    }

    public Row previous() {
        navigate(NAV_PREVIOUS, -1);
        return getCurrentRow();
    }

    public Row first() {
        navigate(NAV_FIRST, -1);
        return getCurrentRow();
    }

    public Row last() {
        navigate(NAV_LAST, -1);
        return getCurrentRow();
    }

    public void reset() {
        navigate(NAV_RESET, -1);
    }

    public boolean hasNext() {
        ensureRange();
        if (mCurrentRowSlot == SLOT_VALID || mCurrentRowSlot == SLOT_BEFORE_FIRST) {
            // Before the first row, the next one is at range index 0.
            int next = (mCurrentRowSlot == SLOT_BEFORE_FIRST) ? 0 : mCurrentRowIndex + 1;
            // Answered locally when the next row is cached; otherwise the middle tier is asked.
            if (next >= 0 && next < mRows.size() && mRows.get(next) != null) {
                return true;
            }
        }
        return getAM().hasMore(mId, true);
    }

    public boolean hasPrevious() {
        ensureRange();
        // Answered locally when the previous row is cached; otherwise the middle tier is asked.
        if (mCurrentRowSlot == SLOT_VALID && mCurrentRowIndex > 0 && mCurrentRowIndex - 1 < mRows.size() &&
            mRows.get(mCurrentRowIndex - 1) != null) {
            return true;
        }
        return getAM().hasMore(mId, false);
    }

    public Row getCurrentRow() {
        ensureRange();
        // Before first, beyond last or deleted gives null, even while an index is kept.
        if (mCurrentRowSlot != SLOT_VALID) {
            return null;
        }
        return currentRowLocal();
    }

    /**
     * Absolute index of the current row, -1 when there is none.
     */
    public int getCurrentRowIndex() {
        // Range start plus range index: start 20 and index 3 give 23.
        return (mCurrentRowIndex >= 0 && mCurrentRowSlot == SLOT_VALID) ? mRangeStart + mCurrentRowIndex : -1;
    }

    public int getCurrentRowSlot() {
        return mCurrentRowSlot;
    }

    public boolean setCurrentRow(Row row) {
        if (row == null) {
            // A null row resets the iterator, so no row is current afterwards; true is returned.
            reset();
            return true;
        }
        // A row of another iterator is refused without asking the middle tier.
        if (!(row instanceof RowImpl) || !((RowImpl)row).belongsTo(this)) {
            return false;
        }
        // The middle tier answers 1 when it made the row current.
        return navigate(NAV_SET_CURRENT_ROW, ((RowImpl)row).getHandleAsInt()) != 0;
    }

    public boolean setCurrentRowAtRangeIndex(int index) {
        return navigate(NAV_SET_CURRENT_ROW_AT_RANGE_INDEX, index) != 0;
    }

    public Row getRowAtRangeIndex(int index) {
        ensureRange();
        // An index outside the cached rows gives null instead of an exception; so does a place
        // whose row has not come.
        if (index < 0 || index >= mRows.size()) {
            return null;
        }
        return (Row)mRows.get(index);
    }

    public int getRangeIndexOf(Row row) {
        ensureRange();
        // -1 for a row not in the cached range.
        return mRows.indexOf(row);
    }

    public int getRowCountInRange() {
        ensureRange();
        int cnt = mRows.size();
        // Trailing places whose rows have not come are not counted, inner ones are: [r0, null, r2,
        // null] counts 3.
        while (cnt > 0 && mRows.get(cnt - 1) == null) {
            cnt--;
        }
        return cnt;
    }

    public Row[] getAllRowsInRange() {
        ensureRange();
        // Inner places whose rows have not come stay null in the array.
        Row[] rows = new Row[getRowCountInRange()];
        for (int j = 0; j < rows.length; j++) {
            rows[j] = (Row)mRows.get(j);
        }
        return rows;
    }

    public Enumeration enumerateRowsInRange() {
        Row[] rows = getAllRowsInRange();
        Vector v = new Vector(rows.length);
        for (int j = 0; j < rows.length; j++) {
            v.addElement(rows[j]);
        }
        return v.elements();
    }

    public int getRangeStart() {
        return mRangeStart;
    }

    public int getRangeSize() {
        return mRangeSize;
    }

    public int setRangeSize(int size) {
        synchronized (getSyncLock()) {
            // The same size over a fresh cache needs no round trip.
            if (size == mRangeSize && mCacheInSync) {
                return size;
            }
            int ret = getAM().setRangeSize(mId, size);
            // The requested size is kept locally whatever the middle tier answered.
            mRangeSize = size;
            return ret;
        }
    }

    private int scroll(int mode, int target) {
        synchronized (getSyncLock()) {
            return getAM().scroll(mId, mode, target);
        }
    }

    public int setRangeStart(int start) {
        return scroll(SCROLL_SET_RANGE_START, start);
    }

    public int scrollRange(int amount) {
        return scroll(SCROLL_RANGE, amount);
    }

    public int scrollToRangePage(int pageIndex) {
        return scroll(SCROLL_TO_RANGE_PAGE, pageIndex);
    }

    public int scrollRangeTo(Row row, int index) {
        // The row is made current first; if that fails the range stays and the current start is
        // returned.
        if (row != null && row != getCurrentRow() && !setCurrentRow(row)) {
            return mRangeStart;
        }
        return scroll(SCROLL_RANGE_TO, index);
    }

    public Row[] getNextRangeSet() {
        // With no range limit (size 0 or less) a page is the rows now held.
        int size = (mRangeSize > 0) ? mRangeSize : getRowCountInRange();
        // 0 rows scrolled means there was no further page: an empty array, not the current rows.
        if (size <= 0 || scrollRange(size) == 0) {
            return new Row[0];
        }
        return getAllRowsInRange();
    }

    public Row[] getPreviousRangeSet() {
        int size = (mRangeSize > 0) ? mRangeSize : getRowCountInRange();
        if (size <= 0 || scrollRange(-size) == 0) {
            return new Row[0];
        }
        return getAllRowsInRange();
    }

    public int getEstimatedRangePageCount() {
        long erc = rowSet.getEstimatedRowCount();
        if (mRangeSize <= 0) {
            // No range limit: every row fits one page, or there is none when the estimate is 0 or
            // less.
            return erc > 0 ? 1 : 0;
        }
        // Rounds up: 45 rows with a range of 10 give 5 pages.
        return (int)((erc + mRangeSize - 1) / mRangeSize);
    }

    public boolean isRangeAtBottom() {
        if (isBatchMode()) {
            // In batch mode the flags that came with the last range are used; otherwise the middle
            // tier is asked each time.
            return mRangeAtBottom;
        }
        return getAM().isRangeAt(mId, true);
    }

    public boolean isRangeAtTop() {
        if (isBatchMode()) {
            return mRangeAtTop;
        }
        return getAM().isRangeAt(mId, false);
    }

    public int getFetchedRowCount() {
        return getAM().getFetchedRowCount(mId);
    }

    public int getRowCount() {
        // Asked by the row set's id, not this iterator's.
        return getAM().getRowCount(rowSet.getRemoteId());
    }

    long getEstimatedRowCount() {
        return mEstimatedRowCount;
    }

    void setEstimatedRowCount(long erc) {
        mEstimatedRowCount = erc;
    }

    /**
     * Adjusts the known estimated row count; false when this iterator knows none.
     */
    boolean adjustEstimatedRowCount(int adj) {
        // -1 means unknown; an unknown count stays unknown rather than being adjusted.
        if (mEstimatedRowCount < 0) {
            return false;
        }
        mEstimatedRowCount += adj;
        // Never below 0.
        if (mEstimatedRowCount < 0) {
            mEstimatedRowCount = 0;
        }
        return true;
    }

    /**
     * Rows whose attribute equals the value, among all rows of the row set: a secondary iterator
     * with an unlimited range is used so this iterator keeps its range and currency.
     */
    public Row[] getFilteredRows(String attrName, Object attrValue) {
        RowSetIterator iter = rowSet.createRowSetIterator(null);
        try {
            iter.setRangeSize(-1);
            return iter.getFilteredRowsInRange(attrName, attrValue);
        } finally {
            // Closed even when sizing or filtering fails, so the secondary iterator is also
            // removed from the middle tier.
            iter.closeRowSetIterator();
        }
    }

    public Row[] getFilteredRowsInRange(String attrName, Object attrValue) {
        Row[] rows = getAllRowsInRange();
        ArrayList found = new ArrayList();
        for (int j = 0; j < rows.length; j++) {
            if (rows[j] == null) {
                continue;
            }
            Object val = rows[j].getAttribute(attrName);
            // A null value matches only null; otherwise equals of the given value decides.
            if (attrValue == null ? val == null : attrValue.equals(val)) {
                found.add(rows[j]);
            }
        }
        return (Row[])found.toArray(new Row[found.size()]);
    }

    // ---- row operations

    public Row createRow() {
        synchronized (getSyncLock()) {
            // Cleared first: the reply's op 7 (or 1) sets it during the call, so null is returned
            // when no row came back.
            mLastCreatedRow = null;
            getAM().createRow(mId);
            return mLastCreatedRow;
        }
    }

    public Row createAndInitRow(AttributeList nvp) {
        synchronized (getSyncLock()) {
            // Cleared first, as in createRow.
            mLastCreatedRow = null;
            getAM().createAndInitRow(mId, nvp);
            return mLastCreatedRow;
        }
    }

    public void insertRow(Row row) {
        insertRowAtRangeIndex(-1, row);
    }

    /**
     * Sends the row as an insert; the middle tier places it (at the range index, or before the
     * current row for -1) and answers with the inserted row (op 1).
     */
    public void insertRowAtRangeIndex(int index, Row row) {
        RowImpl rowImpl = (RowImpl)row;
        synchronized (getSyncLock()) {
            // The row carries the requested place in its data row; the reply's op 1 puts it into
            // the range.
            rowImpl.setRangeStart(mRangeStart);
            rowImpl.setRowIndex(index);
            getAM().sendDataRow(mId, SvcMsgDataRow.DATAROW_INSERT, rowImpl);
        }
    }

    public void removeCurrentRow() {
        Row row = getCurrentRow();
        // No current row: nothing is removed.
        if (row != null) {
            row.remove();
        }
    }

    public void removeCurrentRowFromCollection() {
        Row row = getCurrentRow();
        if (row != null) {
            row.removeFromCollection();
        }
    }

    public Row removeCurrentRowAndRetain() {
        Row row = getCurrentRow();
        if (row != null) {
            row.removeAndRetain();
        }
        // Null when no row was current.
        return row;
    }

    /**
     * In batch mode the removal is posted with the next request; otherwise it is sent at once.
     */
    void removeRow(RowImpl row, int op) {
        synchronized (getSyncLock()) {
            if (isBatchMode()) {
                // Only marked locally; getRequestPost sends the removal with the next request.
                row._remove(op);
            } else {
                getAM().removeRow(mId, row, op);
                // Removed locally only while this iterator still holds the row under its handle; a
                // remove reply handled during the call may already have done so.
                if (mRowHandles.get(row.getHandle()) == row) {
                    row._remove(op);
                    forgetChangedRow(row);
                }
            }
        }
    }

    /**
     * The row left this collection: it is taken out of the range and the listeners are told.
     */
    void rowRemoved(RowImpl row) {
        // Looked up before removing, so the event gets the old position and count.
        int idx = mRows.indexOf(row);
        int oldCount = mRows.size();
        if (idx >= 0) {
            mRows.remove(idx);
            // A row before the current one shifts its index down by one; a row after it changes
            // nothing.
            if (idx < mCurrentRowIndex) {
                mCurrentRowIndex--;
            } else if (idx == mCurrentRowIndex) {
                // The index is kept, now pointing at the row that followed; the slot alone says no
                // row is current.
                mCurrentRowSlot = SLOT_DELETED;
            }
        }
        int oper = row._getPostState();
        // A retained row does not lower the estimated count.
        if (oper == RowImpl.PS_DELETED || oper == RowImpl.PS_REMOVED_FROM_COLLECTION) {
            rowSet.adjustEstimatedRowCount(-1);
        }
        // A row outside the cached range is counted but fires no event.
        if (idx >= 0) {
            fireRowDeleted(new DeleteEvent(getRowSetIterator(), row, idx, mRows.size(), oldCount,
                                           oper == RowImpl.PS_REMOVED_AND_RETAINED));
        }
    }

    void validateRow(RowImpl row) {
        getAM().validateRow(mId, row);
    }

    void lockRow(RowImpl row) {
        getAM().lockRow(mId, row);
    }

    void refreshRow(RowImpl row, int refreshMode) {
        getAM().refreshRow(mId, row, refreshMode);
    }

    public Row getRow(Key key) {
        synchronized (getSyncLock()) {
            // Set by the reply's op 2 during the call; null when no row came.
            mLastRowGotten = null;
            getAM().getRow(mId, key);
            return mLastRowGotten;
        }
    }

    public Row[] findByKey(Key key, int maxNumOfRows) {
        return getAM().findByKey(mId, key, maxNumOfRows);
    }

    public RowIterator findByViewCriteria(ViewCriteria criteria, int maxNumOfRows, int queryMode) {
        return getAM().findByViewCriteria(-1, mId, criteria, maxNumOfRows, queryMode);
    }

    public Key createKey(AttributeList nvp) {
        return rowSet.createKey(nvp);
    }

    public Row[] findByEntity(int eRowHandle, int maxNumOfRows) {
        return getAM().findByEntity(mId, eRowHandle, maxNumOfRows);
    }

    public void findAndSetCurrentRowByKey(Key key, int rangeIndex) {
        getAM().findAndSetCurrentRowByKey(mId, key, rangeIndex);
    }

    public int getIterMode() {
        return getAM().getIterMode(mId);
    }

    public void setIterMode(int mode) {
        getAM().setIterMode(mId, mode);
    }

    public boolean isRowValidation() {
        return getAM().isRowValidation(mId);
    }

    public void setRowValidation(boolean flag) {
        getAM().setRowValidation(mId, flag);
    }

    public RowSet[] getDetailRowSets() {
        return getAM().getDetailRowSets(mId);
    }

    public RowSet createDetailRowSet(String rsName, String linkDefName) {
        return getAM().createDetailRowSet(mId, rsName, linkDefName);
    }

    void mergeVariableValues(Variable[] vars, Object[] varVals, boolean doBatchOpers) {
        rowSet.mergeVariableValues(vars, varVals, doBatchOpers);
    }

    // ---- changes posted ahead of the next request

    void setChanged(RowImpl row, boolean changed) {
        // A row is listed once however often it changes; a null row only raises the flag.
        if (changed) {
            mChanged = true;
            if (row != null && !mChangedRows.contains(row)) {
                mChangedRows.add(row);
            }
            if (rowSet != null && rowSet.am != null) {
                // Tells the AM there is something to post ahead of the next request.
                getAM().setHasPendingDataPosts(true);
            }
        } else {
            // false forgets every listed row, not only the given one.
            mChanged = false;
            mChangedRows.clear();
        }
    }

    private void forgetChangedRow(RowImpl row) {
        // The flag drops with the last listed row.
        mChangedRows.remove(row);
        if (mChangedRows.isEmpty()) {
            mChanged = false;
        }
    }

    boolean hasChanged() {
        return mChanged;
    }

    /**
     * One data row per changed row: its changed attribute values (DATAROW_UPDATE), or its removal
     * in batch mode.
     */
    RequestPost getRequestPost() {
        ArrayList dataRows = new ArrayList(mChangedRows.size());
        boolean batch = isBatchMode();
        for (int j = 0; j < mChangedRows.size(); j++) {
            RowImpl row = (RowImpl)mChangedRows.get(j);
            int state = row._getPostState();
            int rowType;
            Object[] vals = null;
            int[] indices = null;
            switch (state) {
            case RowImpl.PS_DELETED:
                // Outside batch mode a removal was sent when it happened (removeRow), so it is not
                // posted again.
                if (!batch)
                    continue;
                rowType = SvcMsgDataRow.DATAROW_DELETE;
                break;
            case RowImpl.PS_REMOVED_FROM_COLLECTION:
                if (!batch)
                    continue;
                rowType = SvcMsgDataRow.DATAROW_REMOVE_FROM_COLLECTION;
                break;
            case RowImpl.PS_REMOVED_AND_RETAINED:
                if (!batch)
                    continue;
                rowType = SvcMsgDataRow.DATAROW_REMOVE_AND_RETAIN;
                break;
            default: {
                rowType = SvcMsgDataRow.DATAROW_UPDATE;
                Object[] data = row.getData();
                // A row without values posts an update with no attributes.
                int cnt = (data != null) ? data.length : 0;
                // Counted first so the arrays have exactly the changed size: changes at 1 and 4 of
                // 6 give vals {data[1], data[4]} and indices {1, 4}.
                int noChanged = 0;
                for (int k = 0; k < cnt; k++) {
                    if (row.hasChanged(k))
                        noChanged++;
                }
                vals = new Object[noChanged];
                indices = new int[noChanged];
                int n = 0;
                for (int k = 0; k < cnt; k++) {
                    if (row.hasChanged(k)) {
                        vals[n] = data[k];
                        indices[n++] = k;
                    }
                }
                break;
            }
            }
            // Filter values and server row key are sent only when bound to a working set.
            boolean isBoundToWS = getAM().isBoundToWorkingSet();
            dataRows.add(new SvcMsgDataRow(null, rowType, mId, row.getRangeStart(), row.getRowIndex(), vals, indices,
                                           row.getHandle(), row.getNewRowState(),
                                           isBoundToWS ? row.getRowFilterValues() : null,
                                           isBoundToWS ? row.getServerRowKey() : null, mId));
        }
        if (dataRows.isEmpty()) {
            // Nothing to post gives null rather than an empty post.
            return null;
        }
        return new SvcMsgRequestPost(mId, (DataRow[])dataRows.toArray(new DataRow[dataRows.size()]));
    }

    // ---- state from the reply

    private int rowState(SvcMsgDataRow dataRow) {
        // No attributes sent: the row starts lazy (PS_LAZY) rather than clean.
        return (dataRow.getAttributes() == null) ? RowImpl.PS_LAZY : RowImpl.PS_CLEAN;
    }

    /**
     * Builds the values array of a new row; values that came with indices are put at those
     * indices.
     */
    private static Object[] rowValues(SvcMsgDataRow dataRow) {
        Object[] vals = dataRow.getAttributes();
        int[] indices = dataRow.getAttributeIndices();
        // Without indices the values are already in attribute order.
        if (vals == null || indices == null) {
            return vals;
        }
        int max = -1;
        for (int j = 0; j < indices.length; j++) {
            if (indices[j] > max)
                max = indices[j];
        }
        // Sized by the highest index: indices {0, 3} give an array of 4 whose places 1 and 2 are
        // null.
        Object[] data = new Object[max + 1];
        // Indices beyond the values sent are ignored.
        for (int j = 0; j < indices.length && j < vals.length; j++) {
            data[indices[j]] = vals[j];
        }
        return data;
    }

    /**
     * The row the data row names: a known row (under its handle, or its old handle when the
     * middle tier gave it a new one) updated with the values that came, or a new row.
     */
    private RowImpl rowFromDataRow(SvcMsgDataRow dataRow) {
        Object hdl = dataRow.getHandle();
        RowImpl row = (hdl != null) ? (RowImpl)mRowHandles.get(hdl) : null;
        // A posted new row gets a new handle: the same row object moves from the old handle to the
        // new one.
        if (row == null && dataRow.getOldHandle() != null) {
            row = (RowImpl)mRowHandles.remove(dataRow.getOldHandle());
            if (row != null) {
                row.setHandle(hdl);
                mRowHandles.put(hdl, row);
            }
        }
        if (row == null) {
            int st = rowState(dataRow);
            row = createRowProxy(st, rowValues(dataRow), this, hdl, dataRow.getNewRowState(),
                                 dataRow.getAttributeUpdateableFlags(), dataRow.getNumUnmarshalledAttrs(),
                                 dataRow.getViewDefId());
            // A row without a handle is not kept in the handle map.
            if (hdl != null) {
                mRowHandles.put(hdl, row);
            }
        } else if (dataRow.getAttributes() != null) {
            row.update(dataRow.getNewRowState(), dataRow.getAttributes(), dataRow.getAttributeIndices(),
                       dataRow.getAttributeUpdateableFlags(), dataRow.getNumUnmarshalledAttrs());
            forgetChangedRow(row);
        }
        return row;
    }

    private void placeInRange(RowImpl row, int index) {
        // Pads with nulls up to the index: placing at 5 in a 3-row list adds places 3 and 4 as
        // null.
        while (mRows.size() <= index) {
            mRows.add(null);
        }
        mRows.set(index, row);
        row.setRangeStart(mRangeStart);
        row.setRowIndex(index);
    }

    private void makeCurrent(int index) {
        RowImpl oldRow = (mCurrentRowSlot == SLOT_VALID) ? currentRowLocal() : null;
        mCurrentRowIndex = index;
        mCurrentRowSlot = SLOT_VALID;
        RowImpl newRow = currentRowLocal();
        // Listeners hear only of an actual change of row.
        if (oldRow != newRow) {
            fireNavigated(new NavigationEvent(getRowSetIterator(), oldRow, newRow));
        }
    }

    void updateRow(SvcMsgDataRow dataRow) {
        int op = dataRow.getOperation();
        // Only refreshed or scrolled rows move the range, and a negative start leaves it; moving
        // drops the cached rows.
        if (dataRow.getRangeStart() >= 0 && dataRow.getRangeStart() != mRangeStart &&
            (op == SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED || op == SvcMsgDataRow.DATAROW_FROM_RANGE_SCROLLED)) {
            mRangeStart = dataRow.getRangeStart();
            mRows.clear();
        }
        switch (op) {
        case SvcMsgDataRow.DATAROW_DELETE:
        case SvcMsgDataRow.DATAROW_REMOVE_FROM_COLLECTION:
        case SvcMsgDataRow.DATAROW_REMOVE_AND_RETAIN:
        case SvcMsgDataRow.DATAROW_DELETE_FROM_CLI: {
            RowImpl row = (RowImpl)mRowHandles.get(dataRow.getHandle());
            // A remove for an unknown handle is ignored.
            if (row != null) {
                // DATAROW_DELETE and DATAROW_DELETE_FROM_CLI both map to REMOVE_FROM_TABLE.
                int removeOp = (op == SvcMsgDataRow.DATAROW_REMOVE_FROM_COLLECTION) ? RowImpl.REMOVE_FROM_COLLECTION :
                               (op == SvcMsgDataRow.DATAROW_REMOVE_AND_RETAIN) ? RowImpl.REMOVE_AND_RETAIN :
                               RowImpl.REMOVE_FROM_TABLE;
                // Out of the handle map before _remove, so removeRow does not remove the row a
                // second time.
                mRowHandles.remove(dataRow.getHandle());
                row._remove(removeOp);
                forgetChangedRow(row);
            }
            return;
        }
        case SvcMsgDataRow.DATAROW_INSERT:
        case SvcMsgDataRow.DATAROW_CREATE: {
            RowImpl known = (RowImpl)mRowHandles.get(dataRow.getHandle());
            // Taken before rowFromDataRow: a known row still new on the client is added again,
            // like an unknown one.
            boolean wasNew = known != null && known._getPostState() == RowImpl.PS_NEW;
            RowImpl row = rowFromDataRow(dataRow);
            // A known row that is no longer new is not added a second time.
            if (known == null || wasNew) {
                row._add(this);
            }
            // a row created by the middle tier is new there already: nothing to post for it yet
            forgetChangedRow(row);
            mLastCreatedRow = row;
            // Only an insert places the row; a created row (op 7) stays out of the range, and a
            // row already in it is not inserted twice.
            if (op == SvcMsgDataRow.DATAROW_INSERT && !mRows.contains(row)) {
                int idx = dataRow.getRowIndex();
                int oldCount = mRows.size();
                // An index outside 0..size falls back to the current row's place, or to the end
                // when there is none: size 5, current 2 gives 2.
                if (idx < 0 || idx > mRows.size()) {
                    idx = (mCurrentRowIndex >= 0 && mCurrentRowIndex <= mRows.size()) ? mCurrentRowIndex : mRows.size();
                }
                mRows.add(idx, row);
                // Rows after the insertion point take their new indices.
                for (int j = idx; j < mRows.size(); j++) {
                    RowImpl r = (RowImpl)mRows.get(j);
                    if (r != null)
                        r.setRowIndex(j);
                }
                row.setRangeStart(mRangeStart);
                // Inserting at or before the current row moves the index with it, so the same row
                // stays current.
                if (idx <= mCurrentRowIndex && mCurrentRowSlot == SLOT_VALID) {
                    mCurrentRowIndex++;
                }
                rowSet.adjustEstimatedRowCount(1);
                fireRowInserted(new InsertEvent(getRowSetIterator(), row, idx, mRows.size(), oldCount));
                if (dataRow.isRowCurrent()) {
                    // After the insert event, so listeners see the insert before the navigation.
                    makeCurrent(idx);
                }
            }
            return;
        }
        default: {
            // Taken before rowFromDataRow, which puts a new row into the map.
            boolean known = mRowHandles.get(dataRow.getHandle()) != null;
            RowImpl row = rowFromDataRow(dataRow);
            if (op == SvcMsgDataRow.DATAROW_ROW) {
                mLastRowGotten = row;
            }
            int idx = dataRow.getRowIndex();
            // Ops 3 to 6 always place the row; other ops, except a requested row (op 2), only
            // refresh its place when it is already in the range.
            boolean inRange = op == SvcMsgDataRow.DATAROW_CURRENT_ROW_AT_RANGE_INDEX ||
                              op == SvcMsgDataRow.DATAROW_CURRENT_ROW ||
                              op == SvcMsgDataRow.DATAROW_FROM_RANGE_REFRESHED ||
                              op == SvcMsgDataRow.DATAROW_FROM_RANGE_SCROLLED ||
                              (op != SvcMsgDataRow.DATAROW_ROW && mRows.contains(row));
            if (inRange && idx >= 0) {
                placeInRange(row, idx);
                // A placed row makes the range count as filled by this reply.
                mCacheInSync = true;
                mSyncResponseId = getAM().getResponseEntriesId();
            }
            // Current row: ops 3 and 4, or any row flagged current, when its index is known.
            if ((op == SvcMsgDataRow.DATAROW_CURRENT_ROW_AT_RANGE_INDEX || op == SvcMsgDataRow.DATAROW_CURRENT_ROW ||
                 dataRow.isRowCurrent()) && idx >= 0) {
                makeCurrent(idx);
            }
            // Only a known row that got new values fires an update, and only while in the range; a
            // new row fires nothing.
            if (known && dataRow.getAttributes() != null) {
                int rangeIdx = mRows.indexOf(row);
                if (rangeIdx >= 0) {
                    fireRowUpdated(new UpdateEvent(getRowSetIterator(), row, rangeIdx, dataRow.getAttributeIndices()));
                }
            }
            return;
        }
        }
    }

    /**
     * The rows of the range. With master info (4198: int values = master row handles), the rows
     * are also kept as the detail set of those master rows.
     */
    void updateRowEvent(SvcMsgResponseRowEvent rowEvent, ResponseValues masterInfo) {
        int oldStart = mRangeStart;
        // A negative range start keeps the current one.
        if (rowEvent.getRangeStart() >= 0) {
            mRangeStart = rowEvent.getRangeStart();
        }
        DataRow[] dataRows = rowEvent.getRows();
        ArrayList rows = new ArrayList(dataRows.length);
        int curIdx = -1;
        for (int j = 0; j < dataRows.length; j++) {
            SvcMsgDataRow dataRow = (SvcMsgDataRow)dataRows[j];
            RowImpl row = rowFromDataRow(dataRow);
            // A row without an index takes its place in the list.
            int idx = (dataRow.getRowIndex() >= 0) ? dataRow.getRowIndex() : j;
            // Gaps are padded with null, as in placeInRange.
            while (rows.size() <= idx) {
                rows.add(null);
            }
            rows.set(idx, row);
            row.setRangeStart(mRangeStart);
            row.setRowIndex(idx);
            if (dataRow.isRowCurrent()) {
                curIdx = idx;
            }
            // The edge flags come with the last row; an empty event leaves them as they were.
            if (j == dataRows.length - 1) {
                mRangeAtBottom = dataRow.isRangeAtBottom();
                mRangeAtTop = dataRow.isRangeAtTop();
            }
        }
        if (masterInfo != null && masterInfo.getOperation() == 4198) {
            int[] hdls = masterInfo.getIntValues();
            Object masterHandles;
            // One master gives a single Integer, several an Integer[], the shape DetailSet.isFor
            // must match; no handles give an empty array.
            if (hdls != null && hdls.length == 1) {
                masterHandles = Integer.valueOf(hdls[0]);
            } else {
                Object[] arr = new Object[hdls != null ? hdls.length : 0];
                for (int j = 0; j < arr.length; j++) {
                    arr[j] = Integer.valueOf(hdls[j]);
                }
                masterHandles = arr;
            }
            DetailSet ds = findDetailSet(masterHandles);
            if (ds == null) {
                // A new set takes this iterator's current filter values.
                ds = new DetailSet(mRowFilterValues, masterHandles);
                mDetailSets.add(ds);
            }
            // The detail set and mRows share the same list.
            ds.setRows(rows);
            mCurrentDetailSet = ds;
            for (int j = 0; j < rows.size(); j++) {
                if (rows.get(j) != null)
                    ((RowImpl)rows.get(j)).setDetailSet(ds);
            }
        }
        mRows = rows;
        mCacheInSync = true;
        mSyncResponseId = getAM().getResponseEntriesId();
        // A row flagged current wins; otherwise the old index stays while it still fits the rows.
        if (curIdx >= 0) {
            mCurrentRowIndex = curIdx;
            mCurrentRowSlot = SLOT_VALID;
        } else if (mCurrentRowIndex >= mRows.size()) {
            mCurrentRowIndex = -1;
            // An index past the new rows: before first when there are none, else beyond last.
            mCurrentRowSlot = mRows.isEmpty() ? SLOT_BEFORE_FIRST : SLOT_BEYOND_LAST;
        }
        Row[] rowArr = (Row[])mRows.toArray(new Row[mRows.size()]);
        if (rowEvent.getOperation() == SvcMsgDataRow.DATAROW_FROM_RANGE_SCROLLED) {
            // The scroll amount is the new start minus the old: from 10 to 30 gives 20.
            fireRangeScrolled(new ScrollEvent(getRowSetIterator(), mRangeStart, mRangeStart - oldStart, rowArr));
        } else {
            fireRangeRefreshed(new RangeRefreshEvent(getRowSetIterator(), mRangeStart, mRows.size(),
                                                     rowEvent.getRangeStartBefore() < 0, rowArr));
        }
    }

    private DetailSet findDetailSet(Object masterHandles) {
        for (int j = 0; j < mDetailSets.size(); j++) {
            DetailSet ds = (DetailSet)mDetailSets.get(j);
            if (ds.isFor(masterHandles))
                return ds;
        }
        return null;
    }

    void updatePos(SvcMsgResponseNavig navig) {
        RowImpl oldRow = (mCurrentRowSlot == SLOT_VALID) ? currentRowLocal() : null;
        int idx = navig.getRangeRowIndex();
        if (idx < 0 && navig.getAbsRowIndex() >= 0) {
            // An absolute index becomes a range index: absolute 23 with range start 20 gives 3.
            idx = navig.getAbsRowIndex() - mRangeStart;
        }
        mCurrentRowSlot = navig.getCurrentRowSlot();
        // An index is kept only for a valid slot; otherwise it is -1.
        mCurrentRowIndex = (mCurrentRowSlot == SLOT_VALID) ? idx : -1;
        RowImpl newRow = (mCurrentRowSlot == SLOT_VALID) ? currentRowLocal() : null;
        if (oldRow != newRow) {
            fireNavigated(new NavigationEvent(getRowSetIterator(), oldRow, newRow));
        }
    }

    void updateEvent(SvcMsgResponseEvent event) {
        switch (event.getOperation()) {
        case EVENT_ITERATOR_RESET:
            resetIterator();
            // Listeners get an empty refresh flagged as reset.
            fireRangeRefreshed(new RangeRefreshEvent(getRowSetIterator(), mRangeStart, 0, true, new Row[0]));
            break;
        case EVENT_ITERATOR_CLOSED:
            // Closed by the middle tier: dropped locally without telling it back.
            clearClientSide(false);
            break;
        case EVENT_MAX_FETCH_SIZE_EXCEEDED:
            // Only flagged on the row set; the rows already fetched stay.
            rowSet.mMaxFetchSizeExceeded = true;
            break;
        default:
            break;
        }
    }

    /**
     * Forgets the rows and the currency (before the query runs again); the rows are asked for
     * again when next read.
     */
    void resetIterator() {
        // Handles and changed rows are kept, unlike clearClientCache.
        mRows.clear();
        mCurrentRowIndex = -1;
        mCurrentRowSlot = SLOT_BEFORE_FIRST;
        mRangeStart = 0;
        mCacheInSync = false;
        // -1: the row count is unknown again.
        mEstimatedRowCount = -1;
    }

    void resetForActivation() {
        clearClientCache();
    }

    void clearClientCache() {
        mRows.clear();
        mRowHandles.clear();
        // Pending changes are dropped without being posted.
        mChangedRows.clear();
        mChanged = false;
        mCacheInSync = false;
        clearDetailSets();
    }

    void clearDetailSets() {
        mDetailSets.clear();
        mCurrentDetailSet = null;
    }

    DetailSet getCurrentDetailSet() {
        return mCurrentDetailSet;
    }

    void adjustRowsAfterCommit() {
        int seq = getAM().getCommitSeq();
        for (Iterator it = mRowHandles.values().iterator(); it.hasNext(); ) {
            RowImpl row = (RowImpl)it.next();
            // Rows already adjusted for the AM's current commit sequence are skipped, so each row
            // is adjusted once per commit.
            if (row != null && row.getCommitSeq() != seq) {
                row.adjustAfterCommit();
            }
        }
    }

    void finishedProcessingSvcMsg() {
        for (Iterator it = mRowHandles.values().iterator(); it.hasNext(); ) {
            RowImpl row = (RowImpl)it.next();
            if (row != null)
                row.finishedProcessingChanges();
        }
    }

    // ---- master-detail

    /**
     * A master iterator moved: the detail rows shown so far belong to the old master row, unless
     * the same reply already brought the new ones.
     */
    void masterNavigated(NavigationEvent event, boolean doNotify) {
        if (rowSet == null || rowSet.am == null) {
            return;
        }
        // Rows that came in the current reply stay; older or stale rows are dropped, as they
        // belong to the previous master row.
        if (mSyncResponseId != getAM().getResponseEntriesId() || !mCacheInSync) {
            mRows.clear();
            mCurrentRowIndex = -1;
            mCurrentRowSlot = SLOT_BEFORE_FIRST;
            mRangeStart = 0;
            mCacheInSync = false;
            // Only unlinked: the set stays in mDetailSets for its master rows.
            mCurrentDetailSet = null;
        }
        // With doNotify false the caller gets no event.
        if (doNotify) {
            fireRangeRefreshed(new RangeRefreshEvent(getRowSetIterator(), mRangeStart, mRows.size(), true,
                                                     (Row[])mRows.toArray(new Row[mRows.size()])));
        }
    }

    void masterRowHandleChanged(RowSetIterator masterRSI, Object oldHandle, Object newHandle) {
        // Every detail set follows the new handle, not only the current one.
        for (int j = 0; j < mDetailSets.size(); j++) {
            ((DetailSet)mDetailSets.get(j)).replaceMasterRowHandle(oldHandle, newHandle);
        }
    }

    void masterRowHandlesChanged(RowSetIterator masterRSI, Object[] oldHandles, Object[] newHandles, int noHandles) {
        // Only the first noHandles entries of the arrays are used.
        for (int j = 0; j < noHandles; j++) {
            masterRowHandleChanged(masterRSI, oldHandles[j], newHandles[j]);
        }
    }

    // ---- listeners

    public void addListener(Object listener) {
        synchronized (mListeners) {
            // Adding a listener already held has no effect; listeners are compared with equals.
            if (!mListeners.contains(listener))
                mListeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    public void addInternalListener(Object target) {
        synchronized (mInternalListeners) {
            if (!mInternalListeners.contains(target))
                mInternalListeners.add(target);
        }
    }

    public void removeInternalListener(Object target) {
        synchronized (mInternalListeners) {
            mInternalListeners.remove(target);
        }
    }

    public void addManagementListener(RowSetManagementListener listener) {
        synchronized (mMgmtListeners) {
            if (!mMgmtListeners.contains(listener))
                mMgmtListeners.add(listener);
        }
    }

    public void removeManagementListener(RowSetManagementListener listener) {
        synchronized (mMgmtListeners) {
            mMgmtListeners.remove(listener);
        }
    }

    /**
     * Internal listeners first, then the application's; the lists are copied so a listener may
     * change them.
     */
    private Object[] listeners() {
        Object[] internal;
        Object[] external;
        synchronized (mInternalListeners) {
            // Listeners are told outside these locks, so they run without holding them.
            internal = mInternalListeners.toArray();
        }
        synchronized (mListeners) {
            external = mListeners.toArray();
        }
        Object[] all = new Object[internal.length + external.length];
        System.arraycopy(internal, 0, all, 0, internal.length);
        System.arraycopy(external, 0, all, internal.length, external.length);
        return all;
    }

    private void fireNavigated(NavigationEvent event) {
        Object[] targets = listeners();
        for (int j = 0; j < targets.length; j++) {
            // Listeners of other kinds are skipped for this event.
            if (targets[j] instanceof NavigationListener)
                ((NavigationListener)targets[j]).navigated(event);
        }
    }

    private void fireRangeRefreshed(RangeRefreshEvent event) {
        Object[] targets = listeners();
        for (int j = 0; j < targets.length; j++) {
            if (targets[j] instanceof RowSetListener)
                ((RowSetListener)targets[j]).rangeRefreshed(event);
        }
    }

    private void fireRangeScrolled(ScrollEvent event) {
        Object[] targets = listeners();
        for (int j = 0; j < targets.length; j++) {
            if (targets[j] instanceof RowSetListener)
                ((RowSetListener)targets[j]).rangeScrolled(event);
        }
    }

    private void fireRowInserted(InsertEvent event) {
        Object[] targets = listeners();
        for (int j = 0; j < targets.length; j++) {
            if (targets[j] instanceof RowSetListener)
                ((RowSetListener)targets[j]).rowInserted(event);
        }
    }

    private void fireRowDeleted(DeleteEvent event) {
        Object[] targets = listeners();
        for (int j = 0; j < targets.length; j++) {
            if (targets[j] instanceof RowSetListener)
                ((RowSetListener)targets[j]).rowDeleted(event);
        }
    }

    private void fireRowUpdated(UpdateEvent event) {
        Object[] targets = listeners();
        for (int j = 0; j < targets.length; j++) {
            if (targets[j] instanceof RowSetListener)
                ((RowSetListener)targets[j]).rowUpdated(event);
        }
    }

    // ---- closing

    public void closeRowSetIterator() {
        if (mClosed) {
            // A second close does nothing, so management listeners are told once.
            return;
        }
        RowSetManagementListener[] mgmt;
        synchronized (mMgmtListeners) {
            mgmt = (RowSetManagementListener[])mMgmtListeners.toArray(new RowSetManagementListener[mMgmtListeners.size()]);
        }
        for (int j = 0; j < mgmt.length; j++) {
            // Told before the iterator is dropped, while it still holds its rows.
            mgmt[j].iteratorClosed(getRowSetIterator());
        }
        clearClientSide(true);
    }

    /**
     * Drops this iterator from its row set and the application module's registry (and, with gotoMT,
     * from the middle tier).
     */
    void clearClientSide(boolean gotoMT) {
        if (mClosed) {
            return;
        }
        // Marked closed first, so a call back during removal does not run this twice.
        mClosed = true;
        ApplicationModuleImpl am = (rowSet != null) ? rowSet.am : null;
        if (rowSet != null) {
            rowSet.removeRowSetIterator(this);
        }
        if (am != null) {
            // With gotoMT the middle tier removes its iterator too; without it only the local
            // registration goes.
            if (gotoMT)
                am.removeAndUnregisterObject(mId);
            else
                am.unregisterObject(mId, this);
        }
        // Rows, handles and changes are dropped; rowSet itself is kept.
        mRows.clear();
        mRowHandles.clear();
        mChangedRows.clear();
        mChanged = false;
        mDetailSets.clear();
        mCurrentDetailSet = null;
    }
}
