package oracle.jbo.common.ws;

import java.util.ArrayList;

import oracle.jbo.Variable;

/**
 * Implemented by the variable owners (row sets, view objects) a working-set
 * object is bound to. Their variable manager records the operations done on
 * it, which travel to the service with the working set.
 */
public interface WSVariableValueManagerMarshaller
{
  /**
   * Operation kinds. Each recorded operation is an Object[]
   * {Integer kind, String variableName, argument}: for VAR_OPER_ADD the
   * argument is the Variable (its definition, cloned on the service), for
   * VAR_OPER_SET the value, for VAR_OPER_REMOVE and VAR_OPER_CLEAR none.
   */
  static public final int VAR_OPER_ADD    = 1;
  /**
   * These codes travel with each recorded operation, so both sides must read them the same way.
   */
  static public final int VAR_OPER_REMOVE = 2;
  static public final int VAR_OPER_SET    = 3;
  static public final int VAR_OPER_CLEAR  = 4;

  /**
   * The operations recorded since the last reset, or null if none.
   */
  ArrayList getVariableOpers();

  /**
   * Clears the recorded operations; getVariableOpers then returns null until a new one is
   * recorded.
   */
  void resetVariableOpers();

  void mergeVariableValues(Variable[] vars, Object[] varVals);
}
