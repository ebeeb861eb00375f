/*
 * Carries either an underlying cause or an error code and parameters, together with the bundle
 * class that code belongs to.
 */
package oracle.jbo.mom.xml;

import oracle.jbo.JboException;

/**
 * Failure while writing a definition.
 */
public class DefPersistenceException extends JboException
{
  public DefPersistenceException(Throwable cause)
  {
    super(cause);
  }

  public DefPersistenceException(Class bundleClass, String errorCode, Object[] params)
  {
    super(bundleClass, errorCode, params);
  }
}
