package oracle.jbo.common;

import java.io.Serializable;

/**
 * <code>SvcMsgIteratorState</code>
 * The position of a client row set iterator, sent so the service can put
 * its iterator in the same state (range start and size, current row).
 */
public class SvcMsgIteratorState implements Serializable
{
  /**
   * Both ends deserialize with this value. Changing it or the field types breaks exchange with a
   * peer using the old form.
   */
  static final long serialVersionUID = -7284711962451290023L;

  private int mRangeStart;
  private int mRangeSize;
  private int mCurrentRowIndex;
  private int mCurrentRowSlot;
  /**
   * Must be Serializable, or writing the message throws NotSerializableException.
   */
  private Object mCurrentRowHandle;

  /**
   * @param rangeStart absolute index of the first row of the range
   * @param rangeSize range size
   * @param currentRowIndex index of the current row in the range, -1 for none
   * @param currentRowSlot current row slot of the iterator
   * @param currentRowHandle handle of the current row, null for none
   */
  public SvcMsgIteratorState(int rangeStart, int rangeSize, int currentRowIndex,
                             int currentRowSlot, Object currentRowHandle)
  {
    mRangeStart = rangeStart;
    mRangeSize = rangeSize;
    mCurrentRowIndex = currentRowIndex;
    mCurrentRowSlot = currentRowSlot;
    mCurrentRowHandle = currentRowHandle;
  }

  public int getRangeStart()
  {
    return mRangeStart;
  }

  public int getRangeSize()
  {
    return mRangeSize;
  }

  public int getCurrentRowIndex()
  {
    return mCurrentRowIndex;
  }

  public int getCurrentRowSlot()
  {
    return mCurrentRowSlot;
  }

  public Object getCurrentRowHandle()
  {
    return mCurrentRowHandle;
  }
}
