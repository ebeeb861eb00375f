package oracle.jbo.common;

/**
 * Describes a handle in public fields that default to -1 or null. getId returns mId, and
 * mHObjArray can nest further handle entries.
 */
public final class PiggybackHandleEntry implements PiggybackEntry {
  static final long serialVersionUID = -8877090666005958202L;

  public int mType = -1;
  public String mName = null;
  public String mFullName = null;
  public int mId = -1;
  public int mCliId = -1; // client id
  public int[] mIntArray = null;
  public String[] mStrArray = null;
  public boolean[] mBoolArray = null;
  public PiggybackHandleEntry[] mHObjArray = null; // handle obj

  public PiggybackHandleEntry() {
    super();
  }

  public int getId() {
    return mId;
  }
}
