package oracle.jbo.common;

import java.io.Serializable;

import oracle.svcmsg.Response;

/**
 * <code>SvcMsgResponse</code>
 * Base of the responses of a JboServiceMessage: an operation code and a name.
 */
public class SvcMsgResponse implements Response, Serializable
{
  static final long serialVersionUID = -5512694043880981433L;

  private int mOperation;
  private String mName;

  public SvcMsgResponse(int operation, String name)
  {
    mOperation = operation;
    mName = name;
  }

  public int getOperation()
  {
    return mOperation;
  }

  public String getName()
  {
    return mName;
  }

  /**
   * True when this response only refers to an object by id and carries no
   * values to unmarshal; such responses are resolved by the receiver's
   * object registry.
   */
  public boolean isReference()
  {
    // False here. SvcMsgResponseRef overrides it to return true.
    return false;
  }

  public String toString()
  {
    // For example: oracle.jbo.common.SvcMsgResponse[oper=4311, name=X].
    return getClass().getName() + "[oper=" + mOperation +
           (mName != null ? ", name=" + mName : "") + "]";
  }
}
