package oracle.jbo.client.remote;
import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleCreateException;
import oracle.jbo.ApplicationPoolSvcMsgContext;
import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ComponentObject;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.DMLException;
import oracle.jbo.InvalidOperException;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboSyncLock;
import oracle.jbo.JboWarning;
import oracle.jbo.Key;
import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.RowMatch;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.SortCriteria;
import oracle.jbo.Transaction;
import oracle.jbo.TransactionStateEvent;
import oracle.jbo.TransactionStateListener;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewClearCacheEvent;
import oracle.jbo.ViewClearCacheListener;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.DataCollector;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PiggybackInput;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.ROTEntry;
import oracle.jbo.common.RowSetHelper;
import oracle.jbo.common.SerializationUtils;
import oracle.jbo.common.SvcMethodRequest;
import oracle.jbo.common.SvcMethodResponse;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgIteratorState;
import oracle.jbo.common.SvcMsgRequest;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.SvcMsgResponseEvent;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.common.SvcMsgResponseFullRef;
import oracle.jbo.common.SvcMsgResponseNavig;
import oracle.jbo.common.SvcMsgResponseRef;
import oracle.jbo.common.SvcMsgResponseRowEvent;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.UserAznUtil;
import oracle.jbo.common.VariableValueManagerImpl;
import oracle.jbo.common.ViewCriteriaMarshaller;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ampool.RemotePoolCookie;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.common.ws.WSObject;
import oracle.jbo.common.ws.WSProxy;
import oracle.jbo.common.ws.WSRowSetImpl;
import oracle.jbo.common.ws.WSRowSetIteratorImpl;
import oracle.jbo.common.ws.WSViewObjectImpl;
import oracle.jbo.domain.DomainOwnerInterface;
import oracle.jbo.domain.LobInterface;
import oracle.svcmsg.Request;
import oracle.svcmsg.RequestParams;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseRef;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/*===========================================================================
  
  ApplicationModule object
  
  DESCRIPTION
  Client side proxy of an application module. It forwards connection,
  transaction and application module requests to the middle tier and
  keeps the client side state of the application module.
  
  ===========================================================================*/
