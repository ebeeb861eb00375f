package oracle.jbo.pool;

import java.io.PrintWriter;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.PropertyMetadata;

/**
 * Subclasses must supply instantiateResource and getResourcePoolKey, and can tune behaviour
 * through the size getters and the empty hook methods.
 */
public abstract class ResourcePool 
{
  /**
   * The single monitor for all fields below and for every wait/notifyAll; getSyncLock exposes it
   * so callers can make several calls atomic.
   */
  protected Integer mLock;
  /* package */  transient HashMap mResourceInfo;

  /**
   * The info objects themselves serve as list nodes, which is why the seek methods cast
   * mResourceInfo values to RecentlyUsedLinkedListElement.
   */
  private transient RecentlyUsedLinkedList mAvailableList;
  /**
   * Maps the integer index of each ResourceInfo to that info; the shared round robin in
   * useResource and getResource look slots up here.
   */
  private transient HashMap mResourceInfosIndex;
  /**
   * Round-robin cursor for shared use; starting at -1 makes the first shared call look at index 0.
   */
  private transient int mResourceIndex;
  /**
   * Counts reserved slots as well as live resources: it is raised before a resource is created so
   * concurrent creators cannot pass the maximum, and lowered on creation failure and on moving to
   * state 8.
   */
  private transient int mResourceCount;
  /**
   * Number of threads currently waiting on mLock; notifyAll is issued only when it is above zero.
   */
  private transient int mGuards;
  protected transient ResourcePoolLogger      mLogger;
  private transient ArrayList                 mPoolListeners;
  /**
   * Used as a set (values are null) of resources that reached state 8 while still referenced.
   */
  private transient HashMap                   mRemoveList;
  private transient boolean                   mIsInitialized;
  private transient Thread                    mInitializerThread;
  /**
   * Stays true after the initializer thread finishes, so createInitializer never starts a second
   * one.
   */
  private transient boolean                   mInitializerCreated;

  private static final String POOL_INITIALIZER_THREAD_NAME = "jbo.poolinitializer";
  /**
   * Key that setState puts into the caller's Properties when removeResourceInternal actually
   * finalized the resource.
   */
  private static final String WAS_REMOVED = "jbo.was_removed";

  /**
   * Step used for each timed wait on mLock; with the default MAX_WAIT_TIME of 10000,
   * allocateResource gives up after 10 steps.
   */
  public static final long WAIT_TIME_INCREMENT = 1000;
  public static final long MAX_WAIT_TIME = 10000;

  /**
   * Called by the constructor; initialize later recreates any of these collections that are null.
   */
  private void initializeFields()
  {
    mLock = new Integer(0);
    mResourceInfo = new HashMap(10);
    mAvailableList = new RecentlyUsedLinkedList();
    mResourceInfosIndex = new HashMap(10);
    mResourceIndex = -1;
    mResourceCount = 0;
    mGuards = 0;
    mPoolListeners = new ArrayList(10);
    mRemoveList = new HashMap();
    mIsInitialized = false;
    mInitializerThread = null;
    mInitializerCreated = false;
  }

  /**
   * Runs its body only once; mLock must already be non-null since it is the monitor. A null
   * properties argument skips pre-populating the pool.
   */
  public void initialize(Properties properties) {
    synchronized (mLock) {
      if (!mIsInitialized) {

        if (mAvailableList == null) {
          mAvailableList = new RecentlyUsedLinkedList();
        }

        if (mResourceInfosIndex == null) {
          mResourceInfosIndex = new HashMap(10);
        }

        if (mResourceInfo == null) {
          mResourceInfo = new HashMap(10);
        }

        if (mResourceCount < 0) {
          mResourceCount = 0;
        }

        if (mPoolListeners == null) {
            mPoolListeners = new ArrayList(10);
        }

        if (mRemoveList == null) {
          mRemoveList = new HashMap();
        }
  
        if (mLogger == null) {
          // The logger is registered as a pool listener, so it receives every event passed to
          // logPoolEvent; mLogger exists only after this runs, so dumpPoolStatistics and
          // getResourcePoolStatistics need initialize first.
          mLogger = createPoolLogger();
          addPoolListener(mLogger);
        }

        if ( properties != null ) {
          createInitializer(properties);
        }

        mIsInitialized = true;
      }
    }
  }

