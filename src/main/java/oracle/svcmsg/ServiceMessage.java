package oracle.svcmsg;

import java.util.List;

/**
 * A message exchanged between a client and a service. It carries a list of
 * requests going to the service and a list of responses coming back.
 */
public interface ServiceMessage
{
  /**
   * Returns the name of the message.
   * @return the message name, may be null
   */
  public String getName();

  /**
   * Sets the name of the message.
   * @param name the message name
   */
  public void setName(String name);

  /**
   * Returns the requests of this message, in the order they were added.
   * The list is live: changes to it change the message.
   * @return the list of Request objects, never null
   */
  public List getRequests();

  /**
   * Returns the responses of this message, in the order they were added.
   * The list is live: changes to it change the message.
   * @return the list of Response objects, never null
   */
  public List getResponses();

  /**
   * Appends a request to the message.
   * @param req the request
   */
  public void addRequest(Request req);

  /**
   * Appends a response to the message.
   * @param resp the response
   */
  public void addResponse(Response resp);
}
