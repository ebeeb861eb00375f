package oracle.jbo.common;

/**
 * The type map of Oracle Applications schemas, which use the Oracle types.
 */
public class OracleAppsTypeMapEntries extends OracleTypeMapEntries
{
  /**
   * Adds no entries of its own and uses the inherited populateEntries unchanged.
   */
  public OracleAppsTypeMapEntries()
  {
    super();
  }
}
