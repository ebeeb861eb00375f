package oracle.jbo;

import java.util.Map;

/**
 * Holds the variable definitions of a variable manager owner. Variables
 * of the parent managers are visible through this manager too.
 */
public interface VariableManager
{
  /**
   * Name of the owner, used in messages.
   */
  String getName();

  VariableManagerOwner getVarMgrOwner();

  VariableManagerOwnerBase getVarMgrOwnerBase();

  /**
   * Managers whose variables are also visible here; findVariable and lookupVariable search them
   * too.
   */
  VariableManager[] getVarMgrParents();

  /**
   * Returns a read-only map of the variables by name, parents included.
   */
  Map getVariablesMap();

  /**
   * Returns the variables of this manager and its parents.
   */
  Variable[] getVariables();

  /**
   * Returns the variables of the given kinds (separated by ';').
   */
  Variable[] getVariablesOfKind(String kind);

  /**
   * Counts the parents' variables too, as getVariables does; getDeclaredVariableCount counts this
   * manager's own only.
   */
  int getVariableCount();

  /**
   * Returns the variables declared in this manager only.
   */
  Variable[] getDeclaredVariables();

  int getDeclaredVariableCount();

  /**
   * Returns a variable declared in this manager; throws NoDefException if there is none.
   */
  Variable findDeclaredVariable(String name);

  /**
   * Returns a variable of this manager or its parents; throws NoDefException if there is none.
   */
  Variable findVariable(String name);

  /**
   * Returns a variable of this manager or its parents, or null.
   */
  Variable lookupVariable(String name);

  void addVariable(Variable var);

  Variable addVariable(String name);

  Variable replaceVariable(Variable newVar);

  Variable removeVariable(String name);

  void clearVariables();

  /**
   * Adds clones of the given variables.
   */
  void mergeVariables(Variable[] vars);

  /**
   * Called by a variable of this manager when its definition changes.
   */
  void variableChanged(Variable var);
}
