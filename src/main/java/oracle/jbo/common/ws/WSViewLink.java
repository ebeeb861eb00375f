package oracle.jbo.common.ws;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.JboNameUtil;

/**
 * ViewLink wrapper class that on the server side holds
 * on to a ViewLink object.
 */
public class WSViewLink extends WSObject implements ViewLink, Serializable {

  private String mName;
  private String mDefFullName;
  private String mEntityAssocName;
  private String mAccessorName;

  private transient WSApplicationModule mParent = null;

  private boolean mIsNew;

  /**
   * Source and destination wrappers are transient; only their names are serialized, and
   * resolveAfterLoad uses them to find the objects again.
   */
  private transient WSViewObject mSource;
  private transient WSAttributeDef[] mSourceAttrs;
  private String mSourceName;
  private transient WSViewObject mDestination;
  private transient WSAttributeDef[] mDestinationAttrs;
  private String mDestinationName;
  private String mAssocClause;

  private transient ViewLink mVL = null;

  WSViewLink(String name, WSApplicationModule parent) {
    mId = parent.registerObject((WSObject)this);

    mName = name;
    mParent = parent;
    mIsNew = false;
  }

  WSViewLink(String linkName, String linkDefName, boolean asObjectName, 
             WSViewObject source, 
             WSViewObject destination, 
             WSApplicationModule parent) {
    mId = parent.registerObject((WSObject)this);

    mName = linkName;

    // Exactly one of mDefFullName and mEntityAssocName is set, and doInit chooses the creation
    // path by which one is non-null.
    if (asObjectName) {
      mDefFullName = linkDefName;
    } else {
      mEntityAssocName = linkDefName;
    }

    mSource = source;
    mDestination = destination;

    mParent = parent;

    mIsNew = true;
  }

  WSViewLink(String linkName, String accessorName, 
             WSViewObject source, WSAttributeDef[] sourceAttrs,
             WSViewObject dest, WSAttributeDef[] destAttrs, 
             String assocClause, WSApplicationModule parent) {
    mId = parent.registerObject((WSObject)this);

    mName = linkName;
    mAccessorName = accessorName;
    mSource = source;
    mSourceAttrs = sourceAttrs;
    mDestination = dest;
    mDestinationAttrs = destAttrs;
    mAssocClause = assocClause;
    mParent = parent;
    mIsNew = true;
  }

  public WSObject getParent() {
    return mParent;
  }

  ViewLink getViewLinkImpl() {
    return mVL;
  }

  void setViewLinkImpl(ViewLink vl) {
    mVL = vl;
  }

  public Object getImplObject() {
    return (Object)getViewLinkImpl();
  }

  public void setImplObject(Object impl) {
    setViewLinkImpl((ViewLink)impl);
  }

  void doInit() {
    ApplicationModule am = mParent.getApplicationModuleImpl();
    ViewLink vl = null;
    if (mIsNew) {
      if (mDefFullName != null) {
        vl = am.createViewLink(mName, mDefFullName, mSource, mDestination);
      } else if (mEntityAssocName != null) {
        vl = am.createViewLinkFromEntityAssocName(mName, mEntityAssocName, 
                                                  mSource, mDestination);
      } else {
        // Neither name is set, so the link is built directly between the two view objects from
        // attributes and the association clause.
        AttributeDef[] srcAttrs = null;
        ViewObject vo = mSource.getViewObjectImpl();
        // A null or empty attribute array is passed on as null rather than as an empty array.
        if (mSourceAttrs != null && mSourceAttrs.length > 0) {
          srcAttrs = new AttributeDef[mSourceAttrs.length];

          for (int i = 0; i < mSourceAttrs.length; i++) {
            // Each placeholder WSAttributeDef is turned into the real definition by name; an
            // unknown name yields whatever lookupAttributeDef returns.
            srcAttrs[i] = vo.lookupAttributeDef(mSourceAttrs[i].getName());
          }
        }

        AttributeDef[] destAttrs = null;
        vo = mDestination.getViewObjectImpl();

        if (mDestinationAttrs != null && mDestinationAttrs.length > 0) {
          destAttrs = new AttributeDef[mDestinationAttrs.length];

          for (int i = 0; i < mDestinationAttrs.length; i++) {
            destAttrs[i] = vo.lookupAttributeDef(mDestinationAttrs[i].getName());
          }
        }

        vl = am.createViewLinkBetweenViewObjects(mName, mAccessorName, 
                                                 mSource.getViewObjectImpl(), 
                                                 srcAttrs, 
                                                 mDestination.getViewObjectImpl(), 
                                                 destAttrs, 
                                                 mAssocClause);
      }
    } else {
      // An existing link is looked up by name instead of being created.
      vl = am.findViewLink(mName);
    }

    setViewLinkImpl(vl);
  }

  /**
   * ViewLink interface
   */

  public ViewObject getSource() {
    // Returns the wrapper, which is null after deserialization until resolveAfterLoad runs.
    return (ViewObject)mSource;
  }

  public ViewObject getDestination() {
    return (ViewObject)mDestination;
  }

  public String getDefName() {
    return (mDefFullName == null ? null : JboNameUtil.getLastPartOfName(mDefFullName));
  }

  public String getDefFullName() {
    return mDefFullName;
  }

  public String getName() {
    return mName;
  }

  public String getFullName() {
    return mParent.getName() + "." + mName;
  }

  public void remove() {
    mParent.removeChild(this);
  }

  /**
   * Returns property set on the ViewLink definition with specified name. Property value may
   * not change at runtime after the ComponentObject has been instantiated. 
   */
  public Object getProperty(String key){
    invalidOperation("getProperty");
      return null;
  }

    /**
   * Refresh the value of a property on this ViewLink. This call will always
   * check for property in the backing store and ignore the cached value, if any.
   */   
   public Object refreshProperty(String key){
    invalidOperation("refreshProperty");
    return null;
  
  }

  
  /**
   * Returns java.util.Hashtable of properties set on this View Link definition.
   * Note that the Hashtable containing properties is read only and changing properties at
   * runtime are not supported.
   */

  public Hashtable getProperties(){
    invalidOperation("getProperties");
    return null;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    // The names are taken at write time because the transient view object fields themselves are
    // not written; this needs both to be non-null.
    mSourceName = mSource.getName();
    mDestinationName = mDestination.getName();

    out.defaultWriteObject();
  }

  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException {
    in.defaultReadObject();
  }

  /**
   * Must run after deserialization: restores the parent first, since finding source and
   * destination by name goes through it.
   */
  void resolveAfterLoad(WSApplicationModule parent) {
    mParent = parent;
    mSource = mParent.findWSViewObject(mSourceName);
    mDestination = mParent.findWSViewObject(mDestinationName);
  }
}
