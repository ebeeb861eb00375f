package oracle.jbo;

/**
 * A variable manager that also holds the values of its variables.
 */
public interface VariableValueManager extends VariableManager
{
  Object getVariableValue(Variable var);

  Object getVariableValue(String name);

  /**
   * Returns the value as held, a NullValue included; with useDefaultValue the
   * default value or transient expression gives the value when none is set.
   */
  Object getVariableValueRaw(Variable var, boolean useDefaultValue);

  Object getVariableValueRaw(String name, boolean useDefaultValue);

  Object[] getVariableValues(Variable[] vars);

  /**
   * The raw values keep NullValue markers; useDefaultValue fills unset values from defaults or
   * transient expressions.
   */
  Object[] getVariableValuesRaw(Variable[] vars, boolean useDefaultValue);

  void setVariableValue(Variable var, Object value);

  void setVariableValue(String name, Object value);

  /**
   * Adds clones of the variables and sets the given values.
   */
  void mergeVariableValues(Variable[] vars, Object[] varVals);

  /**
   * Removes the value set on the variable and returns it.
   */
  Object clearValue(String name);

  /**
   * Same as clearValue(String), for a variable object.
   */
  Object clearValue(Variable var);

  /**
   * Returns the variables and values to passivate as a string, or null.
   */
  String getPassivatableVariables();

  /**
   * Takes a string produced by getPassivatableVariables; that method may return null when there is
   * nothing to passivate.
   */
  void activatePassivatedVariables(String passivatedString);
}
