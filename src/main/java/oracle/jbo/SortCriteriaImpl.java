/*
 * Holds one sort attribute, given either by index or by name, together with its direction and case
 * flag.
 */
package oracle.jbo;

import java.io.Serializable;

public class SortCriteriaImpl implements SortCriteria, Serializable
{
  private String mAttrName;
  /**
   * Stays -1 when the object is built by name, just as mAttrName stays null when it is built by
   * index.
   */
  private int mAttrIndex = -1;
  private boolean mDescending;
  /**
   * Defaults to true, so the index constructor always yields a case-sensitive sort.
   */
  private boolean mCaseSensitive = true;

  public SortCriteriaImpl(int attrIndex, boolean descending)
  {
    mAttrIndex = attrIndex;
    mDescending = descending;
  }

  public SortCriteriaImpl(String attrName, boolean descending, boolean caseSensitive)
  {
    mAttrName = attrName;
    mDescending = descending;
    mCaseSensitive = caseSensitive;
  }

  public String getAttributeName()
  {
    return mAttrName;
  }

  public int getAttributeIndex()
  {
    return mAttrIndex;
  }

  public boolean isDescending()
  {
    return mDescending;
  }

  public boolean isCaseSensitive()
  {
    return mCaseSensitive;
  }
}