  // We want to create the InitializerThread with the current ClassLoader
  protected void createInitializer(Properties properties) {
    // Does nothing when getInitPoolSize is zero or less, or when an initializer was already
    // created.
    synchronized (mLock) {
      if ( getInitPoolSize() > 0 && !mInitializerCreated ) {
        final Runnable runnable = new Initializer(properties);
        final ClassLoader currentLoader = Thread.currentThread().getContextClassLoader();
        // Creating the thread inside doPrivileged makes the permission check use this class's
        // protection domain rather than those of its callers.
        Thread initializer =
          (Thread) AccessController.doPrivileged(new PrivilegedAction() {
              public Object run() {
                Thread initThread = new Thread(runnable, POOL_INITIALIZER_THREAD_NAME);
                initThread.setContextClassLoader(currentLoader);
                return initThread;
              }
            });
        // Low priority and daemon status keep pre-population from competing with request threads
        // or keeping the JVM alive.
        initializer.setPriority(Thread.MIN_PRIORITY+1);
        initializer.setDaemon(true);
        // Recorded before start so mInitializerCreated is already true while the thread runs.
        setInitializer(initializer);
        initializer.start();
      }
    }
  }

  /**
   * Returns null here; allocateResource passes it as the message argument when its wait times out.
   */
  public String getName()
  {
    return null;
  }

  public Thread getInitializer() {
    return mInitializerThread;
  }

  private void setInitializer(Thread initializer) {
    mInitializerThread = initializer;
    mInitializerCreated = true;
  }

  
  public int getResourceCount()
  {
    synchronized(mLock) {
      return mResourceCount;
    }
  }

  /**
   * Works in three steps: under mLock it picks an existing resource or reserves a slot; outside
   * the lock it creates and prepares the resource, so slow instantiation does not block other
   * threads; back under the lock it raises the reference count and, in shared mode, puts the
   * resource back on the available list.
   */
  public Object useResource(Properties props) {
    Object resource = null;
    boolean transitionToReferenced = false;
    boolean isUseExclusive = true;

    synchronized(mLock) {
      int maxPoolSize = getMaxPoolSize();

      // Shared mode is only taken when a subclass overrides isUseExclusive to return false.
      if (! (isUseExclusive = isUseExclusive())) {
        //Shared case....

        // try to throw in a round robin prefix to the resource usage


        mResourceIndex++;
        // The cursor wraps at the maximum pool size; with a maximum of 3 successive calls look at
        // indices 0, 1, 2, 0.
        if ( mResourceIndex >= maxPoolSize) {
          mResourceIndex = 0;
        }

        int resourceIndex = mResourceIndex;
        ResourceInfo info = (ResourceInfo) mResourceInfosIndex.get(new Integer(resourceIndex));

        // While the pool is full, waits in 1000 ms steps until the slot at that index holds an
        // available resource; this loop has no overall time limit, and waiters are woken by
        // createResource, setState and the removal methods.
        while ((info == null || !(isAvailable(info.getRefObject()))) &&
               (getResourceCount() >= maxPoolSize)) {
          try {
            mGuards++;
            mLock.wait(WAIT_TIME_INCREMENT);
          }
          catch (InterruptedException ie) {}
          finally {
            mGuards--;
          }
          info = (ResourceInfo) mResourceInfosIndex.get(new Integer(resourceIndex));
        }

        // While the pool is below its maximum a new resource is preferred; allocateResource then
        // only reserves a slot and returns null.
        if (getResourceCount() < maxPoolSize) {
          resource = allocateResource();
        }
        else {
          resource = info.getRefObject();
          // The first shared taker of a resource that is available without the 0x40 bit moves it
          // to state 0 and marks it for prepareSharedResource; later shared takers find 66 and
          // just add a reference.
          if ((info.mState & 2) > 0 &&
            ((info.mState & 0x40) == 0)) {
            transitionToReferenced = true;
            setAvailable(resource, false);
          }
        }
      }
      else {
        // Exclusive mode takes the most recently used available resource; when none is available,
        // allocateResource may wait, and returns either a resource already taken off the list or
        // null with a slot reserved.
        resource = seekMRUAvailableResource(null);
        if (resource == null) {
          resource = allocateResource();
        }      
        else {
          setAvailable(resource, false);
        }
      }
    }
      

    // A null resource here means a slot was reserved; createResource already gives the slot back
    // if instantiation fails, and this catch logs event 9 before rethrowing.
    if (resource == null) {
      try {
        resource = createResource(props);
        if (!isUseExclusive) {
          transitionToReferenced = true;
        }
      }
      catch (Throwable rex) {
        logPoolEvent((byte) 9);
        throw new JboException(rex);
      }
    }

    if (transitionToReferenced) {
      prepareSharedResource(resource, props);
    }
      

    synchronized(mLock) {
      // In shared mode state 66 (2 plus 0x40) keeps the resource on the available list while
      // referenced, so other shared callers can pick it; in exclusive mode it stays off the list
      // until released.
      incrementRefCount(resource);
      
      if (!isUseExclusive) {
        setState(resource, (byte) 66, props);
      }
    }
    

    logPoolEvent((byte) 3);

    return resource;
  }

