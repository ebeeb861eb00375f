package oracle.jbo.common;

import oracle.jbo.RowSet;
import oracle.jbo.Variable;
import oracle.jbo.VariableValueManager;

/**
 * <code>RowSetHelper</code>
 * Base of row set implementations, with helpers shared by row sets and
 * their callers.
 */
public abstract class RowSetHelper
{
  private String mName;

  /**
   * Returns the name of the row set.
   */
  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  /**
   * Sets the named where-clause parameters of a row set from the values of
   * the given variables. When executeIfNeeded is true the row set is
   * executed if a value changed or it was not executed yet.
   * @param rs the row set; nothing is done when it is null
   * @param params the variables and their values; nothing is done when null
   * @param executeIfNeeded whether to execute the row set
   */
  public static void updateNamedWhereParamValues(RowSet rs, VariableValueManager params,
                                                 boolean executeIfNeeded)
  {
    if (rs == null || params == null)
      return;
    boolean changed = false;
    Variable[] vars = params.getVariables();
    Object[] vals = params.getVariableValues(vars);
    for (int j = 0; vars != null && j < vars.length; j++)
    {
      String name = vars[j].getName();
      // Without a values array, every variable counts as having the value null.
      Object newVal = (vals != null) ? vals[j] : null;
      Object oldVal = rs.getNamedWhereClauseParam(name);
      // Only changed values are set. Null matches null, so an unchanged null is not a change.
      if (newVal == null ? oldVal != null : !newVal.equals(oldVal))
      {
        rs.setNamedWhereClauseParam(name, newVal);
        changed = true;
      }
    }
    // A row set never executed is run even when no value changed. When executeIfNeeded is false,
    // nothing is executed here.
    if (executeIfNeeded && (changed || !rs.isExecuted()))
      rs.executeQuery();
  }
}
