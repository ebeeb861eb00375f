package oracle.jbo.common;

import java.util.Hashtable;
import java.util.Map;

/**
 * Loads the value of a framework property into an environment.
 */
public class PropertyManager
{
  /**
   * Puts the value of prop into env: the value given, else the one env already holds, else the
   * first of the sources that holds it, else the framework or system property, else prop's
   * default. A property without any value is left out.
   */
  public static void loadProperty(PropertyMetadata prop, String value, Hashtable env, Map... sources)
  {
    String name = prop.getName();
    Object v = value != null ? value : env.get(name);
    // Sources are searched in order and the first non-null value wins. Null sources are skipped.
    for (int i = 0; v == null && sources != null && i < sources.length; i++)
    {
      if (sources[i] != null)
        v = sources[i].get(name);
    }
    if (v == null)
      v = JboEnvUtil.getProperty(name, prop.getDefault());
    // Nothing is put when no value is found, because a Hashtable rejects null values.
    if (v != null)
      env.put(name, v);
  }
}
