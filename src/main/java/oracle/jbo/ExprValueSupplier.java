package oracle.jbo;

/**
 * Supplies the values of the names an expression uses, and takes the values an
 * expression assigns to them.
 * @see ExprEval
 */
public interface ExprValueSupplier
{
  /**
   * Called for each name an expression reads; the returned object is that name's value.
   */
  Object getExprVarVal(String varName);

  void setExprVarVal(String varName, Object val);
}
