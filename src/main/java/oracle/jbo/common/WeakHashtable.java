package oracle.jbo.common;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;

/**
 * <code>WeakHashtable</code>
 * A hashtable whose values are weakly referenced: an entry whose value was
 * garbage collected reads as absent and is dropped.
 */
public class WeakHashtable
{
  private Hashtable mTable;

  public WeakHashtable()
  {
    this(11);
  }

  public WeakHashtable(int initialCapacity)
  {
    // Hashtable rejects a null key with NullPointerException.
    mTable = new Hashtable(initialCapacity);
  }

  /**
   * Returns the value of the key, or null when there is none or it was collected.
   */
  public synchronized Object get(Object key)
  {
    WeakReference ref = (WeakReference)mTable.get(key);
    if (ref == null)
      return null;
    Object value = ref.get();
    // A collected value reads as absent and its entry is dropped on the spot.
    if (value == null)
      mTable.remove(key);
    return value;
  }

  /**
   * Puts a value and returns the previous one still alive, or null.
   */
  public synchronized Object put(Object key, Object value)
  {
    WeakReference old = (WeakReference)mTable.put(key, new WeakReference(value));
    // The old value may already have been collected, so the result can be null even when the key
    // was present.
    return (old != null) ? old.get() : null;
  }

  public synchronized Object remove(Object key)
  {
    WeakReference old = (WeakReference)mTable.remove(key);
    return (old != null) ? old.get() : null;
  }

  public synchronized boolean containsKey(Object key)
  {
    // True only while the value is still alive, not merely while the key is present.
    return get(key) != null;
  }

  /**
   * Returns the number of entries whose value is alive.
   */
  public synchronized int size()
  {
    // Entries whose value was collected are dropped first, so the count covers live values only.
    purge();
    return mTable.size();
  }

  public synchronized boolean isEmpty()
  {
    return size() == 0;
  }

  public synchronized void clear()
  {
    mTable.clear();
  }

  /**
   * Enumerates the values alive now.
   */
  public synchronized Enumeration elements()
  {
    // Snapshot of the live values, taken without purging; later changes do not show in the
    // enumeration.
    ArrayList live = new ArrayList(mTable.size());
    for (Iterator it = mTable.values().iterator(); it.hasNext(); )
    {
      Object value = ((WeakReference)it.next()).get();
      if (value != null)
        live.add(value);
    }
    return Collections.enumeration(live);
  }

  /**
   * Enumerates the keys whose value is alive now.
   */
  public synchronized Enumeration keys()
  {
    purge();
    return Collections.enumeration(new ArrayList(mTable.keySet()));
  }

  private void purge()
  {
    for (Iterator it = mTable.entrySet().iterator(); it.hasNext(); )
    {
      Map.Entry ent = (Map.Entry)it.next();
      if (((WeakReference)ent.getValue()).get() == null)
        it.remove();
    }
  }
}
