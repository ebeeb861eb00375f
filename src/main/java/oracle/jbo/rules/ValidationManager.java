package oracle.jbo.rules;

import java.util.ArrayList;

/**
 * An object that holds validation rules.
 */
public interface ValidationManager
{
  /**
   * getValidators may return null, so callers must check before iterating.
   */
  void addValidator(JboValidatorInterface val);

  void removeValidator(JboValidatorInterface val);

  /**
   * Returns the validators, or null.
   */
  ArrayList getValidators();
}
