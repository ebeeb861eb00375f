package oracle.jbo;

import java.util.Hashtable;

/**
 * The definition of one attribute of a structure: its name, index, Java and SQL types, kind and
 * flags.
 */
public interface AttributeDef {
    String getName();

    /**
     * The attribute's position in its structure; the single attribute of CompoundItemStructureDef
     * has index 0.
     */
    int getIndex();

    String getColumnName();

    /**
     * The column name as written into a query, which may differ from getColumnName.
     */
    String getColumnNameForQuery();

    byte getAttributeKind();

    Class getJavaType();

    int getSQLType();

    int getScale();

    int getPrecision();

    Class getElemType();

    int getElemSQLType();

    boolean isQueriable();

    boolean isSelected();

    boolean isDiscrColumn();

    byte getUpdateableFlag();

    boolean isPrimaryKey();

    boolean isMandatory();

    String getLOVName();

    /**
     * The view object this accessor attribute reaches when followed from originVO.
     */
    ViewObject getAccessorVO(ViewObject originVO);

    AttributeHints getUIHelper();

    Object getProperty(String hintName);

    Object refreshProperty(String hintName);

    Hashtable getProperties();
}
