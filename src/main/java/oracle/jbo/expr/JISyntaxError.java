package oracle.jbo.expr;

import oracle.jbo.JboException;

/**
 * An expression could not be compiled, or names something that is not known
 * where it is evaluated.
 */
public class JISyntaxError extends JboException
{
  /**
   * Takes a ready message rather than an error code and parameters.
   */
  public JISyntaxError(String msg)
  {
    super(msg);
  }
}
