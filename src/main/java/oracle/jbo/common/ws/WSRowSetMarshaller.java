package oracle.jbo.common.ws;

import oracle.jbo.Row;

/**
 * Implemented by the service row sets a working-set row set is bound to:
 * the query work the working set asks of the service.
 */
public interface WSRowSetMarshaller
{
  /**
   * Rebinds the where-clause parameters after the variables changed.
   */
  void refreshWhereClauseParams();

  /**
   * Executes a detail row set without master rows, leaving it empty.
   */
  void executeEmptyRowSet();

  /**
   * Refreshes the rows of the row set (the detail rows of masterRows, or all
   * rows for null) and returns the row filter values used.
   */
  Object[] refreshCollection(Row[] masterRows, boolean resetCurrency, boolean sendRows);

  /**
   * Executes the detail query for masterRows and returns the row filter
   * values used.
   */
  Object[] executeDetailQuery(Row[] masterRows);

  /**
   * True if the row filter of masterRows matches rowFilterValues.
   */
  boolean doesRowFilterMatch(Row[] masterRows, Object[] rowFilterValues);

  /**
   * Returns the estimated number of detail rows for masterRows.
   */
  long getDetailEstimatedRowCount(Row[] masterRows);

  /**
   * Sets the row filter values of the row set, as the client's iterator has
   * them.
   */
  void setRowFilterValues(Object[] rowFilterValues);
}
