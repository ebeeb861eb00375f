package oracle.jbo;

/**
 * Sent when the current row of an iterator changes: the row left (or null) and the row reached
 * (or null).
 */
public class NavigationEvent extends RowSetEvent {
    private Row mPrevious;
    private Row mNew;

    /**
     * Both rows are kept as given; either may be null.
     */
    public NavigationEvent(Object source, Row previous, Row newRow) {
        super(source);
        mPrevious = previous;
        mNew = newRow;
    }

    public Row getPrevious() {
        return mPrevious;
    }

    public Row getNew() {
        return mNew;
    }
}
