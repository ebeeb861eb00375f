package oracle.jbo.common;

import java.text.MessageFormat;

/**
 * Diagnostic output of the framework. It is on when the system property jbo.debugoutput is
 * "console", and then writes to standard output, each line led by the jbo.debug.prefix.
 */
public class Diagnostic
{
  /**
   * Read once when the class loads. Setting the property later has no effect.
   */
  private static final boolean sOn = "console".equalsIgnoreCase(System.getProperty("jbo.debugoutput"));
  private static final String sPrefix = System.getProperty("jbo.debug.prefix", "*");

  public static boolean isOn()
  {
    return sOn;
  }

  public static void println(String msg)
  {
    if (sOn)
      System.out.println(sPrefix + " " + msg);
  }

  public static void printStackTrace(Throwable t)
  {
    if (sOn)
      t.printStackTrace(System.out);
  }

  /**
   * Throws an error with the message when the condition does not hold.
   */
  public static void ASSERT(boolean condition, String msg)
  {
    // Unlike the assert keyword, this check runs whether or not assertions are enabled.
    if (!condition)
      throw new AssertionError(msg);
  }

  public static void ASSERT(boolean condition, String msg, Object[] params)
  {
    // The message is formatted only on failure. MessageFormat treats a single quote specially, so
    // write two quotes to get one.
    if (!condition)
      throw new AssertionError(MessageFormat.format(msg, params));
  }
}
