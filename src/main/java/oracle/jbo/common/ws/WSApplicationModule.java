/*
 * Mirrors an application module as a tree of records that can be built, serialized and later
 * replayed against a real module. The create and find methods only add child records for nested
 * modules, view objects, view links and component objects; no real module is touched. After the
 * tree is deserialized, resolve attaches a real module and rewires the transient parent links
 * through resolveAfterLoad. doInit then rebuilds each nested module from its parent's real module,
 * and sync hands the whole working set to the root's real module, checking one out through the
 * session cookie when none is attached.
 */
package oracle.jbo.common.ws;

import com.sun.java.util.collections.ArrayList;
import com.sun.java.util.collections.HashMap;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ComponentObject;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.LocaleContext;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.PiggybackOutput;
import oracle.jbo.common.ampool.SessionCookie;

//-------------------------------------------------------------------------------------------------------
// ---    File: WSApplicationModule.java
// -------------------------------------------------------------------------------------------------------
/**
 *
 *   implementation for ApplicationModule interface
 */
//-------------------------------------------------------------------------------------------------------

public class WSApplicationModule extends WSObject implements ApplicationModule, Serializable {
  
  /**
   * Name of a nested module; getName and getFullName fall back to it only while no real module is
   * attached.
   */
  private String                  mName;                      // virtual AM only
  /**
   * Full definition name of a module created through createApplicationModule; getDefName reduces
   * it to its last part when no real module is attached.
   */
  private String                  mDefFullName;               // virtual AM only
  /**
   * Chooses the doInit path: true creates the module from mDefFullName on the parent's real
   * module, false looks it up there by mName.
   */
  private boolean                 mIsNew                  = false;
  /**
   * Child records in the order they were added; these lists are serialized, so the whole tree
   * travels with the root.
   */
  private ArrayList               mApplicationModules     = new ArrayList(4);
  private ArrayList               mViewObjects            = new ArrayList(4);
  private ArrayList               mViewLinks              = new ArrayList(4);
  private ArrayList               mComponentObjects       = new ArrayList(4);
  /**
   * Stored sync mode, serialized with the tree and reapplied in doInit.
   */
  private int                     mSyncMode               = 0;
  /**
   * Filled from the attached module in writeObject; it stays null if no module was attached at
   * serialization time.
   */
  private String                  mAMFullName;                     // Serialized non virtual AM only
  /**
   * Registry of objects by id; only a root's map receives entries, because registerObject on a
   * nested module forwards to its parent. It is transient and recreated in readObject.
   */
  private transient HashMap       mObjects                = new HashMap(4);
  /**
   * Null marks the root; being transient, it is null after deserialization until resolveAfterLoad
   * sets it again.
   */
  private transient WSApplicationModule 
                                  mParent                 = null;
  private transient ApplicationModule 
                                  mAM                     = null;
  /**
   * Lets sync check out a real module on demand when mAM is null.
   */
  private transient SessionCookie mSessionCookie          = null;
  
  /**
   * Wraps an already available module and sets sync mode 2 on it. mParent is still null here, so
   * the registration lands in this object's own mObjects, which the field initializers have
   * already created.
   */
  public WSApplicationModule(ApplicationModule applicationModuleImpl) {
    mAM = applicationModuleImpl;
    mIsNew = false;
    mId = registerObject(this);
    applicationModuleImpl.setSyncMode(2);
  }

  /**
   * Root without a module; sync obtains one from the cookie when needed.
   */
  public WSApplicationModule(SessionCookie sessionCookie) {
    mSessionCookie = sessionCookie;
    mIsNew = false;
    mId = registerObject(this);
  }
  
  /**
   * mParent must be assigned before registerObject, so that the id comes from the root's counter
   * and the entry goes into the root's registry.
   */
  protected WSApplicationModule(String amName, WSApplicationModule parentWSAM) {
    mName = amName;
    mParent = parentWSAM;
    mIsNew = false;
    mId = registerObject(this);
  }
  
  /**
   * Same as the previous constructor, but marks the module as new so doInit creates it instead of
   * looking it up.
   */
  protected WSApplicationModule(String amName, String defFullName, WSApplicationModule parentWSAM) {
    mName = amName;
    mDefFullName = defFullName;
    mParent = parentWSAM;
    mIsNew = true;
    mId = registerObject(this);
  }

  public WSObject getParent() { 
    return mParent; 
  }
  
  public HashMap getObjects() { 
    return mObjects; 
  }

