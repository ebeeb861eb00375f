package oracle.svcmsg;

/**
 * A request carrying typed parameter slots: ints, booleans, longs and objects.
 * The setters return the request so that calls can be chained.
 */
public interface RequestParams extends Request
{
  public int[] getIntParams();

  /**
   * Each setter returns the request, so a request can be built in one expression, e.g.
   * setIntParams(a).setObjectParam(o).
   */
  public RequestParams setIntParams(int[] params);

  public boolean[] getBooleanParams();

  public RequestParams setBooleanParams(boolean[] params);

  public long[] getLongParams();

  public RequestParams setLongParams(long[] params);

  public Object[] getObjectParams();

  /**
   * setObjectParam replaces this whole array, not only its first slot.
   */
  public RequestParams setObjectParams(Object[] params);

  /**
   * Sets the object parameters to a one-element array holding the given object.
   */
  public RequestParams setObjectParam(Object param);
}
