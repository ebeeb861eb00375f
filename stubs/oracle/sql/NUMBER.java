/*
 * Stand-in for the JDBC driver's number type (oracle.sql.NUMBER), over BigDecimal: the members
 * the project's code calls. Like the driver's type it is not a java.lang.Number.
 */
package oracle.sql;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class NUMBER implements Comparable<NUMBER>
{
  private final BigDecimal mValue;

  public NUMBER(BigDecimal value)
  {
    mValue = value;
  }

  public NUMBER add(NUMBER n) throws SQLException
  {
    return new NUMBER(mValue.add(n.mValue));
  }

  public int compareTo(NUMBER n)
  {
    return mValue.compareTo(n.mValue);
  }

  /**
   * The number in a java.text.DecimalFormat pattern, with the separators of the language (an ISO 3
   * language code; "" or unknown: the default locale's).
   */
  public String toFormattedText(String format, String language) throws SQLException
  {
    Locale loc = Locale.getDefault();
    for (Locale l : Locale.getAvailableLocales())
      if (!l.getLanguage().isEmpty() && l.getISO3Language().equals(language))
      {
        loc = new Locale(l.getLanguage());
        break;
      }
    try
    {
      return new DecimalFormat(format, DecimalFormatSymbols.getInstance(loc)).format(mValue);
    }
    catch (IllegalArgumentException e)
    {
      throw new SQLException("Invalid number format " + format);
    }
  }

  public String toString()
  {
    return mValue.toString();
  }
}
