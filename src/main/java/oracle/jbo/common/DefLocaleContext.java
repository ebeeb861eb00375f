package oracle.jbo.common;

import java.io.Serializable;
import java.util.Locale;

import oracle.jbo.LocaleContext;

/**
 * <code>DefLocaleContext</code>
 * A locale context holding one locale; without a locale it uses the
 * default locale of the virtual machine.
 */
public class DefLocaleContext implements LocaleContext, Serializable
{
  static final long serialVersionUID = 5302419638374205913L;

  private Locale mLocale;

  public DefLocaleContext()
  {
    this(null);
  }

  /**
   * @param locale the locale; null for the default locale
   */
  public DefLocaleContext(Locale locale)
  {
    mLocale = locale;
  }

  public Locale getLocale()
  {
    // Read on each call, so a later change of the default locale shows in contexts created without
    // a locale.
    return (mLocale != null) ? mLocale : Locale.getDefault();
  }

  public void setLocale(Locale locale)
  {
    mLocale = locale;
  }

  public String toString()
  {
    return getLocale().toString();
  }
}
