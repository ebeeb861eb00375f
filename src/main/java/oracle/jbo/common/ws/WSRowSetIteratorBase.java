package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Enumeration;

import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.RowSetManagementListener;
import oracle.jbo.ViewCriteria;
import oracle.jbo.common.JboNameUtil;

/**
* Subclasses of this WSRowSetIteratorBase map to RowSetIterator methods allowing the user
* to call methods on a WebService conforming BC4J RowSetIterator.
* Calls are delegated to the RowSetIterator returned by getRowSetIterator(). While that
* iterator is not available, listeners are kept locally and registered later through
* registerWSListeners().
*/
public abstract class WSRowSetIteratorBase extends WSAMComponent implements Serializable, RowSetIterator {
    protected String mName;
    protected transient ArrayList mListeners;
    protected transient ArrayList mMgmtListeners;
    /**
    * Creates WSRowsetIteratorBase. A name is generated when none is given.
     * @param name
     */
    WSRowSetIteratorBase(String name) {
        if ((name == null) || (name.length() == 0)) {
            // Generated names are the last part of the class name followed by the current time in
            // milliseconds. Two iterators of the same class created within one millisecond get the
            // same name.
            name = JboNameUtil.getLastPartOfName(getClass().getName()) + System.currentTimeMillis();
        }
        mName = name;
    }

    /**
     * @return the underlying RowSetIterator, or null if there is none
     */
    abstract RowSetIterator getRowSetIterator();

    /**
    * Returns true if there is actually a reference to an underlying RowSetIterator.
    * @return <code>true</code> if there is an actual iterator
    */
    public final boolean isConnected() {
        // Every delegating method uses this same null test; a subclass may return null until its
        // iterator is available.
        return getRowSetIterator() != null;
    }

