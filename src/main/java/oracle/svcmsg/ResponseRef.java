package oracle.svcmsg;

/**
 * A response that refers to an object of the service by id. The receiver
 * binds the reference to the local object it resolves to.
 */
public interface ResponseRef extends Response
{
  /**
   * Returns the id of the referenced object.
   * @return the reference id
   */
  public int getRefId();

  /**
   * Returns the local object this reference was bound to, or null.
   * @return the bound object
   */
  public Object getRefObject();

  /**
   * Binds this reference to a local object. The binding is not serialized.
   * @param obj the local object
   */
  public void setRefObject(Object obj);
}
