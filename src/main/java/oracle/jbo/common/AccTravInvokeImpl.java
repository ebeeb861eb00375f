/*
 * Holds the name of one accessor attribute to invoke and, optionally, the traversal definition
 * applied to the rows that accessor returns, both kept as plain fields.
 */
package oracle.jbo.common;

/**
 * <code>AccTravInvokeImpl</code>
 * Invocation of an accessor attribute by name.
 */
public class AccTravInvokeImpl implements AccTravInvoke
{
  static final long serialVersionUID = 1750923885916011187L;

  private String mAccName;
  private AccTravDef mAccTravDef;

  public AccTravInvokeImpl(String accName)
  {
    // With no definition given, getAccTravDef returns null until setAccTravDef supplies one.
    this(accName, null);
  }

  public AccTravInvokeImpl(String accName, AccTravDef accTravDef)
  {
    mAccName = accName;
    mAccTravDef = accTravDef;
  }

  public String getAccName()
  {
    return mAccName;
  }

  public AccTravDef getAccTravDef()
  {
    return mAccTravDef;
  }

  public void setAccTravDef(AccTravDef def)
  {
    mAccTravDef = def;
  }
}
