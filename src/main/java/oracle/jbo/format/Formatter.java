package oracle.jbo.format;

import java.text.ParseException;

import oracle.jbo.LocaleContext;

/**
 * Formats values to text and parses text to values, by a format string.
 * The formatter of an attribute is named by its FMT_FORMATTER hint and its
 * format string by FMT_FORMAT.
 */
public interface Formatter
{
  /**
   * Returns the value as text in the given format.
   */
  String format(String formatString, Object value);

  /**
   * Returns the value the text stands for.
   * @throws ParseException if the text does not fit the format
   */
  Object parse(String formatString, String text) throws ParseException;

  /**
   * Format string used when the attribute names none.
   */
  String getDefaultFormatString();

  /**
   * FormatterFactory calls this right after creation, before any format or parse.
   */
  void setLocale(LocaleContext locale);
}
