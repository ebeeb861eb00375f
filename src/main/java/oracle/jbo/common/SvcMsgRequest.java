package oracle.jbo.common;

import java.io.Serializable;

import oracle.svcmsg.Request;

/**
 * <code>SvcMsgRequest</code>
 * A request of a JboServiceMessage: an operation code applied to a target.
 * The target is the remote id of an object of the service, or, when the
 * id is not known, the full name of the object.
 */
public class SvcMsgRequest implements Request, Serializable
{
  static final long serialVersionUID = 2864725330284105511L;

  private int mOperation;
  private int mTargetId;
  private String mTargetName;
  private String mName;

  /**
   * Create a request on a target given by id.
   * @param operation operation code
   * @param targetId remote id of the target, -1 for none
   * @param name name of the request, may be null
   */
  public SvcMsgRequest(int operation, int targetId, String name)
  {
    // mTargetName stays null, which is how getTargetName tells a target given by id.
    mOperation = operation;
    mTargetId = targetId;
    mName = name;
  }

  /**
   * Create a request on a target given by its full name.
   * @param operation operation code
   * @param targetName full name of the target
   * @param name name of the request, may be null
   */
  public SvcMsgRequest(int operation, String targetName, String name)
  {
    mOperation = operation;
    // Always -1 here. A request by name carries no id.
    mTargetId = -1;
    mTargetName = targetName;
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

  public int getTargetId()
  {
    return mTargetId;
  }

  /**
   * Returns the full name of the target, or null when the target is given by id.
   */
  public String getTargetName()
  {
    return mTargetName;
  }

  public String toString()
  {
    // The name wins over the id. For example: oracle.jbo.common.SvcMsgRequest[oper=88, target=12,
    // name=Crit].
    return getClass().getName() + "[oper=" + mOperation + ", target=" +
           (mTargetName != null ? mTargetName : String.valueOf(mTargetId)) +
           (mName != null ? ", name=" + mName : "") + "]";
  }
}
