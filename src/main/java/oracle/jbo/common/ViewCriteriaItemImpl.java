/*
 * Persists one attribute condition in a criteria row under the ViewCriteriaItem element. A single
 * plain value is written as a Value attribute, a nested criteria as a ViewCriteria child flagged
 * by IsNestedCriteria, and two or more values as ViewCriteriaItemValue children. Operators are
 * written as CompOper children. loadXMLContents reverses this, reading attributes first and then
 * child elements. The dirty and new flags are fixed at false, so changes are tracked by the owning
 * criteria.
 */
package oracle.jbo.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaItemValue;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistable;
import oracle.jbo.mom.xml.DefWriter;

public class ViewCriteriaItemImpl
  extends ViewCriteriaItem
  implements DefPersistable
{
  public ViewCriteriaItemImpl(String attrName, ViewCriteriaRow vc)
  {
    super(attrName, vc);
  }
  
  public ViewCriteriaItemImpl(AttributeDef attrDef, ViewCriteriaRow vc)
  {
    super(attrDef, vc);
  }
  
  public DefinitionManager getDefManager()
  {
    // The definition manager comes from the owning criteria and is null when that criteria is not
    // a ViewCriteriaImpl.
    ViewCriteria vc = getViewCriteria();
    if ((vc instanceof ViewCriteriaImpl)) {
      return ((ViewCriteriaImpl)vc).getDefManager();
    }
    return null;
  }
  
  protected ViewCriteriaItemValue createCriteriaItemValue()
  {
    // Both factories create ViewCriteriaItemValueImpl, which writeChildren relies on when it casts
    // each stored value.
    return new ViewCriteriaItemValueImpl();
  }
  
  protected ViewCriteriaItemValue createCriteriaItemValue(Object value, boolean isBindVar, boolean isSqlFragment)
  {
    return new ViewCriteriaItemValueImpl(value, isBindVar, isSqlFragment);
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
    return null;
  }
  
  public Hashtable getLocalAndResourceProperties()
  {
    HashMap resources = new HashMap();
    getResourcesFromBundle(getLocale(), resources);
    Hashtable properties = new Hashtable();
    if (this.mProperties != null) {
      properties.putAll(this.mProperties);
    }
    // Resource bundle entries are added last, so they override local properties with the same key.
    properties.putAll(resources);
    return properties;
  }
  
  public void writeObject(DefWriter jos)
  {
    jos.writeObject(this);
  }
  
  public void writeContents(DefWriter jos)
  {
    jos.writeString("ViewAttribute", getName());
    if (getOperator() != null) {
      jos.writeString("Operator", getOperator());
    }
    jos.writeString("Conjunction", ViewCriteriaRow.getConjunctionString(getConjunction()));
    if (getValue() != null)
    {
      if ((getValue() instanceof ViewCriteria)) {
        jos.writeBoolean("IsNestedCriteria", true);
      } else if (getValueCount() == 1) {
        jos.writeString("Value", getValue().toString());
      }
    }
    if (getUpperColumnsValue() != -1) {
      jos.writeInt("UpperColumns", getUpperColumnsValue());
    }
    // The bind-variable and SQL-fragment flags go with the single Value attribute; when there are
    // several values, each value holder writes its own flags.
    if ((isBindVarValue()) && (getValueCount() == 1)) {
      jos.writeBoolean("IsBindVarValue", true);
    }
    if ((isSqlFragment()) && (getValueCount() == 1)) {
      jos.writeBoolean("IsSqlFragment", true);
    }
    if (isRemovable()) {
      jos.writeBoolean("Removable", true);
    }
    // Required is written on every call, so loading always finds a string for setRequiredString.
    jos.writeString("Required", getRequiredString());
  }
  
  public void writeChildren(DefWriter jos)
  {
    if ((this.mProperties != null) && (this.mProperties.size() > 0)) {
      jos.writeTable(this, "Properties", this.mProperties);
    }
    Object val = null;
    if ((val = getValue()) instanceof ViewCriteria)
    {
      ViewCriteria vc = (ViewCriteria)val;
      if (!(vc instanceof ViewCriteriaImpl))
      {
        // A nested criteria of another type is copied into a ViewCriteriaImpl with the same
        // structure definition so it can be written.
        ViewCriteria tmp = new ViewCriteriaImpl(getDefManager(), vc.getStructureDef());
        tmp.copyFrom(vc);
        vc = tmp;
      }
      ((ViewCriteriaImpl)vc).writeObject(jos);
    }
    if (this.mCompOpers != null) {
      for (int i = 0; i < this.mCompOpers.size(); i++)
      {
        JboCompOper oper = (JboCompOper)this.mCompOpers.get(i);
        oper.writeObject(jos);
      }
    }
    // Example: with values A and B, getValueCount is 2, so no Value attribute is written and two
    // ViewCriteriaItemValue children follow; a single value never reaches this loop.
    if ((this.mValues != null) && (getValueCount() > 1)) {
      for (int i = 0; i < this.mValues.size(); i++)
      {
        ViewCriteriaItemValueImpl valueHolder = (ViewCriteriaItemValueImpl)this.mValues.get(i);
        valueHolder.writeObject(jos);
      }
    }
  }
  
  public void loadXMLContents(DefElement xmlElement)
  {
    String s = null;
    // The IsNestedCriteria flag decides whether the value comes from a ViewCriteria child or from
    // the Value attribute.
    boolean isNestedCriteria = xmlElement.readBoolean("IsNestedCriteria");
    Object value = null;
    Hashtable properties = null;
    s = xmlElement.readString("Operator");
    setOperator(s);
    if (isNestedCriteria)
    {
      ArrayList items = xmlElement.getChildrenList("ViewCriteria");
      if (items.size() > 0)
      {
        // Only the first ViewCriteria child is used, and it is built with no parent and the
        // ViewObjectName read from its XML.
        DefElement de = (DefElement)items.get(0);
        String viewObjectName = de.readString("ViewObjectName");
        ViewCriteriaImpl vc = new ViewCriteriaImpl(getDefManager(), null, viewObjectName);
        vc.loadXMLContents(de);
        value = vc;
      }
    }
    else
    {
      value = xmlElement.readString("Value");
      // Properties are read only for a plain value, so a nested-criteria item is left with null
      // properties.
      properties = xmlElement.loadProperties();
      DefElement propElement = xmlElement.findChildElement("Properties");
      HashMap localProps = null;
      if (propElement != null) {
        localProps = propElement.loadTableMap("CustomProperties", "Property", "Name", "Value");
      }
      if (localProps != null)
      {
        // Entries from the Properties child are put last and replace loaded properties with the
        // same name.
        if (properties == null) {
          properties = new Hashtable();
        }
        properties.putAll(localProps);
      }
    }
    int i = ViewCriteriaRow.getConjunctionValue(xmlElement.readString("Conjunction"));
    // A conjunction of -1 from getConjunctionValue leaves the current conjunction unchanged.
    if (i != -1) {
      setConjunction(i);
    }
    if (value != null)
    {
      // The flags are applied only when there is a value, because for several values they are
      // carried by each value holder instead.
      setValue(value);
      setIsBindVarValue(xmlElement.readBoolean("IsBindVarValue"));
      setIsSqlFragment(xmlElement.readBoolean("IsSqlFragment"));
    }
    setProperties(properties);
    
    s = xmlElement.readString("UpperColumns");
    // "1" turns upper columns on, "0" turns them off and "-1" leaves them unchanged; a non-numeric
    // string throws NumberFormatException.
    if ((s != null) && ((i = Integer.valueOf(s).intValue()) != -1)) {
      setUpperColumns(i == 1);
    }
    setRemovable(xmlElement.readBoolean("Removable"));
    setRequiredString(xmlElement.readString("Required"));
    
    ArrayList items = xmlElement.getChildrenList();
    for (i = 0; i < items.size(); i++)
    {
      DefElement itemXMLElem = (DefElement)items.get(i);
      String elemTypeName = itemXMLElem.getElementName();
      // Only CompOper and ViewCriteriaItemValue children are handled here; ViewCriteria and
      // Properties children were already read above.
      if ("CompOper".equals(elemTypeName))
      {
        JboCompOper oper = new JboCompOper();
        oper.loadXMLContent(itemXMLElem);
        addCompOper(oper);
      }
      else if ("ViewCriteriaItemValue".equals(elemTypeName))
      {
        ViewCriteriaItemValueImpl valueHolder = new ViewCriteriaItemValueImpl();
        valueHolder.loadXMLContent(itemXMLElem);
        addItemValue(valueHolder);
      }
    }
  }
  
  public String getXMLElementTag()
  {
    return getDefXMLElementTag();
  }
  
  public String getDefXMLElementTag()
  {
    return "ViewCriteriaItem";
  }
  
  public String getDefXMLNameSpace()
  {
    return "http://xmlns.oracle.com/bc4j";
  }
}
