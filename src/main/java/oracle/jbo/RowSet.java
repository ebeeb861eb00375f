/*
 * Brings together query execution, where-clause parameter binding, iterator management and XML
 * transfer, and as a RowSetIterator a row set can itself be navigated. Detail row sets hang off
 * master iterators, and more named iterators can be created and looked up over the same rows.
 */
package oracle.jbo;

import java.util.HashMap;
import java.util.Hashtable;

import oracle.jbo.common.ResourceBundleDef;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The rows of a view object's query for one set of where-clause parameter values. Navigation
 * calls go to the row set's default iterator.
 */
public interface RowSet extends RowSetIterator, VariableManagerOwner {
    ApplicationModule getApplicationModule();

    ViewObject getViewObject();

    String getFullName();

    RowSetIterator[] getMasterRowSetIterators();

    /**
     * Master and detail sides pair with RowSetIterator.getDetailRowSets and createDetailRowSet;
     * setting or removing a master reports its outcome as a boolean.
     */
    boolean setMasterRowSetIterator(RowSetIterator masterRSI);

    boolean removeMasterRowSetIterator(RowSetIterator masterRSI);

    void closeRowSet();

    Object getProperty(String hintName);

    /**
     * The LocaleContext form reads the hint for that locale, as the Properties interface allows.
     */
    Object getProperty(String hintName, LocaleContext locale);

    Object refreshProperty(String hintName);

    RowSetIterator createRowSetIterator(String name);

    RowSetIterator[] getRowSetIterators();

    RowSetIterator findRowSetIterator(String name);

    RowSet deepCopy(HashMap voAttrMap, long options);

    void executeQuery();

    boolean isExecuted();

    boolean cancelQuery();

    boolean isFetchComplete();

    boolean isMaxFetchSizeExceeded();

    long getEstimatedRowCount();

    long getDeferredEstimatedRowCount();

    /**
     * Parameters are bound either by position in the array or by names that are defined together
     * with the int positions they stand for.
     */
    void setWhereClauseParams(Object[] values);

    void setWhereClauseParam(int index, Object value);

    Object[] getWhereClauseParams();

    void defineNamedWhereClauseParam(String name, Object defaultValue, int[] indices);

    void removeNamedWhereClauseParam(String name);

    Object getNamedWhereClauseParam(String name);

    void setNamedWhereClauseParam(String name, Object value);

    void skipNamedWhereClauseParam(String name);

    byte getAccessMode();

    void setAccessMode(byte mode);

    boolean isForwardOnly();

    void setForwardOnly(boolean isForwardOnly);

    boolean isAssociationConsistent();

    void setAssociationConsistent(boolean isAssociationConsistent);

    Hashtable getProperties();

    Object getParent();

    VariableValueManager getVariableManager();

    VariableValueManager ensureVariableManager();

    boolean hasVariables();

    Class getMessageBundleClass();

    ResourceBundleDef getResourceBundleDef();

    /**
     * Output is limited either by a map of view attributes or by a depth count, and each form may
     * also take an XSLStylesheet; readXML mirrors the depth forms.
     */
    Node writeXML(long options, HashMap voAttrMap);

    Node writeXML(int depthCount, long options);

    Node writeXML(long options, HashMap voAttrMap, XSLStylesheet xslt);

    Node writeXML(int depthCount, long options, XSLStylesheet xslt);

    void readXML(Element elem, int depthCount);

    void readXML(Element elem, int depthCount, XSLStylesheet xslt);
}
