package oracle.jbo;

/**
 * Names that expressions reserve for themselves.
 */
public interface JboReservedVarNames
{
  /**
   * The structure (view object or row definition) of the object an expression
   * is evaluated for.
   */
  public static final String RESERVED_VAR_STRUCT = "struct";
}
