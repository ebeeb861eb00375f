package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ComponentObject;
import oracle.jbo.NoObjException;
import oracle.jbo.common.JboNameUtil;

/*
 * ComponentObject wrapper that on the server side holds on
 * to a ComponentObject object.
 */
public class WSComponentObjectImpl extends WSAMComponent implements ComponentObject, 
                                                           Serializable {

  private String mName;
  private String mDefFullName;

  /**
   * Transient, so after deserialization the parent is null until resolveAfterLoad restores it.
   */
  private transient WSApplicationModuleImpl mParent = null;
  private transient ComponentObject mCO = null;

  public WSComponentObjectImpl(String name, WSApplicationModuleImpl parent) {
    mName = name;
    mParent = parent;
    // An existing component has no definition name, so getDefName and getDefFullName return null
    // for it; status 1 makes doInit look it up by name.
    mObjStat = 1;
    // The id comes from the parent's registry, so it is unique in the VM and the wrapper can be
    // found by id once registered.
    mId = parent.registerObject(this);
    afterCreate();
  }

  public WSComponentObjectImpl(String name, String defFullName, 
                           WSApplicationModuleImpl parent) {
    mName = name;
    mParent = parent;
    mDefFullName = defFullName;
    // Status 0 marks a component to be created from mDefFullName rather than one that already
    // exists.
    mObjStat = 0;
    mId = parent.registerObject(this);
    afterCreate();
  }

  public WSObject getParent() {
    return mParent;
  }

  ComponentObject getComponentObjectImpl() {
    return mCO;
  }

  void setComponentObjectImpl(ComponentObject co) {
    // A null component is stored but not registered, so clearing the impl leaves any earlier
    // mapping in the parent's registry.
    mCO = co;
    if (co != null)
      mParent.registerImplToWSObject(co, this);
  }

  public Object getImplObject() {
    return getComponentObjectImpl();
  }

  public void setImplObject(Object impl) {
    setComponentObjectImpl((ComponentObject)impl);
  }

  /**
   * Only a wrapper that never got a component is marked failed (-1) and unlinked.
   */
  public void markForError(Exception ex, boolean hasImplObject) {
    if (!hasImplObject) {
      mObjStat = -1;
      // After this mParent is null, so getFullName, remove and the property getters would throw a
      // NullPointerException.
      mParent.removeChild(this);
      mParent = null;
    }
  }

  void beforeSend(List reqs) {
    // A wrapper without a name takes it from the bound component before sending, so the next
    // lookup by name can find it.
    if (mCO != null && mName == null)
      mName = mCO.getName();
  }

  /**
   * A removed component is unlinked after the send; the others count as sent.
   */
  void afterSend() {
    if (mObjStat == 100) {
      mParent.removeChild(this);
      return;
    }
    // Statuses 0 and 1 both become 5, so a later doInit takes the lookup branch instead of
    // creating the component again.
    mObjStat = 5;
  }

  /**
   * Service side: creates (status 0) or finds the component in the parent's module.
   */
  void doInit() {
    // A failed wrapper has no parent, so it must stop before mParent is used.
    if (mObjStat == -1)
      return;
    try {
      ApplicationModule am = mParent.getApplicationModuleImpl();
      ComponentObject co;
      if (mObjStat == 0) {
        co = am.createComponentObject(mName, mDefFullName);
      } else {
        co = am.findComponentObject(mName);
        if (co == null) {
          // Like any failure in this block, this goes to processWSException below.
          throw new NoObjException(101, mName);
        } else if (mObjStat == 100) {
          // The component is removed on the service and not bound, so no impl is registered for
          // it.
          co.remove();
          return;
        }
      }
      setComponentObjectImpl(co);
    } catch (Exception ex) {
      processWSException(ex);
    }
  }

  /**
   * ComponentObject interface.
   */
  public String getDefName() {
    // Null-safe: returns only the final segment of the full definition name, or null when none was
    // given.
    if (mCO != null)
      return mCO.getDefName();
    return (mDefFullName == null ? null : JboNameUtil.getLastPartOfName(mDefFullName));
  }

  public String getDefFullName() {
    if (mCO != null)
      return mCO.getDefFullName();
    return mDefFullName;
  }

  public String getName() {
    return mName;
  }

  public String getFullName() {
    if (mCO != null)
      return mCO.getFullName();
    // Needs mParent, so this fails with a NullPointerException if called after deserialization but
    // before resolveAfterLoad.
    return mParent.getFullName() + "." + mName;
  }


  /**
   * A component never created on the service (status 0) is dropped at once; any other is marked
   * 100 and removed on the next send.
   */
  public void remove() {
    if (mObjStat == 0) {
      // Status 0 means nothing exists on the service, so the child is dropped now; it is still
      // marked 100.
      mParent.removeChild(this);
    }
    mObjStat = 100;
    mParent.setIsSyncNeeded(true);
  }

  /**
   * Returns property set on the ComponentObject with specified name. Property value may
   * not change at runtime after the ComponentObject has been instantiated. 
   */
  public Object getProperty(String key) {
    // The component's properties are read only when the parent's batch mode includes
    // BATCH_ALLOW_INFO; without that bit this throws even with a component bound.
    if (mCO != null && ((mParent.getBatchCommMode() & WSApplicationModuleImpl.BATCH_ALLOW_INFO) != 0))
      return mCO.getProperty(key);
    invalidOperation("getProperty");
  return null;
  }
  
    /**
   * Refresh the value of a property on this ComponentObject. This call will always
   * check for property in the backing store and ignore the cached value, if any.
   */   
  public Object refreshProperty(String key){
    // Same rule as getProperty: a bound component and the BATCH_ALLOW_INFO bit are both required.
    if (mCO != null && ((mParent.getBatchCommMode() & WSApplicationModuleImpl.BATCH_ALLOW_INFO) != 0))
      return mCO.refreshProperty(key);
    invalidOperation("refreshProperty");
    return null;
  
  }
  
  /**
   * Returns java.util.Hashtable of properties set on this ComponentObject definition.
   * Note that the Hashtable containing properties is read only and changing properties at
   * runtime are not supported.
   */

  public Hashtable getProperties() {
    // Same rule as getProperty: a bound component and the BATCH_ALLOW_INFO bit are both required.
    if (mCO != null && ((mParent.getBatchCommMode() & WSApplicationModuleImpl.BATCH_ALLOW_INFO) != 0))
      return mCO.getProperties();
      invalidOperation("getProperties");
  return null;
   }
  /**
   * Must be called after deserialization because mParent is transient.
   */
  void resolveAfterLoad(WSApplicationModuleImpl parent) {
    mParent = parent;
  }
}
