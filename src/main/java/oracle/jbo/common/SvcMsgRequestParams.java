package oracle.jbo.common;

import oracle.svcmsg.RequestParams;

/**
 * <code>SvcMsgRequestParams</code>
 * A request with int, boolean, long and object parameter slots. Each setter
 * returns this request, so a request can be built in one expression.
 * Object parameters must be Serializable for the message to be marshalled.
 */
public class SvcMsgRequestParams extends SvcMsgRequest implements RequestParams
{
  static final long serialVersionUID = -3411935702651820311L;

  private int[] mIntParams;
  private boolean[] mBooleanParams;
  private long[] mLongParams;
  private Object[] mObjectParams;

  public SvcMsgRequestParams(int operation, int targetId, String name)
  {
    super(operation, targetId, name);
  }

  public SvcMsgRequestParams(int operation, String targetName, String name)
  {
    super(operation, targetName, name);
  }

  public int[] getIntParams()
  {
    // Null until set. The same holds for every slot.
    return mIntParams;
  }

  /**
   * Arrays are stored, not copied. Later changes to the caller's array show in the request.
   */
  public SvcMsgRequestParams setIntParams(int[] params)
  {
    mIntParams = params;
    return this;
  }

  public boolean[] getBooleanParams()
  {
    return mBooleanParams;
  }

  public SvcMsgRequestParams setBooleanParams(boolean[] params)
  {
    mBooleanParams = params;
    return this;
  }

  public long[] getLongParams()
  {
    return mLongParams;
  }

  public SvcMsgRequestParams setLongParams(long[] params)
  {
    mLongParams = params;
    return this;
  }

  public Object[] getObjectParams()
  {
    return mObjectParams;
  }

  public SvcMsgRequestParams setObjectParams(Object[] params)
  {
    mObjectParams = params;
    return this;
  }

  public SvcMsgRequestParams setObjectParam(Object param)
  {
    // Replaces any object parameters set earlier with a one-element array.
    mObjectParams = new Object[] { param };
    return this;
  }
}
