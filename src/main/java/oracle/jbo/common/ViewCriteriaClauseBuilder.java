package oracle.jbo.common;

import oracle.jbo.AttributeDef;
import oracle.jbo.CriteriaClauses;
import oracle.jbo.ViewCriteria;

/**
 * A structure (a view object of the middle tier) that makes the clauses of its
 * own criteria and a subquery over itself. CommonCriteriaAdapter uses it for a
 * criteria nested in an accessor item, turning it into an EXISTS subquery.
 */
public interface ViewCriteriaClauseBuilder
{
  /**
   * Returns the clauses of a criteria on this structure.
   */
  CriteriaClauses buildViewCriteriaClauses(ViewCriteria vc);

  /**
   * Returns a subquery over this structure, restricted by the where clause and
   * joined to the outer query through the accessor attribute.
   * @param selectClause the select list of the subquery, or null for the default
   * @param whereClause the restriction, or null
   * @param accessorDef the accessor attribute of the outer structure
   * @return the subquery, or null or empty if none can be made
   */
  String buildSubquery(String selectClause, String whereClause, AttributeDef accessorDef);
}
