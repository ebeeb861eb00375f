package oracle.jbo;

/**
 * A navigatable collection of rows with range paging and filtering.
 */
public interface RowIterator extends NavigatableRowIterator {
    int getEstimatedRangePageCount();

    Row[] getFilteredRows(String attrName, Object attrValue);

    Row[] getFilteredRowsInRange(String attrName, Object attrValue);

    Row[] getNextRangeSet();

    Row[] getPreviousRangeSet();
}
