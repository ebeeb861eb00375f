package oracle.jbo.client.remote;

import java.util.HashMap;
import java.util.List;

import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidOperException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.StructureDef;
import oracle.jbo.common.AttributeDefValue;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Client-side stub interface of a transient EntityRow on transactionPostChanges
 * callback.  Methods generally delegate to the ApplicationModule.
 * 
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class TransPostEntityRow implements Row {


	ApplicationModuleImpl mAM; 
  /**
   * The handle is the only identity this stub has; every call passes it to the application module.
   */
  int mEntityRowHandle;             // index value representing this
                                    // entity row on the middle-tier
  StructureDef mStruct;

  private void initFields() {
    mStruct = null;
  }

  TransPostEntityRow(ApplicationModuleImpl am,int hdl)   {
    initFields();
    mAM = am;
    mEntityRowHandle =hdl;
  }

  /**
   * Gets a Key built from the entity row handle.
   * Does not make a round-trip to the middle-tier.
   * @return the generated Key.
   */
  public Key getKey()                 {
    // The key is the handle wrapped as an Integer, so it identifies the row only on the
    // middle-tier side.
    return new Key(new Object[] {new Integer(mEntityRowHandle)});
  }
  
  /**
   * Does nothing.
   */
	public void validate()              {  }
	
  /**
   * Cannot call lock within a transactionPostChanges cycle.
   */
	public void lock()                  {  } 
	
  /**
   * Cannot call remove within a transactionPostChanges cycle.
   */
	public void remove()                {  } 
	
  /**
   * Cannot remove, will do nothing.
   */
	public void removeFromCollection()  {  }

  /**
   * Cannot remove, will do nothing.
   */
	public void removeAndRetain()       {  }

  /**
   * Maps refresh modes 0, 1 and 10 to their transaction-post modes;
   * any other mode is passed as -1.
   * Will incur a round-trip to the middle-tier.
   */
  public void refresh(int refreshMode) {
    // Example: refresh mode 1 maps to 15; an unrecognised mode such as 2 is sent as -1.
    int transPostMode = -1;
    if (refreshMode == 0) {
      transPostMode = 14;
    } else if (refreshMode == 1) {
      transPostMode = 15;
    } else if (refreshMode == 10) {
      transPostMode = 16;
    }
    mAM.transPostRefresh(transPostMode,mEntityRowHandle);
  }

  /**
   * Returns whether this attribute is updateable. Always true.
   */
  public boolean isAttributeUpdateable(int index){ return true; }
    
  /**
   * Always false. Can't get deleted within a transactionPostChanges
   * callback mechanism.
   */
  public boolean isDead()                         { return false; }

  /**
   * Cannot force a particular state within a transactionPostChanges
   * callback mechanism. This effectively a no-op.
   */
  public void setNewRowState(byte state)   { }
  
  /**
   * Returns a StructureDef instance useful to tell you about
   * the structure of this Row.
   * @return StructureDef describing the Row's structure
   */
  public StructureDef getStructureDef() { 
    if (mStruct == null) {
      
      // Operation 20 fetches the attribute descriptors; the result is cached so the round-trip
      // happens only once.
      AttributeDefValue[] qInfo = (AttributeDefValue[])
        mAM.transPostGetAttr(20, mEntityRowHandle, -1, "");
        
      // Built with a null name and remote id -1, since this structure has no middle-tier structure
      // object.
      mStruct = new StructureDefImpl(null,mAM,-1,qInfo);
    }   
    
    return mStruct;  
  }
    
  /**
   * Returns the Object value of the indicated attribute index.
   * @param index index of the attribute producing values
   *        of the index, from 0 to getAttributeCount()-1 to
   *        indicate which attribute slot to reference
   * @return Object value of the indicated attribute
   */
  public Object getAttribute(int index)  {
    // Operation 101 reads by index and 102 by name; each call is a round-trip.
    return mAM.transPostGetAttr(101, mEntityRowHandle, index, "");
  }
    
  /** 
   * Returns the Object value of the indicated attribute name. 
   * @param name String containing the attribute name
   * @return Object value of the indicated attribute
   */ 
  public Object getAttribute(String name) {
    return mAM.transPostGetAttr(102, mEntityRowHandle, -1, name);
  }
    
  /**
   * Sets values of Row attributes, where the List of names
   * (type String) and List of values (objects) correspond to
   * each other.
   * @param names List of Strings naming each of the attributes
   * @param values List of Objects of values to set.
   */
  public void setAttributeValues(List names, List values) {
    mAM.transPostSetAttrValues(mEntityRowHandle, names, values);
  }
  
  /** 
   * Sets value of the indicated attribute index. 
   * @param index int index of the indicated attribute
   * @param value Object value to set
   */
  public void setAttribute(int index, Object value) {
    // Operation 111 writes by index and 122 by name.
    mAM.transPostSetAttr(111, mEntityRowHandle, index, "", value);
  }
    
  /** 
   * Sets value of the indicated attribute name. 
   * @param name String containing the attribute name
   * @param value Object value to set
   */
  public void setAttribute(String name, Object value)
  {
      mAM.transPostSetAttr(122, mEntityRowHandle, -1, name, value);
  }
      
  /**
   * Tells you how many attributes are bound to this Row.
   * @return number of attributes defined
   */
  public int getAttributeCount()
  {
      Object retVal;
      retVal = mAM.transPostGetAttr(131, mEntityRowHandle, -1, "");
      // The middle tier must return an Integer here, or the cast fails.
      return ((Integer)retVal).intValue();
  }
    
  /**
   * Returns attribute index position for the String attribute name.
   * @param name attribute name to find index position for
   */
  public int getAttributeIndexOf(String name)
  {
      Object retVal;
      retVal = mAM.transPostGetAttr(132, mEntityRowHandle, -1, name);
      return ((Integer)retVal).intValue();
  }

  
  /**
   * Returns the attribute names defined for this Row as
   * a String array. Parallels getAttributeValues() with
   * corresponding positions set.  
   * @return array of Strings with attribute names
   */
  public String[] getAttributeNames()
  {
      // The array is sized by a remote count but filled from the cached definition; the two must
      // agree in length.
      String[] retVal = new String[getAttributeCount()];
      AttributeDef[] attrs = getStructureDef().getAttributeDefs();
      for (int i = 0; i < attrs.length; i++)
          retVal[i] = attrs[i].getName();

      return retVal;
  }

  /**
   * Returns an array of Objects containing the list of
   * attribute values corresponding to the attribute names
   * returned in getAttributeNames.
   * @return Object[] array of attribute values
   */
  public Object[] getAttributeValues()
  {
      // Makes one round-trip for the count and then one for each attribute.
      Object[] retVal = new Object[getAttributeCount()];
      for (int i = 0; i < retVal.length; i++)
          retVal[i] = getAttribute(i);
      return retVal;
  }

  /**
   * Throws InvalidOperException since not supported for this
   * object.
   */
  public Node writeXML(long options, HashMap voAttrMap)
  {
      throw new InvalidOperException(CSMessageBundle.class,"25221",new Object[] {"TransPostEntityRow.writeXML"}); 
  }
  
  /**
   * Throws InvalidOperException since not supported for this
   * object.
   */
  public Node writeXML(long options, HashMap voAttrMap, XSLStylesheet xslt)
  {
      throw new InvalidOperException(CSMessageBundle.class,"25221",new Object[] {"TransPostEntityRow.writeXML"});
  }

  /**
   * Throws InvalidOperException since not supported for this
   * object.
   */
  public Node writeXML(int depthCount, long options)
  {
      throw new InvalidOperException(CSMessageBundle.class,"25221",new Object[] {"TransPostEntityRow.writeXML"});
  }

  /**
   * Throws InvalidOperException since not supported for this
   * object.
   */
  public void readXML(Element elem, int depthCount)
  {
      throw new InvalidOperException(CSMessageBundle.class,"25221",new Object[] {"TransPostEntityRow.readXML"});
  }
  
  /**
   * Throws InvalidOperException since not supported for this
   * object.
   */
  public Node writeXML(int depthCount, long options, XSLStylesheet xslt)
  {
      throw new InvalidOperException(CSMessageBundle.class,"25221",new Object[] {"TransPostEntityRow.writeXML"});
  }
  /**
   * Throws InvalidOperException since not supported for this
   * object.
   */
  public void readXML(Element elem, int depthCount, XSLStylesheet xslt)
  {
      throw new InvalidOperException(CSMessageBundle.class,"25221",new Object[] {"TransPostEntityRow.readXML"});
  }

  public void setEffectiveDateMode(int mode)
  {
		throw new InvalidOperException(CSMessageBundle.class,
																	 "25221",
																	 new Object[]{"TransPostEntityRow.setEffectiveDateMode"});
  }

  public int getEffectiveDateMode()
  {
		throw new InvalidOperException(CSMessageBundle.class,
																	 "25221",
																	 new Object[]{"TransPostEntityRow.getEffectiveDateMode"});
  }
}
