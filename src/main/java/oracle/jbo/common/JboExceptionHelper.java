package oracle.jbo.common;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the error code, the parameters and the text of a JboMessage, and formats it. The text
 * is given as it is; JboExHelperLocalized reads it from a message bundle instead.
 */
public class JboExceptionHelper implements Serializable
{
  protected JboMessage mMessage;
  protected String mText;
  protected String mErrorCode;
  protected Object[] mParams;

  public JboExceptionHelper(JboMessage msg, String text, String errorCode, Object[] params)
  {
    mMessage = msg;
    mText = text;
    mErrorCode = errorCode;
    mParams = params;
  }

  public String getErrorCode()
  {
    return mErrorCode;
  }

  public Object[] getErrorParameters()
  {
    return mParams;
  }

  public String getResourceName()
  {
    return null;
  }

  public String getBaseMessage()
  {
    return mText;
  }

  public String getLocalizedBaseMessage(Locale l)
  {
    // There is no bundle, so the text is the same in every locale.
    return getBaseMessage();
  }

  /**
   * The message in the locale l, its parameters filled in.
   */
  public String getLocalizedMessage(Locale l)
  {
    return getErrorMsg(l, mParams);
  }

  protected String getErrorMsg(Locale l, Object[] params)
  {
    // Without parameters the text is returned as it is, so quotes and braces stay literal. With
    // parameters MessageFormat reads them as syntax: "it''s {0}" with "x" gives "it's x".
    if (mText == null || params == null || params.length == 0)
      return mText;
    // A null locale formats in the default locale.
    return new MessageFormat(mText, l != null ? l : Locale.getDefault()).format(params);
  }

  protected String getErrorMsgWithNamedTokens(Locale l, Map<String,Object> params)
  {
    return StringManager.formatNamedTokens(mText, l, params);
  }
}
