package oracle.jbo;

/**
 * Sent when a row is inserted into a range; the index is the row's position in the range.
 */
public class InsertEvent extends RowChangeEvent {
    /**
     * All values pass through unchanged; oldRowCount is the count before the insert.
     */
    public InsertEvent(Object source, Row row, int rowIndex, int rowCount, int oldRowCount) {
        super(source, row, rowIndex, rowCount, oldRowCount);
    }
}
