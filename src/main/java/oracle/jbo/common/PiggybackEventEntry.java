package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Piggyback entry for event notification.
 */
public final class PiggybackEventEntry implements PiggybackEntry {

  /**
   * Fixed so serialized forms stay compatible across builds; changing it makes older streams
   * unreadable.
   */
  static final long serialVersionUID = 6503444420753042248L;

  /**
   * Range event codes start at 0, iterator events at 100, and transaction events are negative, so
   * the sign and magnitude of a type tell the groups apart.
   */
  public static final int PIGGYBACK_RANGE_REFRESHED_BEGIN = 0;
  public static final int PIGGYBACK_RANGE_REFRESHED_END = 1;
  public static final int PIGGYBACK_RANGE_SCROLLED_BEGIN = 2;
  public static final int PIGGYBACK_RANGE_SCROLLED_END = 3;
  public static final int PIGGYBACK_ITERATOR_RESET = 100;
  public static final int PIGGYBACK_ITERATOR_CLOSED = 101;
  public static final int PIGGYBACK_MAX_FETCH_SIZE_EXCEEDED = 102;
  public static final int PIGGYBACK_TXN_COMMIT = -1;
  public static final int PIGGYBACK_TXN_ROLLBACK = -2;
  public static final int PIGGYBACK_TXN_VIEW_CLEAR_CACHE = -3;


  int mType;
  int mId;
  int mRowCountInRange;
  int mRangeStart;
  int mRangeStartBefore;
  int mSeqId;
  int[] mVOIds;
  boolean mInitFlag;
  boolean mResetPosFlag;

  /**
   * Constructor
   */
  public PiggybackEventEntry() {}

  /**
   * Constructor
   * @param type type of event.
   * @param id id of the view object.
   * @param rowCountInRange row count in range.
   * @param rangeStartBefore range start position.
   * @param rangeStart range start position.
   * @param seqId sequence id in a copy operation.
   * @param initFlag whether to init the view after range scolled.
   * @param resetPosFlag whether to reset postion after range scolled.
   */
  public PiggybackEventEntry(int type,
                             int id,
                             int rowCountInRange,
                             int rangeStartBefore,
                             int rangeStart,
                             int seqId,
                             boolean initFlag,
                             boolean resetPosFlag) {
    mType = type;
    mId = id;
    mRowCountInRange = rowCountInRange;
    mRangeStartBefore = rangeStartBefore;
    mRangeStart = rangeStart;
    mSeqId = seqId;
    mInitFlag = initFlag;
    mResetPosFlag = resetPosFlag;
  }

  /**
   * Same as the other constructor, plus the view object ids; the array is stored as passed, so
   * later changes by the caller show through.
   */
  public PiggybackEventEntry(int type,
                             int id,
                             int rowCountInRange,
                             int rangeStartBefore,
                             int rangeStart,
                             int seqId,
                             boolean initFlag,
                             boolean resetPosFlag,
                             final int[] ids) {
    this(type, id, rowCountInRange, rangeStartBefore, rangeStart, seqId,
         initFlag, resetPosFlag);
    this.mVOIds = ids;
  }

  /**
   * Get the type of the event.
   * @return type of the event.
   */
  public int getType() {
    return mType;
  }

  /**
   * Get the id of view object which fires the event.
   * @return id of view object which fires the event.
   */
  public int getSourceId() {
    return mId;
  }

  /**
   * The entry id is the source view object id, the same value getSourceId returns.
   */
  public int getId() {
    return mId;
  }

  /**
   * Get the row count in the refreshed range.
   * @return row count in the refreshed range.
   */
  public int getRowCountInRange() {
    return mRowCountInRange;
  }

  /**
   * Get the range start index.
   * @return range start index.
   */
  public int getRangeStart() {
    return mRangeStart;
  }

  /**
   * Get the range start index before range refreshed.
   * @return range start index before range refreshed.
   */
  public int getRangeStartBefore() {
    return mRangeStartBefore;
  }

  /**
   * Get the sequence id in a copy operation.
   * @return sequence id in a copy operation.
   */
  public int getSeqId() {
    return mSeqId;
  }

  /**
   * Get flag indicating whether the view needs to be re-initialized.
   * @return flag indicating whether the view needs to be re-initialized.
   */
  public boolean getInitFlag() {
    return mInitFlag;
  }

  public boolean getResetPosFlag() {
    return mResetPosFlag;
  }

  public int[] getVOIds() {
    return mVOIds;
  }

  /* write out object.
  */
  private void writeObject(ObjectOutputStream out) throws IOException {
    // Field order here must match readObject exactly; the stream carries no field names.
    out.writeInt(mType);
    out.writeInt(mId);
    out.writeInt(mRowCountInRange);
    out.writeInt(mRangeStartBefore);
    out.writeInt(mRangeStart);
    out.writeInt(mSeqId);
    out.writeBoolean(mInitFlag);
    out.writeBoolean(mResetPosFlag);
    // A presence flag goes before the id array so a null array can be restored as null without
    // writing a null object.
    out.writeBoolean((mVOIds != null));
    if (mVOIds != null) {
      out.writeObject(mVOIds);
    }
  }

  /* read in object.
   */
  private void readObject(ObjectInputStream in) throws ClassNotFoundException,
                                                   IOException {
    // Reads back in the same order writeObject wrote; reordering either side corrupts every later
    // field.
    mType = in.readInt();
    mId = in.readInt();
    mRowCountInRange = in.readInt();
    mRangeStartBefore = in.readInt();
    mRangeStart = in.readInt();
    mSeqId = in.readInt();
    mInitFlag = in.readBoolean();
    mResetPosFlag = in.readBoolean();

    //read id list
    if (in.readBoolean()) {
      mVOIds = (int[])in.readObject();
    }
  }
}
