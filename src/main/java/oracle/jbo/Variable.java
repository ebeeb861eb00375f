package oracle.jbo;

/**
 * The definition of a variable: a named, typed value held by a variable
 * manager, such as a named where-clause parameter (kind "where") or a
 * view criteria bind variable (kind "viewcriteria").
 * A variable describes its value the way an attribute definition does.
 */
public interface Variable extends AttributeDef, Cloneable
{
  /**
   * The name under which a variable manager's find and lookup methods locate this variable.
   */
  void setName(String name);

  /**
   * Returns the kind of the variable, for example "where" or "viewcriteria".
   */
  String getVariableKind();

  void setVariableKind(String kind);

  /**
   * Returns the variable manager this variable was added to.
   */
  VariableManager getVariableManager();

  void setVariableManager(VariableManager mgr);

  /**
   * Used when no value is set; isDefinedDefaultValue tells whether it is still the loaded
   * definition's value.
   */
  Object getDefaultValue();

  void setDefaultValue(Object val);

  Object getExtendedData();

  void setExtendedData(Object data);

  void setUpdateableFlag(byte flag);

  void setMandatory(boolean b);

  void setJavaType(Class cls);

  String getJavaTypeName();

  /**
   * Converts a raw value into the Java type of this variable.
   */
  Object convertToJava(Object data);

  /**
   * Returns the expression that computes the value of this variable
   * when no value is set, or null.
   */
  String getTransientExpression();

  /**
   * evaluateTransientExpression evaluates this expression when no value is set.
   */
  void setTransientExpression(String expr);

  /**
   * Evaluates the transient expression with the variables, rows and
   * bean properties of the given owner.
   */
  Object evaluateTransientExpression(VariableManagerOwnerBase owner);

  /**
   * True when the definition of this variable changed since it was loaded,
   * so that it has to be passivated with the values.
   */
  boolean isPassivationNeeded();

  /**
   * True when the default value is the one of the loaded definition.
   */
  boolean isDefinedDefaultValue();

  void setProperty(String name, Object value);

  /**
   * Public so that a definition can be copied through this interface; mergeVariables adds clones
   * rather than the given variables.
   */
  Object clone();
}
