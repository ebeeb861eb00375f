package oracle.jbo.pool;

import java.io.PrintWriter;

/**
 * A snapshot of a resource pool's counters, taken by its logger.
 */
public class ResourcePoolStatistics
{
  /**
   * These fields are filled by ResourcePoolLogger, and dump prints them as they stand.
   */
  public String mPoolName;
  public int mNumOfCreations;
  public int mNumOfRemovals;
  public int mNumOfUses;
  public int mNumOfReleases;
  public int mNumOfFailures;

  /** Resources in the pool now, at most so far, and on average over the pool's events. */
  public int mResourceCount;
  public int mMaxResourceCount;
  /**
   * The averages are 0 when the pool has had no events.
   */
  public float mAvgResourceCount;

  /** Available resources now and on average over the pool's events. */
  public int mAvailableResourceCount;
  public float mAvgAvailableResourceCount;

  public AgeHistogram mAgeHistogram;

  public void dump(PrintWriter pw)
  {
    pw.println("Resource pool " + mPoolName);
    pw.println("  creations: " + mNumOfCreations);
    pw.println("  removals: " + mNumOfRemovals);
    pw.println("  uses: " + mNumOfUses);
    pw.println("  releases: " + mNumOfReleases);
    pw.println("  failures: " + mNumOfFailures);
    pw.println("  resources: " + mResourceCount + " (maximum " + mMaxResourceCount + ", average " + mAvgResourceCount + ")");
    pw.println("  available resources: " + mAvailableResourceCount + " (average " + mAvgAvailableResourceCount + ")");
    // The histogram is null unless it was set, as ResourcePoolLogger does.
    if (mAgeHistogram != null)
    {
      pw.println("Resource ages");
      mAgeHistogram.dump(pw);
    }
    // The writer is flushed so the report shows even through a buffered writer.
    pw.flush();
  }
}
