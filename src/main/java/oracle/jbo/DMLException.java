package oracle.jbo;

/**
 * A row could not be posted to the database. It names the handle of the entity row that failed,
 * and the client sets the row that stands for it.
 */
public class DMLException extends JboException
{
  /**
   * -1 until the constructor sets a handle.
   */
  private int mEntityRowHandle = -1;
  /**
   * Transient: the row is not serialized, so on the receiving side only the handle is left until
   * setEntityRow.
   */
  private transient Row mEntityRow;

  public DMLException(Class resBundleClass, String errorCode, Object[] params, int entityRowHandle)
  {
    super(resBundleClass, errorCode, params);
    mEntityRowHandle = entityRowHandle;
  }

  public int getEntityRowHandle()
  {
    return mEntityRowHandle;
  }

  public Row getEntityRow()
  {
    return mEntityRow;
  }

  public void setEntityRow(Row row)
  {
    mEntityRow = row;
  }
}
