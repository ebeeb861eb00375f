package oracle.jbo.common;

import java.io.Serializable;
import java.util.Locale;
import java.util.ResourceBundle;

/**
 * Names the message bundle (the class name of a ResourceBundle) that holds the translatable
 * strings of a definition.
 */
public class ResourceBundleDef implements Serializable
{
  private final String mBundleName;

  public ResourceBundleDef(String bundleName)
  {
    mBundleName = bundleName;
  }

  public String getBundleName()
  {
    return mBundleName;
  }

  /**
   * The bundle for the locale (the default locale when null), loaded through the class loader of
   * the current thread.
   * @throws java.util.MissingResourceException when there is no such bundle
   */
  public ResourceBundle createResourceBundle(Locale l)
  {
    // ResourceBundle falls back from the given locale to the default locale, then to the base
    // bundle, before throwing.
    return ResourceBundle.getBundle(mBundleName, l != null ? l : Locale.getDefault(), JBOClass.getCurrentClassLoader());
  }
}
