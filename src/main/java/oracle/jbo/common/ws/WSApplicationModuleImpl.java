/*
 * Keeps a local tree that mirrors an application module and its child modules, view objects, view
 * links and component objects, and forwards work to a backing module held in mAM once one is
 * bound. The root node alone holds the id registry, the impl-to-node map, the sync-needed flag,
 * the batch mode and the sync mode, and child nodes reach them through their parent chain.
 * Creating or finding a child only records a node and marks a sync as needed; sync then builds one
 * message, lets every node append its requests in beforeSend, sends the message through the
 * marshaller and runs afterSend. On the receiving side doInit, doWork and doFinish walk the same
 * tree to create or find the backing objects and apply pending work, and they turn exceptions into
 * error responses. Most info and passivation calls delegate only when a backing module is bound
 * and the matching batch bit is set, and otherwise go to invalidOperation.
 */
package oracle.jbo.common.ws;

import java.io.Serializable;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

import oracle.adf.share.ADFContext;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationPoolSvcMsgContext;
import oracle.jbo.AttributeDef;
import oracle.jbo.ComponentObject;
import oracle.jbo.Exportable;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboWarning;
import oracle.jbo.LocaleContext;
import oracle.jbo.NoObjException;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.SortCriteria;
import oracle.jbo.Transaction;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.client.remote.ViewUsageImpl;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.ResourceBundleDef;
import oracle.jbo.common.RowSetHelper;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.SvcMsgResponseValues;
import oracle.jbo.common.ampool.RemotePoolCookie;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.common.ampool.SessionCookieImpl;
import oracle.svcmsg.Request;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;

/* Working-set implementation of ApplicationModule.
 * Child application modules, view objects, view links and component objects
 * are recorded locally and sent to the service in batched requests.
 */
public class WSApplicationModuleImpl extends WSObject implements Exportable, Serializable, Session, ApplicationModule 
{
  // batch options:
  static public final int BATCH_ALLOW_XTN                  =  0x1; 
  /**
   * Each option is its own bit, so modes combine with bitwise OR and each delegating method tests
   * its bit with AND against getBatchCommMode.
   */
  static public final int BATCH_ALLOW_RANGE_SET            =  0x2; 
  static public final int BATCH_ALLOW_INFO                 =  0x4; 
  static public final int BATCH_ALLOW_CACHE                =  0x8; 
  static public final int BATCH_ALLOW_PASSIVATION          = 0x10; 
  static public final int BATCH_ALLOW_XML                  = 0x20; 
  static public final int BATCH_ALLOW_MASTER_DETL          = 0x40; 
  static public final int BATCH_ALLOW_STRUCT               = 0x80;
  static public final int BATCH_ALLOW_RANGE                = 0x100;
  /**
   * Sets all nine option bits from 0x1 to 0x100; for example BATCH_DEFAULT & ~BATCH_ALLOW_INFO
   * gives 0x1FB, which turns off only the info calls.
   */
  static public final int BATCH_DEFAULT                    = 0x1FF;
  
  /**
   * Name recorded locally and used by getName, getFullName and findWSApplicationModule until a
   * backing module is bound; beforeSend fills it from the backing module when it is still null.
   */
  private String                        mName; 
  private String                        mDefFullName; 
  /**
   * Child lists per kind; beforeSend, afterSend, doInit and the other tree walks visit them by
   * index, so insertion order decides the order of the requests and of the service-side work.
   */
  private ArrayList                     mApplicationModules; 
  private ArrayList                     mViewObjects; 
  private ArrayList                     mViewLinks;     
  private ArrayList                     mComponentObjects;     
  /**
   * Only the root's value is read, because setSyncMode and getSyncMode on a child node forward to
   * the root.
   */
  private int                           mSyncMode; 
  private String                        mAMFullName;
  /**
   * Set by endRequest before its failover sync and cleared by every afterSend, so it holds for at
   * most one send.
   */
  private boolean                       mIsSyncIteratorState;       
  /**
   * Maps a view object name to a list of attribute names or to null; the whole map goes out as one
   * request on the next send and is then dropped.
   */
  private HashMap                       mFetchAttrsMap;     
  private Locale                        mFetchAttrLocale;
  /**
   * Keyed by view object full name, so a later applyVOSortCriteria call for the same view object
   * replaces the earlier criteria before they are sent.
   */
  private HashMap                       mSortCriteriaMap;         
  /**
   * Sent as the first session request of every batch built by sendRequests.
   */
  private Locale                        mLocale;         
  /**
   * Cache with three states: -1 not yet computed, 1 client, 0 not client; isClient fills it once.
   */
  private int                           mIsClient;
  /**
   * While true, beforeSend skips all children, getActiveObjects returns null and
   * getAllRowSetIterators returns an empty list; the root's afterSend clears it.
   */
  private boolean                       mResetStateInProg;

  /**
   * Populated only on the root, keyed by Integer id, and holds every registered node including the
   * root itself; transient fields like this one are not written by default serialization.
   */
  private transient HashMap             mObjects;  // map from id
  private transient HashMap             mImplToWSObject; // from object
  /**
   * Cleared by sendRequests before every send.
   */
  private transient ArrayList           mObjsFromActivation;     
  /**
   * Null marks the root; resolveAfterLoad sets it again after loading because the field is
   * transient.
   */
  private transient WSApplicationModuleImpl mParent;     
  /**
   * Backing module; almost every delegating method checks it for null before use.
   */
  private transient ApplicationModule   mAM;  
  private transient SessionCookie       mSessionCookie;
  /**
   * Keeps createWorkerApplicationModule from checking out or creating a worker module more than
   * once.
   */
  private transient boolean             mWorkerAMInitialized;
  /**
   * Set by resetState(int) and read and cleared by endRequest to choose the release call.
   */
  private transient boolean             mReset;
  /**
   * Set when the session cookie reports an activation; the next sendRequests then calls
   * syncMarshaller on the message before sending.
   */
  private transient boolean             mSyncMarshaller;
  /**
   * Meaningful on the root only; setIsSyncNeeded and isSyncNeeded on a child forward to the root.
   */
  private transient boolean             mIsSyncNeeded;
  /**
   * Set by beginRequest and consumed by doBeginRequest, so the cookie checkout happens at most
   * once per request.
   */
  private transient boolean             mDeferredBeginRequest;
  /**
   * Read only on the root through getBatchCommMode.
   */
  private transient int                 mBatchCommMode;     
  /**
   * Caches the proxy built for each view object node so repeated lookups return the same proxy
   * instance.
   */
  private transient HashMap             mProxyVOMap;

  /**
   * Shared by every constructor; mName, mDefFullName and mLocale are not touched here and keep
   * whatever the constructor or deserialization gives them.
   */
  private void initFields()
  {
   mApplicationModules = new ArrayList(4);
   mViewObjects        = new ArrayList(4);
   mViewLinks          = new ArrayList(4);
   mComponentObjects   = new ArrayList(4);
   
   mSyncMode              = 0;
   mFetchAttrsMap         = null;
   mSortCriteriaMap       = null;
   mIsClient              = -1;
   mResetStateInProg      = false;

   mObjects            = null;
   mImplToWSObject     = null;
   mObjsFromActivation = null;

   mParent             = null;
   mAM                 = null;
   mSessionCookie      = null;
   mWorkerAMInitialized= false;

   mReset              = false;
   mSyncMarshaller     = false;   
   mIsSyncNeeded       = false;
   mDeferredBeginRequest = false;
   mBatchCommMode        = BATCH_DEFAULT;   
   
   // Created eagerly because findproxyForVO and findCustomViewObject read and write this map
   // without a null check.
   mProxyVOMap               = new HashMap();
  }

  /**
   * Wraps an already existing backing module as a root; the module must also be a
   * WSApplicationModuleMarshaller, since it is cast and bound to this tree.
   */
  public WSApplicationModuleImpl(ApplicationModule am)
  {
    initFields();
    mAM         = am;
    mObjStat    = 1; 
    // mParent is still null, so the id comes from this node's own counter and goes into its own
    // registry.
    mId         = registerObject(this); 
    
    // The same sync mode value is set on the backing module and recorded on this root.
    am.setSyncMode(2);
    setSyncMode(2); 
    ((WSApplicationModuleMarshaller)mAM).setBoundToWorkingSet(true);
    ((WSApplicationModuleMarshaller)mAM).bindToWorkingSet(this);
    afterCreate();
  }  

  /**
   * Root for a session cookie; mAM stays null until createWorkerApplicationModule, so isOnLine
   * returns false and afterCreate caches isClient as 1 and skips doInit.
   */
  public WSApplicationModuleImpl(SessionCookie sessionCookie)
  {
    initFields();
    mSessionCookie = sessionCookie;
    // Piggyback is ignored, reference counting is on and the environment marks the session as
    // bound to a working set before any module is checked out.
    mSessionCookie.setIgnorePiggyback(true);
    mSessionCookie.setReferenceCounting(true);
    mSessionCookie.setEnvironment("__jbo_bound_to_working_set__", "true");
    // A status of 1 makes doInit find an existing module rather than create one.
    mObjStat      = 1; 
    mId           = registerObject(this); 
    afterCreate();
  }

  /**
   * Child node for a module that is looked up by name; doInit later calls findApplicationModule on
   * the parent's backing module.
   */
  protected WSApplicationModuleImpl(String name, WSApplicationModuleImpl parent)
  {
    initFields();
    mName       = name;  
    mParent     = parent;
    mObjStat    = 1; 
    // mParent is assigned before this call, so the id is taken from the root's counter and stored
    // in the root's registry.
    mId         = registerObject(this); 
    afterCreate();
  }

  /**
   * Child node for a module to be created; status 0 makes doInit call createApplicationModule with
   * the definition name.
   */
  protected WSApplicationModuleImpl(String name, String defName, WSApplicationModuleImpl parent)
  {
    initFields();
    mName       = name;  
    mDefFullName = defName;
    mParent     = parent;
    mObjStat    = 0;
    mId = registerObject(this); 
    afterCreate();
  }  

