package oracle.jbo.client.config;

/**
 * Converts between the attribute names of a version 11 configuration file and the names of the
 * properties they hold. The version 11 schema names each attribute after its property, so the two
 * convert one to one.
 */
public class SchemaReader
{
  /**
   * The property name of a configuration attribute.
   */
  public String getAliasName(String attrName)
  {
    // Returned unchanged, so null gives null.
    return attrName;
  }

  /**
   * The configuration attribute that holds a property.
   */
  public String getAttributeName(String propName)
  {
    // The inverse of getAliasName; both are the identity.
    return propName;
  }
}
