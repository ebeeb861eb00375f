package oracle.jbo.client.remote;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ApplicationModuleCreateException;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboServiceMessage;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.ROTEntry;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.WeakHashtable;
import oracle.jbo.common.ws.WSApplicationModuleImpl;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.jbo.common.ws.WSObject;
import oracle.jbo.common.ws.WSProxy;
import oracle.jbo.common.ws.WSRowSetImpl;
import oracle.jbo.common.ws.WSRowSetIteratorImpl;
import oracle.jbo.common.ws.WSViewObjectImpl;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseValues;
import oracle.svcmsg.ServiceMessage;
import oracle.svcmsg.SvcMsgSender;

public class ApplicationModuleImpl extends PropertiesHelper implements AppModuleRequestHandler,
                                                                       WSApplicationModuleMarshaller, SvcMsgSender,
                                                                       Session, Transaction, JboExceptionHandler,
                                                                       ObjectMarshaller, TransPostControl,
                                                                       ApplicationModule, ClientComponentObject {

    // Client-side proxy of an Application Module.  The running client objects it
    // tracks are synchronized with the server with every service call.

    // We need to keep track of the Weak objects we're tracking and their size so that
    // we can form the sync request at the beginning of the service call.
    private WeakHashtable mObjects;
    private String mProxyInterfaceName;

    private ApplicationModuleImpl mParent;
    private int mId = 0; // Pointer to Implementation object at Server
    private WSApplicationModuleImpl mWorkingSet;

    private int mReleaseLevel;
    private boolean mPendingReleaseLevelSync;
    
    private HashMap mBaseCompOpers; 
    
  public boolean isClient(){
        return true;
  }

  public static ApplicationModuleImpl createInstance(ResponseValues amInfo) throws ApplicationModuleCreateException {
    ApplicationModuleImpl proxy = null;
    Object[] objVals = amInfo.getObjectValues();
    String proxyClassName, proxyInterfaceName;
    // Operation 4339 carries the module info nested in the first object value. In both layouts the
    // proxy class name is at index 5 and the interface name at index 6.
    if (amInfo.getOperation() == 4339) {
        // The AM info is nested in the first object value
        proxyClassName = (String)((ResponseValues)objVals[0]).getObjectValues()[5];
        proxyInterfaceName = (String)((ResponseValues)objVals[0]).getObjectValues()[6];
    } else {
        proxyClassName = (String) amInfo.getObjectValues()[5];
        proxyInterfaceName = (String) amInfo.getObjectValues()[6];
    }

    // A null or empty class name, or ignoring custom proxies, always yields a plain
    // ApplicationModuleImpl.
    if (isIgnoreCustomProxies() || proxyClassName == null || proxyClassName.equals("")) {
        proxy = new ApplicationModuleImpl();
    } else {
        // Custom proxy classes may be used to provide custom behavior for Application Modules.
        // We will create an instance of our target class here.

        try {
            // create the instance of the class
              Class cls = JBOClass.forName(proxyClassName);
              // newInstance needs an accessible no-arg constructor. Any failure here, including an
              // unknown class name, surfaces as ApplicationModuleCreateException.
              Object o = cls.newInstance();
              
              Diagnostic.ASSERT(o instanceof ApplicationModuleImpl, "Instance created by {0} is not a {1}", 
                      new Object [] {cls.getName(),ApplicationModuleImpl.class.getName()});
              // A class that is not an ApplicationModuleImpl fails this cast if the assertion lets
              // it through, and the catch below wraps that too.
              proxy = (ApplicationModuleImpl) o;
              
     
        } catch (Exception e) {
            throw new ApplicationModuleCreateException(e);
        }
    }

    return proxy;
  }
    
  public void bindToWorkingSet(WSApplicationModuleImpl wsAM) {
    mWorkingSet = wsAM;
    // A parent with no working set gets a new one here, with this module's working set added as
    // its child.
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
        if (vo == null) {
            return null;
        }
        WSApplicationModuleImpl wsam = (WSApplicationModuleImpl)unMarshalWSObject(vo.getApplicationModule());
        Object vObject = wsam.findViewObject(vo.getName());
        WSViewObjectImpl wsvo = null;
        // findViewObject may hand back a dynamic proxy. The working-set view object then sits
        // behind its WSProxy invocation handler.
        if (vObject instanceof Proxy) {
            WSProxy wspro = (WSProxy)Proxy.getInvocationHandler(vObject);
            wsvo = wspro.getWSViewObject();
        } else { 
            wsvo = (WSViewObjectImpl)vObject;
        }
        // The default row set and default iterator are found under the same name as their owner.
        // Each is bound to the matching default implementation when present.
        if (resolveDefaultChild) {
            WSRowSetImpl wsrs = (WSRowSetImpl)wsvo.findWSRowSet(wsvo.getName());
            if (wsrs != null) {
                wsrs.setImplObject(vo.getDefaultRowSetImpl());
                WSRowSetIteratorImpl wsrsi = wsrs.findWSRowSetIterator(wsrs.getName());
                if (wsrsi != null) {
                    wsrsi.setImplObject(vo.getDefaultRowSetImpl().getDefaultRowSetIteratorImpl());
                }
            }
        }
        wsvo.setImplObject(vo);
        return wsvo;
    }

    WSRowSetImpl unMarshalWSRowSet(RowSetImpl rs, boolean resolveDefaultChild) {
        if (rs == null) {
            return null;
        }
        // Passing false keeps the view object's default children unbound, since only this row set
        // is bound below.
        WSViewObjectImpl wsvo = unMarshalWSViewObject(rs.mVO, false);
        WSRowSetImpl wsrs = (WSRowSetImpl)wsvo.findRowSet(rs.getName());
        if (resolveDefaultChild) {
            WSRowSetIteratorImpl wsrsi = (WSRowSetIteratorImpl)wsrs.findWSRowSetIterator(wsrs.getName());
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
            // This module maps straight to its own working set. Any other module is looked up by
            // full name in the root module's working set, which must already be bound.
            if (am == this) {
                return mWorkingSet;
            }
            wsobj = (WSObject)(am.getRootAM().mWorkingSet.findApplicationModule(am.getFullName()));
        } else if (obj instanceof ViewUsageImpl) {
            wsobj = unMarshalWSViewObject((ViewUsageImpl)obj, true);
            if (wsobj != null) {
                WSViewObjectImpl wsvo = (WSViewObjectImpl)wsobj;
                // A view object with a custom interface is returned in that exposed form instead
                // of the working-set object.
                exposedObj = ((WSApplicationModuleImpl)wsvo.getParent()).findCustomViewObject(wsvo, ((ViewUsageImpl)obj).getInterfaceName()); 
            }
        } else if (obj instanceof RowSetImpl) {
            wsobj = unMarshalWSRowSet((RowSetImpl)obj, true);
        } else if (obj instanceof RowSetIteratorImpl)   {
            RowSetIteratorImpl rsi = (RowSetIteratorImpl)obj;
            WSRowSetImpl wsrs = unMarshalWSRowSet(rsi.rowSet, false);
            wsobj = (WSObject)wsrs.findRowSetIterator(rsi.getName());
        } else {
            // Objects that are not client components pass through unchanged.
            return obj;
        }
        
        // An existing binding is kept. The view object and row set paths have already bound theirs
        // above.
        if (obj != null && wsobj != null && wsobj.getImplObject() == null) {
            wsobj.setImplObject(obj);
        }
        
        return exposedObj != null ? exposedObj : wsobj;
    }



    /**
     * Ancestors and master iterators are added before the object itself, so every entry in the
     * list follows the entries it refers to. addedMap skips objects already listed.
     */
    void addROTEntry(HashMap addedMap, ArrayList rotList, ClientComponentObject cliCompObj) {
        if (addedMap.get(cliCompObj) != null) {
            return; // Already in list...
        }
        Object parent;
        if ((parent = cliCompObj.getParent()) != null) {
            addROTEntry(addedMap, rotList, (ClientComponentObject)parent);
        }
        RowSetIteratorImpl rsi = null;
        if (cliCompObj instanceof RowSetIteratorImpl) {
            rsi = (RowSetIteratorImpl)cliCompObj;
            
            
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
        rotList.add(rotEntry);
        if (rsi != null) {
            // The iterator is reset before its row filter values and state are read, so the entry
            // carries the post-reset state.
            rsi.resetForActivation();
            rotEntry.setRowFilterValues(rsi.getRowFilterValues());
            rotEntry.setCliIteratorState(rsi.getCliIteratorState());
        }
    }

    /**
     * Returns null when nothing is tracked, so no sync is sent. Otherwise the request targets this
     * module's id with the whole entry list as its single object parameter.
     */
    SvcMsgRequestParams createSyncROTRequest() {
        SvcMsgRequestParams syncROTReq = null;
        if (mObjects != null && mObjects.size() > 0) {
            // init at a size to avoid resizing, we use the map instead of the set so that
            // to avoid object creation
            HashMap addedMap = new HashMap(mObjects.size());
            ArrayList rotList = new ArrayList(mObjects.size());
            Enumeration objectEnum = mObjects.elements();
            Object obj = null;
            while (objectEnum.hasMoreElements()) {
                obj = objectEnum.nextElement();
                if (obj instanceof ClientComponentObject) {
                    ClientComponentObject cliCompObj = (ClientComponentObject)obj;
                    if (cliCompObj instanceof RowSetImpl) {
                        // Every tracked row set is marked for query execution before its entry is
                        // built.
                        WSRowSetImpl wsRS = unMarshalWSRowSet((RowSetImpl)cliCompObj, false);
                        wsRS.markForExecuteQuery(false, false);
                    }
                    addROTEntry(addedMap, rotList, cliCompObj);
                } else {
                    // Only client component objects can be sent in the sync. Anything else tracked
                    // trips this assertion.
                    Diagnostic.ASSERT(false, "A running object could not be marshalled:  " + obj.getClass().getName());
                }
            }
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
    return mReleaseLevel;
  }

  /**
   * Sets the release level and marks it as pending synchronization.
   *
   * @see #getReleaseLevel
   * @param releaseLevel the new release level.
   */
  public void setReleaseLevel(int releaseLevel) {
    this.mReleaseLevel = releaseLevel;
    // The flag records that the new level still has to reach the server.
    mPendingReleaseLevelSync = true;
  }
  
  public void resetMarshaller() {}


    void setQueryTimeOut(int voId, int queryTimeOut) {
        SvcMsgRequestParams svcMsgReq =
            new SvcMsgRequestParams(515, voId, null);
        svcMsgReq.setIntParams(new int[] { queryTimeOut });
        sendRequest("setQueryTimeOut", true, svcMsgReq);
    }

    int getQueryTimeOut(int voId) {
        ResponseValues result =
            sendRequestReceiveValues("getQueryTimeOut", true,
                                     new SvcMsgRequestParams(514, voId, null));
        return result.getIntValues()[0];
    }

    boolean cancelQuery(int voId) {
        ServiceMessage svcMsgOut =
            sendRequest2("cancelQuery", true, new SvcMsgRequestParams(516, voId,
                                                                      null));
        List responses = svcMsgOut.getResponses();
        // The result of this call is the last response in the message. Earlier responses in the
        // same message are ignored.
        ResponseValues result = (ResponseValues)responses.get(responses.size() - 1);
        return result.getBooleanValues()[0];
    }
    
    public int getDMLOperationTimeOut() {
        ResponseValues result = sendRequestReceiveValues("getDMLOperationTimeOut", true,
                                               new SvcMsgRequestParams(517, mId, null));
        return result.getIntValues()[0];
    }

    public void setDMLOperationTimeOut(int timeOutMills) {
        sendRequest("setDMLOperationTimeOut", true,
                    new SvcMsgRequestParams(518, mId, null).setIntParams(new int[] { timeOutMills }));
    }

    public boolean cancelDMLOperations() {
        ServiceMessage svcMsgOut =
            sendRequest2("cancelDMLOperations", true,
                                     new SvcMsgRequestParams(519, mId, null));
        List responses = svcMsgOut.getResponses();
        // As with cancelQuery, only the last response holds this call's result.
        ResponseValues result = (ResponseValues)responses.get(responses.size() - 1);
        return result.getBooleanValues()[0];        
    }

    ArrayList getBaseCompOpers(int typeGroup) {
        // The map is fetched once, using the locale current at the first call, and cached for the
        // life of this object. Later locale changes are not reflected.
        if (mBaseCompOpers == null){
            ResponseValues baseCompOpersDataRV = sendRequestReceiveValues("getBaseCompOpers", true,
                                         new SvcMsgRequestParams(262, mId,
                                                                 null).setObjectParam(getLocaleContext().getLocale()));
            mBaseCompOpers = (HashMap)baseCompOpersDataRV.getObjectValues()[0];
         }
         // Yields null for a type group the server did not return.
         return (ArrayList)mBaseCompOpers.get(new Integer(typeGroup));
    }
  
  public RowSet deepCopy(int rsId, HashMap map, long options) {
    SvcMsgRequestParams svcMsgReq = 
        new SvcMsgRequestParams(72, rsId,
                                null);
    svcMsgReq.setObjectParam(map);
    svcMsgReq.setLongParams(new long[] { options });
    
    Response resp = sendRequestReceiveResponse("deepCopy", true, svcMsgReq);
    
    return (RowSet) unMarshal(resp);
  }
  
      void setEffectiveDateMode(int rsiId, RowImpl row, int mode) {
        sendRequest("setEffectiveDateMode", true,
                    new SvcMsgRequestParams(323,
                                            rsiId, null).setIntParams(new int[] { row.getHandleAsInt(),
                                                                                  mode }));
    }

    int getEffectiveDateMode(int rsiId, RowImpl row) {
        return sendRequestReceiveValues("getEffectiveDateMode", true,
                                        new SvcMsgRequestParams(324,
                                                                rsiId,
                                                                null).setIntParams(new int[] { row.getHandleAsInt() }))
                                                                .getIntValues()[0];
    }
}
