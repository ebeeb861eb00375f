package oracle.jbo.common;

/**
 * <code>SvcMsgResponseNavig</code>
 * Tells a row set iterator its new position after a navigation done by
 * the service.
 */
public class SvcMsgResponseNavig extends SvcMsgResponse
{
  static final long serialVersionUID = -2025853520633957707L;

  private int mSourceId;
  private int mAbsRowIndex;
  private int mRangeRowIndex;
  private int mCurrentRowSlot;

  /**
   * @param operation operation code
   * @param sourceId remote id of the row set iterator
   * @param absRowIndex absolute index of the current row
   * @param rangeRowIndex index of the current row in the range
   * @param currentRowSlot current row slot of the iterator
   * @param name name of the response
   */
  public SvcMsgResponseNavig(int operation, int sourceId, int absRowIndex,
                             int rangeRowIndex, int currentRowSlot, String name)
  {
    // All values are stored as given. No check ties absRowIndex to rangeRowIndex or to the slot.
    super(operation, name);
    mSourceId = sourceId;
    mAbsRowIndex = absRowIndex;
    mRangeRowIndex = rangeRowIndex;
    mCurrentRowSlot = currentRowSlot;
  }

  public int getSourceId()
  {
    return mSourceId;
  }

  public int getAbsRowIndex()
  {
    return mAbsRowIndex;
  }

  public int getRangeRowIndex()
  {
    return mRangeRowIndex;
  }

  public int getCurrentRowSlot()
  {
    return mCurrentRowSlot;
  }
}
