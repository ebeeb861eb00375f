package oracle.jbo;

/**
 * The structure of the item holder of a compound criteria item: a single
 * attribute, at index 0, which is the attribute of the compound item. The
 * names are those of the structure the compound item belongs to.
 */
public class CompoundItemStructureDef implements StructureDef
{
  /**
   * Nothing is copied from the item; every answer is read from it when asked.
   */
  private ViewCriteriaItemCompound mItem;

  public CompoundItemStructureDef(ViewCriteriaItemCompound item)
  {
    mItem = item;
  }

  private StructureDef getItemStructureDef()
  {
    return mItem.getStructureDef();
  }

  public String getName()
  {
    StructureDef def = getItemStructureDef();
    // Null when the item has no structure definition; the other names follow the same rule.
    return (def != null) ? def.getName() : null;
  }

  public String getFullName()
  {
    StructureDef def = getItemStructureDef();
    return (def != null) ? def.getFullName() : null;
  }

  public String getDefFullName()
  {
    StructureDef def = getItemStructureDef();
    return (def != null) ? def.getDefFullName() : null;
  }

  public int getAttributeCount()
  {
    // Always 1, whatever the item.
    return 1;
  }

  public AttributeDef getAttributeDef(int index)
  {
    // Only index 0 answers; any other index gives null, not an exception.
    return (index == 0) ? mItem.getAttributeDef() : null;
  }

  public AttributeDef[] getAttributeDefs()
  {
    return new AttributeDef[] { mItem.getAttributeDef() };
  }

  public AttributeDef findAttributeDef(String name)
  {
    // Same as lookupAttributeDef: null when the name is not the item's.
    return lookupAttributeDef(name);
  }

  public AttributeDef lookupAttributeDef(String name)
  {
    return (getAttributeIndexOf(name) == 0) ? mItem.getAttributeDef() : null;
  }

  public int getAttributeIndexOf(String name)
  {
    // Case-sensitive match against the item's name; a null name gives -1.
    return (name != null && name.equals(mItem.getName())) ? 0 : -1;
  }
}
