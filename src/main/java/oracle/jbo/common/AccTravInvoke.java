package oracle.jbo.common;

import java.io.Serializable;

/**
 * Invocation of one accessor attribute in an accessor traversal, with the
 * definition to apply to the rows the accessor returns.
 */
public interface AccTravInvoke extends Serializable
{
  /**
   * Returns the name of the accessor attribute.
   */
  public String getAccName();

  /**
   * Returns the definition for the next level, or null.
   */
  public AccTravDef getAccTravDef();

  /**
   * Replaces the definition given at construction. Null is allowed, as getAccTravDef may return
   * null.
   */
  public void setAccTravDef(AccTravDef def);
}
