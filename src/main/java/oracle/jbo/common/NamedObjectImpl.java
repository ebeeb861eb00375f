package oracle.jbo.common;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.LocaleContext;

/**
 * Base of the named objects of the definitions: a name and a map of custom
 * properties.
 */
public abstract class NamedObjectImpl
{
  // Name of the object
  protected String mObjName;

  // Custom properties, created on first use
  protected HashMap mProperties;

  public String getName()
  {
    return mObjName;
  }

  public void setName(String name)
  {
    mObjName = name;
  }

  /**
   * The full name; a named object of a definition is known by its name.
   */
  public String getFullName()
  {
    return mObjName;
  }

  /**
   * Returns the map of properties, creating it if needed.
   */
  public HashMap getPropertiesMap()
  {
    // The map is created on first use, so an object without properties holds no map.
    if (mProperties == null)
      mProperties = new HashMap(5);
    return mProperties;
  }

  /**
   * Replaces the properties by a copy of the given map.
   */
  public void setPropertiesMap(HashMap map)
  {
    // Copied so that later changes to the caller's map do not reach this object. Null clears all
    // properties.
    mProperties = (map != null) ? new HashMap(map) : null;
  }

  public Object getProperty(String name)
  {
    return (mProperties != null) ? mProperties.get(name) : null;
  }

  /**
   * Returns the property of the locale-specific name, or else of the name itself.
   */
  public Object getProperty(String name, LocaleContext locale)
  {
    if (mProperties == null)
      return null;
    Object value = null;
    // The locale-specific name is tried first. A missing or null entry falls back to the plain
    // name.
    if (locale != null)
      value = mProperties.get(JboNameUtil.getLocaleName(locale, name));
    if (value == null)
      value = mProperties.get(name);
    return value;
  }

  /**
   * Properties are held as they are set; there is nothing to read again.
   */
  public Object refreshProperty(String name)
  {
    return getProperty(name);
  }

  /**
   * A null value removes the property.
   */
  public void setProperty(String name, Object value)
  {
    // This method never stores a null value, because null means remove.
    if (value == null)
      removeProperty(name);
    else
      getPropertiesMap().put(name, value);
  }

  public void removeProperty(String name)
  {
    if (mProperties != null)
      mProperties.remove(name);
  }

  /**
   * Returns a copy of the properties.
   */
  public Hashtable getProperties()
  {
    // A Hashtable takes no null keys or values, so putAll throws if the map holds either.
    Hashtable props = new Hashtable();
    if (mProperties != null)
      props.putAll(mProperties);
    return props;
  }
}
