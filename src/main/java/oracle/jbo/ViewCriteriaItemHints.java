package oracle.jbo;

/**
 * Hint names and values of view criteria items.
 */
public interface ViewCriteriaItemHints
{
  /**
   * Hint telling in which search modes the item is rendered.
   */
  public static final String CRITERIA_RENDERED_MODE = "renderedMode";

  /**
   * Default rendered mode: the item is rendered in every mode.
   */
  public static final String CRITERIA_RENDERED_MODE_BOTH = "Both";
}
