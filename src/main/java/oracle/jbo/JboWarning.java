package oracle.jbo;

/**
 * A message from the middle tier that informs and does not stop the call that raised it.
 */
public class JboWarning extends JboException
{
  public JboWarning(String msg)
  {
    super(msg);
  }

  public JboWarning(Class resBundleClass, String errorCode, Object[] params)
  {
    super(resBundleClass, errorCode, params);
  }
}
