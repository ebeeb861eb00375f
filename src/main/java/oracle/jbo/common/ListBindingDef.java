package oracle.jbo.common;

import java.io.Serializable;

/**
 * <code>ListBindingDef</code>
 * A list binding of a view object: the attributes of the view object that
 * take their values from the rows of a list data source, the attributes of
 * the list that supply them, and those shown to the user.
 */
public class ListBindingDef implements Serializable
{
  /**
   * Keep this value fixed while the serialized form stays compatible, or streams written earlier
   * can no longer be read.
   */
  static final long serialVersionUID = -3217566437104562908L;

  private String mName;
  private String mListDataSourceName;
  private String[] mAttrNames;
  private String[] mListAttrNames;
  private String[] mDisplayAttrNames;

  /**
   * The arrays are stored as given, not copied, and the getters return the same arrays, so a
   * change made through either side is seen by the definition.
   */
  public ListBindingDef(String name, String listDataSourceName, String[] attrNames,
                        String[] listAttrNames, String[] displayAttrNames)
  {
    mName = name;
    mListDataSourceName = listDataSourceName;
    mAttrNames = attrNames;
    mListAttrNames = listAttrNames;
    mDisplayAttrNames = displayAttrNames;
  }

  public String getName()
  {
    return mName;
  }

  public String getListDataSourceName()
  {
    return mListDataSourceName;
  }

  public String[] getAttrNames()
  {
    return mAttrNames;
  }

  public String[] getListAttrNames()
  {
    return mListAttrNames;
  }

  public String[] getDisplayAttrNames()
  {
    return mDisplayAttrNames;
  }
}
