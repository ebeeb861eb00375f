package oracle.jbo.common.ws;

import com.sun.java.util.collections.ArrayList;

import java.io.Serializable;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;

/*
 * RowSetIterator impl class that on the server side
 * holds on to a RowSetIterator instance.
 */
public class WSRowSetIterator extends WSRowSetIteratorBase implements RowSetIterator, 
                                                                     Serializable {

  private boolean mIsDefault;

  /**
   * The two lists are parallel: entry i of mDetailLinkDefNames is the link definition for detail
   * row set i.
   */
  private ArrayList mDetailRowSets = new ArrayList(4);
  private ArrayList mDetailLinkDefNames = new ArrayList(4);

  /**
   * Cached settings used before the real iterator exists; doInit pushes them onto it.
   */
  private int mRangeSize = -1;
  private int mRangeStart = -1;
  private boolean mRowValidation = true;
  private int mIterMode = 0;


  private transient RowSetIterator mRSI = null;
  private transient WSRowSet mParent = null;

  WSRowSetIterator(String name, boolean isDefault, WSRowSet parent) {
    super(name);
    mIsDefault = isDefault;
    mParent = parent;
    mId = parent.registerObject((WSObject)this);
  }

  public WSObject getParent() {
    return mParent;
  }

  RowSetIterator getRowSetIterator() {
    return getRowSetIteratorImpl();
  }

  public RowSetIterator getRowSetIteratorImpl() {
    return mRSI;
  }

  void setRowSetIteratorImpl(RowSetIterator rsi) {
    mRSI = rsi;
  }

  public Object getImplObject() {
    return (Object)getRowSetIteratorImpl();
  }

  public void setImplObject(Object impl) {
    setRowSetIteratorImpl((RowSetIterator)impl);
  }
  
  boolean isDefault() {
    return mIsDefault;
  }

  void doInit() {
    RowSet rs = mParent.getRowSetImpl();
    RowSetIterator rsi;
    if (mIsDefault) {
      // The default iterator is the row set itself, not a separately created iterator.
      rsi = rs;
    } else {
      rsi = rs.createRowSetIterator(getName());
    }
    setRowSetIteratorImpl(rsi);

    // Replays settings recorded while no real iterator existed, including -1 defaults if they were
    // never set.
    rsi.setRangeSize(mRangeSize);
    rsi.setRangeStart(mRangeStart);
    if (!mIsDefault) {      // row validation is not applied to the default iterator
      rsi.setRowValidation(mRowValidation);
    }
    rsi.setIterMode(mIterMode);

    // Recreates every recorded detail row set on the real iterator, in the order they were added.
    for (int i = 0; i < mDetailRowSets.size(); i++) {
      rsi.createDetailRowSet(((RowSet)mDetailRowSets.get(i)).getName(), 
                             (String)mDetailLinkDefNames.get(i));
    }
  }

  void doWork() {
  }

  /**
   * RowSetIterator interface
   */
  public RowSet getRowSet() {
    return mParent.getRowSet();
  }

  public RowSet[] getDetailRowSets() {
    // Returns the wrapper row sets, not ones created on the real iterator.
    RowSet[] rsl = new RowSet[mDetailRowSets.size()];
    rsl = (RowSet[])mDetailRowSets.toArray(rsl);
    return rsl;
  }


  public RowSet createDetailRowSet(String rowSetName, String linkDefName) {
    WSViewObject vo = (WSViewObject)getRowSet().getViewObject();
    // Only records the request; the real detail row set is made in doInit, so calls after doInit
    // are not passed to the real iterator.
    WSRowSet rs = new WSRowSet(rowSetName, false, vo);
    mDetailRowSets.add((Object)rs);
    mDetailLinkDefNames.add((Object)linkDefName);
    return (RowSet)rs;
  }

  public void closeRowSetIterator() {
    mParent.removeRowSetIterator(this);

  }

  public Object getSyncLock() {
    return mParent.getSyncLock();
  }
  
  /**
   * Once the real iterator exists, calls go to it and the cached fields are no longer updated.
   */
  public int setRangeSize(int rangeSize) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      int size = rsi.setRangeSize(rangeSize);
      return size;
    } else {
      mRangeSize = rangeSize;
      return mRangeSize;
    }
  }

  public int getRangeSize() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.getRangeSize();
    } else {
      return mRangeSize;
    }
  }

  public int getRangeStart() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.getRangeStart();
    } else {
      return mRangeStart;
    }
  }

  public int setRangeStart(int rangeStart) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.setRangeStart(rangeStart);
    } else {
      mRangeStart = rangeStart;
      return mRangeStart;
    }
  }

  public int scrollRange(int delta) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.scrollRange(delta);
    } else {
      // Without a real iterator the cached start simply shifts; for example start 10 with delta -3
      // gives 7, with no bounds check.
      mRangeStart += delta;
      return mRangeStart;
    }
  }

  public int scrollRangeTo(Row row, int position) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.scrollRangeTo(row, position);
    } else {
      // Cannot position to a row without a real iterator, so this throws and the return is never
      // reached.
      invalidOperation("scrollRangeTo");
      return mRangeStart;
    }
  }

  public void setRowValidation(boolean rowValidation) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      rsi.setRowValidation(rowValidation);
    } else {
      mRowValidation = rowValidation;
    }
  }

  public int getIterMode() {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      return rsi.getIterMode();
    } else {
      return mIterMode;
    }
  }

  public void setIterMode(int iterMode) {
    RowSetIterator rsi = getRowSetIterator();
    if (rsi != null) {
      rsi.setIterMode(iterMode);
    } else {
      mIterMode = iterMode;
    }
  }

  /**
   * Must be called after deserialization because mParent is transient.
   */
  void resolveAfterLoad(WSRowSet parent) {
    mParent = parent;
  }
}
