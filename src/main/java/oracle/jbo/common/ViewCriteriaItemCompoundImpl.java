/*
 * Persists a compound criteria item, whose value is a whole nested criteria (the item holder),
 * under the ViewCriteriaItemCompound element. Only the attribute name is written as an attribute;
 * the holder is written as one ViewCriteria child and read back from it. The dirty and new flags
 * are fixed at false and their setters do nothing, so change tracking stays with the owning
 * criteria.
 */
package oracle.jbo.common;

import java.util.ArrayList;

import oracle.jbo.StructureDef;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItemCompound;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistable;
import oracle.jbo.mom.xml.DefWriter;

public class ViewCriteriaItemCompoundImpl
extends ViewCriteriaItemCompound
implements DefPersistable {
  
  public ViewCriteriaItemCompoundImpl(String name, ViewCriteriaRow vc) {
    super(name,vc);
  }
  
  public ViewCriteriaItemCompoundImpl(oracle.jbo.AttributeDef def, ViewCriteriaRow vc) {
    super(def, vc);
  }
 
  public DefinitionManager getDefManager() {
    // The definition manager is borrowed from the owning criteria, which gives null when the owner
    // is not a ViewCriteriaImpl.
    ViewCriteria vc = getViewCriteria();
    if (vc instanceof ViewCriteriaImpl)
      return ((ViewCriteriaImpl)vc).getDefManager();
    else
      return null;
  }
  public boolean isDirty() {
    return false;
  }
  
  public void setDirty(boolean p) {
  
  }
  
  public boolean isNew() {
    return false;
  }
  
  public void setNew(boolean p) {
  
  }

  public String getFullName() {
    return null;
  }
  
  protected ViewCriteria createItemHolder(StructureDef structureDef) {
    // Holders made here are ViewCriteriaImpl, so they can be written directly and validated.
    return new ViewCriteriaImpl(getDefManager(), structureDef);
  }
  
  public void writeObject(DefWriter jos) {
    jos.writeObject(this);
  }
  
  public void writeContents(DefWriter jos) {
    jos.writeString("ViewAttribute", getName());
  }
  
  public void writeChildren(DefWriter jos) {
    ViewCriteria vc = getItemHolder();
    // A holder of another type is first copied into a ViewCriteriaImpl that uses the same
    // structure definition.
    if (!(vc instanceof ViewCriteriaImpl)) {
      ViewCriteria tmp = new ViewCriteriaImpl(getDefManager(), vc.getStructureDef());
      tmp.copyFrom(vc);
      vc = tmp;
    }
    ((ViewCriteriaImpl)vc).writeObject(jos);
  }
  
  public void loadXMLContents(DefElement de) {
    ArrayList items = de.getChildrenList("ViewCriteria");
    if (items.size() > 0) {
      // Only the first ViewCriteria child is read, and any further ones are ignored. The nested
      // criteria gets no parent and takes its structure name from ViewObjectName.
      de = (DefElement)items.get(0);
      String s = de.readString("ViewObjectName");
      ViewCriteriaImpl criteria = new ViewCriteriaImpl(getDefManager(), null, s);
      criteria.loadXMLContents(de);
      setValue(criteria);
    }
  }
  
  public String getXMLElementTag() {
    return getDefXMLElementTag();
  }
  
  public String getDefXMLElementTag() {
    return "ViewCriteriaItemCompound";
  }

  public String getDefXMLNameSpace() {
    return "http://xmlns.oracle.com/bc4j";
  }
  
}
