package oracle.jbo.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;

/**
 * <code>WeakVector</code>
 * A vector whose elements are weakly referenced. A slot whose element was
 * garbage collected stays in the vector and reads as null until it is
 * removed; elements() skips such slots. addElement drops them first.
 */
public class WeakVector
{
  private ArrayList mRefs;

  public WeakVector()
  {
    this(10);
  }

  public WeakVector(int initialCapacity)
  {
    mRefs = new ArrayList(initialCapacity);
  }

  public synchronized int size()
  {
    // Counts the slots of collected elements too, so it can exceed the number of live elements.
    return mRefs.size();
  }

  public synchronized boolean isEmpty()
  {
    return mRefs.isEmpty();
  }

  /**
   * Returns the element at the index, or null when it was collected.
   */
  public synchronized Object elementAt(int index)
  {
    return ((WeakReference)mRefs.get(index)).get();
  }

  public synchronized void addElement(Object obj)
  {
    purge();
    // purge runs first and can shift indexes, so an index taken before this call may then point at
    // another element.
    mRefs.add(new WeakReference(obj));
  }

  public synchronized void removeElementAt(int index)
  {
    mRefs.remove(index);
  }

  public synchronized int indexOf(Object obj)
  {
    for (int j = 0; j < mRefs.size(); j++)
    {
      Object elem = ((WeakReference)mRefs.get(j)).get();
      // Collected slots never match. A null argument matches nothing, because equals(null) is
      // false.
      if (elem != null && (elem == obj || elem.equals(obj)))
        return j;
    }
    return -1;
  }

  public synchronized boolean contains(Object obj)
  {
    return indexOf(obj) >= 0;
  }

  public synchronized boolean removeElement(Object obj)
  {
    int index = indexOf(obj);
    if (index < 0)
      return false;
    mRefs.remove(index);
    return true;
  }

  public synchronized void removeAllElements()
  {
    mRefs.clear();
  }

  /**
   * Copies the elements into the array, slot by slot; collected
   * elements are copied as null.
   */
  public synchronized void copyInto(Object[] anArray)
  {
    // The array must have at least size() slots, or ArrayIndexOutOfBoundsException is thrown.
    for (int j = 0; j < mRefs.size(); j++)
      anArray[j] = ((WeakReference)mRefs.get(j)).get();
  }

  /**
   * Enumerates the elements not yet collected, as they are now; later
   * changes to the vector do not show in the enumeration.
   */
  public synchronized Enumeration elements()
  {
    ArrayList live = new ArrayList(mRefs.size());
    for (int j = 0; j < mRefs.size(); j++)
    {
      Object elem = ((WeakReference)mRefs.get(j)).get();
      if (elem != null)
        live.add(elem);
    }
    return Collections.enumeration(live);
  }

  // drops the slots of collected elements
  private void purge()
  {
    // Walks backwards so that removing a slot does not shift the slots still to be checked.
    for (int j = mRefs.size() - 1; j >= 0; j--)
    {
      if (((WeakReference)mRefs.get(j)).get() == null)
        mRefs.remove(j);
    }
  }
}
