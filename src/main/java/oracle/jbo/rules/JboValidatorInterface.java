package oracle.jbo.rules;

/**
 * A validation rule. A failing rule throws a JboException, usually an
 * AttrValException.
 */
public interface JboValidatorInterface
{
  /**
   * Return normally to pass. validateObject collects only AttrValException; other exceptions
   * escape it.
   */
  void validate(JboValidatorContext ctx);
}
