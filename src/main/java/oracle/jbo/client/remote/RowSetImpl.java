/*
 * Client-side row set that stands in for a remote row set. It is known by the id mId, which it
 * registers with an application module object `am`. Query, bind-parameter, row-count, XML and copy
 * calls go straight to `am` with that id. Cursor and range calls go through a default iterator
 * that is created on first use. Local state covers the set's own iterators, its master iterators,
 * a cached estimated row count and the forward-only, access-mode and view-link flags. Construction
 * registers the set with `am` and with the view usage, and clearClientSide undoes both and then
 * nulls `am`. As a RowSetListener it passes master navigation and range-reset events down to each
 * of its iterators, and every synchronized block uses the view usage's sync lock.
 */
package oracle.jbo.client.remote;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeList;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.DeleteEvent;
import oracle.jbo.InsertEvent;
import oracle.jbo.InvalidObjAccessException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.Key;
import oracle.jbo.NavigationEvent;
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
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewObject;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.RowSetHelper;
import oracle.jbo.common.SvcMsgIteratorState;
import oracle.jbo.common.ws.WSRowSetIteratorMarshaller;
import oracle.jbo.common.ws.WSVariableValueManagerMarshaller;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

class RowSetImpl extends RowSetHelper
    implements WSVariableValueManagerMarshaller, WSRowSetIteratorMarshaller, InternalListenerManager,
                RowSetListener, RowSet, ClientComponentObject {
    /**
     * View link mode values. setAssociationConsistent only skips its `am` call when the mode is
     * CONSISTENT or INCONSISTENT, so UNINITIALIZED and DEFAULT both force a call.
     */
    public final static byte VIEWLINK_MODE_UNINITIALIZED = -1;
    public final static byte VIEWLINK_MODE_INCONSISTENT = 0;
    public final static byte VIEWLINK_MODE_CONSISTENT = 1;
    public final static byte VIEWLINK_MODE_DEFAULT = 2;

    ApplicationModuleImpl am;
    ViewUsageImpl mVO;
    byte mAccessMode; // used to cache the access mode for updates on the client side
    /**
     * Set to true by executeQuery after the `am` call returns; init may also start it as true.
     */
    boolean mExecuted;
    /**
     * In this class it is only cleared, in clearClientSide, and read by isMaxFetchSizeExceeded.
     */
    boolean mMaxFetchSizeExceeded;
    /**
     * When true, createRowSetIterator refuses to make a second iterator.
     */
    private boolean mIsForwardOnly;
    /**
     * Remote id. It is the key for registration with `am` and the first argument of nearly every
     * `am` call.
     */
    private int mId;
    /**
     * Created lazily by getDefaultRowSetIteratorImpl, assigned through
     * setDefaultRowSetIteratorImpl, and nulled when removeRowSetIterator removes it. Getters below
     * check it for null so they do not force creation.
     */
    private RowSetIteratorImpl defaultIter;
    /**
     * Every iterator of this set, added through addRowSetIterator. In batch mode,
     * findRowSetIterator searches this list.
     */
    private ArrayList mRowSetIterators;
    private boolean mIsDefaultRS;
    private boolean mIsNameGenerated;
    private boolean mIsAssociationConsistent;
    /**
     * Holds one of the VIEWLINK_MODE_* byte values.
     */
    private int mViewLinkMode;
    private int mERCResponseId;       // RowSetIteratorImpl for details of interpreting mERCResponseId
    /**
     * -1 means unknown, and the next estimated-count getter asks `am` for it; mERCResponseId
     * records the response id at which it was fetched.
     */
    private long mEstimatedRowCount;
    /**
     * Null or empty means this is not a detail set: isDetailRowSet is false and the masterXxx
     * relays return at once.
     */
    private RowSetIterator[] mMasterRowSetIterators;
    private ClientVariableValueManager mVariableManager;

    /**
     * Resets per-instance flags to their defaults. It does not touch am, mVO, mId or defaultIter.
     */
    private void initFields() {
        mAccessMode = 0;
        mExecuted = false;
        mMaxFetchSizeExceeded = false;
        mIsForwardOnly = false;
        mRowSetIterators = new ArrayList(4);
        mIsDefaultRS = false;
        mIsNameGenerated = false;
        mIsAssociationConsistent = false;
        mViewLinkMode = VIEWLINK_MODE_UNINITIALIZED;
        mERCResponseId = -1;
        mEstimatedRowCount = -1;
        mMasterRowSetIterators = null;
        mVariableManager = null;
    }

    /**
     * Relies on the application module returning a RowSetImpl for the view usage; any other type
     * fails the cast.
     */
    static RowSetImpl createDefaultRowSet(ViewUsageImpl vo) {
        return (RowSetImpl)vo.mAM.getDefaultRowSet(vo);
    }

    RowSetImpl(ApplicationModuleImpl amImpl, ViewUsageImpl vo, int id, String name, boolean isDefaultRS,
               boolean isExecuted, boolean isNameGenerated, boolean isForwardOnly,
               boolean isAssociationConsistent, int viewLinkMode) {
        // initFields must run before init, since init overwrites several of the same fields. `am`
        // and `mVO` must be set before init, because init registers with both.
        initFields();
        am = amImpl;
        mVO = vo;
        init(id, name, isDefaultRS, isExecuted, isNameGenerated, isForwardOnly,
             isAssociationConsistent, viewLinkMode);
    }

    public final Object getSyncLock() {
        return mVO.getSyncLock();
    }

    /**
     * Only sync modes 2 and 5000 count as batch. In batch mode, several getters answer from local
     * state instead of calling `am`.
     */
    boolean isBatchMode() {
        int syncMode = getViewObjectImpl().getSyncMode();
        return syncMode == 2 || syncMode == 5000;
    }

    /**
     * Order matters: fields and name are set first, then the set registers under `id` with `am`,
     * joins the view usage's row sets, and finally becomes the view usage's default set if
     * flagged.
     */
    void init(int id, String name, boolean isDefaultRS, boolean isExecuted,
                       boolean isNameGenerated, boolean isForwardOnly,
                       boolean isAssociationConsistent, int viewLinkMode) {
        mId = id;
        mIsDefaultRS = isDefaultRS;
        mExecuted = isExecuted;
        mIsNameGenerated = isNameGenerated;
        mIsForwardOnly = isForwardOnly;
        mIsAssociationConsistent = isAssociationConsistent;
        mViewLinkMode = viewLinkMode;
        setName(name);
        am.registerObject(id, this);
        mVO.addRowSet(this);
        if (mIsDefaultRS)
            mVO.setDefaultRowSetImpl(this);
    }

    public final boolean isNameGenerated() {
        return mIsNameGenerated;
    }

    /**
     * Closing goes through the full cleanup with gotoMT true, so `am` also removes the remote
     * object, not only the local registration.
     */
    public void closeRowSet() {
        clearClientSide(true);
    }

    /**
     * Clean up client side resources, used for generic object deletion on the client
     * and for cleaning up lost handles on the MT.
     */
    void clearClientSide(boolean gotoMT) {
        synchronized(getSyncLock()) {
            // Loops over an array snapshot, so changes to mRowSetIterators made during an
            // iterator's cleanup do not disturb the loop.
            RowSetIteratorImpl[] rowSetIteratorsArr =
                (RowSetIteratorImpl[])mRowSetIterators.toArray(
                    new RowSetIteratorImpl[mRowSetIterators.size()]);

            for (int i = 0; i < rowSetIteratorsArr.length; i++)
                rowSetIteratorsArr[i].clearClientSide(gotoMT);

            mRowSetIterators.clear();

            // defaultIter is a separate field, so clearing the list does not reach it and it is
            // cleaned here.
            if (defaultIter != null)
                defaultIter.clearClientSide(gotoMT);

            mVO.removeRowSet(this);
            // With gotoMT, `am` removes and unregisters the id. Otherwise only the local
            // registration of this object is dropped.
            if (gotoMT)
                am.removeAndUnregisterObject(mId);
            else
                am.unregisterObject(mId, this);

            // After this, calls that use `am` without a check fail; getRowSetIterators checks and
            // throws InvalidObjAccessException, and finalize skips its notification.
            am = null;

            // A thorough cleanup.
            mMaxFetchSizeExceeded = false;
        }
    }

    /**
     * Closes only the default iterator, and does nothing if it was never created.
     */
    public void closeRowSetIterator() {
        if (defaultIter != null)
            defaultIter.closeRowSetIterator();
    }

    /**
     * Returns whether fetching the rows of this row set exceeded the maximum fetch size.
     * @return whether the fetch size limit has been exceeded
     */
    public final boolean isMaxFetchSizeExceeded() {
        return mMaxFetchSizeExceeded;
    }

    /**
     * Asks `am` on every call; nothing is cached.
     */
    public boolean isFetchComplete() {
        return am.isFetchComplete(mId);
    }

    /**
     * Called by executeQuery so each iterator starts fresh before the query runs again.
     */
    void resetRowSet() {
        synchronized(getSyncLock()) {
            for (int j = 0; j < mRowSetIterators.size(); j++) {
                ((RowSetIteratorImpl)mRowSetIterators.get(j)).resetIterator();
            }
        }
    }

    public int getRemoteId() {
        return mId;
    }

    public byte getROTEntryType() {
        return 1;
    }

    void setDefaultRowSetIteratorImpl(RowSetIteratorImpl rsi) {
        defaultIter = rsi;
    }

    /**
     * The outer null check avoids taking the lock once the iterator exists.
     * createDefaultRowSetIterator must assign defaultIter through setDefaultRowSetIteratorImpl,
     * and the assert checks that it did.
     */
    public RowSetIteratorImpl getDefaultRowSetIteratorImpl() {
        if (defaultIter == null) {
            synchronized(getSyncLock()) {
                RowSetIteratorImpl.createDefaultRowSetIterator(this);
                Diagnostic.ASSERT(defaultIter != null, "Default Row Set Iterator is null");
            }
        }
        return defaultIter;
    }

    boolean isDefaultRS() {
        return mIsDefaultRS;
    }

    /**
     * Returns this row set or its corresponding default row set.
     */
    public RowSet getRowSet() {
        // A default set hands back the view usage's row set, so callers see the view-level object
        // rather than this implementation.
        return mIsDefaultRS ? mVO.getRowSet() : this;
    }

    /**
     * Returns this row set or its corresponding default row set.
     */
    public RowSetIterator getRowSetIterator() {
        return mIsDefaultRS ? mVO.getRowSetIterator() : this;
    }

    /**
     * Adding a listener creates the default iterator if needed, whereas removeListener and
     * removeManagementListener do nothing when none exists.
     */
    @Override
    public void addListener(Object listener) {
        getDefaultRowSetIteratorImpl().addListener(listener);
    }

    public void addInternalListener(Object target) {
        getDefaultRowSetIteratorImpl().addInternalListener(target);
    }

    public void removeInternalListener(Object target) {
        getDefaultRowSetIteratorImpl().removeInternalListener(target);
    }

    @Override
    public void removeListener(Object listener) {
        if (defaultIter != null)
            getDefaultRowSetIteratorImpl().removeListener(listener);
    }

    @Override
    public void addManagementListener(RowSetManagementListener listener) {
        getDefaultRowSetIteratorImpl().addManagementListener(listener);
    }

    @Override
    public void removeManagementListener(RowSetManagementListener listener) {
        if (defaultIter != null)
            getDefaultRowSetIteratorImpl().removeManagementListener(listener);
    }

    @Override
    public Hashtable getProperties() {
        return mVO.getProperties();
    }

    public Object getProperty(String hintName) {
        return mVO.getProperty(hintName);
    }

    public Object getProperty(String hintName, oracle.jbo.LocaleContext locale) {
        return mVO.getProperty(hintName, locale);
    }

    public Object refreshProperty(String hintName) {
        return mVO.refreshProperty(hintName);
    }

    /**
     * Detaches this set from every current master but leaves mMasterRowSetIterators as is.
     */
    void removeInternalListeners() {
        // Remove this rowset iterator as an internal listener on old master rowset iterator
        if (mMasterRowSetIterators != null) {
            for (int j = 0; j < mMasterRowSetIterators.length; j++) {
                RowSetIterator oldMasterRSI = mMasterRowSetIterators[j];
                ((InternalListenerManager)oldMasterRSI).removeInternalListener(this);
            }
        }
    }

    /**
     * Delegates to each iterator; the set itself holds no detail sets.
     */
    void clearDetailSets() {
        if (mRowSetIterators != null) {
            for (int j = 0; j < mRowSetIterators.size(); j++) {
                RowSetIteratorImpl rsi = (RowSetIteratorImpl)(mRowSetIterators.get(j));
                rsi.clearDetailSets();
            }
        }
    }

    void setMasterRowSetIterators(RowSetIterator[] masterRSIs) {
        mMasterRowSetIterators = masterRSIs;
    }

    /**
     * Masters are matched by view object identity. For example, with masters [A on VO1], a new B
     * on VO2 gives [A, B], while a new A2 on VO1 removes this set's listener from A and gives [A2,
     * B]. A null master only detaches listeners. In every case `am` is then told the master's
     * remote id, and the method always returns true.
     */
    public boolean setMasterRowSetIterator(RowSetIterator masterRSI) {

        if (masterRSI == null) {
            removeInternalListeners();
        } else {
            // Settings masters in the new style where it is an array
            if (mMasterRowSetIterators != null) {
                RowSetIterator oldMasterRSI = null;
                int j;
                boolean found = false;
                for (j = 0; j < mMasterRowSetIterators.length; j++) {
                    oldMasterRSI = mMasterRowSetIterators[j];
                    if (oldMasterRSI.getRowSet().getViewObject() ==
                        masterRSI.getRowSet().getViewObject()) {
                        found = true;
                        break;
                    }
                }
                // When found, j is the index of the match, because the loop broke before
                // incrementing.
                if (found && oldMasterRSI != null) {
                    // Same master already set, so simply replace master RSI
                    ((InternalListenerManager)oldMasterRSI).removeInternalListener(this);
                    mMasterRowSetIterators[j] = masterRSI;
                } else {
                    // Get ready for the new master
                    RowSetIterator[] newMasterRSIs = new RowSetIterator[mMasterRowSetIterators.length + 1];
                    System.arraycopy(mMasterRowSetIterators, 0, newMasterRSIs, 0, mMasterRowSetIterators.length);
                    newMasterRSIs[mMasterRowSetIterators.length] = masterRSI;
                    mMasterRowSetIterators = newMasterRSIs;
                }
            } // else if mMasterRowSetIterators == null, the master will be set by am call below
        }
        am.setMasterRowSetIterator(mId, ViewUsageImpl.getImplObject(masterRSI).getRemoteId());
        return true;
    }

    public boolean removeMasterRowSetIterator(RowSetIterator masterRS) {
        // Only `am` is told; the local master array is not changed here.
        am.removeMasterRowSetIterator(mId, ViewUsageImpl.getImplObject(masterRS).getRemoteId());
        return true;
    }

    RowSetIterator[] getMasterRSIsInternal() {
        return mMasterRowSetIterators;
    }

    /**
     * Returns the master RowSetIterators of this RowSet, or null if there are none.
     * @return the master RowSetIterators or null
     */
    public RowSetIterator[] getMasterRowSetIterators() {
        // In batch mode the cached array is returned directly. Otherwise `am` supplies the masters
        // and each entry is mapped to its getRowSetIterator() result; a null answer from `am`
        // gives null.
        if (isBatchMode()) {
            return getMasterRSIsInternal();
        } else {
            RowSetIterator[] rsiArr = am.getMasterRowSetIterators(mId);
            RowSetIterator[] retArr = null;
            if (rsiArr != null) {
                retArr = new RowSetIterator[rsiArr.length];
                for (int j = 0; j < rsiArr.length; j++) {
                    retArr[j] = ((RowSetIteratorImpl)rsiArr[j]).getRowSetIterator();
                }
                return retArr;
            }
            return retArr;
        }
    }

    /**
     * An empty array counts the same as no masters.
     */
    boolean isDetailRowSet() {
        return mMasterRowSetIterators != null && mMasterRowSetIterators.length > 0;
    }

    public ApplicationModule getApplicationModule() {
        return am;
    }

    // default iterator methods
    public Object[] getRowFilterValues() {
        if (defaultIter == null)
            return null;
        return getDefaultRowSetIteratorImpl().getRowFilterValues();
    }

    public void setRowFilterValues(Object[] rowFilterValues) {
        if (defaultIter != null)
            getDefaultRowSetIteratorImpl().setRowFilterValues(rowFilterValues);
    }

    public SvcMsgIteratorState getCliIteratorState() {
        if (defaultIter == null)
            return null;
        return getDefaultRowSetIteratorImpl().getCliIteratorState();
    }

    public void prepareForBatchMode(SvcMsgIteratorState iteratorState, boolean setCurrentRow) {
    }

    public int setRangeStart(int start) {
        return getDefaultRowSetIteratorImpl().setRangeStart(start);
    }

    public int getRangeStart() {
        if (defaultIter == null)
            return -1;
        return getDefaultRowSetIteratorImpl().getRangeStart();
    }

    public int setRangeSize(int size) {
        return getDefaultRowSetIteratorImpl().setRangeSize(size);
    }

    public int getRangeSize() {
        // Reports 1 when there is no default iterator. setForwardOnly relies on this, so it does
        // not create an iterator just to force range size 1.
        if (defaultIter == null)
            return 1;
        return getDefaultRowSetIteratorImpl().getRangeSize();
    }

    public int getRangeIndexOf(Row row) {
        return getDefaultRowSetIteratorImpl().getRangeIndexOf(row);
    }

    public int scrollRange(int amount) {
        return getDefaultRowSetIteratorImpl().scrollRange(amount);
    }

    public int getEstimatedRangePageCount() {
        return getDefaultRowSetIteratorImpl().getEstimatedRangePageCount();
    }

    public int scrollToRangePage(int pageIndex) {
        return getDefaultRowSetIteratorImpl().scrollToRangePage(pageIndex);
    }

    public int scrollRangeTo(Row row, int index) {
        return getDefaultRowSetIteratorImpl().scrollRangeTo(row, index);
    }

    public Row[] getFilteredRows(String attrName, Object attrValue) {
        return getDefaultRowSetIteratorImpl().getFilteredRows(attrName, attrValue);
    }

    public Row[] getFilteredRowsInRange(String attrName, Object attrValue) {
        return getDefaultRowSetIteratorImpl().getFilteredRowsInRange(attrName, attrValue);
    }

    public Row[] getAllRowsInRange() {
        return getDefaultRowSetIteratorImpl().getAllRowsInRange();
    }

    public Row[] getNextRangeSet() {
        return getDefaultRowSetIteratorImpl().getNextRangeSet();
    }

    public Row[] getPreviousRangeSet() {
        return getDefaultRowSetIteratorImpl().getPreviousRangeSet();
    }

    public Enumeration enumerateRowsInRange() {
        return getDefaultRowSetIteratorImpl().enumerateRowsInRange();
    }

    public Row next() {
        return getDefaultRowSetIteratorImpl().next();
    }

    public Row previous() {
        return getDefaultRowSetIteratorImpl().previous();
    }

    public boolean hasNext() {
        return getDefaultRowSetIteratorImpl().hasNext();
    }

    public boolean hasPrevious() {
        return getDefaultRowSetIteratorImpl().hasPrevious();
    }

    /**
     * Unlike getFetchedRowCount, this goes to `am` under the sync lock rather than through the
     * default iterator.
     */
    public int getRowCount() {
        synchronized(getSyncLock()) {
            return am.getRowCount(mId);
        }
    }

    public int getFetchedRowCount() {
        return getDefaultRowSetIteratorImpl().getFetchedRowCount();
    }

    public boolean isRangeAtBottom() {
        return getDefaultRowSetIteratorImpl().isRangeAtBottom();
    }

    public boolean isRangeAtTop() {
        return getDefaultRowSetIteratorImpl().isRangeAtTop();
    }

    public void insertRow(Row row) {
        getDefaultRowSetIteratorImpl().insertRow(row);
    }

    public void insertRowAtRangeIndex(int index, Row row) {
        getDefaultRowSetIteratorImpl().insertRowAtRangeIndex(index, row);
    }

    public void removeCurrentRow() {
        getDefaultRowSetIteratorImpl().removeCurrentRow();
    }

    public void removeCurrentRowFromCollection() {
        getDefaultRowSetIteratorImpl().removeCurrentRowFromCollection();
    }

    public Row removeCurrentRowAndRetain() {
        return getDefaultRowSetIteratorImpl().removeCurrentRowAndRetain();
    }

    public Row first() {
        return getDefaultRowSetIteratorImpl().first();
    }

    public Row last() {
        return getDefaultRowSetIteratorImpl().last();
    }
    public Row getCurrentRow() {
        return getDefaultRowSetIteratorImpl().getCurrentRow();

    }
    public int getCurrentRowIndex() {
        return getDefaultRowSetIteratorImpl().getCurrentRowIndex();
    }

    public int getCurrentRowSlot() {
        return getDefaultRowSetIteratorImpl().getCurrentRowSlot();
    }

    public Row getRow(Key key) {
        return getDefaultRowSetIteratorImpl().getRow(key);
    }

    public Row getRowAtRangeIndex(int index) {
        return getDefaultRowSetIteratorImpl().getRowAtRangeIndex(index);
    }

    public int getIterMode() {
        return getDefaultRowSetIteratorImpl().getIterMode();
    }

    public void setIterMode(int mode) {
        getDefaultRowSetIteratorImpl().setIterMode(mode);
    }

    public boolean isRowValidation() {
        return getDefaultRowSetIteratorImpl().isRowValidation();
    }

    public void setRowValidation(boolean flag) {
        getDefaultRowSetIteratorImpl().setRowValidation(flag);
    }

    public boolean setCurrentRow(Row row) {
        return getDefaultRowSetIteratorImpl().setCurrentRow(row);
    }

    public boolean setCurrentRowAtRangeIndex(int index) {
        return getDefaultRowSetIteratorImpl().setCurrentRowAtRangeIndex(index);
    }

    public Row createAndInitRow(AttributeList nvp) {
        return getDefaultRowSetIteratorImpl().createAndInitRow(nvp);
    }

    public Row createRow() {
        return getDefaultRowSetIteratorImpl().createRow();
    }
    // return view usage
    public Object getParent() {
        return mVO;
    }

    public ViewObject getViewObject() {
        return mVO;
    }

    ViewUsageImpl getViewObjectImpl() {
        return mVO;
    }

    @Override
    public RowSetIterator createRowSetIterator(String name) {
        if (mIsForwardOnly && mRowSetIterators.size() > 0)
            throw new InvalidOperException(CSMessageBundle.class,
                                           "25011",
                                           new Object[]{getName()});
        return am.createRowSetIterator(this, name);
    }

    /**
     * `am` is null after clearClientSide, and then this throws InvalidObjAccessException 112
     * instead of failing on the null.
     */
    public RowSetIterator[] getRowSetIterators() {
        if (am == null) {
            throw new InvalidObjAccessException(112,
                                                getName());
        }
        RowSetIterator[] rsiArr = am.getRowSetIterators(mId);
        RowSetIterator[] retArr = null;
        if (rsiArr != null) {
            retArr = new RowSetIterator[rsiArr.length];
            for (int j = 0; j < rsiArr.length; j++) {
                // A default iterator is reported as its row set, so callers see the set object in
                // that slot; other iterators are returned as they are.
                if (((RowSetIteratorImpl)rsiArr[j]).isDefaultRSI()) {
                    retArr[j] = rsiArr[j].getRowSet();
                } else {
                    retArr[j] = rsiArr[j];
                }
            }
            return retArr;
        }
        return retArr;
    }

    /**
     * In batch mode the local list is searched by exact name. Otherwise `am` is asked, and a
     * default iterator it returns is mapped to its row set, as in getRowSetIterators.
     */
    public RowSetIterator findRowSetIterator(String name) {


        if (isBatchMode()) {
            for (int j = 0; j < mRowSetIterators.size(); j++) {
                RowSetIteratorImpl rsi = (RowSetIteratorImpl)(mRowSetIterators.get(j));
                if (rsi.getName().equals(name))
                    return rsi.getRowSetIterator();
            }
            return null;
        }

        RowSetIterator rsi = am.findRowSetIterator(this, name);
        if (rsi == null)
            return null;
        return ((RowSetIteratorImpl)rsi).isDefaultRSI() ? rsi.getRowSet() : rsi;
    }

    void addRowSetIterator(RowSetIterator rsi) {
        mRowSetIterators.add(rsi);
    }

    /**
     * Unknown iterators are ignored. Removing the default iterator nulls defaultIter, so the next
     * default-iterator call creates a new one.
     */
    void removeRowSetIterator(RowSetIterator rsi) {
        if (mRowSetIterators.contains(rsi)) {
            if (rsi == defaultIter)
                defaultIter = null;
            mRowSetIterators.remove(rsi);
        }
    }

    public int getRowCountInRange() {
        return getDefaultRowSetIteratorImpl().getRowCountInRange();
    }

    public void reset() {
        getDefaultRowSetIteratorImpl().reset();
    }

    /**
     * -1 makes the next estimated-count getter fetch again from `am`.
     */
    void resetEstimatedRowCount() {
        mEstimatedRowCount = -1;
    }

    /**
     * The default iterator gets the first chance, and if it takes the adjustment the set's own
     * count is left alone. Otherwise a known count (>= 0) is adjusted unless it was fetched under
     * `am`'s current response id, and it is clamped at zero; for example, 2 with adj -5 gives 0.
     */
    void adjustEstimatedRowCount(int adj) {
        if (defaultIter != null) {
            if (defaultIter.adjustEstimatedRowCount(adj))
                return;
        }
        if (mEstimatedRowCount >= 0 && mERCResponseId != am.getResponseEntriesId()) {
            mEstimatedRowCount += adj;
            if (mEstimatedRowCount < 0)
                mEstimatedRowCount = 0;
        }
    }

    /**
     * Unlike getEstimatedRowCount, this skips the default iterator and asks `am` with the flag
     * true. In batch mode it returns the cached value, which may be -1.
     */
    public long getDeferredEstimatedRowCount() {
        if (mEstimatedRowCount == -1 && !isBatchMode()) {
            mERCResponseId = am.getResponseEntriesId();
            mEstimatedRowCount = am.getEstimatedRowCount(mId, true);
        }
        return mEstimatedRowCount;
    }

    /**
     * The default iterator's count wins when it is >= 0. Otherwise the cached count is used, or
     * fetched from `am` with the flag false and stamped with the current response id.
     */
    public long getEstimatedRowCount() {

        long erc = -1;

        if (defaultIter != null) {
            erc = defaultIter.getEstimatedRowCount();
            if (erc >= 0)
                return erc;
        }

        if (mEstimatedRowCount == -1 && !isBatchMode()) {
            mERCResponseId = am.getResponseEntriesId();
            mEstimatedRowCount = am.getEstimatedRowCount(mId, false);
        }
        return mEstimatedRowCount;
    }

    /**
     * Keeps the default iterator and this set's cache equal, so either getter path returns erc.
     */
    void setEstimatedRowCount(long erc) {
        if (defaultIter != null)
            defaultIter.setEstimatedRowCount(erc);
        mEstimatedRowCount = erc;
    }

    public RowSet[] getDetailRowSets() {
        return getDefaultRowSetIteratorImpl().getDetailRowSets();
    }

    public RowSet createDetailRowSet(String voName, String linkDefName) {
        return getDefaultRowSetIteratorImpl().createDetailRowSet(voName, linkDefName);
    }

    /**
     * Bind parameter calls keep no local copy; each one is sent to `am` under mId.
     */
    public void setWhereClauseParams(Object[] values) {
        am.setWhereClauseParams(mId, values);
    }

    public void setWhereClauseParam(int index, Object value) {
        am.setWhereClauseParam(mId, index, value);
    }

    public void defineNamedWhereClauseParam(String name, Object defaultValue, int[] indices) {
        am.defineNamedWhereClauseParam(mId, name, defaultValue, indices);
    }

    public void removeNamedWhereClauseParam(String name) {
        am.removeNamedWhereClauseParam(mId, name);
    }

    public Object getNamedWhereClauseParam(String name) {
        return am.getNamedWhereClauseParam(mId, name);
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        am.setNamedWhereClauseParam(mId, name, value);
    }

    public void skipNamedWhereClauseParam(String name) {
        am.skipNamedWhereClauseParam(mId, name);
    }

    public Object[] getWhereClauseParams() {
        return am.getWhereClauseParams(mId);
    }

    public boolean isExecuted() {
        return mExecuted;
    }

    /**
     * Under the lock, iterators are reset, view criteria are synced to the view usage, and then
     * `am` executes. mExecuted is set only if execution returns without throwing.
     */
    public void executeQuery() {
        synchronized(getSyncLock()) {
            resetRowSet();
            mVO.syncViewCriterias();
            am.executeQuery(mId);
            mExecuted = true;
        }
    }

    public boolean cancelQuery() {
        return am.cancelQuery(mId);
    }

    public Row[] findByKey(Key key, int maxNumOfRows) {
        return getDefaultRowSetIteratorImpl().findByKey(key, maxNumOfRows);
    }

    public Key createKey(AttributeList nvp) {
        return mVO.createKey(nvp);
    }

    /**
     * The search runs through the default iterator, which is created if needed.
     */
    public RowIterator findByViewCriteria(ViewCriteria criteria, int maxNumOfRows, int queryMode) {
        return getDefaultRowSetIteratorImpl().findByViewCriteria(criteria, maxNumOfRows, queryMode);
    }

    public Row[] findByEntity(int eRowHandle, int maxNumOfRows) {
        return getDefaultRowSetIteratorImpl().findByEntity(eRowHandle, maxNumOfRows);
    }

    public boolean isForwardOnly() {
        return mIsForwardOnly;
    }

    public byte getAccessMode() {
        return mAccessMode;
    }

    /**
     * No-op when the mode is unchanged. A change is refused (25011) once more than one iterator
     * exists, so the default iterator alone is allowed. The default iterator's cache is then
     * marked out of sync before `am` is told.
     */
    public final void setAccessMode(byte mode) {
        if (mAccessMode != mode) {
            if (mRowSetIterators.size() > 1)
                throw new InvalidOperException(CSMessageBundle.class,
                                               "25011",
                                               new Object[]{getName()});
            mAccessMode = mode;
            getDefaultRowSetIteratorImpl().setCacheInSync(false);
            am.setAccessMode(mId, mode);
        }
    }

    /**
     * Same rules as setAccessMode. For example, turning forward-only on with range size 10 forces
     * it to 1 and marks the cache out of sync. With no default iterator, getRangeSize already
     * reports 1, so no iterator is created.
     */
    public void setForwardOnly(boolean isForwardOnly) {
        if (mIsForwardOnly != isForwardOnly) {
            if (mRowSetIterators.size() > 1)
                throw new InvalidOperException(CSMessageBundle.class,
                                               "25011",
                                               new Object[]{getName()});
            mIsForwardOnly = isForwardOnly;
            if (mIsForwardOnly && getRangeSize() != 1) {
                getDefaultRowSetIteratorImpl().setRangeSizeInternal(1);
                getDefaultRowSetIteratorImpl().setCacheInSync(false);
            }
            am.setForwardOnly(mId, mIsForwardOnly);
        }
    }

    public boolean isAssociationConsistent() {
        return mIsAssociationConsistent;
    }

    /**
     * Worked cases: from UNINITIALIZED (-1) or DEFAULT (2), any argument calls `am`; from
     * CONSISTENT, passing true makes no call and passing false calls `am`. The stored mode is
     * updated either way.
     */
    public void setAssociationConsistent(boolean isAssociationConsistent) {
        int newViewLinkMode = isAssociationConsistent ? VIEWLINK_MODE_CONSISTENT
                              : VIEWLINK_MODE_INCONSISTENT;
        // if viewlinkmode is neither CONSISTENT nor INCONSISTENT, or the viewlinkmode changed, do RPC request
        if (((mViewLinkMode != VIEWLINK_MODE_CONSISTENT) && (mViewLinkMode != VIEWLINK_MODE_INCONSISTENT))
            || (newViewLinkMode != mViewLinkMode)) {
            mIsAssociationConsistent = isAssociationConsistent;
            am.setAssociationConsistent(mId, mIsAssociationConsistent);
        }
        mViewLinkMode = newViewLinkMode;
    }

    /**
     * Clears the cache of each tracked iterator; the set holds no row cache itself.
     */
    void clearClientCache() {
        for (int j = 0; j < mRowSetIterators.size(); j++) {
            ((RowSetIteratorImpl)mRowSetIterators.get(j)).clearClientCache();
        }
    }

    /**
     * Logs the id and name, and tells `am` only if clearClientSide has not already nulled it.
     */
    @Override
    protected void finalize() {
        Diagnostic.println("--## finlCLI RowSetImpl id=" + mId + ", name=" + getName() + ", obj=" + this);
        if (am != null)
            am.objectFinalized(mId);
    }

    // ---- support for XML read/write

    public Node writeXML(long options, HashMap voAttrMap) {
        return am.writeRowSetXMLWithMap(mId, options, voAttrMap);
    }

    public Node writeXML(int depthCount, long options) {
        return am.writeRowSetXML(mId, depthCount, options);
    }

    public void readXML(Element elem, int depthCount) {
        am.readRowSetXML(mId, elem, depthCount);
    }

    public Node writeXML(long options, HashMap voAttrMap, XSLStylesheet xslt) {
        return JboXMLUtil.writeAndProcessXML(this, options, voAttrMap, xslt);
    }

    public Node writeXML(int depthCount, long options, XSLStylesheet xslt) {
        return JboXMLUtil.writeAndProcessXML(this, depthCount, options, xslt);
    }

    public void readXML(Element elem, int depthCount, XSLStylesheet xslt) {
        JboXMLUtil.processAndReadXML(this, elem, depthCount, xslt);
    }

    /**
     * Only reset refreshes matter. Each is handled as a navigation of the source iterator to its
     * current row, with notification off.
     */
    public void rangeRefreshed(RangeRefreshEvent event) {
        if (event.isReset()) {
            RowSetIterator src = (RowSetIterator)event.getSource();
            masterNavigated(new NavigationEvent(src, src.getCurrentRow(), null), false);
        }
    }

    /**
     * Scroll, insert, delete and update events from a master need no action here.
     */
    public void rangeScrolled(ScrollEvent event) {
    }

    public void rowInserted(InsertEvent event) {
    }

    public void rowDeleted(DeleteEvent event) {
    }

    public void rowUpdated(UpdateEvent event) {
    }

    /**
     * Returns at once for a set with no masters. Otherwise each iterator applies the old-to-new
     * handle change itself.
     */
    void masterRowHandleChanged(RowSetIterator masterRSI, Object oldHandle, Object newHandle) {
        if (mMasterRowSetIterators == null || mRowSetIterators == null)
            return;
        for (int j = 0; j < mRowSetIterators.size(); j++) {
            RowSetIteratorImpl rsi = (RowSetIteratorImpl)(mRowSetIterators.get(j));
            rsi.masterRowHandleChanged(masterRSI, oldHandle, newHandle);
        }
    }

    /**
     * Same as masterRowHandleChanged, for the first noHandles entries of each array, as handled by
     * each iterator.
     */
    void masterRowHandlesChanged(RowSetIterator masterRSI, Object[] oldHandles, Object[] newHandles, int noHandles) {
        if (mMasterRowSetIterators == null || mRowSetIterators == null)
            return;
        for (int j = 0; j < mRowSetIterators.size(); j++) {
            RowSetIteratorImpl rsi = (RowSetIteratorImpl)(mRowSetIterators.get(j));
            rsi.masterRowHandlesChanged(masterRSI, oldHandles, newHandles, noHandles);
        }
    }

    /**
     * Shared by navigated (notify on) and rangeRefreshed (notify off).
     */
    void masterNavigated(NavigationEvent event, boolean doNotify) {
        if (mMasterRowSetIterators == null || mRowSetIterators == null)
            return;
        for (int j = 0; j < mRowSetIterators.size(); j++) {
            RowSetIteratorImpl rsi = (RowSetIteratorImpl)(mRowSetIterators.get(j));
            rsi.masterNavigated(event, doNotify);
        }
    }

    // RowSetListener interface
    public void navigated(NavigationEvent event) {
        masterNavigated(event, true);
    }

    /**
     * For example, a view object full name "AM.EmpView" and set name "RS1" give "AM.EmpView.RS1".
     */
    public String getFullName() {
        return new StringBuffer(getViewObject().getFullName()).append('.').append(getName()).toString();
    }

    /**
     * Does nothing if the default iterator was never created.
     */
    public void findAndSetCurrentRowByKey(Key k, int rangeIndex) {
        if (defaultIter != null)
            getDefaultRowSetIteratorImpl().findAndSetCurrentRowByKey(k, rangeIndex);
    }

    // Variable methods
    public VariableValueManager getVariableManager() {
        return mVariableManager;
    }

    public boolean hasVariables() {
        if (mVariableManager != null)
            return true;
        return false;
    }

    /**
     * Created on first use, with the view usage's manager, which is also ensured, as its only
     * parent.
     */
    public VariableValueManager ensureVariableManager() {
        if (mVariableManager == null) {
            ClientVariableValueManager parentVarMgr =
                (ClientVariableValueManager)mVO.ensureVariableManager();
            mVariableManager =
                    new ClientVariableValueManager(am, this, new ClientVariableValueManager[]{parentVarMgr});
        }
        return mVariableManager;
    }

    /**
     * Null when no manager exists; otherwise the manager's batch operations.
     */
    public ArrayList getVariableOpers() {
        return mVariableManager != null ? mVariableManager.getBatchOpers() : null;

    }

    public void resetVariableOpers() {
        if (mVariableManager != null)
            mVariableManager.resetBatchOpers();
    }

    /**
     * The public form always records batch operations.
     */
    public void mergeVariableValues(Variable[] vars, Object[] varVals) {
        mergeVariableValues(vars, varVals, true);

    }

    /**
     * Null or empty vars return without creating a variable manager.
     */
    void mergeVariableValues(Variable[] vars, Object[] varVals, boolean doBatchOpers) {
        if (vars != null && vars.length > 0) {
            ensureVariableManager();
            mVariableManager.mergeVariableValues(vars, varVals, doBatchOpers);
        }
    }

    /**
     * The copy is made by `am` from mId while the sync lock is held.
     */
    public RowSet deepCopy(HashMap voAttrMap, long options) {
        synchronized(getSyncLock()) {
            return am.deepCopy(mId, voAttrMap, options);
        }
    }

    @Override
    public Class getMessageBundleClass() {
        // Implementation of MessageBundle override, supplies the bundle for messages
        // that appear in the RowSet level introspection API:
        return getViewObjectImpl().getMessageBundleClass();
    }

    // Implementation of AbstractComponent interface override
  public ResourceBundleDef getResourceBundleDef() {
    // The resource bundle definition also comes from the view usage.
    return getViewObjectImpl().getResourceBundleDef();
  }
}
