/*
 * Carries the properties of one attribute definition as serializable values: names, column names,
 * Java type name, SQL type, type group, kind, flags, precision, scale, element type name and
 * comparison operators. All of them are set once in the constructor and returned unchanged by the
 * getters. There are no setters, so a value changes only if the caller alters the list object it
 * passed in.
 */
package oracle.jbo.common;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * <code>AttributeDefValue</code>
 * The description of an attribute definition the middle tier sends, from
 * which the client builds its attribute definitions.
 */
public class AttributeDefValue implements Serializable
{
  static final long serialVersionUID = 6604417785617404826L;

  private String mName;
  private String mColumnName;
  private String mColumnNameForQuery;
  private String mJavaTypeName;
  private int mSQLType;
  private int mTypeGroup;
  /**
   * AttributeDefHelper defines kinds such as ATTR_DYNAMIC (4) and ATTR_ROWSET_ACCESSOR (6); any
   * byte is stored here without a check.
   */
  private byte mAttributeKind;
  private boolean mSelected;
  private boolean mQueriable;
  private boolean mFromReference;
  /**
   * AttributeDefHelper's flags are READONLY 0, UPDATEABLE_WHILE_NEW 1 and UPDATEABLE 2; for
   * example, convertUpdateableStringToFlag("while_insert") gives 1. This class stores the byte it
   * receives without checking it.
   */
  private byte mUpdateableFlag;
  private boolean mPrimaryKey;
  private boolean mMandatory;
  private int mPrecision;
  private int mScale;
  private String mElemTypeName;
  private ArrayList mCompOpers;

  /**
   * Each argument goes to its field in the order given, with no null or range checks, so nulls
   * reach the getters as they are.
   */
  public AttributeDefValue(String name, String columnName, String columnNameForQuery,
                           String javaTypeName, int sqlType, int typeGroup,
                           byte attributeKind, boolean selected, boolean queriable,
                           boolean fromReference, byte updateableFlag,
                           boolean primaryKey, boolean mandatory, int precision,
                           int scale, String elemTypeName, ArrayList compOpers)
  {
    mName = name;
    mColumnName = columnName;
    mColumnNameForQuery = columnNameForQuery;
    mJavaTypeName = javaTypeName;
    mSQLType = sqlType;
    mTypeGroup = typeGroup;
    mAttributeKind = attributeKind;
    mSelected = selected;
    mQueriable = queriable;
    mFromReference = fromReference;
    mUpdateableFlag = updateableFlag;
    mPrimaryKey = primaryKey;
    mMandatory = mandatory;
    mPrecision = precision;
    mScale = scale;
    mElemTypeName = elemTypeName;
    mCompOpers = compOpers;
  }

  public String getName()
  {
    return mName;
  }

  public String getColumnName()
  {
    return mColumnName;
  }

  public String getColumnNameForQuery()
  {
    return mColumnNameForQuery;
  }

  public String getJavaTypeName()
  {
    return mJavaTypeName;
  }

  public int getSQLType()
  {
    return mSQLType;
  }

  public int getTypeGroup()
  {
    return mTypeGroup;
  }

  public byte getAttributeKind()
  {
    return mAttributeKind;
  }

  public boolean isSelected()
  {
    return mSelected;
  }

  public boolean isQueriable()
  {
    return mQueriable;
  }

  public boolean isFromReference()
  {
    return mFromReference;
  }

  public byte getUpdateableFlag()
  {
    return mUpdateableFlag;
  }

  public boolean isPrimaryKey()
  {
    return mPrimaryKey;
  }

  public boolean isMandatory()
  {
    return mMandatory;
  }

  public int getPrecision()
  {
    return mPrecision;
  }

  public int getScale()
  {
    return mScale;
  }

  public String getElemTypeName()
  {
    return mElemTypeName;
  }

  /**
   * Returns the comparison operators of the attribute, or null for those of its type group.
   */
  public ArrayList getCompOpers()
  {
    // The stored list itself is returned, not a copy, so a caller's changes to it show in this
    // object.
    return mCompOpers;
  }
}
