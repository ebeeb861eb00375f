package oracle.jbo.common;

import oracle.jbo.AttributeDef;
import oracle.jbo.StructureDef;
import oracle.jbo.ViewObject;

/**
 * <code>ViewObjectSubclassDef</code>
 * The structure of the rows of a view object that belong to a subclass
 * view definition: the attributes are those of the subclass definition,
 * the names those of the view object (or the name given).
 */
public class ViewObjectSubclassDef implements StructureDef
{
  private ViewObject mViewObject;
  private StructureDef mViewDef;
  private String mName;

  /**
   * @param vo the view object
   * @param viewDef the subclass view definition
   * @param name name of the structure; null for the view object's name
   */
  public ViewObjectSubclassDef(ViewObject vo, StructureDef viewDef, String name)
  {
    // vo must not be null if name is null or getFullName is called.
    mViewObject = vo;
    mViewDef = viewDef;
    mName = name;
  }

  public ViewObject getViewObject()
  {
    return mViewObject;
  }

  public StructureDef getViewDef()
  {
    return mViewDef;
  }

  public String getName()
  {
    // A null name falls back to the view object's name, so a rename of the view object shows here.
    return (mName != null) ? mName : mViewObject.getName();
  }

  public String getFullName()
  {
    // The full name comes from the view object, while getDefFullName comes from the subclass
    // definition.
    return mViewObject.getFullName();
  }

  /**
   * Returns the full name of the subclass definition.
   */
  public String getDefFullName()
  {
    return mViewDef.getDefFullName();
  }

  public int getAttributeCount()
  {
    return mViewDef.getAttributeCount();
  }

  public AttributeDef getAttributeDef(int index)
  {
    return mViewDef.getAttributeDef(index);
  }

  public AttributeDef[] getAttributeDefs()
  {
    return mViewDef.getAttributeDefs();
  }

  public AttributeDef findAttributeDef(String name)
  {
    return mViewDef.findAttributeDef(name);
  }

  public AttributeDef lookupAttributeDef(String name)
  {
    return mViewDef.lookupAttributeDef(name);
  }

  public int getAttributeIndexOf(String name)
  {
    // All attribute indexes and lookups come from the subclass definition, not from the view
    // object.
    return mViewDef.getAttributeIndexOf(name);
  }
}
