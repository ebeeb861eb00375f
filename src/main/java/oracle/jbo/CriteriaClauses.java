package oracle.jbo;

import java.io.Serializable;

/**
 * The clauses made from a view criteria: one for a database query (a WHERE
 * clause) and one for matching rows in the cache.
 */
public class CriteriaClauses implements Serializable
{
  private String mClauseForQuery;
  private String mClauseForCache;

  /**
   * Both clauses are set only here; the class has no setters.
   */
  public CriteriaClauses(String clauseForQuery, String clauseForCache)
  {
    mClauseForQuery = clauseForQuery;
    mClauseForCache = clauseForCache;
  }

  public String getClauseForQuery()
  {
    return mClauseForQuery;
  }

  public String getClauseForCache()
  {
    return mClauseForCache;
  }
}
