package oracle.jbo.common;

import java.util.Properties;

/**
 * The framework's own property table, consulted before the system properties.
 */
public class MOMProperties
{
  private static final Properties sProperties = new Properties();

  /**
   * Returns the live table, so changes made through it are seen by getProperty and setProperty.
   */
  public static Properties getProperties()
  {
    return sProperties;
  }

  public static String getProperty(String name, String defValue)
  {
    return sProperties.getProperty(name, defValue);
  }

  public static void setProperty(String name, String value)
  {
    sProperties.setProperty(name, value);
  }
}
