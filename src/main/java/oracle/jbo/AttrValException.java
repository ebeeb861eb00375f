package oracle.jbo;

/**
 * A value is not valid for an attribute. It carries the key of the row whose attribute failed.
 */
public class AttrValException extends JboException
{
  private int mRowType;
  private Key mRowKey;
  /**
   * Stays true unless setNeedsEntityToVOMapping changes it.
   */
  private boolean mNeedsEntityToVOMapping = true;

  public AttrValException(Class resBundleClass, String errorCode, Object[] params)
  {
    super(resBundleClass, errorCode, params);
  }

  public void setRowKey(int rowType, Key key)
  {
    mRowType = rowType;
    mRowKey = key;
  }

  /**
   * Null until setRowKey is called.
   */
  public Key getRowKey()
  {
    return mRowKey;
  }

  public void setNeedsEntityToVOMapping(boolean needs)
  {
    mNeedsEntityToVOMapping = needs;
  }

  public boolean getNeedsEntityToVOMapping()
  {
    return mNeedsEntityToVOMapping;
  }
}
