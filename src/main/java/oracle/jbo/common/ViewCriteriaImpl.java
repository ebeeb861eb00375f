/*
 * Holds a view criteria as an ordered list of criteria rows and nested criteria, and adds XML
 * persistence and row validation to it. writeContents emits the criteria's own attributes, and
 * writeChildren emits its properties, rows and nested criteria. loadXMLContents reads those same
 * element and attribute names back to rebuild the tree. One validator list is filled by the
 * constructors, copyFrom and loading, and validateRow reads it; validate walks the tree and runs
 * every validator on every row.
 */
package oracle.jbo.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.LocaleContext;
import oracle.jbo.StructureDef;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefPersistable;
import oracle.jbo.mom.xml.DefWriter;
import oracle.jbo.rules.JboValidatorContext;
import oracle.jbo.rules.JboValidatorInterface;

public class ViewCriteriaImpl extends ViewCriteria
implements oracle.jbo.rules.ValidationManager, DefPersistable {

  private boolean mNew = false;
  private oracle.jbo.mom.DefinitionManager mDefMgr;
  /**
   * Created on first addValidator; since both constructors add a validator, it is non-null after
   * construction but can become empty through removeValidator.
   */
  private java.util.ArrayList mValidators = null;

  public ViewCriteriaImpl(oracle.jbo.mom.DefinitionManager defMgr, oracle.jbo.StructureDef structureDef) {
    super(structureDef);
    mDefMgr = defMgr;
    // Each instance starts with a required-item validator, so validateRow has at least one check
    // to run until it is removed.
    addValidator(new oracle.jbo.rules.JboVCItemRequiredValidator());
  }

  public ViewCriteriaImpl(oracle.jbo.mom.DefinitionManager defMgr, ViewCriteria criteria, String structDefName) {
    super(criteria, structDefName);
    mDefMgr = defMgr;
    addValidator(new oracle.jbo.rules.JboVCItemRequiredValidator());
  }

  public void copyFrom(ViewCriteria criteria) {
    super.copyFrom(criteria);
    // Validators are copied only from a ViewCriteriaImpl source; a plain ViewCriteria carries
    // none, and a source with a null list adds nothing.
    if (criteria instanceof ViewCriteriaImpl) {
      ArrayList vals = ((ViewCriteriaImpl)criteria).getValidators();
      if (vals == null) return;
      for (int i=0; i < vals.size(); i++) {
        JboValidatorInterface val = (JboValidatorInterface)vals.get(i);
        // The same validator objects are appended after this criteria's own validators, so both
        // criteria then share those instances.
        addValidator(val);
      }
    }
  }

  public ViewCriteriaRow createViewCriteriaRow() {
    return new ViewCriteriaRowImpl(this, null); 
  }

  public oracle.jbo.mom.DefinitionManager getDefManager() {
    return mDefMgr;
  }

  public boolean isNew() {
    return mNew;
  }
  
  public void setNew(boolean p) {
    mNew = p;
  }

  public String getFullName() {
    // The plain name serves as the full name, which validateRow also passes into each validator
    // context.
    return getName();
  }
 
  public Hashtable getLocalAndResourceProperties() {
    HashMap resources = new HashMap();
    getResourcesFromBundle(getLocale(), resources);
    Hashtable properties = new Hashtable();
    if (mProperties != null) {
      properties.putAll(mProperties);
    }
    // Resource entries are put after the local properties, so when a key exists in both, the
    // bundle value wins; Hashtable throws NullPointerException on a null key or value.
    properties.putAll(resources);
    return properties;
  } 
  
  private LocaleContext getLocale() {
    LocaleContext locale = null;
    ViewObject vo = getViewObject(true);
    if (vo != null) {
      locale = vo.getApplicationModule().getSession().getLocaleContext();
    }
    // With no view object, or no locale from its session, the default locale context is used, so
    // callers never get null.
    if (locale == null) locale = new oracle.jbo.common.DefLocaleContext();
    return locale;
  } 
  
  public void writeObject(DefWriter jos) {
    jos.writeObject(this);
  }

  public void writeContents(DefWriter jos) {
    StructureDef structDef = getStructureDef();
    if (structDef != null) {
      String fullName = structDef.getFullName();
      if (fullName != null) {
        jos.writeString("ViewObjectName", fullName);
      }
    }
    // Conjunction is always written, while the attributes that follow are written only when they
    // differ from their defaults.
    jos.writeString("Conjunction", ViewCriteriaRow.getConjunctionString(getConjunction()));
    
    // The query mode is the default and is omitted; loadXMLContents likewise ignores a Mode of 0.
    if (getCriteriaMode() != ViewCriteria.CRITERIA_MODE_QUERY) {
      jos.writeInt("Mode", getCriteriaMode());
    }
    
    if (getUpperColumnsValue() != -1) 
      jos.writeInt("UpperColumns", getUpperColumnsValue());
      // Only the UpperColumns write depends on the -1 check; AppliedIfJoinSatisfied is written on
      // every call.
      jos.writeBoolean("AppliedIfJoinSatisfied", isAppliedIfJoinSatisfied());
    
  }

  public void writeChildren(DefWriter jos) {
    if (mProperties != null && mProperties.size() > 0) {
      jos.writeTable(this, "Properties", mProperties);
    }
    if (size() > 0) {
      for (int i=0; i < size(); i++) {
        Object obj = get(i);
        if (obj instanceof ViewCriteriaRow) {
          ViewCriteriaRow vcr = (ViewCriteriaRow)obj;
          // A row that is not a ViewCriteriaRowImpl cannot write itself, so it is first copied
          // into a fresh row owned by this criteria.
          if (!(vcr instanceof ViewCriteriaRowImpl)) {
            ViewCriteriaRow tmpRow = createViewCriteriaRow();
            tmpRow.copyFrom(vcr);
            vcr = tmpRow;
          }     
          ((ViewCriteriaRowImpl) vcr).writeObject(jos);
        } else if (obj instanceof ViewCriteria) {
          ViewCriteria vc = (ViewCriteria)obj;
          // Nested criteria of another type are copied into a ViewCriteriaImpl with this
          // criteria's structure definition, then written. Elements that are neither rows nor
          // criteria are skipped.
          if (!(vc instanceof ViewCriteriaImpl)) {
            ViewCriteria tmp = new ViewCriteriaImpl(getDefManager(), getStructureDef());
            tmp.copyFrom(vc);
            vc = tmp;
          }
          ((ViewCriteriaImpl) vc).writeObject(jos);
        }
      }
    }
  }
  
  public void loadXMLContents(oracle.jbo.mom.xml.DefElement xmlElement) {
    String s = xmlElement.readString("Name");
    if (s != null) setName(s);
    s = xmlElement.readString("Conjunction");
    if (s != null) setConjunction(ViewCriteriaRow.getConjunctionValue(s));
    
    int i = xmlElement.readInt("Mode");
    // A Mode of 0 leaves the current criteria mode unchanged.
    if (i != 0)
      setCriteriaMode(i);

    s = xmlElement.readString("UpperColumns");
    // Example: "1" sets upper columns on, "0" sets it off, and "-1" leaves it unchanged; a
    // non-numeric string makes Integer.valueOf throw NumberFormatException.
    if (s != null && (i = Integer.valueOf(s).intValue()) != -1) {
      setUpperColumns(i == 1);
    }
    boolean b = xmlElement.readBoolean("AppliedIfJoinSatisfied");
    setAppliedIfJoinSatisfied(b);
    Hashtable props  = xmlElement.loadProperties();
    DefElement propElement = xmlElement.findChildElement("Properties");
    HashMap localProps = null;
    if (propElement != null) {
      localProps = propElement.loadTableMap("CustomProperties", "Property", "Name", "Value");
    }
    if (localProps != null) {
      if (props == null) props = new Hashtable();
      // Entries from the Properties child are put last, so they replace any loaded property with
      // the same name.
      props.putAll(localProps);
    }
    
    if (props != null) setProperties(props);
    
    // Children are added in document order, so rows and nested criteria keep the order they were
    // written in. Elements with any other name are ignored.
    ArrayList items = xmlElement.getChildrenList();
    for (i = 0; i < items.size(); i++) {
      DefElement itemElem = (DefElement)items.get(i);
      String elemName = itemElem.getElementName();
      if ("ViewCriteriaRow".equals(elemName)) {
        ViewCriteriaRowImpl vcr = (ViewCriteriaRowImpl)createViewCriteriaRow();
        vcr.loadXMLContents(itemElem);
        add(vcr);
      } else if ("ViewCriteria".equals(elemName)) {
        // Nested criteria take this one as their parent (for its structure definition and change
        // notices) and are filled from their own XML only.
        ViewCriteriaImpl vc = new ViewCriteriaImpl(getDefManager(),this, getStructureDefFullName());
        vc.loadXMLContents(itemElem);
        add(vc);  
      } else if (elemName.indexOf("ValidationBean") >= 0) {
        JboValidatorInterface val = (JboValidatorInterface)oracle.jbo.rules.RulesBeanUtils.loadValidator(mDefMgr, itemElem);
        addValidator(val);
      }    
    }
    // Building the criteria through setters and add marks it dirty, so the freshly loaded state is
    // reset to clean.
    setDirty(false);
  }

  public String getXMLElementTag() {
    return getDefXMLElementTag();
  }

  public String getDefXMLElementTag() {
    return "ViewCriteria";
  }
  
  public String getDefXMLNameSpace() {
    return "http://xmlns.oracle.com/bc4j";
  }

  synchronized public void addValidator(JboValidatorInterface val) {
    if (mValidators == null) {
      mValidators = new ArrayList(4);
    }
    mValidators.add(val);
  }
  
  synchronized public void removeValidator(JboValidatorInterface val) {
    if (mValidators == null) return;
    mValidators.remove(val);
  }
  
  public java.util.ArrayList getValidators() {
    return mValidators;
  }


  
  /** C U S T O M   V A L I D A T I O N   F U N C T I O N A L I T Y **/
  
  
  /** Validates rows in view criteria and any nested view criteria **/
  public void validate() {
    // Rows are checked against this criteria's validators, and nested ViewCriteriaImpl entries
    // recurse with their own; nested criteria of other types are not validated.
    for (int i=0; i < size(); i++) {
      Object obj = get(i);
      if (obj instanceof ViewCriteriaRow) {
        ViewCriteriaRow row = (ViewCriteriaRow)obj;
        validateRow(row);
      } else if (obj instanceof ViewCriteriaImpl) {
        ViewCriteriaImpl vc = (ViewCriteriaImpl)obj;
        vc.validate();
      }     
    }
  }
  
  /** Validate a view criteria row **/
  public void validateRow(ViewCriteriaRow row) {
    if (mValidators != null) {
      JboValidatorContext context = new JboValidatorContext(173, row, getFullName(), null, row, row);
      // Validators run in list order on a single shared context, so a validator that throws stops
      // the ones after it.
      for (int i=0; i < mValidators.size(); i++) {
        JboValidatorInterface val = (JboValidatorInterface)mValidators.get(i);
        val.validate(context);
      }
    }
  }
}
