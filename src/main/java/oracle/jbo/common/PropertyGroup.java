/*
 * Nine fixed groups, made once as constants; each prints as its name and collects the
 * PropertyMetadata objects added to it, in the order they arrive.
 */
package oracle.jbo.common;

import java.util.ArrayList;

/**
 * The group a property is listed under, and the properties it holds.
 */
public class PropertyGroup
{
  public static final PropertyGroup CORE = new PropertyGroup("Core");
  public static final PropertyGroup AMPOOL = new PropertyGroup("AM Pool");
  public static final PropertyGroup DATABASE = new PropertyGroup("Database");
  public static final PropertyGroup SECURITY = new PropertyGroup("Security");
  public static final PropertyGroup DIAGNOSTIC = new PropertyGroup("Diagnostic");
  public static final PropertyGroup EJB = new PropertyGroup("EJB");
  public static final PropertyGroup ORD = new PropertyGroup("ORD");
  public static final PropertyGroup INTERNAL = new PropertyGroup("Internal");
  public static final PropertyGroup DEPRECATED = new PropertyGroup("Deprecated");

  private final String mName;
  private final ArrayList mProperties = new ArrayList();

  /**
   * Private, so only the constants above exist and groups can be compared by identity.
   */
  private PropertyGroup(String name)
  {
    mName = name;
  }

  /**
   * Package-private; the list keeps duplicates, so adding a property twice lists it twice.
   */
  void add(PropertyMetadata property)
  {
    mProperties.add(property);
  }

  public String toString()
  {
    return mName;
  }
}
