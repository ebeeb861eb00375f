package oracle.jbo.common;

/**
 * PiggyBack a notification that the given object is removed.
 */
public final class PiggybackObjRemovedEntry implements PiggybackEntry {

  static final long serialVersionUID = 6823451507105284260L;

  /**
   * -1 means no object was given; the no-argument constructor keeps that.
   */
  public int mId = -1;

  public PiggybackObjRemovedEntry() {
    super();
  }

  public PiggybackObjRemovedEntry(int id) {
    super();
    mId = id;
  }

  public int getId() {
    return mId;
  }
}
