package oracle.jbo.common;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

/**
 * Reads strings from message bundles (ResourceBundle classes named by their class name) in a
 * locale, and fills in their {n} or {name} parameters.
 */
public class StringManager
{
  /**
   * Key under which a map of named parameters also carries the positional parameter array.
   */
  public static final String CONVERTED_PARAMS = "CONVERTED_PARAMS";

  /**
   * Same as getLocalizedString with the default locale, no parameters and formatting on. A "{0}"
   * in the text is left as written.
   */
  public static String getString(String bundleName, String key, String defaultValue)
  {
    return getLocalizedString(bundleName, key, defaultValue, null, null, true);
  }

  public static String getString(String bundleName, String key, String defaultValue, Object[] params)
  {
    return getLocalizedString(bundleName, key, defaultValue, null, params, true);
  }

  public static String getLocalizedString(String bundleName, String key, String defaultValue, Locale l)
  {
    return getLocalizedString(bundleName, key, defaultValue, l, null, true);
  }

  public static String getLocalizedString(String bundleName, String key, String defaultValue, Locale l,
                                          Object[] params)
  {
    return getLocalizedString(bundleName, key, defaultValue, l, params, true);
  }

  /**
   * The string of key in the bundle for the locale l (the default locale when null), or
   * defaultValue when the bundle or the key is missing. With format, its {n} parameters are
   * filled in from params; without, the text comes back as the bundle holds it.
   */
  public static String getLocalizedString(String bundleName, String key, String defaultValue, Locale l,
                                          Object[] params, boolean format)
  {
    // Null for a null bundle name, a null key, or a missing bundle or key. In all three cases
    // defaultValue is used.
    String text = lookup(bundleName, key, l);
    if (text == null)
      text = defaultValue;
    // Unformatted text keeps apostrophes and braces exactly as stored. MessageFormat would drop
    // single quotes and fill {n}.
    if (text == null || !format)
      return text;
    // An index with no argument stays literal. For example, "Row {0} of {1}" with params {5} gives
    // "Row 5 of {1}". A malformed pattern throws IllegalArgumentException.
    return new MessageFormat(text, locale(l)).format(params != null ? params : new Object[0]);
  }

  public static String getLocalizedStringFromResourceDef(ResourceBundleDef def, String key, String defaultValue,
                                                         Locale l, Map params)
  {
    return getLocalizedStringFromResourceDef(def, key, defaultValue, l, params, true);
  }

  public static String getLocalizedStringFromResourceDef(ResourceBundleDef def, String key, String defaultValue,
                                                         Locale l, Map params, boolean format)
  {
    // def must not be null. Only its bundle name is used for the lookup.
    String text = lookup(def.getBundleName(), key, l);
    if (text == null)
      text = defaultValue;
    if (text == null || !format)
      return text;
    return formatNamedTokens(text, l, params);
  }

  /**
   * Fills in text's parameters from a map: the positional array under CONVERTED_PARAMS when the
   * map holds one, else each {name} from the map's value for name.
   */
  public static String formatNamedTokens(String text, Locale l, Map params)
  {
    if (text == null || params == null)
      return text;
    // Any value under CONVERTED_PARAMS must be an Object[]. Anything else throws
    // ClassCastException.
    Object[] positional = (Object[]) params.get(CONVERTED_PARAMS);
    if (positional != null)
      return new MessageFormat(text, locale(l)).format(positional);
    StringBuffer buf = new StringBuffer();
    int pos = 0;
    int open;
    while ((open = text.indexOf('{', pos)) >= 0)
    {
      // The search for '}' starts at the '{', so "{a{b}" yields the name "a{b". With the map
      // {who=Ann}, "Hi {who}, {x}" gives "Hi Ann, {x}".
      int close = text.indexOf('}', open);
      // An unclosed '{' ends the scan. The rest of the text is copied unchanged.
      if (close < 0)
        break;
      String name = text.substring(open + 1, close);
      buf.append(text, pos, open);
      // A name mapped to null prints as "null". A name absent from the map keeps its braces.
      buf.append(params.containsKey(name) ? String.valueOf(params.get(name)) : text.substring(open, close + 1));
      pos = close + 1;
    }
    return buf.append(text.substring(pos)).toString();
  }

  /**
   * The message given when a message itself can't be formatted: the bundle, the code and the cause.
   */
  public static String getGeneralExceptionString(String bundleName, String errorCode, Exception cause)
  {
    return "(" + bundleName + ") " + errorCode + ": " + cause;
  }

  public static String getGeneralExceptionString(ResourceBundleDef def, String errorCode, Exception cause)
  {
    return getGeneralExceptionString(def.getBundleName(), errorCode, cause);
  }

  private static Locale locale(Locale l)
  {
    return l != null ? l : Locale.getDefault();
  }

  private static String lookup(String bundleName, String key, Locale l)
  {
    if (bundleName == null || key == null)
      return null;
    try
    {
      // A new ResourceBundleDef is made on every call. Only MissingResourceException becomes null;
      // any other exception reaches the caller.
      return new ResourceBundleDef(bundleName).createResourceBundle(l).getString(key);
    }
    catch (MissingResourceException e)
    {
      return null;
    }
  }
}
