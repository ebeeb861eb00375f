package oracle.jbo;

/**
 * A list of named attribute values; attributes are reached by 0-based index or by name.
 */
public interface AttributeList {
    /**
     * Indexes are 0-based, up to getAttributeCount() - 1.
     */
    Object getAttribute(int index);

    Object getAttribute(String name);

    void setAttribute(int index, Object value);

    void setAttribute(String name, Object value);

    int getAttributeCount();

    /**
     * A negative result means no such attribute; ExprEval.getRowVal relies on this.
     */
    int getAttributeIndexOf(String name);

    String[] getAttributeNames();

    Object[] getAttributeValues();
}
