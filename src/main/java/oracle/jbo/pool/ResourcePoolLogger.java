package oracle.jbo.pool;

import java.io.PrintWriter;

/**
 * Counts a resource pool's events and samples its size at each, for its statistics.
 */
public class ResourcePoolLogger implements ResourcePoolListener
{
  /** The ages, in minutes, of the resource age histogram. */
  private static final int[] AGES = { 5, 10, 30, 60 };

  protected final ResourcePool mPool;

  private int mNumOfCreations;
  private int mNumOfRemovals;
  private int mNumOfUses;
  private int mNumOfReleases;
  private int mNumOfFailures;

  private int mMaxResourceCount;
  private long mNumOfSamples;
  private long mSumResourceCount;
  private long mSumAvailableResourceCount;

  public ResourcePoolLogger(ResourcePool pool)
  {
    mPool = pool;
  }

  public void handleEvent(byte eventType)
  {
    // The pool is sampled before this logger's lock is taken: the pool calls listeners while it
    // may hold its own lock, so this lock is never held while waiting for the pool's.
    int count = mPool.getResourceCount();
    // The count and the available count are read separately, so they may come from different
    // moments of the pool.
    int available = mPool.getAvailableResourceCount();
    synchronized (this)
    {
      switch (eventType)
      {
        case 0: mNumOfCreations++; break;
        case 1: mNumOfRemovals++; break;
        case 2: mNumOfReleases++; break;
        case 3: mNumOfUses++; break;
        case 9: mNumOfFailures++; break;
        // An unknown code counts no event but is still sampled.
        default: break;
      }

      // The peak is seen only at events, so a higher count between events is missed.
      if (count > mMaxResourceCount)
        mMaxResourceCount = count;
      mNumOfSamples++;
      mSumResourceCount += count;
      mSumAvailableResourceCount += available;
    }
  }

  public ResourcePoolStatistics getResourcePoolStatistics()
  {
    ResourcePoolStatistics stats = new ResourcePoolStatistics();
    // A new histogram is built on each call, so its ages are measured from now.
    AgeHistogram ages = new AgeHistogram(AGES);
    // The pool is read before this logger's lock is taken, for the same reason as in handleEvent.
    mPool.computeResourceAgeHistogram(ages);
    stats.mAgeHistogram = ages;
    stats.mPoolName = mPool.getName();
    stats.mResourceCount = mPool.getResourceCount();
    stats.mAvailableResourceCount = mPool.getAvailableResourceCount();
    synchronized (this)
    {
      stats.mNumOfCreations = mNumOfCreations;
      stats.mNumOfRemovals = mNumOfRemovals;
      stats.mNumOfUses = mNumOfUses;
      stats.mNumOfReleases = mNumOfReleases;
      stats.mNumOfFailures = mNumOfFailures;
      stats.mMaxResourceCount = mMaxResourceCount;
      // With no samples the averages stay 0, so there is no division by zero.
      if (mNumOfSamples > 0)
      {
        // The float cast avoids integer division. Example: counts 2, 3, 3, 4 give 12 / 4 = 3.0.
        stats.mAvgResourceCount = (float) mSumResourceCount / mNumOfSamples;
        stats.mAvgAvailableResourceCount = (float) mSumAvailableResourceCount / mNumOfSamples;
      }
    }
    return stats;
  }

  public void dumpPoolStatistics(PrintWriter pw)
  {
    getResourcePoolStatistics().dump(pw);
  }
}
