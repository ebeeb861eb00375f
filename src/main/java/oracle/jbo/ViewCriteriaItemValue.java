package oracle.jbo;

import java.io.Serializable;

/**
 * One value of a ViewCriteriaItem, with flags telling whether the value is a
 * bind variable reference (":name") or an SQL fragment to be used as it is.
 */
public class ViewCriteriaItemValue implements Serializable
{
  /**
   * The two flags are independent of each other and of the type of the value.
   */
  protected Object mValue;
  protected boolean mIsBindVar;
  protected boolean mIsSqlFragment;

  /**
   * Leaves the value null and both flags false.
   */
  public ViewCriteriaItemValue()
  {
  }

  public ViewCriteriaItemValue(Object value, boolean isBindVar, boolean isSqlFragment)
  {
    mValue = value;
    mIsBindVar = isBindVar;
    mIsSqlFragment = isSqlFragment;
  }

  public Object getValue()
  {
    return mValue;
  }

  public void setValue(Object value)
  {
    mValue = value;
  }

  public boolean getIsBindVar()
  {
    return mIsBindVar;
  }

  public void setIsBindVar(boolean isBindVar)
  {
    mIsBindVar = isBindVar;
  }

  public boolean getIsSqlFragment()
  {
    return mIsSqlFragment;
  }

  public void setIsSqlFragment(boolean isSqlFragment)
  {
    mIsSqlFragment = isSqlFragment;
  }

  public String toString()
  {
    // A null value gives the string "null".
    return String.valueOf(mValue);
  }
}
