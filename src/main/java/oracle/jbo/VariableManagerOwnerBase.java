package oracle.jbo;

import oracle.jbo.common.ResourceBundleDef;

/**
 * An object that owns variables through a variable value manager.
 */
public interface VariableManagerOwnerBase
{
  /**
   * Returns the variable manager, or null if none was created yet.
   */
  VariableValueManager getVariableManager();

  /**
   * Returns the variable manager, creating it if needed.
   */
  VariableValueManager ensureVariableManager();

  /**
   * Lets callers test for variables without ensureVariableManager creating a manager as a side
   * effect.
   */
  boolean hasVariables();

  /**
   * Message bundle of the owner, used for the messages of the variable validators.
   */
  Class getMessageBundleClass();

  /**
   * Resource bundle of the owner, holding the variables' hints.
   */
  ResourceBundleDef getResourceBundleDef();
}
