package oracle.jbo.common;

import oracle.svcmsg.DataRow;

/**
 * <code>SvcMsgResponseRowEvent</code>
 * A row event of a row set iterator of the service (range refreshed or
 * scrolled, rows inserted or deleted) with the rows it concerns. The value
 * slots carry the event data; the rows are SvcMsgDataRow objects.
 */
public class SvcMsgResponseRowEvent extends SvcMsgResponseValues
{
  static final long serialVersionUID = 8075617345240093516L;

  private int mSourceId;
  private int mRangeStart;
  private int mRangeStartBefore;
  private DataRow[] mRows;

  public SvcMsgResponseRowEvent(int operation, int sourceId, int rangeStartBefore,
                                int rangeStart, DataRow[] rows, String name)
  {
    super(operation, name);
    mSourceId = sourceId;
    mRangeStartBefore = rangeStartBefore;
    mRangeStart = rangeStart;
    // Rows are kept as given. A null array is allowed.
    mRows = rows;
  }

  public int getSourceId()
  {
    return mSourceId;
  }

  public int getRangeStart()
  {
    return mRangeStart;
  }

  public int getRangeStartBefore()
  {
    return mRangeStartBefore;
  }

  /**
   * Returns the rows of the event; never null.
   */
  public DataRow[] getRows()
  {
    // When rows are null, each call returns a new empty array. Changes made to it are lost.
    return mRows != null ? mRows : new DataRow[0];
  }

  public void setRows(DataRow[] rows)
  {
    mRows = rows;
  }

  public int getRowCount()
  {
    // Counts without allocating. Null rows count as 0.
    return mRows != null ? mRows.length : 0;
  }
}
