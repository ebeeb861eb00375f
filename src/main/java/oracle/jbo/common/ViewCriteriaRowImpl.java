/*
 * Lets a criteria row be saved to and loaded from the XML definition format. writeObject hands the
 * row to the DefWriter, with writeContents supplying the Conjunction and UpperColumns attributes
 * and writeChildren one element per criteria item. loadXMLContents reads the same attributes and
 * elements back. Both directions build items through createItem, which uses the index-based
 * factory when the row's structure knows the attribute and the name-based one otherwise, and picks
 * the compound or simple class from the item type.
 */
package oracle.jbo.common;

import java.util.ArrayList;
import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.StructureDef;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaItemCompound;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistable;
import oracle.jbo.mom.xml.DefWriter;

/**
 * Criteria row persisted to XML as a ViewCriteriaRow element holding its
 * ViewCriteriaItem and ViewCriteriaItemCompound elements; its items are
 * created as this package's implementations. Like the items, it reports itself
 * as never dirty and never new.
 */
public class ViewCriteriaRowImpl
  extends ViewCriteriaRow
  implements DefPersistable
{
  public ViewCriteriaRowImpl(ViewCriteria vc, String name)
  {
    super(vc, name);
  }

  public ViewCriteriaItem createCriteriaItem(int attrIndex, AttributeDef def, int itemType)
  {
    // A null def is fetched from the row's structure by index, so the index must then be valid;
    // createItem passes only a non-negative index it looked up.
    if (def == null)
      def = getStructureDef().getAttributeDef(attrIndex);
    // Any type other than VCITEM_COMPOUND, VCITEM_SIMPLE included, yields a simple item.
    if (itemType == ViewCriteriaItem.VCITEM_COMPOUND)
      return new ViewCriteriaItemCompoundImpl(def, this);
    return new ViewCriteriaItemImpl(def, this);
  }

  public ViewCriteriaItem createCriteriaItem(String attrName, int itemType)
  {
    if (itemType == ViewCriteriaItem.VCITEM_COMPOUND)
      return new ViewCriteriaItemCompoundImpl(attrName, this);
    return new ViewCriteriaItemImpl(attrName, this);
  }

  /**
   * Creates an item of the named attribute, found by index when the
   * structure is known.
   */
  private ViewCriteriaItem createItem(String attrName, int itemType)
  {
    StructureDef def = getStructureDef();
    // Without a structure or a name the index is -1 and the name-based factory is used. Example:
    // an attribute found at index 2 goes to createCriteriaItem(2, null, type), which then fetches
    // its def from the structure.
    int index = (def != null && attrName != null) ? def.getAttributeIndexOf(attrName) : -1;
    if (index >= 0)
      return createCriteriaItem(index, null, itemType);
    return createCriteriaItem(attrName, itemType);
  }

  public boolean isDirty()
  {
    return false;
  }

  public void setDirty(boolean p) {}

  public boolean isNew()
  {
    return false;
  }

  public void setNew(boolean p) {}

  public String getFullName()
  {
    return getName();
  }

  public void writeObject(DefWriter jos)
  {
    jos.writeObject(this);
  }

  public void writeContents(DefWriter jos)
  {
    jos.writeString("Conjunction", ViewCriteriaRow.getConjunctionString(getConjunction()));
    // -1 stands for unset, so the attribute is left out; loadXMLContents likewise changes nothing
    // when the attribute is missing or -1.
    if (getUpperColumnsValue() != -1)
      jos.writeInt("UpperColumns", getUpperColumnsValue());
  }

  /**
   * Items of other classes are first copied into this package's
   * implementations, because only those know how to write themselves.
   */
  public void writeChildren(DefWriter jos)
  {
    List items = getCriteriaItems();
    for (int i = 0; i < items.size(); i++)
    {
      ViewCriteriaItem item = (ViewCriteriaItem)items.get(i);
      if (item instanceof ViewCriteriaItemCompound)
      {
        if (!(item instanceof ViewCriteriaItemCompoundImpl))
        {
          // The copy is used only for writing: it takes the item's name and contents, while the
          // row's list keeps the original item.
          ViewCriteriaItem copy = createItem(item.getName(), ViewCriteriaItem.VCITEM_COMPOUND);
          copy.copyFrom(item);
          item = copy;
        }
        ((ViewCriteriaItemCompoundImpl)item).writeObject(jos);
      }
      else
      {
        if (!(item instanceof ViewCriteriaItemImpl))
        {
          ViewCriteriaItem copy = createItem(item.getName(), ViewCriteriaItem.VCITEM_SIMPLE);
          copy.copyFrom(item);
          item = copy;
        }
        ((ViewCriteriaItemImpl)item).writeObject(jos);
      }
    }
  }

  /**
   * Reads the attributes, then the items in document order; each item is set
   * on the row before its own contents are read.
   */
  public void loadXMLContents(DefElement xmlElement)
  {
    // Without a Name attribute the row keeps the name given to its constructor.
    String s = xmlElement.readString("Name");
    if (s != null)
      setName(s);
    // -1 from getConjunctionValue leaves the current conjunction unchanged.
    int i = ViewCriteriaRow.getConjunctionValue(xmlElement.readString("Conjunction"));
    if (i != -1)
      setConjunction(i);
    s = xmlElement.readString("UpperColumns");
    // Integer.valueOf throws NumberFormatException on non-numeric text. Example: "1" turns upper
    // columns on, "0" or any value other than 1 and -1 turns it off, and "-1" leaves it as is.
    if (s != null && (i = Integer.valueOf(s).intValue()) != -1)
      setUpperColumns(i == 1);

    ArrayList children = xmlElement.getChildrenList();
    for (i = 0; i < children.size(); i++)
    {
      DefElement itemElem = (DefElement)children.get(i);
      String elemName = itemElem.getElementName();
      int itemType;
      // Only the two item element names are read; any other child element is skipped.
      if ("ViewCriteriaItem".equals(elemName))
        itemType = ViewCriteriaItem.VCITEM_SIMPLE;
      else if ("ViewCriteriaItemCompound".equals(elemName))
        itemType = ViewCriteriaItem.VCITEM_COMPOUND;
      else
        continue;
      String attrName = itemElem.readString("ViewAttribute");
      ViewCriteriaItem item = createItem(attrName, itemType);
      setCriteriaItem(item.getName(), item);
      // The instanceof test matches the class createItem chose from itemType, so each item reads
      // its own element.
      if (item instanceof ViewCriteriaItemCompoundImpl)
        ((ViewCriteriaItemCompoundImpl)item).loadXMLContents(itemElem);
      else
        ((ViewCriteriaItemImpl)item).loadXMLContents(itemElem);
    }
  }

  public String getXMLElementTag()
  {
    return getDefXMLElementTag();
  }

  public String getDefXMLElementTag()
  {
    return "ViewCriteriaRow";
  }

  public String getDefXMLNameSpace()
  {
    return "http://xmlns.oracle.com/bc4j";
  }
}
