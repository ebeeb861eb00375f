package oracle.jbo.client.remote;

import java.util.Hashtable;

import oracle.jbo.JboException;
import oracle.jbo.common.AttributeDefHelper;
import oracle.jbo.common.AttributeDefValue;
import oracle.jbo.common.StructureDefHelper;
import oracle.jbo.domain.MutableDomainInterface;

/**
 * Client-side implementation of a structure definition built from
 * attribute descriptors sent by the middle-tier. <p>
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class StructureDefImpl 
  extends StructureDefHelper {
  
  private ApplicationModuleImpl mAM;
  private int mId;
  /**
   * Index of the first attribute of kind 4, or the attribute count when there is none; -1 only
   * before the constructor finishes.
   */
  private int mDynAttrOffset;
  /**
   * Number of attributes whose Java type implements MutableDomainInterface.
   */
  private int mMutDomainAttrCount;
  private int mUpdWhileNewAttrCount;
  
  /** 
   * Constructor
   * 
   * @param name name of the structure definition
   * @param am application module (client-side)
   * @param id remote id of the structure definition impl on middle-tier
   */
   StructureDefImpl(String name, ApplicationModuleImpl am, int id) {
    initFields();
    setName(name);
    mAM = am;
    mId = id;
   }

  /** 
   * Constructor
   * 
   * @param name name of the structure definition
   * @param am application module
   * @param id integer id of the structure definition object in the
   * middle-tier
   * @param attDesc array of attribute descriptors. Used to quickly
   * create the client-side version of the structure definition.
   */
   public StructureDefImpl(String name, ApplicationModuleImpl am, int id, AttributeDefValue[] attDesc) {
    initFields();
    setName(name);
    mAM = am;
    mId = id;
    int size = (attDesc != null ? attDesc.length : 0);
    // Capacity is at least 1, since a zero-sized table is given a minimum of one.
    attributes = new Hashtable((size > 0 ? size : 1));
    attributeList = new AttributeDefHelper[size];
    for (int i = 0; i < size; i++) {
      try {
        AttributeDefValue ad = attDesc[i];
        // An empty column name is treated as no column name
        String colName=ad.getColumnName();
        String colNameForQuery=ad.getColumnNameForQuery();
        // An empty column name is treated the same as no column name.
        if(colName!=null&&colName.length()==0)colName=null;
        if(colNameForQuery!=null&&colNameForQuery.length()==0)colNameForQuery=null;
        AttributeDefImpl ai = new AttributeDefImpl(am, id, ad.getName(), colName, colNameForQuery, i, 
          ad.getJavaTypeName(), ad.getSQLType(), ad.getTypeGroup(), ad.getAttributeKind(), 
          ad.isSelected(), ad.isQueriable(), ad.isFromReference(), ad.getUpdateableFlag(), 
          ad.isPrimaryKey(), ad.isMandatory(), ad.getPrecision(), ad.getScale(), 
          ad.getElemTypeName(), ad.getCompOpers());
        attributes.put(ai.getName(), ai);
        attributeList[i] = ai;
        if (MutableDomainInterface.class.isAssignableFrom(ai.getJavaType())) {
          mMutDomainAttrCount++;
        }
        // updateable flag 1: updateable while new
        if (ai.getUpdateableFlag() == 1) {
          mUpdWhileNewAttrCount++;
        }
        // first attribute of kind 4 marks the dynamic attribute offset
        if (ai.getAttributeKind() == 4 && mDynAttrOffset < 0) {
          mDynAttrOffset = i;
        }

      } catch (ClassNotFoundException e) {
        // A missing Java type class aborts building the definition.
        throw new JboException(e);
      }
    }
    if (mDynAttrOffset < 0) {
      // Example: with 5 attributes and none of kind 4, the offset is 5.
      mDynAttrOffset = size;
    }
   }
  
  private void initFields() { 
    mDynAttrOffset = -1;
    mMutDomainAttrCount = 0;
    mUpdWhileNewAttrCount = 0;
  }

  protected AttributeDefHelper getNewAttributeDefHelper()  {
    return new AttributeDefImpl(mAM, mId);
  }
  
  int getDynamicAttributeOffset() {
    return mDynAttrOffset;
  }

  int getMutDomainAttrCount() {
    return mMutDomainAttrCount;
  }

  int getUpdWhileNewAttrCount() {
    return mUpdWhileNewAttrCount;
  }

  int getRemoteId() {
    return mId;
  }
}
