/*
 * Definition cache that keeps a doubly linked usage chain of ageable entries, with the most
 * recently used at mFirstAgeable and the least at mLastAgeable. insertDefObj and findDefObj move
 * an entry to the head, while removeDefObj and replacement unlink it. retireLeastRecentlyUsed
 * retires entries from the tail backward, and mFirstRetired marks where that retired tail segment
 * begins. All public entry points synchronize on this object, and every use is reported to a
 * listener, which is this object itself when none is given.
 */
package oracle.jbo.mom;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.Arrays;
import java.util.Map;

import oracle.jbo.common.Diagnostic;

public class DefinitionContextAgeable
  extends DefinitionContextStandard
  implements DefinitionMgrListener
{
  private void initFields() 
  {
    mRetiredCount = 0;
    mFirstAgeable = null;
    mLastAgeable = null;
    mFirstRetired = null;
  }

  private DefinitionMgrListener mListener;
  private int mRetiredCount;
  private DefinitionObjectInfo mFirstAgeable;
  private DefinitionObjectInfo mLastAgeable;
  private DefinitionObjectInfo mFirstRetired;


  DefinitionContextAgeable(DefinitionManager manager,
                           MOMParser parser,
                           DefinitionMgrListener listener)
  {
    super(manager, parser);
    initFields();
    // Defaults to this object, whose objectUseUpdated does nothing and whose dumpDefObjInfo
    // delegates to the manager.
    mListener = (listener != null) ? listener : this;
  }

  @Override
  synchronized int getActiveCount()
  {
    // Every map entry counts as active unless it is retired, for example 10 entries with 3 retired
    // gives 7.
    return getDefinitionMap().size() - mRetiredCount;
  }

  @Override
  synchronized int getRetiredCount()
  {
    return mRetiredCount;
  }

  synchronized int adjustRetiredCount(int adj)
  {
    mRetiredCount += adj;
    return mRetiredCount;
  }

  @Override
  synchronized DefinitionObjectInfo getFirstAgeable()
  {
    return mFirstAgeable;
  }

  @Override
  synchronized DefinitionObjectInfo getLastAgeable()
  {
    return mLastAgeable;
  }

  /**
   * Zero is a no-op and -1 retires everything left. Retirement continues from just before the
   * current boundary, so with the chain A B C D, retiring 2 marks D and C, and a later request for
   * 1 marks B.
   */
  @Override
  public synchronized void retireLeastRecentlyUsed(int numToRetire)
  {
    if( numToRetire == 0 )
    {
      return;
    }
    DefinitionObjectInfo firstRetired;
    if( mFirstRetired == null )
    {
      firstRetired = mFirstRetired = mLastAgeable;
    }
    else
    {
      firstRetired = mFirstRetired.getPrev();
    }
    for( int j = 0;
         (numToRetire == -1 || j < numToRetire) && firstRetired != null;
         firstRetired = firstRetired.getPrev(), j++ )
    {
      firstRetired.retire();
      adjustRetiredCount(1);
      mFirstRetired = firstRetired;
    }
  }

  /**
   * Marks the access time, unretires the entry and shifts the retired boundary past it if needed,
   * and relinks the entry at the head unless it is already there. The tail moves to prev when the
   * entry was the tail, and an empty chain makes the entry the tail.
   */
  private void updateDefObjUse(String oper,
                               DefinitionObjectInfo defObjInfo)
  {
    defObjInfo.setLastAccessTime();
    if( defObjInfo.isAgeable() )
    {
      if( defObjInfo.isRetired() )
      {
        defObjInfo.unretire();
        if( mFirstRetired == defObjInfo )
        {
          mFirstRetired = defObjInfo.getNext();
        }
        adjustRetiredCount(-1);
      }
      if( mFirstAgeable != defObjInfo )
      {
        DefinitionObjectInfo next = defObjInfo.getNext();
        DefinitionObjectInfo prev = defObjInfo.getPrev();
        if( prev != null )
        {
          prev.setNext(next);
        }
        if( mLastAgeable == null )
        {
          mLastAgeable = defObjInfo;
        }
        else if( mLastAgeable == defObjInfo )
        {
          mLastAgeable = prev;
        }
        if( next != null )
        {
          next.setPrev(prev);
        }
        defObjInfo.setNext(mFirstAgeable);
        if( mFirstAgeable != null )
        {
          mFirstAgeable.setPrev(defObjInfo);
        }
        mFirstAgeable = defObjInfo;
        defObjInfo.setPrev(null);
      }
      mListener.objectUseUpdated(getManager(), this, oper, defObjInfo);
    }
  }

  /**
   * Unlinks the entry and fixes the head, tail and retired boundary, and decrements the retired
   * count if it was retired. The count must drop here or getActiveCount would undercount.
   */
  private void removeDefObjUse(DefinitionObjectInfo defObjInfo)
  {
    if( defObjInfo.isAgeable() )
    {
      DefinitionObjectInfo next = defObjInfo.getNext();
      DefinitionObjectInfo prev = defObjInfo.getPrev();
      if( defObjInfo.isRetired() )
      {
        if( mFirstRetired == defObjInfo )
        {
          mFirstRetired = next;
        }
        adjustRetiredCount(-1);
      }
      if( prev != null )
      {
        prev.setNext(next);
      }
      if( next != null )
      {
        next.setPrev(prev);
      }
      if( mFirstAgeable == defObjInfo )
      {
        mFirstAgeable = next;
      }
      if( mLastAgeable == defObjInfo )
      {
        mLastAgeable = prev;
      }
    }
  }

  /**
   * Counts only real objects, not null or NoObjectPlaceHolder. A replaced entry is unlinked and
   * uncounted first, the new one goes to the head of the chain, and the old object is returned.
   */
  @Override
  synchronized Object insertDefObj(String defObjName,
                                   Object defObj,
                                   boolean isAgeable)
  {
    if (defObj != null && !(defObj instanceof NoObjectPlaceHolder))
    {
      mDefObjCount++;
    }
    Object oldDefObj = null;
    DefinitionObjectInfo defObjInfo = new DefinitionObjectInfo(defObjName,
        defObj,
        isAgeable,
        false);
    DefinitionObjectInfo oldDefObjInfo =
        (DefinitionObjectInfo)getDefinitionMap().put(defObjName, defObjInfo);
    if (oldDefObjInfo != null)
    {
      removeDefObjUse(oldDefObjInfo);
      oldDefObj = oldDefObjInfo.getDefinitionObject();
      if (oldDefObj != null && !(oldDefObj instanceof NoObjectPlaceHolder))
      {
        mDefObjCount--;
      }
    }
    updateDefObjUse("insert", defObjInfo);
    return oldDefObj;
  }

  @Override
  synchronized Object removeDefObj(String defObjName)
  {
    Object oldDefObj = null;
    DefinitionObjectInfo oldDefObjInfo =
        (DefinitionObjectInfo)getDefinitionMap().remove(defObjName);
    if (oldDefObjInfo != null)
    {
      removeDefObjUse(oldDefObjInfo);
      oldDefObj = oldDefObjInfo.getDefinitionObject();
      if (oldDefObj != null && !(oldDefObj instanceof NoObjectPlaceHolder))
      {
        mDefObjCount--;
      }
    }
    return oldDefObj;
  }

  /**
   * A successful lookup counts as a use, so it moves the entry to the head and unretires it.
   */
  @Override
  synchronized Object findDefObj(String defObjName)
  {
    Object defObj = null;
    DefinitionObjectInfo defObjInfo =
        (DefinitionObjectInfo)getDefinitionMap().get(defObjName);
    if( defObjInfo != null )
    {
      updateDefObjUse("find", defObjInfo);
      defObj = defObjInfo.getDefinitionObject();
    }
    return defObj;
  }

  /**
   * Resets the chain and retired count together with the inherited purge, so that no links point
   * at purged entries.
   */
  @Override
  synchronized void purgeCache()
  {
    super.purgeCache();
    mRetiredCount = 0;
    mFirstAgeable = null;
    mLastAgeable = null;
    mFirstRetired = null;
  }

  @Override
  synchronized void dumpMOM(Writer out, boolean dumpUseChain)
  {
    Map m = getDefinitionMap();
    PrintWriter pw = new PrintWriter(out, true);
    pw.println("-- " + getClass().getName() + ".dumpMOM --");
    if( m != null && m.size() != 0 )
    {
      Object[] keyArr = m.keySet().toArray();
      Arrays.sort(keyArr);
      for( int i = 0; i < keyArr.length; i++ )
      {
        Object key = keyArr[i];
        Object mapObj = m.get(key);
        if( mapObj instanceof DefinitionObjectInfo )
        {
          mListener.dumpDefObjInfo(getManager(),
                                   i,
                                   key,
                                   (DefinitionObjectInfo)mapObj,
                                   false,
                                   pw);
        }
      }
    }
    // Walks the chain from head to tail and asserts that each prev pointer matches the node before
    // it and that the last node matches mLastAgeable.
    if( dumpUseChain )
    {
      pw.println("");
      pw.println("Use chain, going foward");
      int i = 0;
      DefinitionObjectInfo prev = null;
      for( DefinitionObjectInfo info = getFirstAgeable();
           info != null;
           info = info.getNext() )
      {
        Diagnostic.ASSERT(info.getPrev() == prev,
                          "Previous/next pointer bad");
        mListener.dumpDefObjInfo(
          getManager(), i, info.getName(), info, true, pw);
        i++;
        prev = info;
      }
      Diagnostic.ASSERT(prev == null || prev.getNext() == null,
                        "Next pointer for last entry not null");
      Diagnostic.ASSERT(getLastAgeable() == prev,
                        "Last pointer does not match");
    }
  }

  public void objectUseUpdated(DefinitionManager manager,
                               DefinitionContext defCtx,
                               String oper,
                               DefinitionObjectInfo defObjInfo)
  {
  }

  public void dumpDefObjInfo(DefinitionManager manager,
                             int index,
                             Object key,
                             DefinitionObjectInfo defObjInfo,
                             boolean forUseChain,
                             PrintWriter out)
  {
    manager.dumpDefObjInfo(index, key, defObjInfo, forUseChain, out);
  }

}
