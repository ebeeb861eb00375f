package oracle.jbo.client.remote;

import java.util.ArrayList;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.ViewObject;
import oracle.jbo.common.AttributeDefHelper;
import oracle.jbo.common.JBOClass;

/**
 * Client-side copy of an attribute definition of a view object (or view definition) of the middle
 * tier, built from the attribute descriptor sent with the view object. Properties (control hints)
 * are fetched from the middle tier on first use (op 155), unless they came with the definitions
 * (4252).
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class AttributeDefImpl extends AttributeDefHelper implements AttributeDef {
    private ApplicationModuleImpl mAM;
    /**
     * Remote id of the structure (view object or view definition) this attribute belongs to.
     */
    private int mStructId;
    private String mColumnName;
    private String mColumnNameForQuery;
    private Class mJavaType;
    private int mSQLType;
    private int mTypeGroup;
    private boolean mSelected;
    private boolean mQueriable;
    private boolean mFromReference;
    private byte mUpdateableFlag;
    private boolean mPrimaryKey;
    private boolean mMandatory;
    private int mPrecision;
    private int mScale;
    private Class mElemType;
    private ArrayList mCompOpers;
    private Hashtable mAttrProperties;

    /**
     * An attribute added on the client (a dynamic attribute or a view link accessor); its name,
     * index and kind are set when it is added to the structure.
     */
    AttributeDefImpl(ApplicationModuleImpl am, int structId) {
        mAM = am;
        mStructId = structId;
        // A client-added attribute has no type from the middle tier: it is an updateable Object,
        // neither selected nor queriable.
        mJavaType = Object.class;
        mUpdateableFlag = UPDATEABLE;
        mQueriable = false;
        mSelected = false;
    }

    AttributeDefImpl(ApplicationModuleImpl am, int structId, String name, String columnName,
                     String columnNameForQuery, int index, String javaTypeName, int sqlType, int typeGroup,
                     byte kind, boolean selected, boolean queriable, boolean fromReference, byte updateableFlag,
                     boolean primaryKey, boolean mandatory, int precision, int scale, String elemTypeName,
                     ArrayList compOpers) throws ClassNotFoundException {
        mAM = am;
        mStructId = structId;
        initAttribute(name, index, kind);
        mColumnName = columnName;
        mColumnNameForQuery = columnNameForQuery;
        // A null type name gives Object; a name that cannot be loaded throws
        // ClassNotFoundException out of the constructor.
        mJavaType = (javaTypeName != null) ? JBOClass.forName(javaTypeName) : Object.class;
        mSQLType = sqlType;
        mTypeGroup = typeGroup;
        mSelected = selected;
        mQueriable = queriable;
        mFromReference = fromReference;
        mUpdateableFlag = updateableFlag;
        mPrimaryKey = primaryKey;
        mMandatory = mandatory;
        mPrecision = precision;
        mScale = scale;
        // An empty element type name counts as none, unlike javaTypeName, where only null does.
        mElemType = (elemTypeName != null && elemTypeName.length() > 0) ? JBOClass.forName(elemTypeName) : null;
        mCompOpers = compOpers;
    }

    public String getColumnName() {
        return mColumnName;
    }

    public String getColumnNameForQuery() {
        // Falls back to the column name when no separate query name was sent.
        return (mColumnNameForQuery != null) ? mColumnNameForQuery : mColumnName;
    }

    public Class getJavaType() {
        return mJavaType;
    }

    public int getSQLType() {
        return mSQLType;
    }

    int getTypeGroup() {
        return mTypeGroup;
    }

    public int getScale() {
        return mScale;
    }

    public int getPrecision() {
        return mPrecision;
    }

    public Class getElemType() {
        return mElemType;
    }

    /**
     * The element SQL type is not sent; collections of a known element Java type report the
     * attribute's own SQL type.
     */
    public int getElemSQLType() {
        return (mElemType != null) ? mSQLType : 0;
    }

    public boolean isQueriable() {
        return mQueriable;
    }

    public boolean isSelected() {
        return mSelected;
    }

    /**
     * Discriminator columns are not told to the client.
     */
    public boolean isDiscrColumn() {
        return false;
    }

    boolean isFromReference() {
        return mFromReference;
    }

    public byte getUpdateableFlag() {
        return mUpdateableFlag;
    }

    public boolean isPrimaryKey() {
        return mPrimaryKey;
    }

    public boolean isMandatory() {
        return mMandatory;
    }

    /**
     * Comparison operators of the attribute, as the middle tier sent them.
     */
    ArrayList getCompOpers() {
        return mCompOpers;
    }

    /**
     * The list of values named by the LOV_NAME property, if any.
     */
    public String getLOVName() {
        Object lov = getProperty("LOV_NAME");
        // Any value is given in its string form.
        return (lov != null) ? lov.toString() : null;
    }

    /**
     * The view object an accessor attribute leads to: the accessor's value read from the origin
     * view object's current row, when it is a view object.
     */
    public ViewObject getAccessorVO(ViewObject originVO) {
        // mName comes from initAttribute; an attribute with no name yet has no accessor value.
        if (originVO == null || mName == null) {
            return null;
        }
        oracle.jbo.Row row = originVO.getCurrentRow();
        // With no current row, first() moves the origin's currency to its first row as a side
        // effect.
        if (row == null) {
            row = originVO.first();
        }
        if (row == null) {
            return null;
        }
        Object val = row.getAttribute(mName);
        // A view object value is returned as it is, a row set gives its view object, and any other
        // value gives null.
        if (val instanceof ViewObject) {
            return (ViewObject)val;
        }
        if (val instanceof oracle.jbo.RowSet) {
            return ((oracle.jbo.RowSet)val).getViewObject();
        }
        return null;
    }

    /**
     * Control hints are read as properties (getProperty); no separate hints object is kept on the
     * client.
     */
    public AttributeHints getUIHelper() {
        return null;
    }

    void setControlHints(Hashtable hints) {
        mAttrProperties = hints;
    }

    public Hashtable getProperties() {
        // Fetched once, and only with an AM and an index of 0 or more; a client-added attribute
        // with no index yet keeps null.
        if (mAttrProperties == null && mAM != null && getIndex() >= 0) {
            mAttrProperties = mAM.getVOAttrProperties(mStructId, getIndex());
            if (mAttrProperties == null) {
                // An empty table marks the fetch as done, so a middle tier with no hints is not
                // asked again.
                mAttrProperties = new Hashtable(1);
            }
        }
        return mAttrProperties;
    }

    public Object getProperty(String hintName) {
        Hashtable props = getProperties();
        // A null name gives null instead of reaching Hashtable.get, which does not accept null.
        return (props != null && hintName != null) ? props.get(hintName) : null;
    }

    public Object refreshProperty(String hintName) {
        // Clearing the cache makes the next getProperties fetch from the middle tier again; hints
        // given through setControlHints are dropped too.
        mAttrProperties = null;
        return getProperty(hintName);
    }

    public String toString() {
        return mName;
    }
}
