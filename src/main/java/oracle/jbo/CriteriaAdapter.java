package oracle.jbo;

/**
 * Makes the WHERE clause of a view criteria. A view object uses one to turn
 * its applied criteria into SQL.
 * @see oracle.jbo.common.CommonCriteriaAdapter
 */
public interface CriteriaAdapter
{
  /**
   * Returns the clause made from the criteria rows, or null if the criteria
   * restricts nothing.
   */
  String getCriteriaClause(ViewCriteria criteria);
}
