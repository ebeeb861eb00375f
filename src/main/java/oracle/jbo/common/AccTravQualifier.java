package oracle.jbo.common;

import java.io.Serializable;

import oracle.jbo.Row;

/**
 * Part of an accessor traversal definition: for the rows it matches, the
 * accessors to invoke.
 */
public interface AccTravQualifier extends Serializable
{
  /**
   * True when the qualifier applies to the row.
   */
  public boolean matches(Row row);

  /**
   * Returns the accessors to invoke on matching rows.
   */
  public AccTravInvoke[] getAccTravInvokes();

  /**
   * Returns the definition this qualifier belongs to.
   */
  public AccTravDef getParent();

  /**
   * AccTravDefImpl calls this for each qualifier it is given. getParent returns whatever was set
   * last.
   */
  public void setParent(AccTravDef parent);
}
