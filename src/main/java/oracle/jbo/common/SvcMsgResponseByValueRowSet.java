package oracle.jbo.common;

import oracle.svcmsg.ResponseRef;

/**
 * <code>SvcMsgResponseByValueRowSet</code>
 * The value of an accessor attribute sent with its rows: a reference to the
 * row set iterator of the service plus the rows collected from it. The
 * receiver fills its iterator with the rows and hands out the iterator (for
 * a row set accessor) or its first row.
 */
public class SvcMsgResponseByValueRowSet extends SvcMsgResponse
{
  static final long serialVersionUID = -4737215961210357146L;

  private ResponseRef mRSIRef;
  private SvcMsgResponseRowEvent mRowSetData;
  private boolean mForRowSet;

  public SvcMsgResponseByValueRowSet(ResponseRef rsiRef, SvcMsgResponseRowEvent rowSetData,
                                     boolean forRowSet)
  {
    // Every by-value row set response has operation 4315 and no name.
    super(4315, null);
    mRSIRef = rsiRef;
    mRowSetData = rowSetData;
    mForRowSet = forRowSet;
  }

  public ResponseRef getRowSetIteratorRef()
  {
    return mRSIRef;
  }

  public SvcMsgResponseRowEvent getRowSetData()
  {
    return mRowSetData;
  }

  /**
   * True means the receiver hands out the iterator. False means it hands out the first row.
   */
  public boolean isForRowSet()
  {
    return mForRowSet;
  }
}
