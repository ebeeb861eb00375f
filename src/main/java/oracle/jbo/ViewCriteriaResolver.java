package oracle.jbo;

/**
 * Finds the structure definitions that view criteria read from definitions
 * name by their full names.
 * @see ViewCriteria#resolve(ViewCriteriaResolver)
 */
public interface ViewCriteriaResolver
{
  /**
   * Returns the structure definition of the full name, or null.
   */
  StructureDef findStructureDefByName(String fullName);
}
