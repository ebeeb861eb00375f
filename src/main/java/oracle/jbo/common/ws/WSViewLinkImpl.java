package oracle.jbo.common.ws;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.NoObjException;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.JboNameUtil;

/**
 * ViewLink wrapper class that on the server side holds
 * on to a ViewLink object.
 */
public class WSViewLinkImpl extends WSAMComponent implements ViewLink, Serializable {

  /**
   * mName may be null here until beforeSend takes it from the bound link.
   */
  private String mName;
  private String mDefFullName;
  private String mEntityAssocName;
  private String mAccessorName;

  /**
   * Set again by resolveAfterLoad after deserialization, and cleared by markForError.
   */
  private transient WSApplicationModuleImpl mParent = null;

  /**
   * Source and destination wrappers are transient; only their names are serialized, and
   * resolveAfterLoad uses them to find the objects again. The attribute placeholders carry only
   * names and travel as they are.
   */
  private transient WSViewObjectImpl mSource;
  private WSAttributeDefImpl[] mSourceAttrs;
  private String mSourceName;
  private transient WSViewObjectImpl mDestination;
  private WSAttributeDefImpl[] mDestinationAttrs;
  private String mDestinationName;
  private String mAssocClause;

  /**
   * Set only by doInit or setImplObject; null after deserialization.
   */
  private transient ViewLink mVL = null;

  /**
   * Wraps a link that already exists in the service module; doInit finds it by name.
   */
  WSViewLinkImpl(String name, WSApplicationModuleImpl parent) {
    mId = parent.registerObject((WSObject)this);

    mName = name;
    mParent = parent;
    // status 1: doInit looks the link up by name
    mObjStat = 1;
    afterCreate();
  }

  /**
   * Wraps a link to be created from a link definition (asObjectName true) or from an entity
   * association name.
   */
  WSViewLinkImpl(String linkName, String linkDefName, boolean asObjectName, 
             WSViewObjectImpl source, 
             WSViewObjectImpl destination, 
             WSApplicationModuleImpl parent) {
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

    // status 0: doInit creates the link
    mObjStat = 0;
    afterCreate();
  }

  /**
   * Wraps a link built between two view objects from attribute lists and an association clause.
   * Both name fields stay null, which is what makes doInit take that path.
   */
  WSViewLinkImpl(String linkName, String accessorName, 
             WSViewObjectImpl source, WSAttributeDefImpl[] sourceAttrs,
             WSViewObjectImpl dest, WSAttributeDefImpl[] destAttrs, 
             String assocClause, WSApplicationModuleImpl parent) {
    mId = parent.registerObject((WSObject)this);

    mName = linkName;
    mAccessorName = accessorName;
    mSource = source;
    mSourceAttrs = sourceAttrs;
    mDestination = dest;
    mDestinationAttrs = destAttrs;
    mAssocClause = assocClause;
    mParent = parent;
    mObjStat = 0;
    afterCreate();
  }

  public WSObject getParent() {
    return mParent;
  }

  ViewLink getViewLinkImpl() {
    return mVL;
  }

  /**
   * Registering lets the parent map the link back to this wrapper; a null link is stored but not
   * registered.
   */
  void setViewLinkImpl(ViewLink vl) {
    mVL = vl;
    if (vl != null)
      mParent.registerImplToWSObject(vl, this);
  }

  public Object getImplObject() {
    return getViewLinkImpl();
  }

  public void setImplObject(Object impl) {
    setViewLinkImpl((ViewLink)impl);
  }

  /**
   * Only a wrapper that never got a link is marked failed (-1) and unlinked.
   */
  public void markForError(Exception ex, boolean hasImplObject) {
    if (!hasImplObject) {
      mObjStat = -1;
      // The wrapper is unlinked before mParent is cleared, since the call goes through it.
      mParent.removeChild(this);
      mParent = null;
    }
  }

  /**
   * Takes the name from the bound link when none was given, so that later lookups by name work.
   */
  void beforeSend(List reqs) {
    if (mVL != null && mName == null)
      mName = mVL.getName();
  }

  /**
   * A removed link is unlinked after the send; the others count as sent.
   */
  void afterSend() {
    if (mObjStat == 100) {
      mParent.removeChild(this);
      return;
    }
    mObjStat = 5;
  }