  /**
   * Fails with ResourcePoolException through getResourceInfo when the resource is not registered;
   * the same holds for decrementRefCount and getRefCount.
   */
  protected void incrementRefCount(Object resource) {
    synchronized (mLock) {
      ResourceInfo info = getResourceInfo(resource);
      info.incrementRefCount();
    }
  }
  
  protected void decrementRefCount(Object resource) {
    synchronized (mLock) {
      ResourceInfo info = getResourceInfo(resource);
      info.decrementRefCount();
    }
  }

  protected int getRefCount(Object resource) {
    synchronized (mLock) {
      return getResourceInfo(resource).getRefCount();
    }
  }
  
  /**
   * Decides the new state under mLock but applies states 2 and 8 after leaving it, so any
   * finalization through setState runs without mLock held by this method.
   */
  public void releaseResource(Object resource, Properties props) {
    byte transitionToState = -1;

    synchronized(mLock) {
      ResourceInfo info = getResourceInfo(resource);

      // we have a special case where the resource was orphaned and was being used in a shared or round robin
      // environment.  We want to set it back to orphaned when all the connections are released so we
      // can remove it

      if (info.getRefCount() == 1 &&
          (info.mState & 2) > 0 &&
          (info.mState & 0x40) > 0) {
        // Only a last shared reference with both the 2 and 0x40 bits goes this way: it drops to
        // state 0 now, and the later setState to 2 stores 0x22, without the 0x40 bit.
        transitionToState = 2;
        setAvailable(resource, false);
      }

      decrementRefCount(resource);

      int timeToLive = getTimeToLive();
      // A negative time to live disables this check; otherwise, with a time to live of 3600000 ms,
      // a resource created two hours ago is older than the threshold and goes to state 8, which
      // finalizes it once no references remain.
      if (timeToLive >= 0) {
        long timeToLiveThreshold = System.currentTimeMillis() - timeToLive;
        if (info.mCreationTimeMillis < timeToLiveThreshold) {
          transitionToState = 8;
          setAvailable(resource, false);
        }
      }
      
      if (transitionToState < 0) {
        // setAvailable picks 66 when other references remain and 2 when this was the last one.
        setAvailable(resource, true);
      }
    }

    if (transitionToState >= 0) {
      setState(resource, transitionToState, props);
    }

    logPoolEvent((byte) 2);
  }

  /**
   * Calls every listener's handleEvent in registration order without taking mLock.
   */
  protected void logPoolEvent(byte eventType) {
    ResourcePoolListener listener = null;
    for (int i=0; i<mPoolListeners.size(); i++) {
      listener = (ResourcePoolListener) mPoolListeners.get(i);
      listener.handleEvent(eventType);
    }
  }
  
  public void dumpPoolStatistics(java.io.PrintWriter pw) {
    mLogger.dumpPoolStatistics(pw);
  }

  /**
   * Works on a shallow snapshot of the map so the bucketing runs outside the lock. Scanning mAges
   * from its last entry down, a resource goes into bucket i+1 for the first age its last update
   * precedes, else into bucket 0; with two ages, preceding mAges[1] gives bucket 2, preceding only
   * mAges[0] gives bucket 1.
   */
  void computeResourceAgeHistogram(AgeHistogram instanceAgeHistogram)
  {
    Iterator resourceInfos = null;
    
    synchronized(mLock) {
      HashMap resourceInfoClone = (HashMap) mResourceInfo.clone();
      resourceInfos = resourceInfoClone.values().iterator();
    }

    /**
     * Note we don't need synchronization when computing the Instance
     * histogram.
     */
    while(resourceInfos.hasNext()) {
      ResourceInfo info = (ResourceInfo) resourceInfos.next();
      boolean found = false;
      for(int i=instanceAgeHistogram.mAges.length-1; i >= 0; i--) {
        if(info.getLastUpdate().before(instanceAgeHistogram.mAges[i])) {
          instanceAgeHistogram.mBuckets[i+1]++;
          found = true;
          break;
        }
      }
      // The default bucket
      if(!found) {
        instanceAgeHistogram.mBuckets[0]++;
      }
    }
  }


