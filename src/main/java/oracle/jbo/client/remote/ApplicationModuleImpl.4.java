package oracle.jbo.client.remote;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.ComponentObject;
import oracle.jbo.JboExceptionHandler;
import oracle.jbo.LocaleContext;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Session;
import oracle.jbo.Transaction;
import oracle.jbo.ViewLink;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AppModuleRequestHandler;
import oracle.jbo.common.DefLocaleContext;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.PropertiesHelper;
import oracle.jbo.common.SvcMsgRequestParams;
import oracle.jbo.common.TransPostControl;
import oracle.jbo.common.WeakVector;
import oracle.jbo.common.ws.WSApplicationModuleMarshaller;
import oracle.svcmsg.Response;
import oracle.svcmsg.SvcMsgSender;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ApplicationModuleImpl extends PropertiesHelper
  implements
   AppModuleRequestHandler,
   WSApplicationModuleMarshaller,
   SvcMsgSender,
   Session, 
   Transaction,
   JboExceptionHandler, 
   ObjectMarshaller,
   TransPostControl,
   ApplicationModule, 
   ClientComponentObject
{
     
  private RootAppModuleHelper session;
  private WeakVector mViewObjects;
  private WeakVector mViewLinks;
  private WeakVector mComponentObjects;
  private String mName;
  private String mFullName;
  private String mDefName;
  private String mDefFullName;
  protected boolean mRemoved;
  private int mId;

  /**
   * Retrieves the Association names qualified with the specified package name, 
   * otherwise if the package name param is null, the top level Association names  will be retrieved.
   * @param packName the package name
   * @return the array of Association names.
   */
  public String[] getEntityAssociationDefNames(String packName) {
    // A null packName is passed through as is, which asks for the top-level names.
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
    // Defaults to loaded view links only. Links that are not loaded yet are left out.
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
    // The two booleans travel in this order: loaded first, then not loaded.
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
    ViewLink vl = null;
    
    // -1 is the id that stands for "no view link", the same marker used for a missing master or
    // detail. No object is built for it.
    if(id == -1)
      return null;
    // Reusing the cached object for an id already known keeps one client object per remote view
    // link.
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
    synchronized(getSyncLock()) {
      ViewLink vl = null;

      if(viewLinkName!=null) {
        // A qualified name such as "Nested.Emps" is resolved by finding the nested module "Nested"
        // and asking it for "Emps". If that module is not found, the code falls through with the
        // full name. The local scan then skips it because it contains a '.', so the server gets
        // the full name.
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
      // The server is asked only when the local scan found nothing. A loaded link found here is
      // returned without any request.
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
      // A null master or detail is sent as id -1. Any non-null view object must be a
      // ViewUsageImpl, or the cast fails.
      int masterId = (master == null) ? -1 : ((ViewUsageImpl)master).getRemoteId(); 
      int detailId = (detail == null) ? -1 : ((ViewUsageImpl)detail).getRemoteId();
  
      SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(131, mId, null);
      svcMsgReq.setObjectParams(new Object[]{new Integer(masterId), new Integer(detailId),
                                             toEmpty(viewLinkName), toEmpty(viewLinkDefName)});
      Response resp = 
        sendRequestReceiveResponse("createViewLink", 
                                    true, 
                                    svcMsgReq);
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
    synchronized(getSyncLock()) {
      int masterId = (master == null) ? -1 : ((ViewUsageImpl)master).getRemoteId(); 
      int detailId = (detail == null) ? -1 : ((ViewUsageImpl)detail).getRemoteId();
      
      // Both attribute arrays must be non-null. Attributes are sent by their index only, so
      // srcAttrIds[j] is matched with destAttrIds[j] by position.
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
      // Only the part before the first ':' is registered as the accessor on the master. For
      // example "Emps:Dept" registers "Emps". This runs after the request is sent, so the server
      // still gets the full, unsplit accessor name.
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
      // When bound to a working set, the lookup never leaves the client. A name that is not
      // already loaded here returns null instead of being requested.
      if (isBoundToWorkingSet())
        gotoMT = false;
    
      ViewObject vo = null;
      if(voName!=null) {
        String containerName = JboNameUtil.getContainerPartOfName(voName);
        if(containerName!=null) {
          ApplicationModule am = doFindApplicationModule(containerName, gotoMT, true);
          // With gotoMT false, a dotted name is not delegated. The local scan below also skips
          // dotted names, so such a lookup returns null.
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
          ViewUsageImpl voElem = (ViewUsageImpl)mViewObjects.elementAt(i);
          if (voElem!=null && voName.compareTo(voElem.getName())==0) {
            vo = voElem;
            break;
          }
        }
      // The server is asked only when nothing matched locally and remote lookup is allowed.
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
    return doFindViewObject(voName, true);
  }


  /**
   * Find a Component Object
   * @return the ComponentObject
   */
  public ComponentObject findComponentObject(String coName) {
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
      // mRemoved makes a second call do nothing. It is set only after every step has finished, so
      // if a step throws, a later call runs the whole sequence again.
      if (!mRemoved) {
        // Child modules are removed before this one's client-side state is cleared. The module is
        // then dropped from the session by its full name, and only after that is the remote
        // interface removed.
        removeChildApplicationModules();
        clearClientSide(true);
        session.removeAM(getFullName());
  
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
    return "applicationModuleInstance.png";
  }
  
  ViewObject getAccessorVO(int voId, String attrName) {
    synchronized(getSyncLock()) {
      // This request targets the view object id voId, not this module's mId.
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
      // A missing locale falls back to a new DefLocaleContext, so locale.getLocale() is never
      // called on null.
      locale = (locale!=null) ? locale : new DefLocaleContext();
      sendRequestReceiveValues("fetchAttributeProperties", 
                                true, 
                                new SvcMsgRequestParams(156, mId, null)
                                  .setObjectParams(new Object[]{voNames, attrNames, locale.getLocale()}));
    }
  }
  
  @Override
  public Hashtable refreshProperties() {
    // Refreshing every property is just a fresh fetch from the server, which replaces the whole
    // local cache.
    return getProperties();
  }

  @Override
  public Hashtable getProperties() {
    // The server's table replaces the local mProperties entirely rather than being merged into it.
    // Local-only entries are lost.
    mProperties = (Hashtable)sendRequestReceiveValues("getProperties", 
                                                      true, 
                                                      new SvcMsgRequestParams(149, mId, null)
                                                     ).getObjectValues()[0];
    return mProperties;
  }

  @Override
  public void setProperty(String hintName, Object hintValue) {
    synchronized (getSyncLock()) {
      // The local copy is updated before the server is told. If the request fails, the local value
      // has already changed.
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
      // When nothing is cached yet, this delegates to getProperty instead of asking the server for
      // the single value.
      if (mProperties == null)
        return getProperty(hintName);
        
      Object propValue = sendRequestReceiveValues("refreshProperty", 
                                                   true, 
                                                  new SvcMsgRequestParams(150, mId, null)
                                                   .setObjectParam(hintName)).getObjectValues()[0];
      // Only this one key is updated in the cached table. All other entries keep their earlier
      // values.
      mProperties.put(hintName, propValue);
      return propValue;
    }
  }
  
  /**
   * The server returns the XML as a string, which is parsed back into a DOM element here.
   */
  public Node writeRowSetXMLWithMap(int rsId, long options, HashMap map) {
    Node node = null;
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(66, rsId, null);
    svcMsgReq.setLongParams(new long[]{options});
    svcMsgReq.setObjectParam(map);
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
    // The row is identified to the server by its integer handle, carried with the iterator id
    // rsiId.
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
    // The int parameters are sent in a fixed order: row handle first, then depth.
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
    // An outgoing element is sent as its serialized string. The server reads it into the target
    // row set.
    svcMsgReq.setObjectParam(JboXMLUtil.streamXMLNodeToString(elem));
    sendRequest("findANdReadRowXML", 
                true, 
                svcMsgReq);
  }
  
  public void readRowXML(int rsiId, RowImpl row, Element elem, int depthCount) {
    SvcMsgRequestParams svcMsgReq = new SvcMsgRequestParams(44, rsiId, null);
    svcMsgReq.setIntParams(new int[]{row.getHandleAsInt(), depthCount});
    svcMsgReq.setObjectParam(JboXMLUtil.streamXMLNodeToString(elem));
    sendRequest("readRowXML", 
                true, 
                svcMsgReq);
  }

  
  public Node writeRowSetXML(int rsId, int depthCount, long options) {
    Node node = null;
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
    svcMsgReq.setObjectParam(JboXMLUtil.streamXMLNodeToString(elem));
    sendRequest("readRowSetXML", 
                true, 
                svcMsgReq);
  }

  /**
   * The master iterator id is sent as an object parameter, while the row set id is the request
   * target.
   */
  void setMasterRowSetIterator(int rsId, int masterRSIId) {
    sendRequest("setMasterRowSetIterator", 
                true, 
                new SvcMsgRequestParams(62, rsId, null)
                  .setObjectParam(new Integer(masterRSIId)));
  }

  void removeMasterRowSetIterator(int rsId, int masterRSIId) {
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
      // A null or empty reply produces an empty array, so callers never get null.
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
    // checkForBatch(-1) runs before the request is sent. Unlike createRowSet, this method does not
    // take the sync lock.
    checkForBatch(-1);
    Response resp = sendRequestReceiveResponse("getDefaultRowSet", 
                                                true, 
                                                new SvcMsgRequestParams(80, vo.getRemoteId(), null));
                                               
    return (RowSet)unMarshal(resp);
  }

  RowSetIterator getDefaultRowSetIterator(RowSetImpl rs) {
    checkForBatch(-1);
    Response resp = sendRequestReceiveResponse("getDefaultRowSetIterator", 
                                               true, 
                                               new SvcMsgRequestParams(48, rs.getRemoteId(), null));

    return (RowSetIterator)unMarshal(resp);
  }

  RowSet createRowSet(ViewUsageImpl vo, String name) {
    synchronized(getSyncLock()) {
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
      // The reply array is read without a null check. An empty reply gives an empty RowSet array.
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
      Response resp = 
        sendRequestReceiveResponse("findRowSet", 
                                   true, 
                                   new SvcMsgRequestParams(83, vo.getRemoteId(), null)
                                     .setObjectParam(toEmpty(name)));
    
      return (RowSet)unMarshal(resp);
    }
  }
}
