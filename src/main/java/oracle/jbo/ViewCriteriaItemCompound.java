package oracle.jbo;

/**
 * A criteria item whose restriction is a nested criteria on the same
 * attribute, the item holder, so that "(A AND B) OR C" can be expressed for
 * one attribute. The rows of the item holder have a single item, for this
 * item's attribute.
 */
public class ViewCriteriaItemCompound extends ViewCriteriaItem
{
  public ViewCriteriaItemCompound(String attrName, ViewCriteriaRow row)
  {
    super(attrName, row);
  }

  public ViewCriteriaItemCompound(AttributeDef def, ViewCriteriaRow row)
  {
    super(def, row);
  }

  /**
   * Creates the criteria that holds the nested items of this compound item.
   */
  protected ViewCriteria createItemHolder(StructureDef structureDef)
  {
    // Overridable so that the holder can be a subclass of ViewCriteria.
    return new ViewCriteria(structureDef);
  }

  /**
   * Returns the item holder, creating it on first use.
   */
  public ViewCriteria getItemHolder()
  {
    // The holder is stored as the item's value; any value that is not a holder gets replaced by a
    // new one.
    Object value = getValue();
    if (value instanceof ViewCriteria)
      return (ViewCriteria)value;
    ViewCriteria itemHolder = createItemHolder(new CompoundItemStructureDef(this));
    // setValue makes this item the parent of the holder
    setValue(itemHolder);
    return itemHolder;
  }

  /**
   * A compound item has data when its item holder has.
   */
  public boolean hasData()
  {
    Object value = getValue();
    // A value that is not a holder, null included, counts as no data, so no holder is created just
    // to ask.
    return (value instanceof ViewCriteria) && ((ViewCriteria)value).hasData();
  }

  /**
   * A compound item has no nested view criteria of an accessor; its value is
   * the item holder.
   */
  public ViewCriteria getNestedViewCriteria()
  {
    return null;
  }

  /**
   * Copies the other item; the item holder of a compound item is copied into
   * this item's holder.
   */
  public void copyFrom(ViewCriteriaItem vci)
  {
    if (vci instanceof ViewCriteriaItemCompound)
    {
      setConjunction(vci.getConjunction());
      setRemovable(vci.isRemovable());
      setRequired(vci.getRequired());
      // An inherited flag (-1) is not copied, so this item keeps following its parent.
      if (vci.getUpperColumnsValue() != -1)
        setUpperColumns(vci.isUpperColumns());
      // Copies into this item's own holder, creating it if needed, rather than sharing the other
      // item's holder.
      getItemHolder().copyFrom(((ViewCriteriaItemCompound)vci).getItemHolder());
    }
    else
      super.copyFrom(vci);
  }

  public ViewCriteriaItem createCarrier()
  {
    // The carrier is bound to no row and keeps only the attribute name.
    return new ViewCriteriaItemCompound(this.getName(), null);
  }
}
