/*
 * Wraps one or more data rows as a post request, together with the id of the row set iterator they
 * belong to. The single-row constructor wraps its row in a one-element array.
 */
package oracle.jbo.common;

import java.io.Serializable;

import oracle.svcmsg.DataRow;
import oracle.svcmsg.RequestPost;

/**
 * <code>SvcMsgRequestPost</code>
 * Post request carrying data rows for a row set iterator.
 */
public class SvcMsgRequestPost implements Serializable, RequestPost {
  static final long serialVersionUID = -2468305739096144584L;

  private int mRSIId;
  private DataRow[] mRows;

  public SvcMsgRequestPost(int rsiId, final DataRow row) {
    this(rsiId, new DataRow[] {row});
  }

  public SvcMsgRequestPost(int rsiId, final DataRow[] rows) {
    mRSIId = rsiId;
    mRows = rows;
  }

  public int getOperation() {
    // The operation code is fixed at 1 for every instance.
    return 1;
  }

  public String getName() {
    return null;
  }

  public int getRSIId() {
    return mRSIId;
  }

  public DataRow[] getRows() {
    return mRows;
  }
}