  /**
   * For a child node mAM is still null here, so isClient caches 1 and doInit does not run; only a
   * node built around a backing module that reports a non-client session reaches doInit from a
   * constructor.
   */
  void afterCreate()
  {
    if (!isClient())
      doInit();
  }


  //======================================================================
  //               Methods called on impl
  //======================================================================  

  public SessionCookie getSessionCookie()
  {
    return mSessionCookie;
  }

  /**
   * A root counts as online only when it has no session cookie; child nodes take the root's
   * answer.
   */
  public boolean isOnLine()
  {
    return (mParent == null? (mSessionCookie == null):mParent.isOnLine());
  }

  /**
   * These marshaller calls return null, -1 or do nothing while no backing module is bound.
   */
  public String getResponseName()
  {
    if (mAM != null)
      return ((WSApplicationModuleMarshaller)mAM).getResponseName();
    else
      return null;
  }

  public int getRemoteObjectId(Object obj)
  {
    if (mAM != null)
      return ((WSApplicationModuleMarshaller)mAM).getRemoteObjectId(obj);
    else
      return -1;
  }  

  public Object marshal(Object obj)
  {
    if (mAM != null)
      return ((WSApplicationModuleMarshaller)mAM).marshal(obj);
    else
      return null;
  }  

  public void setDataModelRefresh(boolean refresh)
  {
    if (mAM != null)
      ((WSApplicationModuleMarshaller)mAM).setDataModelRefresh(refresh);  
  }  

  public void addResponse(Serializable resp)
  {
     if (mAM != null)
       ((WSApplicationModuleMarshaller)mAM).addResponse(resp);  
  }  

  /**
   * Marks the node first, then sends an error response carrying the node id and whether the node
   * had a backing object, so the response matches the state markForError left behind.
   */
  void processWSException(Exception ex, WSObject wsObj) 
  {
    if (Diagnostic.isOn())
      Diagnostic.printStackTrace(ex);
    boolean hasImplObj = wsObj.getImplObject() != null;
    // A node without a backing object is dropped from its parent and from the root registries
    // here.
    wsObj.markForError(ex, hasImplObj);
    SvcMsgResponseException svcMsgExc = 
      new SvcMsgResponseException("WorkingSetException", ex, wsObj.getId(), 
                                  true, hasImplObj, false);
    addResponse(svcMsgExc);
  }  

  /**
   * Unlike the other marshaller delegates this one throws IllegalStateException when no backing
   * module is bound.
   */
  public ObjectMarshaller getObjectMarshaller()
  {
    if (mAM == null)
      throw new IllegalStateException();
    return ((WSApplicationModuleMarshaller)mAM).getObjectMarshaller();
  }  


  public WSObject getParent()
  {
    return mParent; 
  }  

  public HashMap getObjects()
  {
    return mObjects;
  }  

  /**
   * Returns null while a reset is in progress, so callers see no live objects during that window.
   */
  public HashMap getActiveObjects()
  {
    if (mResetStateInProg)
      return null;
    else
      return mObjects;
  }  

  public boolean isSyncIteratorState()
  {
    return mIsSyncIteratorState;
  }  

  public void setSyncIteratorState(boolean syncIteratorState)
  {
    mIsSyncIteratorState = syncIteratorState;
  }  


  public ApplicationModule getApplicationModuleImpl()
  {
    return mAM;
  }  

  /**
   * Also records the module-to-node mapping at the root so getWSObjectFromImpl can find this node
   * from the backing module.
   */
  void setApplicationModuleImpl(ApplicationModule am)
  {
    mAM = am;
    registerImplToWSObject(mAM, this);
  }  

  public Object getImplObject()
  {
    return getApplicationModuleImpl();
  }  

  public void setImplObject(Object implObj)
  {
    setApplicationModuleImpl((ApplicationModule)implObj);  
  }  

  /**
   * A node that already has a backing object keeps its place in the tree; only an unbound node
   * gets status -1 and leaves its parent.
   */
  public void markForError(Exception ex, boolean hasImplObject)
  {
    if (!hasImplObject)
    {
      mObjStat = -1;
      if (mParent != null)
        mParent.removeChild(this);
      mParent = null;
    }
  }  

  public void detach()
  {
    if (mAM == null)
      return;
    ((WSApplicationModuleMarshaller)mAM).detach();
  }  

  public String getAMFullName()
  {
    return mAMFullName;
  }
  
  /**
   * Every call reaches the root, which creates the map on first use.
   */
  void registerImplToWSObject(Object implObj, WSObject wsObj)
  {
    if (mParent == null)
    {
      if (mImplToWSObject == null)
      {
        mImplToWSObject = new HashMap(4);
      }

      // The first node registered for a given backing object wins; later registrations for the
      // same object do not replace it.
      if (mImplToWSObject.get(implObj) == null)
      {
        mImplToWSObject.put(implObj, wsObj);
      }
      registerWSObject(wsObj);
    }
    else
    {
      mParent.registerImplToWSObject(implObj, wsObj);
    }
  }

  /**
   * Re-registers a node by its id at the root, replacing any earlier entry with that id.
   */
  void registerWSObject(WSObject wsObj)
  {
    // Null nodes and ids of zero or below are ignored.
    if ((wsObj == null) || (wsObj.getId() <= 0))
    {
      return;
    }
    
    if (mParent == null)
    {
      if (mObjects == null)
      {
        mObjects = new HashMap(4);
      }

      mObjects.put(new Integer(wsObj.getId()), wsObj);
    }
    else
    {
      mParent.registerWSObject(wsObj);
    }
  }

  WSObject getWSObjectFromImpl(Object implObj)
  {
    if (mParent == null)
    {
      return (mImplToWSObject!=null? (WSObject)mImplToWSObject.get(implObj):null);
    }
    else
    {
      return mParent.getWSObjectFromImpl(implObj);
    }
  }

  /**
   * Hands out ids from the root's counter and stores the object under the new id.
   */
  int registerObject(Object obj)
  {
    if (mParent == null)
    {
      // Post-increment: with the counter at 5 the object gets id 5 and the counter moves to 6.
      int id = mIdCtr++;    
      
      if (mObjects == null)
      {
        mObjects = new HashMap(4);
      }
      mObjects.put(new Integer(id), obj);  
      // Any newly registered node flags the root, so the next syncIfNeeded sends the working set.
      setIsSyncNeeded(true);      
      return id;
    }
    else
    {
      return mParent.registerObject(obj);      
    }  
  }

  /**
   * Collected at the root only; sendRequests clears the list before each send.
   */
  public void registerObjFromActivation(Object obj)
  {
    if (mParent == null)
    {
      if (mObjsFromActivation == null)
      {
        mObjsFromActivation = new ArrayList(4);
      }
      mObjsFromActivation.add(obj);
    }
    else
    {
      mParent.registerObjFromActivation(obj);      
    }  
  }

  /**
   * Removes the node from the root's id and impl maps, then from this node's own list for its
   * kind.
   */
  void removeChild(Object child)
  {
    if (child instanceof WSObject)
    {
      WSObject wsObj = (WSObject)child;
      // only the root holds the id and impl maps
      WSApplicationModuleImpl root = getRootWSApplicationModule();
      // The root is looked up so removal works from any depth of the tree.
      if (root.mObjects!=null) 
        root.mObjects.remove(new Integer(wsObj.getId()));

      if (wsObj.getImplObject() != null && root.mImplToWSObject != null)
        root.mImplToWSObject.remove(wsObj.getImplObject());
    }
    // Checks are tried in order and only the first matching kind is removed; a child of any other
    // type stays in the lists.
    if (child instanceof WSApplicationModuleImpl) 
       mApplicationModules.remove(child);
    else if (child instanceof WSViewObjectImpl) 
       mViewObjects.remove(child);
    else if (child instanceof WSViewLinkImpl) 
       mViewLinks.remove(child);
    else if (child instanceof WSComponentObjectImpl) 
       mComponentObjects.remove(child);
  }  
      
  /**
   * The registries of childAM replace this node's own; apart from the entry for this node's id,
   * this node's registries must be empty or a JboException is thrown. For example, with this
   * registry {7: this} and the child's {1: child, 2: vo}, the result is {1: child, 2: vo, 7:
   * this}.
   */
  public void addChildAM(WSApplicationModuleImpl childAM)
  {
    // take over the childAM's registries; only this AM's own entry is
    // carried over from the current registry
    Object dereg = mObjects.remove(new Integer(mId));
    if (mObjects!=null && !mObjects.isEmpty())
      throw new JboException("Internal error: addChildAM called on a WSAM whose mObjects is not empty");
    mObjects = childAM.mObjects;
    if (dereg != null) 
      mObjects.put(new Integer(mId), dereg);   
      
    if (mImplToWSObject!=null&&!mImplToWSObject.isEmpty())
      throw new JboException("Internal error: addChildAM called on a WSAM whose mImplToWSObject is not empty");
    mImplToWSObject = childAM.mImplToWSObject;
      
    if (mObjsFromActivation!=null&&!mObjsFromActivation.isEmpty())
      throw new JboException("Internal error: addChildAM called on a WSAM whose mObjsFromActivation is not empty");
    // After the swap the child's fields are nulled and mParent is set, so any later registration
    // on the child goes through its parent chain to this node.
    mObjsFromActivation = childAM.mObjsFromActivation;
    
    // the childAM now delegates registration to this AM
    childAM.mObjects = null;    
    childAM.mImplToWSObject = null;    
    childAM.mObjsFromActivation = null;        
    childAM.mParent = this;
    addChild(childAM);
  }
  