  /**
   * Binds the wrapper by status: -1 does nothing, 0 creates the link, any other looks it up by
   * name. At status 100 the found link is removed and the wrapper stays unbound. Any failure goes
   * to processWSException.
   */
  void doInit() {
    if (mObjStat == -1)
      return;
    try {
    ApplicationModule am = mParent.getApplicationModuleImpl();
    ViewLink vl = null;
    if (mObjStat == 0) {
      // the service module links its own view objects
      if (mDefFullName != null) {
        vl = am.createViewLink(mName, mDefFullName, mSource.getViewObjectImpl(),
                               mDestination.getViewObjectImpl());
      } else if (mEntityAssocName != null) {
        vl = am.createViewLinkFromEntityAssocName(mName, mEntityAssocName, 
                                                  mSource.getViewObjectImpl(),
                                                  mDestination.getViewObjectImpl());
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
      if (vl == null) {
        // A missing link fails here even when it was only to be removed.
        throw new NoObjException(115, mName);
      } else if (mObjStat == 100) {
        // Returns before setViewLinkImpl, so mVL is left as it was.
        vl.remove();
        return;
      }
    }

    setViewLinkImpl(vl);
    } catch (Exception ex) {
      processWSException(ex);
    }
  }

  /**
   * ViewLink interface
   */

  public ViewObject getSource() {
    // Returns the wrapper, which is null after deserialization until resolveAfterLoad runs. A
    // link looked up by name gets it from the bound link.
    if (mSource == null && mVL != null)
      mSource = wsViewObjectFor(mVL.getSource());
    return (ViewObject)mSource;
  }

  public ViewObject getDestination() {
    if (mDestination == null && mVL != null)
      mDestination = wsViewObjectFor(mVL.getDestination());
    return (ViewObject)mDestination;
  }

  /**
   * Maps a service view object to its wrapper, first through the parent's registry and then by
   * name. A null view object gives null.
   */
  private WSViewObjectImpl wsViewObjectFor(ViewObject vo) {
    if (vo == null)
      return null;
    WSObject wsObj = mParent.getWSObjectFromImpl(vo);
    if (wsObj instanceof WSViewObjectImpl)
      return (WSViewObjectImpl)wsObj;
    return mParent.findWSViewObject(vo.getName());
  }

  public String getDefName() {
    if (mVL != null)
      return mVL.getDefName();
    // Without a bound link, this is the last part of mDefFullName, or null for a link not made
    // from a definition name.
    return (mDefFullName == null ? null : JboNameUtil.getLastPartOfName(mDefFullName));
  }

  public String getDefFullName() {
    if (mVL != null)
      return mVL.getDefFullName();
    return mDefFullName;
  }

  public String getName() {
    return mName;
  }

  public String getFullName() {
    if (mVL != null)
      return mVL.getFullName();
    // Without a bound link, the name is built from its parts: a parent full name AM1 and link name
    // Link1 give AM1.Link1.
    return mParent.getFullName() + "." + mName;
  }

  /**
   * A link never created on the service (status 0) is dropped at once; any other is marked 100
   * and removed on the next send.
   */
  public void remove() {
    if (mObjStat == 0) {
      mParent.removeChild(this);
    }
    mObjStat = 100;
    // The parent is flagged so the next sync carries the removal.
    mParent.setIsSyncNeeded(true);
  }

  /**
   * Returns property set on the ViewLink definition with specified name. Property value may
   * not change at runtime after the ComponentObject has been instantiated. 
   */
  public Object getProperty(String key){
    // Properties are read only from a bound link, and only when the batch mode has
    // BATCH_ALLOW_INFO. Otherwise invalidOperation is called, and null is returned if it returns.
    if (mVL != null && ((mParent.getBatchCommMode() & WSApplicationModuleImpl.BATCH_ALLOW_INFO) != 0))
    {
      // the link's properties, as the bound link has them
      Hashtable props = mVL.getProperties();
      return (props != null) ? props.get(key) : null;
    }
    invalidOperation("getProperty");
      return null;
  }

    /**
   * Refresh the value of a property on this ViewLink. This call will always
   * check for property in the backing store and ignore the cached value, if any.
   */   
   public Object refreshProperty(String key){
    // Reads under the same conditions as getProperty and returns what getProperty returns.
    if (mVL != null && ((mParent.getBatchCommMode() & WSApplicationModuleImpl.BATCH_ALLOW_INFO) != 0))
      return getProperty(key);
    invalidOperation("refreshProperty");
    return null;
  
  }

  
  /**
   * Returns java.util.Hashtable of properties set on this View Link definition.
   * Note that the Hashtable containing properties is read only and changing properties at
   * runtime are not supported.
   */

  public Hashtable getProperties(){
    if (mVL != null && ((mParent.getBatchCommMode() & WSApplicationModuleImpl.BATCH_ALLOW_INFO) != 0))
      return mVL.getProperties();
    invalidOperation("getProperties");
    return null;
  }

  /**
   * A null source or destination wrapper is written as a null name.
   */
  private void writeObject(ObjectOutputStream out) throws IOException {
    // The names are taken at write time because the transient view object fields themselves are
    // not written; this needs both to be non-null.
    mSourceName = (mSource != null) ? mSource.getName() : null;
    mDestinationName = (mDestination != null) ? mDestination.getName() : null;

    out.defaultWriteObject();
  }

  private void readObject(ObjectInputStream in)
    throws ClassNotFoundException, IOException {
    // Parent, source and destination stay null until resolveAfterLoad runs.
    in.defaultReadObject();
  }

  /**
   * Must run after deserialization: restores the parent first, since finding source and
   * destination by name goes through it.
   */
  void resolveAfterLoad(WSApplicationModuleImpl parent) {
    mParent = parent;
    mSource = (mSourceName != null) ? mParent.findWSViewObject(mSourceName) : null;
    mDestination = (mDestinationName != null) ? mParent.findWSViewObject(mDestinationName) : null;
  }
}
