package oracle.jbo.common;

import oracle.svcmsg.Request;
import oracle.svcmsg.ResponseRef;

/**
 * <code>SvcMsgResponseRef</code>
 * A short reference to an object of the service: only its id. Operation
 * 4322 stands for a null reference. When the receiver does not know the id,
 * it sends the reference back as a request (it is a Request too) and the
 * service answers with a SvcMsgResponseFullRef of the same id.
 */
public class SvcMsgResponseRef extends SvcMsgResponse implements ResponseRef, Request
{
  static final long serialVersionUID = 4417302295150930846L;

  /**
   * Operation of the reference that stands for null.
   */
  public static final int NULL_REF = 4322;

  private int mRefId;
  // The local object this reference resolved to; never sent.
  private transient Object mRefObject;

  public SvcMsgResponseRef(int operation, int refId, String name)
  {
    super(operation, name);
    mRefId = refId;
  }

  public int getRefId()
  {
    return mRefId;
  }

  public Object getRefObject()
  {
    return mRefObject;
  }

  public void setRefObject(Object obj)
  {
    mRefObject = obj;
  }

  public boolean isReference()
  {
    // Tells the receiver to resolve this by id through its registry instead of unmarshalling
    // values.
    return true;
  }

  public String toString()
  {
    return super.toString() + "[refId=" + mRefId + "]";
  }
}
