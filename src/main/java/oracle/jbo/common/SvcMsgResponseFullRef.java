package oracle.jbo.common;

import oracle.svcmsg.ResponseRef;

/**
 * <code>SvcMsgResponseFullRef</code>
 * The full description of an object of the service: its id plus the values
 * the receiver needs to build its local stand-in (the value layout depends
 * on the operation). Unlike a SvcMsgResponseRef it is not resolved by id
 * alone.
 */
public class SvcMsgResponseFullRef extends SvcMsgResponseValues implements ResponseRef
{
  static final long serialVersionUID = -1086426353424519760L;

  private int mRefId;
  // The local object built from this reference; never sent.
  private transient Object mRefObject;

  public SvcMsgResponseFullRef(int operation, int refId, String name)
  {
    super(operation, name);
    mRefId = refId;
  }

  public SvcMsgResponseFullRef(int operation, int refId, String name, int[] intValues,
                               boolean[] booleanValues, long[] longValues,
                               Object[] objectValues)
  {
    // The value arrays are stored as given, without copying.
    super(operation, name, intValues, booleanValues, longValues, objectValues);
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

  public String toString()
  {
    // For example: oracle.jbo.common.SvcMsgResponseFullRef[oper=5, name=X][refId=7].
    return super.toString() + "[refId=" + mRefId + "]";
  }
}
