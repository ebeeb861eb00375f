package oracle.jbo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A row of a ViewCriteria. It holds one ViewCriteriaItem for each attribute
 * of the criteria's structure that restricts the query; the items of a row are
 * joined by their conjunctions, and the rows of a criteria by the rows'
 * conjunctions.
 * As a Row, an attribute value is the value of the attribute's item, so a row
 * can be filled the query-by-example way: setAttribute("Sal", "> 1000").
 */
public class ViewCriteriaRow implements Row, ViewCriteriaComponent, Serializable
{
  private ViewCriteria mViewCriteria;
  private String mName;
  private int mConjunction;
  /**
   * 1 or 0 once set; -1 means the flag is taken from the criteria.
   */
  private int mUpperColumns;
  // Items by attribute name, in the order they were set
  private LinkedHashMap<String, ViewCriteriaItem> mItems;
  // Number of items that hold a value
  private int mNonNullItemCount;
  // Number of items whose operator takes no value (for example ISBLANK)
  private int mNullaryOperationItemCount;

  /**
   * Shared by the constructors: conjunction AND, upper-columns flag inherited, no items, and both
   * counts zero.
   */
  private void initFields()
  {
    mConjunction = VC_CONJ_AND;
    mUpperColumns = -1;
    mItems = new LinkedHashMap<String, ViewCriteriaItem>();
    mNonNullItemCount = 0;
    mNullaryOperationItemCount = 0;
  }

  public ViewCriteriaRow(ViewCriteria vc)
  {
    this(vc, null);
  }

  public ViewCriteriaRow(ViewCriteria vc, String name)
  {
    initFields();
    mViewCriteria = vc;
    mName = name;
  }

  /**
   * Returns "AND" or "OR", followed by " NOT" when the NOT flag is set; an
   * unknown conjunction gives an empty string.
   */
  public static String getConjunctionString(int conj)
  {
    String str;
    // Masks out NOT so that AND NOT and OR NOT reach the cases; for example, 0x8001 gives "AND
    // NOT" and 0x8000 gives "OR NOT".
    switch (conj & ~VC_CONJ_NOT)
    {
    case VC_CONJ_AND:
      str = "AND";
      break;
    case VC_CONJ_OR:
      str = "OR";
      break;
    default:
      return "";
    }
    if ((conj & VC_CONJ_NOT) != 0)
      str += " NOT";
    return str;
  }

  /**
   * Reverse of getConjunctionString; returns -1 for a string that names no
   * conjunction, null included.
   */
  public static int getConjunctionValue(String conjStr)
  {
    if (conjStr == null)
      return -1;
    // Case and outer blanks are ignored: " and not " gives 0x8001. "NOT" alone has no leading
    // blank and gives -1.
    String s = conjStr.trim().toUpperCase();
    int conj = 0;
    if (s.endsWith(" NOT"))
    {
      conj = VC_CONJ_NOT;
      // Drops the four characters " NOT" and any blanks left before them, so "AND  NOT" parses as
      // well.
      s = s.substring(0, s.length() - 4).trim();
    }
    if ("AND".equals(s))
      return conj | VC_CONJ_AND;
    if ("OR".equals(s))
      return conj | VC_CONJ_OR;
    return -1;
  }

  public ViewCriteria getViewCriteria()
  {
    return mViewCriteria;
  }

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  public StructureDef getStructureDef()
  {
    return (mViewCriteria != null) ? mViewCriteria.getStructureDef() : null;
  }

  /**
   * Tells the criteria that this row changed.
   */
  public void notifyChanged()
  {
    if (mViewCriteria != null)
      mViewCriteria.criteriaChanged();
  }

  /*################################################
  // Conjunction and upper columns
  ################################################*/

  public int getConjunction()
  {
    return mConjunction;
  }

  public void setConjunction(int conj)
  {
    // Setting the current value sends no change notification to the criteria.
    if (conj != mConjunction)
    {
      mConjunction = conj;
      notifyChanged();
    }
  }

  public String getConjunctionString()
  {
    return getConjunctionString(mConjunction);
  }

  /**
   * An unset flag (-1) is taken from the criteria.
   */
  public boolean isUpperColumns()
  {
    // With no criteria, an inherited flag reads as false.
    if (mUpperColumns == -1)
      return (mViewCriteria != null) ? mViewCriteria.isUpperColumns() : false;
    return mUpperColumns == 1;
  }

  public void setUpperColumns(boolean b)
  {
    int val = b ? 1 : 0;
    // Any call stores 1 or 0, even one equal to the inherited value; nothing here brings the flag
    // back to -1, so it stops following the criteria.
    if (val != mUpperColumns)
    {
      mUpperColumns = val;
      notifyChanged();
    }
  }

