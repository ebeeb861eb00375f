package oracle.jbo;

/**
 * Sent when the rows of a range were fetched again. A reset refresh (after a query or a reset of
 * the iterator) means the iterator's currency was reset too.
 */
public class RangeRefreshEvent extends RowSetEvent {
    private int mRangeStart;
    private int mRowCountInRange;
    private boolean mReset;
    private Row[] mRows;

    /**
     * rangeStart is 0-based, like all range indices.
     */
    public RangeRefreshEvent(Object source, int rangeStart, int rowCountInRange, boolean reset, Row[] rows) {
        super(source);
        mRangeStart = rangeStart;
        mRowCountInRange = rowCountInRange;
        mReset = reset;
        // The rows array is kept as given, not copied, so later changes to it show through
        // getAllRowsInRange.
        mRows = rows;
    }

    public int getRangeStart() {
        return mRangeStart;
    }

    public int getRowCountInRange() {
        return mRowCountInRange;
    }

    public boolean isReset() {
        return mReset;
    }

    public Row[] getAllRowsInRange() {
        return mRows;
    }
}
