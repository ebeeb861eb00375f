package oracle.jbo.common.ws;

/**
 * Implemented by the view objects a working-set view object is bound to.
 */
public interface WSViewObjectMarshaller
{
  /**
   * The activation mode set by the last activation, read once: later calls
   * return 0 until the next activation.
   */
  int getActivationMode();
}