  public int getUpperColumnsValue()
  {
    return mUpperColumns;
  }

  /*################################################
  // Items
  ################################################*/

  /**
   * Returns the name of the attribute at the index of the structure.
   */
  private String getAttrName(int attrIndex)
  {
    StructureDef def = getStructureDef();
    // Also throws when there is no structure, so index-based setters and creators need a resolved
    // criteria.
    if (def == null || attrIndex < 0 || attrIndex >= def.getAttributeCount())
      throw new InvalidParamException(CSMessageBundle.class, "25038",
                                      new Object[] { "getCriteriaItem", "attrIndex",
                                                     Integer.toString(attrIndex) });
    return def.getAttributeDef(attrIndex).getName();
  }

  /**
   * Returns the item of the attribute at the index, or null. Until the
   * structure is known (a criteria read from a definition and not resolved
   * yet), the index counts the items in the order they were set.
   */
  public ViewCriteriaItem getCriteriaItem(int attrIndex)
  {
    // Builds the whole array to pick one item; an index outside it gives null, not an exception.
    if (getStructureDef() == null)
    {
      ViewCriteriaItem[] items = getCriteriaItemArray();
      return (attrIndex >= 0 && attrIndex < items.length) ? items[attrIndex] : null;
    }
    return getCriteriaItem(getAttrName(attrIndex));
  }

  /**
   * Returns the item of the named attribute, or null.
   */
  public ViewCriteriaItem getCriteriaItem(String attrName)
  {
    // Keyed by name, so this works with or without a structure.
    return mItems.get(attrName);
  }

  /**
   * Returns the items by attribute index of the structure, null where an
   * attribute has no item. Without a structure, the items in the order they
   * were set.
   */
  public ViewCriteriaItem[] getCriteriaItemArray()
  {
    StructureDef def = getStructureDef();
    // Without a structure, the length is the item count; with one, it is the attribute count,
    // holes included.
    if (def == null)
      return mItems.values().toArray(new ViewCriteriaItem[mItems.size()]);
    int count = def.getAttributeCount();
    ViewCriteriaItem[] items = new ViewCriteriaItem[count];
    for (int j = 0; j < count; j++)
      items[j] = mItems.get(def.getAttributeDef(j).getName());
    return items;
  }

  /**
   * Returns the items of this row, in the order they were set.
   */
  public List getCriteriaItems()
  {
    // A copy, so callers may change the list or set items while iterating without touching the
    // map.
    return new ArrayList(mItems.values());
  }

  /**
   * Sets the item of the named attribute; a null item removes it.
   */
  public void setCriteriaItem(String attrName, ViewCriteriaItem item)
  {
    // put returns the replaced item and remove returns the removed one; both give null when the
    // name had no item.
    ViewCriteriaItem old = (item == null) ? mItems.remove(attrName) : mItems.put(attrName, item);
    // Setting the same instance again changes no count and sends no notification.
    if (old != item)
    {
      // The count is adjusted by whether each item has data at this moment; hasData recounts later
      // anyway.
      if (old != null && old.hasData())
        changeNonNullItemCount(-1);
      if (item != null && item.hasData())
        changeNonNullItemCount(1);
      notifyChanged();
    }
  }

  public void setCriteriaItem(int attrIndex, ViewCriteriaItem item)
  {
    setCriteriaItem(getAttrName(attrIndex), item);
  }

  /**
   * Creates an item for the attribute at the index; the item is not set on
   * this row. With a null def the attribute definition is taken from the
   * structure.
   * @param itemType ViewCriteriaItem.VCITEM_SIMPLE or VCITEM_COMPOUND
   */
  public ViewCriteriaItem createCriteriaItem(int attrIndex, AttributeDef def, int itemType)
  {
    if (def == null)
    {
      // Called only to check the index; it throws for a bad index or a missing structure before
      // getStructureDef() could return null below.
      getAttrName(attrIndex);
      def = getStructureDef().getAttributeDef(attrIndex);
    }
    if (itemType == ViewCriteriaItem.VCITEM_COMPOUND)
      return new ViewCriteriaItemCompound(def, this);
    return new ViewCriteriaItem(def, this);
  }

  /**
   * Creates an item for the named attribute; the item is not set on this row.
   */
  public ViewCriteriaItem createCriteriaItem(String attrName, int itemType)
  {
    if (itemType == ViewCriteriaItem.VCITEM_COMPOUND)
      return new ViewCriteriaItemCompound(attrName, this);
    return new ViewCriteriaItem(attrName, this);
  }

