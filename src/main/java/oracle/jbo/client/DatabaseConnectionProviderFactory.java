package oracle.jbo.client;

import java.util.List;

/**
 * The providers that resolve connection names, in the order they are asked.
 */
public class DatabaseConnectionProviderFactory
{
  /**
   * An immutable list; this provider is the only one asked.
   */
  private static final List<DatabaseConnectionProvider> sProviders =
    List.of(CMDatabaseConnectionProvider.getInstance());

  public static List<DatabaseConnectionProvider> getProviders()
  {
    return sProviders;
  }
}