  public ResourcePoolStatistics getResourcePoolStatistics() {
    return mLogger.getResourcePoolStatistics();
  }

  public Object getSyncLock() {
    return mLock;
  }

  /**
   * The caller must already have reserved a slot in mResourceCount, because a failed instantiation
   * gives one back. Creation duration and end time are stored on the new ResourceInfo.
   */
  protected Object createResource(Properties props)
  {
    Diagnostic.println("Creating a new pool resource");

    long start = System.currentTimeMillis();
    Object resource = null;
    try {
      resource = instantiateResource(props);
    }
    catch (Throwable rex)
    {
      synchronized(mLock) {
        mResourceCount--;
      }

      throw new JboException(rex);
    }
    long end = System.currentTimeMillis();

    ResourceInfo info = new ResourceInfo(resource);
    
    info.mTimeToCreateMillis = end - start;
    info.mCreationTimeMillis = end;

    synchronized(mLock) {
      // The index is the lowest one not already in mResourceInfosIndex.
      info.mIndex = nextFreeIndex();
      mResourceInfo.put(resource, info);
      mResourceInfosIndex.put(info.mIndex, info);

      // Wakes threads in the shared-mode loop of useResource that wait for their index slot to be
      // filled.
      if (mGuards > 0) {
        mLock.notifyAll();
      }
    }

    logPoolEvent((byte) 0);

    return resource;
  }

  /**
   * Caller holds mLock; a linear scan from 0, so with indices 0, 1 and 3 in use it returns 2.
   */
  private Integer nextFreeIndex() {
    int index = 0;
    while (mResourceInfosIndex.containsKey(new Integer(index))) {
      index++;
    }
    return new Integer(index);
  }

  public int getAvailableResourceCount()
  {
    synchronized(mLock) {
      return mAvailableList.getSize();
    }
  }
  
  /**
   * Detaches every resource without changing states or finalizing, and hands the objects back to
   * the caller; the remove list is left as it is. Waiters are woken so they re-check the now empty
   * pool and can reserve slots.
   */
  public ArrayList removeResources() {
    ArrayList resourceInfos = null;
    synchronized(mLock) {
      HashMap resourceInfoClone = (HashMap) mResourceInfo.clone();
      resourceInfos = new ArrayList(resourceInfoClone.values());
      mResourceInfo.clear();
      mResourceInfosIndex.clear();
      mAvailableList.reset();
      mResourceCount = 0;

      if (mGuards > 0) {
        mLock.notifyAll();
      }
    }

    ArrayList resources = new ArrayList(resourceInfos.size());
    for (int i=0; i<resourceInfos.size(); i++) {
      logPoolEvent((byte) 1);
      resources.add(((ResourceInfo) resourceInfos.get(i)).getRefObject());
    }

    return resources;
  }

  /**
   * Registers an externally created resource; an already known resource is ignored, and a full
   * pool throws 26067. setAvailable(Object) then throws 28101 unless the info's state has the 1
   * bit set.
   */
  public void addResource(Object resource) {
    synchronized(mLock) {
      if (mResourceInfo.get(resource) == null) {
        if (mResourceCount >= getMaxPoolSize()) {
          throw new JboException(CSMessageBundle.class, "26067", null);
        }

        mResourceCount++;

        ResourceInfo info = new ResourceInfo(resource);
        info.mIndex = nextFreeIndex();

        mResourceInfo.put(resource, info);
        mResourceInfosIndex.put(info.mIndex, info);
        setAvailable(resource);
      }
    }
  }

  // Add the resource to a list that will be examined
  // whenever wakeup() is called.  It will be finalized
  // only if it can be finalized (reference count is 0)
  //
  public void addToRemoveList(Object resource) {
    synchronized(mLock) {
      mRemoveList.put(resource, null);
    }
  }

  /**
   * Called from removeResourceInternal once a resource has been finalized.
   */
  private void removeFromRemoveList(Object resource) {
    synchronized(mLock) {
      mRemoveList.remove(resource);
    }
  }

  /**
   * Each snapshot entry is retried; one still referenced is put back into mRemoveList, where the
   * map key avoids duplicates.
   */
  private void processRemoveList() {
    HashMap removeList = null;
    synchronized (mLock) {
      removeList = (HashMap) mRemoveList.clone();
    }

    // Calling removeResourceInternal() synchronizes on mLock.
    // And removeResourceInternal() calls removeFromRemoveList()
    // which also synchronizes on mLock.
    // Therefore we   clone mRemoveList (set the "removeList" var)
    // and iterate over that while calling removeResourceInternal()
    //
    Iterator removeListIter = removeList.keySet().iterator();
    while (removeListIter.hasNext()) {
      removeResourceInternal(removeListIter.next());
    }
  }

