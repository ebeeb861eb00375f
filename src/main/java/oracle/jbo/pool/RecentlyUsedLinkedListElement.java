package oracle.jbo.pool;

import java.util.Date;

/**
 * An element of a RecentlyUsedLinkedList. It refers to the object it stands for and remembers
 * when it was last touched, that is moved to the most recently used end of its list.
 */
public class RecentlyUsedLinkedListElement
{
  private final Object mRefObject;

  /**
   * These fields are maintained only by RecentlyUsedLinkedList. mList is null while the element is
   * in no list.
   */
  RecentlyUsedLinkedListElement mMoreRecentlyUsed;
  RecentlyUsedLinkedListElement mLessRecentlyUsed;
  RecentlyUsedLinkedList mList;

  private long mLastUpdateMillis;

  public RecentlyUsedLinkedListElement(Object refObject)
  {
    mRefObject = refObject;
    // A new element counts as touched when it is created.
    mLastUpdateMillis = System.currentTimeMillis();
  }

  public Object getRefObject()
  {
    return mRefObject;
  }

  /**
   * The neighbour toward the most recently used end of the list, or null at that end or when the
   * element is in no list.
   */
  public RecentlyUsedLinkedListElement getMoreRecentlyUsedElement()
  {
    return mMoreRecentlyUsed;
  }

  /**
   * The neighbour toward the least recently used end of the list, or null at that end or when the
   * element is in no list.
   */
  public RecentlyUsedLinkedListElement getLessRecentlyUsedElement()
  {
    return mLessRecentlyUsed;
  }

  public Date getLastUpdate()
  {
    // Each call returns a new Date, so callers cannot alter the stored time.
    return new Date(mLastUpdateMillis);
  }

  /**
   * This only stamps the time. It does not move the element within its list.
   */
  protected void touch()
  {
    mLastUpdateMillis = System.currentTimeMillis();
  }
}
