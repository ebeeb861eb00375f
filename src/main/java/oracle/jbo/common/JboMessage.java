package oracle.jbo.common;

import java.util.Locale;

/**
 * A message that is identified by an error code and its parameters, and whose text is read
 * from a message bundle in the locale it is asked for.
 */
public interface JboMessage
{
  String getErrorCode();

  Object[] getErrorParameters();

  Object[] getDetails();

  String getBaseMessage();

  /**
   * The text in the locale l, with the error parameters filled in.
   */
  String getLocalizedMessage(Locale l);
}
