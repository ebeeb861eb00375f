package oracle.jbo.pool;

import java.util.Date;

/**
 * Counts resources by how long ago they were last used. Bucket 0 holds those used within the
 * first age, bucket i+1 those unused for longer than age i (and not longer than age i+1).
 */
public class AgeHistogram
{
  /** The ages in minutes, ascending. */
  final int[] mAgeMinutes;
  /** The instants the ages stand for, newest first. */
  final Date[] mAges;
  final int[] mBuckets;

  public AgeHistogram(int[] ageMinutes)
  {
    // The array is cloned and sorted, so the caller's array is untouched and any order of ages is
    // accepted.
    mAgeMinutes = ageMinutes.clone();
    java.util.Arrays.sort(mAgeMinutes);
    long now = System.currentTimeMillis();
    mAges = new Date[mAgeMinutes.length];
    for (int i = 0; i < mAgeMinutes.length; i++)
      mAges[i] = new Date(now - mAgeMinutes[i] * 60000L);
    // There is one more bucket than ages: {5,10,30,60} gives five buckets.
    mBuckets = new int[mAgeMinutes.length + 1];
  }

  /**
   * The number of resources in the bucket.
   */
  public int getCount(int bucket)
  {
    // Valid buckets are 0 to the number of ages; any other index throws
    // ArrayIndexOutOfBoundsException.
    return mBuckets[bucket];
  }

  public int[] getAgeMinutes()
  {
    return mAgeMinutes.clone();
  }

  public void dump(java.io.PrintWriter pw)
  {
    // With no ages, bucket 0 is reported as used in the last 0 minutes.
    pw.println("  used in the last " + (mAgeMinutes.length > 0 ? mAgeMinutes[0] : 0) + " minutes: " + mBuckets[0]);
    for (int i = 0; i < mAgeMinutes.length; i++)
      pw.println("  unused for more than " + mAgeMinutes[i] + " minutes: " + mBuckets[i + 1]);
  }
}
