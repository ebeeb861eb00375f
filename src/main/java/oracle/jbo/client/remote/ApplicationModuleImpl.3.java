package oracle.jbo.client.remote;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationPoolSvcMsgContext;
import oracle.jbo.ComponentObject;
import oracle.jbo.JboException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.LocaleContext;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.SessionData;
import oracle.jbo.Transaction;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.ClientDocument;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.UserAznUtil;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.Response;
import oracle.svcmsg.SvcMsgSender;

public class ApplicationModuleImpl extends PropertiesHelper
  implements AppModuleRequestHandler, WSApplicationModuleMarshaller, SvcMsgSender,
             Session, Transaction, JboExceptionHandler,
             ObjectMarshaller, TransPostControl, ApplicationModule, ClientComponentObject
{

  private RootAppModuleHelper session;
  /**
   * Id-to-object map used only on the root module; nested modules always go through getRootAM(),
   * so ids stay unique across the whole module tree.
   */
  private WeakHashtable mObjects;
  /**
   * Ids reported by objectFinalized; only the root adds to this, under this list's own monitor.
   */
  private ArrayList mObjectsRemoved;
  private WeakVector mViewObjects;
  private WeakVector mViewLinks;
  private WeakVector mComponentObjects;
  /**
   * Used only on the root; getUnmarshalledRowList redirects nested modules here.
   */
  private ArrayList mUnmarshalledRows;
  /**
   * Set when the pool returns event 5; once true, operation 11 in beforeDoPoolMessage skips its
   * cleanup.
   */
  protected boolean mRemoved;
  private int mId;

  private LocaleContext mLocaleContext;

  /**
   * Walks every queued request in the context, starting from the current pointer, until getRequest
   * returns null. This lets client state react before the pool message is sent. The pointer is
   * restored afterwards so the caller still sees the queue from where it was.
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
          // Passivation hooks run only when bit 0x10 of the second int parameter is clear; with
          // the bit set, this request leaves client state alone.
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
        // Unlike operation 5, state is reset only when the first boolean parameter is false.
        if (!svcMsgReq.getBooleanParams()[0]) {
          resetState();
        }
        break;
      case 11:
        // Guarded by mRemoved so the cleanup runs at most once. Children are removed before this
        // module's client side is cleared and before the session drops it by full name.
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
      ctx.incrementRequestPointer();
      svcMsgReq = ctx.getRequest();
    }
    // Without this restore, the caller would find the pointer past the end of the queue.
    ctx.resetRequestPointer(oldRequestPointer);
  }

  /**
   * Applies the events the pool returned. A null event list means there is nothing to do. Each
   * entry is unboxed as an Integer, so a non-Integer entry throws ClassCastException.
   */
  private void afterDoPoolMessage(ApplicationPoolSvcMsgContext rtnCtx) {
    ArrayList eventList = rtnCtx.getRtnEventList();
    if (eventList == null) return;
    int size = eventList.size();
    for (int i = 0; i < size; i++) {
      switch ((Integer) eventList.get(i)) {
      case 4:
        {
          SessionData info = rtnCtx.getRtnSessionData();
          Hashtable env = info.getEnvironment();
          if (env != null) {
            // The environment is stored on the session before authentication, so authentication
            // sees the same table the session holds.
            session.setEnvironment(env);
            if (JboEnvUtil.isAuthenticateUser(env)) {
              UserAznUtil.authenticateUser(env);
            }
          }
          // keep the session locale sent by the server
          if (env != null) {
            // With no "jbo.sessionlocale" entry, the context is built from a null Locale.
            mLocaleContext = new DefLocaleContext((Locale)env.get("jbo.sessionlocale"));
          }

          Hashtable userData = info.getUserData();
          if (userData != null) {
            // The session keeps a clone of the returned table, so later changes to one table do
            // not show in the other.
            Hashtable cloneUserData = (Hashtable) userData.clone();
            session.setUserData(cloneUserData);
          }
        }
        break;
      case 5:
        // Recorded so that a later operation 11 does not repeat the removal cleanup.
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
    // Addressed by this module's id; the region and document travel as the two object parameters,
    // in that order.
    svcMsgReq = new SvcMsgRequestParams(148, mId, null);
    svcMsgReq.setObjectParams(new Object[] { toEmpty(region),
                                             styleDoc });
    sendRequest("setStyles", true, svcMsgReq);
  }

  public ClientDocument getStyles(String region) {
    SvcMsgRequestParams svcMsgReq;
    svcMsgReq = new SvcMsgRequestParams(147, mId, null);
    svcMsgReq.setObjectParam(toEmpty(region));
    // Only the first returned object value is read.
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
    // Default view: only instances already loaded, not ones merely defined.
    return getViewObjectNames(true, false);
  }

  public String[] getViewObjectNames(boolean inclLoadedOnes,
                                     boolean inclNotLoadedOnes) {
    SvcMsgRequestParams svcMsgReq;
    svcMsgReq = new SvcMsgRequestParams(113,
                                        mId, null);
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
    svcMsgReq = new SvcMsgRequestParams(119, mId, null);
    return (String[]) sendRequestReceiveValues("getAllEntityDefNames", false,
                                               svcMsgReq).getObjectValues();
  }

  /**
   * Nested modules always return the root's list, so all unmarshalled rows collect in one place.
   */
  ArrayList getUnmarshalledRowList() {
    if (!isRoot()) {
      return getRootAM().getUnmarshalledRowList();
    }
    return mUnmarshalledRows;
  }

  void registerUnmarshalledRow(Row row) {
    getUnmarshalledRowList().add(row);
  }

  /**
   * Only the root stores the id mapping. The child bookkeeping still runs on the module the call
   * started on, so each module tracks its own view objects, links and components. On a duplicate
   * id the assert fires; if execution continues, put replaces the old object.
   */
  void registerObject(int id, Object obj) {
    synchronized (getSyncLock()) {

      if (!isRoot()) {
        getRootAM().registerObject(id, obj);
      } else {
        Object oldObj = mObjects.get(new Integer(id));
        if (oldObj != null) {
          Diagnostic.ASSERT(false,
                            "Double registration of id=" + id + ", obj=" + obj +
                            ", oldObj=" + oldObj);
        }
        Integer idObj = new Integer(id);
        mObjects.put(idObj, obj);
      }
      registerChildObject(obj);
    }
  }

  /**
   * An object is added to this module's lists only when it names this module as its owner, so
   * objects delegated up from nested modules do not land in the root's lists. Row set iterators
   * are listed only on the root. The contains checks keep repeated registration from adding
   * duplicates.
   */
  private void registerChildObject(Object obj) {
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
    synchronized (getSyncLock()) {
      if (!isRoot()) {
        getRootAM().unregisterObject(id, obj);
      } else {
        mObjects.remove(new Integer(id));
      }
      unregisterChildObject(obj);
    }
  }

  /**
   * Unlike registration, there is no owner check here; removal is attempted by type alone.
   */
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

  /**
   * Negative ids are ignored. The local entry is dropped first. The server is asked to remove the
   * component only when a local object was found for the id, so unknown ids cause no request.
   */
  void removeAndUnregisterObject(int id) {
    synchronized (getSyncLock()) {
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

  /**
   * Uses the list's own monitor instead of getSyncLock(), so recording a finalized id never waits
   * on the module lock.
   */
  void objectFinalized(int id) {
    if (!isRoot()) {
      getRootAM().objectFinalized(id);
    } else {
      Integer idObj = new Integer(id);
      synchronized (mObjectsRemoved) {
        mObjectsRemoved.add(idObj);
      }
    }
  }

  /**
   * Nested modules read the root's map; a missing id gives null.
   */
  Object getObject(int id) {
    synchronized (getSyncLock()) {
      return isRoot() ? mObjects.get(new Integer(id)) : getRootAM().getObject(id);
    }
  }


  /**
   * Returns the registered view definition with the given id, or creates a
   * new one from the attribute information passed.
   */
  private ClientViewDef createRemoteViewDef(int id, String name, String fullName, AttributeDefValue[] attrDefInfo) {
    // An id of -1 means there is no object and yields null. An id already registered returns the
    // existing instance, so one remote id maps to one client object.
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

    if (vo != null) {
      if ((vo instanceof ViewUsageImpl)) {
        ViewUsageImpl vusage = (ViewUsageImpl) vo;
      }
      return vo;
    }

    // A missing or unloadable message bundle class is only logged under diagnostics; the view
    // object is then built with a null bundle.
    Class msgBundleClass = null;
    try {
      msgBundleClass = msgClassName != null ? JBOClass.forName(msgClassName) : null;
    } catch (Exception e) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Ignoring ViewObject's Message bundle class not found :" +
                           msgClassName);
      }
    }

    String voClassName = null;
    // The custom proxy class is used only when a name is given and custom proxies are not ignored;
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

    return vo;
  }

  private ComponentObject createRemoteComponentObject(int id, String name, String fullName,
                                                      String defName, String defFullName,
                                                      String proxyClassName) {
    ComponentObject co = null;
    if (id == -1)
      return null;

    co = (ComponentObject) getObject(id);
    if (co != null) {
      return co;
    }

    String coClassName = null;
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
    // Same id rules as createRemoteViewDef: -1 gives null, a registered id returns the cached row
    // set.
    RowSetImpl rs = null;
    if (id == -1)
      return null;

    rs = (RowSetImpl) getObject(id);
    if (rs != null)
      return rs;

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
    // For a known iterator, reInit decides what happens. With reInit false, only the range size,
    // filter values and rows in range are applied. With reInit true, every position and flag is
    // replaced from the arguments.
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
    // The proxy class needs a public no-argument constructor. It is initialized after
    // construction, and the internal, name-generated and interface-name settings are applied after
    // init. Any failure is logged and rethrown wrapped in a JboException.
    ViewUsageImpl vo = null;
    try {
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
      Diagnostic.println("Unable to create viewObject class=" + proxyClassName +
                         " defName=" + defName +
                         " Reason=" + e.getMessage());
      throw new JboException(e);
    }
  }

  /**
   * The proxy must declare a public constructor whose single parameter type is exactly this
   * module's runtime class, since getClass() is used for the lookup. Unlike createProxyVo, a
   * failure is only logged, and null is returned.
   */
  private ComponentObject createProxyComponent(String proxyClassName, int coId,
                                               String instanceName, String fullName,
                                               String defName, String defFullName) {
    ComponentUsageImpl co = null;
    try {
      Class cls = JBOClass.forName(proxyClassName);
      Constructor ctor = cls.getConstructor(new Class[] {getClass()});
      Object obj = ctor.newInstance(new Object[] {this});
      Diagnostic.ASSERT(obj instanceof ComponentUsageImpl,
                        "Type mismatch: Expected {0}. Found {1}",
                        new Object[] { proxyClassName, cls.getName() });
      co = (ComponentUsageImpl) obj;
      co.init(this, coId, instanceName,
              fullName, defName, defFullName);
    } catch (Exception e) {
      Diagnostic.println("Unable to create ComponentObject class=" + proxyClassName +
                         " defName=" + defName +
                         " Reason=" + e.getMessage());
    }
    return co;
  }

  /**
   * Held under the module lock so the request and the unmarshalling of its response run as one
   * step against the id map.
   */
  public ViewObject createViewObject(String voName, String vDefName) {
    synchronized (getSyncLock()) {
      Response resp = (Response) sendRequestReceiveResponse("createViewObject", true,
                                                            new SvcMsgRequestParams(128,
                                                             mId, null).setObjectParams(new Object[] { toEmpty(voName),
                                       toEmpty(vDefName)
                                       }));
      return (ViewObject) unMarshal(resp);
    }
  }

  public ComponentObject createComponentObject(String coName, String cDefName) {
    synchronized (getSyncLock()) {
      Response resp = (Response)sendRequestReceiveResponse("createComponentObject", true,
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
      Object[] objParams = new Object[] { toEmpty(voName),
                    toEmpty(eoName),
                    toEmpty(selectClause),
                    toEmpty(fromClause),
                    toEmpty(whereClause),
                    toEmpty(orderByClause)
      };
      Response resp = (Response)sendRequestReceiveResponse("createViewObjectFromQueryClauses", true,
                         new SvcMsgRequestParams(129,
                                                 mId, null).setObjectParams(objParams));
      return (ViewObject) unMarshal(resp);
    }
  }

  public ViewObject createViewObjectOnEntity(String voName, String eoName) {
    synchronized (getSyncLock()) {
      Object[] objParams = new Object[] { toEmpty(voName),
                    toEmpty(eoName)};
      Response resp = (Response)sendRequestReceiveResponse("createViewObjectOnEntity", true,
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
      // The row set is passed by its remote id in the int parameters, while the name goes as the
      // object parameter.
      req.setIntParams(new int[] { ((ClientComponentObject)rs).getRemoteId() });
      req.setObjectParam(voName);
      Response resp = (Response)sendRequestReceiveResponse("createViewObjectOnRowSet", true, req);
      return (ViewObject) unMarshal(resp);
    }
  }

  public ViewObject createViewObjectFromQueryStmt(String voName, String sqlStatement) {
    synchronized (getSyncLock()) {
      Response resp = (Response)sendRequestReceiveResponse("createViewObjectFromQueryStmt", true,
                         new SvcMsgRequestParams(130,
                                                 mId, null).setObjectParams(new Object[] { toEmpty(voName),
                                                                                           toEmpty(sqlStatement)
           }));
      return (oracle.jbo.ViewObject) unMarshal(resp);
    }
  }

  /**
   * Same as the two-argument form, but with an implementation class name as a third object
   * parameter and a separate request name.
   */
  public ViewObject createViewObjectFromQueryStmt(String voName,String sqlStatement, String voImplClass) {
    synchronized (getSyncLock()) {
      Response resp = (Response)sendRequestReceiveResponse("createViewObjectFromQueryStmt2", true,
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
    // Called before the request is built.
    checkForBatch(rsId);
    // This request and the two row-count requests below are addressed by the row set or iterator
    // id, not by this module's id.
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
    return sendRequestReceiveValues("getFetchedRowCount", true,
                                    new SvcMsgRequestParams(28,
                                     rsiId,
                                     null)).getIntValues()[0];
  }

}
