package oracle.jbo.common;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A map whose values are computed from String keys, as properties of an
 * object (for example for expression languages reading item.operator).
 * Subclasses read and write values in internalGet and internalPut, or override
 * get and put. The keys are not enumerable, and two such maps are equal only
 * when they are the same object.
 */
public abstract class JboAbstractMap implements Map
{
  /**
   * Returns the value of the key; none by default.
   */
  protected Object internalGet(String key)
  {
    return null;
  }

  /**
   * Sets the value of the key; by default no key can be set.
   */
  protected void internalPut(String key, Object value)
  {
    throw new UnsupportedOperationException(getClass().getName() + ".put(" + key + ")");
  }

  public Object get(Object key)
  {
    // A key that is not a String reads as absent instead of failing.
    return (key instanceof String) ? internalGet((String)key) : null;
  }

  public Object put(Object key, Object value)
  {
    Object old = get(key);
    // A key that is not a String fails here with ClassCastException. The old value is read before
    // the write, so it is the value put replaced.
    internalPut((String)key, value);
    return old;
  }

  public Object remove(Object key)
  {
    // Removing writes null; with the default internalPut this throws
    // UnsupportedOperationException.
    return put(key, null);
  }

  public void putAll(Map map)
  {
    for (Object o : map.entrySet())
    {
      Map.Entry entry = (Map.Entry)o;
      put(entry.getKey(), entry.getValue());
    }
  }

  public boolean containsKey(Object key)
  {
    // A key whose value is null counts as absent.
    return get(key) != null;
  }

  public boolean containsValue(Object value)
  {
    throw notEnumerable();
  }

  public int size()
  {
    throw notEnumerable();
  }

  public boolean isEmpty()
  {
    throw notEnumerable();
  }

  public void clear()
  {
    throw notEnumerable();
  }

  public Set keySet()
  {
    throw notEnumerable();
  }

  public Collection values()
  {
    throw notEnumerable();
  }

  public Set entrySet()
  {
    throw notEnumerable();
  }

  /**
   * Returned, not thrown, so callers write "throw notEnumerable()" and need no return after it.
   */
  private UnsupportedOperationException notEnumerable()
  {
    return new UnsupportedOperationException("The keys of " + getClass().getName() + " are not enumerable");
  }
}