  /**
   * By default a resource can be finalized only when no references remain; subclasses may override
   * this.
   */
  protected boolean canFinalizeResource(Object resource) {
    return (getRefCount(resource) == 0);
  }

  // Attempt to remove the resource.  If we can finalize the
  // resource internally, do so and return true.
  // Otherwise add the resource to the remove list and do not
  // finalize it (return false)
  protected boolean removeResourceInternal(Object resource) {
    // The order matters: details are captured and beforeResourceFinalized runs while the resource
    // is still registered under mLock, then it leaves the maps and the list, and finalizeResource
    // runs last, outside the lock.
    Object resourceDetails = null;
      
    synchronized(mLock) {
      /* possible that resource was already removed, if it was, then it was already 
       * removed from mResourceInfo
       */
      if (getResourceInfo(resource) == null) {
        return false; //This really should never happen
      }

      Diagnostic.ASSERT((getState(resource) & 8) > 0,
                        "ILLEGAL STATE:  STATE NOT STATE_DESTROYED IN REMOVERESOURCEINTERNAL");

      // Don't close/finalize the resource if it can't be finalized
      if (!canFinalizeResource(resource)) {
        // A still referenced resource stays registered in state 8; processRemoveList retries it on
        // each wakeup.
        addToRemoveList(resource);
        return false;
      }

      resourceDetails = getResourceDetails(resource);

      beforeResourceFinalized(resource);

      ResourceInfo resourceInfo = (ResourceInfo) mResourceInfo.remove(resource);
      if (resourceInfo != null) {
        resourceInfo.getRefObject();
        
        mAvailableList.removeElement(resourceInfo);

        mResourceInfosIndex.remove(resourceInfo.mIndex);

        if (mGuards > 0) {
          mLock.notifyAll();
        }
      }

      removeFromRemoveList(resource);
    }

    finalizeResource(resource, resourceDetails);

    return true;
  }

  /**
   * Returns the resource when it was finalized at once, and null when removal was deferred to the
   * remove list or the resource was already in state 8, in which case setState changes nothing.
   */
  public Object removeResource(Object resource)
  {
    Properties props = new Properties();
    setState(resource, (byte) 8, props);
    return (props.get(WAS_REMOVED)!= null)?resource:null;
  }


  public void wakeup() {
    gc();
  }
  
  /**
   * After collection, under mLock, asks removeFromManager whether the manager should drop this
   * pool by its key; by default that happens when no resources or reserved slots remain.
   */
  void wakeup(ResourcePoolManager manager) {
    wakeup();

    synchronized(mLock) {
      if (removeFromManager()) {
        manager.removeResourcePool(getResourcePoolKey());
      }
    }
  }

  protected boolean removeFromManager() {
    return (mResourceCount == 0);
  }

  protected abstract Object getResourcePoolKey();


  // if refResource is null, then the lowest resource is returned
  //
  protected Object seekLRUAvailableResource(Object refResource) {
    synchronized(mLock) {
      Object resource = null;

      if (refResource == null) {
        RecentlyUsedLinkedListElement element = mAvailableList.getLRUElement();
        if (element != null) {
          resource = element.getRefObject();
        }
      }
      else {
        RecentlyUsedLinkedListElement element = 
        (RecentlyUsedLinkedListElement) mResourceInfo.get(refResource);
        if (element != null) {
          element = element.getLessRecentlyUsedElement();
          if (element != null) {
            resource = element.getRefObject();
          }
        }
      }

      return resource;
    }
  }

  // if refResource is null, then the highest resource is returned
  //
  protected Object seekMRUAvailableResource(Object refResource) {
    synchronized(mLock) {
      Object resource = null;
      
      if (refResource == null) {
        RecentlyUsedLinkedListElement element = mAvailableList.getMRUElement();
        if (element != null) {
          resource = element.getRefObject();
        }
      }
      else {
        RecentlyUsedLinkedListElement element = 
        (RecentlyUsedLinkedListElement) mResourceInfo.get(refResource);
        if (element != null) {
          element = element.getMoreRecentlyUsedElement();
          if (element != null) {
            resource = element.getRefObject();
          }
        }
      }

      return resource;
    }
  }