  ApplicationModule getApplicationModuleImpl() {
    return mAM;
  }

  void setApplicationModuleImpl(ApplicationModule applicationModuleImpl) {
    mAM = applicationModuleImpl;
  }

  public Object getImplObject() {
    return getApplicationModuleImpl();
  }

  public void setImplObject(Object object) {
    setApplicationModuleImpl((ApplicationModule)object);
  }

  /**
   * The attached module must implement WSApplicationModuleMarshaller, or the cast throws
   * ClassCastException. Afterwards mAM is null, so a later sync checks out a module again.
   */
  public void detach() {
    if (mAM == null) {
      return;
    }
    ((WSApplicationModuleMarshaller)mAM).detach();
    setImplObject(null);
  }  

  public String getAMFullName() {
    return mAMFullName;
  }

  /**
   * A root takes the next id from mIdCtr and maps it to the object; for example, if the counter
   * holds 5, the object is stored under 5 and the counter becomes 6. Nested modules climb the
   * parent chain, so all ids in one tree are unique per root.
   */
  int registerObject(Object object) {
    if (mParent == null) {
     int id = mIdCtr++;
     mObjects.put(Integer.valueOf(id), object);
     return id;
    }
    return mParent.registerObject(object);
  }

  /**
   * Objects of any other type are ignored; ArrayList.remove drops only the first equal entry.
   */
  void removeChild(Object child) {
    if (child instanceof WSApplicationModule) {
      mApplicationModules.remove(child);
    } else if (child instanceof WSViewObject) {
      mViewObjects.remove(child);
    } else if (child instanceof WSViewLink) {
      mViewLinks.remove(child);
    } else if (child instanceof WSComponentObject) {
      mComponentObjects.remove(child);
    }
  }

  /**
   * No duplicate check: each create or find call appends a new record even when the name already
   * exists, and the findWS lookups then return the earliest one.
   */
  protected void addChild(Object child) {
    if (child instanceof WSApplicationModule) {
      mApplicationModules.add(child);
    } else if (child instanceof WSViewObject) {
      mViewObjects.add(child);
    } else if (child instanceof WSViewLink) {
      mViewLinks.add(child);
    } else if (child instanceof WSComponentObject) {
      mComponentObjects.add(child);
    }
  }

  /**
   * Serializes this module, and through its serialized lists the whole tree below it, into one
   * piggyback byte stream.
   */
  public byte[] serialize() {
    PiggybackOutput po = new PiggybackOutput(null, null);
    po.addEntry(this);
    return po.getPiggybackStream();
  }

  /**
   * Works top down: a nested module reads its parent's real module, so the parent must already be
   * initialized, which this recursion ensures. Within one module, view objects come first, then
   * view links, then nested modules; component objects are not visited.
   */
  public void doInit() {
    if (mParent != null) {
      ApplicationModule parentAM = mParent.getApplicationModuleImpl();
      ApplicationModule newAM;
      if (mIsNew) {
        newAM = parentAM.createApplicationModule(mName, mDefFullName);
      } else {
        newAM = parentAM.findApplicationModule(mName);
      }
      setApplicationModuleImpl(newAM);
    }
    setSyncMode(mSyncMode);
    int i = 0;
    for (i = 0; i < mViewObjects.size(); i++) {
      ((WSViewObject)mViewObjects.get(i)).doInit();
    }
    for (i = 0; i < mViewLinks.size(); i++) {
      ((WSViewLink)mViewLinks.get(i)).doInit();
    }
    for (i = 0; i < mApplicationModules.size(); i++) {
      ((WSApplicationModule)mApplicationModules.get(i)).doInit();
    }
 }

  /**
   * Walks only the view objects and the nested modules.
   */
  public void doWork() {
    for (int i = 0; i < mViewObjects.size(); i++) {
      ((WSViewObject)mViewObjects.get(i)).doWork();
    }
    for (int i = 0; i < mApplicationModules.size(); i++) {
      ((WSApplicationModule)mApplicationModules.get(i)).doWork();
    }
  }
  
  public ArrayList getAllRowSetIterators() {
    return collectRowSetIterators(new ArrayList(4));
  }
   
  /**
   * Appends into the caller's list and returns it; only this module's own view objects are
   * visited, not those of nested modules.
   */
  ArrayList collectRowSetIterators(ArrayList rowSetIterators) {
    for (int i = 0; i < mViewObjects.size(); i++) {
      ((WSViewObject)mViewObjects.get(i)).collectRowSetIterators(rowSetIterators);
    }
    return rowSetIterators;
  }

