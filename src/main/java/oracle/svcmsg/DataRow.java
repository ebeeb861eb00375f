package oracle.svcmsg;

import java.io.Serializable;

/**
 * A row of attribute values sent between client and service.
 */
public interface DataRow extends Serializable
{
  /**
   * Returns the row operation.
   * @return the operation code
   */
  public int getOperation();

  /**
   * Returns the value of the attribute with the given id, or null
   * when the row does not carry it.
   */
  public Object getAttribute(int attrId);

  /**
   * Sets the value of the attribute with the given id, adding it to the
   * row if the row does not carry it yet.
   */
  public void setAttribute(int attrId, Object value);

  /**
   * Returns the attribute values the row carries.
   */
  public Object[] getAttributes();

  /**
   * Returns the handle of the row.
   */
  public Object getHandle();

  /**
   * Returns the handle the row had before the operation, or null.
   */
  public Object getOldHandle();

  /**
   * Sets what getOldHandle returns. Null means the row had no handle before the operation.
   */
  public void setOldHandle(Object hdl);

  /**
   * Returns the id of the row set iterator that owns the row handle.
   */
  public int getRowRSIId();
}