  protected long getTimeToCreateMillis(Object resource) {
    synchronized(mLock) {
    ResourceInfo info = getResourceInfo(resource);
    return info.mTimeToCreateMillis;
    }
  }

  protected long getCreationTimeMillis(Object resource) {
    synchronized(mLock) {
      ResourceInfo info = getResourceInfo(resource);
      return info.mCreationTimeMillis;
    }
  }

  /**
   * True for both state 2 and 66, since both carry the 2 bit.
   */
  protected boolean isAvailable(Object resource) {
    synchronized(mLock) {
      byte state = getState(resource);
      return (state & 2) > 0;
    }
  }

  /**
   * Throws ResourcePoolException 28101 unless the current state has the 1 bit set.
   */
  protected void setAvailable(Object resource) {
    synchronized(mLock) {
      if ((getState(resource) & 1) == 0) {
        throw new ResourcePoolException(CSMessageBundle.class, "28101", null);
      }

      setAvailable(resource, true);
    }
  }


  protected byte getState(Object resource) {
    synchronized(mLock) {
      return getResourceInfo(resource).mState;
    }
  }


  // This method actually does something significant.  With some bit field state, we figure
  // out what we need to do and do it by calling helper methods
  // Returns *false* if the resource's state could not be set.
  //
  // Going to the destroyed state will finalize the resource.  Whether it
  // was removed comes back in *props*, if non-null
  // 
  protected boolean setState(Object resource, byte state, Properties props) {
    // Only the low five bits (mask 0x1f) are compared, so a change that differs only in the 0x20
    // or 0x40 bits, such as 2 to 66, moves nothing in the list and does not refresh recency. Once
    // the filtered state is 8, every later call returns false and changes nothing.
    synchronized(mLock) {
      ResourceInfo info = getResourceInfo(resource);
      byte oldState = info.mState;
      byte filteredState = (byte) (state & 0x1f);
      byte oldFilteredState = (byte) (oldState & 0x1f);

      if (oldFilteredState == 8) {
        return false;
      }    

      if (oldFilteredState != filteredState) {
        switch (filteredState) {
          case 2:
            // State 2 is stored as 0x22 and state 66 keeps its 0x40 bit without gaining 0x20;
            // touchElement adds the info to the available list as most recently used.
            if ((state & 0x40) == 0) {
              state |= 0x20;
            }

            mAvailableList.touchElement(info);

            /* if some guard was waiting */
            if (mGuards > 0) {
              mLock.notifyAll();
            }

            break;
          case 8:
            // Moving to 8 gives the slot back in mResourceCount, logs event 1 and takes the
            // resource off the available list.
            mResourceCount--;

            if (info != null) {
              logPoolEvent((byte) 1);
            }

            mAvailableList.removeElement(info);

            break;
          default:
            // Any other state, such as 0, takes the resource off the available list.
            mAvailableList.removeElement(info);
            break;
        }
      }

      if (info != null) {
        info.mState = state;
      }

      if (state != oldState) {
        // The hook runs with mLock held and receives the full stored state, including the high
        // bits.
        resourceStateChanged(resource, state, oldState);
      }
    }

    // Runs after the synchronized block, so finalization holds mLock only when the caller already
    // held it.
    if ((state & 8) != 0) {
      boolean wasRemoved = removeResourceInternal(resource);
      if (wasRemoved && props != null) {
        props.put(WAS_REMOVED, WAS_REMOVED);
      }
    }
      
    return true;
  }

  protected void resourceStateChanged(Object resource, byte state, byte oldState) {
  }

  /**
   * false stores state 0, which removes the resource from the available list; true stores 66 or 2
   * depending on whether references remain.
   */
  protected void setAvailable(Object resource, boolean isAvailable) {
    synchronized(mLock) {
      byte state = 0;
      if (isAvailable) {
        if (getResourceInfo(resource).getRefCount() > 0) {
          state = 66;
        }
        else {
          state = 2;
        }
      }

      setState(resource, state, null);
    }
  }

  protected void prepareSharedResource(Object resource, Properties props) {
  }

  protected void finalizeResource(Object resource, Object details) {
  }


