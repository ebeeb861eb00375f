package oracle.svcmsg;

import java.io.Serializable;

/**
 * A request of a ServiceMessage.
 */
public interface Request extends Serializable
{
  /**
   * Returns the operation code of the request.
   * @return the operation code
   */
  public int getOperation();

  /**
   * Returns the name of the request.
   * @return the name, may be null
   */
  public String getName();
}
