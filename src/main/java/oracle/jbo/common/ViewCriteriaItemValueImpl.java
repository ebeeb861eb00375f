/*
 * Holds one of several values of a criteria item, together with its bind-variable and SQL-fragment
 * flags, and persists them as a ViewCriteriaItemValue element. Only a non-null value and true
 * flags are written, and there are no child elements. Loading reads all three back, so a value
 * always comes back as text from readString.
 */
package oracle.jbo.common;

import oracle.jbo.ViewCriteriaItemValue;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbo.mom.xml.PersistentDefinition;

public class ViewCriteriaItemValueImpl
  extends ViewCriteriaItemValue
  implements PersistentDefinition
{
  public ViewCriteriaItemValueImpl() {}
  
  public ViewCriteriaItemValueImpl(Object value, boolean isBindVar, boolean isSqlFragment)
  {
    super(value, isBindVar, isSqlFragment);
  }
  
  public void writeObject(DefWriter jos)
  {
    jos.writeObject(this);
  }
  
  public void writeContents(DefWriter jos)
  {
    // An absent Value attribute and false flags are the defaults, so leaving them out keeps the
    // XML small.
    if (this.mValue != null) {
      jos.writeString("Value", this.mValue.toString());
    }
    if (this.mIsBindVar) {
      jos.writeBoolean("IsBindVarValue", this.mIsBindVar);
    }
    if (this.mIsSqlFragment) {
      jos.writeBoolean("IsSqlFragment", this.mIsSqlFragment);
    }
  }
  
  public void writeChildren(DefWriter jos) {}
  
  public void loadXMLContent(DefElement xmlElement)
  {
    this.mValue = xmlElement.readString("Value");
    this.mIsBindVar = xmlElement.readBoolean("IsBindVarValue");
    this.mIsSqlFragment = xmlElement.readBoolean("IsSqlFragment");
  }
  
  public String getDefXMLElementTag()
  {
    return "ViewCriteriaItemValue";
  }
  
  public String getXMLElementTag()
  {
    return getDefXMLElementTag();
  }
  
  public String getDefXMLNameSpace()
  {
    // Unlike the other criteria elements, these elements declare no namespace of their own.
    return null;
  }
}
