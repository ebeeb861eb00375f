package oracle.jbo;

/**
 * Sent when the range of an iterator moves: the new range start and the number of rows it moved
 * by (negative when it moved up).
 */
public class ScrollEvent extends RowSetEvent {
    private int mRangeStart;
    private int mScrollAmount;
    private Row[] mRows;

    /**
     * rangeStart is the start after the move. A range at 10 scrolled up by 5 reports rangeStart 5
     * and scrollAmount -5. The rows array is kept as given.
     */
    public ScrollEvent(Object source, int rangeStart, int scrollAmount, Row[] rows) {
        super(source);
        mRangeStart = rangeStart;
        mScrollAmount = scrollAmount;
        mRows = rows;
    }

    public int getRangeStart() {
        return mRangeStart;
    }

    public int getScrollAmount() {
        return mScrollAmount;
    }

    public Row[] getAllRowsInRange() {
        return mRows;
    }
}