public class ApplicationModuleImpl extends PropertiesHelper 
    implements AppModuleRequestHandler, WSApplicationModuleMarshaller, 
	SvcMsgSender, 
	Session, Transaction, JboExceptionHandler, ObjectMarshaller,
	TransPostControl, ApplicationModule, ClientComponentObject
{
	/**
	 * Sentinel for mConnMode meaning the connection mode has not been read from the environment
	 * yet; isColocated replaces it on its first call and keeps the result.
	 */
	static int CONN_MODE_UNINIT		= -1;
	
	/**
	 * Three states cached in mDefValMode for the bundled exception mode: unknown, known false and
	 * known true. Only the unknown state makes isBundledExceptionMode ask the server.
	 */
	static byte DEF_MODE_UNINIT		= 0;
	static byte DEF_MODE_FALSE 		= 1;
	static byte DEF_MODE_TRUE 		= 2;

    /**
     * Checked by isCustomMarshalled with isAssignableFrom, so any class implementing
     * RowSetIterator or Row, including custom subclasses, counts as custom marshalled.
     */
    private static Class[] sCustomMarshalledTypes = { RowSetIterator.class, 
                                                      Row.class };
    
	/**
	 * Process-wide switch read by createInstance and createRemoteViewObject; when true, proxy
	 * class names sent by the server are ignored and the base proxy classes are built instead.
	 */
	private static boolean bIgnoreCustomProxies = false;

	// root 
    private RootAppModuleHelper session; 
    // Map of objects
    private WeakHashtable mObjects = null;
    /**
     * Remote ids queued by objectFinalized on the root and drained by addRemovedObjects into
     * release requests on the next outgoing message. Access is guarded by the list's own monitor,
     * not by the sync lock.
     */
    private ArrayList mObjectsRemoved = null;
    // svcMsg exceptions
    private ArrayList mSvcMsgExceptions = null;
    // AppModules
    private WeakVector mApplicationModules = new WeakVector();
    // RowSetIterators
    private WeakVector mRowSetIterators = null;
    // view objects
    private WeakVector mViewObjects = new WeakVector();
    // view links 
    private WeakVector mViewLinks = new WeakVector();
    // Additional Component Objects
    private WeakVector mComponentObjects = new WeakVector();	
    // List of unmarshalled rows maintained on the root AM
    private ArrayList mUnmarshalledRows = null;			
    // Transaction event listeners
    private ArrayList mTxnListeners = null;
    // view clear cache listeners
    private ArrayList mViewClearCacheListeners = null;
    
    // name of this application module
    private String mName;   
    /**
     * Dot-separated name that includes containing modules; it keys the session helper's module
     * registry and initializeProxy derives the parent name from it.
     */
    private String mFullName;
    // name of our definition
    private String mDefName;
    /**
     * Read from object value 4 of the module info in init, next to the short definition name in
     * value 3.
     */
    private String mDefFullName;

    /**
     * Read from object value 6 of the module info and returned by getClientProxyInterfaceName;
     * createInstance reads the same slot to choose nothing but the class in slot 5.
     */
    private String mProxyInterfaceName;
    // Exception Handler
    private JboExceptionHandler mExceptionHandler = null;
  
    // transaction sync mode of this AM
    private int mSyncMode = 0; 


    /**
     * Meaningful on the root only; isBoundToWorkingSet and setBoundToWorkingSet on nested modules
     * forward to the root.
     */
    private boolean mIsBoundToWorkingSet = false;
    // This AMImpl's root AMImpl
    private ApplicationModuleImpl mRootAM = null;
    /**
     * Set by initializeProxy when a nested proxy is linked under its container module; stays null
     * on the root, and bindToWorkingSet reads it to bind the parent too.
     */
    private ApplicationModuleImpl mParent = null;
    // true if this proxy was found to duplicate an already registered AM
    protected boolean mRemoved = false;
    // true if instance detached
    private boolean mIsDetached = false;
    // Indicates whether or not there have been changes in this AppModule's Txn
    private boolean mIsTxnDirty = false;
    /**
     * Root-only flag read by validate to decide whether a bound working set has anything to send;
     * cleared each time getPendingDataPosts builds a message and by clearClientSide.
     */
    private boolean mHasPendingDataPosts = false;
    // default rsi currency 
    private RowSetIteratorImpl mTheOtherRSI = null;
    /**
     * Iterator being searched by findByKey or findByEntity while its request runs.
     * processRespEntryImm stores any other iterator ref that arrives meanwhile in mTheOtherRSI,
     * and that iterator's fetched rows become the search result.
     */
    private RowSetIteratorImpl mTheRSI = null;
    
    // just post listeners for the moment
    private ArrayList mPostListeners = null;

    /**
     * Incremented at the start of every top-level response pass so that getResponseEntriesId tells
     * passes apart.
     */
    private int mResponseEntriesId = 0;
    
    /**
     * Nesting depth of processResponseEntries; depth 1 is the outermost pass, the only one that
     * drains deferred entries.
     */
    private int mResponseProcLevel = 0;
    /**
     * Raised when a data-row entry with operation 10 or 1 is seen during response processing, and
     * cleared when the outermost pass finishes; while raised, nested passes defer entries.
     */
    private boolean mInsertDeleteInResp = false;
    // deferred resps at various resp impl levels
    private ArrayList mDeferredRespEnts = null;
    
    // remote id of this AM
    private int mId = Integer.MAX_VALUE;
    // Synch lock object - shared with the root AM
    private JboSyncLock mSyncLock = null;
    
    // default value is DEF_MODE_UNINIT
    private byte mDefValMode = DEF_MODE_UNINIT;
    // Default locale context
    private LocaleContext mLocaleContext = null;
    
    /**
     * Lazily filled from the environment by isColocated; stays CONN_MODE_UNINIT until that first
     * call.
     */
    private int mConnMode = CONN_MODE_UNINIT;
    /**
     * Commit counter bumped by adjustRowsAfterCommit on each commit event and exposed through
     * getCommitSeq.
     */
    private int mCommitSeq = 0;
    /**
     * Transport to the middle tier: every ri* call and doMessage go through it, and isDetached
     * treats a null handler as detached, which stops response processing.
     */
    private AbstractAppModuleRequestHandler mRemoteAmRequestHandler;

    // working set, if any
    private WSApplicationModuleImpl mWorkingSet;
    /**
     * True only while sendWorkingSetRequests runs, so that sendRequest sends directly instead of
     * routing the call back into the working set.
     */
    private boolean mSyncingWorkingSet = false;
    /**
      * If there was a fatal exception during response processing,
      * this holds on to it - to throw it later.
      */
    private Exception mExcDuringResponseProc = null;
    /**
     * Updated from the sync ROT request of each processed message and set locally by
     * setReleaseLevel; mPendingReleaseLevelSync makes sendWorkingSetRequests send the value once
     * with request code 216.
     */
    private int mReleaseLevel = 1;
    private boolean mPendingReleaseLevelSync = false;
    
    // for bulk/base component oper processing
    private HashMap mBaseCompOpers;
    
    /**
    * Construct a new ApplicationModuleImpl instance.
    */
    public ApplicationModuleImpl() 
    { 
    }
    
    /**
     * The handler must be set before init runs, because init asks it for the module info when none
     * is passed in.
     */
    public void setRemoteAppModuleRequestHandler(AbstractAppModuleRequestHandler rh)
    {
    	mRemoteAmRequestHandler = rh;
    }
    public AbstractAppModuleRequestHandler getRemoteAppModuleRequestHandler()
    {
    	return mRemoteAmRequestHandler;
    }

    // called by clients
    protected void init()
    {
      // Makes this instance a root with an empty environment; its module info is fetched through
      // the handler.
      init(this, new RootAppModuleHelper(new Hashtable()), -1, null);
    }

    protected void init(Hashtable env)
    {
      // Same as init() but the session helper keeps the given environment, which getEnvironment
      // and isColocated later read.
      init(this, new RootAppModuleHelper(env), -1, null);
    }
    
    /**
     * Returns null when this proxy got registered, the already registered module when one with the
     * same full name exists (marking this proxy removed if it is a different object), or this when
     * init already ran. Info layout: object value 1 name, 2 full name, 3 definition name, 4
     * definition full name, 6 interface name.
     */
    private ApplicationModuleImpl init(ApplicationModuleImpl rootAM, RootAppModuleHelper sessionHelper, int remoteId, 
    	ResponseValues respVals)
    {
      // mRootAM is only set here, so a second init leaves the proxy untouched.
      if (mRootAM != null)
      {
        return this;
      }
      
      // Only the root owns the id registry, the finalized-id queue and the unmarshalled-row list;
      // the root maps Integer.MAX_VALUE, the default mId, to itself so a root without a remote id
      // is still found by getObject.
      if (rootAM == this)
      {
        mObjects = new WeakHashtable(10);
        mObjectsRemoved = new ArrayList(10);
        mUnmarshalledRows = new ArrayList(4);
        // set AMImpl's with this id
        // to this.
        mObjects.put(new Integer(Integer.MAX_VALUE), this);
      }
      // The root and session are assigned before the duplicate check, so even a proxy that turns
      // out to be a duplicate answers getRootAM and getSyncLock.
      mRootAM = rootAM;
      // Nested modules copy the root's sync mode here, though getSyncMode on them later reads the
      // root directly.
      mSyncMode = rootAM.getSyncMode();
      session = sessionHelper;
      // Callers that already unmarshalled the info pass it in; otherwise one round trip through
      // the handler fetches it.
      if (respVals == null)
        respVals = riGetApplicationModuleInfo();
      
      //
      // perform a final check here, so that we never get two AMs for same FQ name
      //
      ApplicationModuleImpl existingAM = session.findAM((String)respVals.getObjectValues()[2]);
      // The lookup key is object value 2, the full name, so two proxies for "Root.Sub" cannot both
      // be registered.
      if (existingAM != null)
      {
        if (existingAM != this)
        {
          mRemoved = true;
        }
        return existingAM;
      }
      
      Object[] objValues = respVals.getObjectValues();
      // A negative remote id, as passed by init() and doFindApplicationModule, leaves mId at
      // Integer.MAX_VALUE.
      if (remoteId >= 0)
        mId = remoteId;
      
      mName = (String)objValues[1];
      mFullName = (String)objValues[2];
      mDefName = (String)objValues[3];
      mDefFullName = (String)objValues[4];

      mProxyInterfaceName = (String)objValues[6];
      
      // Registration comes last, after the names are set, because the session helper registers
      // this proxy under its full name.
      session.registerAM(this);
      
      return null;
    }
    
    public boolean isRemoved() { return mRemoved; }
    
    public boolean isLocal() 
    {
    	// Delegates to the handler, so it needs setRemoteAppModuleRequestHandler to have run.
    	return mRemoteAmRequestHandler.isLocal();
    }
    
    public final Object getSyncLock()
    {
      // The root creates the lock; nested modules adopt the root's, so synchronizing on any module
      // of the tree excludes every other module of it.
      if (mSyncLock == null)
        mSyncLock = isRoot() ? new JboSyncLock() : (JboSyncLock)getRootAM().getSyncLock();
      return mSyncLock;
    }
    
    public ApplicationModuleImpl getRootAM()
    {
      return mRootAM;
    }
    
    public Object getParent()
    {
      return mParent;
    }
    
    WeakVector rowSetIteratorList()
    {
      // Iterators are tracked only on the root; the list is created on first use so roots with no
      // iterators hold none.
      if (!isRoot())
      {
        return getRootAM().rowSetIteratorList();
      }
      else if (mRowSetIterators == null)
      {
        mRowSetIterators = new WeakVector();
      }
      return mRowSetIterators;
    }
    
    // --------------------------------------------------------------------
    /**
     * Returns the package names reported by the middle tier.
     * @return An array of package names
     */
    public String[] getPackageNames()
    {
      // Request code 115 goes without pending data posts (second argument false), so its reply is
      // not run through processServiceMessage; the names are the object values.
      return (String[])sendRequestReceiveValues("getPackageNames",false,
        new SvcMsgRequestParams(115, mId,null)).getObjectValues();
    }
    
    // --------------------------------------------------------------------
    /**
     * Create a new AppModule in this NameSpace.
     * @param amName the name of the AppModule we are creating
     * @param defName the AppModule definition to use for this AppModule
     * @return the newly created AppModule
     */
    public ApplicationModule createApplicationModule(String amName, String defName)
    {
      synchronized (getSyncLock())
      {
        // The handler creates the module on the server and returns its proxy, which is returned
        // here without passing through initializeProxy.
        return (ApplicationModuleImpl)riCreateApplicationModule(amName, defName);
      }
    }
    
    protected static boolean isEmpty(String s)
    {
      // Null and "" are both empty; toEmpty is the inverse mapping used before sending names.
      return (s == null || s.equals(""));
    }
    
    //------------------------------------------------------------------------------
    ApplicationModuleImpl doFindApplicationModule(String amName, boolean gotoMT, boolean isFullName)
    {
      // An empty name returns the root. A short name is appended to this module's full name: on
      // "Root.Sub", "Child" is looked up as "Root.Sub.Child"; when isFullName is true it is looked
      // up as given. If nothing is registered and gotoMT is true, the handler is asked with the
      // short name and the reply is linked into the tree.
      synchronized (getSyncLock())
      {
        ApplicationModuleImpl am;
        ApplicationModuleImpl root = getRootAM();
        if (isEmpty(amName))
          am = root;
        else
        {
          String fullName = getFullName();
          // With no full name of its own (empty), or when the caller passes a full name, the given
          // name is the key unchanged.
          if (fullName != null && fullName.length() != 0 && !isFullName)
          {
            fullName += "." + amName;
          }
          else
          {
            fullName = amName;
          }
          am = session.findAM(fullName);
        }

        if (am == null)
        {
          if (gotoMT)
          {
            // No module info is passed, so init fetches it from the new proxy's own handler; -1
            // keeps its default id.
            am = initializeProxy(
            	(ApplicationModuleImpl)(riFindApplicationModule(toEmpty(amName))), 
              null, -1);
          }
        }
        return am;
      }
    }
    
    /**
     * Returns the already registered proxy when init finds a duplicate, otherwise the given one
     * after linking it into its parent. The parent is the container part of the full name: for
     * "Root.Sub.Child" it is "Root.Sub", looked up and, if needed, fetched from the middle tier. A
     * null am returns null.
     */
    private ApplicationModuleImpl initializeProxy(ApplicationModuleImpl am,
                                                  ResponseValues amInfo, int remoteId)
    {
      ApplicationModuleImpl proxy = am;
      if (am != null)
      {
        // The new proxy joins this tree's root and session, so it shares the registry and sync
        // lock.
        ApplicationModuleImpl existingAM = am.init(getRootAM(), session, remoteId,amInfo);
        if (existingAM != null)
        {
          proxy = existingAM;
        }
        else
        {
          String amFullName = am.getFullName();
          String parentFullName = JboNameUtil.getContainerPartOfName(amFullName);

          if (parentFullName != null && !am.isRoot())
          {
            ApplicationModuleImpl parentAM = 
              getRootAM().doFindApplicationModule(parentFullName,true,true);
            // The contains test keeps a proxy reached twice from being listed twice under its
            // parent.
            if (!parentAM.mApplicationModules.contains(am))
            {
              parentAM.mApplicationModules.addElement(am);
              am.mParent = parentAM;
            }
          }
        }
      }
      return proxy;
    }
    
    //------------------------------------------------------------------------------
    /**
     * Find an AppModule, asking the middle tier if it is not known locally.
     * @param amName the name of the AppModule we are searching for
     * @return the AppModule from search
     */
    public ApplicationModule findApplicationModule(String amName)
    {
      return doFindApplicationModule(amName, true, false);
    }

    public String[] getApplicationModuleDefNames(String packName)
    {
      // Request 116 with the package name; like the other definition-name queries it skips pending
      // data posts.
      return (String[])sendRequestReceiveValues("getApplicationModuleDefNames",false,
        new SvcMsgRequestParams(116, mId, null).
          setObjectParam(packName)).getObjectValues();
    }
    
    public String[] getAllApplicationModuleDefNames()
    {
      // Request 117, no parameters besides the module id, no pending data posts.
      return (String[])sendRequestReceiveValues("getAllApplicationModuleDefNames",false,
        new SvcMsgRequestParams(117, mId, null)).getObjectValues();
    }

    /**
     * Get the names of AppModules that currently exist in this Session, not the definitions.
     * @return a String array of AppModule names
     */
    public String[] getApplicationModuleNames()
    {
      // Loaded modules only; not-loaded ones are excluded.
      return getApplicationModuleNames(true, false);
    }
    
    public String[] getApplicationModuleNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes)
    {
      SvcMsgRequestParams svcMsgReq = 
      	new SvcMsgRequestParams(112, mId, null);
      // The two flags are sent in this order; the server reads them by position.
      svcMsgReq.setBooleanParams(new boolean[] {inclLoadedOnes, inclNotLoadedOnes});
      return (String[])sendRequestReceiveValues("getApplicationModuleNames",
      	true, svcMsgReq).getObjectValues();
    }
    
    public void connect(String url)
    {
      // Each connect variant sends pending data posts together with the connect request; url and
      // credentials travel as object parameters in the order shown. Codes 186 to 192 tell the
      // overloads apart.
      sendRequest("connect",true, 
        new SvcMsgRequestParams(186, mId,null).setObjectParam(url));
    }
    
    public void connect(String url, Properties info)
    {
      // Request 187; the properties object is sent as the second object parameter.
      sendRequest("connect",true, 
        new SvcMsgRequestParams(187, mId, null).setObjectParams(new Object[] { url, info }));
    }
    
    public void connect(String url, String user, String password)
    {
      // Request 188 with url, user and password as positional object parameters.
      sendRequest("connect",true, 
        new SvcMsgRequestParams(188, mId, null).
          setObjectParams( new Object[] { url, user, password }));
    }
    
    public void connectToDataSource(String nsUrl,String nsUser,String nsPasswd,String dataSourceName)
    {
      // Request 189: naming-service url, user, password and data source name.
      sendRequest("connectToDataSource",true, 
        new SvcMsgRequestParams(189, mId, null).
          setObjectParams(new Object[] { nsUrl, nsUser, nsPasswd, dataSourceName }));
    }

    public void connectToDataSource(String nsUrl,String nsUser,String nsPasswd, 
                                    String dataSourceName, String user, String password)
    {
      // Request 190 adds the database user and password after the data source name.
      sendRequest("connectToDataSource",true, 
        new SvcMsgRequestParams(190, mId, null).
          setObjectParams(new Object[] { nsUrl, nsUser, nsPasswd, dataSourceName, user, password }));
    }
    
    public void connectToDataSource(Hashtable initialContextEnv, String dataSourceName, 
                                    String user, String passwd, boolean isXABased)
    {
      // Request 191: the XA flag travels as the only boolean parameter, the context environment
      // and credentials as object parameters.
      SvcMsgRequestParams svcMsgReq  = new SvcMsgRequestParams(191, mId, null);
      svcMsgReq.setBooleanParams(new boolean[] {isXABased});
      svcMsgReq.setObjectParams(new Object[] { initialContextEnv, dataSourceName, user, passwd });
      sendRequest("connectToDataSource",true, svcMsgReq);
    }

    public void connectToDataSource(Hashtable initialContextEnv, String dataSourceName, boolean isXABased)
    {
      // Request 192: like the previous overload but without user and password.
      SvcMsgRequestParams svcMsgReq  = new SvcMsgRequestParams(192, mId, null);
      svcMsgReq.setBooleanParams(new boolean[] {isXABased});
      svcMsgReq.setObjectParams(new Object[] { initialContextEnv, dataSourceName });
      sendRequest("connectToDataSource",true, svcMsgReq);
    }
    
    public ConnectionMetadata getConnectionMetadata()
    {
      // Request 196; the metadata is the first object value of the reply.
      return (ConnectionMetadata)sendRequestReceiveValues("getConnectionMetadata",true,
        new SvcMsgRequestParams(196, mId,null)).getObjectValues()[0];
    }

    public boolean isConnected()
    {
    	
      // Not cached: each call costs a round trip, which also carries pending data posts.
      return sendRequestReceiveValues("isConnected",true, 
        new SvcMsgRequestParams(195, mId,null)).getBooleanValues()[0];
    }

    public void reconnect(boolean force)
    {
      // The lock spans the check and the reconnect so no other request interleaves; with force
      // false the call may make two round trips or, if connected, one.
      synchronized (getSyncLock())
      {
        if (force || !isConnected())
          sendRequest("reconnect",true, 
          	new SvcMsgRequestParams(185, mId, null).
          	setBooleanParams(new boolean[] { force }));
      }
    }
    
    public void reconnect()
    {
      // Request 184 with no flag, unlike reconnect(boolean) which sends 185.
      sendRequest("reconnect",true, new SvcMsgRequestParams(184, mId, null));
    }  
    
    private void resetState()
    {
    	// Child modules are reset depth-first and removed from the session registry by full name;
    	// null entries, left by cleared weak references, are skipped.
    	for (int j = 0; j < mApplicationModules.size(); j++)
    	{
    		ApplicationModuleImpl am = (ApplicationModuleImpl)mApplicationModules.elementAt(j);
    		if (am != null)
    		{
    			am.resetState();
    			session.removeAM(am.getFullName());
    		}
    	}
    	// The child list is emptied only after every child was reset, so the loop above sees a
    	// stable vector.
    	mApplicationModules.removeAllElements();
    	// false keeps view objects from contacting the server while their client state is cleared.
    	clearClientSide(false);
    	if (mWorkingSet != null)
    		mWorkingSet.prepareResetState();
    }
    
    /**
     * Client state is cleared before the request goes out, so local proxies are dropped even if
     * the disconnect request fails.
     */
    public void disconnect()
    {
      synchronized (getSyncLock())
      {
        resetState();
        sendRequest("disconnect",true, new SvcMsgRequestParams(193, mId, null));
      }
    }
    
    public void disconnect(boolean retainState)
    {
      synchronized (getSyncLock())
      {
        // Only a state-keeping disconnect uses code 194; without it the call is the full
        // disconnect that also clears client state.
        if (retainState)
          sendRequest("disconnect",true, 
        	new SvcMsgRequestParams(194, mId, null).
        	setBooleanParams(new boolean[] { retainState }));
        else
          disconnect();
      }
    }
    
  // throws when bound to a working set in sync mode 2
  private void checkForBatch(int rsiId)
  {
    // In sync mode 2 while bound to a working set, direct iterator and row-set calls are refused.
    // A non-negative rsiId reports the iterator's name, or "???" when the id is no longer
    // registered, with message 25045; -1 reports this module's name with 25047. Outside that mode
    // the method does nothing.
    if (getSyncMode() == 2 &&
        isBoundToWorkingSet())
    {
      if (rsiId >= 0)
      {
        RowSetIterator rsi = (RowSetIterator)getObject(rsiId);
        String rsiName = rsi == null ? "???" : rsi.getName();
        throw new InvalidOperException(CSMessageBundle.class, 
          "25045",
          new Object[] { rsiName });
      } 
      else
      {
        throw new InvalidOperException(CSMessageBundle.class, 
          "25047", 
          new Object[] { getName() });
      }
    }
  }
    

    // -------------------------------------------------------------------
    /**
     * Sends a validate request unless a working set has no pending data posts.
     */
    public void validate()
    {
      // With a working set bound and nothing pending the request is skipped. Other modules of the
      // tree are synced first; this module is excluded because its own pending posts ride on the
      // validate request.
      synchronized (getSyncLock())
      {
        if (mWorkingSet == null || hasPendingDataPosts())
        {
          syncTransaction(this);
          sendRequest("validate",true,new SvcMsgRequestParams(180,mId,null));
        }
      }
    }
  
    public void addClientPostListener(ClientPostListener l)
    {
      // The list is created lazily and a listener already present is not added again.
      if (mPostListeners == null)
      {
        mPostListeners = new ArrayList(5);
      }
      else if (mPostListeners.contains(l))
      {
        return;
      }
      mPostListeners.add(l);
    }
    
    
    public void removeClientPostListener(ClientPostListener l)
    {
      if (mPostListeners != null)
        mPostListeners.remove(l);
    }
    
    
    // -------------------------------------------------------------------
    /**
     * Post all pending changes. Client post listeners are notified before
     * and after the post, and removed after being notified.
     * @see oracle.jbo.ApplicationModule#commit
     */
    public void postChanges()
    {
      // Every listener gets notifyClientPostBefore, then the post runs; afterwards each listener
      // gets notifyClientPostAfter and is removed, so a listener is notified for one post only. If
      // doPostChanges throws, the after notifications do not run and the listeners stay
      // registered.
      synchronized (getSyncLock())
      {
        if (mPostListeners != null && mPostListeners.size() > 0)
        {
          int size = mPostListeners.size();
          for (int i = 0; i < size; i++)
          {
            ClientPostListener l = (ClientPostListener)mPostListeners.get(i);
            l.notifyClientPostBefore();
          }
        }
        
        doPostChanges();
        
        if (mPostListeners != null && mPostListeners.size() > 0)
        {
          int size = mPostListeners.size();
          for (int i = 0; i < size; i++)
          {
            ClientPostListener l = (ClientPostListener)mPostListeners.get(0); // each notified listener is removed, so index stays at 0
            l.notifyClientPostAfter();
            mPostListeners.remove(0);
          }
        }
      }
    }
    
    public void doPostChanges()
    {
      // Other modules of the tree send their pending posts first.
      syncTransaction(this);
      WeakVector rowSetIterators = rowSetIteratorList();
      for (int j=0; j<rowSetIterators.size(); j++)
      {               
        // reset the estimated row count of default iterators before posting
        RowSetIteratorImpl rsi = (RowSetIteratorImpl)rowSetIterators.elementAt(j);
        // Resetting the estimated row count of default iterators' row sets makes the next count
        // read ask the server again, since posting can change it.
        if (rsi != null && rsi.isDefaultRSI())
          rsi.rowSet.resetEstimatedRowCount();
      }		
      
      // Request 179 carries this module's pending posts along with it.
      sendRequest("postChanges",true, new SvcMsgRequestParams(179, mId, null));
    }
    
    public void transPostPushback(int hdl)
    {
      // Row-level post control: the op value is sent with the row handle through transPostRowOp
      // (request 208).
      transPostRowOp(11, hdl);
    }
    
    public void transPostRemove(int hdl)
    {
      // Same path as transPostPushback with op 12.
      transPostRowOp(12, hdl);
    }
    
    public void transPostRevert(int hdl)
    {
      // Revert is a refresh with mode 14 routed through transPostRefresh.
      transPostRefresh(14, hdl);
    }

    public void transPostRefresh(int refreshMode, int hdl)
    {
      // The refresh mode is used directly as the op code of request 208.
      transPostRowOp(refreshMode, hdl);
    }

    void transPostRowOp(int op, int hdl)
    {
      // op and handle are the two int parameters, in that order.
      sendRequest("transPostRowOp",true, 
        new SvcMsgRequestParams(208, mId, null).setIntParams(new int[] { op, hdl }));
    }
    
    Object transPostGetAttr(int op, int hdl, int index, String name)
    {
      // Request 209 carries both the attribute index and name; the value comes back as the first
      // object value.
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(209, mId, null);
      svcMsgReq.setIntParams(new int[] {op, hdl, index});
      svcMsgReq.setObjectParam(name);
      return sendRequestReceiveValues("transPostGetAttr",true, svcMsgReq).getObjectValues()[0];
    }

     void transPostSetAttrValues(int hdl, List names, List values)
    {
      // names and values are paired by position; the server receives both lists as object
      // parameters.
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(218, mId, null);
      svcMsgReq.setIntParams(new int[] { hdl });
      svcMsgReq.setObjectParams(new Object[] {names, values});
      sendRequest("transPostSetAttrValues",true, svcMsgReq);
    }

    void transPostSetAttr(int op, int hdl, int index, String name, Object value)
    {
      // Request 210: op, row handle and index as ints, name and value as objects.
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(210, mId, null);
      svcMsgReq.setIntParams(new int[] { op, hdl, index});
      svcMsgReq.setObjectParams(new Object[] { name, value });
      sendRequest("transPostSetAttr",true, svcMsgReq);
    }

    // --------------------------------------------------------------------
    /**
     * Has the state of this AppModule's transaction changed since the
     * last commit or rollback?
     * @see oracle.jbo.ApplicationModule#commit
     * @see oracle.jbo.ApplicationModule#rollback
     */
    public boolean isDirty()
    {
      // While bound to a working set the root's cached mIsTxnDirty answers without a round trip;
      // response 4270 keeps that flag current through setTxnDirty. Otherwise the tree is synced
      // and the server asked with request 181.
      synchronized (getSyncLock())
      {
        if (isBoundToWorkingSet())
        {
          if (!this.isRoot())
            return getRootAM().isDirty();
          return mIsTxnDirty;
        }
        else
        {
          syncTransaction(this);
          return sendRequestReceiveValues("isDirty",true, 
            new SvcMsgRequestParams(181, mId,null)).getBooleanValues()[0];
        }
      }
    }
    
    void setTxnDirty(boolean b)
    {
      // Only the root holds the flag, so every module of a tree reports the same dirty state.
      if (!this.isRoot())
        getRootAM().setTxnDirty(b);
      else
        mIsTxnDirty = b;
    }

    /**
     * Commit all pending changes. Pending client posts are posted first.
     * @see oracle.jbo.ApplicationModule#commit
     */
    public void commit()
    {
      // The tree is synced first, then postChanges runs only when listeners exist so they see
      // before and after notifications, then request 177 commits with any remaining pending posts.
      synchronized (getSyncLock())
      {
        syncTransaction(this);
        if (mPostListeners != null && mPostListeners.size() > 0)
        {
          postChanges();
        }
        sendRequest("commit",true,new SvcMsgRequestParams(177, mId, null));
      }
    }

    public int commitAndSaveChangeSet()
    {
      synchronized (getSyncLock())
      {
        syncTransaction(this);
        if (mPostListeners != null && mPostListeners.size() > 0)
        {
          postChanges();
        }
        // Unlike commit, this request goes without pending data posts and its reply is not run
        // through processServiceMessage; the change-set id is the first int value.
        return sendRequestReceiveValues("commitAndSaveChangeSet",false, 
          	new SvcMsgRequestParams(178, mId,null)).getIntValues()[0];
      }
    }

    // --------------------------------------------------------------------
    /**
     * Rollback all pending changes.
     * @see oracle.jbo.ApplicationModule#commit
     * @see oracle.jbo.ApplicationModule#isDirty
     */
    public void rollback()
    {
      synchronized (getSyncLock())
      {
        // Sync before rollback so the server sees every module's changes before discarding them.
        syncTransaction(this);
        sendRequest("rollback",true, new SvcMsgRequestParams(176, mId, null));
      }
    }










  
  /**
   * Depth-first walk: each module other than toExclude sends an empty sync request unless the sync
   * mode is 1; children are visited regardless. With root R holding children C and D and toExclude
   * C, R and D sync and C does not. Null child entries are skipped.
   */
  private void syncTransRecursive(ApplicationModule toExclude)
  {
    //don't sync the excluded AM or when the sync mode is 1
    if(this != toExclude && getSyncMode() != 1)
      sync();
    int count = mApplicationModules.size();
    for (int i = 0; i < count; i++)
    {
      //there may be null entries in the vector
      ApplicationModuleImpl childAM = (ApplicationModuleImpl)mApplicationModules.elementAt(i);
      if (childAM != null)
        childAM.syncTransRecursive(toExclude);
    }
  }

  //Sync the transaction for the hierarchy of application modules. No Application
  //module in the hierarchy should be left dirty.
  private void syncTransaction(ApplicationModule toExclude)
  {
    // The walk starts at the root, so a call on any module syncs the whole tree.
    if (!isRoot())
      getRootAM().syncTransaction(toExclude);
    else
      syncTransRecursive(toExclude);
  }

  private void resetRSIs(ViewObject vo, boolean erc,
                          boolean resetExecuted, boolean cache) {
     // Iterators live only on the root, so nested modules forward the call.
     if (isRoot()){
       WeakVector rowSetIterators = rowSetIteratorList();
       for (int j = 0; j < rowSetIterators.size(); j++) {
         RowSetIteratorImpl rsi = (RowSetIteratorImpl)rowSetIterators.elementAt(j);
         // A null vo matches every iterator; otherwise only iterators of that view object are
         // touched.
         if (rsi != null && (vo == null || rsi.rowSet.getViewObject() == vo)) {
           rsi.clearDetailSets();
           // erc resets the estimated row count only for default iterators, resetExecuted marks
           // the row set as not executed and cache drops fetched rows; detail sets are cleared for
           // every matching iterator.
           if(erc && rsi.isDefaultRSI()) rsi.rowSet.resetEstimatedRowCount();
           if(resetExecuted) rsi.rowSet.mExecuted = false; 
           if(cache) rsi.clearClientCache();
         }
       }
     }
     else{
       getRootAM().resetRSIs(vo, erc, resetExecuted, cache);
     }
  }
  
  /**
   * Sends a ServiceMessage request to the Service and receives
   * a response ServiceMessage.
   * @param svcMsgIn ServiceMessage sent to the Service
   * @return ServiceMessage from the Service
   */
  public ServiceMessage sendServiceMessage(ServiceMessage svcMsgIn)
  {
    // An out-of-band response is first replaced by the message returned from
    // processOutOfBandResponse, then the result is unmarshalled with this object marshaller.
    ServiceMessage svcMsgOut = doMessage(svcMsgIn);
    if (((JboServiceMessage)svcMsgOut).getOutOfBandResponse() != null)
      svcMsgOut = processOutOfBandResponse((JboServiceMessage)svcMsgOut);

    ((JboServiceMessage)svcMsgOut).unmarshal(this);
 
    return svcMsgOut;
  }

  JboServiceMessage processOutOfBandResponse(JboServiceMessage msg)
  {
    // Only operation 4271 triggers a new exchange; any other out-of-band operation leaves the
    // message unchanged.
    int oper = msg.getOutOfBandResponse().getOperation();
    //operation 4271 is answered by sending the sync marshaller
    if (oper == 4271)
      return sendSyncMarshaller();
    return msg;
  }
  
  ServiceMessage sendServiceMessage(String reqName, ServiceMessage svcMsgIn)
  {
    ServiceMessage svcMsgOut;
    // When instrumentation is active the call is bracketed by a start and end event named after
    // the request; the finally ends the event even when the call throws.
    if (!InstrumentedEvent.isActive) 
       svcMsgOut=sendServiceMessage(svcMsgIn); 
    else 
    {
      int evid=InstrumentedEvent.startEvent(EventGroup.REMOTE_METHOD_CALL,reqName);
      try
      { 
    	  svcMsgOut=sendServiceMessage(svcMsgIn); 
      }
      finally 
      { 
    	  InstrumentedEvent.endEvent(evid); 
      }
    }
    return svcMsgOut;      
  }
  
  ServiceMessage sendRequest(String reqName, boolean procPendingPosts, Request req)
  {
      // While a working set is bound and not already syncing, the request is appended to the
      // working set's sync message and sent by the working set; procPendingPosts is then not used.
      // A null request sends only the sync message.
      synchronized(getSyncLock())
      {
          //
          //if the system is in a working set and we are not syncingWorkingSet then call its method
          if( mWorkingSet != null && !mSyncingWorkingSet )
          {
              //
              //send the request together with the working set's sync message
              ServiceMessage msg = mWorkingSet.createSyncMessage();
              if( req != null )
                  msg.addRequest(req);
              
              return mWorkingSet.sendRequests(reqName,msg);
          }
          
          // Otherwise the request goes out directly with this module's pending posts if requested.
          return sendRequest2(reqName,procPendingPosts,req);
      }
  }
  
  ServiceMessage sendRequest2(String reqName, boolean procPendingPosts, Request req)
  {
    ServiceMessage svcMsgIn;
    // Starting from the pending posts also drains finalized-object ids and dirty iterator state
    // into the same message ahead of the request.
    if (procPendingPosts)
      svcMsgIn = getPendingDataPosts(true, true);
    else
      svcMsgIn = new JboServiceMessage();

    if (req != null)
      svcMsgIn.addRequest(req);

    // Local handlers get the objects as-is; only remote ones need the message marshalled.
    if (!isLocal())
      ((JboServiceMessage)svcMsgIn).marshal(null, null);

    // When procPendingPosts is false the reply is returned raw, so such callers read values
    // directly or unmarshal them themselves; when true it is processed, which may throw collected
    // exceptions.
    ServiceMessage svcMsgOut = sendServiceMessage(reqName, svcMsgIn);

    // Returned values are processed in ApplicationModuleImpl#processServiceMessage 
    if (procPendingPosts)
      processServiceMessage(svcMsgOut, false);

    return svcMsgOut;
  }
  
  Response sendRequestReceiveResponse(String reqName,
                                             boolean procPendingPosts,
                                             Request req)
  {
      synchronized(getSyncLock())
      {
          ServiceMessage svcMsgOut = sendRequest(reqName, procPendingPosts, req);
          // Pending posts can add responses ahead of this request's own, so the last response is
          // the one that belongs to it; an empty list returns null.
          List responses = svcMsgOut.getResponses();
          //the response to this request is the last one
          if (responses.size() == 0)
            return null;
          else 
            return (Response)responses.get(responses.size() - 1);
      }          
  }
  
  ResponseValues sendRequestReceiveValues(String reqName,
                                                boolean procPendingPosts,
                                                Request req)
  {
    // Callers index into the typed value arrays of the result, so the request must produce a
    // values response as its last entry.
    return (ResponseValues)sendRequestReceiveResponse(reqName, procPendingPosts, req);
  }
  
  public void sync()
  {
    // A null request sends only pending data posts and finalized-object releases.
    sendRequest("sync", true, null);
  }
  
  public boolean isBoundToWorkingSet()
  {
    // Stored on the root only; nested modules report the root's binding.
    if(!isRoot())
        return getRootAM().isBoundToWorkingSet();
    
    return mIsBoundToWorkingSet;
  }

  public void setBoundToWorkingSet(boolean bound)
  {
    if(!isRoot())
        getRootAM().setBoundToWorkingSet(bound);
    else
        mIsBoundToWorkingSet = bound ;
  }

  public void setSyncMode(int mode)
  {
    // The root holds the mode; getPendingDataPosts changes it temporarily to 5000 during batch
    // collection.
    if(!isRoot())
        getRootAM().setSyncMode(mode);
    else
        mSyncMode = mode;
  }
  
  public int getSyncMode()
  {
      // Modes 1 and 2 change behavior elsewhere: 1 suppresses syncs in syncTransRecursive and 2
      // enables the batch checks.
      if(!isRoot())
          return getRootAM().getSyncMode();
      else
          return mSyncMode;
  }
  
  
  public boolean isInWorkingSet()
  {
    // Same answer as isBoundToWorkingSet; both read the root's flag.
    return isBoundToWorkingSet();
  }
  
  public String getVersion()
  {
    // Request 144; the version string is the first object value.
    return (String)sendRequestReceiveValues("getVersion", true, new SvcMsgRequestParams(144, mId, null)).getObjectValues()[0];
  }
  

  public Locale getLocale()
  {
    // Asked from the server each time; getLocaleContext caches its own copy instead.
    return (Locale)sendRequestReceiveValues("getLocale", true, new SvcMsgRequestParams(145, mId, null)).getObjectValues()[0];
  }

  public void setLocale(Locale locale)
  {
    // A locale equal to the cached context's is not sent again.
    if (mLocaleContext != null) {
      if (locale.equals(mLocaleContext.getLocale()))
        return;
    }

    // The cached context is replaced only after the request returns, so a failed request leaves
    // the old context.
    sendRequest("setLocale", true, new SvcMsgRequestParams(146, mId, null).setObjectParam(locale));
    mLocaleContext = new DefLocaleContext(locale);
  }


  public void setStoreForPassiveState(byte storageType) 
  {
    // The storage type byte is widened to an int parameter.
    sendRequest("setStoreForPassiveState", true, new SvcMsgRequestParams(160, mId, null).setIntParams(new int[]{storageType}));
  }


  public ViewObject findViewObjectWithParameters(String voName,
                                                 VariableManager params,
                                                 boolean executeIfNeeded)
  {
    // If the view object is already known, its default row set's named where parameters are
    // updated locally and no request is made.
    ViewUsageImpl vo = (ViewUsageImpl)findViewObject(voName);
    if (vo != null)
    {
        RowSetHelper.updateNamedWhereParamValues(vo.getDefaultRowSetImpl(), (VariableValueManager)params, executeIfNeeded);
        return vo;
    }
    
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(261, mId, null);
    // params must be a VariableValueManagerImpl because of this cast.
    VariableValueManagerImpl inVars = (VariableValueManagerImpl)params;
    // Values are copied into a fresh manager so the server gets only the variables of params and
    // their current values.
    VariableValueManagerImpl copyVars = new VariableValueManagerImpl(null, null);  //we don't want to use a default
    // 1. Get the variables from the parameters
    Variable[] vars = params.getVariables();
    // 2. Copy their values into the new variable manager
    copyVars.mergeVariableValues(vars, inVars.getVariableValues(vars));

    svcMsgReq.setBooleanParams(new boolean[]{executeIfNeeded});
    svcMsgReq.setObjectParams(new Object[]{toEmpty(voName), copyVars});
    // Request 261 creates or configures the view object on the server; its proxy then comes from
    // findViewObject, which may cost another round trip.
    sendRequest("findViewObjectWithParameters", true, svcMsgReq);
    return findViewObject(voName);
  }
  
  public ViewObject findViewObjectUsingEntity(ViewObject[] vos, String entityDefName, String[] attrNames)
  {
      synchronized(getSyncLock())
      {
          // Null entries stay null so positions match the vos array the server receives.
          Object[] voIds = new Object[vos.length];
          
          for (int i = 0; i < vos.length; i++)
          {
            // make a remote id, special case for null
              voIds[i] = (vos[i] == null)? null : new Integer(((ViewUsageImpl)vos[i]).getRemoteId());
          }
          
          // Request 139 sends the remote ids, entity name and attribute names.
          ResponseValues respVals = sendRequestReceiveValues("findViewObjectUsingEntity", true, new SvcMsgRequestParams(139, mId, null).setObjectParams(new Object[]{voIds, entityDefName, attrNames}));
          Object[] objParams = respVals.getObjectValues();
          ViewObject vo = null;
          
          //check if the configuration correctly resolves the VO
          if( objParams != null && objParams.length >= 2 )
          {
              // The reply needs at least two object values: value 0 is the view object ref, value
              // 1 the resolved attribute names; with fewer the method returns null.
              vo = (ViewObject)unMarshal(respVals.getObjectValues()[0]);
              
              String[] attrArr = (String[])respVals.getObjectValues()[1];
              // The resolved names are copied into the caller's attrNames array in place, so that
              // array is also an output.
              if( attrArr != null )
              {
                //we need to copy the values to the return array
                  for( int i=0; i<attrArr.length; i++)
                      attrNames[i] = attrArr[i]; 
              }
          }
          
          return vo;
      }
  }
  
  public Object[] transformExceptionParams(ViewObject[] vos, String entityDefName, String className, Object[] params)
  {
      synchronized(getSyncLock())
      {
          Object[] voIds = new Object[vos.length];
          // The first element decides for the whole array: if it is a working-set view object
          // every entry is identified by full name, otherwise by remote id. An empty array uses
          // remote ids.
          boolean wsStuff = vos.length > 0 && vos[0] instanceof WSViewObjectImpl;
          
          if( wsStuff )
          {
              for (int i = 0; i < vos.length; i++)
                voIds[i] = (vos[i] == null) ? null : ((WSViewObjectImpl)vos[i]).getFullName();
          }
          else
          {
              for (int i = 0; i < vos.length; i++)
                voIds[i] = (vos[i] == null) ? null : new Integer(((ViewUsageImpl)vos[i]).getRemoteId());
          }
          
          SvcMsgRequestParams req = new SvcMsgRequestParams(142, mId, null);
          req.setObjectParams(new Object[]{voIds, entityDefName, className, params}); 
          // The boolean tells the server which kind of identifier the array holds.
          req.setBooleanParams(new boolean[]{wsStuff});
          return sendRequestReceiveValues("transformExceptionParams", true, req).getObjectValues();
      }
  }
  
  public int reservePassivationId()
  {
    // Request 161; the reserved id is the first int value.
    return sendRequestReceiveValues("reservePassivationId", true, new SvcMsgRequestParams(161, mId, null)).getIntValues()[0];
  }

  // Reserve a ViewSnapshot snapshot ID.
  public int reserveSnapshotId(int flags)
  {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(172, mId, null);
    svcMsgReq.setIntParams(new int[]{flags});
    // flags go as the only int parameter of request 172.
    return this.sendRequestReceiveValues("reserveSnapshotId", true, svcMsgReq).getIntValues()[0];
  }

  // Get the latest stack ID at the AM level.
  public int getMostRecentStackId()
  {
    // Request 171; the stack id is the first int value.
    return this.sendRequestReceiveValues("getMostRecentStackId", true, new SvcMsgRequestParams(171, this.mId, null)).getIntValues()[0];
  }

  public void beforePassivateState()
  {
      // Listeners are notified but not removed, unlike in postChanges.
      if( mPostListeners != null && mPostListeners.size() > 0 )
      {
        int size = mPostListeners.size();
        for( int i=0; i<size; i++)
        {
           ClientPostListener listener = (ClientPostListener)mPostListeners.get(i);
           //
           //notify the post listeners of this AM before passivation
           listener.notifyClientPassivationBefore();
        }
      }
      
      // null excludes no module, so every module of the tree syncs, this one included.
      syncTransaction(null);
  }
  
  public int passivateState(int id, byte[] clientData)
  {
      synchronized(getSyncLock())
      {
          // Listeners are notified and the tree synced before the state is saved under the given
          // id with request 162.
          beforePassivateState();
          
          SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(162, mId, null);
          svcMsgReq.setIntParams(new int[]{id});
          svcMsgReq.setObjectParam(clientData);
          return sendRequestReceiveValues("passivateStateWithId", true, svcMsgReq).getIntValues()[0];
      }
  }

  public int passivateState(byte[] clientData)
  {
      synchronized(getSyncLock())
      {
          beforePassivateState();
          
          // Request 163 lets the server choose the id, which comes back as the first int value.
          return sendRequestReceiveValues("passivateState", true, new SvcMsgRequestParams(163, mId, null).setObjectParam(clientData)).getIntValues()[0];
      }
  }

  public int passivateState(int id, byte[] clientData, int opts) {
    synchronized(getSyncLock())
    {
        // The working-set check comes after beforePassivateState, so listeners are notified and
        // the tree synced even when -1 is returned.
        beforePassivateState();

        //do not passivate if we are in a working set
        if( isBoundToWorkingSet() )
            return -1;
        
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(169, mId, null);
        svcMsgReq.setIntParams(new int[]{id, opts});
        svcMsgReq.setObjectParam(clientData);
        return sendRequestReceiveValues("passivateStateWithId2", true, svcMsgReq).getIntValues()[0];
    }

  }

  public int passivateState(byte[] clientData, int opts) {
    synchronized(getSyncLock())
    {
        beforePassivateState();

        //do not passivate if we are in a working set
        if( isBoundToWorkingSet() )
            return -1;
        
        // Targets id -1 rather than mId; the passivation id is the first int value.
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(168, -1, null);
        svcMsgReq.setIntParams(new int[]{opts});
        svcMsgReq.setObjectParam(clientData);
        return sendRequestReceiveValues("passivateState2", true, svcMsgReq).getIntValues()[0];
    }


  }

  public String passivateStateForUndo(String id, byte[] clientData, int opts)
  {
    synchronized(getSyncLock())
    {
        beforePassivateState();

        // Also targets -1; the undo id travels and returns as a string.
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(211, -1, null);
        svcMsgReq.setIntParams(new int[]{opts});
        svcMsgReq.setObjectParams(new Object[]{id, clientData});
        return (String)sendRequestReceiveValues("passivateStateForUndo", true, svcMsgReq).getObjectValues()[0];
    }
  }  

  /**
   * Empty hook called before every activation request and by beforeDoPoolMessage for code 3.
   */
  private void beforeActivateState()
  {
   
  }
  
  public byte[] activateState(int id, boolean keepPassivatedState)
  {
    // No session data is sent with this overload.
    return activateState(id, keepPassivatedState, null);
  }

  public byte[] activateState(int id, boolean keepPassivatedState, SessionData sessionInfo)
  {
      byte [] clientData = null;
      synchronized(getSyncLock())
      {
          // The client data stored at passivation comes back as the first object value.
          beforeActivateState();
          SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(164, mId, null);
          svcMsgReq.setIntParams(new int[]{id});
          svcMsgReq.setBooleanParams(new boolean[]{keepPassivatedState});
          svcMsgReq.setObjectParam(sessionInfo);
          clientData = (byte[])sendRequestReceiveValues("activateState", true, svcMsgReq).getObjectValues()[0];
      }
      return clientData;
  }

  public byte[] activateState(int id, SessionData sessionInfo, int opts)
  {
    byte [] clientData = null;
    synchronized(getSyncLock())
    {
        beforeActivateState();
        // Request 170 sends id and opts as ints and the session data as an object.
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(170, mId, null);
        svcMsgReq.setIntParams(new int[]{id, opts});
        svcMsgReq.setObjectParam(sessionInfo);
        clientData = (byte[])sendRequestReceiveValues("activateState2", true, svcMsgReq).getObjectValues()[0];
    }
    return clientData;
  }

  public byte[] activateStateForUndo(String id, int opts)
  {
    byte [] clientData = null;
    synchronized(getSyncLock())
    {
        beforeActivateState();
        // Request 212 with the undo id string and opts.
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(212, mId, null);
        svcMsgReq.setObjectParam(id);
        svcMsgReq.setIntParams(new int[]{opts});
        clientData = (byte[])sendRequestReceiveValues("activateStateForUndo", true, svcMsgReq).getObjectValues()[0];
    }
    return clientData;
  }

  public boolean isValidIdForUndo(String undoStateId)
  {
    synchronized(getSyncLock())
    {
        // Request 213; the answer is the first boolean value.
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(213, mId, null);
        svcMsgReq.setObjectParam(undoStateId);
        return sendRequestReceiveValues("isValidIdForUndo", true, svcMsgReq).getBooleanValues()[0];
    }
  }
  
  public void prepareSession(SessionData sessionInfo)
  {
      synchronized(getSyncLock())
      {
          // The session is prepared on the server before local state is updated, so a failure
          // leaves the local environment untouched.
          sendRequest("prepareSession", true, new SvcMsgRequestParams(165, mId, null).setObjectParam(sessionInfo));
          Hashtable env = sessionInfo.getEnvironment();
          if (env != null) 
          {
            session.setEnvironment(env);
            // The locale context is rebuilt from the "jbo.sessionlocale" entry of the new
            // environment.
            mLocaleContext = new DefLocaleContext((Locale)env.get("jbo.sessionlocale"));
          }
          Hashtable userData = sessionInfo.getUserData();
          if (userData != null)
          {
              //keep a copy of the user data in the session
              Hashtable cloneUserData = (Hashtable)userData.clone();
              session.setUserData(cloneUserData);
          }
      }
  }

  public void removeState(int id)
  {
    // Request 166 with the passivation id to delete.
    sendRequest("removeState", true, new SvcMsgRequestParams(166, mId, null).setIntParams(new int[]{id}));
  }


  public void resetState(boolean forceReset)
  {
    synchronized(getSyncLock())
    {
        // Client state is reset before the server is told, as in disconnect.
        resetState();
        sendRequest("resetState", true, new SvcMsgRequestParams(167, mId, null).setBooleanParams(new boolean[]{forceReset}));
    }
  }



  public void resetState(int opts)
  {
    synchronized(getSyncLock())
    {
        // Client state is reset in every case; with opts 9, for example, 9 & 8 is 8 and the server
        // is not contacted.
        resetState();
        //flag 8 skips the request to the service
        if ((opts & 8) == 0)
          sendRequest("resetState", true, new SvcMsgRequestParams(175, mId, null).setIntParams(new int[]{opts}));
    }
  }

  /*************************************************************************************
   *                       Change set support
   ************************************************************************************/
  public void applyChangeSet(int reqReset)
  {
      synchronized(getSyncLock())
      {
          // The tree is synced so the server applies the change set against current state.
          syncTransaction(this);
          sendRequest("applyChangeSet", true, new SvcMsgRequestParams(205, mId, null).setIntParams(new int[]{reqReset}));
      }
  }

  public void removeChangeSet(int opts)
  {
      synchronized(getSyncLock())
      {
          // Same sync-first order as applyChangeSet, with request 206.
          syncTransaction(this);
          sendRequest("removeChangeSet", true, new SvcMsgRequestParams(206, mId, null).setIntParams(new int[]{opts}));
      }
  }

  public ApplicationPoolSvcMsgContext doPoolMessage(ApplicationPoolSvcMsgContext ctx)
  {
    synchronized(getSyncLock())
    {
        // Client-side effects of the queued pool requests run before anything is sent.
        beforeDoPoolMessage(ctx);
        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(215, -1, null);
        svcMsgReq.setObjectParam(ctx);
        ApplicationPoolSvcMsgContext rtnCtx = null;
        
        //bound to a working set: send the request alone, without pending posts
        if( ctx.getBoundToWorkingSet() )
        {
            // A bound working set gets a fresh message with sync mode 2 that carries no pending
            // posts and bypasses sendRequest and the working set.
            JboServiceMessage svcMsgIn = new JboServiceMessage("doPoolMessage", 2);
            svcMsgIn.addRequest(svcMsgReq);
            if( !isLocal() )
                svcMsgIn.marshal(null, null);
            
            ServiceMessage svcMsgOut = sendServiceMessage("doPoolMessage", svcMsgIn);
            List resps = svcMsgOut.getResponses();
            // The last response belongs to this request: values carry the returned context, an
            // exception is handled and collected, anything else is rejected. With no responses
            // rtnCtx stays null.
            if( resps.size() > 0 )
            {
                Object resp = resps.get(resps.size() - 1);
                if( resp instanceof ResponseValues )
                    rtnCtx = (ApplicationPoolSvcMsgContext)((ResponseValues)resp).getObjectValues()[0];
                else if( resp instanceof SvcMsgResponseException )
                    updateException((SvcMsgResponseException)resp,true);
                else
                    throw new JboException("Unrecognized return");
                
                // Raises collected exceptions, if any, before the context is used.
                finishedProcessingSvcMsg();
            }
        }
        else
        {
            // Unbound case: the normal path with pending data posts; the returned context is the
            // first object value.
            ResponseValues rv = sendRequestReceiveValues("doPoolMessage", true, svcMsgReq);
            rtnCtx = (ApplicationPoolSvcMsgContext)rv.getObjectValues()[0];
        }
        afterDoPoolMessage(rtnCtx);
        return rtnCtx;
    }
  }












  /**
   * Walks the queued pool requests from the current pointer and applies their client-side effects,
   * then restores the pointer so the server sees the same queue. Code 2 passivates unless bit 0x10
   * is set in int parameter 1 (flags 0x12 skip it), 3 activates, 5 resets, 9 resets when its
   * boolean is false, 11 removes locally without riRemove and 13 sets the bundled mode locally.
   */
  private void beforeDoPoolMessage(ApplicationPoolSvcMsgContext ctx) {
    int oldRequestPointer;
    SvcMsgRequestParams svcMsgReq;

    svcMsgReq = ctx.getRequest();
    oldRequestPointer = ctx.getRequestPointer();
    while (svcMsgReq != null) {
      switch (svcMsgReq.getOperation()) {
      case 2:
        {
          int flags = svcMsgReq.getIntParams()[1];
          if ((flags & 0x10) == 0) {
            beforePassivateState();
          }
        }
        break;
      case 3:
        beforeActivateState();
        break;
      case 5:
        resetState();
        break;
      case 9:
        if (!svcMsgReq.getBooleanParams()[0]) {
          resetState();
        }
        break;
      case 11:
        if (!mRemoved) {
          removeChildApplicationModules();
          clearClientSide(true);
          session.removeAM(getFullName());
        }
        break;
      case 13:
       setBundledExceptionModeLocal(svcMsgReq.getBooleanParams()[0]);
       break;

      default:
        break;
      }
      // getRequest returns null past the last queued request, which ends the loop.
      ctx.incrementRequestPointer();
      svcMsgReq = ctx.getRequest();
    }
    // Restoring the pointer lets the server process the queue from where the caller left it.
    ctx.resetRequestPointer(oldRequestPointer);
  }

  private void afterDoPoolMessage(ApplicationPoolSvcMsgContext rtnCtx) {
    ArrayList eventList = rtnCtx.getRtnEventList();
    if (eventList == null) return;
    int size = eventList.size();
    for (int i = 0; i < size; i++) {
      // Event codes come from the returned context; 4 carries session data and 5 marks this proxy
      // removed.
      switch ((Integer) eventList.get(i)) {
      case 4:
        {
          SessionData info = rtnCtx.getRtnSessionData();
          // The environment is stored and, when it asks for it, the user is authenticated locally
          // with it.
          Hashtable env = info.getEnvironment();
          if (env != null) {
            session.setEnvironment(env);
            if (JboEnvUtil.isAuthenticateUser(env)) {
              UserAznUtil.authenticateUser(env);
            }
          }
          // keep the session locale sent by the server
          if (env != null) {
            // The locale context is rebuilt from the "jbo.sessionlocale" entry whenever an
            // environment came back.
            mLocaleContext = new DefLocaleContext((Locale)env.get("jbo.sessionlocale"));
          }

          Hashtable userData = info.getUserData();
          if (userData != null) {
            // The user data is stored as a shallow copy, as in prepareSession.
            Hashtable cloneUserData = (Hashtable) userData.clone();
            session.setUserData(cloneUserData);
          }
        }
        break;
      case 5:
        mRemoved = true;
        break;
      default:
      }
    }
  }

  /**
   * Sends the style document for the specified region to the server.
   *
   * @param region region getting the style assigned
   * @param styleDoc  properties and values specfied for the style
   */
  public void setStyles(String region, ClientDocument styleDoc) {
    SvcMsgRequestParams svcMsgReq;
    svcMsgReq = new SvcMsgRequestParams(148, mId, null);
    // A null region is sent as "" through toEmpty.
    svcMsgReq.setObjectParams(new Object[] { toEmpty(region),
                                             styleDoc });
    sendRequest("setStyles", true, svcMsgReq);
  }

  public ClientDocument getStyles(String region) {
    SvcMsgRequestParams svcMsgReq;
    // Request 147; the style document is the first object value.
    svcMsgReq = new SvcMsgRequestParams(147, mId, null);
    svcMsgReq.setObjectParam(toEmpty(region));
    return (ClientDocument) sendRequestReceiveValues("getStyles",
                                                     true,
                                                     svcMsgReq).getObjectValues()[0];
  }

  /**
   * Get the instance names of the view objects already loaded by the
   * application module.
   * @return Array of view object instance names
   */
  public String[] getViewObjectNames() {
    // Loaded view objects only.
    return getViewObjectNames(true, false);
  }

  public String[] getViewObjectNames(boolean inclLoadedOnes,
                                     boolean inclNotLoadedOnes) {
    SvcMsgRequestParams svcMsgReq;
    svcMsgReq = new SvcMsgRequestParams(113,
                                        mId, null);
    // Flags are positional: loaded first, not loaded second.
    svcMsgReq.setBooleanParams(new boolean[] { inclLoadedOnes,
                                               inclNotLoadedOnes });
    return (String[]) sendRequestReceiveValues("getViewObjectNames", true,
                                               svcMsgReq).getObjectValues();
  }

  /**
   * Get a list of the view objects defined in a specific package.
   * @param packName
   * @return The array of the view definition names in packName package
   */
  public String[] getViewDefNames(String packName) {
    // Definition-name queries such as this one skip pending data posts.
    SvcMsgRequestParams svcMsgReq;
    svcMsgReq = new SvcMsgRequestParams(120,
                                        mId, null);
    svcMsgReq.setObjectParam(packName);
    return (String[]) sendRequestReceiveValues("getViewDefNames", false,
                                               svcMsgReq).getObjectValues();
  }

  /**
   * Get a list of the view definition names defined for an application module
   * definition.
   * @return The array of all the view definition names in the AM.
   */
  public String[] getAllViewDefNames() {
    SvcMsgRequestParams svcMsgReq;
    // Request 121 without parameters.
    svcMsgReq = new SvcMsgRequestParams(121, mId, null);
    return (String[]) sendRequestReceiveValues("getAllViewDefNames", false,
                                               svcMsgReq).getObjectValues();
  }

  /**
   * Get a list of the entity objects defined in a specific package.
   * @param packName
   * @return The array of the entity definition names in packName package
   */
  public String[] getEntityDefNames(String packName) {
    SvcMsgRequestParams svcMsgReq;
    // Request 118 with the package name.
    svcMsgReq = new SvcMsgRequestParams(118,
                                        mId, null);
    svcMsgReq.setObjectParam(packName);
    return (String[]) sendRequestReceiveValues("getEntityDefNames", false,
                                               svcMsgReq).getObjectValues();
  }

  /**
   * Get a list of the entity objects defined for this application module.
   * @return The array of all the entity definition names in the AM.
   */
  public String[] getAllEntityDefNames() {
    SvcMsgRequestParams svcMsgReq;
    // Request 119 without parameters.
    svcMsgReq = new SvcMsgRequestParams(119, mId, null);
    return (String[]) sendRequestReceiveValues("getAllEntityDefNames", false,
                                               svcMsgReq).getObjectValues();
  }

  ArrayList getUnmarshalledRowList() {
    // The list lives on the root; registerUnmarshalledRow fills it and processSvcMsgInternal
    // drains it after each pass.
    if (!isRoot()) {
      return getRootAM().getUnmarshalledRowList();
    }
    return mUnmarshalledRows;
  }

  void registerUnmarshalledRow(Row row) {
    // Rows queued here get their values unmarshalled once all entries of the current message are
    // applied.
    getUnmarshalledRowList().add(row);
  }

  void registerObject(int id, Object obj) {
    // Ids live in the root's registry under their Integer value; the child lists are updated on
    // the module that received the call.
    synchronized (getSyncLock()) {

      if (!isRoot()) {
        getRootAM().registerObject(id, obj);
      } else {
        Object oldObj = mObjects.get(new Integer(id));
        // A second registration of an id is reported through Diagnostic.ASSERT before the put
        // replaces the old entry.
        if (oldObj != null) {
          Diagnostic.ASSERT(false,
                            "Double registration of id=" + id + ", obj=" + obj +
                            ", oldObj=" + oldObj);
        }
        Integer idObj = new Integer(id);
        mObjects.put(idObj, obj);
      }
      // Runs on this module, not the root, so view objects and links land in the list of the
      // module that owns them.
      registerChildObject(obj);
    }
  }

  private void registerChildObject(Object obj) {
    // View objects, view links and component usages are listed only when owned by this module;
    // iterators only on the root. The contains checks keep each list free of duplicates.
    if (obj instanceof ViewUsageImpl &&
        ((ViewUsageImpl) obj).getApplicationModule() == this) {
      if (!mViewObjects.contains(obj))
        mViewObjects.addElement(obj);
    } else if (obj instanceof ViewLinkImpl &&
               ((ViewLinkImpl) obj).getApplicationModule() == this) {
      if (!mViewLinks.contains(obj))
        mViewLinks.addElement(obj);
    } else if (obj instanceof ComponentUsageImpl &&
               ((ComponentUsageImpl) obj).getApplicationModule() == this) {
      if (!mComponentObjects.contains(obj))
        mComponentObjects.addElement(obj);
    } else if (obj instanceof RowSetIteratorImpl &&
               isRoot() // only register RowSetIteratorImpl at root level
               ) {
      if (!rowSetIteratorList().contains(obj))
        rowSetIteratorList().addElement(obj);
    }
  }

  void unregisterObject(int id, Object obj) {
    // Unlike registration, removal does not check ownership; a null obj passes every instanceof
    // test as false and only the registry entry is removed.
    synchronized (getSyncLock()) {
      if (!isRoot()) {
        getRootAM().unregisterObject(id, obj);
      } else {
        mObjects.remove(new Integer(id));
      }
      unregisterChildObject(obj);
    }
  }

  private void unregisterChildObject(Object obj) {
    if (obj instanceof ViewUsageImpl) {
      mViewObjects.removeElement(obj);
    } else if (obj instanceof ViewLinkImpl) {
      mViewLinks.removeElement(obj);
    } else if (obj instanceof ComponentUsageImpl) {
      mComponentObjects.removeElement(obj);
    } else if (obj instanceof RowSetIteratorImpl &&
               isRoot() // only unregister RowSetIteratorImpl at root level
               ) {
      rowSetIteratorList().removeElement(obj);
    }
  }

  void removeAndUnregisterObject(int id) {
    synchronized (getSyncLock()) {
      // Negative ids are ignored; the server is told with request 140 only when the id was
      // registered locally.
      if (id >= 0) {
        Object obj = getObject(id);
        unregisterObject(id, obj);
        if (obj != null) {
          SvcMsgRequestParams svcMsgReq;
          svcMsgReq = new SvcMsgRequestParams(140,
                                              mId, null);
          svcMsgReq.setObjectParam(new Integer(id));
          sendRequest("removeComponent", true, svcMsgReq);
        }
      }
    }
  }

  void objectFinalized(int id) {
    // Only queues the id; no request is sent until addRemovedObjects runs with the next outgoing
    // message.
    if (!isRoot()) {
      getRootAM().objectFinalized(id);
    } else {
      Integer idObj = new Integer(id);
      // The queue has its own monitor, so this method never takes the sync lock.
      synchronized (mObjectsRemoved) {
        mObjectsRemoved.add(idObj);
      }
    }
  }

  Object getObject(int id) {
    synchronized (getSyncLock()) {
      // Unknown ids return null; nested modules read the root's registry.
      return isRoot() ? mObjects.get(new Integer(id)) : getRootAM().getObject(id);
    }
  }


  /**
   * Returns the registered view definition with the given id, or creates a
   * new one from the attribute information passed.
   */
  private ClientViewDef createRemoteViewDef(int id, String name, String fullName, AttributeDefValue[] attrDefInfo) {
    // -1 means no view definition; a registered definition is reused as-is, so attrDefInfo is only
    // used the first time an id is seen.
    ClientViewDef viewDef = null;
    if (id == -1)
      return null;

    viewDef = (ClientViewDef) getObject(id);
    if (viewDef != null) {
      return viewDef;
    }
    viewDef = new ClientViewDef(this, id, name, fullName, attrDefInfo);
    return viewDef;
  }

  private ViewObject createRemoteViewObject(int id, String name, String fullName, String defName,
                                            String defFullName, String[] substitutedDefNames,
                                            String msgClassName, String proxyClassName,
                                            String rowProxyClassName,
                                            String proxyInterfaceName,
                                            boolean isReadOnly, boolean isInternal, boolean isNameGenerated,
                                            long signature) {
    ViewObject vo = null;
    if (id == -1)
      return null;

    vo = (ViewObject) getObject(id);

    // A proxy already registered under the id is returned as-is; the values sent with this reply
    // are not applied to it.
    if (vo != null) {
      if ((vo instanceof ViewUsageImpl)) {
        ViewUsageImpl vusage = (ViewUsageImpl) vo;
      }
      return vo;
    }

    Class msgBundleClass = null;
    try {
      // A missing message bundle class is only reported when diagnostics are on; the proxy is then
      // built with a null bundle.
      msgBundleClass = msgClassName != null ? JBOClass.forName(msgClassName) : null;
    } catch (Exception e) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Ignoring ViewObject's Message bundle class not found :" +
                           msgClassName);
      }
    }

    String voClassName = null;
    // A custom proxy class is used when the server names one and custom proxies are not ignored;
    // otherwise a plain ViewUsageImpl is built.
    if (!isEmpty(proxyClassName) && !isIgnoreCustomProxies()) {
      vo =
          createProxyVo(proxyClassName, id, name, fullName,
                        defName, defFullName, substitutedDefNames, msgBundleClass,
                        isReadOnly, isInternal, isNameGenerated,
                        proxyInterfaceName);
    } else {
      vo = new ViewUsageImpl(this,
                             id, name, fullName, defName, defFullName, substitutedDefNames,
                             msgBundleClass, isReadOnly, isInternal, isNameGenerated);
    }

    ((ViewUsageImpl)vo).setSignature(signature);

    // cache the row proxy class name in the view usage
    if (!isEmpty(rowProxyClassName) && !isIgnoreCustomProxies()) {
      ((ViewUsageImpl) vo).setRowProxyClassName(rowProxyClassName);
    }

    // The signature and row proxy class name are stored on the new proxy before it is returned.
    return vo;
  }

  private ComponentObject createRemoteComponentObject(int id, String name, String fullName,
                                                      String defName, String defFullName,
                                                      String proxyClassName) {
    ComponentObject co = null;
    // -1 means no component; a registered component is returned unchanged.
    if (id == -1)
      return null;

    co = (ComponentObject) getObject(id);
    if (co != null) {
      return co;
    }

    String coClassName = null;
    // Without a proxy class name a plain ComponentUsageImpl is built for the id.
    if (proxyClassName != null && !isEmpty(proxyClassName)) {
      co =
          createProxyComponent(proxyClassName, id, name, fullName, defName,
                               defFullName);
    } else {
      co =
          new ComponentUsageImpl(this, id, name, fullName, defName, defFullName);
    }
    return co;
  }

  /**
   * Returns the registered RowSet with the given id, or creates a new one
   * from the information passed.
   */
  private RowSetImpl createRemoteRowSet(ViewObject vo, int id, String name,
                                        boolean isDefault, boolean isExecuted,
                                        boolean isNameGenerated,
                                        boolean isForwardOnly,
                                        boolean isAssociationConsistent,
                                        int viewLinkMode) {
    // -1 means no row set; a registered row set is returned unchanged and the other values are not
    // applied.
    RowSetImpl rs = null;
    if (id == -1)
      return null;

    rs = (RowSetImpl) getObject(id);
    if (rs != null)
      return rs;

    // vo must be a ViewUsageImpl because of this cast.
    rs = new RowSetImpl(this, (ViewUsageImpl) vo, id, name, isDefault, isExecuted,
                        isNameGenerated, isForwardOnly, isAssociationConsistent, viewLinkMode);
    return rs;
  }

  private RowSetIterator createRemoteRowSetIterator(RowSet rs, int id, boolean reInit, String name,
                                                    int rangeStart, int rangeSize, int curRowIndex,
                                                    int curRowSlot, boolean isDefault,
                                                    boolean isNameGenerated,
                                                    boolean isRangeAtBottom, boolean isRangeAtTop,
                                                    Object[] rowFilterValues, Object[] rowsInRange) {
    RowSetIteratorImpl rsi = null;
    if (id == -1)
      return null;

    rsi = (RowSetIteratorImpl) getObject(id);
    // A known iterator is updated rather than rebuilt: without reInit only range size, filter
    // values and rows change; with reInit every field is reset from the reply.
    if (rsi != null) { // the RowSetIterator has been registered
      if (!reInit) {
        rsi.adjustRowSetIterator(rangeSize, rowFilterValues, rowsInRange);
      } else {
        rsi.init(id, reInit, name, rangeStart, rangeSize, curRowIndex, curRowSlot,
                 isDefault, isNameGenerated, isRangeAtBottom, isRangeAtTop,
                 rowFilterValues, rowsInRange);
      }
      return rsi;
    }

    // New iterators are created from the full set of values sent by the server.
    rsi = new RowSetIteratorImpl((RowSetImpl) rs, id, name,
                                 rangeStart, rangeSize,
                                 curRowIndex, curRowSlot,
                                 isDefault, isNameGenerated,
                                 isRangeAtBottom, isRangeAtTop,
                                 rowFilterValues, rowsInRange);
    return rsi;
  }

  private ViewObject createProxyVo(String proxyClassName, int voId, String instanceName,
                                   String fullName, String defName, String defFullName,
                                   String[] substitutedDefNames, Class msgBundleClass, boolean isRO,
                                   boolean isInternal, boolean isNameGenerated, String interfaceName) {
    ViewUsageImpl vo = null;
    try {
      // The class must have a public no-argument constructor and extend ViewUsageImpl; init then
      // supplies the identity that a constructor would.
      Class cls = JBOClass.forName(proxyClassName);
      Object obj = cls.newInstance();
      Diagnostic.ASSERT(obj instanceof ViewUsageImpl,
                        "Type mismatch: Expected {0}. Found {1}",
                        new Object[] { proxyClassName, cls.getName() });
      vo = (ViewUsageImpl) obj;
      vo.init(this, voId, instanceName,
              fullName, defName, defFullName, substitutedDefNames,
              msgBundleClass, isRO);
      vo.setInternal(isInternal);
      vo.setNameGenerated(isNameGenerated);
      vo.setInterfaceName(interfaceName);
      return vo;
    } catch (Exception e) {
      // Failures are printed and rethrown as JboException, so a bad custom class stops the
      // unmarshal of that view object.
      Diagnostic.println("Unable to create viewObject class=" + proxyClassName +
                         " defName=" + defName +
                         " Reason=" + e.getMessage());
      throw new JboException(e);
    }
  }

  private ComponentObject createProxyComponent(String proxyClassName, int coId,
                                               String instanceName, String fullName,
                                               String defName, String defFullName) {
    ComponentUsageImpl co = null;
    try {
      Class cls = JBOClass.forName(proxyClassName);
      // The constructor must take a single parameter of this module's runtime class, so a custom
      // module proxy requires custom component proxies to accept that subclass.
      Constructor ctor = cls.getConstructor(new Class[] {getClass()});
      Object obj = ctor.newInstance(new Object[] {this});
      Diagnostic.ASSERT(obj instanceof ComponentUsageImpl,
                        "Type mismatch: Expected {0}. Found {1}",
                        new Object[] { proxyClassName, cls.getName() });
      co = (ComponentUsageImpl) obj;
      co.init(this, coId, instanceName,
              fullName, defName, defFullName);
    } catch (Exception e) {
      // Failures are printed, not thrown; when loading or constructing fails the method returns
      // null.
      Diagnostic.println("Unable to create ComponentObject class=" + proxyClassName +
                         " defName=" + defName +
                         " Reason=" + e.getMessage());
    }
    return co;
  }

  public ViewObject createViewObject(String voName, String vDefName) {
    synchronized (getSyncLock()) {
      // Null names are sent as "" through toEmpty; the reply is unmarshalled into the registered
      // proxy for the new view object.
      Response resp = sendRequestReceiveResponse("createViewObject", true,
                                                            new SvcMsgRequestParams(128,
                                                             mId, null).setObjectParams(new Object[] { toEmpty(voName),
                                       toEmpty(vDefName)
                                       }));
      return (ViewObject) unMarshal(resp);
    }
  }

  public ComponentObject createComponentObject(String coName, String cDefName) {
    synchronized (getSyncLock()) {
      // Same path as createViewObject with request 134 for a component object.
      Response resp = sendRequestReceiveResponse("createComponentObject", true,
                         new SvcMsgRequestParams(134,
                                                 mId, null).setObjectParams(new Object[] { toEmpty(coName),
                                                                                            toEmpty(cDefName)
           }));
      return (ComponentObject) unMarshal(resp);
    }
  }

  public ViewObject createViewObjectFromQueryClauses(String voName, String eoName, String selectClause,
                                                     String fromClause, String whereClause,
                                                     String orderByClause) {
    synchronized (getSyncLock()) {
      // Every clause is passed through toEmpty, so a null clause reaches the server as an empty
      // string.
      Object[] objParams = new Object[] { toEmpty(voName),
                    toEmpty(eoName),
                    toEmpty(selectClause),
                    toEmpty(fromClause),
                    toEmpty(whereClause),
                    toEmpty(orderByClause)
      };
      Response resp = sendRequestReceiveResponse("createViewObjectFromQueryClauses", true,
                         new SvcMsgRequestParams(129,
                                                 mId, null).setObjectParams(objParams));
      return (ViewObject) unMarshal(resp);
    }
  }

  public ViewObject createViewObjectOnEntity(String voName, String eoName) {
    synchronized (getSyncLock()) {
      // Request 259 with the instance and entity names.
      Object[] objParams = new Object[] { toEmpty(voName),
                    toEmpty(eoName)};
      Response resp = sendRequestReceiveResponse("createViewObjectOnEntity", true,
                         new SvcMsgRequestParams(259,
                                                 mId, null).setObjectParams(objParams));
      return (ViewObject) unMarshal(resp);
    }
  }

  public ViewObject createViewObjectOnRowSet(String voName, RowSet rs) {
    synchronized (getSyncLock()) {
      SvcMsgRequestParams req;
      req =
          new SvcMsgRequestParams(260,
                                  mId, null);
      // The row set must be a ClientComponentObject; its remote id is the only int parameter and
      // voName is sent without toEmpty.
      req.setIntParams(new int[] { ((ClientComponentObject)rs).getRemoteId() });
      req.setObjectParam(voName);
      Response resp = sendRequestReceiveResponse("createViewObjectOnRowSet", true, req);
      return (ViewObject) unMarshal(resp);
    }
  }

  public ViewObject createViewObjectFromQueryStmt(String voName, String sqlStatement) {
    synchronized (getSyncLock()) {
      // Request 130 with name and statement; the reply is the new view object's reference.
      Response resp = sendRequestReceiveResponse("createViewObjectFromQueryStmt", true,
                         new SvcMsgRequestParams(130,
                                                 mId, null).setObjectParams(new Object[] { toEmpty(voName),
                                                                                           toEmpty(sqlStatement)
           }));
      return (oracle.jbo.ViewObject) unMarshal(resp);
    }
  }

  public ViewObject createViewObjectFromQueryStmt(String voName,String sqlStatement, String voImplClass) {
    synchronized (getSyncLock()) {
      // Request 520 adds the implementation class name as a third object parameter.
      Response resp = sendRequestReceiveResponse("createViewObjectFromQueryStmt2", true,
                         new SvcMsgRequestParams(520,
                                                 mId, null).setObjectParams(new Object[] { toEmpty(voName),
                                                                                           toEmpty(sqlStatement),
                                                                                           toEmpty(voImplClass)
           }));
      return (oracle.jbo.ViewObject) unMarshal(resp);
    }
  }

  /**
   * Executes a command on the server side of the application module.
   * @param command The command string to be executed
   * @return the int result returned by the server
   */
  public int executeCommand(String command) {
    // The command is sent with pending data posts and its int result is the first int value.
    return sendRequestReceiveValues("executeCommand", true,
                                    new SvcMsgRequestParams(182,
                                     mId, null).setObjectParam(toEmpty(command))).getIntValues()[0];
  }

  /**
   * Dumps the result of the query string through the given dumper class
   * on the server.
   * @param query The query string to be executed in the application module
   * @param dumpClassName The class name of the dumper
   * @param data The params for the dumper class
   * @return the string returned by the server
   */
  public String dumpQueryResult(String query, String dumpClassName,
                                String[] data) {
    // The dumper output comes back as the first object value.
    return (String)sendRequestReceiveValues("dumpQueryResult", true,
                               new SvcMsgRequestParams(183,
                                mId, null).setObjectParams(new Object[] { query,
                                                                          dumpClassName,
                                                                          data }))
                     .getObjectValues()[0];
  }

  /**
   * Get the estimated row count from the specified RowSet
   * @param rsId Id of RowSet to get row count from
   * @param deferred flag passed to the server with the request
   * @return estimated row count in the RowSet
   */
  public long getEstimatedRowCount(int rsId, boolean deferred) {
    // checkForBatch refuses this call in sync mode 2 while bound to a working set; the count is
    // read as a long.
    checkForBatch(rsId);
    return sendRequestReceiveValues("getEstimatedRowCount", true,
                                    new SvcMsgRequestParams(55,
                                     rsId,
                                     null).setBooleanParams(new boolean[] { deferred })).getLongValues()[0];
  }

  /**
   * Get the number of rows in the specified RowSet
   * @param rsId Id of RowSet to get row count from
   * @return row count in the RowSet
   */
  public int getRowCount(int rsId) {
    // Request 27 targets the row set's own id rather than the module's.
    return sendRequestReceiveValues("getRowCount", true,
                                    new SvcMsgRequestParams(27,
                                     rsId, null)).getIntValues()[0];
  }

  /**
   * Get the number of fetched rowsetIterator rows.
   * @param rsiId Id of RowSetIterator to get current fetched row
   * count from
   * @return fetched row count in the RowSetIterator
   */
  public int getFetchedRowCount(int rsiId) {
    // Request 28 targets the iterator id.
    return sendRequestReceiveValues("getFetchedRowCount", true,
                                    new SvcMsgRequestParams(28,
                                     rsiId,
                                     null)).getIntValues()[0];
  }












  /**
   * Retrieves the Association names qualified with the specified package name, 
   * otherwise if the package name param is null, the top level Association names  will be retrieved.
   * @param packName the package name
   * @return the array of Association names.
   */
  public String[] getEntityAssociationDefNames(String packName) {
    // Skips pending data posts; the names are the object values.
    return (String[])
     sendRequestReceiveValues(
       "getEntityAssociationDefNames", 
       false, 
       new SvcMsgRequestParams(122, mId, null).setObjectParam(packName)
     ).getObjectValues();
  }
  
  /**
   * Retrieves all of the Association names at full depth.
   * @return the array of Association names.
   */
  public String[] getAllEntityAssociationDefNames() {
    // Request 123 without parameters.
    return (String[])
     sendRequestReceiveValues(
       "getAllEntityAssociationDefNames", 
       false, 
       new SvcMsgRequestParams(123, mId, null)
     ).getObjectValues();
  }

  /**
   * Retrieves the ViewLinkDef names qualified with the specified package name, 
   * otherwise if the package name param is null, the top level ViewLinkDef names  will be retrieved.
   * @param packName the package name
   * @return the array of ViewLinkDef names.
   */
  public String[] getViewLinkDefNames(String packName) {
    // Request 124 with the package name, without pending posts.
    return (String[])
     sendRequestReceiveValues(
       "getViewLinkDefNames", 
       false, 
       new SvcMsgRequestParams(124, mId, null).setObjectParam(packName)
     ).getObjectValues();
  }
  
  /**
   * Retrieves all of the ViewLinkDef names at full depth.
   * @return the array of ViewLinkDef names.
   */
  public String[] getAllViewLinkDefNames() {
    // Request 125 without parameters.
    return (String[])
     sendRequestReceiveValues(
       "getAllViewLinkDefNames", 
       false, 
       new SvcMsgRequestParams(125, mId, null)
     ).getObjectValues();
  }

  
  /**
   * Retrieve the names of the loaded view links in this ApplicationModule.
   * @return All view link names currently loaded
   */
  public String[] getViewLinkNames() {
    // Loaded view links only.
    return getViewLinkNames(true, false);
  }


  /**
   * Retrieves the view link names in this ApplicationModule based on options.
   * @param inclLoadedOnes - the names of loaded viewlinks is to be returned
   * @param inclNotLoadedOnes - the names of non-loaded viewlinks based on selectList is to be returned
   * @return the list of names of the requested view links
   */
  public String[] getViewLinkNames(boolean inclLoadedOnes,
                                   boolean inclNotLoadedOnes) {
    // Flags are positional: loaded first, not loaded second.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(114, mId, null);
    svcMsgReq.setBooleanParams(new boolean[]{inclLoadedOnes, inclNotLoadedOnes});
    return (String[])sendRequestReceiveValues("getViewLinkNames", true, svcMsgReq).getObjectValues();
  }


  
  /**
   * Create a remote view link. Create remote view link only if it is not present in cache.
   * @param id view link id
   * @param name the view link name
   * @param fullName the view link full name
   * @param defName the view link definition name
   * @param defFullName the view link definition full name
   * @param src the source view object
   * @param dest the destination view object
   * @return remote view link
   */
  private ViewLink createRemoteViewLink(int id,
                                        String name, String fullName, String defName, String defFullName, 
                                        ViewObject src, ViewObject dest) {
    // -1 means no link; a registered link is returned unchanged and src and dest are used only for
    // new links.
    ViewLink vl = null;
    
    if(id == -1)
      return null;
    vl = (ViewLink)getObject(id);
    if(vl!=null)
      return vl;
    
    vl = new ViewLinkImpl(this, id, name, fullName, defName, defFullName, src, dest);
    return vl;
  }
  

  /**
   * Finds a view link by name.
   * @param viewLinkName the view link name
   * @return the view link.
   */
  public ViewLink findViewLink(String viewLinkName) {
    // A qualified name such as "Sub.MyLink" is resolved in module "Sub" as "MyLink". An
    // unqualified name is searched among this module's links, keeping the last match; if none
    // matches, request 136 asks the server.
    synchronized(getSyncLock()) {
      ViewLink vl = null;

      if(viewLinkName!=null) {
        String containerName = JboNameUtil.getContainerPartOfName(viewLinkName);
        if(containerName!=null) {
          ApplicationModule am = findApplicationModule(containerName);
          if(am!=null) {
            return am.findViewLink(JboNameUtil.getLastPartOfName(viewLinkName));
          }
        }
      }
      //This optimisation is for searching loaded Viewlinks locally, but if it fails
      //we should do remote look up as well, 
      //possibily because we might not yet added the accessor of Viewlink.
      // e.g view link defined between Department and Employee, and we query employees for at random
      // department. Now if we make a createView link call for Employee VO and way to access VO from department 
      // is Employee which is already part of departmentS VO, we won't add it to department VO java bean propertires.
      // Later is we do findViewLink for Employee , where accessor attribute is department on Employee view, 
      // we won't find it in local bean.
      if(viewLinkName!=null && viewLinkName.indexOf('.')<0)
        for (int i=0; i<mViewLinks.size(); i++) {
          ViewLink vlElem = (ViewLink)mViewLinks.elementAt(i);
          if (vlElem!=null && viewLinkName.compareTo(vlElem.getName())==0) {
            vl = vlElem;
          }
        }
      if (vl == null) {
        Response resp = sendRequestReceiveResponse("findViewLink", true,
              new SvcMsgRequestParams(136, mId, null)
                          .setObjectParam(toEmpty(viewLinkName))
        );

        if(resp!=null)
          vl  = (ViewLink)unMarshal(resp);
      }
      return vl;
    }
  }

  /**
   * Creates a new ViewLink.
   * @param viewLinkName is the name of the ViewLink. It is a relative name with respect to the ApplicationModule.
   * @param viewLinkDefName qualified name identifying the ViewLinkDef to be used for creating the ViewLink.
   * @param master ViewObject master of the ViewLink.
   * @param detail ViewObject detail of this ViewLink
   * @return the created ViewLink object
   */
  public ViewLink createViewLink(String viewLinkName, String viewLinkDefName, 
                                        ViewObject master, 
                                        ViewObject detail) {
    synchronized(getSyncLock()) {
      // A missing master or detail is sent as id -1.
      int masterId = (master == null) ? -1 : ((ViewUsageImpl)master).getRemoteId(); 
      int detailId = (detail == null) ? -1 : ((ViewUsageImpl)detail).getRemoteId();
  
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(131, mId, null);
      svcMsgReq.setObjectParams(new Object[]{new Integer(masterId), new Integer(detailId),
                                             toEmpty(viewLinkName), toEmpty(viewLinkDefName)});
      Response resp = 
        sendRequestReceiveResponse("createViewLink", 
                                    true, 
                                    svcMsgReq);
        // The reply is the new link's reference, turned into its proxy by unMarshal.
        return (ViewLink)unMarshal(resp);
    }
  }
  
   /**
   * Creates a new ViewLink.
   * @param viewLinkName is the name of the ViewLink. It is a relative name with respect to the ApplicationModule.
   * @param entityAssocName qualified name identifying the Association to be used for creating the ViewLink.
   * @param master ViewObject master of the ViewLink.
   * @param detail ViewObject detail of this ViewLink
   * @return the created ViewLink object
   */
  public ViewLink createViewLinkFromEntityAssocName(String viewLinkName, String entityAssocName, 
                                        ViewObject master, 
                                        ViewObject detail) {
    synchronized(getSyncLock()) {
      // Same id convention as createViewLink; request 132 names an association instead of a link
      // definition.
      int masterId = (master == null) ? -1 : ((ViewUsageImpl)master).getRemoteId(); 
      int detailId = (detail == null) ? -1 : ((ViewUsageImpl)detail).getRemoteId();
  
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(132, mId, null);
      svcMsgReq.setObjectParams(new Object[]{new Integer(masterId), new Integer(detailId),
                                             toEmpty(viewLinkName), toEmpty(entityAssocName)});
      Response resp = 
        sendRequestReceiveResponse("createViewLinkFromEntityAssocName", 
                                    true, 
                                    svcMsgReq);
      return (ViewLink)unMarshal(resp);
    }
  }

  /**
   * Creates a new ViewLink based attrs between two ViewObjects.
   * @param viewLinkName is the name of the ViewLink. It is a relative name with respect to the ApplicationModule.
   * @param accessorName is the master master's accessor name (optional)
   * @param master ViewObject master of the ViewLink.
   * @param srcAttrs Array of attributes from master which will be used during the ViewLink resolution.
   * @param detail ViewObject detail of this ViewLink
   * @param destAttrs Array of attributes from detail which will be matched with the src attributes using equal condition
   * @param assocClause trailing clause to be used when creating the query.
   * @return the created ViewLink object
   */
  public ViewLink createViewLinkBetweenViewObjects(String viewLinkName, 
                                                   String accessorName,
                                                   ViewObject master,
                                                   AttributeDef srcAttrs[], 
                                                   ViewObject detail,
                                                   AttributeDef destAttrs[],
                                                   String assocClause) {
    // master and detail must be ViewUsageImpl instances or null; master must be non-null whenever
    // accessorName is given, since the accessor is registered on it below.
    synchronized(getSyncLock()) {
      int masterId = (master == null) ? -1 : ((ViewUsageImpl)master).getRemoteId(); 
      int detailId = (detail == null) ? -1 : ((ViewUsageImpl)detail).getRemoteId();
      
      // Attribute definitions are sent as their indices, in the order given, so srcAttrs[k] pairs
      // with destAttrs[k].
      int[] srcAttrIds = new int[srcAttrs.length];
      int[] destAttrIds = new int[destAttrs.length];
      for (int j = 0; j < srcAttrs.length; j++) {
        srcAttrIds[j] = srcAttrs[j].getIndex();
      }
      for (int j = 0; j < destAttrs.length; j++) {
        destAttrIds[j] = destAttrs[j].getIndex();
      }
  
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(133, mId, null);
      svcMsgReq.setObjectParams(new Object[]{new Integer(masterId), new Integer(detailId),
                                             toEmpty(viewLinkName), toEmpty(accessorName),
                                             srcAttrIds, destAttrIds, toEmpty(assocClause)});
      Response resp =
        sendRequestReceiveResponse("createViewLinkBetweenViewObjects",
                                    true,
                                    svcMsgReq);
      int indx = -1;
      // Only the part before the first colon is registered as the accessor on the master:
      // "Emps:Dept" registers "Emps".
      if (accessorName != null && 
          ((indx = accessorName.indexOf(':')) >= 0)) {
        accessorName.substring(indx+1);
        accessorName = accessorName.substring(0, indx);
      }
      if (accessorName != null)
        ((ViewUsageImpl)master).addViewLinkAccessor(accessorName);
        
      return (ViewLink)unMarshal(resp);
    }
  }

  ViewObject doFindViewObject(String voName, boolean gotoMT) {
    synchronized(getSyncLock()) {
      // While bound to a working set only local proxies are consulted; no request is made.
      if (isBoundToWorkingSet())
        gotoMT = false;
    
      ViewObject vo = null;
      if(voName!=null) {
        String containerName = JboNameUtil.getContainerPartOfName(voName);
        if(containerName!=null) {
          // A qualified name is delegated to its container module only when that module is found
          // and gotoMT is true.
          ApplicationModule am = doFindApplicationModule(containerName, gotoMT, true);
          if(am!=null && gotoMT) {
            return ((ApplicationModuleImpl)am).doFindViewObject(JboNameUtil.getLastPartOfName(voName), gotoMT);
          }
        }
      }
      //This optimisation is for searching loaded viewobjects locally, but if it fails
      //we should do remote look up as well, 
      //possibily because we might not yet added the accessor of View Object as property.
      if(voName!=null && voName.indexOf('.')<0)
        for (int i=0; i<mViewObjects.size(); i++) {
          // The local scan applies only to unqualified names and stops at the first match, so a
          // qualified name with gotoMT false returns null.
          ViewUsageImpl voElem = (ViewUsageImpl)mViewObjects.elementAt(i);
          if (voElem!=null && voName.compareTo(voElem.getName())==0) {
            vo = voElem;
            break;
          }
        }
      // Request 135 is the fallback when the local scan found nothing and remote lookup is
      // allowed.
      if (vo == null && gotoMT) {
        Response resp = sendRequestReceiveResponse("findViewObject", 
                                                   true, 
                                                   new SvcMsgRequestParams(135, mId, null)
                                                     .setObjectParam(toEmpty(voName)));
  
        if(resp!=null)
          vo  = (ViewObject)unMarshal(resp);
      }
      return vo;
    }
  }
  

  /**
   * Finds a ViewObject by name.
   * @param voName
   * @return ViewObject
   */
  public ViewObject findViewObject(String voName) {
    // Remote lookup is allowed unless a working set is bound.
    return doFindViewObject(voName, true);
  }


  /**
   * Find a Component Object
   * @return the ComponentObject
   */
  public ComponentObject findComponentObject(String coName) {
    // Same lookup order as findViewLink: container module for a qualified name, then the local
    // list keeping the last match, then request 137.
    synchronized(getSyncLock()) {
      ComponentObject co = null;
      
      if(coName!=null) {
        String containerName = JboNameUtil.getContainerPartOfName(coName);
        if(containerName!=null) {
          ApplicationModule am = findApplicationModule(containerName);
          if(am!=null) {
            return am.findComponentObject(JboNameUtil.getLastPartOfName(coName));
          }
        }
      }
      
      //This optimisation is for searching loaded componentObjects locally, but if it fails
      //we should do remote look up as well, 
      //possibily because we might not yet added the accessor of Component Object as property.
      if(coName!=null && coName.indexOf('.')<0)
        for (int i=0; i<mComponentObjects.size(); i++) {
          ComponentUsageImpl coElem = (ComponentUsageImpl)mComponentObjects.elementAt(i);
          if (coElem!=null && coName.compareTo(coElem.getName())==0) {
            co = coElem;
          }
        }
      if (co == null) {
        Response resp = sendRequestReceiveResponse("findComponentObject", 
                                                   true, 
                                                   new SvcMsgRequestParams(137, mId, null)
                                                     .setObjectParam(toEmpty(coName)));
  
        if(resp!=null)
          co  = (ComponentObject)unMarshal(resp);
      }
      return co;

    }
  }


  
  /**
   * Releases resources.
   */
  public void remove() {
    synchronized(getSyncLock()) {
      // mRemoved makes the call idempotent and also skips proxies that init found to be
      // duplicates.
      if (!mRemoved) {
        removeChildApplicationModules();
        // true lets view objects notify the server while clearing; children are removed first so
        // their own proxies are released before this module's.
        clearClientSide(true);
        session.removeAM(getFullName());
  
        // The handler is told last, after the proxy is out of the session registry.
        riRemove();  // Remove the RemoteInterface
        mRemoved = true;
      }  
    }
  }


  /**
   * Returns the name of this ApplicationModule definition.
   * @return the name of this ApplicationModule definition.
   */
  public String getDefName() {
    return mDefName;
  }


  
  /**
   * Gets the full name of this ApplicationModule definition including containment.
   * @return the full name of this ApplicationModule definition.
   */
  public String getDefFullName() {
    return mDefFullName;
  }

  public String getName() {
    return mName;
  }
  
  public String getFullName() {
    return mFullName;
  }
  
  @Override
  public String getImageLoc(boolean bOpen) {
    // Fixed icon name for design-time display, independent of open state.
    return "applicationModuleInstance.png";
  }
  
  ViewObject getAccessorVO(int voId, String attrName) {
    synchronized(getSyncLock()) {
      // The request targets the view object's id; a null reply returns null.
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(111, voId, null);
      svcMsgReq.setObjectParam(attrName);
      Response resp = sendRequestReceiveResponse("getAccessorVO", true, svcMsgReq);
      ViewObject vo = null;
      if(resp!=null)
        vo = (ViewObject)unMarshal(resp);
      return vo;
    }
  }

  /**
  * Delegates to fetchAttributeProperties.
  */
  public void prepareViewObjects(String voNames[], 
                                 String voAttrNames[][], 
                                 LocaleContext locale) {
    // Only forwards; the argument names differ but the values are the same.
    fetchAttributeProperties(voNames, voAttrNames, locale);                               
  }

  /**
  * fetch these attribute defs to server-side context cache for quick access.
  * A LocaleContext is used to load the correct locale values of the attr defs;
  * the default LocaleContext is used when none is given.
  */

  public void fetchAttributeProperties(String[] voNames, String[][] attrNames,
                                       LocaleContext locale) {
    synchronized(getSyncLock()) {
      // A null locale context is replaced by a default one, so the server always receives a
      // locale.
      locale = (locale!=null) ? locale : new DefLocaleContext();
      // The reply is only processed for its side effects; no value is returned.
      sendRequestReceiveValues("fetchAttributeProperties", 
                                true, 
                                new SvcMsgRequestParams(156, mId, null)
                                  .setObjectParams(new Object[]{voNames, attrNames, locale.getLocale()}));
    }
  }
  
  @Override
  public Hashtable refreshProperties() {
    // Always a round trip, since getProperties below refetches.
    return getProperties();
  }

  @Override
  public Hashtable getProperties() {
    // The inherited cache is replaced with the server's table on every call.
    mProperties = (Hashtable)sendRequestReceiveValues("getProperties", 
                                                      true, 
                                                      new SvcMsgRequestParams(149, mId, null)
                                                     ).getObjectValues()[0];
    return mProperties;
  }

  @Override
  public void setProperty(String hintName, Object hintValue) {
    synchronized (getSyncLock()) {
      // The local cache is updated before the server is told, so a failed request leaves the local
      // value changed.
      super.setProperty(hintName, hintValue);
      sendRequest("setProperty", 
                  true, 
                  new SvcMsgRequestParams(151, mId, null)
                    .setObjectParams(new Object[]{hintName, hintValue}));
    }
  }

  @Override
  public Object refreshProperty(String hintName) {
    synchronized (getSyncLock()) {
      // Without a cache, the inherited getProperty handles the lookup; otherwise the server value
      // is fetched and stored in the cache.
      if (mProperties == null)
        return getProperty(hintName);
        
      Object propValue = sendRequestReceiveValues("refreshProperty", 
                                                   true, 
                                                  new SvcMsgRequestParams(150, mId, null)
                                                   .setObjectParam(hintName)).getObjectValues()[0];
      mProperties.put(hintName, propValue);
      return propValue;
    }
  }
  
  public Node writeRowSetXMLWithMap(int rsId, long options, HashMap map) {
    Node node = null;
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(66, rsId, null);
    svcMsgReq.setLongParams(new long[]{options});
    svcMsgReq.setObjectParam(map);
    // The server returns XML as a string, parsed here into an element; options go as a long
    // parameter.
    String b = (String)sendRequestReceiveValues("writeRowSetXMLWithMap", 
                              true, 
                              svcMsgReq).getObjectValues()[0];
    node = JboXMLUtil.convertStringToElement(b);
    return node;
  }
  public Node writeRowXMLWithMap(int rsiId, RowImpl row, long options, 
                                 HashMap map) {
    Node node = null;
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(46, rsiId, null);
    // The row is identified by its int handle within the iterator.
    svcMsgReq.setIntParams(new int[]{row.getHandleAsInt()});
    svcMsgReq.setLongParams(new long[]{options});
    svcMsgReq.setObjectParam(map);
    String b = (String)sendRequestReceiveValues("writeRowXMLWithMap", 
                              true, 
                              svcMsgReq).getObjectValues()[0];
    node = JboXMLUtil.convertStringToElement(b);
    return node;
  }
  
  public Node writeRowXML(int rsiId, RowImpl row, int depthCount, 
                          long options) {
    Node node = null;
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(45, rsiId, null);
    // Handle and depth are sent as ints, options as a long.
    svcMsgReq.setIntParams(new int[]{row.getHandleAsInt(), depthCount});
    svcMsgReq.setLongParams(new long[]{options});
    String b = (String)sendRequestReceiveValues("writeRowXML", 
                              true, 
                              svcMsgReq).getObjectValues()[0];
    node = JboXMLUtil.convertStringToElement(b);
    return node;
  }
  
  void findAndReadRowXML(int voId, Element elem, int depthCount) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(95, voId, null);
    svcMsgReq.setIntParams(new int[]{depthCount});
    // The element is serialized to a string before sending; the server applies it to the matching
    // row.
    svcMsgReq.setObjectParam(JboXMLUtil.streamXMLNodeToString(elem));
    sendRequest("findANdReadRowXML", 
                true, 
                svcMsgReq);
  }
  
  public void readRowXML(int rsiId, RowImpl row, Element elem, int depthCount) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(44, rsiId, null);
    svcMsgReq.setIntParams(new int[]{row.getHandleAsInt(), depthCount});
    // Same as findAndReadRowXML but targeted at a known row handle in the iterator.
    svcMsgReq.setObjectParam(JboXMLUtil.streamXMLNodeToString(elem));
    sendRequest("readRowXML", 
                true, 
                svcMsgReq);
  }

  
  public Node writeRowSetXML(int rsId, int depthCount, long options) {
    Node node = null;
    // Request 65 on the row set with depth and options.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(65, rsId, null);
    svcMsgReq.setIntParams(new int[]{depthCount});
    svcMsgReq.setLongParams(new long[]{options});
    String b = (String)sendRequestReceiveValues("writeRowSetXML", 
                                          true, 
                                          svcMsgReq).getObjectValues()[0];
    node = JboXMLUtil.convertStringToElement(b);
    return node;
  }

  public void readRowSetXML(int rsId, Element elem, int depthCount) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(64, rsId, null);
    svcMsgReq.setIntParams(new int[]{depthCount});
    // The element travels as a string; the server reads it into the row set.
    svcMsgReq.setObjectParam(JboXMLUtil.streamXMLNodeToString(elem));
    sendRequest("readRowSetXML", 
                true, 
                svcMsgReq);
  }

  void setMasterRowSetIterator(int rsId, int masterRSIId) {
    // The master iterator id is boxed into the single object parameter.
    sendRequest("setMasterRowSetIterator", 
                true, 
                new SvcMsgRequestParams(62, rsId, null)
                  .setObjectParam(new Integer(masterRSIId)));
  }

  void removeMasterRowSetIterator(int rsId, int masterRSIId) {
    // Same shape as setMasterRowSetIterator with request 63.
    sendRequest("removeMasterRowSetIterator", 
                true, 
                new SvcMsgRequestParams(63, rsId, null)
                  .setObjectParam(new Integer(masterRSIId)));
  }


  RowSetIterator[] getMasterRowSetIterators(int rsiId) {
    synchronized(getSyncLock()) {
      Object[] retArr = sendRequestReceiveValues("getMasterRowSetIterators", 
                                                  true, 
                                                  new SvcMsgRequestParams(52, rsiId, null)).getObjectValues();
      RowSetIterator[] rsis;
      // A null or empty reply yields an empty array, never null.
      if (retArr != null && retArr.length > 0) {
        rsis = new RowSetIterator[retArr.length];
        for (int j = 0; j < retArr.length; j++) {
          rsis[j] = (RowSetIterator)unMarshal(retArr[j]);
        }
      } else
        rsis = new RowSetIterator[0];
      return rsis;
    }
  }
  
  RowSet getDefaultRowSet(ViewUsageImpl vo) {
    // -1 makes a batch-mode refusal report the module's name.
    checkForBatch(-1);
    Response resp = sendRequestReceiveResponse("getDefaultRowSet", 
                                                true, 
                                                new SvcMsgRequestParams(80, vo.getRemoteId(), null));
                                               
    return (RowSet)unMarshal(resp);
  }

  RowSetIterator getDefaultRowSetIterator(RowSetImpl rs) {
    checkForBatch(-1);
    // Request 48 on the row set; the reply is the iterator's reference.
    Response resp = sendRequestReceiveResponse("getDefaultRowSetIterator", 
                                               true, 
                                               new SvcMsgRequestParams(48, rs.getRemoteId(), null));

    return (RowSetIterator)unMarshal(resp);
  }

  RowSet createRowSet(ViewUsageImpl vo, String name) {
    synchronized(getSyncLock()) {
      // Creating row sets is refused in working-set batch mode, like the other creation calls.
      checkForBatch(-1);
      Response resp = 
        sendRequestReceiveResponse("createRowSet", 
                                   true, 
                                   new SvcMsgRequestParams(81, vo.getRemoteId(), null)
                                     .setObjectParam(name));
    
      return (RowSet)unMarshal(resp);
    }
  }
  
  protected RowSet[] getRowSets(int voId) {
    synchronized(getSyncLock()) {
      Object[] retArr = sendRequestReceiveValues("getRowSets", 
                                                 true, 
                                                 new SvcMsgRequestParams(82, voId, null)).getObjectValues();
      RowSet[] rowsets;
      // An empty reply gives an empty array; the reply array must not be null here.
      if (retArr.length > 0) {
        rowsets = new RowSet[retArr.length];
        for (int j = 0; j < retArr.length; j++)
          rowsets[j] = (RowSet)unMarshal(retArr[j]);
      } else {
        rowsets = new RowSet[0];
      }
      return rowsets;
    }
  }
  
  protected RowSetIterator[] getRowSetIterators(int rsId) {
    synchronized(getSyncLock()) {
      Object[] retArr = sendRequestReceiveValues("getRowSetIterators", 
                                                 true, 
                                                 new SvcMsgRequestParams(50, rsId, null)).getObjectValues();
      RowSetIterator[] rsis;
      // Null or empty replies give an empty array.
      if (retArr != null && retArr.length > 0) {
        rsis = new RowSetIterator[retArr.length];
        for (int j = 0; j < retArr.length; j++) {
          rsis[j] = (RowSetIterator)unMarshal(retArr[j]);
        }
      } else
        rsis = new RowSetIterator[0];
      return rsis;
    }
  }

  RowSet findRowSet(ViewUsageImpl vo, String name) {
    synchronized(getSyncLock()) {
      // A null name is sent as "" through toEmpty.
      Response resp = 
        sendRequestReceiveResponse("findRowSet", 
                                   true, 
                                   new SvcMsgRequestParams(83, vo.getRemoteId(), null)
                                     .setObjectParam(toEmpty(name)));
    
      return (RowSet)unMarshal(resp);
    }
  }












    RowSetIterator findRowSetIterator(RowSetImpl rs,
                                      String name) {
        synchronized (getSyncLock()) {
            // Request 51 on the row set; a null name is sent as "".
            Response resp =
                sendRequestReceiveResponse("findRowSetIterator", true, new SvcMsgRequestParams(51,
                                                                                              rs.getRemoteId(),
                                                                                              null).setObjectParam(toEmpty(name)));
            return (RowSetIterator)unMarshal(resp);
        }
    }

    RowSetIterator createRowSetIterator(RowSetImpl rs,
                                        String name) {
        synchronized (getSyncLock()) {
            // Refused in working-set batch mode before the request is built.
            checkForBatch(-1);
            Response resp =
                sendRequestReceiveResponse("createRowSetIterator", true, new SvcMsgRequestParams(49,
                                                                                                rs.getRemoteId(),
                                                                                                null).setObjectParam(name));
            return (RowSetIterator)unMarshal(resp);
        }
    }

    int setRangeSize(int rsiId,
                     int size) {
        // The range size the server actually applied is returned as the first int value.
        return sendRequestReceiveValues("setRangeSize", true, new SvcMsgRequestParams(23, rsiId,
                                                                                     null).setIntParams(new int[] { size })).getIntValues()[0];
    }

    int addDynamicAttribute(int voId, String attrName, String javaTypeName, String transientExpression) {
        // The new attribute's index is returned as the first int value.
        final SvcMsgRequestParams reqParams = new SvcMsgRequestParams(92, voId, null);
        reqParams.setObjectParams(new Object[] { attrName, javaTypeName, transientExpression  });
        return sendRequestReceiveValues("addDynamicAttribute", true, reqParams).getIntValues()[0];
    }

    int syncIterator(int rsiId, int reqId, int index,
                     boolean refreshCache, Object[] rowFilterValues,
                     SvcMsgIteratorState iterState) {
        synchronized (getSyncLock()) {
            checkForBatch(rsiId);
            // The caller chooses the request code; the index and refresh flag are always sent,
            // while filter values and iterator state go only when iterState is non-null.
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(reqId, rsiId, null);
            svcMsgReq.setIntParams(new int[] { index });
            svcMsgReq.setBooleanParams(new boolean[] { refreshCache });
            if (iterState != null) {
                svcMsgReq.setObjectParams(new Object[] { rowFilterValues, iterState });
            }
            return sendRequestReceiveValues("syncIterator", true, svcMsgReq).getIntValues()[0];
        }
    }

    void sendDataRow(int rsiId, int rowReqId, RowImpl row) {
        boolean isBoundToWS = this.isBoundToWorkingSet();
        // Row-level operations travel as a data-row entry inside request 320. Filter values and
        // the server row key are included only while bound to a working set, and the row's own
        // iterator id is sent as well as rsiId.
        SvcMsgDataRow dataRow =
            new SvcMsgDataRow(null, rowReqId, rsiId, row.getRangeStart(), row.getRowIndex(), (Object[])null, null,
                              row.getHandle(), row.getNewRowState(), isBoundToWS ? row.getRowFilterValues() : null,
                              isBoundToWS ? row.getServerRowKey() : null,
                              ((RowSetIteratorImpl)row.getRowSetIterator()).getRemoteId());
        SvcMsgRequestParams req = new SvcMsgRequestParams(320, rsiId, null);
        req.setObjectParams(new Object[] { dataRow });
        sendRequest("sendDataRow", true, req);
    }

    JboServiceMessage sendSyncMarshaller() {
        // Sync mode 2 message carrying a snapshot of the running-object table; it bypasses
        // sendRequest, so no pending posts are added and no bound working set is involved.
        JboServiceMessage msg = new JboServiceMessage("syncMarshaller", 2);
        msg.setSyncROTReq(createSyncROTRequest());
        return (JboServiceMessage) sendServiceMessage("syncMarshaller", msg);        
    }

    /**
     * Detaches a single child object 
     * @param obj JboBase object that needs be detached
     */
    void detachChildObject(Object obj) {
        // Each of the three child kinds is detached through its own detach method; other objects
        // are ignored.
        if (obj instanceof ViewUsageImpl) {
            ((ViewUsageImpl)obj).detach();
        } else {
            if (obj instanceof ViewLinkImpl) {
                ((ViewLinkImpl)obj).detach();
            } else {
                if (obj instanceof ComponentUsageImpl) {
                    ((ComponentUsageImpl)obj).detach();
                }
            }                
        }                      
    }
    
    /**
     * Detaches ViewObjects, ViewLinks and component objects that are children of the AM
     */
    private void detachChildren() {
        // Iterate over viewObjects
        for (int j = 0; j < mViewObjects.size(); j++) {
            // View objects, then view links, then component objects are detached; null weak
            // entries are skipped.
            Object obj = mViewObjects.elementAt(j);
            if (obj != null) {
                detachChildObject(obj);
            }
        }
        // Iterate over viewLinks
        for (int j = 0; j < mViewLinks.size(); j++) {
            Object obj = mViewLinks.elementAt(j);
            if (obj != null) {
                detachChildObject(obj);
            }
        }
        // Iterate over componentObjects(applicationModules etc..)
        for (int j = 0; j < mComponentObjects.size(); j++) {
            Object obj = mComponentObjects.elementAt(j);
            if (obj != null) {
                detachChildObject(obj);
            }
        }
    }

    void dumpRequestHandlerError() {
        Diagnostic.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        Diagnostic.println("ERROR:  The RequestHandler was not attached");
        Diagnostic.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
        // The exception is thrown and caught only so that Diagnostic prints a stack trace of the
        // caller.
        try {
            throw new JboException("RequestHandler un-attached");
        } catch (JboException jex) {
            Diagnostic.printStackTrace(jex);
        }
    }

    public ApplicationModule createWorkerApplicationModule(Object appCookie) {
        // A remote pool cookie creates the worker itself; otherwise a pooled handler is built from
        // this module's info and the cookie, which must then be a SessionCookie.
        if (appCookie instanceof RemotePoolCookie) {
            return ((RemotePoolCookie)appCookie).createWorkerApplicationModule();
        } else if (getRemoteAppModuleRequestHandler() != null) {
            PooledRequestHandler workerAM =
                PooledRequestHandler.createInstance(getRemoteAppModuleRequestHandler().riGetApplicationModuleInfo(),
                                                    (SessionCookie)appCookie);
            // The worker starts with this module's environment.
            workerAM.init(getEnvironment());
            return workerAM.getApplicationModule();
        }
        // Reached only when the cookie is not a remote pool cookie and no handler is attached.
        throw new IllegalStateException();
    }

    public AppModuleRequestHandler getAppModuleRequestHandler() {
        return this;
    }

    public void syncWorkingSet(WSApplicationModuleImpl wsAM) {
    }

    public void finishSyncWorkingSet(WSApplicationModuleImpl wsAM,
                                     boolean isEndOfSvcMsg) {
    }

    public ServiceMessage sendWorkingSetRequests(String name,
                                                 WSApplicationModuleImpl rootWSAM,
                                                 ServiceMessage svcMsgWS) {
        synchronized (getSyncLock()) {
            try {
                // Set before anything is sent so nested sendRequest calls go straight out instead
                // of back into the working set; the finally below resets it.
                this.mSyncingWorkingSet = true;
                // Pending data posts come first, then the working set's requests are appended in
                // their original order.
                ServiceMessage svcMsgIn = getPendingDataPosts(true, true);
                svcMsgIn.setName(svcMsgWS.getName());
                svcMsgIn.getRequests().addAll(svcMsgWS.getRequests());
                // The working set's running-object snapshot is copied over so the server can
                // rebuild its references.
                if (svcMsgWS instanceof JboServiceMessage) {
                    if (((JboServiceMessage) svcMsgWS).getSyncROTReq() != null) {
                        if (svcMsgIn instanceof JboServiceMessage) {
                            ((JboServiceMessage) svcMsgIn).setSyncROTReq(((JboServiceMessage) svcMsgWS).getSyncROTReq());               
                        }
                    }
                }
                // A release level changed through setReleaseLevel is sent once and the pending
                // flag cleared.
                if (this.mPendingReleaseLevelSync) {
                    svcMsgIn.addRequest(new SvcMsgRequestParams(216, mId,
                                                                null).setIntParams(new int[] { this.mReleaseLevel }));
                    this.mPendingReleaseLevelSync = false;
                }
                ((JboServiceMessage)svcMsgIn).marshal(null, null);
                // The message is marshalled here even for local handlers, then sent; its replies
                // are processed below with processSvcMsgInternal so that exceptions are raised
                // only after working-set objects are updated.
                ServiceMessage svcMsgOut = sendServiceMessage(name, svcMsgIn);
                // process the buffered responses to translate
                // any active objects to their WS equivalent
                ArrayList marshalled = processSvcMsgInternal(svcMsgOut, false);
                // Working-set objects are found by remote id in the root working set's map.
                HashMap objs = rootWSAM.getObjects();
                // iterate over all captured service message exceptions, pick the
                // SvcMsgResponseExceptions meant for the working set and mark the
                // corresponding WS object in error
                if (mSvcMsgExceptions != null) {
                    // Exceptions meant for the working set mark the object with the source id as
                    // failed, telling it whether it already had an implementation object.
                    for (int j = 0; j < this.mSvcMsgExceptions.size(); j++) {
                        Object ent = this.mSvcMsgExceptions.get(j);
                        if (ent instanceof SvcMsgResponseException) {
                            SvcMsgResponseException svcMsgExc = (SvcMsgResponseException)ent;
                            boolean hasImplObject = svcMsgExc.hasImplObject();
                            if (svcMsgExc.isForWorkingSet()) {
                                WSObject wsObj = (WSObject)objs.get(new Integer(svcMsgExc.getSourceId()));
                                Object exDetail = svcMsgExc.getDetail();
                                if (exDetail instanceof Exception) {
                                    wsObj.markForError((Exception)exDetail, hasImplObject);
                                }
                            }
                        }
                    }
                }
                // Marshalled values that carry working-set bindings are applied here; marshalled
                // may be null when the reply had no entries.
                for (int j = 0; marshalled != null && j < marshalled.size(); j++) {
                    Object ent = marshalled.get(j);
                    if (ent instanceof ResponseValues) {
                        ResponseValues respVals = (ResponseValues)ent;
                        int oper = respVals.getOperation();
                        // Operation 4336: int 0 is the working-set iterator id and int 1 the range
                        // size; the iterator, its row set and its view object are bound to the
                        // iterator, its parent and its grandparent.
                        if (oper == 4336) {
                            WSObject wsRSI = (WSObject)objs.get(new Integer(respVals.getIntValues()[0]));
                            ResponseRef rsiHdl = (ResponseRef)respVals.getObjectValues()[0];
                            RowSetIteratorImpl rsi = (RowSetIteratorImpl)rsiHdl.getRefObject();
                            rsi.setRangeSizeInternal(respVals.getIntValues()[1]);
                            wsRSI.setImplObject(rsi);
                            wsRSI.getParent().setImplObject(rsi.rowSet);
                            wsRSI.getParent().getParent().setImplObject(rsi.getRowSet().getViewObject());
                        } else if (oper == 4341) {
                            // Operation 4341 binds a nested module proxy to its working-set
                            // counterpart by the id in int 0.
                            int remoteId = respVals.getIntValues()[0];
                            WSObject wsNestedAM = (WSObject)objs.get(new Integer(respVals.getIntValues()[0]));
                            ResponseRef amHdl = (ResponseRef)respVals.getObjectValues()[0];
                            ApplicationModuleImpl am = (ApplicationModuleImpl)amHdl.getRefObject();
                            wsNestedAM.setImplObject(am);
                        } else if (oper == 4340) {
                            // Operation 4340 registers with the working set an iterator restored
                            // by activation, found through the reference id.
                            RowSetIteratorImpl rsi =
                                (RowSetIteratorImpl)getObject(((ResponseRef)respVals.getObjectValues()[0]).getRefId());
                            rootWSAM.registerObjFromActivation(rsi);
                        } else if (oper == 4119) {
                            // Operation 4119: int 1 may name a view object, a row set or an
                            // iterator; the first two resolve to their default iterator, whose
                            // range start is set from int 0.
                            int rsiId = respVals.getIntValues()[1];
                            Object obj = getObject(rsiId);
                            RowSetIteratorImpl rsi;
                            if (obj instanceof ViewUsageImpl) {
                                 rsi =
                                    ((ViewUsageImpl)obj).getDefaultRowSetImpl().getDefaultRowSetIteratorImpl();
                            } else if (obj instanceof RowSetImpl) {
                                rsi = ((RowSetImpl)obj).getDefaultRowSetIteratorImpl();
                            } else {
                                rsi = (RowSetIteratorImpl)obj;
                            }
                            if (rsi != null) {
                               rsi.setRangeStartInternal(respVals.getIntValues()[0]);
                            }
                        } else if (oper == 4151) {
                            // Operation 4151: a view object resolves to its default row set, whose
                            // estimated row count is set from the first long value.
                            int rsId = respVals.getIntValues()[0];
                            Object obj = getObject(rsId);
                            RowSetImpl rs;
                            if (obj instanceof ViewUsageImpl) {
                                 rs =
                                    ((ViewUsageImpl)obj).getDefaultRowSetImpl();
                            } else {
                                 rs = (RowSetImpl)obj;
                            }                               
                            if (rs != null) {
                                rs.setEstimatedRowCount(respVals.getLongValues()[0]);
                            }
                        }
                    }
                }
                // May throw a collected exception; the finally still clears the syncing flag.
                finishedProcessingSvcMsg();
                return svcMsgOut;
            } finally {
                this.mSyncingWorkingSet = false;
            }
        }
    }

    public String getResponseName() {
        // The methods down to setDataModelRefresh are inert on the client side of the
        // request-handler interfaces.
        return null;
    }

    public int getRemoteObjectId(Object obj) {
        return -1;
    }

    public void addResponse(Serializable res) {
    }

    public void setDataModelRefresh(boolean b) {
    }

    boolean hasMore(int rsiId, boolean next) {

        synchronized (getSyncLock()) {
            // Refused in working-set batch mode; next chooses the direction checked.
            checkForBatch(rsiId);
            return sendRequestReceiveValues("hasMore", true, new SvcMsgRequestParams(24, rsiId,
                                                                                    null).setBooleanParams(new boolean[] { next })).getBooleanValues()[0];
        }

    }

    boolean isRangeAt(int rsiId, boolean bottom) {

        synchronized (getSyncLock()) {
            // Refused in working-set batch mode; bottom chooses which end of the range is checked.
            checkForBatch(rsiId);
            return sendRequestReceiveValues("isRangeAt", true, new SvcMsgRequestParams(25, rsiId,
                                                                                       null).setBooleanParams(new boolean[] { bottom })).getBooleanValues()[0];
        }

    }

    int getRowCountInRange(int rsiId) {
        // Request 22 on the iterator; the count is the first int value.
        return sendRequestReceiveValues("getRowCountInRange", true, new SvcMsgRequestParams(22,
                                                                                           rsiId,
                                                                                          null)).getIntValues()[0];
    }

    void setNewRowState(int rsiId, RowImpl row, byte state, boolean pbOn) {
        synchronized (getSyncLock()) {
            // Row handle and state byte are sent as ints; pbOn is not part of the request.
            sendRequest("setNewRowState", true, new SvcMsgRequestParams(5, rsiId,
                                                                        null).setIntParams(new int[] { row.getHandleAsInt(),
                                                                                                       state }));
        }
    }

    boolean isAttributeUpdateable(int rsiId, int rowHandle, int index) {

        // Handle and attribute index are sent as ints; the answer is the first boolean value.
        return sendRequestReceiveValues("isAttributeUpdateable", true, new SvcMsgRequestParams(36,
                                                                                   rsiId,
                                                                                   null).setIntParams(new int[] { rowHandle,
                                                                                                                  index })).getBooleanValues()[0];

    }

    void getRow(int rsiId, Key rowKey) {

        // Nothing is returned: the row arrives through response entries that update the iterator.
        SvcMsgRequestParams req = new SvcMsgRequestParams(33, rsiId, null);
        req.setObjectParam(rowKey);
        sendRequest("getRow", true, req);

    }

    void findAndSetCurrentRowByKey(int rsiId, Key key, int findMode) {

        synchronized (getSyncLock()) {
            // The key is the object parameter and findMode the only int; the new current row
            // arrives as response entries.
            SvcMsgRequestParams svcMsgReq =
                new SvcMsgRequestParams(47, rsiId, null);
            svcMsgReq.setObjectParam(key);
            svcMsgReq.setIntParams(new int[] { findMode });
            sendRequest("findAndSetCurrentRowByKey", true, svcMsgReq);
        }

    }

    Row[] findByKey(int rsiId, Key key, int rangeSize) {

        synchronized (getSyncLock()) {
            // mTheRSI marks the searched iterator during the request; the server answers with
            // another iterator's reference, which processRespEntryImm stores in mTheOtherRSI.
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(34, rsiId, null);
            svcMsgReq.setObjectParam(key);
            svcMsgReq.setIntParams(new int[] { rangeSize });
            mTheRSI = (RowSetIteratorImpl)getObject(rsiId);
            sendRequest("findByKey", true, svcMsgReq);
            // Without such an iterator the result is an empty array; both fields are reset before
            // the lock is released, so nothing leaks into later calls.
            Row[] rows = mTheOtherRSI != null ? mTheOtherRSI.getRowsGotten() : new Row[0];
            mTheOtherRSI = null;
            mTheRSI = null;
            return rows;
        }

    }

    RowSet findByViewCriteria(int vcId,
                              int rsiId, ViewCriteria vcImpl,
                              int rangeSize, int queryMode) {

        synchronized (getSyncLock()) {
            // The criteria are marshalled with its id; range size and query mode go as ints and
            // the reply is the resulting row set's reference.
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(448, rsiId, null);
            svcMsgReq.setObjectParam(ViewCriteriaMarshaller.toSvcMsg(vcId, vcImpl));
            svcMsgReq.setIntParams(new int[] { rangeSize, queryMode });
            Response resp = sendRequestReceiveResponse("findByViewCriteria", true, svcMsgReq);
            return (RowSet)unMarshal(resp);
        }

    }

    Row[] findByEntity(int rsiId, int rowHandle, int rangeSize) {

        synchronized (getSyncLock()) {
            // Same search pattern as findByKey, keyed on an entity row handle instead of a key.
            SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(35, rsiId, null);
            svcMsgReq.setIntParams(new int[] { rowHandle, rangeSize });
            mTheRSI = (RowSetIteratorImpl)getObject(rsiId);
            sendRequest("findEntity", true, svcMsgReq);
            Row[] rows = mTheOtherRSI != null ? mTheOtherRSI.getRowsGotten() : new Row[0];
            mTheOtherRSI = null;
            mTheRSI = null;
            return rows;
        }

    }

    void createAndInitRow(int rsiId, AttributeList keyAttrs) {

        SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(38, rsiId, null);
        // Null key attributes send empty name and value arrays, which asks for a row with no
        // initial values.
        String[] names = keyAttrs != null ? keyAttrs.getAttributeNames() : new String[0];
        Object[] values = keyAttrs != null ? keyAttrs.getAttributeValues() : new Object[0];
        svcMsgReq.setObjectParams(new Object[] { names, values });
        sendRequest("createAndInitRow", true, svcMsgReq);

    }

    void createRow(int rsiId) {
        // make a new service message request
        sendRequest("createRow", true, new SvcMsgRequestParams(37, rsiId, null));
    }

    void removeRow(int rsiId, RowImpl row, int op) {
        // figure out which op we're doing
        int reqId = 0;
        // Any other op value leaves reqId at 0 and still sends the data row.
        switch (op) {
        case RowImpl.REMOVE_FROM_TABLE:
            reqId = SvcMsgDataRow.DATAROW_DELETE;
            break;
        case RowImpl.REMOVE_FROM_COLLECTION:
            reqId = SvcMsgDataRow.DATAROW_REMOVE_FROM_COLLECTION;
            break;
        case RowImpl.REMOVE_AND_RETAIN:
            reqId = SvcMsgDataRow.DATAROW_REMOVE_AND_RETAIN;
            break;
        default:
            break;
        }
        // make a new service message request
        sendDataRow(rsiId, reqId, row);
    }

    void validateRow(int rsiId, RowImpl row) {
         // Validation travels as a data-row entry like removal and locking.
         sendDataRow(rsiId, SvcMsgDataRow.DATAROW_VALIDATE, row);
    }

    void lockRow(int rsiId, RowImpl row) {
        // Same data-row path with the lock operation.
        sendDataRow(rsiId, SvcMsgDataRow.DATAROW_LOCK, row);
    }

    void refreshRow(int rsiId, RowImpl row, int refreshMode) {

        // Handle and refresh mode are the two int parameters.
        sendRequest("refreshRow", true, new SvcMsgRequestParams(4, rsiId,
                                                               null).setIntParams(new int[] { row.getHandleAsInt(),
                                                                                              refreshMode }));

    }

    int scroll(int rsiId, int mode, int targetRange) {
        // Mode and target range are sent as ints; the resulting position is the first int value.
        return sendRequestReceiveValues("scroll", true, new SvcMsgRequestParams(26, rsiId,
                                                                                  null).setIntParams(new int[] { mode,
                                                                                                                   targetRange })).getIntValues()[0];
    }

    int[] getAttrIndicesForEntityAttr(int voId,
                                      String entityName, String attrName) {
        // The indices are returned as an int array inside the first object value.
        return (int[])sendRequestReceiveValues("getAttrIndicesForEntityAttr", true, new SvcMsgRequestParams(93,
                                                                                                   voId,
                                                                                                   null).setObjectParams(new Object[] { entityName,
                                                                                                                                        attrName })).getObjectValues()[0];
    }

    String getWhereClause(int voId) {
        // Request 86 on the view object; the clause is the first object value.
        return (String)sendRequestReceiveValues("getWhereClause", true,
                                                new SvcMsgRequestParams(86,
                                                                        voId,
                                                                        null)).getObjectValues()[0];
    }

    void setWhereClause(int voId, String whereClause) {
        // The clause travels as the only object parameter.
        sendRequest("setWhereClause", true, new SvcMsgRequestParams(87, voId,
                                                                   null).setObjectParam(whereClause));
    }

    boolean isExecuted(int rsId) {
        // Request 54 on the row set; the answer is the first boolean value.
        return sendRequestReceiveValues("isExecuted", true, new SvcMsgRequestParams(54,
                                                                                  rsId,
                                                                                  null)).getBooleanValues()[0];
    }

    Object[] getWhereClauseParams(int rsId) {
        // All object values of the reply are the parameter values, in bind order.
        return sendRequestReceiveValues("getWhereClauseParams", true,
                                                  new SvcMsgRequestParams(59,
                                                                          rsId,
                                                                          null)).getObjectValues();
    }






  void setWhereClauseParam(int rsId, int index, Object value) {
    // The index is the int parameter, the value the object parameter.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(60, rsId, null);
    svcMsgReq.setIntParams(new int[]{index});
    svcMsgReq.setObjectParam(value);
    sendRequest("setWhereClauseParam", true, svcMsgReq);
  }

  void setWhereClauseParams(int rsId, Object[] values) {
    // Request 61 replaces all values at once; the request name is shared with the single-value
    // setter.
    sendRequest("setWhereClauseParam", true,
                new SvcMsgRequestParams(61, rsId, null).setObjectParams(values));
  }

  void defineNamedWhereClauseParam(int rsId, String name,
                                   Object defaultValue,
                                   int[] bindPos) {
    // Request 69 with boolean true defines the parameter; the same code with false sets a value.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(69, rsId,
                                                            null);
    svcMsgReq.setBooleanParams(new boolean[]{true});
    svcMsgReq.setObjectParams(new Object[] { name, defaultValue, bindPos});
    sendRequest("defineNamedWhereClauseParam", true, svcMsgReq);
  }

  Object getNamedWhereClauseParam(int rsId,
                                  String name) {
    // Request 71; the value is the first object value.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(71, rsId,
                                                            null);
    svcMsgReq.setObjectParam(name);
    return (sendRequestReceiveValues("getNamedWhereClauseParam", true,
                                     svcMsgReq).getObjectValues()[0]);
  }

  void setNamedWhereClauseParam(int rsId, String name, Object value) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(69, rsId,
                                                            null);
    // Code 69 with boolean false sets a value instead of defining the parameter.
    svcMsgReq.setBooleanParams(new boolean[]{false});
    svcMsgReq.setObjectParams(new Object[] { name, value});
    sendRequest("setNamedWhereClauseParam", true, svcMsgReq);
  }

  void removeNamedWhereClauseParam(int rsId, String name) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(70, rsId,
                                                            null);
    // Request 70 with boolean true removes the parameter; false skips it.
    svcMsgReq.setBooleanParams(new boolean[]{true});
    svcMsgReq.setObjectParam(name);
    sendRequest("removeNamedWhereClauseParam", true, svcMsgReq);
  }

  void skipNamedWhereClauseParam(int rsId, String name) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(70, rsId,
                                                            null);
    // Same code as removal, distinguished by boolean false.
    svcMsgReq.setBooleanParams(new boolean[]{false});
    svcMsgReq.setObjectParam(name);
    sendRequest("skipNamedWhereClauseParam", true, svcMsgReq);
  }

  Object[] refreshVariables(int remoteId) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(384, remoteId,
                                                            null);
    // The first object value arrives as bytes and is deserialized in place; other values are
    // returned unchanged.
    Object[] retVal = sendRequestReceiveValues("refreshVariables", true, svcMsgReq).getObjectValues();
    if(retVal != null && retVal.length > 0) {
      retVal[0] = SerializationUtils.getObjectFromBytes((byte []) retVal[0]);
    }
    return retVal;
  }

  void setVariableValue(int remoteId, String name, Object value) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(389, remoteId,
                                                            null);
    svcMsgReq.setObjectParams(new Object[] {name, value});
    sendRequest("setVariableValue", true, svcMsgReq);
  }
  Object[] addVariable(int remoteId, Variable varToAdd, String name, boolean isSynced) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(387, remoteId, null);
    // The variable is serialized to bytes before sending, so the server receives a copy.
    svcMsgReq.setBooleanParams(new boolean[]{isSynced});
    svcMsgReq.setObjectParams(new Object[] {SerializationUtils.getBytesFromObject(varToAdd, 85),
                                            name});
    Object[] retVal = sendRequestReceiveValues("addVariable", true, svcMsgReq).getObjectValues();
    // For local handlers the first value is deserialized and the returned variable cloned, so the
    // caller does not share objects with the server side; remote replies are returned as they
    // arrive.
    if(isLocal() && retVal != null) {
      if(retVal.length > 0) {
        retVal[0] = SerializationUtils.getObjectFromBytes((byte []) retVal[0]);
      }
      if(retVal[1] != null) {
        Variable var = (Variable)retVal[1];
        retVal[1] = var.clone();
      }
    }
    return retVal;
  }

  Object[] removeVariable(int remoteId, String name, boolean isSynced) {
    // Same reply handling as addVariable for request 388.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(388, remoteId, null);
    svcMsgReq.setBooleanParams(new boolean[]{isSynced});
    svcMsgReq.setObjectParam(name);
    Object[] retVal = sendRequestReceiveValues("removeVariable", true, svcMsgReq).getObjectValues();
    if(isLocal() && retVal != null) {
      if(retVal.length > 0) {
        retVal[0] = SerializationUtils.getObjectFromBytes((byte []) retVal[0]);
      }
      if(retVal[1] != null) {
        Variable var = (Variable)retVal[1];
        retVal[1] = var.clone();
      }
    }
    return retVal;
  }

  void variableChanged(int remoteId, Variable[] vars) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(390, remoteId, null);
    // The changed variables travel as one serialized byte array.
    svcMsgReq.setObjectParams(new Object[] {SerializationUtils.getBytesFromObject(vars)});
    sendRequest("variableChanged", true, svcMsgReq);
  }

  //---------------------------------------------------------------------
  // ViewObject marshalling and methods
  //---------------------------------------------------------------------

  String getOrderByClause(int voId){
    // Request 89 on the view object; the clause is the first object value.
    return (String) (sendRequestReceiveValues("getOrderByClause", true, new SvcMsgRequestParams(89,
                                                                         voId, null)).getObjectValues()[0]);
  }

  void setOrderByClause(int voId, String orderByClause){
    // The clause is the only object parameter.
    sendRequest("setOrderByClause", true, new SvcMsgRequestParams(90, voId, null).setObjectParam(orderByClause));
  }

  SortCriteria[] getDBSortCriteria(int voId){
    // The criteria array is the first object value.
    return (SortCriteria[]) (sendRequestReceiveValues("getDBSortCriteria", true,
                                                      new SvcMsgRequestParams(532, voId, null)).getObjectValues()[0]);
  }

  void setDBSortCriteria(int voId, SortCriteria[] sortCriteria){
    // Request 531 with the criteria array.
    sendRequest("setDBSortCriteria", true, new SvcMsgRequestParams(531, voId, null).setObjectParam(sortCriteria));
  }

  String getQuery(int voId){
    // Request 85; the query text is the first object value.
    return (String) (sendRequestReceiveValues("getQuery", true, new SvcMsgRequestParams(85,
                                                                                  voId, null)).getObjectValues()[0]);
  }

  void setRowMatch(int voId, RowMatch rowMatch){
    // The row match object is sent as the object parameter.
    sendRequest("setRowMatch", true, new SvcMsgRequestParams(106, voId, null).setObjectParam(rowMatch));
  }

  RowMatch getRowMatch(int voId){
    // Request 107; the row match is the first object value.
    return (RowMatch) (sendRequestReceiveValues("getRowMatch", true, new SvcMsgRequestParams(107, voId, null)).getObjectValues()[0]);
  }

  void setSortBy(int voId, String sortBy){
    // Request 512 with the sort expression.
    sendRequest("setSortBy", true, new SvcMsgRequestParams(512, voId, null).setObjectParam(sortBy));
  }

  String getSortBy(int voId){
    // Request 513; the expression is the first object value.
    return (String) (sendRequestReceiveValues("getSortBy", true, new SvcMsgRequestParams(513, voId, null)).getObjectValues()[0]);
  }

  void setQueryMode(int voId, int queryMode, boolean addFlag){
    // The mode is the int parameter and addFlag the boolean; the server combines them.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(108, voId, null);
    svcMsgReq.setIntParams(new int[]{queryMode});
    svcMsgReq.setBooleanParams(new boolean[]{addFlag});
    sendRequest("setQueryMode", true, svcMsgReq);
  }

  int getQueryMode(int voId){
    // Request 110; the mode is the first int value.
    return sendRequestReceiveValues("getQueryMode", true,
                                    new SvcMsgRequestParams(110, voId, null)).getIntValues()[0];
  }

  Hashtable getVOProperties(int voId) {
    // Request 152; the property table is the first object value.
    return (Hashtable)sendRequestReceiveValues("getVOProperties", true, new SvcMsgRequestParams(152,
                                                                     voId, null)).getObjectValues()[0];
  }

  public void setVOProperty(int voId, String attrName, String hintName, Object hintValue) {
        // attrName, hintName and hintValue are sent positionally in request 153.
        sendRequest("setVOProperty", true, new SvcMsgRequestParams(153, voId,
                                                                   null).setObjectParams(new Object[] {attrName, hintName, hintValue}));
  }
  public Object refreshVOProperty(int voId, String hintName) {
    // Request 154; the refreshed value is the first object value.
    return sendRequestReceiveValues("refreshVOProperty", true, new SvcMsgRequestParams(154,
                                                                   voId, null).setObjectParam(hintName)).getObjectValues()[0];
  }
  Hashtable getVOAttrProperties(int voId, int index) {
    // The attribute index is the only int parameter of request 155.
    return (Hashtable)sendRequestReceiveValues("getVOAttrProperties", true,
                                               new SvcMsgRequestParams(155, voId,
                                                                       null).setIntParams(new int[]{index})).getObjectValues()[0];
  }

  void executeQuery(int rsId) {
    // Unlike the other calls this sends a parameterless SvcMsgRequest.
    sendRequest("executeQuery", true, new SvcMsgRequest(53, rsId, null));
  }

  ViewLink[] getViewLinks(int voId) {

    synchronized(getSyncLock()) {
      // Each returned reference is turned into its view-link proxy; an empty reply gives an empty
      // array.
      Object[] retArr = sendRequestReceiveValues("getRowSets", true, new SvcMsgRequestParams(84,
                                                voId, null)).getObjectValues();
      ViewLink[] vls;
      if (retArr.length > 0) {
        vls = new ViewLink[retArr.length];
        for (int j = 0; j < retArr.length; j++) {
          vls[j] = (ViewLink)unMarshal(retArr[j]);
        }
      } else
        vls = new ViewLink[0];
      return vls;
    }
  }

  ViewCriteria[] getViewCriterias(ViewUsageImpl vo, boolean getDefault,
                                  boolean getApplied, boolean getAll, String name, int criteriaMode) {
    // Three flags select which criteria to return; the mode and the name narrow the selection.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(101, vo.getRemoteId(), null);
    svcMsgReq.setBooleanParams(new boolean[]{getDefault, getApplied, getAll});
    svcMsgReq.setIntParams(new int[]{criteriaMode});
    svcMsgReq.setObjectParams(new Object[]{name});
    ResponseValues resp = sendRequestReceiveValues("getViewCriterias", true, svcMsgReq);

    Object[] vcResps = resp.getObjectValues();
    ViewCriteria[] ret = null;
    // Each criteria is rebuilt from its reply and marked clean so it is not sent back as a change.
    if (vcResps != null){
      ret = new ViewCriteria[vcResps.length];
      for (int j = 0; j < ret.length; j++) {
        ret[j] = ViewCriteriaMarshaller.fromSvcMsgResp(vo, (ResponseValues)vcResps[j]);
        if (ret[j] != null){
          ret[j].setDirty(false);
        }
      }
    }
    // The cache is marked complete only for a request with getAll alone: getDefault false,
    // getApplied false, getAll true.
    boolean complete = !getDefault && !getApplied &&  getAll;
    vo.cacheViewCriterias(ret, complete);
    return ret;
  }

  String[] getViewCriteriaNames(ViewUsageImpl vo, boolean getApplied) {
    // Request 528; the names are the object values.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(528, vo.getRemoteId(), null);
    svcMsgReq.setBooleanParams(new boolean[]{getApplied});
    ResponseValues resp = sendRequestReceiveValues("getViewCriteriaNames", true, svcMsgReq);
    return (String[]) resp.getObjectValues();
  }

  RequestParams marshalDirtyViewCriterias(int voId, ViewCriteria[] crits, String[] applyNames) {
    int critLen = 0;
    RequestParams svcMsgReq = null;
    // Nothing is built when there are no criteria and no names to apply.
    if ((crits != null && (critLen = crits.length) > 0) || applyNames != null) {
      synchronized(getSyncLock()) {
        ArrayList vcMsgs = critLen > 0 ? new ArrayList(critLen) : null;
        for (int j = 0; j < critLen; j++){
          ViewCriteria vc = crits[j];
          // Only dirty criteria are marshalled, and each is marked clean at once, before the
          // request is sent.
          if (vc.isDirty()){
            vcMsgs.add(ViewCriteriaMarshaller.toSvcMsg(voId, vc));
            vc.setDirty(false);
          }
        }
        // With three criteria of which one is dirty and applyNames null, the request carries one
        // marshalled criteria; with none dirty and applyNames null the result is null.
        if ((vcMsgs !=  null && vcMsgs.size() > 0) || applyNames != null){
          Object[] dirtyVCs = vcMsgs != null && vcMsgs.size() > 0 ? vcMsgs.toArray() : null;
          svcMsgReq = new SvcMsgRequestParams(88, voId, null);
          svcMsgReq.setObjectParams(new Object[]{dirtyVCs, applyNames});
        }
      }
    }
    return svcMsgReq;
  }

  void syncViewCriterias(int voId, ViewCriteria[] crits, String[] applyNames) {
    synchronized(getSyncLock()) {
      // A null request means nothing changed, so no round trip is made.
      RequestParams svcMsgReq = marshalDirtyViewCriterias(voId, crits, applyNames);
      if (svcMsgReq != null){
        sendRequest("syncViewCriterias", true, svcMsgReq);
      }
    }

  }

  Object removeViewCriterias(ViewUsageImpl vo, boolean clearAll, boolean removeApplied, String name) {
    synchronized(getSyncLock()) {
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(529, vo.getRemoteId(), null);
      svcMsgReq.setBooleanParams(new boolean[]{clearAll, removeApplied});
      svcMsgReq.setObjectParams(new Object[]{name});
      ResponseValues resp = sendRequestReceiveValues("removeViewCriterias", true, svcMsgReq);
      // The result type depends on the flags: removeApplied returns a Boolean, clearAll returns
      // null, and otherwise the removed criteria, marked clean.
      if (removeApplied){
        return new Boolean(resp.getBooleanValues()[0]);
      } else if (clearAll) {
        return null;
      } else {
        ViewCriteria vc = ViewCriteriaMarshaller.fromSvcMsgResp(vo, resp);
        vc.setDirty(false);
        return vc;
      }
    }
  }

  public String[] buildViewCriteriaClauses(int voId, boolean forQuery,
                                    ViewCriteria viewCrit) {
    // A null criteria is sent as a null message; the clauses are the object values.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(530, voId, null);
    RequestParams vcMsg = null;
    if(viewCrit != null){
      vcMsg = ViewCriteriaMarshaller.toSvcMsg(voId, viewCrit);
    }
    svcMsgReq.setBooleanParams(new boolean[]{forQuery});
    svcMsgReq.setObjectParams(new Object[]{vcMsg});
    return (String[])sendRequestReceiveValues("buildViewCriteriaClauses", true, svcMsgReq).getObjectValues();
  }

  public void clearEntityCache(String entityName) {
    // Only the root sends the request, so a call on any module clears the entity cache once.
    if (!this.isRoot()) {
        this.getRootAM().clearEntityCache(entityName);
        return;
    }

    sendRequest("clearEntityCache", true,
        new SvcMsgRequestParams(207, mId, null).setObjectParam(entityName));
  }
  
  
  public void clearVOCaches(String entityName, boolean recurse) {
    // Request 141 from this module, with the recurse flag as its boolean.
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(141, mId, null);
    svcMsgReq.setObjectParam(entityName);
    svcMsgReq.setBooleanParams(new boolean[]{recurse});
    sendRequest("clearVOCaches", true, svcMsgReq);
  }


  void clearVOCache(int voId) {
    // Request 94 on the view object id.
    sendRequest("clearVOCache", true, new SvcMsgRequestParams(94, voId, null));
  }


  Object[] getAttributeDefInfo(int voId) {
    // All object values of the reply are returned as the attribute definition info.
    return sendRequestReceiveValues("getAttributeDefInfo", true,
                                    new SvcMsgRequestParams(91, voId, null)).getObjectValues();
  }

  int getCommitSeq() {
    return mCommitSeq;
  }
  private void adjustRowsAfterCommit(boolean clearCache) {
    // The counter grows on every commit event; rows are adjusted only when the cache was not
    // cleared.
    mCommitSeq++;
    if (clearCache)
      return;
    WeakVector rowSetIterators = rowSetIteratorList();
    for (int j = 0; j < rowSetIterators.size(); j++) {
      RowSetIteratorImpl rsi = (RowSetIteratorImpl)rowSetIterators.elementAt(j);
      if (rsi != null)
        rsi.adjustRowsAfterCommit();
    }
  }
  
  /**
   * Handles the entries that must be applied even while deferred: exceptions, method responses,
   * values and references. References and selected values are added to marshalled with their
   * object bound, for callers such as sendWorkingSetRequests.
   */
  private void processRespEntryImm(Object respEntry, ResponseValues masterInfoEntry, boolean isLastEntry,
                                   ArrayList marshalled, ArrayList cus) {
    Object objFromHandle;
    if (respEntry instanceof SvcMsgResponseException) {
      SvcMsgResponseException svcMsgExc = (SvcMsgResponseException)respEntry;
      updateException(svcMsgExc, isLastEntry);
    } else if (respEntry instanceof SvcMethodResponse) {
      ((SvcMethodResponse)respEntry).unMarshal(this);
    } 
    else if (respEntry instanceof ResponseValues || respEntry instanceof ResponseRef) {
      // Every value or reference is unmarshalled first, which creates or refreshes its proxy.
      objFromHandle = unMarshal(respEntry);

      // For references, an iterator other than the one being searched is remembered for findByKey
      // and findByEntity; the reference is recorded with its resolved object.
      if (respEntry instanceof ResponseRef) {

        // handle object ref
        if (objFromHandle instanceof RowSetIteratorImpl &&
            mTheRSI != null && mTheRSI != objFromHandle) {
          // remember a row set iterator other than the current one
          mTheOtherRSI = (RowSetIteratorImpl)objFromHandle;
        }

        marshalled.add(respEntry);
        ((ResponseRef)respEntry).setRefObject(objFromHandle);
      } else {

        int oper = ((Response)respEntry).getOperation();
        // Value operations that need no binding here are ignored by the default branch.
        switch (oper) {
          // Range-start and row-count adjustments are only collected, for sendWorkingSetRequests
          // to apply.
          case 4119:
          case 4151:
            // collected with the marshalled entries
            marshalled.add(respEntry);
            break;
          // Each element is [view object ref, attribute definition info, attribute indices,
          // hints]; negative indices skip their hints.
          case 4252:
            // static attribute definitions and control hints per view object
            Object[] objRet = ((ResponseValues)respEntry).getObjectValues();
            if( objRet != null ) {
              for( int j=0;j < objRet.length; j++ ) {
                Object[] voInfo = (Object[])objRet[j];
                ViewObject vo = (ViewObject)unMarshal(voInfo[0]);
                Object[] attrDefInfo = (Object[])voInfo[1];
                ((ViewUsageImpl)vo).setAttributeDefInfo(attrDefInfo);
                int[] attrIndices = (int[])voInfo[2];
                Hashtable[] attrHints = (Hashtable[])voInfo[3];
                if( attrIndices != null ) {
                  for(int j2=0;j2 < attrIndices.length; j2++) {
                    if(attrIndices[j2] >= 0) {
                      ((AttributeDefImpl)vo.getAttributeDef(attrIndices[j2])).setControlHints(attrHints[j2]);
                    }
                  }
                }
              }
            }
            break;
          // The transaction dirty flag from the server updates the root's cache read by isDirty.
          case 4270:
            setTxnDirty(((ResponseValues)respEntry).getBooleanValues()[0]);
            break;
          case 4271:
            sendSyncMarshaller(); // always retrieve marshaller in sync
            break;
          // The first object value is the reference whose object is bound to the unmarshalled
          // result.
          case 4336:
          case 4340:
          case 4341:
            // the first object value holds the reference to bind the unmarshalled object to
            ResponseRef respRef =
              (ResponseRef)((ResponseValues)respEntry).getObjectValues()[0];

            marshalled.add(respEntry);
            respRef.setRefObject(objFromHandle);
            break;
          default:
            break;
          }
        }
      }
    }

















  /**
   * Process individual piggyback entry.
   <p>
   */
  private void processResponseEntry(Object respEntry,
                                    ResponseValues masterInfoEntry,
                                    boolean isLastEntry,
                                    ArrayList marshalled,
                                    ArrayList cus)
  {
    // Dispatches one entry: data rows, navigation and row events go to the iterator with their
    // source id, events to row sets, view objects, modules or commit and rollback handling, and
    // other kinds to processRespEntryImm. Entries for ids no longer registered are dropped.
    try
    {
      if (respEntry instanceof SvcMsgDataRow)
      {
        SvcMsgDataRow dataRowEntry = (SvcMsgDataRow) respEntry;
        // A missing iterator means the client already released it, so the entry is ignored.
        RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(dataRowEntry.getRSIId());

        // if rsi == null, the client has gotten rid of the RSI so nothing to do.
        if (rsi != null)
        {
          rsi.updateRow(dataRowEntry);
        }
      }
      else if (respEntry instanceof SvcMsgResponseNavig)
      {
        SvcMsgResponseNavig navigEntry = (SvcMsgResponseNavig) respEntry;

        RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(navigEntry.getSourceId());

        // if rsi == null, the client has gotten rid of the RSI so nothing to do.
        if (rsi != null)
        {
          rsi.updatePos(navigEntry);
        }
      }
      else if (respEntry instanceof SvcMsgResponseRowEvent)
      {
        SvcMsgResponseRowEvent respRowEvent = (SvcMsgResponseRowEvent) respEntry;

        // fire the row event.
        RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(respRowEvent.getSourceId());

        // if rsi == null, the client has gotten rid of the RSI so nothing to do.
        if (rsi != null)
        {
          rsi.updateRowEvent(respRowEvent, masterInfoEntry);
        }
      }
      else if (respEntry instanceof SvcMsgResponseEvent)
      {
        // fire the event.
        SvcMsgResponseEvent eventEntry = (SvcMsgResponseEvent) respEntry;
        int oper = eventEntry.getOperation();
        // The source id names a row set, view object or module for 4175, 4177 and 4222; unknown
        // ids are ignored.
        switch (oper)
        {
        case 4175:
        {
          RowSetImpl rs = (RowSetImpl) getObject(eventEntry.getSourceId());
          if (rs != null)
          {
            rs.clearClientSide(false);
          }
          break;
        }
        case 4177:
        {
          ViewUsageImpl vo = (ViewUsageImpl) getObject(eventEntry.getSourceId());
          if (vo != null)
          {
            vo.clearClientSide(false);
          }
          break;
        }
        case 4222:
        {
          ApplicationModuleImpl am = (ApplicationModuleImpl) getObject(eventEntry.getSourceId());
          if (am != null)
          {
            am.clearClientSide(false);
          }
          break;
        }
        // A commit event adjusts rows and the commit counter before listeners hear of it.
        case 4312:
        {
          // commit event
          boolean clearCache = eventEntry.getBooleanValues()[0];
          adjustRowsAfterCommit(clearCache);
          fireTransEvent(1, clearCache);
          break;
        }
        // A rollback event only notifies listeners.
        case 4313:
        {
          boolean clearCache = eventEntry.getBooleanValues()[0];
          fireTransEvent(0, clearCache); // rollback event.
          break;
        }
        // Listed view objects get their iterators reset and are reported to listeners; unknown ids
        // are skipped. An empty or missing list resets every iterator and reports a null array.
        case 4314:
        {
          int[] voIds = (int[]) eventEntry.getObjectValues()[0];
          ViewObject[] voArr = null;
          if (voIds != null && voIds.length > 0)
          {
            ArrayList vos = new ArrayList(voIds.length);
            for (int j = 0; j < voIds.length; j++ )
            {
              ViewObject vo = (ViewObject) getObject(voIds[j]);
              if (vo != null)
              {
                resetRSIs(vo,true,true,true);
                vos.add(vo);
              }
            }
            if (vos.size() > 0)
            {
              voArr = new ViewObject[vos.size()];
              vos.toArray(voArr);
            }
          }
          else
          {
            resetRSIs(null,true,true,true);
          }
         fireViewClearCacheEvent(voArr);
          break;
        }
        // Any other event belongs to the iterator named by its source id.
        default:
          RowSetIteratorImpl rsi = (RowSetIteratorImpl) getObject(eventEntry.getSourceId());
          if (rsi != null)
          {
            rsi.updateEvent(eventEntry);
          }
          break;
        }
      }
      else if (respEntry instanceof SvcMsgResponseException)
      {
        SvcMsgResponseException svcMsgExc = (SvcMsgResponseException) respEntry;
        updateException(svcMsgExc, isLastEntry);
      }
      else if ((respEntry instanceof SvcMethodResponse) ||
               (respEntry instanceof ResponseValues) ||
               (respEntry instanceof ResponseRef))
      {
        processRespEntryImm(respEntry, masterInfoEntry, isLastEntry, marshalled, cus);
      }
    }
    catch (Exception ex)
    {
      /*
       * Exception thrown during response entry processing.  Save the
       * exception and rethrow it as the last step of piggyback
       * processing so that the calling code is guaranteed to get the
       * exception.
       */
      mExcDuringResponseProc = ex;
      // The exception is kept for finishedProcessingPiggyback and processing continues with later
      // entries; a later failure replaces an earlier one.
      if (Diagnostic.isOn())
      {
        Diagnostic.println("Exception thrown while processing response entry");
        Diagnostic.println("  Type = " + respEntry.getClass().getName());
        if (respEntry instanceof Response)
        {
          int oper = ((Response) respEntry).getOperation();
          Diagnostic.println("  Oper = " + oper + ", 0x" + Integer.toHexString(oper));
        }
        Diagnostic.printStackTrace(ex);
      }
    }
  }


  /*
   * <p/> Getter for the id of the current top-level response processing
   <p>
   */
  int getResponseEntriesId()
  {
    // Callers compare this id with a stored one to see whether a new top-level pass has started.
    return mResponseEntriesId;
  }


  /*
   * Internal routine for Piggyback processing.  This allows for recursive
   * piggyback processing.
   <p>
   */
  ArrayList processResponseEntries(Object[] refEntries, Object[] respEntries)
  {
    // Applies refs first, then responses; nested calls share state with the outer one. Returns the
    // collected marshalled entries, or null when detached.
    if (isDetached())
    {
      return null;
    }

    ArrayList marshalled = new ArrayList(4);
    try
    {
      // Only the outermost pass starts a new id and forgets the previous processing exception.
      if (mResponseProcLevel == 0)
      {
        mResponseEntriesId++;
        mExcDuringResponseProc = null;
      }
      mResponseProcLevel++;
      // The exception list is reset at every level, nested passes included.
      mSvcMsgExceptions = null;

      // This array saves every CU that gets created during the processSvcMsg call.
      // At the end of the call, each CU's refresh method is called.
      ArrayList cus = new ArrayList(4);

      ResponseValues masterInfoEntry = null;
      // With no refs, processing starts directly with the responses and the loop below runs once.
      Object[] entries = (refEntries != null ? refEntries : respEntries);

      // process all the refs and responses, refs first:

      boolean procImmediate = false;
      // The first round walks refs, the second walks responses, so proxies named by refs exist
      // before responses mention them.
      while (true)
      {
        for (int j = 0; j < entries.length; j++)
        {
          // An entry counts as last only when nothing was deferred and it ends the current array.
          boolean isLastEntry = ((mDeferredRespEnts == null ||
                                  mDeferredRespEnts.size() == 0) &&
                                 j == entries.length - 1);
          Object entry = entries[j];
          // Operations 10 and 1 raise the deferral flag. While it is up, nested passes apply an
          // entry immediately through processRespEntryImm and also queue it, so the outermost pass
          // processes it fully after all entries.
          if ((entry instanceof SvcMsgDataRow) &&
              ((((SvcMsgDataRow) entry).getOperation() ==
                10) ||
               (((SvcMsgDataRow) entry).getOperation() ==
                1)))
              mInsertDeleteInResp = true;
          /*
           * Special processing for entries that do inserts/deletes while the
           * piggyback is still being processed.  Collection iteration may
           * fail in these cases, so we need to process the response entry now
           * and put it on a defer list for processing later.  Of course, if
           * this is a nested piggyback iteration, we need to allow the
           * parent piggyback to defer the processing if necessary.
           */
          if (mInsertDeleteInResp &&
              (mResponseProcLevel != 1) &&
              !procImmediate)
          {
            if (mDeferredRespEnts == null)
            {
              mDeferredRespEnts = new ArrayList(4);
            }

            processRespEntryImm(entry, masterInfoEntry, isLastEntry, marshalled, cus);
            mDeferredRespEnts.add(entry);
          }
          else
          {
            // generic object processing
            int oper = -1;
            if (entry instanceof ResponseValues)
            {
              oper = ((ResponseValues) entry).getOperation();

            }
            // Operations 4198 and 4199 set the master info passed with following row events, and
            // 4200 clears it; these entries are not processed otherwise.
            if ((oper == 4198) ||
                (oper == 4199))
            {
              masterInfoEntry = (ResponseValues) entry;
            }
            else if (oper == 4200)
            {
              masterInfoEntry = null;
            }
            else
            {
              processResponseEntry(entry, masterInfoEntry, isLastEntry, marshalled, cus);
            }
          }
        } // end for

        // When entries == respEntries, we have already finished processing all
        // of the ref entries; exit the loop:
        if (entries == respEntries)
        {
          break;
        }
        // After the refs the responses follow; reaching the responses array ends the loop.
        entries = respEntries;

      } // end while

      /*
       * At the top-most level, process any piggyback entries which were
       * deferred because they did row inserts or deletes.
       */
      if ((mResponseProcLevel == 1) && (mDeferredRespEnts != null))
      {
        // Only the outermost pass drains deferred entries, with no master info.
        for (int j = 0; j < mDeferredRespEnts.size(); j++)
        {
          boolean isLastEntry = (j == mDeferredRespEnts.size() -1);
          Object entry = mDeferredRespEnts.get(j);
          processResponseEntry(entry,
                               null,
                               isLastEntry,
                               marshalled,
                               cus);
        }
      }

      // now notify any CUs we found that its time to refresh.
      for (int k = 0; k < cus.size(); k++)
      {
        ((ComponentUsageImpl) cus.get(k)).refresh();
      }

      return marshalled;
    }
    finally
    {
      // The depth drops even on exceptions; back at zero the deferral state is reset for the next
      // message.
      mResponseProcLevel--;
      if (mResponseProcLevel == 0)
      {
        // Ready for the *next* piggyback, reset this flag:
        mInsertDeleteInResp = false;

        // Finished processing deferred inserts/deletes:
        if (mDeferredRespEnts != null)
        {
          mDeferredRespEnts.clear();
        }
      }
    }
  }

  /**
   * Piggybacks of 4 bytes or less are treated as empty and skipped, as are detached proxies;
   * collected exceptions are raised at the end.
   */
  protected void processPiggyback(byte[] pb)
  {
    synchronized (getSyncLock())
    {
      if (isDetached())
      {
        return;
      }

      // make sure there is something significant (at least 1 entry) is there.
      if (pb == null || pb.length <= 4)
      {
        return;
      }

      // Entries are decoded against this marshaller and processed as responses only, without refs.
      PiggybackInput pbIn = new PiggybackInput(this, pb);
      Object entries[] = pbIn.getPiggybackEntries();
      processResponseEntries(null, entries);
      finishedProcessingSvcMsg();
    }
  }

  /*
   * Process the given service message.
   */
  protected ArrayList processServiceMessage(ServiceMessage svcMsg, boolean isRemarshal)
  {
    synchronized (getSyncLock())
    {
      // Processes the message, then raises any collected exception; callers that must act first
      // use processSvcMsgInternal.
      ArrayList marshalled = processSvcMsgInternal(svcMsg, isRemarshal);
      finishedProcessingSvcMsg();
      return marshalled;
    }
  }

  /**
   * Skips detached proxies, takes the release level from int 0 of the sync ROT request, and
   * processes refs and responses. Returns the marshalled entries, or null when there was nothing
   * to process.
   */
  ArrayList processSvcMsgInternal(ServiceMessage svcMsg, boolean isRemarshal)
  {
    synchronized (getSyncLock())
    {
      if (isDetached())
      {
        return null;
      }

      // update the release level
      if ( ((JboServiceMessage)svcMsg).getSyncROTReq() != null)
        mReleaseLevel = ((JboServiceMessage)svcMsg).getSyncROTReq().getIntParams()[0];

      // Updating from the response entries

      List refs = ((JboServiceMessage) svcMsg).getRefs();
      List responses = svcMsg.getResponses();
      if (((refs != null) && (refs.size() != 0)) ||
          ((responses != null) && (responses.size() != 0)))
      {
        ArrayList marshalled =
          processResponseEntries((refs == null ? null : refs.toArray()),
                                 (responses == null ? null : responses.toArray()));

        // Remarshal the rows...
        Object arr[] = getUnmarshalledRowList().toArray();
        // Rows are unmarshalled only after every entry is applied, and not during a remarshal; the
        // list is cleared in both cases.
        getUnmarshalledRowList().clear();
        if (arr != null && !isRemarshal)
        {
          for (int j = 0; j < arr.length; j++)
          {
            RowImpl row = (RowImpl)arr[j];
            row.unMarshalValues();
          }
        }
        return marshalled;
      }
      return null;
    }
  }
  /**
   * Clears the client side state of all view objects of this application module.
   * <p>
   */
  void clearClientSide(boolean gotoMT)
  {
    synchronized (getSyncLock())
    {
      // The loop keeps taking index 0 until the vector is empty, so each live view object's
      // clearClientSide must lead to its removal from mViewObjects; null entries are removed here.
      while (mViewObjects.size() > 0)
      {
        ViewUsageImpl vo = (ViewUsageImpl) mViewObjects.elementAt(0);
        if (vo != null)
        {
          vo.clearClientSide(gotoMT);
        }
        else
        {
          // drop an entry whose view object is gone
          mViewObjects.removeElementAt(0);
        }
      }
    }
    // Cleared after the view objects, outside the lock.
    setHasPendingDataPosts(false);
  }


  final void updateException(SvcMsgResponseException svcMsgExc, boolean lastEntryInPiggyback)
  {
    Object msgObj = svcMsgExc.getDetail();
    int oper = svcMsgExc.getOperation();
    // Warnings with the warning operation go to handleWarning and are not collected.
    if (msgObj instanceof Exception)
    {
      if (msgObj instanceof JboWarning && oper == SvcMsgResponseException.OPER_WARNING)
      {
        handleWarning( (JboWarning)msgObj);
        return;
      }
      if (msgObj instanceof JboException)
      {
        JboException ex = (JboException) msgObj;
        adjustJboException(ex);
        // A source id of -1 or less leaves the exception without a source object.
        if (svcMsgExc.getSourceId() > -1) {
          ex.setSource(getObject(svcMsgExc.getSourceId()));
        }
      }
      // The handler hears of the exception immediately; the collected entry is raised later by
      // finishedProcessingSvcMsg.
      handleException((Exception) msgObj, lastEntryInPiggyback);
      if (mSvcMsgExceptions == null)
        mSvcMsgExceptions = new ArrayList(4);
      mSvcMsgExceptions.add(svcMsgExc);
    }
    else
    {
      // A detail that is not an Exception is only reported through Diagnostic.ASSERT and not
      // collected.
      Diagnostic.ASSERT(false,
                        "updateException received a non-JboMessage: " + msgObj);
    }
  }

  /**
   * Handle the exception.  If an ExceptionHandler is set for the AppModuleImpl use that,
   * else if not a root AM, walk to the root application module.
   */
  public void handleException(Exception ex, boolean lastEntryInPiggyback)
  {
    // The module's own handler wins; without one a nested module forwards to the root, and a root
    // without a handler does nothing. Anything thrown by a handler is swallowed.
    try
    {
      if (mExceptionHandler != null)
      {
        mExceptionHandler.handleException(ex,lastEntryInPiggyback);
      }
      else if (getRootAM() != this)
      {
        getRootAM().handleException(ex, lastEntryInPiggyback);
      }

    }
    catch (Exception exThrown)
    {
      // added to respect do not throw rule
       }
  }

  /**
   * Same routing as handleException: own handler, else the root's, with errors swallowed.
   */
  public void handleWarning(JboWarning warn)
   {
     try
     {
       if (mExceptionHandler != null)
       {
         mExceptionHandler.handleWarning(warn);
       }
       else if (getRootAM() != this)
       {
         getRootAM().handleWarning(warn);
       }

     }
     catch (Exception exThrown)
     {
       // added to respect do not throw rule
     }
   }

  /*
  * Called after all the response entries of a service message have been
  * processed.  This method goes to each RSI (held in the weak vector
  * rowSetIterators) and calls rsi.finishedProcessingSvcMsg(), then reports
  * any collected exceptions.
  <p>
  */
 void finishedProcessingSvcMsg()
 {
   // While bound to a working set, every iterator of the root is told processing finished; then
   // collected exceptions are raised.
   if (isBoundToWorkingSet())
   {
     WeakVector rowSetIterators = rowSetIteratorList();
     Enumeration e = rowSetIterators.elements(); // note this may be out of sync with mViewObjects
     while (e.hasMoreElements())
     {
       RowSetIteratorImpl rsi = (RowSetIteratorImpl) e.nextElement();
       rsi.finishedProcessingSvcMsg();
     }
   }
   // Nothing to report when no exception was collected or caught.
   if (mSvcMsgExceptions == null && mExcDuringResponseProc == null)
   {
     return;
   }

   // Exceptions are passed in the order they were collected.
   Exception[] exArr = null;
   if (mSvcMsgExceptions != null)
   {
     exArr = new Exception[mSvcMsgExceptions.size()];
     for (int j = 0; j < mSvcMsgExceptions.size(); j++)
     {
       exArr[j] = (Exception) ((SvcMsgResponseException) mSvcMsgExceptions.get(j)).getDetail();
     }
   }
   // Cleared before raising so the next message starts with an empty list.
   mSvcMsgExceptions = null;

   finishedProcessingPiggyback(exArr);

 }

 /**
  * After the Piggyback has been processed, passes the exceptions to the
  * JboExceptionHandler, if one is set, and then throws the exception raised
  * during response processing or else the last of the given exceptions.
  * @param excArr all the exceptions that occurred during this piggyback processing.
   */
 public void finishedProcessingPiggyback(Exception[] excArr)
 {
   // The handler sees every collected exception first, then one exception is thrown: a processing
   // exception takes precedence, otherwise the last collected one. With two collected and none
   // caught, the second is thrown.
   if (mExceptionHandler != null && excArr != null)
   {
     mExceptionHandler.finishedProcessingPiggyback(excArr);
   }
   if (mExcDuringResponseProc == null)
   {
     if (excArr == null || excArr.length <= 0)
     {
       return;
     }
   }

   Exception ex =
     (mExcDuringResponseProc != null ?
     mExcDuringResponseProc :
     excArr[excArr.length - 1]);
   mExcDuringResponseProc = null;
   // Runtime exceptions are thrown as they are; checked ones are wrapped in JboException.
   if (ex instanceof RuntimeException)
   {
     throw (RuntimeException) ex;
   }
   throw new JboException(ex);
 }

 /**
   * Get the JboExceptionHandler set on this application module
   */
 public JboExceptionHandler getExceptionHandler()
 {
   // Null unless setExceptionHandler was called on this module; nested modules without one use the
   // root's.
   return mExceptionHandler;
 }

 /*
  * Set the JboExceptionHandler to handle JboExceptions thrown by the app module
  * and its sub-components.
  */
 public void setExceptionHandler(JboExceptionHandler hndlr)
 {
   // A null handler restores forwarding to the root.
   mExceptionHandler = hndlr;
 }

 /**
  * Add the given warning so it displays to the user.
  * @param warn the warning
  */
 public void addWarning(JboWarning warn)
 {
   // Without a handler the warning goes through this module's handleWarning, which may forward to
   // the root.
   JboExceptionHandler hndlr = mExceptionHandler;
   if(hndlr == null)
     hndlr = this;
   hndlr.handleWarning(warn);
 }


 void addRemovedObjects(ServiceMessage svcMsg)
 {
   // Only the root holds the queue; nested modules forward.
   if (isRoot())
   {
     synchronized(mObjectsRemoved)
     {
       for (int j=0; j < mObjectsRemoved.size(); j++)
       {
         Integer entry = (Integer) mObjectsRemoved.get(j);
         // An id registered again since finalization is still in use, so its release request is
         // skipped.
         if (mObjects.get(entry) == null)
         {
           int id = entry.intValue();
           svcMsg.addRequest(new SvcMsgRequestParams(239, id, null));
           if ( Diagnostic.isOn() )
           {
             Diagnostic.println("--## finlCLI put on piggyback: id=" + entry + ", mObjectsRemoved.index=" + j);
           }
         } else
         {
           if ( Diagnostic.isOn() )
           {
             Diagnostic.println("--## finlCLI _NOT_ put on piggyback (reclaimed): id=" + entry + ", mObjectsRemoved.index=" + j);
           }
         }
       }
       // The whole queue is cleared, including skipped ids.
       mObjectsRemoved.clear();
     }
     return;
   }
   getRootAM().addRemovedObjects(svcMsg);
 }

 public boolean hasPendingDataPosts()
 {
   if (!isRoot())
   {
     return getRootAM().hasPendingDataPosts();
   }
   return mHasPendingDataPosts;
 }


 void setHasPendingDataPosts(boolean b)
 {
   if (!isRoot())
   {
     getRootAM().setHasPendingDataPosts(b);
   }
   else
   {
     mHasPendingDataPosts = b;
   }
 }


 /**
  * Get any pending changes to send over to the middle-tier . The
  * changes include data changes and view object config changes.
  * @return the svcMsg containing the entries.
  */
 JboServiceMessage getPendingDataPosts(boolean bUpdate, boolean bIgnoreSyncMode)
 {
   // Builds the message that carries pending changes. In sync mode 2, with bIgnoreSyncMode true,
   // the mode is set to 5000 during collection and restored afterwards. The message keeps the
   // original mode.
   if (!isRoot())
   {
     return getRootAM().getPendingDataPosts(bUpdate, bIgnoreSyncMode);
   }
   int orgSyncMode=getSyncMode();
   WeakVector rowSetIterators = rowSetIteratorList();
   JboServiceMessage svcMsg = new JboServiceMessage(null, orgSyncMode);
   try
   {
     if (bIgnoreSyncMode && orgSyncMode == 2)
           setSyncMode(5000); // put it in batch mode

   boolean isBatch = getSyncMode() == 5000;



   // Finalized-object releases ride on every pending-post message, even when bUpdate is false.
   addRemovedObjects(svcMsg);

   // Posts from every view object are added whatever the sync mode.
   if (bUpdate)
   {
     // For VO changes, we need to add entries for all VO's regardless of syncmode.
     for (int i = 0; i < mViewObjects.size(); i++)
     {
       ViewUsageImpl voElem = (ViewUsageImpl) mViewObjects.elementAt(i);
       if (voElem != null)
       {
         RequestParams postMsg = voElem.getRequestPost();
         if (postMsg != null)
           svcMsg.addRequest(postMsg);
       }
     }
   }

   int noRSIs = rowSetIterators.size();

   // Changed iterators contribute their posts and are marked unchanged, so each change is sent
   // once.
   if (bUpdate && noRSIs > 0)
   {
     int noDetailRSIs = 0;
     Enumeration e = rowSetIterators.elements(); // note this may be out of sync with mViewObjects
     while (e.hasMoreElements())
     {
       RowSetIteratorImpl rsi = (RowSetIteratorImpl) e.nextElement();
       if (rsi != null && rsi.rowSet.isDetailRowSet())
       {
         noDetailRSIs++;
       }

       if (rsi != null && rsi.hasChanged())
       {
         Request postMsg = rsi.getRequestPost();
         if (postMsg != null)
           svcMsg.addRequest(postMsg);
         rsi.setChanged(null, false);
       }
     }

     // Put the DETAIL Batch request at the start of the ServiceMessage.
     if (isBatch && noDetailRSIs > 0)
     {
       // Batch mode adds request 214 with the remote ids of detail row sets at index 0; with three
       // iterators of which two are detail, it carries two ids.
       int[] detailsInBatch = new int[noDetailRSIs];
       int j = 0;
       e = rowSetIterators.elements();
       while (e.hasMoreElements())
       {
       RowSetIteratorImpl rsi = (RowSetIteratorImpl) e.nextElement();
       if (rsi != null && rsi.rowSet.isDetailRowSet())
       detailsInBatch[j++] = rsi.rowSet.getRemoteId();
       }
       RequestParams svcMsgReq = new SvcMsgRequestParams(214, mId, null).setIntParams(detailsInBatch);
       svcMsg.insertRequest(0,svcMsgReq);
     }
   }
   } finally
   {
     // Only mode 2 was changed above, so only then is it restored.
     if (orgSyncMode == 2)
           setSyncMode(orgSyncMode); // restore the original sync mode
   }
   // The flag is cleared once the message exists, before it is sent.
   setHasPendingDataPosts(false);
   return svcMsg;
 }

 ServiceMessage getPiggyfrontEntries(boolean bUpdate, boolean bIgnoreSyncMode)
 {

   // The pending-post message is marshalled only for remote handlers.
   JboServiceMessage svcMsg = getPendingDataPosts(bUpdate, bIgnoreSyncMode );
   if (svcMsg != null)
   {
     if (!isLocal())
       svcMsg.marshal(null, null);
   }
   return svcMsg;
 }

 byte[] getPiggyfront(boolean bUpdate, boolean bIgnoreSyncMode )
 {
   ServiceMessage svcMsg = getPiggyfrontEntries(bUpdate, bIgnoreSyncMode );
   // Returns the serialized requests of the marshalled message.
   return ((JboServiceMessage) svcMsg).getSerRequests();
 }

 void releaseRemoteApplicationModule()
 {
 // Uses the same request as disconnect but leaves client state in place.
 sendRequest("disconnect", true, new SvcMsgRequestParams(193,
                                    mId, null));
  }


  public void setLockingMode(int mode)
 {
   // The mode is the only int parameter of request 198.
   sendRequest("setLockingMode", true, new SvcMsgRequestParams(
       198, mId, null).setIntParams(
       new int[] { mode }));
  }



    public int getLockingMode() {
        // Request 197; the mode is the first int value.
        return sendRequestReceiveValues("getLockingMode", true,
                                        new SvcMsgRequestParams(197, mId,
                                                                null)).getIntValues()[0];
    }

    public void setBundledExceptionMode(boolean flag) {
        // The local cache is set first, then the server is told.
        synchronized (getSyncLock()) {
            setBundledExceptionModeLocal(flag);
            sendRequest("setBundledExceptionMode", true,
                        new SvcMsgRequestParams(200, mId,
                                                null).setBooleanParams(new boolean[] { flag }));
       }
    }
    
    private void setBundledExceptionModeLocal(boolean flag) {
        // Maps the flag onto the cached true or false states.
        mDefValMode = flag ? DEF_MODE_TRUE : DEF_MODE_FALSE;
    }

    public final boolean isBundledExceptionMode() {
        // Sync mode 2 reports bundled mode without consulting the cache.
        if (getSyncMode() == 2) return true;
        // The server is asked once; fireTransEvent resets the cache when transaction listeners
        // exist.
        if (mDefValMode == DEF_MODE_UNINIT) {
            synchronized (getSyncLock()) {
                boolean isBundled =
                    sendRequestReceiveValues("isBundledExceptionMode", true,
                                             new SvcMsgRequestParams(199,
                                                                     mId, null)).getBooleanValues()[0];
                mDefValMode = isBundled ? DEF_MODE_TRUE : DEF_MODE_FALSE;
            }
        }
        return mDefValMode == DEF_MODE_TRUE;
    }
    
    public void setClearCacheOnCommit(boolean val) {
        // Request 202 with the flag as its boolean.
        sendRequest("setClearCacheOnCommit", true,
                    new SvcMsgRequestParams(202, mId,
                                            null).setBooleanParams(new boolean[] { val }));
    }

    public boolean isClearCacheOnCommit() {
        // Request 201; asked from the server each time.
        return sendRequestReceiveValues("isClearCacheOnCommit", true,
                                        new SvcMsgRequestParams(201,
                                                                mId, null)).getBooleanValues()[0];
    }

    public void setClearCacheOnRollback(boolean val) {
        // Request 204 with the flag as its boolean.
        sendRequest("setClearCacheOnRollback", true,
                    new SvcMsgRequestParams(204, mId,
                                            null).setBooleanParams(new boolean[] { val }));
    }

    public boolean isClearCacheOnRollback() {
        // Request 203; asked from the server each time.
        return sendRequestReceiveValues("isClearCacheOnRollback", true,
                                        new SvcMsgRequestParams(203,
                                                                mId, null)).getBooleanValues()[0];
    }

    /// internal helper methods:
    public void loadPackage(String packageName) {
        // Request 126 with the package name.
        sendRequest("loadPackage", true,
                    new SvcMsgRequestParams(126, mId, null).setObjectParam(packageName));
    }

    protected RowSet createDetailRowSet(int rsiId, String rsName, String vlDefName) {
        synchronized (getSyncLock()) {
            // Request 39 on the master iterator; the reply is the new row set's reference.
            Response resp =
                sendRequestReceiveResponse("createDetailRowSet", true,
                                           new SvcMsgRequestParams(39,
                                                                   rsiId,
                                                                   null).setObjectParams(new Object[] { rsName, vlDefName }));
            return (RowSet)unMarshal(resp);
        }
    }

    protected RowSet[] getDetailRowSets(int rsiId) {
        synchronized (getSyncLock()) {
            RowSet[] rowsets;
            // An empty reply gives an empty array; the reply array must not be null.
            Object[] retArr =
                sendRequestReceiveValues("getDetailRowSets", true,
                                         new SvcMsgRequestParams(40, rsiId,
                                                                 null)).getObjectValues();
            if (retArr.length > 0) {
                rowsets = new RowSet[retArr.length];
                for (int j = 0; j < retArr.length; j++) {
                    rowsets[j] = (RowSet)unMarshal(retArr[j]);
                }
            } else {
                rowsets = new RowSet[0];
            }
            return rowsets;
        }
    }

    protected byte[] getPiggyback() {
        synchronized (getSyncLock()) {
            // Sync mode is honored here, unlike sendRequest, which passes true.
            return getPiggyfront(true, false);
        }
    }

    protected ServiceMessage getServiceMessage() {
        synchronized (getSyncLock()) {
            // Same as getPiggyback but returns the message instead of its bytes.
            return getPiggyfrontEntries(true, false);
        }
    }

    /**
     * Returns the remote id of a ViewUsageImpl, or -1 for any other
     * view object.
     */
    protected int getViewObjectId(ViewObject vo) {
        // Only ViewUsageImpl proxies have a remote id; other view objects map to -1.
        if (vo instanceof ViewUsageImpl) {
            return ((ViewUsageImpl)vo).getRemoteId();
        } else
            return -1;
    }

    /**
     * Inverse of isEmpty: null becomes "", any other string is returned as is.
     */
    protected String toEmpty(String s) {
        if (s == null) {
            return "";
        } else {
            return s;
        }
    }

    /**
     * Take location free only components and turn them into location free request params for remote svcmsg
     * marshalling.
     */
    public Object marshal(Object obj) {
        // Turns client proxies into handle requests the server resolves to its own objects. A
        // module marshalled remotely returns null; a LOB gets a generic handle that
        // invokeDomainMethod fills in; other objects pass through unchanged.
        if (obj instanceof RowSetIteratorImpl) {
            RowSetIteratorImpl rsi = (RowSetIteratorImpl)obj;
            return new SvcMsgRequestParams(227, rsi.getRemoteId(),
                                           null).setObjectParam(rsi.getName());
        } else if (obj instanceof RowSetImpl) {
            RowSetImpl rs = (RowSetImpl)obj;
            return new SvcMsgRequestParams(228, rs.getRemoteId(),
                                           null).setObjectParam(rs.getName());
        } else if (obj instanceof ViewUsageImpl) {
            ViewUsageImpl vo = (ViewUsageImpl)obj;
            return new SvcMsgRequestParams(229, vo.getRemoteId(),
                                           null).setObjectParams(new Object[] { vo.getName(), vo.getFullName() });
        } else if (obj instanceof ApplicationModuleImpl) {
            ApplicationModuleImpl am = (ApplicationModuleImpl)obj;
            if (am.isMarshalledLocally()) {
                return new SvcMsgRequestParams(232, am.getRemoteId(),
                                               null).setObjectParams(new Object[] { am.getName(), am.getFullName() });
            } else
                // is sent remotely as a service handle, so do not marshall locally
                return null;
        } else if (obj instanceof RowImpl) {
            RowImpl row = (RowImpl)obj;
            return new SvcMsgRequestParams(233, row.getRSIId(),
                                           null).setIntParams(new int[] { row.getHandleAsInt() });
        } else if (obj instanceof ComponentUsageImpl) {
            ComponentUsageImpl co = (ComponentUsageImpl)obj;
            return new SvcMsgRequestParams(231, co.getRemoteId(),
                                           null).setObjectParams(new Object[] { co.getName(), co.getFullName() });
        } else if (obj instanceof LobInterface) {
            return new SvcMsgRequestParams(234, mId, null);
        } else if (obj instanceof WSObject) {
           WSObject wsobj = (WSObject)obj;
           return new SvcMsgRequestParams(236, wsobj.getId(), null).
            setObjectParams(new Object[] { wsobj.getName(), wsobj.getFullName() });
        } else {
            return obj;
        }
    }

    public Object marshalForActivate(Object obj) {
        // Activation uses the same handles as normal marshalling.
        return marshal(obj);
    }

    /**
     * Take marshalled svcmsg references and create or get the appropriate ClientComponent of JboDomain
     * corresponding to them.
     */
    public Object unMarshal(Object obj) {
        // Only values and references are resolved; anything else, null included, is returned as
        // is.
        if (obj == null) return null;
        // reference tree walking unmarshalling
        if (obj instanceof ResponseValues || obj instanceof ResponseRef) {
            obj = unMarshalReference(obj);
        }
        return obj;
    }

    /**
     * Resolves references to registered proxies, fetching unknown ones again, and turns values in
     * the range 4320 to 4351 into proxies. Everything else is returned unchanged.
     */
    private Object unMarshalReference(Object obj) {
        int oper = ((Response)obj).getOperation();
        if (obj instanceof SvcMsgResponseRef) {
            SvcMsgResponseRef respRef = (SvcMsgResponseRef)obj;
            // A null reference resolves to null.
            if (oper == SvcMsgResponseRef.NULL_REF) {
                return null;
            }
            int refId = respRef.getRefId();
            // Negative ids cannot name a registered object.
            if (refId < 0) {
                throw new JboException("Internal error: marshalled ref id is negative: " + refId);
            }
            Object refObj = getObject(refId);
            // An unknown id is fetched again through sendRequest2 without pending posts. The reply
            // must contain a full ref for the same id and is processed with remarshal on, so its
            // rows are not unmarshalled; the id must then be registered.
            if (refObj == null) {
                if (Diagnostic.isOn())
                    Diagnostic.println("--## remarshalCLI refId: " + refId);
                // call remarshalObject on the AM service
                ServiceMessage svcMsgOut = sendRequest2("remarshalObject", false, respRef);
                int noRefs = ((JboServiceMessage)svcMsgOut).getRefs().size();
                int refIndex;
                for (refIndex = 0; refIndex < noRefs; refIndex++) {
                    SvcMsgResponseFullRef fullRef = (SvcMsgResponseFullRef)((JboServiceMessage)svcMsgOut).getRefs().get(refIndex);
                    if (fullRef.getRefId() == refId)
                        break;
                }
                if (refIndex >= noRefs) {
                    throw new JboException("Internal error: remarshalObject refId do not match");
                }
                processServiceMessage(svcMsgOut, true);
                Object refreshedRefObj = getObject(refId);
                if (refreshedRefObj == null) {
                    throw new JboException("Internal error: could not find ref obj of id: " + refId);
                }
                if (refObj != null && refObj != refreshedRefObj) {
                    throw new JboException("Internal error: refObj and refreshed refObj mismatch");
                }
                refObj = refreshedRefObj;
                return refObj;
            } else {
                // refObj was found in registry, so its full ref is already unmarshalled
                return refObj;
            }
        } else if (oper >= 4320 &&
                   oper <= 4351) {
            // this is not a marshalled reference, but set/collection of operation codes/values to be
            // interpreted by the client!
            ResponseValues respVals = (ResponseValues)obj;
            // The four typed arrays are read once; each case uses the positions its operation
            // defines.
            int[] intVals = respVals.getIntValues();
            long[] longVals = respVals.getLongValues();
            Object[] objVals = respVals.getObjectValues();
            boolean[] boolVals = respVals.getBooleanValues();
            switch (((ResponseValues)obj).getOperation()) {
            // A wrapped reference is resolved recursively.
            case 4320: {
                // unmarshall the wrapped reference
                return unMarshalReference(objVals[0]);
            }
            case SvcMsgResponseRef.NULL_REF:
                return null;
            // Iterator layout: int 0 id, int 1 to 4 range start, range size, current index and
            // slot; booleans 0 to 4 reinit and flags; objects 0 row set ref, 1 name, 2 and 3
            // filter values and rows, 4 and 5 variables and values.
            case 4323: {
                RowSet rs = null;
                if (objVals[0] != null) {
                    rs = (RowSet)unMarshalReference(objVals[0]);
                }
                RowSetIteratorImpl rsi =
                    (RowSetIteratorImpl)createRemoteRowSetIterator(rs, intVals[0], boolVals[0],
                                                                   (String)objVals[1], intVals[1],
                                                                   intVals[2], intVals[3], intVals[4],
                                                                   boolVals[1], boolVals[2], boolVals[3], boolVals[4],
                                                                   (Object[])objVals[2], (Object[])objVals[3]);
                Variable[] vars = (Variable[])objVals[4];
                Object[] varVals = (Object[])objVals[5];
                if (vars != null) {
                    rsi.mergeVariableValues(vars, varVals, false);
                }
                return rsi;
            }
            // Row set layout: object 0 view object ref, int 0 id, int 1 link mode, object 1 name,
            // five flags, then variables and their values.
            case 4324: {
                ViewObject vo = (ViewObject)unMarshalReference(objVals[0]);
                // create rowset based on the viewObjectId and rowSetId found in intVals[]
                RowSetImpl rs =
                    this.createRemoteRowSet(vo, intVals[0], (String)objVals[1], boolVals[0], boolVals[1],
                                            boolVals[2], boolVals[3], boolVals[4], intVals[1]);
                Variable[] vars = (Variable[])objVals[2];
                Object[] varVals = (Object[])objVals[3];
                if (vars != null) {
                    rs.mergeVariableValues(vars, varVals, false);
                }
                return rs;
            }
            // View object layout: object 0 owner module ref (null means this module), nine name
            // and class strings, then attribute info, criteria, variables, values and list
            // bindings. The proxy is created on the owner so it registers there.
            case 4325: {
                int oIndx = 0;
                ResponseRef amHdl = (ResponseRef)objVals[oIndx++];
                ApplicationModuleImpl ownerAM = this;
                if (amHdl != null) {
                    ownerAM = (ApplicationModuleImpl)unMarshalReference(amHdl);
                }
                ViewObject vo =
                    ownerAM.createRemoteViewObject(intVals[0], (String)objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String)objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String[])objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String)objVals[oIndx++], (String)objVals[oIndx++],
                                                   (String)objVals[oIndx++], boolVals[0], boolVals[1], boolVals[2],
                                                   longVals[0]);

                // Set the attributeDef info in ClientViewDef obj
                Object[] attrDefInfo = (Object[])objVals[oIndx++];
                // add ViewCriteria Info
                ResponseValues viewCriteria = (ResponseValues)objVals[oIndx++];
                // add variables in viewobject
                Variable[] vars = (Variable[])objVals[oIndx++];
                // add variable values
                Object[] varVals = (Object[])objVals[oIndx++];
                // add any default list bindings
                HashMap lbs = (HashMap)objVals[oIndx++];

                // Set the attributeDef info in ClientViewDef obj
                if (attrDefInfo != null) {
                    ((ViewUsageImpl)vo).setAttributeDefInfo(attrDefInfo);
                }

                if (viewCriteria != null) {
                    ViewCriteria vc = ViewCriteriaMarshaller.fromSvcMsgResp(vo, viewCriteria);
                    ((ViewUsageImpl)vo).setViewCriteriaInternal(vc);
                    if (vc != null) {
                        vc.setDirty(false);
                        ((ViewUsageImpl)vo).cacheViewCriterias(new ViewCriteria[] { vc }, false);
                    }
                }

                // merge in bind vars
                if (vars != null) {
                    ((ViewUsageImpl)vo).mergeVariableValues(vars, varVals, false);
                }

                if (lbs != null) {
                    ((ViewUsageImpl)vo).setListBindingsInternal(lbs);
                }
                return vo;
            }
            // Both ends are resolved before the link proxy is created from int 0 and objects 2 to
            // 5.
            case 4326: {
                ViewObject srcVO = (ViewObject)unMarshal(objVals[0]);
                ViewObject destVO = (ViewObject)unMarshal(objVals[1]);
                // viewLinkId, name, fullName, definitionName, definitionFullName,
                // srcVO, destVO
                return this.createRemoteViewLink(intVals[0], (String)objVals[2], (String)objVals[3],
                                                 (String)objVals[4], (String)objVals[5], srcVO, destVO);
            }
            // Component layout: int 0 id and five strings.
            case 4327: {
                return this.createRemoteComponentObject(intVals[0], (String)objVals[0], (String)objVals[1],
                                                        (String)objVals[2], (String)objVals[3], (String)objVals[4]);
            }
            // The handler extracts the full module ref; the proxy is created on its parent,
            // initialized and registered under its remote id. While bound, its working-set
            // counterpart is resolved for the binding side effect.
            case 4328:
            case 4339: {
                ResponseValues amFullRef = getAMFullRef(respVals);
                ResponseRef parentAMHdl = (ResponseRef)amFullRef.getObjectValues()[0];
                ApplicationModuleImpl ownerAM = this;
                if (parentAMHdl != null) {
                    ownerAM = (ApplicationModuleImpl)unMarshalReference(parentAMHdl);
                }
                ApplicationModuleImpl am = ownerAM.createProxyApplicationModule(respVals);
                int remoteId = amFullRef.getIntValues()[0];

                // call AM proxy initialization code explicitly
                am =
                        initializeProxy(am, amFullRef, remoteId);
                registerObject(remoteId, am);
                if (this.isBoundToWorkingSet()) {
                    WSApplicationModuleImpl wsam = (WSApplicationModuleImpl)unMarshalWSObject(am);
                }
                return am;
            }
            // Rows are cached per iterator by handle: a known handle returns the cached row,
            // otherwise a new row proxy is created and cached.
            case 4329: {
                RowSetIteratorImpl rsi = (RowSetIteratorImpl)getObject(intVals[0]);
                if (rsi == null) {
                    throw new JboException("Internal error: could not find RSI of id: " + intVals[0]);
                }
                Integer rowHdlObj = new Integer(intVals[1]);
                byte newRowState = (byte)intVals[2];
                int viewDefId = intVals[3];
                RowImpl row;
                row = (RowImpl)rsi.getRowHandles().get(rowHdlObj);
                if (row != null) {
                    // we have already seen this row, so return it
                    return row;
                }
                row =
                        rsi.createRowProxy(5, null, rsi, rowHdlObj,
                                           newRowState, null, 0,
                                           viewDefId);
                rsi.getRowHandles().put(rowHdlObj, row);
                return row;
            }
            // The id may name a view object, which resolves to its default row set. Old listeners
            // are dropped, each master iterator gets the row set as listener, and the object
            // values are replaced by the iterators.
            case 4331: {
                // RowSetIterator[] masterRSIs
                int id = intVals[0];
                Object remoteObj = getObject(id);
                RowSetImpl rs = (remoteObj instanceof ViewUsageImpl) ? ((ViewUsageImpl)remoteObj).getDefaultRowSetImpl() : (RowSetImpl)remoteObj;
                RowSetIterator[] masterRSIs = new RowSetIterator[objVals.length];
                //Register RowSet as the internal listener for each RowSetIterator
                //that satisfies the masterdetail links on this RowSet
                //also remove all previously registered internal listeners
                rs.removeInternalListeners();
                for(int j = 0; j < objVals.length; j++) {
                    masterRSIs[j] = (RowSetIterator)unMarshal(objVals[j]);
                    ((InternalListenerManager)masterRSIs[j]).addInternalListener(rs);
                }
                //now tell rowSet about all the RowSetIterators that need to be
                //registered internally
                rs.setMasterRowSetIterators(masterRSIs);
                respVals.setObjectValues(masterRSIs);
                return respVals;

            }
            // Tells the resolved row set that its master navigated; the values are returned
            // unchanged.
            case 4332: {
                int id = intVals[0];
                Object remoteObj = getObject(id);
                RowSetImpl rs = (remoteObj instanceof ViewUsageImpl) ? ((ViewUsageImpl)remoteObj).getDefaultRowSetImpl() : (RowSetImpl)remoteObj;
                rs.navigated(null);
                return respVals;
            }
            // Object 0 is not read; the name, full name and attributes start at object 1.
            case 4333: {
                int oIndx = 1;
                ClientViewDef cliViewDef =
                    createRemoteViewDef(intVals[0], (String)objVals[oIndx++], (String)objVals[oIndx++],
                                        (AttributeDefValue[])objVals[oIndx++]);
                return cliViewDef;
            }
            // 4336, 4340 and 4341 wrap a reference in object 0, which is resolved here.
            case 4336: {
                return unMarshalReference(objVals[0]);
            }    
            case 4340: {
                return unMarshalReference(objVals[0]);
            }
            case 4341: {
                return unMarshalReference(objVals[0]);
            }
            // Other codes in the range are returned as values for the caller to interpret.
            default:
                return obj;
            }
        }
        return obj;
    }

    /**
     * any deep extensions of this class should override this method and return "true", for all types that are
     * extensions of "commonly" custom marshalled types.
     */
    public boolean isCustomMarshalled(Object obj) {
        // Null is never custom marshalled; otherwise the class must be assignable to one of
        // sCustomMarshalledTypes.
        boolean bCustomMarshalled = false;
        if (obj != null) {
            Class cls = obj.getClass();
            for (int i = 0; i < sCustomMarshalledTypes.length; i++) {
                if (sCustomMarshalledTypes[i].isAssignableFrom(cls)) {
                    bCustomMarshalled = true;
                    break;
                }
            }
        }
        return bCustomMarshalled;
    }

    public String getMarshalledTypeName(Object obj) {
        // Every custom-marshalled object is sent as a RequestParams handle.
        return RequestParams.class.getName();
    }

    /**
     * Set row entity for TransPostEntityRow
     * 
     * @param ex the exception to adjust
     */
    JboException adjustJboException(JboException ex) {
        // A DML exception gets a row proxy for its entity handle, so callers can reach the failing
        // entity row through this module.
        if (ex instanceof oracle.jbo.DMLException) {
            DMLException dmlEx = (DMLException)ex;
            // construct a TransPostEntityRow instance
            Row row = new TransPostEntityRow(this, dmlEx.getEntityRowHandle());
            dmlEx.setEntityRow(row);
        }
        return ex;
    }

    public void processJboException(JboException ex) {
        // Adjusts and then rethrows the same exception.
        adjustJboException(ex);
        throw ex;
    }


    //Methods for Rowset
    byte getAccessMode(int rsId) {
        // The access mode comes back as an int and is narrowed to a byte.
        return (byte)sendRequestReceiveValues("getAccessMode", true,
                                              new SvcMsgRequestParams(67,
                                                                      rsId, null)).getIntValues()[0];

    }

    void setAccessMode(int rsId, byte isAccessMode) {
        // The byte is widened to the only int parameter.
        sendRequest("setAccessMode", true,
                    new SvcMsgRequestParams(68, rsId,
                                            null).setIntParams(new int[] { isAccessMode }));
    }

    void setForwardOnly(int rsId, boolean isForwardOnly) {
        // Request 57 with the flag as its boolean.
        sendRequest("setForwardOnly", true,
                    new SvcMsgRequestParams(57, rsId,
                                            null).setBooleanParams(new boolean[] { isForwardOnly }));
    }

    void setAssociationConsistent(int rsId, boolean isConsistent) {
        // Request 58 with the flag as its boolean.
        sendRequest("setAssociationConsistent", true,
                    new SvcMsgRequestParams(58, rsId,
                                            null).setBooleanParams(new boolean[] { isConsistent }));
    }

    boolean isFetchComplete(int rsId) {
        // Request 56; the answer is the first boolean value.
        return sendRequestReceiveValues("isFetchComplete", true,
                                        new SvcMsgRequestParams(56,
                                                                rsId, null)).getBooleanValues()[0];
    }

    /**
     * Asks the server for the view link accessor of the given view object and view link.
     */
    int findViewLinkAccessor(int voId, int vlId) {
        // The link id is boxed into the object parameter; the accessor index is the first int
        // value.
        return sendRequestReceiveValues("findViewLinkAccessor", true,
                                        new SvcMsgRequestParams(100,
                                                                voId,
                                                                null).setObjectParam(new Integer(vlId))).getIntValues()[0];
    }

    public Object getDomainValue(String className, String[] argTypes, Object[] argValues) {
        // The domain value is built on the server from the class name, argument types and values.
        return sendRequestReceiveValues("getDomainValue", true,
                new SvcMsgRequestParams(157, mId, 
                      null).setObjectParams(new Object[] { className, argTypes, argValues } )).getObjectValues()[0];
    }












    //----------------LOB-related code starts--------------//

    /**
     * Utility method to iterate over the fullIdStr and return
     * a LobInterface instance corresponding to that key.
     * It is equivalent to calling the orig row attribute.
     */
    LobInterface findLob(Row row, String fullIdStr) {

        // The id is a dotted path of attribute indices: "3.1" reads attribute 3 of the row, then
        // attribute 1 of that struct. A null intermediate ends the loop and returns null;
        // non-numeric parts throw NumberFormatException.
        LobInterface li = null;
        AttributeList al = row; //start with the top-level row;
        int sep;
        String idStr;
        do {
            sep = fullIdStr.indexOf('.');
            // If we have a struct assign level, then we'll need to iterate
            // over the sub-struct
            if (sep > 0) {
                idStr = fullIdStr.substring(0, sep);
                fullIdStr =
                        fullIdStr.substring(sep + 1);
                al = (AttributeList)al.getAttribute(new Integer(idStr).intValue());
            } else {
                idStr = fullIdStr;
                li =
                        (LobInterface)al.getAttribute(new Integer(idStr).intValue());
                break;
            }
        } while (al != null);
        return li;
    }

    /**
     * @inheritdoc
     */
    public Object invokeDomainMethod(Row row, String attrId,
                                     boolean bringBackDomain,
                                     String methodName,
                                     String[] clzNames,
                                     Object[] args) {
        // LOB arguments with a remote id are replaced in args by a handle naming their owning row,
        // its iterator, the LOB id and class; temporary LOBs without an id are sent as they are.
        // The caller's array is modified.
        RowImpl viewrow = (RowImpl)row;
        int rsiId = viewrow.getRSIId();
        int rowId = viewrow.getHandleAsInt();

        // For any LOB argument in the method args, we need to handle
        // it carefully.
        // They could either be a temporary LOB the customer writes to
        // before invoking the domain method, or it could be an
        // exisiting LOB owned by the view row.
        // Existing LOBs are replaced by a marshalled handle.
        for (int i = 0; i < args.length; i++) {
            if (args[i] instanceof LobInterface) {
                LobInterface lob = (LobInterface)args[i];
                String lobId = lob.getRemoteIdString();
                // Only process exisiting LOBs
                if (lobId != null && lobId.length() > 0) {
                    // Process argument
                    DomainOwnerInterface owner = lob.getOwner();
                    // A LOB owned by another LOB is followed up the chain to the first owner that
                    // is not a LOB.
                    while (owner instanceof LobInterface) {
                        //LOB can be owned by another LOB for locator
                        //TempSynchLobImpl holds the original owner
                        owner =
                                ((LobInterface)owner).getOwner();
                    }
                    if (owner instanceof RowImpl) {
                        RowImpl lobRow =
                            (RowImpl)owner;
                        // We'll have to marshal up the LOB argument
                        RequestParams objHandle =
                            (RequestParams)marshal(lob);
                        // The handle is filled with the owning row's iterator id, LOB id and class
                        // name, and the row handle as its int.
                        objHandle.setObjectParams(new Object[] { new Integer(lobRow.getRSIId()), lobId,
                                                  lob.getClass().getName() });
                        objHandle.setIntParams(new int[] { lobRow.getHandleAsInt() });
                        // Now finally update the argument list
                        args[i] = objHandle;
                    }
                }
            }
        }

        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(158,
                                    mId, null); // the AM Id is used
        // for the remote rowId, an object array of
        // { rsiId, attrId, methodName, clzNames for the orig method signature, args for the orig method }
        svcMsgReq.setIntParams(new int[] { rowId });
        svcMsgReq.setBooleanParams(new boolean[] { bringBackDomain });
        // The target row is identified by the row handle and the iterator id; the domain method's
        // name, signature and arguments follow.
        svcMsgReq.setObjectParams(new Object[] { new Integer(rsiId), attrId, methodName, clzNames, args });
        Object[] objVals =
            sendRequestReceiveValues("invokeDomainMethod", true, svcMsgReq).getObjectValues();
        // The method's return value is object 0; object 1 holds the domain when it is brought
        // back.
        Object retVal = objVals[0];

        // If we need to bring back the returned domain object
        if (bringBackDomain) {
            // The returned domain is unmarshalled and synced into the row's LOB found by the
            // attribute path; other failures are wrapped in JboException.
            try {
                LobInterface domain =
                    (LobInterface)SvcMsgDataRow.unMarshalValue(objVals[1],
                                                               this);
                findLob(row,
                        attrId).syncClientLob(domain);
            } catch (JboException je) {
                throw je;
            } catch (Exception ioe) {
                throw new JboException(ioe);
            }
        }
        return retVal;
    }

    /**
     * Reads a blob from the server.
     * This method reads the required chunk of blob data for a blob attribute
     * from the session RowSetIterator
     * @param rsId rsiId
     * @param rowId rowId
     * @param attrId attrId of blob
     * @param offset the offset
     * @param length the length of the lob to be read
     * @return ResponseValues Response
     */
    public ResponseValues readBlobStream(int rsId, int rowId,
                                         String attrId, int offset,
                                         int length) {
        // Reads with the input-stream flag on.
        return readLobInternal(rsId, rowId, attrId, offset, length, true);
    }

    /**
     * Reads a lob from the server.
     * This method reads the required chunk of data for a lob attribute
     * from the session RowSetIterator
     * @param rsId rsiId
     * @param rowId rowId
     * @param attrId attrId of lob
     * @param offset the offset
     * @param length the length of the lob to be read
     * @return ResponseValues Response
     */
    public ResponseValues readLob(int rsId, int rowId, String attrId,
                                  int offset, int length) {
        // Reads with the input-stream flag off.
        return readLobInternal(rsId, rowId, attrId, offset, length, false);
    }


    /**
     * Reads a lob from the server.
     * This method reads the required chunk of data for a lob attribute
     * from the session RowSetIterator
     * @param rsId rsiId
     * @param rowId rowId
     * @param attrId attrId of lob
     * @param offset the offset
     * @param length the length of the lob to be read
     * @param isInputStream flag to idenitfy if reading from an inputStream
     * @return ResponseValues Response
     */
    public ResponseValues readLobInternal(int rsId, int rowId,
                                          String attrId, int offset,
                                          int length,
                                          boolean isInputStream) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(41, rsId, null);
        // Row id, offset and length are ints in that order; the chunk comes back in the raw values
        // response.
        svcMsgReq.setIntParams(new int[] { rowId, offset, length });
        svcMsgReq.setBooleanParams(new boolean[] { isInputStream });
        svcMsgReq.setObjectParam(attrId);
        return sendRequestReceiveValues("readLob", true, svcMsgReq);
    }

    public void writeLob(int rsId, int rowId, String attrId, byte[] data) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(42, rsId, null);
        svcMsgReq.setIntParams(new int[] { rowId });
        svcMsgReq.setObjectParams(new Object[] { attrId, data });
        svcMsgReq.setBooleanParams(new boolean[] { false });
        sendRequest("writeLob", true, svcMsgReq); // no response generated
    }

    public void writeClob(int rsId, int rowId, String attrId, char[] data) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(42, rsId, null);
        svcMsgReq.setIntParams(new int[] { rowId });
        svcMsgReq.setObjectParams(new Object[] { attrId, data });
        svcMsgReq.setBooleanParams(new boolean[] { true });
        sendRequest("writeClob", true, svcMsgReq); // no response generated
    }

    public void closeLob(int rsId, int rowId, String attrId,
                         boolean forInput, boolean isInputStream) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(43, rsId, null);
        svcMsgReq.setIntParams(new int[] { rowId });
        svcMsgReq.setBooleanParams(new boolean[] { forInput, isInputStream });
        svcMsgReq.setObjectParam(attrId);
        sendRequest("closeLob", true, svcMsgReq); // no response generated
    }

    // ---------------LOB-related code ends-------------//
    // -------------List Binding code starts---------------//
    public RowSetIterator getListBindingRSI(RowSetIterator rsi,
                                            String attrName,
                                            String lbName) {
        // View objects, row sets and iterators are sent by remote id; any other type sends -1.
        synchronized (getSyncLock()) {
            // Handle rsi impls of different types
            // NOTE: changes to the clz types have to be reflected here
            int remoteId = -1;
            if (rsi instanceof ViewUsageImpl) {
                remoteId =
                        ((ViewUsageImpl)rsi).getRemoteId();
            } else if (rsi instanceof RowSetImpl) {
                remoteId =
                        ((RowSetImpl)rsi).getRemoteId();
            } else if (rsi instanceof RowSetIteratorImpl) {
                remoteId =
                        ((RowSetIteratorImpl)rsi).getRemoteId();
            }

            Object[] rsiIds =
            { new Integer(remoteId),
              attrName, lbName };
            //request parames
            SvcMsgRequestParams svcMsgReq =
                new SvcMsgRequestParams(219, mId,
                                        null);
            svcMsgReq.setObjectParams(rsiIds);
            Response resp =
                sendRequestReceiveResponse("getListBindingRSI", true, svcMsgReq);
            return (RowSetIterator)unMarshal(resp);
        }
    }

    // -------------List Binding code ends---------------//
    public RowSetIterator findRSIForEntity(RowSetIterator[] rsis,
                                           int eRowHandle) {
        synchronized (getSyncLock()) {
            // Every element must be a RowSetIteratorImpl because of this cast.
            Object[] rsiIds = new Object[rsis.length];
            for (int j = 0; j < rsis.length; j++) {
                rsiIds[j] =
                        new Integer(((RowSetIteratorImpl)rsis[j]).getRemoteId());
            }
            //request parames
            SvcMsgRequestParams svcMsgReq =
                new SvcMsgRequestParams(138, mId,
                                        null);
            svcMsgReq.setIntParams(new int[] { eRowHandle });
            svcMsgReq.setObjectParam(rsiIds);
            Response resp =
                sendRequestReceiveResponse("findRSIForEntity", true, svcMsgReq);
            return (RowSetIterator)unMarshal(resp);
        }
    }

    public Transaction getTransaction() {
        // This proxy also acts as its own transaction.
        return this;
    }

    public Session getSession() {
        // This proxy also acts as its own session.
        return this;
    }


    boolean isColocated() {
        // Read once from the environment and kept for later calls.
        if (mConnMode == CONN_MODE_UNINIT) {
            Hashtable env = getEnvironment();
            mConnMode =
                    JboEnvUtil.getConnectionMode(env);
        }
        // connection mode 1 means the middle tier runs in the same VM
        return (mConnMode == 1);
    }

    public Hashtable getEnvironment() {
        return session.getEnvironment();
    }

    public Hashtable getUserData() {
        return session.getUserData();
    }


    /**
     * Shared application modules are not looked up on the client;
     * this always returns null.
     *
     * @param appModuleName - Application Module definition name.
     * @return null.
     **/
    public ApplicationModule
    findSharedApplicationModule(String appModuleName) {
        // No lookup or request is made.
        return null;
    }


    /**
     * Does nothing on the client.
     **/
    public void invalidateSession() {
    }


    /**
     * Method that returns true if the object is root.
     * @return true if this is the root application module
     **/
    public boolean isRoot() {
        // True only when init made this instance its own root.
        return (mRootAM == this);
    }

    public void finishedPiggybacking() {
        return;
    }


    RowSetIteratorImpl getTheOtherRowSetIteratorImpl() {
        // Valid only between a search request and the reset in findByKey or findByEntity.
        return mTheOtherRSI;
    }
 // logical client id, handle.

    public ObjectMarshaller getObjectMarshaller() {
        // Every module of a tree marshals through the root.
        return (ObjectMarshaller)mRootAM;
    }

    public Object createRef(String structName, byte[] data) {
        // No reference objects are created on the client.
        return null;
    }

    private void removeChildApplicationModules() {
        // Each non-null child is removed through its remove method.
        int count = mApplicationModules.size();
        for (int i = 0;
             i < count;
             i++) { // remove all app modules in the tree
            ApplicationModule childAM =
                (ApplicationModule)mApplicationModules.elementAt(i);
            if (childAM != null) { // Can be null?
                childAM.remove();
            }
        }
    }

    public int getMaxFetchSize(int voId) {
        // Request 96 on the view object; the limit is the first int value.
        return sendRequestReceiveValues("getMaxFetchSize", true,
                                        new SvcMsgRequestParams(96,
                                                                voId, null)).getIntValues()[0];
    }

    public void setMaxFetchSize(int voId, int max) {
        // Request 97 with the limit as its int parameter.
        sendRequest("setMaxFetchSize", true,
                    new SvcMsgRequestParams(97,
                                            voId, null).setIntParams(new int[] { max }));
    }

    public int getIterMode(int rsiId) {
        // Request 30 on the iterator; the mode is the first int value.
        return sendRequestReceiveValues("getIterMode", true,
                                        new SvcMsgRequestParams(30,
                                                                rsiId, null)).getIntValues()[0];
    }

    public void setIterMode(int rsiId, int mode) {
        // Request 31 with the mode as its int parameter.
        sendRequest("setIterMode", true,
                    new SvcMsgRequestParams(31,
                                            rsiId, null).setIntParams(new int[] { mode }));
    }

    public void setRowValidation(int rsiId, boolean flag) {
        // Request 32 with the flag as its boolean.
        sendRequest("setRowValidation", true,
                    new SvcMsgRequestParams(32,
                                            rsiId, null).setBooleanParams(new boolean[] { flag }));
    }

    boolean isRowDead(int rsiId, RowImpl row) {
        // The row is identified by its int handle.
        return sendRequestReceiveValues("isRowDead", true,
                                        new SvcMsgRequestParams(321,
                                                                rsiId,
                                                                null).setIntParams(new int[] { row.getHandleAsInt() })).getBooleanValues()[0];
    }

    void setAttributeValues(int rsiId, RowImpl row, List names,
                            List values) {
        // names and values are paired by position, as in transPostSetAttrValues.
        SvcMsgRequestParams msg =
            new SvcMsgRequestParams(322,
                                    rsiId, null);
        msg.setIntParams(new int[] { row.getHandleAsInt() });
        msg.setObjectParams(new Object[] { names, values });
        sendRequest("setAttributeValues", true, msg);
    }

    public boolean isRowValidation(int rsiId) {
        // Row validation counts as on when the server answers 0.
        return sendRequestReceiveValues("isRowValidation", true,
                                        new SvcMsgRequestParams(29,
                                                                rsiId, null)).getIntValues()[0] ==
            0;
    }

    public String getQueryOptimizerHint(int voId) {
        // Request 98; the hint is the first object value.
        return (String)(sendRequestReceiveValues("getQueryOptimizerHint",
                                                 true,
                                                 new SvcMsgRequestParams(98,
                                                                         voId,
                                                                         null)).getObjectValues()[0]);
    }

    public void setQueryOptimizerHint(int voId, String hint) {
        // Request 99 with the hint as the object parameter.
        sendRequest("setQueryOptimizerHint", true,
                    new SvcMsgRequestParams(99,
                                            voId, null).setObjectParam(hint));
    }

    public int getRemoteId() {
        // Integer.MAX_VALUE until init receives a non-negative remote id.
        return mId;
    }

    public byte getROTEntryType() {
        // Fixed entry type used by addROTEntry for this module.
        return 3;
    }

    ArrayList getTransactionStateListeners() {
        // just in case someone is sending off txn notification to a
        // child am or another obj, we'll redelegate to the root

        if (!isRoot()) {
            // Listeners are kept on the root; nested modules forward.
            return getRootAM().getTransactionStateListeners();
        }
        return mTxnListeners;
    }

    public void addTransactionStateListener(TransactionStateListener target) {
        if (!isRoot()) {
            getRootAM().addTransactionStateListener(target);
        } else {
            // The list is created on first use and a listener already present is not added again.
            if (mTxnListeners == null) {
                mTxnListeners = new ArrayList();
            }
            if (!mTxnListeners.contains(target)) {
                mTxnListeners.add(target);
            }
        }
    }

    public void removeTransactionStateListener(TransactionStateListener target) {
        if (!isRoot()) {
            getRootAM().removeTransactionStateListener(target);
        } else if (mTxnListeners != null && mTxnListeners.contains(target)) { // just in case someone is sending off txn notification to a child,
            // we'll redelegate off to the root
            mTxnListeners.remove(target);
            // An emptied list is set to null so fireTransEvent skips it.
            if (mTxnListeners.size() == 0) {
                mTxnListeners = null;
            }
        }
    }

    ArrayList getViewClearCacheListeners() {
        if (!isRoot()) {
            return getRootAM().getViewClearCacheListeners();
        }
        return mViewClearCacheListeners;
    }

    public void addViewClearCacheListener(ViewClearCacheListener target) {
        if (!isRoot()) {
            getRootAM().addViewClearCacheListener(target);
        } else {
            // Created on first use; duplicates are ignored.
            if (mViewClearCacheListeners == null) {
                mViewClearCacheListeners = new ArrayList();
            }
            if (!mViewClearCacheListeners.contains(target)) {
                mViewClearCacheListeners.add(target);
            }
        }
    }

    public void removeViewClearCacheListener(ViewClearCacheListener target) {
        if (!isRoot()) {
            getRootAM().removeViewClearCacheListener(target);
        } else if (mViewClearCacheListeners != null &&
                   mViewClearCacheListeners.contains(target)) {
            // just in case someone is sending off txn notification to a child,
            // we'll redelegate off to the root
            mViewClearCacheListeners.remove(target);
            // An emptied list is set to null so fireViewClearCacheEvent skips it.
            if (mViewClearCacheListeners.size() == 0) {
                mViewClearCacheListeners = null;
            }
        }
    }

    void fireTransEvent(int evtType, boolean clearCache) {
        ArrayList txnListeners = getTransactionStateListeners();
        if (txnListeners != null) {
            // Any transaction event resets the cached bundled mode, but only when listeners exist.
            mDefValMode = DEF_MODE_UNINIT;
            TransactionStateListener[] listeners;
            // Listeners are copied under the list's monitor and called outside it, so a listener
            // may add or remove listeners while being notified.
            synchronized (txnListeners) {
                listeners =
                        (TransactionStateListener[])txnListeners.toArray(new TransactionStateListener[txnListeners.size()]);
            }
            TransactionStateEvent evt =
                new TransactionStateEvent(this, evtType, clearCache);
            // event type 1 is a commit, every other type is a rollback
            if (evtType == 1) {
                // Type 1 calls doneCommit; any other type calls doneRollback.
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].doneCommit(evt);
                }
            } else {
                for (int i = 0; i < listeners.length; i++) {
                    listeners[i].doneRollback(evt);
                }
            }
        }
    }

    void fireViewClearCacheEvent(ViewObject[] vos) {
        ArrayList viewClearCacheListeners = getViewClearCacheListeners();
        if (viewClearCacheListeners != null) {
            ViewClearCacheListener[] listeners;
            // Same copy-then-notify pattern as fireTransEvent.
            synchronized (viewClearCacheListeners) {
                listeners =
                        (ViewClearCacheListener[])viewClearCacheListeners.toArray(new ViewClearCacheListener[viewClearCacheListeners.size()]);
            }
            ViewClearCacheEvent evt = new ViewClearCacheEvent(this, vos);
            for (int i = 0; i < listeners.length; i++) {
                listeners[i].cacheCleared(evt);
            }
        }
    }
 // lazily created


    /**
         * Return a LocaleContext object defining the Locale currently
         * associated with this session.
         *
         * @return reference to the LocaleContext object.
         **/
    public LocaleContext getLocaleContext() {
        // The first call asks the server for the locale; later calls reuse the context.
        if (mLocaleContext == null) {
            Locale locale = getLocale();
            mLocaleContext = new DefLocaleContext(locale);
        }
        return mLocaleContext;

    }


    public static synchronized void setIgnoreCustomProxies(boolean ignore) {
        // Class-level lock so threads see a consistent flag.
        bIgnoreCustomProxies = ignore;
    }

    public static synchronized boolean isIgnoreCustomProxies() {
        return bIgnoreCustomProxies;
    }
    
    // ---------------- AppModuleRequestHandler implementation -------------//

    protected ResponseValues getAMFullRef(ResponseValues handle) {
        // The handler parses the module reference, since its format belongs to the transport.
        return mRemoteAmRequestHandler.getAMFullRef(handle);
    }

    
    protected ApplicationModuleImpl
    createProxyApplicationModule(ResponseValues handle) {
        // The handler decides which proxy class to instantiate.
        return mRemoteAmRequestHandler.createProxyApplicationModule(handle);
    }

    protected Object readMethodResponse(String methodName,
                                        ServiceMessage sm) {
        JboServiceMessage retMsg = (JboServiceMessage)sm;
        Object o = retMsg.getMethodResponse(methodName);
        Object methodResponse = null;
        // A Throwable in the reply is wrapped and thrown instead of returned.
        if (o instanceof Throwable) { // Service Impl build response
            throw new JboException((Throwable)o); // if an exception.
        }
        // The reply is unmarshalled by the root; while bound to a working set it is mapped to its
        // working-set object, and a working-set module is replaced by its custom module.
        methodResponse = getObjectMarshaller().unMarshal(o);
        if (isBoundToWorkingSet()) {
            methodResponse = unMarshalWSObject(methodResponse);
            if (methodResponse instanceof WSApplicationModuleImpl) {
                return ((WSApplicationModuleImpl)methodResponse).getCustomApplicationModule();
            }
        }
        return methodResponse;
    }

    public DataCollector findOrCreateDataCollector(Object obj) {
        throw new UnsupportedOperationException(); // for common
        // AppModuleRequestHandler
    }
    
    /**
     * Delegated to the handler.
     */
    public ResponseValues riGetApplicationModuleInfo() {
        return mRemoteAmRequestHandler.riGetApplicationModuleInfo();
    }
    
    private AppModuleRequestHandler riCreateApplicationModule(String name,
                                                String defName) {
        // The new module is created under this module's id.
        return mRemoteAmRequestHandler.createApplicationModule(mId, name, defName);
    }

    private AppModuleRequestHandler riFindApplicationModule(String name) {
        // Searched under this module's id.
        return mRemoteAmRequestHandler.findApplicationModule(mId, name);
    }


    public void riRemove() {
        // Tells the handler this proxy is gone.
        mRemoteAmRequestHandler.riRemove();
    }


    public ServiceMessage doMessage(ServiceMessage svcMsg) {
        // Every outgoing message passes through here.
        return mRemoteAmRequestHandler.doMessage(svcMsg);
    }

    public Object riInvokeExportedMethod(Object target, String methodName,
                                         String[] argTypes, Object[] args) {
        SvcMethodRequest request;
        // A module marshalled remotely is addressed without a handle, so the server calls its own
        // instance; other targets are marshalled into a handle.
        if ((target instanceof ApplicationModuleImpl) &&
            !((ApplicationModuleImpl)target).isMarshalledLocally()) {
            request =
                    new SvcMethodRequest(methodName, argTypes, args);
        } else {
            RequestParams objHandle =
                (RequestParams)getObjectMarshaller().marshal(target); // handle-based
            request =
                    new SvcMethodRequest(objHandle, methodName, argTypes, args);
        }
        // Arguments are marshalled with the root's marshaller.
        request.marshal(getObjectMarshaller());
        // While bound, the working set is asked to sync iterator state with this call.
        if (isBoundToWorkingSet() && mWorkingSet != null) {
            mWorkingSet.setSyncIteratorState(true);
        }
        // Pending posts go along with the method request; the result is read by method name.
        ServiceMessage inMsg = sendRequest("executeMethod", true, request);
        return readMethodResponse(methodName, inMsg);
    }
    
    public boolean isMarshalledLocally() {
        // Delegated to the handler.
        return mRemoteAmRequestHandler.isMarshalledLocally();
    }
 // working set


    public void detach() {
        // Children are detached before the flag is set.
        detachChildren(); // for all nested application modules.
        mIsDetached = true;
    }

    /**
     * View objects of this module are notified first, then child modules recursively.
     */
    public void afterActivation(int activationMode) {
        for (int i = 0;
             i < mViewObjects.size();
             i++) { // notify all view objects
            ViewUsageImpl voElem =
                (ViewUsageImpl)mViewObjects.elementAt(i);
            if (voElem != null) {
                voElem.afterActivation(activationMode);
            }
        }
        for (int i = 0;
             i < mApplicationModules.size();
             i++) { // notify all child app modules
            ApplicationModule childAM =
                (ApplicationModule)mApplicationModules.elementAt(i);
            if (childAM != null) {
                ((ApplicationModuleImpl)childAM).afterActivation(activationMode);
            }
        }
    }

    public boolean isDetached() {
        // Response processing is skipped while no handler is attached.
        return this.mRemoteAmRequestHandler == null;
    }
    
   
    public String[] getUserRoles() {
        // Request 174 without pending data posts.
        return (String[])sendRequestReceiveValues("getUserRoles", false,
                                                  new SvcMsgRequestParams(174,
                                                                          mId, null)).getObjectValues();
    }  

    public boolean isUserInRole(String role) {
        // Every call fetches the roles again; names are compared with case-sensitive equals.
        String[] roles = getUserRoles();
        if (roles == null || roles.length == 0) {
            return false;
        }
        
        for (int i =0; i < roles.length; i++) {
            if (roles[i].equals(role)) {
                return true;
            }
        }
     
        return false; 
     }








 
    
  public boolean isClient(){
        // This proxy runs on the client.
        return true;
  }

  public static ApplicationModuleImpl createInstance(ResponseValues amInfo) throws ApplicationModuleCreateException {
    ApplicationModuleImpl proxy = null;
    Object[] objVals = amInfo.getObjectValues();
    String proxyClassName, proxyInterfaceName;
    // For 4339 the module info is nested in object 0; in both layouts the proxy class name is
    // object 5 and the interface name object 6.
    if (amInfo.getOperation() == 4339) {
        // The AM info is nested in the first object value
        proxyClassName = (String)((ResponseValues)objVals[0]).getObjectValues()[5];
        proxyInterfaceName = (String)((ResponseValues)objVals[0]).getObjectValues()[6];
    } else {
        proxyClassName = (String) amInfo.getObjectValues()[5];
        proxyInterfaceName = (String) amInfo.getObjectValues()[6];
    }

    // A plain proxy is used when custom proxies are ignored or no class name was sent.
    if (isIgnoreCustomProxies() || proxyClassName == null || proxyClassName.equals("")) {
        proxy = new ApplicationModuleImpl();
    } else {
        // Custom proxy classes may be used to provide custom behavior for Application Modules.
        // We will create an instance of our target class here.

        try {
            // create the instance of the class
              Class cls = JBOClass.forName(proxyClassName);
              // The custom class needs a public no-argument constructor and must extend
              // ApplicationModuleImpl.
              Object o = cls.newInstance();
              
              Diagnostic.ASSERT(o instanceof ApplicationModuleImpl, "Instance created by {0} is not a {1}", 
                      new Object [] {cls.getName(),ApplicationModuleImpl.class.getName()});
              proxy = (ApplicationModuleImpl) o;
              
     
        } catch (Exception e) {
            // Any failure while creating the proxy is wrapped in ApplicationModuleCreateException.
            throw new ApplicationModuleCreateException(e);
        }
    }

    return proxy;
  }
    
  public void bindToWorkingSet(WSApplicationModuleImpl wsAM) {
    // When the parent has no working set yet, a new one is created for it and this working set
    // added as its child.
    mWorkingSet = wsAM;
    if ((mParent != null) && (mParent.getCurrentWorkingSet() == null)) {
        // If the parent AM has not been bound to a working set, create a new WS and bind the
        // parent to it.
        WSApplicationModuleImpl parentWSAM = new WSApplicationModuleImpl(mParent);
        parentWSAM.addChildAM(wsAM);
    }
  }

  public WSApplicationModuleImpl getCurrentWorkingSet() {
      return mWorkingSet;
  }

    public String getClientProxyInterfaceName() {
        return mProxyInterfaceName;
    }


    public Object invokeMethod(Object target, String methodName, String[] argTypeNames, Object[] args) {
        return riInvokeExportedMethod(target, methodName, argTypeNames, args);
    }
    
    

    WSViewObjectImpl unMarshalWSViewObject(ViewUsageImpl vo, boolean resolveDefaultChild) {
        // Finds the working-set counterpart by instance name in the module's working set,
        // unwrapping a dynamic proxy to its view object. With resolveDefaultChild it also binds
        // the default row set and iterator found under the same names.
        if (vo == null) {
            return null;
        }
        WSApplicationModuleImpl wsam = (WSApplicationModuleImpl)unMarshalWSObject(vo.getApplicationModule());
        Object vObject = wsam.findViewObject(vo.getName());
        WSViewObjectImpl wsvo = null;
        if (vObject instanceof Proxy) {
            WSProxy wspro = (WSProxy)Proxy.getInvocationHandler(vObject);
            wsvo = wspro.getWSViewObject();
        } else { 
            wsvo = (WSViewObjectImpl)vObject;
        }
        if (resolveDefaultChild) {
            WSRowSetImpl wsrs = wsvo.findWSRowSet(wsvo.getName());
            if (wsrs != null) {
                wsrs.setImplObject(vo.getDefaultRowSetImpl());
                WSRowSetIteratorImpl wsrsi = wsrs.findWSRowSetIterator(wsrs.getName());
                if (wsrsi != null) {
                    wsrsi.setImplObject(vo.getDefaultRowSetImpl().getDefaultRowSetIteratorImpl());
                }
            }
        }
        // The view object is bound in both modes.
        wsvo.setImplObject(vo);
        return wsvo;
    }

    WSRowSetImpl unMarshalWSRowSet(RowSetImpl rs, boolean resolveDefaultChild) {
        if (rs == null) {
            return null;
        }
        // The row set is found by name in its view object's working-set counterpart; the default
        // iterator is bound only on request.
        WSViewObjectImpl wsvo = unMarshalWSViewObject(rs.mVO, false);
        WSRowSetImpl wsrs = (WSRowSetImpl)wsvo.findRowSet(rs.getName());
        if (resolveDefaultChild) {
            WSRowSetIteratorImpl wsrsi = wsrs.findWSRowSetIterator(wsrs.getName());
            if (wsrsi != null) {
                wsrsi.setImplObject(rs.getDefaultRowSetIteratorImpl());
            }
        }
        wsrs.setImplObject(rs);
        return wsrs;
    }

    Object unMarshalWSObject(Object obj) {
        WSObject wsobj = null;
        Object exposedObj = null;
        if (obj instanceof ApplicationModuleImpl) {
            ApplicationModuleImpl am = (ApplicationModuleImpl)obj;
            // This module maps to its own working set; another module is found in the root's
            // working set by full name.
            if (am == this) {
                return mWorkingSet;
            }
            wsobj = (WSObject)(am.getRootAM().mWorkingSet.findApplicationModule(am.getFullName()));
        } else if (obj instanceof ViewUsageImpl) {
            // A view object may expose a custom interface, which is returned instead of the
            // working-set object when found.
            wsobj = unMarshalWSViewObject((ViewUsageImpl)obj, true);
            if (wsobj != null) {
                WSViewObjectImpl wsvo = (WSViewObjectImpl)wsobj;
                exposedObj = ((WSApplicationModuleImpl)wsvo.getParent()).findCustomViewObject(wsvo, ((ViewUsageImpl)obj).getInterfaceName()); 
            }
        } else if (obj instanceof RowSetImpl) {
            wsobj = unMarshalWSRowSet((RowSetImpl)obj, true);
        } else if (obj instanceof RowSetIteratorImpl)   {
            // Iterators are found by name under their row set's working-set counterpart.
            RowSetIteratorImpl rsi = (RowSetIteratorImpl)obj;
            WSRowSetImpl wsrs = unMarshalWSRowSet(rsi.rowSet, false);
            wsobj = (WSObject)wsrs.findRowSetIterator(rsi.getName());
        } else {
            return obj;
        }
        
        // An implementation object already set is kept.
        if (obj != null && wsobj != null && wsobj.getImplObject() == null) {
            wsobj.setImplObject(obj);
        }
        
        return exposedObj != null ? exposedObj : wsobj;
    }



    void addROTEntry(HashMap addedMap, ArrayList rotList, ClientComponentObject cliCompObj) {
        // The map prevents an object from being added twice.
        if (addedMap.get(cliCompObj) != null) {
            return; // Already in list...
        }
        Object parent;
        // The parent chain is added first, so each object appears after its parent in the list.
        if ((parent = cliCompObj.getParent()) != null) {
            addROTEntry(addedMap, rotList, (ClientComponentObject)parent);
        }
        RowSetIteratorImpl rsi = null;
        if (cliCompObj instanceof RowSetIteratorImpl) {
            rsi = (RowSetIteratorImpl)cliCompObj;
            
            
            // Master iterators of an iterator's row set are added before the iterator itself.
            RowSetIterator[] masterRowSetIterators = rsi.rowSet.getMasterRSIsInternal();
            if (masterRowSetIterators != null) {
              for (int j = 0; j < masterRowSetIterators.length; j++) {
                 addROTEntry(addedMap, rotList, ViewUsageImpl.getImplObject((masterRowSetIterators[j])));
              }
            }
        }
        ROTEntry rotEntry = new ROTEntry(cliCompObj.getRemoteId(), cliCompObj.getROTEntryType(),
                                         cliCompObj.getFullName());
        // use the map for the value as well since only the key is used, we want to conserve memory in the map.
        addedMap.put(cliCompObj, addedMap);
        // The entry is listed and marked in the map after its dependencies.
        rotList.add(rotEntry);
        if (rsi != null) {
            // Iterators are reset for activation and their filter values and state copied into the
            // entry.
            rsi.resetForActivation();
            rotEntry.setRowFilterValues(rsi.getRowFilterValues());
            rotEntry.setCliIteratorState(rsi.getCliIteratorState());
        }
    }

    SvcMsgRequestParams createSyncROTRequest() {
        SvcMsgRequestParams syncROTReq = null;
        // Only a root has a registry, so nested modules and empty registries return null.
        if (mObjects != null && mObjects.size() > 0) {
            // init at a size to avoid resizing, we use the map instead of the set so that
            // to avoid object creation
            HashMap addedMap = new HashMap(mObjects.size());
            // Sized from the registry to avoid growth; every registered row set is first marked in
            // its working-set counterpart.
            ArrayList rotList = new ArrayList(mObjects.size());
            Enumeration objectEnum = mObjects.elements();
            Object obj = null;
            while (objectEnum.hasMoreElements()) {
                obj = objectEnum.nextElement();
                if (obj instanceof ClientComponentObject) {
                    ClientComponentObject cliCompObj = (ClientComponentObject)obj;
                    if (cliCompObj instanceof RowSetImpl) {
                        WSRowSetImpl wsRS = unMarshalWSRowSet((RowSetImpl)cliCompObj, false);
                        wsRS.markForExecuteQuery(false, false);
                    }
                    addROTEntry(addedMap, rotList, cliCompObj);
                } else {
                    // Registry objects that are not client components are only reported through
                    // Diagnostic.ASSERT.
                    Diagnostic.ASSERT(false, "A running object could not be marshalled:  " + obj.getClass().getName());
                }
            }
            // Request 240 carries the ordered entries as its single object parameter.
            syncROTReq = new SvcMsgRequestParams(240, mId, null);
            syncROTReq.setObjectParams(new Object[] { rotList });
        }
        return syncROTReq;
    }


  public void syncMarshaller(ServiceMessage svcMsg) {
        ((JboServiceMessage)svcMsg).setSyncROTReq(createSyncROTRequest());
  }
  
  /**
   * @return the release level
   */
  public int getReleaseLevel() {
    // Updated by incoming sync ROT requests and by setReleaseLevel.
    return mReleaseLevel;
  }

  /**
   * Sets the release level and marks it as pending synchronization.
   *
   * @see #getReleaseLevel
   * @param releaseLevel the new release level.
   */
  public void setReleaseLevel(int releaseLevel) {
    // The pending flag makes the next working-set send carry the new level.
    this.mReleaseLevel = releaseLevel;
    mPendingReleaseLevelSync = true;
  }
  
  public void resetMarshaller() {}


    void setQueryTimeOut(int voId, int queryTimeOut) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(515, voId, null);
        svcMsgReq.setIntParams(new int[] { queryTimeOut });
        // Request 515 with the timeout as its int parameter.
        sendRequest("setQueryTimeOut", true, svcMsgReq);
    }

    int getQueryTimeOut(int voId) {
        // Request 514; the timeout is the first int value.
        ResponseValues result =
            sendRequestReceiveValues("getQueryTimeOut", true,
                                     new SvcMsgRequestParams(514, voId, null));
        return result.getIntValues()[0];
    }

    boolean cancelQuery(int voId) {
        // Sent through sendRequest2, so neither the sync lock nor a bound working set is involved;
        // the answer is the last response's first boolean.
        ServiceMessage svcMsgOut =
            sendRequest2("cancelQuery", true, new SvcMsgRequestParams(516, voId,
                                                                      null));
        List responses = svcMsgOut.getResponses();
        ResponseValues result = (ResponseValues)responses.get(responses.size() - 1);
        return result.getBooleanValues()[0];
    }
    
    public int getDMLOperationTimeOut() {
        // Request 517; the timeout is the first int value.
        ResponseValues result = sendRequestReceiveValues("getDMLOperationTimeOut", true,
                                               new SvcMsgRequestParams(517, mId, null));
        return result.getIntValues()[0];
    }

    public void setDMLOperationTimeOut(int timeOutMills) {
        // Request 518 with the timeout in milliseconds.
        sendRequest("setDMLOperationTimeOut", true,
                    new SvcMsgRequestParams(518, mId, null).setIntParams(new int[] { timeOutMills }));
    }

    public boolean cancelDMLOperations() {
        // Same direct path as cancelQuery.
        ServiceMessage svcMsgOut =
            sendRequest2("cancelDMLOperations", true,
                                     new SvcMsgRequestParams(519, mId, null));
        List responses = svcMsgOut.getResponses();
        ResponseValues result = (ResponseValues)responses.get(responses.size() - 1);
        return result.getBooleanValues()[0];        
    }

    ArrayList getBaseCompOpers(int typeGroup) {
        // Fetched once with the current locale and kept for the module's lifetime; groups not in
        // the map return null.
        if (mBaseCompOpers == null){
            ResponseValues baseCompOpersDataRV = sendRequestReceiveValues("getBaseCompOpers", true,
                                         new SvcMsgRequestParams(262, mId,
                                                                 null).setObjectParam(getLocaleContext().getLocale()));
            mBaseCompOpers = (HashMap)baseCompOpersDataRV.getObjectValues()[0];
         }
         return (ArrayList)mBaseCompOpers.get(new Integer(typeGroup));
    }
  
  public RowSet deepCopy(int rsId, HashMap map, long options) {
    SvcMsgRequestParams svcMsgReq = 
        new SvcMsgRequestParams(72, rsId,
                                null);
    // The map and options travel together; the reply is the copied row set's reference.
    svcMsgReq.setObjectParam(map);
    svcMsgReq.setLongParams(new long[] { options });
    
    Response resp = sendRequestReceiveResponse("deepCopy", true, svcMsgReq);
    
    return (RowSet) unMarshal(resp);
  }
  
      void setEffectiveDateMode(int rsiId, RowImpl row, int mode) {
        // Row handle and mode are the two int parameters.
        sendRequest("setEffectiveDateMode", true,
                    new SvcMsgRequestParams(323,
                                            rsiId, null).setIntParams(new int[] { row.getHandleAsInt(),
                                                                                  mode }));
    }

    int getEffectiveDateMode(int rsiId, RowImpl row) {
        // Request 324; the mode is the first int value.
        return sendRequestReceiveValues("getEffectiveDateMode", true,
                                        new SvcMsgRequestParams(324,
                                                                rsiId,
                                                                null).setIntParams(new int[] { row.getHandleAsInt() }))
                                                                .getIntValues()[0];
    }
}
