package oracle.jbo;

/**
 * A named owner of variables.
 */
public interface VariableManagerOwner extends VariableManagerOwnerBase
{
  /**
   * Narrows VariableManagerOwnerBase by giving the owner a name.
   */
  String getName();
}
