package oracle.jbo.common.ampool;

/**
 * Supplies environment information, such as the user and password of a connection, when the pool
 * creates or connects an application module for a session.
 */
public interface EnvInfoProvider
{
  /**
   * Asked by the pool before it connects an application module for a session. infoType names what
   * is wanted (CONNECTION_INFO: the connection's url, user and password); environment is the
   * session's environment (a Hashtable), which the provider may add to or change. Returns what it
   * supplies, or null.
   */
  Object getInfo(String infoType, Object environment);

  /**
   * The infoType the pool asks with before a connect; providers compare it by value.
   */
  String CONNECTION_INFO = "ConnectionInfo";
}
