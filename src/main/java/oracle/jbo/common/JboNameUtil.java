package oracle.jbo.common;

import oracle.jbo.LocaleContext;

/**
 * Works with the dotted names of definitions and objects, such as com.acme.DeptView.
 */
public class JboNameUtil
{
  /**
   * The part before the last dot ("com.acme" of "com.acme.DeptView"), or null without a dot.
   */
  public static String getContainerPartOfName(String name)
  {
    int dot = name.lastIndexOf('.');
    return dot < 0 ? null : name.substring(0, dot);
  }

  public static String getLastPartOfName(String name)
  {
    // Without a dot lastIndexOf gives -1, so the whole name is returned; "a." gives "".
    return name.substring(name.lastIndexOf('.') + 1);
  }

  public static String getFirstPartOfName(String name)
  {
    int dot = name.indexOf('.');
    return dot < 0 ? name : name.substring(0, dot);
  }

  /**
   * The part after the first dot, or null without a dot.
   */
  public static String getRemainingPartOfName(String name)
  {
    int dot = name.indexOf('.');
    return dot < 0 ? null : name.substring(dot + 1);
  }

  /**
   * A dotted name made one name: its dots become underscores.
   */
  public static String flattenName(String name)
  {
    // Different names can flatten alike: "a.b_c" and "a_b.c" both give "a_b_c".
    return name.replace('.', '_');
  }

  /**
   * The class path name of the XML file of a definition: com/acme/DeptView.xml.
   */
  public static String getDocumentName(String fullName)
  {
    return fullName.replace('.', '/') + ".xml";
  }

  /**
   * A name made specific to a locale: "label" in French is "label_fr".
   */
  public static String getLocaleName(LocaleContext locale, String name)
  {
    if (locale == null || locale.getLocale() == null)
      return name;
    // The locale's toString includes a country when there is one: French of Canada gives
    // "label_fr_CA".
    return name + "_" + locale.getLocale().toString();
  }

  /**
   * The control type a CONTROLTYPE hint gives as its number; the default type (0) without one.
   */
  public static int resolveControlControlType(String value)
  {
    // Surrounding blanks are allowed; any other text that is not a whole number throws
    // NumberFormatException.
    return (value == null || value.trim().length() == 0) ? 0 : Integer.parseInt(value.trim());
  }

  public static boolean isNameValid(String name)
  {
    // Java identifier rules apply, so "$x" and "_x" pass, and so do reserved words such as
    // "class".
    if (name == null || name.length() == 0 || !Character.isJavaIdentifierStart(name.charAt(0)))
      return false;
    for (int i = 1; i < name.length(); i++)
    {
      if (!Character.isJavaIdentifierPart(name.charAt(i)))
        return false;
    }
    return true;
  }

  /**
   * Whether every dotted part of the name is a valid name.
   */
  public static boolean isFullNameValid(String name)
  {
    if (name == null)
      return false;
    // The limit -1 keeps empty parts, so "", "a.", ".a" and "a..b" fail on an empty part.
    for (String part : name.split("\\.", -1))
    {
      if (!isNameValid(part))
        return false;
    }
    return true;
  }

  public static String toUpperCaseFirstChar(String name)
  {
    if (name == null || name.length() == 0)
      return name;
    return Character.toUpperCase(name.charAt(0)) + name.substring(1);
  }
}
