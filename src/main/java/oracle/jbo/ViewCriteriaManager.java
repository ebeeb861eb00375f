package oracle.jbo;

/**
 * Keeps the named view criteria of a view object and applies them.
 */
public interface ViewCriteriaManager
{
  /**
   * Looks the criteria up by name; the overload with no arguments returns the applied criteria
   * instead.
   */
  ViewCriteria getViewCriteria(String name);

  ViewCriteria[] getAllViewCriterias();

  String[] getAllViewCriteriaNames();

  /**
   * Stores the criteria under the name, which becomes its name.
   */
  void putViewCriteria(String name, ViewCriteria vc);

  ViewCriteria removeViewCriteria(String name);

  void clearViewCriterias();

  /**
   * Returns the criteria applied by applyViewCriteria.
   */
  ViewCriteria getViewCriteria();

  /**
   * The criteria passed here is what getViewCriteria() returns.
   */
  void applyViewCriteria(ViewCriteria criteria);

  void setApplyViewCriteriaName(String name);

  void setApplyViewCriteriaNames(String[] names);

  String[] getApplyViewCriteriaNames();

  ViewCriteria[] getApplyViewCriterias(int criteriaMode);

  boolean removeApplyViewCriteriaName(String name);

  /**
   * Returns the clause of the applied criteria, for the query or the cache.
   */
  String getViewCriteriaClause(boolean forQuery);

  CriteriaClauses buildViewCriteriaClauses(ViewCriteria vc);

  /**
   * Called by a criteria of this manager when it changes.
   */
  void criteriaChanged(ViewCriteria vc);
}
