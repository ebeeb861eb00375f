package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.ComponentObject;
import oracle.jbo.common.JboNameUtil;

/*
 * ComponentObject wrapper that on the server side holds on
 * to a ComponentObject object.
 */
public class WSComponentObject extends WSObject implements ComponentObject, 
                                                           Serializable {

  private String mName;
  private String mDefFullName;

  /**
   * Transient, so after deserialization the parent is null until resolveAfterLoad restores it.
   */
  private transient WSApplicationModule mParent = null;
  private transient ComponentObject mCO = null;

  private boolean mIsNew;

  public WSComponentObject(String name, WSApplicationModule parent) {
    mName = name;
    mParent = parent;
    // An existing component has no definition name, so getDefName and getDefFullName return null
    // for it.
    mIsNew = false;
    mId = parent.registerObject(this);
  }

  public WSComponentObject(String name, String defFullName, 
                           WSApplicationModule parent) {
    // The object is registered twice here and mId keeps the second id, so the parent's registry
    // gets two entries for this wrapper.
    mId = parent.registerObject(this);
    mName = name;
    mParent = parent;
    mDefFullName = defFullName;
    // Marks a component to be created from mDefFullName rather than one that already exists.
    mIsNew = true;
    mId = parent.registerObject(this);
  }

  public WSObject getParent() {
    return mParent;
  }

  ComponentObject getComponentObjectImpl() {
    return mCO;
  }

  void setComponentObjectImpl(ComponentObject co) {
    mCO = co;
  }

  public Object getImplObject() {
    return getComponentObjectImpl();
  }

  public void setImplObject(Object impl) {
    setComponentObjectImpl((ComponentObject)impl);
  }

  /**
   * ComponentObject interface.
   */
  public String getDefName() {
    // Null-safe: returns only the final segment of the full definition name, or null when none was
    // given.
    return (mDefFullName == null ? null : JboNameUtil.getLastPartOfName(mDefFullName));
  }

  public String getDefFullName() {
    return mDefFullName;
  }

  public String getName() {
    return mName;
  }

  public String getFullName() {
    // Needs mParent, so this fails with a NullPointerException if called after deserialization but
    // before resolveAfterLoad.
    return mParent.getName() + "." + mName;
  }


  public void remove() {
    mParent.removeChild(this);
  }

  /**
   * Returns property set on the ComponentObject with specified name. Property value may
   * not change at runtime after the ComponentObject has been instantiated. 
   */
  public Object getProperty(String key) {
    invalidOperation("getProperty");
  return null;
  }
  
    /**
   * Refresh the value of a property on this ComponentObject. This call will always
   * check for property in the backing store and ignore the cached value, if any.
   */   
  public Object refreshProperty(String key){
    invalidOperation("refreshProperty");
    return null;
  
  }
  
  /**
   * Returns java.util.Hashtable of properties set on this ComponentObject definition.
   * Note that the Hashtable containing properties is read only and changing properties at
   * runtime are not supported.
   */

  public Hashtable getProperties() {
      invalidOperation("getProperties");
  return null;
   }
  /**
   * Must be called after deserialization because mParent is transient.
   */
  void resolveAfterLoad(WSApplicationModule parent) {
    mParent = parent;
  }
}