  /**
   * Only records the child in its kind's list; registration and the sync flag were already handled
   * by the child's constructor, and a child of any other type is ignored.
   */
  protected void addChild(Object child)
  {
    if (child instanceof WSApplicationModuleImpl) 
       mApplicationModules.add(child);
    else if (child instanceof WSViewObjectImpl) 
       mViewObjects.add(child);
    else if (child instanceof WSViewLinkImpl) 
      mViewLinks.add(child);
    else if (child instanceof WSComponentObjectImpl) 
      mComponentObjects.add(child);
  }

  /**
   * Makes the next send skip the child nodes; the root's afterSend turns the flag off again.
   */
  public void prepareResetState()
  {
    mResetStateInProg = true;
  }  
  
  /**
   * Lets every node append its own requests to the list before sending, walking view objects, view
   * links, component objects and then child modules, depth-first.
   */
  void beforeSend(List reqs)
  {
    if (mAM != null)
    {
      if (mName==null)
        mName = mAM.getName();
      mAMFullName = mAM.getFullName();
    }

    // The name fields above are refreshed even during a reset; only the child walk is skipped.
    if (mResetStateInProg)
      return;
           
    for (int j = 0; j < mViewObjects.size(); j++)
    {
      WSViewObjectImpl wsVO = (WSViewObjectImpl)mViewObjects.get(j); 
      wsVO.beforeSend(reqs);
    }
    
    for (int j = 0; j < mViewLinks.size(); j++)
    {
      WSViewLinkImpl wsVL = (WSViewLinkImpl)mViewLinks.get(j); 
      wsVL.beforeSend(reqs);
    }

    for (int j = 0; j < mComponentObjects.size(); j++)
    {
      WSComponentObjectImpl wsCO = (WSComponentObjectImpl)mComponentObjects.get(j); 
      wsCO.beforeSend(reqs);
    }

    for (int j = 0; j < mApplicationModules.size(); j++)
    {
      WSApplicationModuleImpl wsChildAM = (WSApplicationModuleImpl)mApplicationModules.get(j); 
      wsChildAM.beforeSend(reqs);
    }

  }  
  
  /**
   * Runs after every send, including failed ones, so the per-send flags below are reset in both
   * cases.
   */
  void afterSend()
  {
    // A node removed with status 100 drops out of its parent's list here and its own children are
    // not visited.
    if (mObjStat == 100)
    {
      if (mParent != null)
        mParent.removeChild(this);
      return;
    }
    
    // setIsSyncNeeded forwards to the root, so any node reaching this point clears the root's
    // flag.
    mIsSyncIteratorState = false;
    mSyncMarshaller = false;
    setIsSyncNeeded(false);

    // During a reset only this node's flag is cleared and the children are left untouched,
    // matching the skip in beforeSend.
    if (mResetStateInProg)
    {  
      mResetStateInProg = false;
      return;
    }
    
    for (int j = 0; j < mViewObjects.size(); j++)
    {
      WSViewObjectImpl wsVO = (WSViewObjectImpl)mViewObjects.get(j); 
      wsVO.afterSend();
    }

    for (int j = 0; j < mViewLinks.size(); j++)
    {
      WSViewLinkImpl wsVL = (WSViewLinkImpl)mViewLinks.get(j); 
      wsVL.afterSend();
    }

    for (int j = 0; j < mComponentObjects.size(); j++)
    {
      WSComponentObjectImpl wsCO = (WSComponentObjectImpl)mComponentObjects.get(j); 
      wsCO.afterSend();
    }

    for (int j = 0; j < mApplicationModules.size(); j++)
    {
      WSApplicationModuleImpl wsChildAM = (WSApplicationModuleImpl)mApplicationModules.get(j); 
      wsChildAM.afterSend();
    }
  }  

  /**
   * On the receiving side this binds each node to a backing object: status -1 is skipped, status 0
   * creates the module, any other status finds it by name, and the root uses the module it already
   * holds.
   */
  public void doInit()
  {
    if (mObjStat == -1)
      return;
      
    try {          
      if (mParent != null){
        ApplicationModule parentAM = mParent.getApplicationModuleImpl();
        ApplicationModule am;    
        // A module that is not found raises NoObjException, which the catch below turns into an
        // error response for this node.
        if (mObjStat == 0)
          am = parentAM.createApplicationModule(mName, mDefFullName);
        else
        {
          am = parentAM.findApplicationModule(mName);
          if (am==null)
            throw new NoObjException(111, mName);
          if (mObjStat == 100) // created and deleted without sync
          {
            am.remove();
            return;
          }
        }
        setApplicationModuleImpl(am);            
        // Tells the client which module this node stands for (4341: WS id, module), so the
        // client binds its node to its proxy.
        WSApplicationModuleImpl root = getRootWSApplicationModule();
        ResponseValues respVals = new SvcMsgResponseValues(4341, root.getResponseName());
        respVals.setIntValues(new int[] { mId });
        respVals.setObjectValues(new Object[] { root.marshal(am) });
        root.addResponse(respVals);
      }
      setSyncMode(mSyncMode);

      // View objects, view links, component objects and child modules are initialised in this
      // order, each subtree before the next sibling.
      for (int j = 0; j < mViewObjects.size(); j++)
      {
        WSViewObjectImpl wsVO = (WSViewObjectImpl)mViewObjects.get(j); 
        wsVO.doInit();
      }

      for (int j = 0; j < mViewLinks.size(); j++)
      {
        WSViewLinkImpl wsVL = (WSViewLinkImpl)mViewLinks.get(j); 
        wsVL.doInit();
      }

      for (int j = 0; j < mComponentObjects.size(); j++)
      {
        WSComponentObjectImpl wsCO = (WSComponentObjectImpl)mComponentObjects.get(j); 
        wsCO.doInit();
      }

      for (int j = 0; j < mApplicationModules.size(); j++)
      {
        WSApplicationModuleImpl wsChildAM = (WSApplicationModuleImpl)mApplicationModules.get(j); 
        wsChildAM.doInit();
      }
      
      // doInit2 runs only after every child module has finished its own doInit, so this second
      // pass sees the whole subtree bound.
      for (int j = 0; j < mViewObjects.size(); j++)
      {
        WSViewObjectImpl wsVO = (WSViewObjectImpl)mViewObjects.get(j); 
        wsVO.doInit2();
      }
      
    }
    catch (Exception ex)
    {
      // An exception stops this node's pass, so siblings later in the lists are not initialised;
      // the error response is sent against this node.
      processWSException(ex, this);
    }

  }


  /**
   * Nodes with status -1 or 100 are skipped; every view object finishes doWork before any view
   * object starts doWorkPart2, and only then are child modules visited. View links and component
   * objects are not visited here.
   */
  public void doWork()
  {
    if (mObjStat == -1 || mObjStat == 100)
      return;

    try {
      for (int j = 0; j < mViewObjects.size(); j++)
      {
        WSViewObjectImpl wsVO = (WSViewObjectImpl)mViewObjects.get(j); 
        wsVO.doWork();
      }
      // Second pass over the same list, so doWorkPart2 on any view object can rely on doWork
      // having run for all of them.
      for (int j = 0; j < mViewObjects.size(); j++)
      {
        WSViewObjectImpl wsVO = (WSViewObjectImpl)mViewObjects.get(j); 
        wsVO.doWorkPart2();
      }

      // Child modules are processed after this node's view objects, so work on a parent's view
      // objects comes first.
      for (int j = 0; j < mApplicationModules.size(); j++)
      {
        WSApplicationModuleImpl wsChildAM = (WSApplicationModuleImpl)mApplicationModules.get(j); 
        wsChildAM.doWork();
      }
     }
     catch (Exception ex)
     {
       processWSException(ex, this);
     }

  }

  /**
   * Visits only view objects and child modules, passing on whether this is the end of the service
   * message.
   */
  public void doFinish(boolean isEndOfSvcMsg)
  {
    if (mObjStat == -1 || mObjStat == 100)
      return;

    try {
      for (int j = 0; j < mViewObjects.size(); j++)
      {
        WSViewObjectImpl wsVO = (WSViewObjectImpl)mViewObjects.get(j); 
        wsVO.doFinish(isEndOfSvcMsg);
      }

      for (int j = 0; j < mApplicationModules.size(); j++)
      {
        WSApplicationModuleImpl wsChildAM = (WSApplicationModuleImpl)mApplicationModules.get(j); 
        wsChildAM.doFinish(isEndOfSvcMsg);
      }
     }
     catch (Exception ex)
     {
       processWSException(ex, this);
     }
  }

  //======================================================================
  //               Methods called on WS
  //======================================================================  


  public ArrayList getAllRowSetIterators() 
  {
    // The empty list during a reset means sendRequests adds no refresh requests for that send.
    if (mResetStateInProg)
      return new ArrayList(0);
    return collectRowSetIterators(new ArrayList(4));
  }

  /**
   * Appends depth-first, each node's view objects before its child modules, into the list passed
   * in, and returns that same list.
   */
  ArrayList collectRowSetIterators(ArrayList arr) 
  {
    // add all RSIs with their parent VO/Lists in the order impl VOs are processed 
    // so that refresh row requests are generated in the correct order    
    for (int j = 0; j < mViewObjects.size(); j++)
    {
      WSViewObjectImpl vo = (WSViewObjectImpl)mViewObjects.get(j); 
      vo.collectRowSetIterators(arr);
    }
    for (int j = 0; j < mApplicationModules.size(); j++)
    {
      WSApplicationModuleImpl am= (WSApplicationModuleImpl)mApplicationModules.get(j); 
      am.collectRowSetIterators(arr);
    }
    return arr;
  }

  /**
   * Only records a child node with status 0; the backing module is created later when doInit runs
   * on the receiving side.
   */
  public ApplicationModule createApplicationModule(String amName,
                                                   String defName)
  {
    WSApplicationModuleImpl wsAM = new WSApplicationModuleImpl(amName, defName, this);
    addChild(wsAM);
    return wsAM;
  }  
  
