package oracle.jbo;

import java.util.HashMap;
import java.util.List;

import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A row of a row set: attribute values plus the operations on the row as a whole.
 */
public interface Row extends AttributeList {
    /**
     * Row access modes (used to set an attribute's updateability for a row).
     */
    byte MODE_READONLY = 0;
    /**
     * These are access modes of 0 and 1. setNewRowState also takes a byte, but it is a row state,
     * not one of these modes.
     */
    byte MODE_UPDATABLE = 1;

    Key getKey();

    StructureDef getStructureDef();

    boolean isAttributeUpdateable(int index);

    void setAttributeValues(List names, List values);

    void validate();

    void lock();

    void remove();

    void removeFromCollection();

    void removeAndRetain();

    void refresh(int refreshMode);

    boolean isDead();

    void setNewRowState(byte state);

    void setEffectiveDateMode(int mode);

    int getEffectiveDateMode();

    /**
     * writeXML comes in two kinds: one takes a per-view-object attribute map, the other a depth
     * count. Each kind also has a form that takes an XSL stylesheet.
     */
    Node writeXML(long options, HashMap voAttrMap);

    Node writeXML(long options, HashMap voAttrMap, XSLStylesheet xslt);

    Node writeXML(int depthCount, long options);

    Node writeXML(int depthCount, long options, XSLStylesheet xslt);

    /**
     * readXML mirrors the depth-count forms of writeXML.
     */
    void readXML(Element elem, int depthCount);

    void readXML(Element elem, int depthCount, XSLStylesheet xslt);
}
