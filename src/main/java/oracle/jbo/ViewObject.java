package oracle.jbo;

import oracle.jbo.common.ListBindingDef;

/**
 * A query over the data: its rows are reached through the default row set (the row-set methods
 * of a view object act on it), and further row sets may be created for other parameter values.
 */
public interface ViewObject extends RowSet, StructureDef {
    String getName();

    String getFullName();

    String getDefName();

    String getDefFullName();

    boolean isReadOnly();

    boolean isInternal();

    String[] getSubstitutedDefNames();

    /**
     * Removes this view object; the links listed by getViewLinkNames may refer to it.
     */
    void remove();

    void clearCache();

    /**
     * Further row sets over the same query, for other parameter values; the row-set methods
     * inherited from RowSet act on the default row set, not on these.
     */
    RowSet createRowSet(String name);

    /**
     * Looks up a row set made by createRowSet under the same name.
     */
    RowSet findRowSet(String name);

    AttributeDef[] getKeyAttributeDefs();

    AttributeDef[] getAttrDefsForEntityAttr(String eoName, String eoAttrName);

    AttributeDef findViewLinkAccessor(ViewLink vl);

    ListBindingDef findListBindingDef(String lbName);

    String[] getViewLinkNames();

    ViewCriteria createViewCriteria();

    void applyViewCriteria(ViewCriteria criteria);

    ViewCriteria getViewCriteria();

    String getQuery();

    void setWhereClause(String cond);

    String getWhereClause();

    void setOrderByClause(String expr);

    String getOrderByClause();

    void setSortBy(String sortBy);

    String getSortBy();

    void setDBSortCriteria(SortCriteria[] sortCriteria);

    void setQueryMode(int queryMode);

    int getQueryMode();

    void setQueryOptimizerHint(String hintText);

    String getQueryOptimizerHint();

    void setQueryTimeOut(int queryTimeOut);

    int getQueryTimeOut();

    void setMaxFetchSize(int max);

    int getMaxFetchSize();

    void setRowMatch(RowMatch rowMatch);

    RowMatch getRowMatch();

    Object getProperty(String name);

    /**
     * As getProperty(name), but resolved for the given locale.
     */
    Object getProperty(String name, LocaleContext locale);

    void readRowXML(org.w3c.dom.Element rowElement, int depthCount, oracle.xml.parser.v2.XSLStylesheet xslt);

    /**
     * Reads the property again instead of the value getProperty would give from its cache.
     */
    Object refreshProperty(String name);
}