  static public boolean isEmpty(String s)
  {
    return s == null || s.equals("");
  }    

  public ApplicationModule findApplicationModule(String amName)
  {
    return findApplicationModuleWSInternal(amName, true/*checkRoot*/);
  }  

  /**
   * Resolves a dotted name one part at a time and never fails: unknown parts get new child nodes.
   * For "Dept.Emp" it finds or creates child "Dept" and then resolves "Emp" from there with
   * checkRoot false.
   */
  ApplicationModule findApplicationModuleWSInternal(String amName, boolean checkRoot)
  { 
    WSApplicationModuleImpl wsAM;       
    // An empty or null name yields the root of the tree, whatever node the call starts on.
    if (isEmpty(amName))
    {
      // if the requestd module name is empty, return the root application module
      wsAM = this;
      while (wsAM.getParent() != null)
        wsAM = (WSApplicationModuleImpl)wsAM.getParent();
      return wsAM;
    }

    // nested application modules - parse until last part 
    // left over with the first part being the top application module.
    String          childAMName = JboNameUtil.getFirstPartOfName(amName);
    String          remainingName = JboNameUtil.getRemainingPartOfName(amName);

    // An existing child whose name equals the first part takes precedence over matching the root's
    // own name.
    wsAM  = findWSApplicationModule(childAMName);

    //  Child application module of Application module didn't exist create a new one
    if (wsAM == null){
        // the first name part may refer to this root application module itself
        if (checkRoot) {
          ApplicationModule am = getApplicationModuleImpl();

          // With checkRoot set, a first part equal to the bound root's name or to "Root" is
          // skipped; for a root named "AppModule", "AppModule.Dept" resolves "Dept" from this
          // node.
          if (am != null && am.isRoot() && (childAMName.equals(am.getName()) || childAMName.equals("Root"))) {
            return findApplicationModuleWSInternal(remainingName, false/*checkRoot*/);
          }
        }

        // Couldn't find the app module.  Create a new one
        wsAM = new WSApplicationModuleImpl(childAMName, this);
        // The new node has status 1, so the service later looks the module up by name instead of
        // creating it.
        addChild(wsAM);
    }
    
    // A null remainder means the last part has been reached and the node found or created is the
    // answer.
    if (remainingName == null)
      return wsAM;

    return wsAM.findApplicationModuleWSInternal(remainingName, false/*checkRoot*/);
  }

  /**
   * Linear search by getName, which returns the backing module's name once bound; a null argument
   * never matches.
   */
  public WSApplicationModuleImpl findWSApplicationModule(String amName)
  {
       for (int j = 0; j < mApplicationModules.size(); j++)
       {
          WSApplicationModuleImpl am = (WSApplicationModuleImpl)mApplicationModules.get(j);
          String name = am.getName();
          if (amName != null && amName.equals(name))
             return am;
       }  
       return null;
  }  

  public String[] getApplicationModuleNames()
  {
     return getApplicationModuleNames(true, false); // loaded ones only 
  }  

  /**
   * Delegates only when a backing module is bound and the info bit is set; otherwise
   * invalidOperation is called and null is returned if it returns.
   */
  public String[] getApplicationModuleNames(boolean inclLoadedOnes, 
                                            boolean inclNotLoadedOnes)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getApplicationModuleNames(inclLoadedOnes, inclNotLoadedOnes);
     else
     {
       invalidOperation("getApplicationModuleNames"); 
       return null;
     }  
  }  

  /**
   * Lists only the local child nodes, without asking the service.
   */
  public String[] getWSApplicationModuleNames()
  {
       String amNames[] = new String[mApplicationModules.size()];
       for (int j = 0; j < mApplicationModules.size(); j++)
       {
          amNames[j] = ((ApplicationModule)mApplicationModules.get(j)).getName();
       }    
       return amNames;       
  }  

  /**
   * The whole tree travels as the object parameter of one request.
   */
  public Request createRequest()
  { 
     return new SvcMsgRequestParams(143,
        Integer.MAX_VALUE, "WorkingSetRequest").setObjectParam(this);  
  }  

  public ServiceMessage createSyncMessage()
  {
    ServiceMessage msg = new JboServiceMessage("WorkingSetSync", 2);
    msg.addRequest(createRequest());
    return msg;
  }  

  public void setIsSyncNeeded(boolean needed)
  {
    if (mParent == null)
      mIsSyncNeeded = needed; 
    else
      mParent.setIsSyncNeeded(needed);
  }  

  /**
   * Besides the root flag, pending data posts in the marshaller also count as a reason to sync.
   */
  public boolean isSyncNeeded()
  {
    if (mParent == null)
    {
      if (mIsSyncNeeded)
        return true;
      // see if data patch requests are pending...
      if (mAM != null && ((WSApplicationModuleMarshaller)mAM).hasPendingDataPosts())
        return true;
      return false;
     }
    else
      return mParent.isSyncNeeded();
  }  
  
  public void syncIfNeeded()
  {
    if (isSyncNeeded()) 
      sync();    
  }  

  /**
   * Only the root sends, and only when it is unbound or a client; a bound non-client root does
   * nothing here.
   */
  public void sync()
  {
    if (mParent == null)
    {
      if (mAM == null || isClient()) // if client, send requests to service even if mAM is not null
         sendRequests("syncWorkingSet", createSyncMessage());      
    }  
    else
      mParent.sync();
  }  

  /**
   * Builds the final request list on the root. With caller requests [R], the locale request goes
   * first, beforeSend appends, then fetch attributes and sort criteria are each inserted at index
   * 0 and refreshes are appended, giving [sort, fetch, locale, R, beforeSend..., refresh...].
   */
  public ServiceMessage sendRequests(String reqName, ServiceMessage msg)
  {
     List reqs = msg.getRequests();
     ServiceMessage retVal = null;
     if (mParent == null){

       doBeginRequest(); // for failover
       try 
       {
         // Its result is ignored; the call fills the mIsClient cache if it has not been computed
         // yet.
         isClient();
         createWorkerApplicationModule();
         SvcMsgRequestParams svcMsgReq;
         
         // 1. add session info
         svcMsgReq = new SvcMsgRequestParams(146,
                             Integer.MAX_VALUE, null);
         // The session locale is sent first among the requests built here, so it precedes
         // everything that beforeSend adds.
         svcMsgReq.setObjectParam(mLocale);
         reqs.add(0, svcMsgReq);
         
         // 2. add before sent requests
         beforeSend(reqs);
         
         // 3. add cached property requests, etc.
         if (mFetchAttrsMap != null)
         {
           svcMsgReq = new SvcMsgRequestParams(159,
                                Integer.MAX_VALUE, null);
            svcMsgReq.setObjectParams(new Object[] {mFetchAttrsMap, mFetchAttrLocale});
            reqs.add(0,svcMsgReq);
            // Each queued map is sent once and dropped; calls made after this point start a new
            // map for the next send.
            mFetchAttrsMap = null;
            mFetchAttrLocale = null;
         }         
         if (mSortCriteriaMap != null)
         {
           svcMsgReq = new SvcMsgRequestParams(217,
                                Integer.MAX_VALUE, null);
            svcMsgReq.setObjectParams(new Object[] {mSortCriteriaMap});
            reqs.add(0,svcMsgReq);
            mSortCriteriaMap = null;
         }
         // A refresh request is appended only for iterators whose needsRefresh is true, named
         // "refresh_" plus the iterator's full name.
         ArrayList wsRSIArr = getAllRowSetIterators();
         for (int j = 0; j < wsRSIArr.size(); j++)
         {
           WSRowSetIteratorImpl wsRSI = (WSRowSetIteratorImpl)wsRSIArr.get(j); 
           if (wsRSI.needsRefresh()){   
             String fullName = wsRSI.getFullName();
             svcMsgReq = new SvcMsgRequestParams(20,
                                  fullName,
                                  "refresh_" + fullName);
             svcMsgReq.setIntParams(new int[] {-1});
             svcMsgReq.setBooleanParams(new boolean[] { true });
             reqs.add(svcMsgReq);
           }  
         }
        
        if (mObjsFromActivation != null)
          mObjsFromActivation.clear(); 
        // Syncs the marshaller with this message only when doBeginRequest saw an activation since
        // the last send.
        if (mSyncMarshaller)
          ((WSApplicationModuleMarshaller)mAM).syncMarshaller(msg);
        retVal = ((WSApplicationModuleMarshaller)mAM).
              sendWorkingSetRequests(reqName, this, msg);
         
       }
       finally
       {
         // An offline root detaches from its backing module after each send, and afterSend runs
         // whether or not the send threw.
         if (!isOnLine())
           detach();
         afterSend();
       }          
     }
     else 
     {
       // A child forwards to its parent, and this method then returns null instead of the parent's
       // result.
       mParent.sendRequests(reqName, msg);
     }  
     return retVal;    
  }  

  /**
   * The mode is stored on the root only; for example setBatchCommMode(BATCH_DEFAULT &
   * ~BATCH_ALLOW_PASSIVATION) sends every passivation call to invalidOperation.
   */
  public void setBatchCommMode(int mode)
  {
    if (isRoot())
      mBatchCommMode = mode;
    else
      getRootWSApplicationModule().setBatchCommMode(mode);        
  }  

  public int getBatchCommMode()
  {
    if (isRoot())
      return mBatchCommMode;
     else
       return getRootWSApplicationModule().getBatchCommMode();
  }  



  public void setSyncMode(int mode)
  {
    if (isRoot())
      mSyncMode = mode;
     else
       getRootWSApplicationModule().setSyncMode(mode);
  }

  public int getSyncMode()
  {
    if (isRoot())
      return mSyncMode;
     else
       return getRootWSApplicationModule().getSyncMode();
  }

  /**
   * These create methods only record a node and return it; the view object itself is built when
   * the node is processed on the receiving side.
   */
  public ViewObject createViewObject(String voName, 
                                     String defName)
  {
    WSViewObjectImpl wsVO = new WSViewObjectImpl(voName, defName, true/*isViewDef*/, this);
    addChild(wsVO);
    return wsVO;
  }  

  public ViewObject createViewObjectFromQueryClauses(String voName, 
      String eoName,
      String selectClause,
      String fromClause,
      String whereClause,
      String orderByClause)
  {
    WSViewObjectImpl wsVO = new WSViewObjectImpl(voName, eoName, selectClause,
        fromClause, whereClause, orderByClause,
        this);
    addChild(wsVO);
    return wsVO;
  }

  /**
   * Returns null without recording any node; the same holds for createViewObjectOnRowSet.
   */
  public ViewObject createViewObjectOnEntity(String voName, 
                                             String eoName)
  {
     return null;
  }  

  public ViewObject createViewObjectOnRowSet(String voName, 
                                             RowSet rs)
  {
    return null;
  }    
  
  public ViewObject createViewObjectFromQueryStmt(String voName, 
                                             String sqlStatement)
  {
       WSViewObjectImpl wsVO = new WSViewObjectImpl(voName, sqlStatement, 
                                                    false /*isViewDef*/, this);
       addChild(wsVO);
    return wsVO;
  }    
  
  public ViewObject createViewObjectFromQueryStmt(String voName, 
                                             String sqlStatement,
                                             String voImplClassName)
  {
       WSViewObjectImpl wsVO = new WSViewObjectImpl(voName, sqlStatement, 
                                                    false /*isViewDef*/, this);
       wsVO.setVOImplClassName(voImplClassName); 
       addChild(wsVO);
    return wsVO;
  }  
  
  /**
   * For a dotted name such as "Dept.EmpView" the container part "Dept" is resolved through
   * findApplicationModule, which may create nodes, and that module is asked for "EmpView".
   */
  public ViewObject findViewObject(String voName)
  { 
    String parentName = JboNameUtil.getContainerPartOfName(voName); 
    voName = JboNameUtil.getLastPartOfName(voName); 
    // A result from the nested module that is already a proxy, or not a node at all, is returned
    // as it is.
    if (parentName != null)  // search in parent
    {  
      ApplicationModule wsAM = findApplicationModule(parentName);
      ViewObject retVo = wsAM.findViewObject(voName);
      if(retVo instanceof WSViewObjectImpl){
          ViewObject vo = findproxyForVO((WSViewObjectImpl)retVo) ;
          if(vo == null){
              return retVo;
          }else {
              return vo;
          }
      }else{
          return retVo;
      }
    }
    else  // search in this AM
    {                            
      // Without a container part the node is found or created here, and its cached or newly built
      // proxy is returned when one is available.
      WSViewObjectImpl wsVO; 
      wsVO = findWSViewObject(voName);
      if (wsVO == null)
      {   
        wsVO = new WSViewObjectImpl(voName, this);
        addChild(wsVO);
        ViewObject vo = findproxyForVO(wsVO);
        if(vo != null){
            return vo;
        }
      }else{
        ViewObject vo = findproxyForVO(wsVO);
        if(vo != null){
          return vo;
        }
      }
      return wsVO;
    }
  }  

