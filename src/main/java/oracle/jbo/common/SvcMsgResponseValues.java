/*
 * Carries the typed values of a service response in four slots (int, boolean, long and object
 * arrays), whose meaning each operation fixes; ViewCriteriaMarshaller, for example, puts the
 * criteria mode in int[0] and the serialized criteria in obj[0]. Events, full references and row
 * events extend it with their own ids.
 */
package oracle.jbo.common;

import oracle.svcmsg.ResponseValues;

/**
 * <code>SvcMsgResponseValues</code>
 * A response with int, boolean, long and object value slots.
 */
public class SvcMsgResponseValues extends SvcMsgResponse implements ResponseValues
{
  static final long serialVersionUID = 7745312044365392810L;

  private int[] mIntValues;
  private boolean[] mBooleanValues;
  private long[] mLongValues;
  private Object[] mObjectValues;

  /**
   * All four slots stay null until set, so a reader must check each slot for null.
   */
  public SvcMsgResponseValues(int operation, String name)
  {
    super(operation, name);
  }

  public SvcMsgResponseValues(int operation, String name, int[] intValues,
                              boolean[] booleanValues, long[] longValues,
                              Object[] objectValues)
  {
    super(operation, name);
    // The arrays are kept as given, not copied, so later changes to a caller's array show in this
    // response.
    mIntValues = intValues;
    mBooleanValues = booleanValues;
    mLongValues = longValues;
    mObjectValues = objectValues;
  }

  public int[] getIntValues()
  {
    return mIntValues;
  }

  public void setIntValues(int[] values)
  {
    mIntValues = values;
  }

  public boolean[] getBooleanValues()
  {
    return mBooleanValues;
  }

  public void setBooleanValues(boolean[] values)
  {
    mBooleanValues = values;
  }

  public long[] getLongValues()
  {
    return mLongValues;
  }

  public void setLongValues(long[] values)
  {
    mLongValues = values;
  }

  public Object[] getObjectValues()
  {
    return mObjectValues;
  }

  public void setObjectValues(Object[] values)
  {
    mObjectValues = values;
  }
}
