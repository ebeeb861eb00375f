package oracle.jbo;

/**
 * Sent when a row leaves a range. isRetained tells that the row was only taken out of the
 * collection (removeCurrentRowFromCollection / removeCurrentRowAndRetain) and not deleted.
 */
public class DeleteEvent extends RowChangeEvent {
    private boolean mRetained;

    /**
     * retained false means the row was deleted, not only taken out of the collection.
     */
    public DeleteEvent(Object source, Row row, int rowIndex, int rowCount, int oldRowCount, boolean retained) {
        super(source, row, rowIndex, rowCount, oldRowCount);
        mRetained = retained;
    }

    public boolean isRetained() {
        return mRetained;
    }
}
