package oracle.jbo.client.remote;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.InvalidOperException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.JboSyncLock;
import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.SvcMsgSender;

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
	static int CONN_MODE_UNINIT		= -1;
	
	static byte DEF_MODE_UNINIT		= 0;
	static byte DEF_MODE_FALSE 		= 1;
	static byte DEF_MODE_TRUE 		= 2;

    private static Class[] sCustomMarshalledTypes = { RowSetIterator.class, 
                                                      Row.class };
    
	private static boolean bIgnoreCustomProxies = false;

	// root 
    private RootAppModuleHelper session; 
    // Map of objects
    private WeakHashtable mObjects = null;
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
    private String mFullName;
    // name of our definition
    private String mDefName;
    private String mDefFullName;

    private String mProxyInterfaceName;
    // Exception Handler
    private JboExceptionHandler mExceptionHandler = null;
  
    // transaction sync mode of this AM
    private int mSyncMode = 0; 


    private boolean mIsBoundToWorkingSet = false;
    // This AMImpl's root AMImpl
    private ApplicationModuleImpl mRootAM = null;
    private ApplicationModuleImpl mParent = null;
    // true if this proxy was found to duplicate an already registered AM
    protected boolean mRemoved = false;
    // true if instance detached
    private boolean mIsDetached = false;
    // Indicates whether or not there have been changes in this AppModule's Txn
    private boolean mIsTxnDirty = false;
    private boolean mHasPendingDataPosts = false;
    // default rsi currency 
    private RowSetIteratorImpl mTheOtherRSI = null;
    private RowSetIteratorImpl mTheRSI = null;
    
    // just post listeners for the moment
    private ArrayList mPostListeners = null;

    private int mResponseEntriesId = 0;
    
    private int mResponseProcLevel = 0;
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
     * Stays CONN_MODE_UNINIT until a connection mode is set.
     */
    private int mConnMode = CONN_MODE_UNINIT;
    private int mCommitSeq = 0;
    private AbstractAppModuleRequestHandler mRemoteAmRequestHandler;

    // working set, if any
    private WSApplicationModuleImpl mWorkingSet;
    private boolean mSyncingWorkingSet = false;
    /**
      * If there was a fatal exception during response processing,
      * this holds on to it - to throw it later.
      */
    private Exception mExcDuringResponseProc = null;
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
      // AMs created by clients are their own root, keep the default id and fetch their name
      // information from the middle tier.
      init(this, new RootAppModuleHelper(new Hashtable()), -1, null);
    }

    protected void init(Hashtable env)
    {
      init(this, new RootAppModuleHelper(env), -1, null);
    }
    
    /**
     * Completes a proxy and registers it with the session under its full name. It returns null
     * when this proxy was newly registered and the already registered AM when the full name is
     * taken, in which case the caller must use the returned AM. The early return makes a second
     * call a no-op that hands back this proxy.
     */
    private ApplicationModuleImpl init(ApplicationModuleImpl rootAM, RootAppModuleHelper sessionHelper, int remoteId, 
    	ResponseValues respVals)
    {
      if (mRootAM != null)
      {
        return this;
      }
      
      if (rootAM == this)
      {
        mObjects = new WeakHashtable(10);
        mObjectsRemoved = new ArrayList(10);
        mUnmarshalledRows = new ArrayList(4);
        // set AMImpl's with this id
        // to this.
        mObjects.put(new Integer(Integer.MAX_VALUE), this);
      }
      mRootAM = rootAM;
      mSyncMode = rootAM.getSyncMode();
      session = sessionHelper;
      if (respVals == null)
        respVals = riGetApplicationModuleInfo();
      
      //
      // perform a final check here, so that we never get two AMs for same FQ name
      //
      ApplicationModuleImpl existingAM = session.findAM((String)respVals.getObjectValues()[2]);
      if (existingAM != null)
      {
        if (existingAM != this)
        {
          mRemoved = true;
        }
        return existingAM;
      }
      
      Object[] objValues = respVals.getObjectValues();
      // A negative remoteId keeps mId at Integer.MAX_VALUE.
      if (remoteId >= 0)
        mId = remoteId;
      
      // The response slots used here are 1 name, 2 full name, 3 definition name, 4 definition full
      // name and 6 proxy interface name. Slot 2 is the same key used for the duplicate check
      // above.
      mName = (String)objValues[1];
      mFullName = (String)objValues[2];
      mDefName = (String)objValues[3];
      mDefFullName = (String)objValues[4];

      mProxyInterfaceName = (String)objValues[6];
      
      session.registerAM(this);
      
      return null;
    }
    
    public boolean isRemoved() { return mRemoved; }
    
    public boolean isLocal() 
    {
    	return mRemoteAmRequestHandler.isLocal();
    }
    
    /**
     * Child AMs share the root's lock object, so synchronizing on any AM in the tree serializes
     * against the whole tree. The lock is created lazily on first use.
     */
    public final Object getSyncLock()
    {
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
    
    /**
     * All iterators are tracked on the root. A child returns the root's list, which is created on
     * first access.
     */
    WeakVector rowSetIteratorList()
    {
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
        ApplicationModuleImpl am = (ApplicationModuleImpl)riCreateApplicationModule(amName, defName);
        return am;
      }
    }
    
    protected static boolean isEmpty(String s)
    {
      return (s == null || s.equals(""));
    }
    
    //------------------------------------------------------------------------------
    ApplicationModuleImpl doFindApplicationModule(String amName, boolean gotoMT, boolean isFullName)
    {
      synchronized (getSyncLock())
      {
        ApplicationModuleImpl am;
        ApplicationModuleImpl root = getRootAM();
        if (isEmpty(amName))
          am = root;
        else
        {
          String fullName = getFullName();
          // A relative name is qualified by this AM's full name unless isFullName is set or this
          // AM has no full name. For example, "Dept" under "Root.Emp" becomes "Root.Emp.Dept".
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
            am = initializeProxy(
            	(ApplicationModuleImpl)(riFindApplicationModule(toEmpty(amName))), 
              null, -1);
          }
        }
        return am;
      }
    }
    
    /**
     * Returns the already registered AM instead of am when init reports a duplicate, so callers
     * never hold two proxies for one full name. New proxies are attached to the parent named by
     * the container part of their full name, and the parent is fetched from the middle tier if it
     * is not known locally.
     */
    private ApplicationModuleImpl initializeProxy(ApplicationModuleImpl am,
                                                  ResponseValues amInfo, int remoteId)
    {
      ApplicationModuleImpl proxy = am;
      if (am != null)
      {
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
            // The contains check stops a child from being listed twice when the same AM is
            // initialized through more than one path.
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
      return (String[])sendRequestReceiveValues("getApplicationModuleDefNames",false,
        new SvcMsgRequestParams(116, mId, null).
          setObjectParam(packName)).getObjectValues();
    }
    
    public String[] getAllApplicationModuleDefNames()
    {
      return (String[])sendRequestReceiveValues("getAllApplicationModuleDefNames",false,
        new SvcMsgRequestParams(117, mId, null)).getObjectValues();
    }

    /**
     * Get the names of AppModules that currently exist in this Session, not the definitions.
     * @return a String array of AppModule names
     */
    public String[] getApplicationModuleNames()
    {
      return getApplicationModuleNames(true, false);
    }
    
    public String[] getApplicationModuleNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes)
    {
      SvcMsgRequestParams svcMsgReq = 
      	new SvcMsgRequestParams(112, mId, null);
      svcMsgReq.setBooleanParams(new boolean[] {inclLoadedOnes, inclNotLoadedOnes});
      return (String[])sendRequestReceiveValues("getApplicationModuleNames",
      	true, svcMsgReq).getObjectValues();
    }
    
    public void connect(String url)
    {
      sendRequest("connect",true, 
        new SvcMsgRequestParams(186, mId,null).setObjectParam(url));
    }
    
    public void connect(String url, Properties info)
    {
      sendRequest("connect",true, 
        new SvcMsgRequestParams(187, mId, null).setObjectParams(new Object[] { url, info }));
    }
    
    public void connect(String url, String user, String password)
    {
      sendRequest("connect",true, 
        new SvcMsgRequestParams(188, mId, null).
          setObjectParams( new Object[] { url, user, password }));
    }
    
    public void connectToDataSource(String nsUrl,String nsUser,String nsPasswd,String dataSourceName)
    {
      sendRequest("connectToDataSource",true, 
        new SvcMsgRequestParams(189, mId, null).
          setObjectParams(new Object[] { nsUrl, nsUser, nsPasswd, dataSourceName }));
    }

    public void connectToDataSource(String nsUrl,String nsUser,String nsPasswd, 
                                    String dataSourceName, String user, String password)
    {
      sendRequest("connectToDataSource",true, 
        new SvcMsgRequestParams(190, mId, null).
          setObjectParams(new Object[] { nsUrl, nsUser, nsPasswd, dataSourceName, user, password }));
    }
    
    public void connectToDataSource(Hashtable initialContextEnv, String dataSourceName, 
                                    String user, String passwd, boolean isXABased)
    {
      SvcMsgRequestParams svcMsgReq  = new SvcMsgRequestParams(191, mId, null);
      svcMsgReq.setBooleanParams(new boolean[] {isXABased});
      svcMsgReq.setObjectParams(new Object[] { initialContextEnv, dataSourceName, user, passwd });
      sendRequest("connectToDataSource",true, svcMsgReq);
    }

    public void connectToDataSource(Hashtable initialContextEnv, String dataSourceName, boolean isXABased)
    {
      SvcMsgRequestParams svcMsgReq  = new SvcMsgRequestParams(192, mId, null);
      svcMsgReq.setBooleanParams(new boolean[] {isXABased});
      svcMsgReq.setObjectParams(new Object[] { initialContextEnv, dataSourceName });
      sendRequest("connectToDataSource",true, svcMsgReq);
    }
    
    public ConnectionMetadata getConnectionMetadata()
    {
      return (ConnectionMetadata)sendRequestReceiveValues("getConnectionMetadata",true,
        new SvcMsgRequestParams(196, mId,null)).getObjectValues()[0];
    }

    public boolean isConnected()
    {
    	
      return sendRequestReceiveValues("isConnected",true, 
        new SvcMsgRequestParams(195, mId,null)).getBooleanValues()[0];
    }

    public void reconnect(boolean force)
    {
      synchronized (getSyncLock())
      {
        // Without force, this costs an extra isConnected round trip, and the reconnect request is
        // sent only when the middle tier reports no connection.
        if (force || !isConnected())
          sendRequest("reconnect",true, 
          	new SvcMsgRequestParams(185, mId, null).
          	setBooleanParams(new boolean[] { force }));
      }
    }
    
    public void reconnect()
    {
      sendRequest("reconnect",true, new SvcMsgRequestParams(184, mId, null));
    }  
    
    /**
     * Depth-first teardown: each child resets its own children first and is then unregistered from
     * the session by full name. The child list is cleared afterwards, so a later lookup of these
     * names goes back to the middle tier.
     */
    private void resetState()
    {
    	for (int j = 0; j < mApplicationModules.size(); j++)
    	{
    		ApplicationModuleImpl am = (ApplicationModuleImpl)mApplicationModules.elementAt(j);
    		if (am != null)
    		{
    			am.resetState();
    			session.removeAM(am.getFullName());
    		}
    	}
    	mApplicationModules.removeAllElements();
    	clearClientSide(false);
    	if (mWorkingSet != null)
    		mWorkingSet.prepareResetState();
    }
    
    /**
     * Client-side state is discarded before the disconnect request is sent.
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
        // Only a false retainState discards client-side state; a true retainState keeps it.
        // Re-entering the same monitor through disconnect() is allowed by Java.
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
    // Only a root bound to a working set in sync mode 2 rejects the call. A non-negative rsiId
    // reports the iterator's name, or "???" if no object has that id; otherwise the AM name is
    // reported.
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
      synchronized (getSyncLock())
      {
        // With a working set bound and no pending data posts, nothing is sent and validation is
        // skipped.
        if (mWorkingSet == null || hasPendingDataPosts())
        {
          syncTransaction(this);
          sendRequest("validate",true,new SvcMsgRequestParams(180,mId,null));
        }
      }
    }
  
    /**
     * A duplicate listener is ignored. The list is created on the first add, when no duplicate
     * check is needed.
     */
    public void addClientPostListener(ClientPostListener l)
    {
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
      // Every listener gets notifyClientPostBefore before the post. After a successful post, each
      // listener gets notifyClientPostAfter and is then dropped, so a listener sees at most one
      // post per registration. If doPostChanges throws, the listeners stay registered and get no
      // after-notification.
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
      // The transaction is synced before the post request so that the middle tier posts the latest
      // client state.
      syncTransaction(this);
      WeakVector rowSetIterators = rowSetIteratorList();
      for (int j=0; j<rowSetIterators.size(); j++)
      {               
        // reset the estimated row count of default iterators before posting
        RowSetIteratorImpl rsi = (RowSetIteratorImpl)rowSetIterators.elementAt(j);
        if (rsi != null && rsi.isDefaultRSI())
          rsi.rowSet.resetEstimatedRowCount();
      }		
      
      sendRequest("postChanges",true, new SvcMsgRequestParams(179, mId, null));
    }
    
    public void transPostPushback(int hdl)
    {
      transPostRowOp(11, hdl);
    }
    
    public void transPostRemove(int hdl)
    {
      transPostRowOp(12, hdl);
    }
    
    public void transPostRevert(int hdl)
    {
      // Revert is sent as a refresh with mode 14.
      transPostRefresh(14, hdl);
    }

    public void transPostRefresh(int refreshMode, int hdl)
    {
      transPostRowOp(refreshMode, hdl);
    }

    void transPostRowOp(int op, int hdl)
    {
      sendRequest("transPostRowOp",true, 
        new SvcMsgRequestParams(208, mId, null).setIntParams(new int[] { op, hdl }));
    }
    
    Object transPostGetAttr(int op, int hdl, int index, String name)
    {
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(209, mId, null);
      svcMsgReq.setIntParams(new int[] {op, hdl, index});
      svcMsgReq.setObjectParam(name);
      return sendRequestReceiveValues("transPostGetAttr",true, svcMsgReq).getObjectValues()[0];
    }

     void transPostSetAttrValues(int hdl, List names, List values)
    {
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(218, mId, null);
      svcMsgReq.setIntParams(new int[] { hdl });
      svcMsgReq.setObjectParams(new Object[] {names, values});
      sendRequest("transPostSetAttrValues",true, svcMsgReq);
    }

    void transPostSetAttr(int op, int hdl, int index, String name, Object value)
    {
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
      synchronized (getSyncLock())
      {
        // When bound to a working set, dirtiness comes from the root's local flag without a round
        // trip. Otherwise the transaction is synced and the middle tier is asked.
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
    
    /**
     * The dirty flag is kept only on the root; children forward to it.
     */
    void setTxnDirty(boolean b)
    {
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
      // When post listeners are registered, postChanges runs first so that they are notified
      // before the commit request. Without listeners the middle tier posts as part of the commit.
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
        // Same ordering as commit: registered post listeners are notified through postChanges
        // before the commit request is sent.
        if (mPostListeners != null && mPostListeners.size() > 0)
        {
          postChanges();
        }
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
        syncTransaction(this);
        sendRequest("rollback",true, new SvcMsgRequestParams(176, mId, null));
      }
    }
}