  /**
   * Returns either an available resource already taken off the list, or null after reserving a
   * slot in mResourceCount, in which case the caller must call createResource. When the pool is
   * below its maximum it reserves a slot even if resources are available.
   */
  protected Object allocateResource()
  {
    synchronized(mLock) {
      Object resource = null;
      if (getResourceCount() >= getMaxPoolSize()) {

        long maxWaitTime = getMaxWaitTime();
        long waitTime = 0;

        /* resource pool is at full capacity, wait for something to free up */
        mGuards++;

        Diagnostic.println("Waiting for a resource to be returned to the pool...");

        int maxPoolSize = getMaxPoolSize();

        // The loop waits while the pool is full and no resource is available. It ends when a
        // resource is released or a slot frees up through removal, or it throws after about
        // getMaxWaitTime in 1000 ms steps (10 waits with the defaults).
        while ((getAvailableResourceCount() == 0) && (getResourceCount() == maxPoolSize)) {
          /* pool wait time was exceeded */
          if (waitTime >= maxWaitTime) {
            // The guard count is lowered before throwing so notifyAll is not issued for a waiter
            // that has left.
            mGuards--;

            Diagnostic.println("Pool wait time was exceeded");

            logPoolEvent((byte) 9);

            throw new ResourcePoolException(CSMessageBundle.class, "28102", new Object[] { getName() });
          }

          try {
            // wait releases mLock, so releases and removals can proceed; an interrupt is ignored
            // and still counts as a full step.
            mLock.wait(WAIT_TIME_INCREMENT);
          }
          catch (InterruptedException iex) {}

          waitTime += WAIT_TIME_INCREMENT;
        }

        mGuards--;

        // When the wait ended because a slot freed rather than because a resource became
        // available, the slot is reserved and null is returned, so the caller creates the resource.
        if (getAvailableResourceCount() > 0) {
          resource = seekMRUAvailableResource(null);

          // Take the resource off the available list
          setAvailable(resource, false);
        }
        else {
          mResourceCount++;
        }
      }
      else
      {
        mResourceCount++;
      }

      return resource;
    }
  }

  /**
   * Its value is captured under mLock before the resource is unregistered and passed to
   * finalizeResource.
   */
  protected Object getResourceDetails(Object resource) {
    return null;
  }

  protected void beforeResourceFinalized(Object resource) {
  }
  
  public abstract Object instantiateResource(Properties props);

  /**
   * Returns null when no resource holds that index.
   */
  protected Object getResource(int index) {
    Object rtn = null;
    synchronized(mLock) {
      ResourceInfo info = (ResourceInfo) mResourceInfosIndex.get(new Integer(index));
      if (info != null) {
        rtn = info.getRefObject();
      }
      return rtn;
    }
  }

