package oracle.jbo.common;

import oracle.jbo.Row;

/**
 * <code>AccTravDefImpl</code>
 * Accessor traversal definition made of qualifiers tried in order.
 */
public class AccTravDefImpl implements AccTravDef
{
  /**
   * Fixed so that serialized definitions stay readable while the fields stay compatible.
   */
  static final long serialVersionUID = 3068925371427750147L;

  private String mName;
  private AccTravQualifier[] mQualifiers;
  private int mLimit = Integer.MIN_VALUE;
  private boolean mAllLevels = false;
  private AccTravDef mAllLevelsDef;

  /**
   * @param name name of the definition, may be null
   * @param qualifiers qualifiers, tried in order; each gets this definition as its parent
   */
  public AccTravDefImpl(String name, AccTravQualifier[] qualifiers)
  {
    mName = name;
    // Null qualifiers become an empty array, so findMatch returns null instead of failing.
    mQualifiers = (qualifiers != null) ? qualifiers : new AccTravQualifier[0];
    // The parent of each qualifier is overwritten. A qualifier shared by two definitions keeps the
    // later one.
    for (int j = 0; j < mQualifiers.length; j++)
      mQualifiers[j].setParent(this);
  }

  public String getName()
  {
    return mName;
  }

  public int getAccTravLimit()
  {
    return mLimit;
  }

  public void setAccTravLimit(int limit)
  {
    mLimit = limit;
  }

  public AccTravQualifier[] getAccTravQualifiers()
  {
    return mQualifiers;
  }

  public AccTravQualifier findMatch(Row row)
  {
    // Order matters: the first match wins, so a match-all qualifier placed first hides every later
    // one.
    for (int j = 0; j < mQualifiers.length; j++)
    {
      if (mQualifiers[j].matches(row))
        return mQualifiers[j];
    }
    return null;
  }

  public boolean isAllLevels()
  {
    return mAllLevels;
  }

  public void setAllLevels(boolean allLevels)
  {
    mAllLevels = allLevels;
  }

  public AccTravDef getAllLevelsAccTravDef()
  {
    // A definition marked all-levels takes precedence over the one set from above.
    return mAllLevels ? this : mAllLevelsDef;
  }

  public void setAllLevelsAccTravDef(AccTravDef def)
  {
    mAllLevelsDef = def;
  }
}
