/*
 * Declares what a client can do with an application module: find or create view objects, view
 * links, component objects and nested modules by name, and reach its session and transaction.
 * Name-listing methods take two flags that select loaded and not-yet-loaded members. Passivation
 * methods take and return int ids with opaque client bytes, while the undo methods use String ids.
 * HrClient uses findViewObject, findViewLink and getTransaction, committing, rolling back and
 * checking isDirty through it.
 */
package oracle.jbo;

import java.util.Hashtable;

import oracle.jbo.common.ClientDocument;

/**
 * A unit of work: the view objects, view links and nested application modules that share one
 * transaction. The root application module owns the session and the transaction.
 */
public interface ApplicationModule {
    String getName();

    String getFullName();

    String getDefName();

    String getDefFullName();

    /**
     * Name of the image that shows this application module in a component tree (open or closed).
     */
    String getImageLoc(boolean bOpen);

    boolean isRoot();

    Session getSession();

    Transaction getTransaction();

    Object getSyncLock();

    int getSyncMode();

    void setSyncMode(int mode);

    /**
     * Through WSApplicationModuleImpl in HrClient, sync sends recorded work and may throw
     * JboException for a failed query.
     */
    void sync();

    void remove();

    Hashtable getProperties();

    Object refreshProperty(String hintName);

    ViewObject findViewObject(String voName);

    ViewObject createViewObject(String voName, String vDefName);

    ViewObject createViewObjectFromQueryClauses(String voName, String eoName, String selectClause,
                                                String fromClause, String whereClause, String orderByClause);

    ViewObject createViewObjectFromQueryStmt(String voName, String sqlStatement);

    ViewObject createViewObjectFromQueryStmt(String voName, String sqlStatement, String voImplClassName);

    /**
     * Finds the view object and sets the named where-clause parameters of its default row set
     * from params, executing it if needed.
     */
    ViewObject findViewObjectWithParameters(String voName, VariableManager params, boolean executeIfNeeded);

    void setStyles(String styleName, ClientDocument clientDocument);

    Object getProperty(String hintName, LocaleContext locale);

    ViewObject findViewObjectUsingEntity(ViewObject[] vos, String entityDefName, String[] attrNames);

    /**
     * The two flags choose whether members already loaded, not yet loaded, or both are listed.
     */
    String[] getViewObjectNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes);

    ViewLink findViewLink(String viewLinkName);

    ViewLink createViewLink(String viewLinkName, String viewLinkDefName, ViewObject master, ViewObject detail);

    ViewLink createViewLinkBetweenViewObjects(String viewLinkName, String accessorName, ViewObject master,
                                              AttributeDef[] srcAttrs, ViewObject detail, AttributeDef[] destAttrs,
                                              String assocClause);

    ViewLink createViewLinkFromEntityAssocName(String viewLinkName, String entityAssocName, ViewObject master,
                                               ViewObject detail);

    String[] getViewLinkNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes);

    ComponentObject createComponentObject(String coName, String defName);

    ComponentObject findComponentObject(String coName);

    ApplicationModule findApplicationModule(String amName);

    ApplicationModule createApplicationModule(String amName, String defName);

    String[] getApplicationModuleNames(boolean inclLoadedOnes, boolean inclNotLoadedOnes);

    /**
     * eRowHandle is an int entity row handle, the same kind DMLException.getEntityRowHandle
     * returns.
     */
    RowSetIterator findRSIForEntity(RowSetIterator[] rsis, int eRowHandle);

    RowSetIterator getListBindingRSI(RowSetIterator rsi, String attrName, String lbName);

    void clearVOCaches(String entityName, boolean recurse);

    Object[] transformExceptionParams(ViewObject[] vos, String entityDefName, String className, Object[] params);

    ClientDocument getStyles(String region);

    JboExceptionHandler getExceptionHandler();

    void setExceptionHandler(JboExceptionHandler hndlr);

    void addWarning(JboWarning warn);

    int getReleaseLevel();

    void setReleaseLevel(int releaseLevel);

    void setStoreForPassiveState(byte storageType);

    /**
     * The int returned is of the type the id-taking passivateState overloads accept.
     */
    int reservePassivationId();

    int reserveSnapshotId(int flags);

    int passivateState(byte[] clientData);

    int passivateState(byte[] clientData, int opts);

    int passivateState(int id, byte[] clientData);

    int passivateState(int id, byte[] clientData, int opts);

    /**
     * keepPassivatedState chooses whether the stored state under id survives the activation.
     */
    byte[] activateState(int id, boolean keepPassivatedState);

    byte[] activateState(int id, boolean keepPassivatedState, SessionData sessionInfo);

    byte[] activateState(int id, SessionData sessionInfo, int opts);

    /**
     * Undo states are keyed by String ids, unlike the int ids used above; isValidIdForUndo checks
     * one.
     */
    String passivateStateForUndo(String id, byte[] clientData, int opts);

    byte[] activateStateForUndo(String id, int opts);

    boolean isValidIdForUndo(String id);

    int getMostRecentStackId();

    void resetState(int opts);

    void prepareSession(SessionData sessionInfo);

    /**
     * The context carries queued requests walked by a pointer, and comes back with event codes and
     * session data added.
     */
    ApplicationPoolSvcMsgContext doPoolMessage(ApplicationPoolSvcMsgContext ctx);
}
