package oracle.jbo.mom.xml;

/**
 * The default MetaObjectContextFactory: creates the MOM context of the class named by the
 * environment's "MetaObjectContext" entry, XMLContextImpl by default.
 */
public class DefaultMomContextFactory extends XMLInitialContextFactory
{
  /**
   * All behaviour comes from XMLInitialContextFactory; this class adds nothing.
   */
  public DefaultMomContextFactory()
  {
  }
}