  /**
   * Returns the item of the attribute at the index, creating a simple item
   * if there is none.
   */
  public ViewCriteriaItem ensureCriteriaItem(int attrIndex)
  {
    ViewCriteriaItem item = getCriteriaItem(attrIndex);
    if (item == null)
    {
      item = createCriteriaItem(attrIndex, null, ViewCriteriaItem.VCITEM_SIMPLE);
      // Stored under the structure's attribute name, which the item takes from its definition.
      setCriteriaItem(item.getName(), item);
    }
    return item;
  }

  public ViewCriteriaItem ensureCriteriaItem(String attrName)
  {
    ViewCriteriaItem item = getCriteriaItem(attrName);
    if (item == null)
    {
      StructureDef def = getStructureDef();
      // A name outside the structure, or no structure at all, still gets an item keyed by that
      // name.
      int index = (def != null) ? def.getAttributeIndexOf(attrName) : -1;
      if (index >= 0)
        item = createCriteriaItem(index, null, ViewCriteriaItem.VCITEM_SIMPLE);
      else
        item = createCriteriaItem(attrName, ViewCriteriaItem.VCITEM_SIMPLE);
      setCriteriaItem(attrName, item);
    }
    return item;
  }

  /**
   * Adjusts the count of the items that hold a value.
   */
  void changeNonNullItemCount(int delta)
  {
    mNonNullItemCount += delta;
    // Clamped at zero so that an unmatched decrement never leaves a negative count.
    if (mNonNullItemCount < 0)
      mNonNullItemCount = 0;
  }

  /**
   * Adjusts the count of the items whose operator takes no value.
   */
  void changeNullaryOperationItemCount(int delta)
  {
    mNullaryOperationItemCount += delta;
    if (mNullaryOperationItemCount < 0)
      mNullaryOperationItemCount = 0;
  }

  /**
   * True when an item holds a value or has an operator that takes none.
   * The counts kept by the items are checked against the items themselves.
   */
  public boolean hasData()
  {
    // Recounts from the items and overwrites the kept counts, so the result does not depend on
    // earlier adjustments.
    int nonNull = 0;
    int nullary = 0;
    for (ViewCriteriaItem item : mItems.values())
    {
      // An item that has data is not also counted as nullary.
      if (item.hasData())
        nonNull++;
      else if (item.getOperator() != null && item.getValueMaxCardinality() == 0)
        nullary++;
    }
    mNonNullItemCount = nonNull;
    mNullaryOperationItemCount = nullary;
    return (nonNull > 0 || nullary > 0);
  }

  /**
   * Copies the conjunction, flags, name and the items of the other row.
   */
  public void copyFrom(ViewCriteriaRow row)
  {
    // An existing name is kept; the other row's name fills only an unnamed row.
    if (getName() == null)
      setName(row.getName());
    setConjunction(row.getConjunction());
    // An inherited flag (-1) is not copied, so this row keeps its own setting.
    if (row.getUpperColumnsValue() != -1)
      setUpperColumns(row.isUpperColumns());
    Iterator iter = row.getCriteriaItems().iterator();
    while (iter.hasNext())
    {
      ViewCriteriaItem orig = (ViewCriteriaItem)iter.next();
      int itemType = (orig instanceof ViewCriteriaItemCompound) ?
                     ViewCriteriaItem.VCITEM_COMPOUND : ViewCriteriaItem.VCITEM_SIMPLE;
      // Items are created against this row's structure, which may differ from the source row's or
      // be absent.
      StructureDef def = getStructureDef();
      int index = (def != null) ? def.getAttributeIndexOf(orig.getName()) : -1;
      ViewCriteriaItem copy = (index >= 0) ? createCriteriaItem(index, null, itemType) :
                                             createCriteriaItem(orig.getName(), itemType);
      copy.copyFrom(orig);
      // Adds or replaces by name and never removes, so items absent from the source row stay as
      // they are.
      setCriteriaItem(copy.getName(), copy);
    }
  }

  void resolve(ViewCriteriaResolver resolver)
  {
    Iterator iter = getCriteriaItems().iterator();
    while (iter.hasNext())
      ((ViewCriteriaItem)iter.next()).resolve(resolver);
  }

  /**
   * Adds the bind variables the items of this row use to the map.
   */
  protected void getAllBindVariables(HashMap<String, Variable> map)
  {
    Iterator iter = getCriteriaItems().iterator();
    while (iter.hasNext())
      ((ViewCriteriaItem)iter.next()).getAllBindVariables(map);
  }

  public String toString()
  {
    return "ViewCriteriaRow " + (mName == null ? "" : "'" + mName + "' ") + mItems.values();
  }

  /*################################################
  // AttributeList and Row
  ################################################*/

  public int getAttributeCount()
  {
    StructureDef def = getStructureDef();
    return (def != null) ? def.getAttributeCount() : mItems.size();
  }