    /**
     * Registers the locally kept listeners with the underlying RowSetIterator
     * and clears the local lists.
    */
    protected void registerWSListeners() {
        // Listeners are replayed only if an iterator is present; when still disconnected this call
        // does nothing and the local lists stay as they are, so it may be called again later.
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            if (mListeners != null) {
                for (int j = 0; j < mListeners.size(); ++j) {
                    rsi.addListener(mListeners.get(j));
                }
            }

            // The local list is dropped once replayed so that later addListener calls go straight
            // to the iterator and a second call of this method registers nothing twice.
            mListeners = null;

            if (mMgmtListeners != null) {
                for (int j = 0; j < mMgmtListeners.size(); ++j) {
                    // Only RowSetManagementListener objects can be in this list, because
                    // addManagementListener is its only writer, so the cast holds.
                    rsi.addManagementListener((RowSetManagementListener)mMgmtListeners.get(j));
                }
            }

            mMgmtListeners = null;
        }
    }

    /**
    * Returns the iterator name.
    * @return The iterator name.
    */
    @Override
    public final String getName() {
        // The connected iterator's name has precedence; mName is used only while there is no
        // iterator.
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getName();
        }

        return mName;
    }

    /**
    * Returns whether the underlying RowSetIterator's name is generated. When not
    * connected, returns true only if no name is set.
    * @return <code>true</code> if the RowSetIterator has a generated name
    */
    public final boolean isNameGenerated() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.isNameGenerated();
        }

        // A constructed instance always has a non-null mName, since the constructor generates one
        // for null or empty input, so this returns false unless a subclass sets mName to null.
        return mName == null;
    }

    /**
     * Returns an array of rows that defines a new range page.
     * @return an array of rows that defines a new range page.
     */
    public final Row[] getNextRangeSet() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getNextRangeSet();
        }

        invalidOperation("getNextRangeSet");
        return null;
    }

    /**
     * Returns an array of rows that define a previous range page.
     * @return an array of rows that defines the previous range page.
     */
    public final Row[] getPreviousRangeSet() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getPreviousRangeSet();
        }

        invalidOperation("getPreviousRangeSet");
        return null;
    }

    /**
     * Returns the estimated number of range pages.
     * @return the estimated number of range pages.
     */
    public int getEstimatedRangePageCount() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getEstimatedRangePageCount();
        }

        invalidOperation("getEstimatedRangePageCount");
        // The disconnected fallback of 1 lets a caller that goes on after invalidOperation treat
        // the set as having at least one page.
        return 1; // assume there are pages
    }

    /**
     * Tries to scroll to the given range page.
     * @param pageIndex
     * @return rangeStart
     */
    public int scrollToRangePage(int pageIndex) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.scrollToRangePage(pageIndex);
        }

        invalidOperation("scrollToRangePage");
        // -1 is returned as the range start only if invalidOperation returns instead of throwing.
        return -1;
    }

    /**
    * Returns the RowSet onto which this iterator is defined.
    * @return The RowSet
    */
    public abstract RowSet getRowSet();

    /**
     * Returns the detail row sets of this rowset iterator.
     * @return array of detail row sets
     */
    public abstract RowSet[] getDetailRowSets();

    /**
     * Creates a detail row set for given accessor.
     * @param accessorName
     * @param name
     * @return a detail row set.
     */
    public abstract RowSet createDetailRowSet(String accessorName, String name);

    /**
     * Registers listeners with event source.
     * @param l
     */
    public final void addManagementListener(oracle.jbo.RowSetManagementListener l) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.addManagementListener(l);
        } else {
            if (mMgmtListeners == null) {
                // The list is created lazily so a disconnected iterator with no listeners holds no
                // list at all; both lists are transient and so are not kept across serialization.
                mMgmtListeners = new ArrayList(4);
            }

            // Duplicates are skipped so each listener is registered only once when
            // registerWSListeners replays the list.
            if (!mMgmtListeners.contains(l)) {
                mMgmtListeners.add(l);
            }
        }
    }

    /**
     * De-registers listener with event source.
     * @param l
     */
    public final void removeManagementListener(oracle.jbo.RowSetManagementListener l) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.removeManagementListener(l);
        } else {
            if ((mMgmtListeners != null) && mMgmtListeners.contains(l)) {
                mMgmtListeners.remove(l);
            }

            // An emptied list is set back to null so the list is absent exactly when it has no
            // entries, as after construction or registerWSListeners.
            if ((mMgmtListeners != null) && mMgmtListeners.size() == 0) {
                mMgmtListeners = null;
            }
        }
    }

    /**
     * Closes the rowset iterator.
     */
    public abstract void closeRowSetIterator();

    /**
     * Returns the object used for synchronization.
     * @return the synchronization lock object
     */
    public abstract Object getSyncLock();
    
    /**
     * Registers listeners with event source.
     * @param l
     */
    public final void addListener(Object l) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.addListener(l);
        } else {
            if (mListeners == null) {
                mListeners = new ArrayList(4);
            }

            // A listener added twice while disconnected is kept once, so it will be added to the
            // iterator once only.
            if (!mListeners.contains(l)) {
                mListeners.add(l);
            }
        }
    }

    /**
     * De-registers listeners with event source.
     * @param l
     */
    public final void removeListener(Object l) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.removeListener(l);
        } else {
            if ((mListeners != null) && mListeners.contains(l)) {
                mListeners.remove(l);
            }

            // The empty list goes back to null, so null and empty mean the same state.
            if ((mListeners != null) && mListeners.size() == 0) {
                mListeners = null;
            }
        }
    }

    /**
    * Returns the next row in the iterator.
    * @return the next row in the iterator
    */
    public final Row next() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.next();
        }

        invalidOperation("next");
        return null;
    }

    /**
    * Returns the previous row in the iterator if available.
    * @return the previous row in the iterator
    */
    public final Row previous() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.previous();
        }

        invalidOperation("previous");
        return null;
    }

    /**
    * Returns the first row in the iterator.
    * @return the first row in the iterator
    */
    public final Row first() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.first();
        }

        invalidOperation("first");
        return null;
    }

    /**
     * Returns the last row in the iterator.
     * @return the last row in the iterator
     */
    public final Row last() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.last();
        }

        invalidOperation("last");
        return null;
    }

    /**
     * This method resets the current row index so that the current row is null.
     * The next row to be fetched is row 0. For example, this reflects the position
     * in the iterator before next() is called for the first time.
     */
    public final void reset() {
        RowSetIterator rsi = getRowSetIterator();

        // When not connected, reset does nothing at all rather than calling invalidOperation, as
        // there is no position to clear.
        if (rsi != null) {
            rsi.reset();
        }
    }

    /**
     * true if there are more rows coming from the rowset.
     * @return <code>true</code> if there are more rows coming from the rowset.
     */
    public final boolean hasNext() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.hasNext();
        }

        invalidOperation("hasNext");
        return false;
    }

    /**
     * true if iterator has access to more rows before this row.
     * @return <code>true</code> if iterator has access to more rows before this row.
     */
    public final boolean hasPrevious() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.hasPrevious();
        }

        invalidOperation("hasPrevious");
        return false;
    }
    
    

    /**
     * How many rows have already been fetched from the database server that this
     * RowSetIterator can access.
     * @return How many rows have already been fetched from the database server that this
     * RowSetIterator can access.
     */
    public final int getFetchedRowCount() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getFetchedRowCount();
        }

        // A disconnected iterator has fetched nothing, so 0 is returned without invalidOperation.
        return 0;
    }

    /**
     * @return estimated number of rows on underlying query
     */
    public final int getRowCount() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getRowCount();
        }

        invalidOperation("getRowCount");
        return -1;
    }

    /**
     * Retrieves the row that belongs to this iterator's set of rows and
     * uniquely identified by key.
     * @param key the Key to search for
     * @return the unique Row identified by key
     */
    public final Row getRow(Key key) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getRow(key);
        }

        invalidOperation("getRow");
        return null;
    }

    /**
    * Retrieves a row from the collection of the range set, based on provided index.
     * @param index The row index within the range set.
     * @return the retrieved row.
     */
    public final Row getRowAtRangeIndex(int index) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getRowAtRangeIndex(index);
        }

        // The operation name passed is "getRow", the same as in getRow(Key).
        invalidOperation("getRow");
        return null;
    }

    /** if you iterate one row at a time using the next() or previous() methods,
     * then you can obtain the current row that they returned using getCurrentRow.
     * @return current Row
     */
    public final Row getCurrentRow() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getCurrentRow();
        }

        // No current row exists when disconnected; null is returned without invalidOperation,
        // matching the state after reset().
        return null;
    }

    /**
     * @return the index of the currently position row.
     */
    public final int getCurrentRowIndex() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getCurrentRowIndex();
        }

        // -1 stands for no current row and is returned without invalidOperation.
        return -1;
    }

    /**
     * This function returns the status of the current row slot.
     * @return the status of the currently positioned slot.
     */
    public final int getCurrentRowSlot() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getCurrentRowSlot();
        }

        invalidOperation("getCurrentRowSlot");
        // The slot status 2 is returned only if invalidOperation does not throw.
        return 2;
    }

    /**
    * Makes the given row the current row.
    * @param row the row to become the current row
     * @return <code>true</code> if the row became the current row
     */
    public final boolean setCurrentRow(Row row) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.setCurrentRow(row);
        }

        invalidOperation("setCurrentRow");
        return false;
    }

    /**
     * @param attributeValues A Name Value Pair(NVP) list to initialize this Row.
     * @return A New row with attributes, initialized as provided. 
     */
    public final Row createAndInitRow(AttributeList attributeValues) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.createAndInitRow(attributeValues);
        }

        invalidOperation("createAndInitRow");
        return null;
    }

    /**
     * This creates a new row to be inserted into the collection.
     * @return the new row.
     */
    public final Row createRow() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.createRow();
        }

        invalidOperation("createRow");
        return null;
    }

    /**
     * Inserts a new Row into the collection.
     * @param row
     */
    public final void insertRow(Row row) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.insertRow(row);
        } else {
            invalidOperation("insertRow");
        }
    }

    /**
    * Removes the current row from the collection.
    */
    public final void removeCurrentRow() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.removeCurrentRow();
        } else {
            invalidOperation("removeCurrentRow");
        }
    }

    /**
    * Removes the current row from the iterator's underlying rowset and range.
    */
    public final void removeCurrentRowFromCollection() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.removeCurrentRowFromCollection();
        } else {
            invalidOperation("removeCurrentRowFromCollection");
        }
    }

    /**
    * Removes the current row from the iterator's underlying rowset and range,
    * and returns it.
     * @return the removed row
     */
    public final Row removeCurrentRowAndRetain() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.removeCurrentRowAndRetain();
        }

        invalidOperation("removeCurrentRowAndRetain");
        return null;
    }

    /**
    * Sets the range page size according to provided argument. 
    * @param rangeSize
     * @return rangeSize
     */
    public abstract int setRangeSize(int rangeSize);

    /**
    * Gets the range page size.
    * @return rangeSize
     */
    public abstract int getRangeSize();

    /**
    * Gets the range start.
    * @return the range start
     */
    public abstract int getRangeStart();

    /**
     * Sets the range start at a specified index and returns the current
     * range start value.
     * @param index
     * @return the current range start value.
     */
    public abstract int setRangeStart(int index);

    /**
     * Increase or decreases range start by provided amount.
     * @param amt an amount to add to the RangeStart
     * @return the resulting range start value
     */
    public abstract int scrollRange(int amt);

    /**
    * Scrolls the range start to position the given row at the rangeIndex of the range
    * @param row the row to position
    * @param rangeIndex the index of the range where the row will be positioned
    * @return the resulting range start value
     */
    public abstract int scrollRangeTo(Row row, int rangeIndex);

    /**
    * Sets the current row within the range using the given range index.
    * @param rangeIndex The range index to set the current row.
     * @return <code>true</code> if the row could be set where requested, or <code>false</code> if not
     */
    public final boolean setCurrentRowAtRangeIndex(int rangeIndex) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.setCurrentRowAtRangeIndex(rangeIndex);
        }

        invalidOperation("setCurrentRowAtRangeIndex");
        return false;
    }

    /**
    * Inserts a new row in the rowset using the given rangeIndex
    * @param rangeIndex where in the range set this row is to be inserted
    * @param row the Row to insert into the range set.
     */
    public final void insertRowAtRangeIndex(int rangeIndex, Row row) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            rsi.insertRowAtRangeIndex(rangeIndex, row);
        } else {
            invalidOperation("insertRowAtRangeIndex");
        }
    }

    /**
     * Returns the range index of a given row.
     * @param row the Row for which we want its index
     * @return the Range Index of the given row
     */
    public final int getRangeIndexOf(Row row) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getRangeIndexOf(row);
        }

        invalidOperation("getRangeIndexOf");
        return -1;
    }

    /**
     * @return How many rows are currently loaded in the range.
     */
    public final int getRowCountInRange() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getRowCountInRange();
        }

        invalidOperation("getRowCountInRange");
        // The disconnected fallback of 0 rows in range holds only if invalidOperation returns.
        return 0;
    }

    /**
     * @return true if the range is positioned at the bottom of the rowset.
     */
    public final boolean isRangeAtBottom() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.isRangeAtBottom();
        }

        invalidOperation("isRangeAtBottom");
        return false;
    }

    /**
     * @return true if the range is positioned at the top of the rowset.
     */
    public final boolean isRangeAtTop() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.isRangeAtTop();
        }

        invalidOperation("isRangeAtTop");
        return false;
    }

    /**
    * Returns an enumeration object containing the rows in the range.
     * @return an enumeration of the current range rows.
     */
    public final Enumeration enumerateRowsInRange() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.enumerateRowsInRange();
        }

        invalidOperation("enumerateRowsInRange");
        return null;
    }

    /**
     * Returns an array of all the rows in the range set buffer.
     * @return all range rows in an array of row objects.
     */
    public final Row[] getAllRowsInRange() {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getAllRowsInRange();
        }

        invalidOperation("getAllRowsInRange");
        return null;
    }

    /**
     * Allows the you to filter the given rowset.
     * @param attrName the name of the attribute we are filtering on
     * @param value The value to filter on
     * @return a set of rows that satisfy the filter condition
     */
    public final Row[] getFilteredRows(String attrName, Object value) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getFilteredRows(attrName, value);
        }

        invalidOperation("getFilteredRows");
        return null;
    }

    /**
     * Allows the you to filter rows only within the current range.
     * @param attrName the name of the attribute we are filtering on
     * @param value the value to filter on
     * @return a set of rows found in the current range that satisfy the filter condition
     */
    public final Row[] getFilteredRowsInRange(String attrName, Object value) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.getFilteredRowsInRange(attrName, value);
        }

        invalidOperation("getFilteredRowsInRange");
        return null;
    }

    /**
    * Searches for rows having the specified key value.
     * @param key a Key object with its key attributes set.
     * @param maxRows
     * @return an array of Row objects containing the foundRows.
     */
    public final Row[] findByKey(Key key, int maxRows) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.findByKey(key, maxRows);
        }

        invalidOperation("findByKey");
        return null;
    }

    /**
     * Executes a query using the given ViewCriteria.
     * @param viewCriteria
     * @param maxRows
     * @param queryMode
     * @return A RowIterator that contains client rows.
     */
    public final RowIterator findByViewCriteria(ViewCriteria viewCriteria, int maxRows, int queryMode) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.findByViewCriteria(viewCriteria, maxRows, queryMode);
        }

        invalidOperation("findByViewCriteria");
        return null;
    }

    /**
     * Creates a new local client Key object for use with this iterator.
     * @return a new local client Key object for use with this iterator.
     */
    public final Key createKey(AttributeList nvp) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.createKey(nvp);
        }

        invalidOperation("createKey");
        return null;
    }

    /**
    * Finds the rows that are based on the given entity row.
     * @param eRowHandle 
     * @param maxRows 
     * @return an array of rows.
     */
    public final Row[] findByEntity(int eRowHandle, int maxRows) {
        RowSetIterator rsi = getRowSetIterator();

        if (rsi != null) {
            return rsi.findByEntity(eRowHandle, maxRows);
        }

        invalidOperation("findByEntity");
        return null;
    }

    /**
     * Indicates whether to invoke Validate's method
     * @return <code>true</code> if we should invoke Validate's method.
     */
    public abstract boolean isRowValidation();

    /**
     * Sets the rowValidation field. Indicates whether to invoke Validate's method.
     * @param rowValidation
     */
    public abstract void setRowValidation(boolean rowValidation);

    /**
     * @return Returns the current view iterator mode being used, one of:
     *     Row.MODE_READONLY, Row.MODE_UPDATABLE
     */
    public abstract int getIterMode();

    /**
    * Set method for the view iterator mode. 
    * @param value, one of: Row.MODE_READONLY, Row.MODE_UPDATABLE
     */
    public abstract void setIterMode(int value);

    /**
     * Delegates to the underlying marshaller; does nothing when not connected.
     */
    public final void findAndSetCurrentRowByKey(Key checkCurrentKey, int checkRangeIndex) {
        // Only this call reaches past the RowSetIterator interface: it casts the connected
        // iterator to WSRowSetIteratorMarshaller, so any getRowSetIterator() that returns another
        // RowSetIterator type throws ClassCastException here.
        RowSetIterator rsi = getRowSetIterator();
        if (rsi != null) {
            ((WSRowSetIteratorMarshaller)rsi).findAndSetCurrentRowByKey(checkCurrentKey, checkRangeIndex);
        }
    }

}
