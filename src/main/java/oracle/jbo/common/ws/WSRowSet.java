package oracle.jbo.common.ws;

import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;

/**
 * A working-set row set: WSRowSetImpl, and WSViewObjectImpl standing for its
 * default row set.
 */
public interface WSRowSet extends RowSet
{
  /**
   * True if a query was requested and not yet executed.
   */
  boolean isExecuteQuery();

  boolean isRefreshDataModel();

  void executeQuery2(boolean resetCurrency, boolean force);

  RowSetIterator findOrCreateRowSetIterator(String name);
}