  /**
   * Only records the request; the real module is created later, in doInit.
   */
  public ApplicationModule createApplicationModule(String nestedAMName, String definitionName) {
    WSApplicationModule newAM = new WSApplicationModule(nestedAMName, definitionName, this);
    addChild(newAM);
    return newAM;
  }

  public ApplicationModule findApplicationModule(String nestedAMName) {
    WSApplicationModule newAM = new WSApplicationModule(nestedAMName, this);
    addChild(newAM);
    return newAM;
  }

  /**
   * Each name comes from the child's getName, so it is the real name once a module is attached and
   * the recorded one before.
   */
  public String[] getApplicationModuleNames() {
    String[] applicationModuleNames = new String[mApplicationModules.size()];
    for (int i = 0; i < mApplicationModules.size(); i++) {
      applicationModuleNames[i] = ((ApplicationModule)mApplicationModules.get(i)).getName();
    }
    return applicationModuleNames;
  }
  
  /**
   * A nested module always forwards to the root. If the root has neither an attached module nor a
   * cookie, nothing is synced.
   */
  public void sync() {
    if (mParent == null) {
      boolean released = false;
      if (mAM == null && mSessionCookie != null) {
        mAM = mSessionCookie.useApplicationModule(true);
        released = true;
      }
      // The finally block returns a checked-out module even when syncWorkingSet throws.
      try {
        if (mAM != null) {
          ((WSApplicationModuleMarshaller)mAM).syncWorkingSet(this);
        }
      } finally {
        if (released) {
          // detach clears mAM before the module goes back to the pool, so no reference to a
          // released module is kept.
          detach();  
          mSessionCookie.releaseApplicationModule(true, false);
        }
      }
    } else {
      mParent.sync();
    }
  }
  
  public void setSyncMode(int syncMode) {
    mSyncMode = syncMode;
  }
  
  public int getSyncMode() {
    return mSyncMode;
  }

  /**
   * Records a view object by definition; like every create and find below, it adds a child record
   * and returns it without any server call.
   */
  public ViewObject createViewObject(String viewObjectName, String definitionName) {
    WSViewObject newVO = new WSViewObject(viewObjectName, definitionName, true, this);
    addChild(newVO);
    return newVO;
  }

  public ViewObject createViewObjectFromQueryClauses(String viewObjectName, String query,
                                                     String selectClause, String fromClause,
                                                     String whereClause, String orderByClause) {
    WSViewObject newVO = new WSViewObject(viewObjectName, query, selectClause, 
                                          fromClause, whereClause, orderByClause, this);
    addChild(newVO);
    return newVO;
  }

  public ViewObject createViewObjectFromQueryStmt(String viewObjectName, 
                                                  String queryStatement) {
    WSViewObject newVO = new WSViewObject(viewObjectName, queryStatement, false, this);
    addChild(newVO);
    return newVO;
  }

  public ViewObject findViewObject(String viewObjectName) {
    WSViewObject newVO = new WSViewObject(viewObjectName, this);
    addChild(newVO);
    return newVO;
  }

  /**
   * Linear search of the recorded view objects; a null name never matches, and with duplicates the
   * earliest record wins.
   */
  public WSViewObject findWSViewObject(String viewObjectName) {
    for (int i = 0; i < mViewObjects.size(); i++) {
      WSViewObject vo = (WSViewObject)mViewObjects.get(i);
      String voName = vo.getName();
      if ((viewObjectName != null) && viewObjectName.equals(voName)) {
        return vo;
      }
    }
    return null;
  }

  public String[] getViewObjectNames() {
    String[] viewObjectNames = new String[mViewObjects.size()];
    for (int i = 0; i < mViewObjects.size(); i++) {
      viewObjectNames[i] = ((ViewObject)mViewObjects.get(i)).getName();
    }
    return viewObjectNames;
  }

  /**
   * Both view objects must be WSViewObject instances, or the casts throw ClassCastException.
   */
  public ViewLink createViewLink(String viewLinkName, String definitionName, 
                                 ViewObject source, ViewObject destination) {
    WSViewLink newVL = new WSViewLink(viewLinkName, definitionName, true, (WSViewObject)source, 
                                      (WSViewObject)destination, this);
    addChild(newVL);
    return newVL;
  }
  
