package oracle.jbo.common;

/**
 * <code>SvcMsgResponseEvent</code>
 * An event raised by an object of the service, addressed to its client
 * stand-in by source id. The operation tells the kind of event; the value
 * slots carry its data (for example bool[0] = clear cache for a commit or
 * rollback event, obj[0] = int[] view object ids for a view cache clear).
 */
public class SvcMsgResponseEvent extends SvcMsgResponseValues
{
  static final long serialVersionUID = 3590457618736208337L;

  private int mSourceId;

  public SvcMsgResponseEvent(int operation, int sourceId, String name)
  {
    super(operation, name);
    // The source id is kept apart from the value slots, which carry only the event data.
    mSourceId = sourceId;
  }

  public int getSourceId()
  {
    return mSourceId;
  }
}
