package oracle.jbo.common;

import oracle.jbo.RowSetIterator;

/**
 * Collects the rows of a row set iterator of the service, following
 * accessor attributes as an accessor traversal definition prescribes, so
 * they can be sent in one response.
 */
public interface DataCollector
{
  /**
   * Collects the rows.
   * @param accTravDef accessor traversal definition, may be null
   * @param accTravLimit number of accessor levels to follow, -1 for no limit
   * @param executeQuery true to execute the row set before collecting
   * @return a SvcMsgResponseRowEvent holding the collected rows
   */
  public Object collectDataRows(AccTravDef accTravDef, int accTravLimit, boolean executeQuery);

  /**
   * Returns the row set iterator the rows are collected from.
   */
  public RowSetIterator getRowSetIterator();
}