  public ViewLink createViewLinkFromEntityAssocName(String viewLinkName, String entityAssocName, 
                                                    ViewObject srcVO, ViewObject dstVO) {
    WSViewLink newVL = new WSViewLink(viewLinkName, entityAssocName, false, (WSViewObject)srcVO, 
                                      (WSViewObject)dstVO, this);
    addChild(newVL);
    return newVL;
  }
  
  public ViewLink createViewLinkBetweenViewObjects(String viewLinkName, String definitionName,
                                                   ViewObject source, AttributeDef[] sourceAttrs, 
                                                   ViewObject destination, AttributeDef[] destinationAttrs, 
                                                   String sqlJoinClause) {
    // The attribute arrays must have the runtime type WSAttributeDef[]; an AttributeDef[] holding
    // WSAttributeDef elements still fails the cast.
    WSViewLink newVL = new WSViewLink(viewLinkName, definitionName, (WSViewObject)source, 
                                      (WSAttributeDef[])sourceAttrs, (WSViewObject)destination, 
                                      (WSAttributeDef[])destinationAttrs, sqlJoinClause, this);
    addChild(newVL);
    return newVL;
  }

  public ViewLink findViewLink(String viewLinkName) {
    WSViewLink newVL = new WSViewLink(viewLinkName, this);
    addChild(newVL);
    return newVL;
  }

  public WSViewLink findWSViewLink(String viewLinkName) {
    for (int i = 0; i < mViewLinks.size(); i++) {
      WSViewLink vl = (WSViewLink)mViewLinks.get(i);
      String vlName = vl.getName();
      if ((viewLinkName != null) && viewLinkName.equals(vlName)) {
        return vl;
      }
    }
    return null;
  }

  public String[] getViewLinkNames() {
    String[] viewLinkNames = new String[mViewLinks.size()];
    for (int i = 0; i < mViewLinks.size(); i++) {
      viewLinkNames[i] = ((ViewLink)mViewLinks.get(i)).getName();
    }
    return viewLinkNames;
  }

  public ComponentObject createComponentObject(String componentObjName, String definitionName) {
    WSComponentObject newComponent = new WSComponentObject(componentObjName, definitionName, this); 
    addChild(newComponent);
    return newComponent;
  }

  public ComponentObject findComponentObject(String componentObjName) {
    WSComponentObject newComponent = new WSComponentObject(componentObjName, this); 
    addChild(newComponent);
    return newComponent;
  }

  public WSComponentObject findWSComponentObject(String componentObjName) {
    for (int i = 0; i < mComponentObjects.size(); i++) {
      WSComponentObject co = (WSComponentObject)mComponentObjects.get(i);
      String coName = co.getName();
      if ((componentObjName != null) && componentObjName.equals(coName)) {
        return co;
      }
    }
    return null;
  }

  public boolean isRoot() {
    return mParent == null;
  }

  /**
   * Uses the attached module, otherwise the parent's; a root with no attached module has neither
   * and throws NullPointerException. The same holds for getSession and getSyncLock.
   */
  public Transaction getTransaction() {
    return mAM != null ? mAM.getTransaction() : mParent.getTransaction();
  }

  public Session getSession() {
    return mAM != null ? mAM.getSession() : mParent.getSession();
  }

  public Object getSyncLock() {
    return mAM != null ? mAM.getSyncLock() : mParent.getSyncLock();
  }

  /**
   * Operations from here on are passed to invalidOperation with their own name, and return null or
   * -1 where a value is required.
   */
  public void clearVOCaches(String entityName, boolean flag) {
    invalidOperation("clearVOCaches");
  }

  public RowSetIterator findRSIForEntity(RowSetIterator[] rowSetIterators, int entityNumber) {
    invalidOperation("findRSIForEntity");
    return null;
  }

  public ViewObject findViewObjectUsingEntity(ViewObject[] viewObjects, String entityDefName, 
                                              String[] attrNames) {
    invalidOperation("findViewObjectUsingEntity");
    return null;
  }

  public Object[] transformExceptionParams(ViewObject[] viewObjects, String entityDefName, 
                                           String errorCode, Object[] params) {
    invalidOperation("transformExceptionParams");
    return null;
  }

  public JboExceptionHandler getExceptionHandler() {
    invalidOperation("getExceptionHandler");
    return null;
  }

  public void setExceptionHandler(JboExceptionHandler jboExceptionHandler) {
    invalidOperation("setExceptionHandler");
  }

