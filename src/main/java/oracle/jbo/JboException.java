package oracle.jbo;

import java.util.ArrayList;
import java.util.Locale;

import oracle.jbo.common.JboExHelperLocalized;
import oracle.jbo.common.JboExceptionHelper;
import oracle.jbo.common.JboMessage;

/**
 * The unchecked exception of the framework. Its message is given as text, or read from a message
 * bundle by error code, with parameters, in the locale it is asked for. Other exceptions that
 * caused it are kept as its details.
 */
public class JboException extends RuntimeException implements JboMessage
{
  private JboExceptionHelper mHelper;
  private ArrayList mDetails;
  /**
   * Transient: the source is not serialized, so a deserialized copy has a null source.
   */
  private transient Object mSource;

  public JboException(String msg)
  {
    // No error code or parameters; the text is the message as given.
    this(msg, null, null);
  }

  /**
   * The cause must be non-null because its message is read here. A cause with no message
   * contributes its toString() instead. It also becomes the first detail.
   */
  public JboException(Throwable cause)
  {
    super(cause);
    mHelper = new JboExceptionHelper(this, cause.getMessage() != null ? cause.getMessage() : cause.toString(),
                                     null, null);
    // super(cause) has already set the cause, so addToDetails skips initCause here. Throwable
    // allows initCause only once.
    addToDetails(cause);
  }

  public JboException(Class resBundleClass, String errorCode, Object[] params)
  {
    mHelper = new JboExHelperLocalized(this, resBundleClass, errorCode, params);
  }

  public JboException(String msg, String errorCode, Object[] params)
  {
    mHelper = new JboExceptionHelper(this, msg, errorCode, params);
  }

  /**
   * The localized name of an object or definition type code, read as "01" + the code from
   * CSMessageBundle (111 is a view object, 132 a variable), for the messages that name a type.
   */
  protected static String typeName(int typeCode)
  {
    // Pads to three digits, so code 5 reads key "01005" and 111 reads "01111". Codes of four or
    // more digits are not padded.
    String code = Integer.toString(typeCode);
    while (code.length() < 3)
      code = "0" + code;
    String name = oracle.jbo.common.StringManager.getString(CSMessageBundle.class.getName(), "01" + code, null);
    // With no name found, the padded code is shown instead, for example "005".
    return name != null ? name : code;
  }

  public String getErrorCode()
  {
    return mHelper.getErrorCode();
  }

  public Object[] getErrorParameters()
  {
    return mHelper.getErrorParameters();
  }

  public String getBaseMessage()
  {
    return mHelper.getBaseMessage();
  }

  public String getLocalizedMessage(Locale l)
  {
    return mHelper.getLocalizedMessage(l);
  }

  public String getLocalizedMessage()
  {
    return getLocalizedMessage(Locale.getDefault());
  }

  /**
   * Always the text in the JVM's default locale.
   */
  public String getMessage()
  {
    return getLocalizedMessage();
  }

  public Object[] getDetails()
  {
    // Builds a new array on each call. Returns an empty array, never null, when no details were
    // added.
    return mDetails == null ? new Object[0] : mDetails.toArray();
  }

  public void addToDetails(Object detail)
  {
    if (mDetails == null)
      mDetails = new ArrayList();
    mDetails.add(detail);
    // The first Throwable added becomes the cause when none is set yet. This exception itself is
    // kept out because Throwable rejects being its own cause.
    if (detail instanceof Throwable && getCause() == null && detail != this)
      initCause((Throwable) detail);
  }

  public Object getSource()
  {
    return mSource;
  }

  public void setSource(Object source)
  {
    mSource = source;
  }
}