/**
 * Checks the cache first; otherwise builds a proxy only when the node's backing view object is a
 * ViewUsageImpl, using its interface name, and caches it under the node.
 */
private ViewObject findproxyForVO(WSViewObjectImpl  wsVO) {
    ViewObject retObject = (ViewObject)mProxyVOMap.get(wsVO);
    if(retObject != null ){
        return retObject;
    }else{
        Object obj = wsVO.getViewObjectImpl();
        // Nothing is cached when the node is unbound or its backing object is of another kind, so
        // the check runs again on the next lookup.
        if(obj != null && obj instanceof ViewUsageImpl){
          ViewUsageImpl usageForIf =(ViewUsageImpl)obj;
          String ifName = usageForIf.getInterfaceName();
          ViewObject vo = WSProxy.createCustomVoProxy(wsVO,ifName);
          mProxyVOMap.put(wsVO,vo);
          return vo;
        }
    }
    return null;
}

  /**
   * Linear search by node name; a null argument never matches.
   */
  public WSViewObjectImpl findWSViewObject(String voName)
  {
       for (int j = 0; j < mViewObjects.size(); j++)
       {
          WSViewObjectImpl vo = (WSViewObjectImpl)mViewObjects.get(j); 
          String name = vo.getName();
          if (voName != null && voName.equals(name))
             return vo;
       }  
       return null;
  }  
  
  public String[] getViewObjectNames()
  {
       return getViewObjectNames(true, false); // loaded ones only 
  }
  
  /**
   * Delegates only when bound and the info bit is set; otherwise invalidOperation, and null if it
   * returns.
   */
  public String[] getViewObjectNames(boolean inclLoadedOnes, 
                                        boolean inclNotLoadedOnes)
  {
       if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
        return mAM.getViewObjectNames(inclLoadedOnes, inclNotLoadedOnes); 
        else 
        {
          invalidOperation("getViewObjectNames"); 
          return null;
        }    
  }

  public String[] getWSViewObjectNames()
  {
       String voNames[] = new String[mViewObjects.size()];
       for (int j = 0; j < mViewObjects.size(); j++)
       {
          voNames[j] = ((ViewObject)mViewObjects.get(j)).getName();
       }    
       return voNames;
  }
  

  /**
   * master and detail are cast to WSViewObjectImpl, so a proxy or any other ViewObject
   * implementation makes this throw ClassCastException.
   */
  public ViewLink createViewLink(String vlName,
                                 String defName, 
                                 ViewObject master, ViewObject detail)
  {
    WSViewLinkImpl wsVL = new WSViewLinkImpl(vlName, defName, true/*isViewDef*/,
                                             (WSViewObjectImpl)master, (WSViewObjectImpl)detail, this);
    addChild(wsVL);
    return wsVL;
  }  

  public ViewLink createViewLinkFromEntityAssocName(String vlName, 
                                                    String entityAssocName, 
                                                    ViewObject master, 
                                                    ViewObject detail)
  {
    WSViewLinkImpl wsVL = new WSViewLinkImpl(vlName, entityAssocName, false/*isViewDef*/, 
                                             (WSViewObjectImpl)master, (WSViewObjectImpl)detail, this);
    addChild(wsVL);

    return wsVL;
  }

  /**
   * The attribute arrays are cast as arrays, so their runtime type must be WSAttributeDefImpl[];
   * an AttributeDef[] holding the right elements still fails the cast.
   */
  public ViewLink createViewLinkBetweenViewObjects(String viewLinkName,
                                                   String accessorName,
                                                   ViewObject master, 
                                                   AttributeDef[] srcAttrs,
                                                   ViewObject detail,
                                                   AttributeDef[] destAttrs,
                                                   String assocClause)
  {
    WSViewLinkImpl wsVL = new WSViewLinkImpl(viewLinkName, accessorName, 
                                             (WSViewObjectImpl)master, (WSAttributeDefImpl[])srcAttrs,
                                             (WSViewObjectImpl)detail, (WSAttributeDefImpl[])destAttrs,
                                             assocClause, this);
    addChild(wsVL);
    return wsVL;
  }  

  /**
   * Unknown names create a new node, so this never returns null.
   */
  public ViewLink findViewLink(String vlName)
  {
    WSViewLinkImpl wsVL = findWSViewLink(vlName);
    if (wsVL == null)
    {
       wsVL = new WSViewLinkImpl(vlName, this);
       addChild(wsVL);
    }
    return wsVL;
  }  

  public WSViewLinkImpl findWSViewLink(String vlName)
  {
       for (int j = 0; j < mViewLinks.size(); j++)
       {
          WSViewLinkImpl vl = (WSViewLinkImpl)mViewLinks.get(j); 
          String name = vl.getName();
          if (vlName != null && vlName.equals(name))
             return vl;
       }  
       return null;
  }  

  public String[] getViewLinkNames()
  {
       return getViewLinkNames(true, false); // loaded ones only 
  }  
  
  public String[] getViewLinkNames(boolean inclLoadedOnes, 
                                   boolean inclNotLoadedOnes)
  {
       if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getViewLinkNames(inclLoadedOnes, inclNotLoadedOnes);
        else 
        {
          invalidOperation("getViewLinkNames"); 
          return null;
        }    
  }  
  
  public String[] getWSViewLinkNames()
  {
       String vlNames[] = new String[mViewLinks.size()];
       for (int j = 0; j < mViewLinks.size(); j++)
       {
          vlNames[j] = ((ViewLink)mViewLinks.get(j)).getName();
       }       
       return vlNames;
  }  

  /**
   * Component objects follow the same pattern: create records a node with a definition name, and
   * find records one by name when none exists.
   */
  public ComponentObject createComponentObject(String coName, 
                                             String coDefName)
  {
    WSComponentObjectImpl wsCO = new WSComponentObjectImpl(coName, coDefName, this);
    addChild(wsCO);
    return wsCO;
  }  
  
  public ComponentObject findComponentObject(String coName)
  {
    WSComponentObjectImpl wsCO = findWSComponentObject(coName);
    if (wsCO == null)
    {
       wsCO = new WSComponentObjectImpl(coName, this);
       addChild(wsCO);
    }
    return wsCO;
  }  
  
  public WSComponentObjectImpl findWSComponentObject(String coName)
  {
       for (int j = 0; j < mComponentObjects.size(); j++)
       {
          WSComponentObjectImpl co = (WSComponentObjectImpl)mComponentObjects.get(j); 
          String name = co.getName();
          if (coName != null && coName.equals(name))
             return co;
       }  
       return null;
  }  
  
  public boolean isRoot()
  {
    return mParent == null;
  }  

  /**
   * Walks the parent chain until a node with no parent is reached and returns that node, which is
   * this node when it is the root.
   */
  public WSApplicationModuleImpl getRootWSApplicationModule()
  {
    WSApplicationModuleImpl root = this;
    for (WSApplicationModuleImpl parent = mParent; parent != null; parent = (WSApplicationModuleImpl)root.getParent())  
      root = parent; 
    return root;
  }
  
  /**
   * An unbound node syncs first to get a backing module; if still unbound afterwards it asks its
   * parent. getSyncLock works the same way.
   */
  public Transaction getTransaction()
  {
    if (mAM==null)
      sync();
    return (mAM!=null? mAM.getTransaction():
                       mParent.getTransaction());
  }  

  public Session getSession()
  {
    return this;
  }
  
  public Object getSyncLock()
  {
    if (mAM==null)
      sync();
    return (mAM!=null? mAM.getSyncLock():
                       mParent.getSyncLock());
  }
  
  /**
   * Needs the cache bit rather than the info bit.
   */
  public void clearVOCaches(String entityName, boolean members)
  {
    if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_CACHE) != 0))
      mAM.clearVOCaches(entityName, members);
    else 
      invalidOperation("clearVOCaches"); 
  }  

  public RowSetIterator findRSIForEntity(RowSetIterator[] rsis, int eRowHandle)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.findRSIForEntity(rsis, eRowHandle);
     else 
     {
       invalidOperation("findRSIForEntity"); 
       return null;
     }
  }  

  public RowSetIterator getListBindingRSI(RowSetIterator rsi,
      String listAttrName,
      String rsiName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getListBindingRSI(rsi, listAttrName, rsiName);
     else 
     {
       invalidOperation("getListBindingRSI"); 
       return null;
     }  
  }  

  /**
   * Delegates only when bound and the info bit is set; otherwise invalidOperation, and null if it
   * returns.
   */
  public ViewObject findViewObjectWithParameters(String voname,
                                                 VariableManager params, 
                                                 boolean executeIfNeeded)
  { 
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
     {
       WSViewObjectImpl wsVO = findWSViewObject(voname);
       if (wsVO == null) {    
         // When no node exists yet, the backing module's result is discarded and a new node is
         // recorded and returned without a proxy lookup.
         mAM.findViewObjectWithParameters(voname, params, executeIfNeeded);
         wsVO = new WSViewObjectImpl(voname, this);
         addChild(wsVO);
         return wsVO;
       }
       else {          
         // For an existing node the named where-parameters of its default row set are updated;
         // params must be a VariableValueManager or the cast throws.
         RowSetHelper.updateNamedWhereParamValues(wsVO.getDefaultRowSet(), (VariableValueManager)params, executeIfNeeded);
         ViewObject vo = findproxyForVO(wsVO);
         if(vo != null){
             return vo;
         }
       }    
       return wsVO; 
     }
     else 
     {
       invalidOperation("findViewObjectWithParameters"); 
       return null;
     }  
  }  

  /**
   * A node returned by the backing module is swapped for its proxy when findproxyForVO yields one.
   */
  public ViewObject findViewObjectUsingEntity(ViewObject[] vos,
      String entityDefFullName,
      String[] attrNames)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
     {
       ViewObject voe = mAM.findViewObjectUsingEntity(vos, entityDefFullName, attrNames);
       if(voe instanceof WSViewObjectImpl){
           ViewObject vo = findproxyForVO((WSViewObjectImpl)voe);
           if(vo != null){
               return vo;
           }
       }    
       return voe;
     }
     else 
     {
       invalidOperation("findViewObjectUsingEntity"); 
       return null;
     }     
  }  

   
  public Object[] transformExceptionParams(ViewObject[] vos,
                                     String entityDefFullName,
                                     String exceptionDefFullName,
                                     Object[] params)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.transformExceptionParams(vos, entityDefFullName, exceptionDefFullName, params);
     else 
     {
       invalidOperation("transformExceptionParams"); 
       return null;
     }  
  }  

  /**
   * The exception handler and warning calls need only a bound backing module, not a batch bit.
   */
  public JboExceptionHandler getExceptionHandler()
  {
     if (mAM != null)
       return mAM.getExceptionHandler();
     else
     {
       invalidOperation("getExceptionHandler"); 
       return null;
     }   
  }  
  
  public void setExceptionHandler(JboExceptionHandler hndlr)
  {
     if (mAM != null)
       mAM.setExceptionHandler(hndlr);
     else 
       invalidOperation("setExceptionHandler"); 
  }  

  public void addWarning(JboWarning warn)
  {
     if (mAM != null)
       mAM.addWarning(warn);
     else 
       invalidOperation("addWarning"); 
  }  

  public ClientDocument getStyles(String styleName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getStyles(styleName);
     else
     {
       invalidOperation("getStyles"); 
       return null;
     }  
  }  

  public void setStyles(String styleName, 
                        ClientDocument clientDocument)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       mAM.setStyles(styleName, clientDocument);
     else 
       invalidOperation("setStyles"); 
  }  

  /**
   * Each passivation call needs the passivation bit and returns -1 when it falls through to
   * invalidOperation.
   */
  public int reserveSnapshotId(int ageLimitMsec)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.reserveSnapshotId(ageLimitMsec);
     else
     {
       invalidOperation("reserveSnapshotId"); 
       return -1;
     }  
  }  

  public int getMostRecentStackId()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.getMostRecentStackId();
     else
     {
       invalidOperation("getMostRecentStackId"); 
       return -1;
     }
  }  

  public int reservePassivationId()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.reservePassivationId();
     else
     {
       invalidOperation("reservePassivationId"); 
       return -1;
     }  
  }  

  public int passivateState(int groupId,
                            byte[] polyXMLStateData)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.passivateState(groupId, polyXMLStateData);
     else
     {
       invalidOperation("passivateState"); 
       return -1;
     }
  }  

  public int passivateState(byte[] polyXMLStateData)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.passivateState(polyXMLStateData);
     else
     {
       invalidOperation("passivateState"); 
       return -1;
     }
  }  

  public int passivateState(int groupId,
                            byte[] polyXMLStateData, 
                            int passivationMode)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.passivateState(groupId, polyXMLStateData, passivationMode);
     else
     {
       invalidOperation("passivateState"); 
       return -1;
     }
  }  

  public int passivateState(byte[] polyXMLStateData, 
                            int passivationMode)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.passivateState(polyXMLStateData, passivationMode);
     else
     {
       invalidOperation("passivateState"); 
       return -1;
     }
  }  

  /**
   * Needs no batch bit; an unbound node syncs first and then calls the backing module directly.
   */
  public String passivateStateForUndo(String operationDescription,
                                      byte[] polyXMLStateData,
                                      int passivationLevel)
  {
     if (mAM==null)
       sync();
     return mAM.passivateStateForUndo(operationDescription, polyXMLStateData, 
                                      passivationLevel);
  }  

  public byte[] activateState(int groupId, boolean reset,
                              SessionData sessionInfoWithContext)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       return mAM.activateState(groupId, reset, sessionInfoWithContext);
     else 
     {
       invalidOperation("activateState"); 
       return null;
     }  
  }  

  /**
   * This overload and the next one go straight to invalidOperation, whatever the binding or batch
   * mode.
   */
  public byte[] activateState(int groupId, boolean reset)
  {
    invalidOperation("activateState"); 
    return null;
  }  

  public byte[] activateState(int groupId,
                              SessionData sessionInfoWithContext,
                              int passivationMode)
  {
    invalidOperation("activateState"); 
    return null;
  }  

  /**
   * An unbound node syncs first, so the backing module exists before the undo activation is
   * called.
   */
  public byte[] activateStateForUndo(String operationDescription,
                                     int passivationLevel)
  {
     if (mAM==null)
       sync();
     byte[] clientData = mAM.activateStateForUndo(operationDescription, 
                                                   passivationLevel); 
     // A second sync follows the activation before the client data is returned.
     sync();
     return clientData;
  }  

  public boolean isValidIdForUndo(String operationDescription)
  {
     if (mAM==null)
       sync();
     return mAM.isValidIdForUndo(operationDescription);
  }  
  


  public ApplicationPoolSvcMsgContext doPoolMessage(ApplicationPoolSvcMsgContext msg)
  {
     invalidOperation("doPoolMessage"); 
     return null;     
  }

  public void prepareSession(SessionData sessionInfo)
  {
     invalidOperation("prepareSession"); 
  }

        public void resetState(boolean reloadData)
        {
           invalidOperation("resetState"); 
        }
        
        
  /**
   * ageMsecs is not used; the backing module gets a fixed reset value, and mReset makes the next
   * endRequest choose its reset release path.
   */
  public void resetState(int ageMsecs)
  {
     if (mAM != null)
       mAM.resetState(8);
     mReset = true;
  }

  public void removeState(int groupId)
  {
     invalidOperation("removeState"); 
  }

  public void setStoreForPassiveState(byte storageType)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_PASSIVATION) != 0))
       mAM.setStoreForPassiveState(storageType);
     else 
     {
       invalidOperation("setStoreForPassiveState"); 
     }  
  }

  public void prepareViewObjects(String[] viewobjectnames,
                                 String[][] storedAttrNames,
                                 LocaleContext lc)
  {
    fetchAttributeProperties(viewobjectnames, storedAttrNames, lc);
  }

  /**
   * Merges attribute requests per view object into one map that the next send carries. For example
   * ["Sal"] then ["Sal","Name"] for "Emp" leaves ["Sal","Name"]; a null list for an existing entry
   * stores null, and a later list replaces that null with a new list.
   */
  public void fetchAttributeProperties(String[] vonames, 
                                       String[][] persistAttributes, 
                                       LocaleContext lc)
  {
    if (mFetchAttrsMap==null)
      mFetchAttrsMap = new HashMap(8);
    
    for (int i=0, len = vonames.length; i < len; i++)
    {  
      // When persistAttributes is not null it needs at least as many entries as vonames, or the
      // index goes out of bounds.
      String [] strarr = (persistAttributes!=null? persistAttributes[i]:null);
      ArrayList al = (ArrayList)mFetchAttrsMap.get(vonames[i]);
      int j;
      // A new entry with a null attribute array is stored as a null value.
      if (al == null)
      {
        if (strarr != null)
        {
          al = new ArrayList(strarr.length);
          for (j= 0; j < strarr.length; j++)
            al.add(strarr[j]);               
        }
        mFetchAttrsMap.put(vonames[i],al);
      }
      else
      {
        if (strarr != null)
        {
          for (j= 0; j < strarr.length; j++)
          {
            if (!al.contains(strarr[j]))
              al.add(strarr[j]);
          }         
        }
        else
        {
          // A null attribute array for a view object that already has an entry replaces its list
          // with null.
          mFetchAttrsMap.put(vonames[i], null);
        }
      }  
    }  
    // The locale is overwritten on each call, so the last caller's locale travels with the whole
    // merged map.
    mFetchAttrLocale = (lc != null? lc.getLocale():null);
    setIsSyncNeeded(true);
  }

  /**
   * Sort criteria are keyed by the view object's full name and sent once on the next send.
   */
  public void applyVOSortCriteria(ViewObject vo, 
                                  SortCriteria[] sortBy)
  {
    if (mSortCriteriaMap==null)
      mSortCriteriaMap = new HashMap(10);
    mSortCriteriaMap.put(vo.getFullName(),sortBy);
    setIsSyncNeeded(true);
  }

  /**
   * An unbound node returns the last part of its recorded definition name, or null when none was
   * given.
   */
  public String getDefName()
  {
    if (mAM != null)
      return mAM.getDefName();
    else if (mDefFullName == null)
      return null;
    else
      return JboNameUtil.getLastPartOfName(mDefFullName); 
  }

  public String getImageLoc(boolean bOpen)
  {
    if (mAM != null)
      return mAM.getImageLoc(bOpen);
    invalidOperation("getImageLoc");
    return null;
  }

  public String getDefFullName()
  {
    return (mAM != null?
              mAM.getDefFullName():
              mDefFullName); 
  }


  public String getName()
  {
    return (mAM != null?
              mAM.getName():
              mName); 
  }

  /**
   * An unbound node builds the name from its parent, so parent "Root" and name "Dept" give
   * "Root.Dept".
   */
  public String getFullName()
  {
    return (mAM != null?
              mAM.getFullName():
              mParent.getFullName() + "." + mName); 
  }

  /**
   * Only a node created locally with status 0 leaves its parent's list at once; any other node
   * stays listed with status 100 so doInit removes the backing module and afterSend then drops the
   * node.
   */
  public void remove()
  {
    if ((mObjStat == 0) && (mParent != null))
    {    
      mParent.removeChild(this);
    }
    mObjStat = 100;
  }
       
  /**
   * The cookie is timed out and cleared, after which isOnLine on this root returns true.
   */
  public void closeWSApplicationModule() 
  {
    if (mSessionCookie!=null)
    {
      ((SessionCookieImpl)mSessionCookie).timeout();
      mSessionCookie = null;
    }
  }

  public Object getProperty(String hintName)
  {
    return getProperty(hintName, null);
  }

  /**
   * Delegates only when bound and the info bit is set; otherwise invalidOperation, and null if it
   * returns.
   */
  public Object getProperty(String hintName, LocaleContext lc)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getProperty(hintName, lc);
     else 
     {
       invalidOperation("getProperty"); 
       return null;
     }  
  }  

  public Object refreshProperty(String hintName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.refreshProperty(hintName);
     else 
     {
       invalidOperation("refreshProperty"); 
       return null;
     }  
  }  

  public Hashtable getProperties()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
     {
       return mAM.getProperties();
     }
     else 
     {
       invalidOperation("getProperties"); 
       return null;
     }  
  }  

  // called when the WS object is resolved in a fetch/activate call
  public void resolve(ApplicationModule am)
  {
    setApplicationModuleImpl(am); // should be called before resolveAfterLoad
    // Passing null makes this node the root of the resolved tree.
    resolveAfterLoad(null);
  }

  // called whenever a WSApp Module is loaded to wire up the references
  void resolveAfterLoad(WSApplicationModuleImpl parent)
  {
    // Rebuilds the transient parent links top-down, since mParent is not written by default
    // serialization.
    mParent = parent;
    
    for (int j = 0; j < mViewObjects.size(); j++)
    {
      WSViewObjectImpl vo = (WSViewObjectImpl)mViewObjects.get(j); 
      vo.resolveAfterLoad(this);
    }

    for (int j = 0; j < mViewLinks.size(); j++)
    {
      WSViewLinkImpl vl = (WSViewLinkImpl)mViewLinks.get(j); 
      vl.resolveAfterLoad(this);
    }

    for (int j = 0; j < mComponentObjects.size(); j++)
    {
      WSComponentObjectImpl co = (WSComponentObjectImpl)mComponentObjects.get(j); 
      co.resolveAfterLoad(this);
    }

    for (int j = 0; j < mApplicationModules.size(); j++)
    {
      WSApplicationModuleImpl am = (WSApplicationModuleImpl)mApplicationModules.get(j); 
      am.resolveAfterLoad(this);
    }
  }  

  public WSApplicationModuleMarshaller getWSApplicationModuleMarshaller()
  {
    return null; // shouldn't get here
  }    

  /**
   * A string key has its first character upper-cased, so "dept" becomes "Dept", and is tried as a
   * view object and then as a view link of the backing module, which must be bound; other keys or
   * misses go to the superclass.
   */
  public Object get(Object keyObj) 
  {
    if (keyObj instanceof String)
    {
      String key = JboNameUtil.toUpperCaseFirstChar((String)keyObj);
      Object retVal;
      retVal = getApplicationModuleImpl().findViewObject(key);
      if (retVal != null)
        return retVal;
      retVal = getApplicationModuleImpl().findViewLink(key);
      if (retVal != null)
        return retVal;
    } 
    return super.get(keyObj);
  }
  

  
  public String getVersion()
  {
     if (mAM != null)
       return mAM.getSession().getVersion(); 
     else 
     {
       invalidOperation("getVersion"); 
       return null;
     }  
  }  


  /**
   * A null locale is ignored and an equal one is a no-op; otherwise mLocale is stored even when
   * invalidOperation is reached, and it goes out with the next send.
   */
  public void setLocale(Locale aLocale)
  {
    if (aLocale != null)
    {
      if (mLocale == null || !mLocale.equals(aLocale))
      {         
        mLocale = aLocale;
        // The session locale is changed only when bound and the info bit is set.
        if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
          mAM.getSession().setLocale(aLocale);  
        else 
          invalidOperation("setLocale"); 
      }
    }
  }  

  public Locale getLocale()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getLocale(); 
     else 
     {
       invalidOperation("getLocale"); 
       return null;
     }  
  }  

  public String[] getPackageNames()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getPackageNames(); 
     else 
     {
       invalidOperation("getPackageNames"); 
       return null;
     }  
  }  

  public String[] getApplicationModuleDefNames(String packageName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getApplicationModuleDefNames(packageName); 
     else 
     {
       invalidOperation("getApplicationModuleDefNames"); 
       return null;
     }  
  }  

  public String[] getAllApplicationModuleDefNames()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getAllApplicationModuleDefNames(); 
     else 
     {
       invalidOperation("getAllApplicationModuleDefNames"); 
       return null;
     }  
  }  

  public String[] getViewDefNames(String packageName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getViewDefNames(packageName); 
     else 
     {
       invalidOperation("getViewDefNames"); 
       return null;
     }  
  }  

  public String[] getAllViewDefNames()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getAllViewDefNames(); 
     else 
     {
       invalidOperation("getAllViewDefNames"); 
       return null;
     }  
  }  

  public String[] getEntityDefNames(String packageName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getEntityDefNames(packageName); 
     else 
     {
       invalidOperation("getEntityDefNames"); 
       return null;
     }  
  }  

  public String[] getAllEntityDefNames()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getAllEntityDefNames(); 
     else 
     {
       invalidOperation("getAllEntityDefNames"); 
       return null;
     }  
  }  

  public String[] getEntityAssociationDefNames(String packageName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getEntityAssociationDefNames(packageName); 
     else 
     {
       invalidOperation("getEntityAssociationDefNames"); 
       return null;
     }  
  }  

  public String[] getAllEntityAssociationDefNames()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getAllEntityAssociationDefNames(); 
     else 
     {
       invalidOperation("getAllEntityAssociationDefNames"); 
       return null;
     }  
  }  

  public String[] getViewLinkDefNames(String packageName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getViewLinkDefNames(packageName); 
     else 
     {
       invalidOperation("getViewLinkDefNames"); 
       return null;
     }  
  }  

  public String[] getAllViewLinkDefNames()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getAllViewLinkDefNames(); 
     else 
     {
       invalidOperation("getAllViewLinkDefNames"); 
       return null;
     }  
  }  
  
  public void loadPackage(String packageName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       mAM.getSession().loadPackage(packageName); 
     else 
     {
       invalidOperation("loadPackage"); 
     }  
  }  

  public Hashtable getEnvironment()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getEnvironment(); 
     else 
     {
       invalidOperation("getEnvironment"); 
       return null;
     }  
  }  

  public LocaleContext getLocaleContext()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getLocaleContext(); 
     else 
     {
       invalidOperation("getLocaleContext"); 
       return null;
     }  
  }  

  public Hashtable getUserData()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getUserData(); 
     else 
     {
       invalidOperation("getUserData"); 
       return null;
     }  
  }  

  public ApplicationModule findSharedApplicationModule(String appModuleName)
  {
     invalidOperation("findSharedApplicationModule"); 
     return null;
  }

  public void invalidateSession()
  {
     invalidOperation("invalidateSession"); 
  }  

  public String[] getUserRoles()
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().getUserRoles(); 
     else 
     {
       invalidOperation("getUserRoles"); 
       return null;
     }  
  }  

  public boolean isUserInRole(String roleName)
  {
     if (mAM != null && ((getBatchCommMode() & BATCH_ALLOW_INFO) != 0))
       return mAM.getSession().isUserInRole(roleName); 
     else 
     {
       invalidOperation("isUserInRole"); 
       return false;
     }  
  }  

  /**
   * Computed once: an unbound node counts as a client, and binding a module later does not change
   * the cached answer.
   */
  public boolean isClient()
  {
    if (mIsClient == -1)
    {
      if (mAM==null)
        mIsClient = 1;
      else
        mIsClient = mAM.getSession().isClient()? 1:0;      
    }
    return mIsClient != 0;
  }

  /**
   * Creates the worker module if needed, then returns a custom proxy when the marshaller names an
   * interface other than ApplicationModule, and this node otherwise.
   */
  public ApplicationModule getCustomApplicationModule()
  {
    if (mAM==null)
      createWorkerApplicationModule();
    if (mAM != null)
    {
      String amInterfaceName = ((WSApplicationModuleMarshaller)mAM).
          getClientProxyInterfaceName();
      // A null interface name or the plain ApplicationModule interface leaves this node itself as
      // the result.
      if (amInterfaceName != null && 
          !amInterfaceName.equals(ApplicationModule.class.getName()))
      {
        return WSProxy.createCustomAMProxy(this, amInterfaceName);
      }      
    }
    return this;
  }

  /**
   * Binds the root to a worker module once per cookie, either from a remote pool cookie directly
   * or through a pooled module checked out with failover switched off and the passivation id
   * cleared; the finally block puts those settings back.
   */
  private void createWorkerApplicationModule()
  {
    ApplicationModule poolAM = null;
    int psId = -1;
    Object oldFailoverEnabled = null;
    boolean overrodeFailoverEnabled = false;
    try
    {
      // Skipped when there is no cookie or the worker was already set up, which also stops the
      // sync in the finally block from recursing into another checkout.
      if (mSessionCookie != null && !mWorkerAMInitialized)
      {
        // The remote pool path checks out nothing, so poolAM stays null and the finally block only
        // restores failover if it was overridden.
        if (mSessionCookie instanceof RemotePoolCookie)
        {
          mAM = ((RemotePoolCookie)mSessionCookie).createWorkerApplicationModule();
        }
        else
        {
          // failover is turned off while the worker AM is created and
          // restored in the finally block
          oldFailoverEnabled = 
              mSessionCookie.getEnvironment(PropertyMetadata.ENV_DO_FAILOVER.pName);
          mSessionCookie.setEnvironment(PropertyMetadata.ENV_DO_FAILOVER.pName, 
                                        "false");
          overrodeFailoverEnabled = true;
          // The id is saved and set to -1 so the checkout does not activate state; the finally
          // block restores it.
          psId = mSessionCookie.getPassivationId();
          mSessionCookie.setPassivationId(-1);
          poolAM = mSessionCookie.useApplicationModule(true);
          mAM = ((WSApplicationModuleMarshaller)poolAM).
              createWorkerApplicationModule(mSessionCookie);
        }
        mAM.setSyncMode(2);
        ((WSApplicationModuleMarshaller)mAM).setBoundToWorkingSet(true);
        ((WSApplicationModuleMarshaller)mAM).bindToWorkingSet(this);
        mWorkerAMInitialized = true;
      }
    }
    finally
    {
      // The pooled module is released once the worker module exists or the attempt fails.
      if (poolAM != null)
      {
        mSessionCookie.releaseApplicationModule(3);
        // With a saved passivation id, activation is required and a sync runs with piggyback
        // allowed, and the marshaller is told activation happened; piggyback is ignored again
        // afterwards even if the sync throws.
        if (psId != -1)
        {
          try
          {
            mSessionCookie.setPassivationId(psId);
            mSessionCookie.setActivationRequired(true);
            mSessionCookie.setIgnorePiggyback(false);
            sync();
            ApplicationModule am = getApplicationModuleImpl();
            if (am != null && am instanceof WSApplicationModuleMarshaller)
              ((WSApplicationModuleMarshaller)am).afterActivation(1);
          }
          finally
          {
            mSessionCookie.setIgnorePiggyback(true);
          }
        }
      }
      else if (psId != -1)
        mSessionCookie.setPassivationId(psId);
      // Restored whenever the override was made, even if the checkout failed.
      if (overrodeFailoverEnabled)
        mSessionCookie.setEnvironment(PropertyMetadata.ENV_DO_FAILOVER.pName, 
                                       oldFailoverEnabled);
    }
  }

  /**
   * Always routed through the root, whose marshaller invokes the method with this node as the
   * target.
   */
  public Object invokeExportedMethod(String methodName, 
                                     String[] argNames,
                                     Object[] args)
  {
    return getRootWSApplicationModule().doInvokeExportedMethod(this, methodName, 
                                                               argNames, args);
  }

  /**
   * An unbound root creates its worker module before the invocation.
   */
  Object doInvokeExportedMethod(Object target, String methodName, 
                                String[] argNames, Object[] args)
  {
    if (mAM==null)
       createWorkerApplicationModule();
    return ((WSApplicationModuleMarshaller)mAM).
        invokeMethod(target, methodName, argNames, args);
  }

  /**
   * A node result goes through the overload below; a proxy result yields the node held by its
   * handler; anything else gives null.
   */
  public ViewObject findCustomViewObject(String name, String iname) 
  {
        ViewObject vo = findViewObject(name);
        if( vo instanceof WSViewObjectImpl){
            return findCustomViewObject((WSViewObjectImpl)findViewObject(name),iname);
        }else if( vo instanceof  Proxy){
            WSProxy prox =(WSProxy )Proxy.getInvocationHandler(vo);
            return prox.getWSViewObject();
        }
        return null;
  }
  /**
   * Returns a cached or ViewUsageImpl-based proxy when one exists, and otherwise builds one for
   * the given interface name and caches it.
   */
  public ViewObject findCustomViewObject(WSViewObjectImpl  wsvo, String iname) {

      ViewObject vo = findproxyForVO(wsvo) ;
      if(vo != null){
          return vo;
      }else {
          ViewObject inst = WSProxy.createCustomVoProxy(wsvo ,iname);
        mProxyVOMap.put(wsvo,inst);
        return inst;
      }
  }
  /**
   * Returns -1 while no backing module is bound; the setter does nothing in that case.
   */
  public int getReleaseLevel()
  {
    if (mAM != null)
      return mAM.getReleaseLevel();
    return -1;
  }

  public void setReleaseLevel(int rl)
  {
    if (mAM != null)
      mAM.setReleaseLevel(rl);
  }

  /**
   * The checkout is always deferred first; it runs at once only when the cookie has failover
   * enabled or a reserved module, and otherwise the next sendRequests runs it.
   */
  public void beginRequest(HashMap parameters)
  {
    mDeferredBeginRequest = true;
    if (mSessionCookie != null &&  
        (mSessionCookie.isFailoverEnabled() ||
         mSessionCookie.isApplicationModuleReserved()))
    { 
      doBeginRequest();
    }
  }
  
  /**
   * One-shot per request: the flag is cleared before anything else, so a missing cookie also uses
   * it up.
   */
  private void doBeginRequest()
  {
    if (mDeferredBeginRequest)
    {
      // The checked-out cookie's activation state is read right after useApplicationModule, so it
      // reflects this checkout.
      mDeferredBeginRequest=false;
      if (mSessionCookie == null)
        return;
      mSessionCookie.useApplicationModule();
      // If the session was activated, the marshaller is synced on the next send
      if (mSessionCookie.wasActivated())
      {
        mSyncMarshaller = true;
      }
      // When the current ADF context has an environment, the cookie writes its value to that
      // environment's response.
      ADFContext adfContext = ADFContext.getCurrent();
      if (adfContext.hasEnvironment())
      {
        mSessionCookie.writeValue(adfContext.getEnvironment().getResponse());
      }
    }
  }