  public int getAttributeIndexOf(String name)
  {
    StructureDef def = getStructureDef();
    // Without a structure, no name has an index, even one that has an item; index access then
    // follows set order.
    return (def != null) ? def.getAttributeIndexOf(name) : -1;
  }

  public String[] getAttributeNames()
  {
    StructureDef def = getStructureDef();
    if (def == null)
      return mItems.keySet().toArray(new String[mItems.size()]);
    String[] names = new String[def.getAttributeCount()];
    for (int j = 0; j < names.length; j++)
      names[j] = def.getAttributeDef(j).getName();
    return names;
  }

  /**
   * The value of an attribute is the first value of its item.
   */
  public Object getAttribute(int index)
  {
    // The item's value; for a compound item that is its item holder.
    ViewCriteriaItem item = getCriteriaItem(index);
    return (item != null) ? item.getValue() : null;
  }

  public Object getAttribute(String name)
  {
    ViewCriteriaItem item = getCriteriaItem(name);
    return (item != null) ? item.getValue() : null;
  }

  public Object[] getAttributeValues()
  {
    ViewCriteriaItem[] items = getCriteriaItemArray();
    Object[] values = new Object[items.length];
    for (int j = 0; j < items.length; j++)
      values[j] = (items[j] != null) ? items[j].getValue() : null;
    return values;
  }

  /**
   * Sets the first value of the attribute's item, creating the item if needed.
   */
  public void setAttribute(int index, Object value)
  {
    ensureCriteriaItem(index).setValue(value);
  }

  public void setAttribute(String name, Object value)
  {
    ensureCriteriaItem(name).setValue(value);
  }

  public void setAttributeValues(List names, List values)
  {
    // Names and values are paired by position, so values must be at least as long as names, or
    // List.get throws.
    for (int j = 0; j < names.size(); j++)
      setAttribute((String)names.get(j), values.get(j));
  }

  public boolean isAttributeUpdateable(int index)
  {
    // Any attribute of a criteria row can be set.
    return true;
  }

  public boolean isDead()
  {
    return false;
  }

  /**
   * Runs the validators of the criteria on this row.
   */
  public void validate()
  {
    // Only rows of ViewCriteriaImpl are validated; rows of any other criteria class pass without
    // checks.
    if (mViewCriteria instanceof oracle.jbo.common.ViewCriteriaImpl)
      ((oracle.jbo.common.ViewCriteriaImpl)mViewCriteria).validateRow(this);
  }

  /**
   * Removes this row from its criteria.
   */
  public void remove()
  {
    // A row that belongs to no criteria is left as it is.
    if (mViewCriteria != null)
      mViewCriteria.removeRow(this);
  }

  public void removeFromCollection()
  {
    // A criteria row has nothing to keep apart from its criteria, so this is the same as remove.
    remove();
  }

  public void removeAndRetain()
  {
    remove();
  }

  public Key getKey()
  {
    // A criteria row has no key, state or XML form; these row operations throw
    // InvalidOperException.
    throw invalidOperation("getKey");
  }

  public void revert()
  {
    throw invalidOperation("revert");
  }

  public void refresh(int refreshMode)
  {
    throw invalidOperation("refresh");
  }

  public void lock()
  {
    throw invalidOperation("lock");
  }

  public Node writeXML(long options, HashMap voAttrMap)
  {
    throw invalidOperation("writeXML");
  }

  public Node writeXML(int depthCount, long options)
  {
    throw invalidOperation("writeXML");
  }

  public void readXML(Element elem, int depthCount)
  {
    throw invalidOperation("readXML");
  }

  public Node writeXML(long options, HashMap voAttrMap, oracle.xml.parser.v2.XSLStylesheet xslt)
  {
    throw invalidOperation("writeXML");
  }

  public Node writeXML(int depthCount, long options, oracle.xml.parser.v2.XSLStylesheet xslt)
  {
    throw invalidOperation("writeXML");
  }

  public void readXML(Element elem, int depthCount, oracle.xml.parser.v2.XSLStylesheet xslt)
  {
    throw invalidOperation("readXML");
  }

  public void setNewRowState(byte state)
  {
    throw invalidOperation("setNewRowState");
  }

  public void setEffectiveDateMode(int mode)
  {
    throw invalidOperation("setEffectiveDateMode");
  }

  public int getEffectiveDateMode()
  {
    throw invalidOperation("getEffectiveDateMode");
  }

  /**
   * Returns the exception rather than throwing it, so each caller can write throw and needs no
   * return statement.
   */
  private static InvalidOperException invalidOperation(String opName)
  {
    return new InvalidOperException(CSMessageBundle.class, "26032", new Object[] { opName });
  }
}
