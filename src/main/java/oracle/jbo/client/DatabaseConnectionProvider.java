package oracle.jbo.client;

import java.util.Hashtable;

/**
 * Resolves a connection name of a configuration into the connection's properties.
 */
public interface DatabaseConnectionProvider
{
  /**
   * The URL of the named connection, after putting its user and password into env where env
   * holds none; null when this provider does not know the name.
   */
  String getConnectionURL(String connectionName, Hashtable env);

  /**
   * Puts the properties of the named connection into env; false when this provider does not
   * know the name.
   */
  boolean loadConnectionProperties(String connectionName, Hashtable env);
}
