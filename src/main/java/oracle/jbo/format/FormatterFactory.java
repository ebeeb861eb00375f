package oracle.jbo.format;

import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.LocaleContext;
import oracle.jbo.common.JBOClass;

/**
 * Creates formatters by class name.
 */
public class FormatterFactory
{
  /**
   * Returns a new formatter of the named class, set to the locale.
   * @throws CustomClassNotFoundException if the class cannot be loaded or created
   */
  public static Formatter getFormatter(String className, LocaleContext locale)
  {
    Formatter formatter;
    try
    {
      // Any failure here is reported as CustomClassNotFoundException, including a class that is
      // not a Formatter.
      formatter = (Formatter)JBOClass.forName(className).newInstance();
    }
    catch (Exception ex)
    {
      throw new CustomClassNotFoundException(className, ex);
    }
    formatter.setLocale(locale);
    return formatter;
  }
}