/**
 * Key in the endRequest parameters under which an Integer release level is expected.
 */
public static final String END_REQUEST_RELEASE_LEVEL = "__jbo.endrequest_release_level__";
  /**
   * Ends the request by releasing the checked-out module; the reset flag and the deferred begin
   * are cleared first so the next request starts clean.
   */
  public void endRequest(HashMap parameters)
  {
    boolean reset = mReset;
    mReset = false;
    mDeferredBeginRequest=false;
    if (mSessionCookie == null)
      return;
    // Nothing is released unless the cookie has a thread reference count above zero.
    if (mSessionCookie.getThreadRefCount() > 0)
    {
      if (!reset)
      {
        if (mSessionCookie.isFailoverEnabled())
        {
          setSyncIteratorState(true);
          sync();
        }
        // Without parameters the level stays 0 and the release below uses 3.
        int releaseLevel = 0;
        if (parameters != null)
        {
          // A non-null parameter map must hold an Integer under this key, or the cast or unboxing
          // throws.
          releaseLevel = ((Integer)parameters.get(END_REQUEST_RELEASE_LEVEL)).intValue();
        }
        // Only bit 2 is tested: a level of 2 or 3 releases with 0, while 0 or 1 releases with 3.
        if ((releaseLevel & 2) > 0)
        {
          mSessionCookie.releaseApplicationModule(0);
        }
        else
          mSessionCookie.releaseApplicationModule(3);
      }
      else
        mSessionCookie.releaseApplicationModule(1);
    }
  }

  public Class getMessageBundleClass()
  {
    // not implemented, but is part of the App Module interface
    return null;
  }
  
  public ResourceBundleDef getResourceBundleDef()
  {
    // not implemented, but is part of the App Module interface
    return null;
  }
  
}
