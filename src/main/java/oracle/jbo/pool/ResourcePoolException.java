package oracle.jbo.pool;

import oracle.jbo.JboException;

/**
 * A resource pool could not do what was asked of it.
 */
public class ResourcePoolException extends JboException
{
  /**
   * All three arguments are passed to JboException unchanged.
   */
  public ResourcePoolException(Class resBundleClass, String errorCode, Object[] params)
  {
    super(resBundleClass, errorCode, params);
  }
}
