package oracle.svcmsg;

import java.io.Serializable;

/**
 * A response of a ServiceMessage.
 */
public interface Response extends Serializable
{
  /**
   * Returns the operation code of the response.
   * @return the operation code
   */
  public int getOperation();

  /**
   * Returns the name of the response.
   * @return the name, may be null
   */
  public String getName();
}
