/*
 * Passes its bundle class, error code and parameters unchanged to JboException.
 */
package oracle.jbo;

public class ConfigException extends JboException
{
  public ConfigException(Class resBundleClass, String errorCode, Object[] params)
  {
    super(resBundleClass, errorCode, params);
  }
}
