package oracle.jbo;

/**
 * Base of the events about one row of a collection: the row, its index in the range and the row
 * counts before and after the change.
 */
public abstract class RowChangeEvent extends RowSetEvent {
    private Row mRow;
    private int mRowIndex;
    private int mRowCount;
    private int mOldRowCount;

    /**
     * The counts are before and after the change. For example, an insert into 5 rows gives
     * oldRowCount 5 and rowCount 6.
     */
    public RowChangeEvent(Object source, Row row, int rowIndex, int rowCount, int oldRowCount) {
        super(source);
        mRow = row;
        mRowIndex = rowIndex;
        mRowCount = rowCount;
        mOldRowCount = oldRowCount;
    }

    public Row getRow() {
        return mRow;
    }

    public int getRowIndex() {
        return mRowIndex;
    }

    public int getRowCount() {
        return mRowCount;
    }

    public int getOldRowCount() {
        return mOldRowCount;
    }
}