  public void addWarning(JboWarning jboWarning) {
    invalidOperation("addWarning");
  }

  public ClientDocument getStyles(String name) {
    invalidOperation("getStyles");
    return null;
  }

  public void setStyles(String name, ClientDocument clientDocument) {
    invalidOperation("setStyles");
  }
  
  public int reservePassivationId() {
    invalidOperation("reservePassivationId");
    return -1;
  }
  
  public int passivateState(int passivationId, byte[] bytes) {
    invalidOperation("passivateState");
    return -1;
  }
  
  public int passivateState(byte[] bytes) {
    invalidOperation("passivateState");
    return -1;
  }
  
  public byte[] activateState(int passivationId, boolean removeState, 
                              SessionData sessionData) {
    invalidOperation("activateState");
    return null;
  }
  
  public byte[] activateState(int passivationId, boolean removeState) {
    invalidOperation("activateState");
    return null;
  } 
  
  public void prepareSession(SessionData sessionData) {
    invalidOperation("prepareSession");
  }

  public void resetState(boolean remove) {
    invalidOperation("resetState");
  }
 
  public void removeState(int passivationId) {
    invalidOperation("removeState");
  }
  
  public void setStoreForPassiveState(byte store) {
    invalidOperation("setStoreForPassiveState");
  }
 
  public void fetchAttributeProperties(String[] voNames, String[][] attrNames, 
                                       LocaleContext localeContext) {
    invalidOperation("fetchAttributeProperties");    
  }

  /**
   * With no attached module, the result is derived from mDefFullName, or null when that is null,
   * as for modules built by findApplicationModule.
   */
  public String getDefName() {
    return mAM != null ? mAM.getDefName() : (mDefFullName == null ? null : JboNameUtil.getLastPartOfName(mDefFullName));
  }

  public String getDefFullName() {
    return mAM != null ? mAM.getDefFullName() : mDefFullName;
  }

  public String getName() {
    return mAM != null ? mAM.getName() : mName;
  }

  /**
   * Without an attached module, the name is built from the parent; for example, a parent named
   * Root and a module named Child give Root.Child.
   */
  public String getFullName() {
    return mAM != null ? mAM.getFullName() : (mParent.getFullName() + "." + mName);
  }

  /**
   * Only unlinks this record from its parent's list; a root does nothing, and the registry entry
   * is kept.
   */
  public void remove() {
    if (mParent != null) {
      mParent.removeChild(this);
    }
  }

  public Object getProperty(String name) {
    invalidOperation("getProperty");
    return null;
  }

  public Object refreshProperty(String name) {
    invalidOperation("refreshProperty");
    return null;
  }

  public Hashtable getProperties() {
    invalidOperation("getProperties");
    return null;
  }
  
  /**
   * mAM is transient, so its full name is captured into a serialized field before the default
   * serialization.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    if (mAM != null) {
      mAMFullName = mAM.getFullName();
    }
    out.defaultWriteObject();
  }
  
  /**
   * Transient fields come back null, so the registry is recreated here; mParent and mAM stay null
   * until resolve is called.
   */
  private void readObject(ObjectInputStream in) 
  throws ClassNotFoundException, IOException {
    in.defaultReadObject();
    mObjects = new HashMap(4);
  }
   
  /**
   * Entry point after deserialization: attaches the given module to this record as a root and
   * restores the parent links through the tree.
   */
  public void resolve(ApplicationModule newAM) {
    setApplicationModuleImpl(newAM);
    resolveAfterLoad(null);
  }
  
  /**
   * Sets the parent before descending, so each child sees a completed chain above it; unlike
   * doInit, this also visits component objects.
   */
  void resolveAfterLoad(WSApplicationModule parent) {
    mParent = parent;
    int i = 0;
    for (i = 0; i < mViewObjects.size(); i++) {
      ((WSViewObject)mViewObjects.get(i)).resolveAfterLoad(this);
    }
    for (i = 0; i < mViewLinks.size(); i++) {
      ((WSViewLink)mViewLinks.get(i)).resolveAfterLoad(this);
    }
    for (i = 0; i < mComponentObjects.size(); i++) {
      ((WSComponentObject)mComponentObjects.get(i)).resolveAfterLoad(this);
    }
    for (i = 0; i < mApplicationModules.size(); i++) {
      ((WSApplicationModule)mApplicationModules.get(i)).resolveAfterLoad(this);
    }
  }
}
