package oracle.jbo.common;

import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.StructureDef;

/**
 * <code>StructureDefHelper</code>
 * Base of structure definitions that hold their attribute definitions:
 * by name in <code>attributes</code> and by index in
 * <code>attributeList</code>. Subclasses create the definitions of
 * attributes added at run time through getNewAttributeDefHelper.
 */
public abstract class StructureDefHelper implements StructureDef
{
  private String mName;
  private String mFullName;
  private String mDefFullName;

  /** Attribute definitions by name. */
  protected Hashtable attributes = new Hashtable(1);
  /** Attribute definitions by index. */
  protected AttributeDefHelper[] attributeList = new AttributeDefHelper[0];

  /**
   * Returns a new, empty attribute definition of the subclass's kind.
   */
  protected abstract AttributeDefHelper getNewAttributeDefHelper();

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  /**
   * Returns the full name; the name when no full name is set.
   */
  public String getFullName()
  {
    // If neither name is set, this returns null.
    return (mFullName != null) ? mFullName : mName;
  }

  public void setFullName(String fullName)
  {
    mFullName = fullName;
  }

  public String getDefFullName()
  {
    // The fallback chain is: def full name, then full name, then name.
    return (mDefFullName != null) ? mDefFullName : getFullName();
  }

  public void setDefFullName(String defFullName)
  {
    mDefFullName = defFullName;
  }

  public int getAttributeCount()
  {
    return attributeList.length;
  }

  public AttributeDef getAttributeDef(int index)
  {
    // An out-of-range index returns null rather than throwing.
    if (index < 0 || index >= attributeList.length)
      return null;
    return attributeList[index];
  }

  public AttributeDef[] getAttributeDefs()
  {
    // A copy, so callers cannot reorder or replace entries in attributeList.
    AttributeDef[] defs = new AttributeDef[attributeList.length];
    System.arraycopy(attributeList, 0, defs, 0, attributeList.length);
    return defs;
  }

  /**
   * Identical to lookupAttributeDef; there is no extra search.
   */
  public AttributeDef findAttributeDef(String name)
  {
    return lookupAttributeDef(name);
  }

  public AttributeDef lookupAttributeDef(String name)
  {
    if (name == null)
      return null;
    return (AttributeDef)attributes.get(name);
  }

  public int getAttributeIndexOf(String name)
  {
    AttributeDef def = lookupAttributeDef(name);
    return (def != null) ? def.getIndex() : -1;
  }

  /**
   * Adds an attribute definition at the given index (the index the middle
   * tier gave the attribute), moving the definitions from that index up.
   * @return the new definition, or null when the name is taken or the
   *         index is out of range
   */
  protected synchronized AttributeDef addAttribute(String name, int index, byte kind)
  {
    // An index equal to the count appends at the end. A duplicate name returns null and changes
    // nothing.
    if (name == null || attributes.get(name) != null || index < 0 || index > attributeList.length)
      return null;
    AttributeDefHelper def = getNewAttributeDefHelper();
    def.initAttribute(name, index, kind);
    AttributeDefHelper[] newList = new AttributeDefHelper[attributeList.length + 1];
    System.arraycopy(attributeList, 0, newList, 0, index);
    newList[index] = def;
    System.arraycopy(attributeList, index, newList, index + 1, attributeList.length - index);
    // Shifted definitions are renumbered so that mIndex always equals their slot. For example,
    // [A0,B1] plus X at 1 gives [A0,X1,B2].
    for (int j = index + 1; j < newList.length; j++)
      newList[j].mIndex = j;
    // Both addAttribute and removeViewLinkAccessor lock this object. The getters do not.
    attributeList = newList;
    attributes.put(name, def);
    return def;
  }

  /**
   * Adds a dynamic attribute (kind 4) at the given index.
   */
  public AttributeDef addDynamicAttribute(String name, int index)
  {
    return addAttribute(name, index, AttributeDefHelper.ATTR_DYNAMIC);
  }

  /**
   * Adds a view link accessor (kind 6) at the given index.
   */
  public AttributeDef addViewLinkAccessor(String name, int index)
  {
    return addAttribute(name, index, AttributeDefHelper.ATTR_ROWSET_ACCESSOR);
  }

  /**
   * Removes a view link accessor; the definitions after it move down.
   */
  public synchronized void removeViewLinkAccessor(AttributeDef accr)
  {
    if (accr == null)
      return;
    int index = -1;
    for (int j = 0; j < attributeList.length; j++)
    {
      // Compared by identity. A definition not held here is ignored. Any kind of definition in the
      // list is removed, not only accessors.
      if (attributeList[j] == accr)
      {
        index = j;
        break;
      }
    }
    if (index < 0)
      return;
    AttributeDefHelper[] newList = new AttributeDefHelper[attributeList.length - 1];
    System.arraycopy(attributeList, 0, newList, 0, index);
    System.arraycopy(attributeList, index + 1, newList, index, attributeList.length - index - 1);
    // Definitions after the removed one move down one slot. For example, [A0,R1,C2] minus R gives
    // [A0,C1].
    for (int j = index; j < newList.length; j++)
      newList[j].mIndex = j;
    attributeList = newList;
    // The removed definition keeps its old mIndex.
    attributes.remove(accr.getName());
  }
}
