package oracle.jbo;

/**
 * The version of the framework's runtime.
 */
public class Version
{
  /**
   * Whether the runtime is hosted by a 3.2 design-time. This runtime is no part of such a
   * design-time, so it never is.
   */
  public static boolean isUsing32IDE()
  {
    // Constant false, so every caller that checks for that design-time takes its other branch.
    return false;
  }
}
