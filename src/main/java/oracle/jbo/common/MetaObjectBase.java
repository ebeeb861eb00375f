package oracle.jbo.common;

/**
 * Marks the managers of meta-object definitions (oracle.jbo.mom.DefinitionManager and its
 * subclasses).
 */
public interface MetaObjectBase
{
}
