package oracle.jbo;

import oracle.jbo.format.Formatter;

/**
 * The display hints of an attribute (label, tooltip, sizes, format and
 * comparison operators), read for a locale.
 */
public interface AttributeHints
{
  /**
   * Returns the name of the locale-specific form of a hint name.
   */
  String getLocaleName(LocaleContext locale, String sName);

  String getLabel(LocaleContext locale);

  String getTooltip(LocaleContext locale);

  String getDisplayHint(LocaleContext locale);

  /**
   * Each display hint is read for the given locale.
   */
  int getControlType(LocaleContext locale);

  int getDisplayWidth(LocaleContext locale);

  int getDisplayHeight(LocaleContext locale);

  /**
   * Returns a hint by name, the named hints (LABEL, TOOLTIP, ...) with their defaults.
   */
  String getHint(LocaleContext locale, String sHintName);

  /**
   * Returns the value of a hint property as set, without defaults.
   */
  String getHintValue(LocaleContext locale, String sHintName);

  String getFormat(LocaleContext locale);

  Formatter getFormatter(LocaleContext locale);

  String getFormatterClassName(LocaleContext locale);

  /**
   * Whether a format is set for this locale; getFormat and getFormatter have nothing to give when
   * it is false.
   */
  boolean hasFormatInformation(LocaleContext locale);

  /**
   * The value of this attribute in attrList, formatted for the locale.
   */
  String getFormattedAttribute(AttributeList attrList, LocaleContext locale);

  /**
   * The reverse of getFormattedAttribute: turns display text back into a value.
   */
  Object parseFormattedAttribute(String sValue, LocaleContext locale);

  boolean displayInShortForm(LocaleContext locale);

  /**
   * Returns the comparison operators as {description, operator} pairs, or null.
   */
  String[][] getCompOpers(LocaleContext locale);
}
