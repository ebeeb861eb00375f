package oracle.jbo.common;

import java.util.Hashtable;

import oracle.jbo.LocaleContext;
import oracle.jbo.Properties;

/**
 * <code>PropertiesHelper</code>
 * Base of objects holding a table of properties (hints). Subclasses that
 * fetch their properties from elsewhere override getProperties, which
 * getProperty calls the first time a property is read.
 */
public abstract class PropertiesHelper implements Properties
{
  /**
   * The properties; null until they are set or fetched.
   */
  protected Hashtable mProperties;

  /**
   * Returns the properties, possibly null.
   */
  public Hashtable getProperties()
  {
    return mProperties;
  }

  public Hashtable refreshProperties()
  {
    return getProperties();
  }

  /**
   * Returns a property; the properties are fetched first if not yet held.
   */
  public Object getProperty(String hintName)
  {
    // getProperties is called only while mProperties is null, which lets a fetching subclass fill
    // the table on first read.
    Hashtable props = (mProperties != null) ? mProperties : getProperties();
    if (props == null || hintName == null)
      return null;
    return props.get(hintName);
  }

  /**
   * Returns a property for a locale: the locale-specific entry
   * (name_language_COUNTRY, then name_language) when there is one,
   * else the plain entry.
   */
  public Object getProperty(String hintName, LocaleContext locale)
  {
    if (locale != null && locale.getLocale() != null && hintName != null)
    {
      java.util.Locale loc = locale.getLocale();
      Object val = null;
      // Example: hint LABEL with locale fr_CA tries LABEL_fr_CA, then LABEL_fr, then LABEL. A
      // locale without a country skips the first lookup.
      if (loc.getCountry().length() > 0)
        val = getProperty(hintName + "_" + loc.getLanguage() + "_" + loc.getCountry());
      if (val == null && loc.getLanguage().length() > 0)
        val = getProperty(hintName + "_" + loc.getLanguage());
      if (val != null)
        return val;
    }
    return getProperty(hintName);
  }

  public Object refreshProperty(String hintName)
  {
    return getProperty(hintName);
  }

  /**
   * Sets a property; a null value removes it.
   */
  public void setProperty(String hintName, Object hintValue)
  {
    // A Hashtable takes no null keys or values, hence the null checks here.
    if (hintName == null)
      return;
    // The table is created here without fetching. Once set, getProperty no longer calls
    // getProperties.
    if (mProperties == null)
      mProperties = new Hashtable();
    if (hintValue == null)
      mProperties.remove(hintName);
    else
      mProperties.put(hintName, hintValue);
  }

  /**
   * Replaces the properties.
   */
  public void setProperties(Hashtable properties)
  {
    // Stored as given, not copied. Null makes the next getProperty call getProperties again.
    mProperties = properties;
  }
}
