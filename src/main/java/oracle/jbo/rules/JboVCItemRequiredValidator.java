package oracle.jbo.rules;

import java.io.Serializable;
import java.util.List;

import oracle.jbo.AttrValException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaRow;

/**
 * Validates the required items of a view criteria row: every required item
 * must have a value (a bind variable reference counts as one), and when the
 * row has selectively required items, at least one of them must have one.
 * An item whose operator takes no value always passes.
 */
public class JboVCItemRequiredValidator implements JboValidatorInterface, Serializable
{
  public JboVCItemRequiredValidator()
  {
  }

  public void validate(JboValidatorContext ctx)
  {
    Object source = ctx.getSource();
    // Only view criteria rows are checked; any other source passes without a check.
    if (!(source instanceof ViewCriteriaRow))
      return;
    ViewCriteriaRow row = (ViewCriteriaRow)source;
    List items = row.getCriteriaItems();
    // The first selectively required item in list order is the one named in the error, even when
    // several lack values.
    ViewCriteriaItem firstSelective = null;
    boolean selectiveHasValue = false;
    for (int j = 0; j < items.size(); j++)
    {
      ViewCriteriaItem item = (ViewCriteriaItem)items.get(j);
      int required = item.getRequired();
      if (required == ViewCriteriaItem.VCITEM_OPTIONAL)
        continue;
      boolean hasValue = hasValue(item);
      // A missing required item fails at once, so it is reported before any selective group
      // failure and later items go unchecked.
      if (required == ViewCriteriaItem.VCITEM_REQUIRED && !hasValue)
        throw required(ctx, item);
      if (required == ViewCriteriaItem.VCITEM_SELECTIVELY_REQUIRED)
      {
        if (firstSelective == null)
          firstSelective = item;
        selectiveHasValue |= hasValue;
      }
    }
    // A row with no selectively required items has no group rule to meet.
    if (firstSelective != null && !selectiveHasValue)
      throw required(ctx, firstSelective);
  }

  private static boolean hasValue(ViewCriteriaItem item)
  {
    // An operator that takes no values counts as filled, so a required item with such an operator
    // never fails. A null operator falls through to the value checks.
    if (item.getOperator() != null && item.getValueMaxCardinality() == 0)
      return true;
    // For a bind variable reference only the VALUE slot matters, not hasData.
    if (item.isBindVarValue())
      return item.get(ViewCriteriaItem.VALUE) != null;
    return item.hasData();
  }

  private static AttrValException required(JboValidatorContext ctx, ViewCriteriaItem item)
  {
    // The arguments are the source type as a decimal string, the source name and the item name, in
    // this order.
    return new AttrValException(CSMessageBundle.class, "27014",
                                new Object[] { Integer.toString(ctx.getSourceType()), ctx.getSourceFullName(),
                                               item.getName() });
  }
}
