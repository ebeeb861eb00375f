package oracle.jbo.pool;

/**
 * What the pool knows of one pooled resource: its state bits, its slot index, how many users
 * reference it and when it was created. It is also the resource's element in the pool's list of
 * available resources.
 */
public class ResourceInfo extends RecentlyUsedLinkedListElement
{
  /**
   * State bits: 1 created and not yet made available, 2 available, 8 destroyed; 0x20 marks a
   * resource made available, 0x40 one shared while referenced.
   */
  byte mState = 1;
  Integer mIndex;
  long mTimeToCreateMillis;
  long mCreationTimeMillis;

  private int mRefCount;

  public ResourceInfo(Object resource)
  {
    super(resource);
    // The creation time stays fixed, whereas the last update time changes with every touch.
    mCreationTimeMillis = System.currentTimeMillis();
  }

  public int getRefCount()
  {
    return mRefCount;
  }

  void incrementRefCount()
  {
    mRefCount++;
    // A use counts as a touch but does not move the element in the available list.
    touch();
  }

  void decrementRefCount()
  {
    // The count never goes below zero, and an extra release still stamps the time.
    if (mRefCount > 0)
      mRefCount--;
    touch();
  }
}
