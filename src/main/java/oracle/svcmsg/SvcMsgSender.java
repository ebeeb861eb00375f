package oracle.svcmsg;

/**
 * Sends a ServiceMessage to a service and returns the service's reply.
 */
public interface SvcMsgSender
{
  /**
   * Sends a message and receives the reply.
   * @param svcMsgIn the message sent to the service
   * @return the message the service replied with
   */
  public ServiceMessage sendServiceMessage(ServiceMessage svcMsgIn);
}
