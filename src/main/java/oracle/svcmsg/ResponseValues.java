package oracle.svcmsg;

/**
 * A response carrying typed value slots: ints, booleans, longs and objects.
 */
public interface ResponseValues extends Response
{
  public int[] getIntValues();

  /**
   * Unlike RequestParams, these setters return nothing and cannot be chained.
   */
  public void setIntValues(int[] values);

  public boolean[] getBooleanValues();

  public void setBooleanValues(boolean[] values);

  public long[] getLongValues();

  public void setLongValues(long[] values);

  public Object[] getObjectValues();

  public void setObjectValues(Object[] values);
}
