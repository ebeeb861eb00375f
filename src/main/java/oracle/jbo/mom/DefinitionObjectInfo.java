package oracle.jbo.mom;

import java.lang.ref.SoftReference;

/**
 * A DefinitionContext's entry for one definition: the object, when it was last used, and its
 * links in the context's most-recently-used chain. Retiring an ageable entry keeps the object
 * only softly, so the garbage collector may reclaim it; unretiring holds it strongly again if it
 * is still there.
 */
public class DefinitionObjectInfo
{
  private final String mName;
  private Object mDefObj;
  private SoftReference mRetiredRef = null;
  private final boolean mAgeable;
  private boolean mRetired = false;
  private long mLastAccessTime;
  private DefinitionObjectInfo mPrev = null;
  private DefinitionObjectInfo mNext = null;

  public DefinitionObjectInfo(String name, Object defObj, boolean isAgeable, boolean isRetired)
  {
    mName = name;
    mDefObj = defObj;
    mAgeable = isAgeable;
    // Milliseconds from System.currentTimeMillis; set at creation so a new entry counts as just
    // used.
    mLastAccessTime = System.currentTimeMillis();
    if (isRetired)
      retire();
  }

  public String getName()
  {
    return mName;
  }

  /**
   * The definition; null for a retired one the garbage collector has reclaimed.
   */
  public Object getDefinitionObject()
  {
    if (mRetired)
      return (mRetiredRef != null) ? mRetiredRef.get() : null;
    return mDefObj;
  }

  public boolean isAgeable()
  {
    return mAgeable;
  }

  public boolean isRetired()
  {
    return mRetired;
  }

  public void retire()
  {
    // Retiring twice must not wrap again: after the first call mDefObj is null, so a second call
    // would drop the soft reference.
    if (mRetired)
      return;
    // A null object gets no soft reference, so getDefinitionObject keeps returning null.
    mRetiredRef = (mDefObj != null) ? new SoftReference(mDefObj) : null;
    mDefObj = null;
    mRetired = true;
  }

  public void unretire()
  {
    if (!mRetired)
      return;
    // If the collector reclaimed the object meanwhile, the entry comes back holding null; callers
    // must check getDefinitionObject.
    mDefObj = (mRetiredRef != null) ? mRetiredRef.get() : null;
    mRetiredRef = null;
    mRetired = false;
  }

  public long getLastAccessTime()
  {
    return mLastAccessTime;
  }

  public void setLastAccessTime()
  {
    mLastAccessTime = System.currentTimeMillis();
  }

  public DefinitionObjectInfo getPrev()
  {
    return mPrev;
  }

  public void setPrev(DefinitionObjectInfo prev)
  {
    mPrev = prev;
  }

  public DefinitionObjectInfo getNext()
  {
    return mNext;
  }

  public void setNext(DefinitionObjectInfo next)
  {
    mNext = next;
  }

  public String toString()
  {
    // Goes through getDefinitionObject, so a reclaimed retired entry prints as null.
    return mName + " = " + getDefinitionObject() + (mAgeable ? (mRetired ? " (retired)" : " (ageable)") : "");
  }
}
