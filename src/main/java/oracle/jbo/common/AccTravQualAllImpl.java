/*
 * A qualifier whose matches ignores its row and returns true, so findMatch picks it whenever no
 * earlier qualifier matched.
 */
package oracle.jbo.common;

import oracle.jbo.Row;

/**
 * <code>AccTravQualAllImpl</code>
 * Qualifier that matches every row.
 */
public class AccTravQualAllImpl implements AccTravQualifier
{
  static final long serialVersionUID = -4470016652384426470L;

  private AccTravInvoke[] mInvokes;
  private AccTravDef mParent;

  public AccTravQualAllImpl(AccTravInvoke[] invokes)
  {
    mInvokes = invokes;
  }

  public boolean matches(Row row)
  {
    return true;
  }

  public AccTravInvoke[] getAccTravInvokes()
  {
    return mInvokes;
  }

  public AccTravDef getParent()
  {
    return mParent;
  }

  /**
   * AccTravDefImpl's constructor calls this, passing itself as the parent.
   */
  public void setParent(AccTravDef parent)
  {
    mParent = parent;
  }
}
