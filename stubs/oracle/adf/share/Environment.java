package oracle.adf.share;

/**
 * Stand-in for the application framework's environment of a context (outside code): the request
 * and response of the HTTP exchange being served. A plain Java SE program serves none.
 */
public class Environment
{
  public Object getRequest()
  {
    return null;
  }

  public Object getResponse()
  {
    return null;
  }
}
