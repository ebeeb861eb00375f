package oracle.jbo;

import java.util.Enumeration;

/**
 * A collection of rows that can be walked with a current row and a range of rows (a window over
 * the collection). Row and range indices are 0-based; a range size of -1 means all rows.
 */
public interface NavigatableRowIterator {
    Row next();

    Row previous();

    Row first();

    Row last();

    /**
     * Moves the currency before the first row.
     */
    void reset();

    boolean hasNext();

    boolean hasPrevious();

    int getFetchedRowCount();

    int getRowCount();

    Row getRowAtRangeIndex(int index);

    Row getCurrentRow();

    int getCurrentRowIndex();

    int getCurrentRowSlot();

    boolean setCurrentRow(Row row);

    /**
     * createAndInitRow takes initial attribute values; createRow takes none.
     */
    Row createAndInitRow(AttributeList nvp);

    Row createRow();

    void insertRow(Row row);

    void removeCurrentRow();

    void removeCurrentRowFromCollection();

    Row removeCurrentRowAndRetain();

    int setRangeSize(int size);

    int getRangeSize();

    int getRangeStart();

    int setRangeStart(int start);

    int scrollRange(int amount);

    int scrollToRangePage(int pageIndex);

    int scrollRangeTo(Row row, int index);

    boolean setCurrentRowAtRangeIndex(int index);

    void insertRowAtRangeIndex(int index, Row row);

    int getRangeIndexOf(Row row);

    int getRowCountInRange();

    boolean isRangeAtBottom();

    boolean isRangeAtTop();

    Enumeration enumerateRowsInRange();

    Row[] getAllRowsInRange();

    Row getRow(Key key);

    Row[] findByKey(Key key, int maxNumOfRows);

    RowIterator findByViewCriteria(ViewCriteria criteria, int maxNumOfRows, int queryMode);

    Key createKey(AttributeList nvp);

    /**
     * The entity row is identified by an int handle, not by a Key.
     */
    Row[] findByEntity(int eRowHandle, int maxNumOfRows);

    void setRowValidation(boolean flag);

    boolean isRowValidation();

    int getIterMode();

    void setIterMode(int mode);

    /**
     * Adds a RowSetListener (given as Object so that listeners of other kinds can be passed by
     * implementations that accept them).
     */
    void addListener(Object listener);

    /**
     * Takes Object to match addListener.
     */
    void removeListener(Object listener);
}
