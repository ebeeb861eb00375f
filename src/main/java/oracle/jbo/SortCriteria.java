package oracle.jbo;

/**
 * One attribute to sort rows by: its name or index, its direction and its case sensitivity.
 */
public interface SortCriteria
{
  String getAttributeName();

  int getAttributeIndex();

  boolean isDescending();

  boolean isCaseSensitive();
}
