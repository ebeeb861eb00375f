package oracle.jbo.common;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Exception helper whose messages come from either a resource bundle class or a ResourceBundleDef.
 * Exactly one of them is set by a constructor.
 */
public class JboExHelperLocalized extends JboExceptionHelper
{

  private void initFields()
  {
    // Resets the bundle def, so it stays null when the Class constructor is used.
    mResBundleDef = null;
  }

  /**
   * allows Exceptions to have resource strings that are localizable,
   * while the exception contains a reference to the resource bundle that contains the resources.
   **/
  protected Class mResBundleClass;

  protected ResourceBundleDef mResBundleDef;

  public JboExHelperLocalized(JboMessage ex, Class resBundleClass, String errorCode, Object[] params)
  {
    super(ex, null, errorCode, params);
    initFields();
    // A null bundle class is rejected, because getResourceName dereferences it.
    if (resBundleClass == null) throw new IllegalArgumentException();
    mResBundleClass = resBundleClass;
  }

  public JboExHelperLocalized(JboMessage ex, ResourceBundleDef resBundleDef, String errorCode, Object[] params)
  {
    super(ex, null, errorCode, params);
    initFields();
    if (resBundleDef == null) throw new IllegalArgumentException();
    mResBundleDef = resBundleDef;
  }

  /**
   * Get the resource bundle def for this exception.
   * @return ResourceBundleDef 
   */
  public ResourceBundleDef getResourceBundleDef()
  {
    return mResBundleDef;
  }

/**
   * Override of JboException. See JboException comments.
   **/
  public String getLocalizedMessage(Locale l)
  {
    // If formatting with the locale fails, a generic message naming the error code and the cause
    // is returned instead of the exception.
    try
    {
      return super.getLocalizedMessage(l);
    }
    catch (Exception e)
    {
      if (getResourceBundleDef() != null)
        return StringManager.getGeneralExceptionString(getResourceBundleDef(), getErrorCode(), e);
      else
        return StringManager.getGeneralExceptionString(getResourceName(), getErrorCode(), e);
    }
  }
  /**
   * Override of JboException. See JboException comments.
   **/
  public String getBaseMessage()
  {
    if (getResourceBundleDef() != null)
      return StringManager.getLocalizedStringFromResourceDef(getResourceBundleDef(), getErrorCode(), null, null, null, false);
    else
      return StringManager.getString(getResourceName(), getErrorCode(), null);
  }

  public String getLocalizedBaseMessage(Locale l)
  {
    if (getResourceBundleDef() != null)
      return StringManager.getLocalizedStringFromResourceDef(getResourceBundleDef(), getErrorCode(), null, l, null, false);
    else
      return StringManager.getLocalizedString(getResourceName(), getErrorCode(), null, l);
  }

/**
   * Override of JbeException. See JbeException comments.
   * @return String resource class name
   **/
  public String getResourceName()
  {
    // Throws NullPointerException when the helper was built with a ResourceBundleDef. Callers test
    // getResourceBundleDef first.
    return mResBundleClass.getName();
  }

  /**
   * @return the resource bundle class
   */
  public java.lang.Class getResourceClass()
  {
    return mResBundleClass;
  }

  /**
     * @param l locale
     * @return message test in current Locale. Subclasses should override this method to localize cached
     *  but only if resource bundle was specified at construction time
     **/
  protected String getErrorMsgWithNamedTokens(Locale l, Map<String,Object> params)
  {
    if (getResourceBundleDef() != null)
    {
      return StringManager.getLocalizedStringFromResourceDef(getResourceBundleDef(), getErrorCode(), null, l, params);
    }
    else
      return StringManager.getLocalizedString(getResourceName(), getErrorCode(), null, l, null);
  }


  /**
   * @param l locale
   * @return message test in current Locale. Subclasses should override this method to localize cached
   *  but only if resource bundle was specified at construction time
   **/
  protected String getErrorMsg(Locale l, Object[] params)
  {
    if (getResourceBundleDef() != null)
    {
      Map map;
      if (params != null)
      {
        // Positional parameters are exposed under the keys "0", "1", and so on. The raw array is
        // stored as well under CONVERTED_PARAMS.
        map = new HashMap(params.length);
        for (int i = 0; i < params.length; i++)
        {
          String str = Integer.toString(i);
          map.put(str, params[i]);
        }
        map.put(StringManager.CONVERTED_PARAMS, params);
      }
      else
      {
        map = new HashMap(0);
      }
      return StringManager.getLocalizedStringFromResourceDef(getResourceBundleDef(), getErrorCode(), null, l, map);
    }
    else
      return StringManager.getLocalizedString(getResourceName(), getErrorCode(), null, l, params);
  }

}
