/*
 * Records a navigation on a source object, identified by mId, as an absolute row index, an index
 * within the range and a current row slot. getId and getSourceId both return that id.
 * Serialization writes the four ints in a fixed order that readObject reads back in the same
 * order.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>PiggybackNavigEntry</code>
 * PiggyBack a data navigation.
 */
public final class PiggybackNavigEntry implements PiggybackEntry {
  static final long serialVersionUID = 6460152157942060909L;

  int mId;
  int mAbsRowIndex;
  int mRangeRowIndex;
  int mCurrentRowSlot;

  /**
   * Leaves all four ints at zero.
   */
  public PiggybackNavigEntry() {
  }

  public PiggybackNavigEntry(int id,
                             int absRowIdx,
                             int rangeRowIdx,
                             int currentRowSlot) {
    mId = id;
    mAbsRowIndex = absRowIdx;
    mRangeRowIndex = rangeRowIdx;
    mCurrentRowSlot = currentRowSlot;
  }

  public int getId() {
    return mId;
  }

  public int getSourceId() {
    return mId;
  }

  public int getAbsRowIndex() {
    return mAbsRowIndex;
  }

  public int getRangeRowIndex() {
    return mRangeRowIndex;
  }

  public int getCurrentRowSlot() {
    return mCurrentRowSlot;
  }

  /* write out object */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeInt(mId);
    out.writeInt(mAbsRowIndex);
    out.writeInt(mRangeRowIndex);
    out.writeInt(mCurrentRowSlot);
  }

  /* read in object */
  private void readObject(ObjectInputStream in) throws ClassNotFoundException,
                                                        IOException {
    // Reads must follow the write order of id, absolute index, range index and slot, or values
    // land in the wrong fields.
    mId = in.readInt();
    mAbsRowIndex = in.readInt();
    mRangeRowIndex = in.readInt();
    mCurrentRowSlot = in.readInt();
  }
}
