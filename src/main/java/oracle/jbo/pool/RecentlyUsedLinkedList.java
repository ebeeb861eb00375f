package oracle.jbo.pool;

/**
 * A doubly linked list that keeps its elements in the order they were last touched: touching an
 * element moves it (or adds it) to the most recently used end. Not synchronized; the pool calls it
 * under its lock.
 */
public class RecentlyUsedLinkedList
{
  private RecentlyUsedLinkedListElement mMRU;
  private RecentlyUsedLinkedListElement mLRU;
  private int mSize;

  public int getSize()
  {
    return mSize;
  }

  public RecentlyUsedLinkedListElement getMRUElement()
  {
    return mMRU;
  }

  public RecentlyUsedLinkedListElement getLRUElement()
  {
    return mLRU;
  }

  /**
   * Moves the element to the most recently used end, adding it when it is not in the list, and
   * stamps its last update time.
   */
  public void touchElement(RecentlyUsedLinkedListElement element)
  {
    if (element == null)
      return;
    // An element held by another list is taken out of it first, so it is never in two lists and
    // both sizes stay right.
    if (element.mList == this)
      unlink(element);
    else if (element.mList != null)
      element.mList.removeElement(element);

    // At this point unlink has cleared the element's links.
    element.mLessRecentlyUsed = mMRU;
    element.mMoreRecentlyUsed = null;
    if (mMRU != null)
      mMRU.mMoreRecentlyUsed = element;
    mMRU = element;
    if (mLRU == null)
      mLRU = element;
    element.mList = this;
    // This balances the decrement in unlink, so re-touching an element leaves the size unchanged.
    mSize++;
    element.touch();
  }

  /**
   * Takes the element out of the list; an element that is not in the list is left alone.
   */
  public void removeElement(RecentlyUsedLinkedListElement element)
  {
    // An element of another list, or of none, is ignored.
    if (element == null || element.mList != this)
      return;
    unlink(element);
    element.mList = null;
  }

  /**
   * Empties the list.
   */
  public void reset()
  {
    RecentlyUsedLinkedListElement element = mMRU;
    while (element != null)
    {
      // The next element is read before the links are cleared, or the walk would stop.
      RecentlyUsedLinkedListElement next = element.mLessRecentlyUsed;
      element.mLessRecentlyUsed = null;
      element.mMoreRecentlyUsed = null;
      element.mList = null;
      element = next;
    }
    mMRU = null;
    mLRU = null;
    mSize = 0;
  }

  /**
   * The element's mList is not cleared here. touchElement relinks the element and removeElement
   * clears it.
   */
  private void unlink(RecentlyUsedLinkedListElement element)
  {
    RecentlyUsedLinkedListElement more = element.mMoreRecentlyUsed;
    RecentlyUsedLinkedListElement less = element.mLessRecentlyUsed;
    // A null neighbour means the element was at that end, so the end moves to the other neighbour.
    if (more != null)
      more.mLessRecentlyUsed = less;
    else
      mMRU = less;
    if (less != null)
      less.mMoreRecentlyUsed = more;
    else
      mLRU = more;
    element.mMoreRecentlyUsed = null;
    element.mLessRecentlyUsed = null;
    mSize--;
  }
}