  /**
   * This and the following size getters parse the default of the matching PropertyMetadata entry
   * on every call; a non-numeric default throws NumberFormatException.
   */
  protected int getMinAvailableSize()
  {
    return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MIN_AVAIL_SIZE.pDefault);
  }

  protected int getMaxAvailableSize()
  {
    return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MAX_AVAIL_SIZE.pDefault);  
  }

  protected int getMaxInactiveAge()
  {
    return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MAX_INACTIVE_AGE.pDefault);  
  }

  protected int getTimeToLive()
  {
    return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_TIME_TO_LIVE.pDefault);  
  }

  protected int getInitPoolSize()
  {
    return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_INIT_POOL_SIZE.pDefault);  
  }

  protected int getMaxPoolSize()
  {
    return Integer.parseInt(PropertyMetadata.ENV_AMPOOL_MAX_POOL_SIZE.pDefault);  
  }

  /**
   * Total time allocateResource waits on a full pool before throwing 28102.
   */
  protected long getMaxWaitTime() {
    return MAX_WAIT_TIME;
  }

  protected boolean isUseExclusive() {
    return true;
  }

  protected ResourcePoolLogger createPoolLogger() {
    return new ResourcePoolLogger(this);
  }

  /**
   * Throws ResourcePoolException 28103 for an unknown resource and never returns null.
   */
  protected ResourceInfo getResourceInfo(Object resource)
  {
    synchronized(mLock) {
      ResourceInfo info = (ResourceInfo) mResourceInfo.get(resource);
      if (info == null)
      {
        throw new ResourcePoolException(CSMessageBundle.class, "28103", null);
      }
    return info;
    }
  }

  /**
   * Under mLock it runs three passes from the least recently used available resource and collects
   * victims, each taken off the list at once; outside the lock it moves them to state 8 and then
   * retries the remove list.
   */
  private void gc() {
    ArrayList resources = new ArrayList();
    Object resource = null;

    synchronized(mLock) {
      if (getResourceCount() > 0) {
        int minAvailableSize = getMinAvailableSize();
        int maxAvailableSize = getMaxAvailableSize();
        long maxInactiveAge = getMaxInactiveAge();
        int timeToLive = getTimeToLive();
        long timeToLiveThreshold = System.currentTimeMillis() - timeToLive;
        Date inactiveAge = new Date(System.currentTimeMillis() - maxInactiveAge);

        // First pass, while more than the minimum are available: removes resources whose last
        // update is not after now minus the maximum inactive age, and stops at the first recent
        // one, since all later ones are more recent.
        ResourceInfo resourceInfo = (ResourceInfo) mResourceInfo.get(seekLRUAvailableResource(null));

        /* clean up the resources that have been inactive for too long */
        while ((resourceInfo != null) &&
        (getAvailableResourceCount() > minAvailableSize)) {
          resource = null;
          if (resourceInfo.getLastUpdate().after(inactiveAge))
          {
            break;
          }

          resource = resourceInfo.getRefObject();
          // The next neighbour is fetched before prepareForGCRemove because setting state 0
          // unlinks this element from the list.
          resourceInfo = (ResourceInfo) mResourceInfo.get(seekMRUAvailableResource(resource));
          prepareForGCRemove(resources, resource);
        }
      
        // Second pass removes the least recently used regardless of age until no more than the
        // maximum are available; with 7 available and a maximum of 5, two are removed.
        resourceInfo = (ResourceInfo) mResourceInfo.get(seekLRUAvailableResource(null));

        /* clean up available list down to max availability size */
        while ((resourceInfo  != null) &&
        (getAvailableResourceCount() > maxAvailableSize)) {
          resource = resourceInfo.getRefObject();

          resourceInfo = (ResourceInfo) mResourceInfo.get(seekMRUAvailableResource(resource));
          prepareForGCRemove(resources, resource);
        }


        // Third pass walks every remaining available resource and removes each created before the
        // time-to-live threshold; a negative time to live removes none.
        resourceInfo = (ResourceInfo) mResourceInfo.get(seekLRUAvailableResource(null));
        boolean removeResource = false;
        while (resourceInfo != null) {
          if (timeToLive >= 0) {
          if (resourceInfo.mCreationTimeMillis < timeToLiveThreshold) {
            removeResource = true;
          }
          }
          resource = resourceInfo.getRefObject();
          resourceInfo = (ResourceInfo) mResourceInfo.get(seekMRUAvailableResource(resource));
          if (removeResource) {
            prepareForGCRemove(resources, resource);
          }
          removeResource = false;
        }
      }
    }


    int size = resources.size();
    for (int i=0; i<size; i++) {
      resource = resources.get(i);
      setState(resource, (byte) 8, null);
    }

    // Process pending removals that are no longer referenced
    processRemoveList();
  }

  /**
   * State 0 takes the resource off the available list, so later passes and takers skip it and the
   * available count drops.
   */
  protected void prepareForGCRemove(ArrayList resources, Object resource) {
    setState(resource, (byte) 0, null);
    resources.add(resource);
  }
 
  private void addPoolListener(ResourcePoolListener listener) {
    mPoolListeners.add(listener);
  }

  private boolean removePoolListener(ResourcePoolListener listener) {
    return mPoolListeners.remove(listener);
  }

  public ResourcePool() {
    initializeFields();
  }

  /**
   * Runs on the daemon thread from createInitializer, creating resources one at a time until the
   * count, including resources created by other threads, reaches the initial or maximum size.
   */
  class Initializer implements Runnable {
    private final Properties mProperties;

    Initializer(Properties properties) {
      mProperties = properties;
    }
    
    public void run() {
      try {
        int initPoolSize = getInitPoolSize();
        int maxPoolSize = getMaxPoolSize();
        
        for(int i = 0; i < initPoolSize; i++) {
          Object resource = null;
          
          /* Reserve a slot in the resource count while holding the lock.
           */
          synchronized(mLock) {
            int resourceCount = getResourceCount();
            if ((resourceCount >= initPoolSize) ||
                (resourceCount >= maxPoolSize)) {
              return;
            }
            // A slot is reserved under the lock and the resource is created outside it; a failure
            // is printed and the loop moves on, because createResource has already given the slot
            // back.
            mResourceCount++;
          }
          try {
            Diagnostic.println("Pool initializer is creating a new pool resource");
            resource = createResource(mProperties);
            synchronized(mLock) {
              setAvailable(resource);
            }
          } catch (Exception ex) {
            Diagnostic.printStackTrace(ex);
          }
        }
      } finally {
        // Clears only the thread reference; mInitializerCreated stays true.
        setInitializer(null);
      }
    }
  }
}
