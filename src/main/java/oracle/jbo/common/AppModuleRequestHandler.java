package oracle.jbo.common;

import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/**
 * Entry point of an application module for service messages: the client
 * hands a message to the handler and gets the reply.
 */
public interface AppModuleRequestHandler
{
  /**
   * Processes the requests of a message and returns the reply.
   */
  public ServiceMessage doMessage(ServiceMessage svcMsg);

  /**
   * Returns the description of the application module (ids and names,
   * see the 4328 full reference).
   */
  public ResponseValues riGetApplicationModuleInfo();

  /**
   * Releases the handler.
   */
  public void riRemove();
}
