/*
 * Holds one row of data exchanged in a service message: an operation code, row-set and range
 * positions, a handle and key, state flags, and attribute values that pass through a marshaller as
 * they are stored. Values sit either in a dense array whose position is the attribute id, or
 * beside a parallel array of explicit attribute ids. The AttributeList constructor pulls values
 * from a live row, follows accessor traversal rules for collection-valued attributes, and records
 * which attributes are updateable. writeObject and readObject share a fixed field order, and
 * reading unmarshals values with the marshaller taken from a PiggybackInputStream.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.BitSet;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeList;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.StructureDef;
import oracle.jbo.ViewCriteriaRow;
import oracle.svcmsg.DataRow;
import oracle.svcmsg.Response;
import oracle.svcmsg.ResponseRef;

/*
 * Represents a row of (dirty) data
 */
public final class SvcMsgDataRow implements DataRow
{
  static final long serialVersionUID = 1942183121873446262L;

  // Constants for row operations
  public final static int DATAROW_UPDATE = 0;
  public final static int DATAROW_INSERT = 1;
  public final static int DATAROW_ROW = 2;
  public final static int DATAROW_CURRENT_ROW_AT_RANGE_INDEX = 3;
  public final static int DATAROW_CURRENT_ROW = 4;
  public final static int DATAROW_FROM_RANGE_REFRESHED = 5;
  public final static int DATAROW_FROM_RANGE_SCROLLED = 6;
  public final static int DATAROW_CREATE = 7;
  public final static int DATAROW_DELETE = 10;
  public final static int DATAROW_REMOVE_FROM_COLLECTION = 11;
  public final static int DATAROW_REMOVE_AND_RETAIN = 12;
  public final static int DATAROW_DELETE_FROM_CLI = 13;
  public final static int DATAROW_DELETE_REINIT_ROW = 14;
  public final static int DATAROW_REVERT_DELETE = 20;
  public final static int DATAROW_REVERT_UPDATE = 21;
  public final static int DATAROW_LOCK = 30;
  public final static int DATAROW_VALIDATE = 31;
  public final static int DATAROW_REFRESH  = 32;

  // Non-serialized reference to the server-side row
  private transient oracle.jbo.Row mTempRow;

  /**
   * Incremented for each stored value that is a Response after marshalling, or an SvcMsgResponse
   * when read; reset to zero on deserialization.
   */
  private transient int mNumUnmarshalledAttrs; // Count of attribute values held as responses
  /**
   * Not written by writeObject; after deserialization it is set only when the stream is a
   * PiggybackInputStream, otherwise it stays null and values are read without a marshaller.
   */
  private ObjectMarshaller mMarshaller;
  private int mRowType;     // One of the above constants
  private int mViewDefId;
  private int mRSIId;
  private int mRangeStart;
  private int mRowIndex;    // Index of row in set
  /**
   * Parallel to mAttrIndices when that array is non-null; otherwise position j holds attribute id
   * j.
   */
  private Object[] mAttrVals;     // Attribute values
  private int[] mAttrIndices;
  /**
   * Bits are set or cleared by the row's own attribute index, not by the position in mAttrVals.
   */
  private BitSet mAttrFlags; // Set means updateble, reset means read-only
  private int mRowRSIId;
  private Object mHandle;
  private Object mOldHandle;
  private Object mRowFilterValues;
  private Key mServerRowKey;
  private byte mNewRowState;
  private boolean mIsRowCurrent;
  private boolean mIsRowSetExecuted;
  private boolean mIsRangeAtBottom;
  private boolean mIsRangeAtTop;


  /**
   * Runs before every constructor sets its fields; -1 marks the view definition id and the range
   * start as unset.
   */
  private void initFields()
  {
    mViewDefId = -1;
    mRangeStart = -1;
    mNewRowState = (byte)0x7f;
    mNumUnmarshalledAttrs = 0;
  }


  /**
   * Create an empty DataRow
   */
  public SvcMsgDataRow()
  {
    initFields();
    mMarshaller = null;
    mRowType = -1;
  }


  /**
   * Create a DataRow with range information
   */
  public SvcMsgDataRow(ObjectMarshaller marshaller, int rowType, int rsiId, int rangeStart, int rowIndex,
                       Object[] attrVals, int[] attrIndices, 
                       Object rowHandle, byte newRowState, Object rowFilterValues, Key key, int rowRSIId)
  {
    initFields();
    // No updateable flags are recorded for pre-built values, and the row RSI id is passed
    // separately from the RSI id.
    init(marshaller,rowType,rsiId,rowIndex,attrVals,null,attrIndices,rowHandle,newRowState,rowRSIId);
    mRangeStart = rangeStart;
    mRowFilterValues = rowFilterValues;
    mServerRowKey = key;
  }


  /**
   * Create a DataRow - no RSI-related information
   */
  public SvcMsgDataRow( int rowType, int rowIndex, Object[] attrVals, int[] attrIndices,
                        byte newRowState, Object rowFilterValues, Key key )
  {
    initFields();
    // Both RSI ids are -1 and there is no marshaller, so only Serializable values are kept.
    init(null,rowType,-1,rowIndex,attrVals,null,attrIndices,null,newRowState,-1);
    mRowFilterValues = rowFilterValues;
    mServerRowKey = key;
  }


  /**
   * Reads attribute values from a live row. With changedAttrIndices, only those attributes are
   * copied, in that order, and the array becomes the row's id list. Otherwise every attribute is
   * copied densely and no id list is kept. For example changedAttrIndices {2,5} yields two values
   * stored for ids 2 and 5.
   */
  public SvcMsgDataRow( ObjectMarshaller marshaller,
                        int rowType, int rsiId, int rowIndex, AttributeList row,
                        Object rowHandle, byte newRowState,
                        int[] changedAttrIndices, AccTravDef accTravDef, int accTravLimit )
  {
    initFields();

    // Assigned before extraction because extractAttribute checks this marshaller's working set.
    mMarshaller = marshaller;
    int attrCount = 0;
    if ( row instanceof Row )
    {
      // Only a Row supplies attribute definitions; without one, extractAttribute copies every
      // attribute as a plain value.
      mRowStructDef = ((Row)row).getStructureDef();
    }

    Object[] attrVals;
    BitSet attrFlags;
    if ( row != null )
    {
      // Send only the changed attributes when their indices are given
      if ( changedAttrIndices != null && changedAttrIndices.length != 0 )
      {
        attrCount = changedAttrIndices.length;
        attrVals = new Object[attrCount];
        attrFlags = new BitSet(attrCount);
        for ( int c = 0; c < attrCount; c++ )
          extractAttribute(row,changedAttrIndices[c],attrVals,c,attrFlags,accTravDef,accTravLimit);
      }
      else
      {
        attrCount = row.getAttributeCount();
        attrVals = new Object[attrCount];
        attrFlags = new BitSet(attrCount);
        for ( int c = 0; c < attrCount; c++ )
          extractAttribute(row,c,attrVals,c,attrFlags,accTravDef,accTravLimit);
      }
    }
    else
    {
      attrVals = null;
      // Cleared so that a null row carries no id list.
      changedAttrIndices = null;
      attrFlags = null;
    }
    // init marshals each extracted value, and rsiId is used as the row RSI id too.
    init(marshaller,rowType,rsiId,rowIndex,attrVals,attrFlags,changedAttrIndices,rowHandle,newRowState,rsiId);
  }


  public SvcMsgDataRow( ObjectMarshaller marshaller,
                        int rowType, int rsiId, int rowIndex, AttributeList row,
                        Object rowHandle, byte newRowState,
                        int[] changedAttrIndices )
  {
    this (marshaller,rowType,rsiId,rowIndex,row,rowHandle,newRowState,changedAttrIndices,
          (AccTravDef)null,-1);
  }


  /**
   * Create a query DataRow from a ViewCriteria
   */
  public SvcMsgDataRow( int rowType, int rsiId, int rowIndex, ViewCriteriaRow row )
  {
    initFields();
    // Criteria items become the attribute values with no id list, so each item's position is its
    // id.
    init(null,rowType,rsiId,rowIndex,row.getCriteriaItemArray(),null,null,null,(byte)0x7f,-1);
  }


  private void init( ObjectMarshaller marshaller,
                     int rowType, int rsiId, int rowIndex, Object[] attrVals, BitSet attrFlags,
                     int[] attrIndices, Object rowHandle, byte newRowState, int rowRSIId )
  {
    mMarshaller = marshaller;
    mRowType = rowType;
    mRowIndex = rowIndex;
    mRSIId = rsiId;
    mAttrFlags = attrFlags;

    // Marshall attribute values
    if ( attrVals != null )
    {
      // A fresh array holds the marshalled values, so the caller's array is not written to.
      mAttrVals = new Object[attrVals.length];
      for ( int j = 0; j < attrVals.length; j++ )
        mAttrVals[j] = marshalValue(attrVals[j]);
    }
    else
      mAttrVals = null;

    mAttrIndices = attrIndices;
    mHandle = rowHandle;
    mNewRowState = newRowState;
    mRowRSIId = rowRSIId;
  }


  /**
   * Returns attribute value for the specified ATTRIBUTE-ID
   * (i.e. not necessarily the same as ATTRIBUTE-INDEX!!!)
   */
  public Object getAttribute( int attrId )
  {
    // A negative id, or a row without values, yields null.
    if ( attrId < 0 || mAttrVals == null )
      return null;

    // If the attribute indices are specified, search them
    int[] attrIndices = getAttributeIndices();
    if ( attrIndices != null )
    {
      for ( int j = 0; j < mAttrVals.length; j++ )
      {
        // Linear search over the id list; for ids {3,7} and values {a,b}, getAttribute(7) returns
        // b and getAttribute(1) returns null.
        if ( attrId == attrIndices[j] )
          return mAttrVals[j];
      }
      return null;
    }
    else
    {
      // Otherwise just see if the attribute is "in range" ...
      if ( attrId < mAttrVals.length )
        return mAttrVals[attrId];
      else
        return null;
    }
  }
  
  /**
   * Set the (marshalled) value of the attribute with the given id,
   * appending it to the row if it is not present yet.
   * 
   * @param attrId
   * @param value
   */
  public void setAttribute( int attrId, Object value )
  {
    if ( attrId < 0 )
      return;
    
    // Stored values are always kept in marshalled form, as init stores them.
    value = marshalValue(value);
    
    if ( mAttrVals == null )
    {
      // 1st hit
      mAttrIndices = new int[] { attrId };
      mAttrVals    = new Object[] { value };
      return;
    }
    // If the attribute indices are specified, search them
    int[] attrIndices = getAttributeIndices();
    if ( attrIndices != null )
    {
      for ( int j = 0; j < mAttrVals.length; j++ )
      {
        if ( attrId == attrIndices[j] )
        {
          mAttrVals[j] = value;
          return;
        }
      }
    }
    else
    {
      // Otherwise just see if the attribute is "in range" ...
      if ( attrId < mAttrVals.length )
      {
        mAttrVals[attrId] = value;
        return;
      }
    }
    
    // Not present: extend and reallocate the arrays
    int[] newAttrIndices = new int[mAttrVals.length + 1];
    // A dense array is turned into an explicit id list before appending; for values {a,b} with no
    // ids, setAttribute(5,x) gives ids {0,1,5} and values {a,b,x}. The updateable flags are not
    // touched.
    if ( mAttrIndices != null )
      System.arraycopy(mAttrIndices,0,newAttrIndices,0,mAttrVals.length);
    else
    {
      // Without indices, an attribute's position is its id
      for ( int j = 0; j < mAttrVals.length; j++ )
        newAttrIndices[j] = j;
    }
    newAttrIndices[mAttrVals.length] = attrId;
    mAttrIndices = newAttrIndices;
    
    Object[] newAttrVals = new Object[mAttrVals.length + 1];
    System.arraycopy(mAttrVals,0,newAttrVals,0,mAttrVals.length);
    newAttrVals[mAttrVals.length] = value;
    mAttrVals = newAttrVals;
    
  }


  /**
   * Returns the row-type constant given at construction, or -1 for an empty row.
   */
  public int getOperation()
  {
    return mRowType;
  }


  public void setViewDefId( int viewDefId )
  {
    mViewDefId = viewDefId;
  }


  public int getViewDefId()
  {
    return mViewDefId;
  }



  public int getRSIId()
  {
    return mRSIId;
  }


  public int getRangeStart()
  {
    return mRangeStart;
  }


  public int getRowIndex()
  {
    return mRowIndex;
  }


  public Object[] getAttributes()
  {
    return mAttrVals;
  }


  public BitSet getAttributeUpdateableFlags()
  {
    return mAttrFlags;
  }


  public int[] getAttributeIndices()
  {
    return mAttrIndices;
  }


  public Object getHandle()
  {
    return mHandle;
  }


  public Object getOldHandle()
  {
    return mOldHandle;
  }


  public void setOldHandle(Object hdl)
  {
    mOldHandle = hdl;
  }


  public Object getRowFilterValues()
  {
    return mRowFilterValues;
  }


  public Key getServerRowKey()
  {
    return mServerRowKey;
  }


  public int getRowRSIId()
  {
    return mRowRSIId;
  }


  public boolean isRowCurrent()
  {
    return mIsRowCurrent;
  }


  public void setRowCurrent( boolean b )
  {
    mIsRowCurrent = b;
  }


  public boolean isRowSetExecuted()
  {
    return mIsRowSetExecuted;
  }


  public void setRowSetExecuted( boolean b )
  {
    mIsRowSetExecuted = b;
  }


  public boolean isRangeAtBottom()
  {
    return mIsRangeAtBottom;
  }


  public void setRangeAtBottom( boolean b )
  {
    mIsRangeAtBottom = b;
  }


  public boolean isRangeAtTop()
  {
    return mIsRangeAtTop;
  }


  public void setRangeAtTop( boolean b )
  {
    mIsRangeAtTop = b;
  }


  public byte getNewRowState()
  {
    return mNewRowState;
  }


  /**
   * Uses this row's marshaller and counts results that are Response objects.
   */
  Object marshalValue( Object obj )
  {
    obj = marshalValue( obj, mMarshaller );
    if ( obj instanceof Response )
      mNumUnmarshalledAttrs++;
    return obj;
  }


  public static Object marshalValue( Object obj, ObjectMarshaller marshaller )
  {
    // Without a marshaller, a value that is not Serializable after the type conversion is replaced
    // by null.
    obj = TypeMarshaller.marshalUnserial(obj);
    if ( marshaller == null )
      return obj instanceof Serializable ? obj : null;
    else
      return marshaller.marshal(obj);
  }


  public static Object unMarshalValue( Object obj, ObjectMarshaller marshaller )
  {
    // Applies the type conversion first and then the marshaller, if any; with no marshaller the
    // converted value is returned as is.
    obj = TypeMarshaller.unMarshalUnserial(obj);
    if ( marshaller == null )
      return obj;
    else
      return marshaller.unMarshal(obj);
  }


  /**
   * The field order here is the wire format; readObject reads the same fields in the same order,
   * so a change to one must be made to the other.
   */
  private void writeObject( ObjectOutputStream out ) throws IOException
  {
    out.writeInt( mRowType );
    out.writeInt( mViewDefId );
    out.writeByte( mNewRowState );
    out.writeInt( mRSIId );
    out.writeObject( mRowFilterValues );
    out.writeObject( mServerRowKey );
    out.writeInt( mRangeStart );
    out.writeInt( mRowIndex );
    out.writeObject( mHandle );
    out.writeObject( mOldHandle );
    out.writeInt( mRowRSIId );
    out.writeBoolean( mIsRowCurrent );
    out.writeBoolean( mIsRowSetExecuted );
    out.writeBoolean( mIsRangeAtBottom );
    out.writeBoolean( mIsRangeAtTop );
    out.writeObject( mAttrFlags );

    // Attribute values, preceded by their indices if present
    int numOfAttrs = 0;
    if ( mAttrVals != null )
      numOfAttrs = mAttrVals.length;
    int[] attrIndices = getAttributeIndices();
    out.writeInt(numOfAttrs);
    // Tells the reader whether each value is preceded by its attribute id.
    out.writeBoolean( attrIndices != null );

    if ( attrIndices != null )
    {
      for ( int c = 0; c < numOfAttrs; c++ )
      {
        out.writeInt( attrIndices[c] );
        out.writeObject( mAttrVals[c] );
      }
    }
    else
    {
      for ( int c = 0; c < numOfAttrs; c++ )
        out.writeObject( mAttrVals[c] );
    }

  }


  public int getNumUnmarshalledAttrs()
  {
    return mNumUnmarshalledAttrs;
  }


  private Object readAttrValue( Object val, ObjectMarshaller marshaller )
  {
    // Responses are counted. References are kept as received, while other responses and plain
    // values go through unMarshalValue.
    if ( val instanceof SvcMsgResponse )
    {
      mNumUnmarshalledAttrs++;
      if ( ((SvcMsgResponse)val).isReference() )
        return val;
    }
    return unMarshalValue( val, marshaller );
  }


  private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
  {
    if (in instanceof PiggybackInputStream)
       mMarshaller = ((PiggybackInputStream)in).getMarshaller();

    mNumUnmarshalledAttrs = 0;
    mRowType = in.readInt();
    mViewDefId = in.readInt();
    mNewRowState = in.readByte();
    mRSIId = in.readInt();
    mRowFilterValues = in.readObject();
    mServerRowKey = (Key)in.readObject();
    mRangeStart = in.readInt();
    mRowIndex = in.readInt();
    mHandle = in.readObject();
    mOldHandle = in.readObject();
    mRowRSIId = in.readInt();

    mIsRowCurrent = in.readBoolean();
    mIsRowSetExecuted= in.readBoolean();
    mIsRangeAtBottom = in.readBoolean();
    mIsRangeAtTop = in.readBoolean();
    mAttrFlags = (BitSet)in.readObject();

    // Attribute values, preceded by their indices if present
    int numOfAttrs = in.readInt();
    boolean bWithIndices = in.readBoolean();
    // With a count of zero neither array is assigned, so both keep whatever they held before
    // reading.
    if ( numOfAttrs > 0 )
    {
      mAttrVals = new Object[numOfAttrs];
      if ( bWithIndices )
      {
        mAttrIndices = new int[numOfAttrs];
        for ( int c = 0; c < numOfAttrs; c++ )
        {
          mAttrIndices[c] = in.readInt();
          mAttrVals[c] = readAttrValue(in.readObject(),mMarshaller);
        }
      }
      else
      {
        mAttrIndices = null;
        for ( int c = 0; c < numOfAttrs; c++ )
          mAttrVals[c] = readAttrValue(in.readObject(),mMarshaller);
      }
    }
  }


  // Structure of the row whose attributes are extracted
  private transient StructureDef mRowStructDef;

  /**
   * Copies one attribute of the row into attrVals[attrIndex] and updates its updateable bit. An
   * attribute of kind 99 is skipped entirely, which leaves the slot null and the bit unchanged.
   * Kinds 6 and 2 are collection values: outside a marshaller working set they are copied as they
   * are, and inside one they are copied only when a traversal definition matches the row and names
   * the attribute. They are then wrapped together with their collected rows. Any exception during
   * extraction stores an SvcMsgResponseException in the slot instead.
   */
  private void extractAttribute( AttributeList row,
                                 int rowAttrIndex, Object[] attrVals, int attrIndex, BitSet attrFlags,
                                 AccTravDef accTravDef, int accTravLimit )
  {
    boolean isRow = row instanceof Row;
    
    AttributeDef attrDef = mRowStructDef != null ? mRowStructDef.getAttributeDef(rowAttrIndex) : null;
    if ( attrDef != null && attrDef.getAttributeKind() == 99 )
      return;
    
    try
    {
      Object obj = null;

      // Collection-valued attributes are only collected when the marshaller
      // is in a working set and a traversal definition matches
      if ( attrDef != null && ( attrDef.getAttributeKind() == 6 ||
                                attrDef.getAttributeKind() == 2 )
         )
      {
        if ( mMarshaller != null && mMarshaller.isInWorkingSet() )
        {
          // A limit of -1 means no limit and a positive limit allows another level; a limit of
          // zero, or no traversal definition, leaves the value null.
          if (isRow && (accTravDef != null && (accTravLimit > 0 || (accTravLimit==-1))))
          {
            AccTravQualifier accTravQual = null;
            AccTravInvoke accTravInvoke = null;
            
            if (accTravDef != null)
              accTravQual = accTravDef.findMatch((Row)row);

            if (accTravQual != null) 
            {
              AccTravInvoke[] accTravInvokes = accTravQual.getAccTravInvokes();
              if (accTravInvokes != null)
              {
                for (int j=0; j < accTravInvokes.length; j++)
                {
                  accTravInvoke = accTravInvokes[j];
                  String accName = accTravInvoke.getAccName();
                  // The first invoke whose accessor name equals the attribute name wins.
                  if (accName != null && accName.equals(attrDef.getName()))
                  {
                    obj = row.getAttribute(rowAttrIndex);
                    break;
                  }
                }
              }
            }

            if (obj != null)
            {
              // wrap a SvcMsgResponseByValueRowSet around the RowSetIterator
              DataCollector dc = mMarshaller.findOrCreateDataCollector(obj);
              // If no data collector is found or created, the slot gets the raw attribute value.
              if (dc != null)
              {
                // Switch to next level path, with limit
                AccTravDef nextLevAccTravDef = accTravInvoke.getAccTravDef();
                // MIN_VALUE marks that no next-level limit was given.
                int newLimit = Integer.MIN_VALUE;

                if (nextLevAccTravDef != null)
                {
                  newLimit = nextLevAccTravDef.getAccTravLimit();
                  nextLevAccTravDef.setAllLevelsAccTravDef(accTravDef.getAllLevelsAccTravDef());
                }
                else 
                {
                  // Carry on "all levels" semantics
                  accTravDef = accTravQual.getParent();
                  // Without a next-level definition, traversal goes on only if the parent
                  // definition applies at all levels; otherwise nextLevAccTravDef stays null.
                  if (accTravDef.isAllLevels())
                    nextLevAccTravDef = accTravDef;
                }

                // Each level lowers a positive limit by one, so 3 becomes 2 and 1 becomes 0, which
                // stops the next level; -1 stays -1.
                if (newLimit == Integer.MIN_VALUE)
                  newLimit = (accTravLimit > 0 ? (accTravLimit - 1) : -1);

                // Rows for the next level are collected recursively with the derived limit.
                SvcMsgResponseRowEvent rowSetData = 
                  (SvcMsgResponseRowEvent)dc.collectDataRows(nextLevAccTravDef, newLimit, true);

                // Marshal a reference to the iterator
                ResponseRef rsiRef = (ResponseRef)mMarshaller.marshal(dc.getRowSetIterator());

                // Wrap the reference and the collected rows in a by-value rowset
                obj = new SvcMsgResponseByValueRowSet(rsiRef,rowSetData,obj instanceof RowSet);
              }
            }
            
          }

        }
        else
        {
          // Not in a working set: take the value as is
          obj = row.getAttribute(rowAttrIndex);
        }
        attrVals[attrIndex] = obj;
      }
      else 
      {
        obj = row.getAttribute(rowAttrIndex);
        attrVals[attrIndex] = obj;
      }
    }
    catch ( Exception e )
    {
      e.printStackTrace();
      // The failure becomes the value in the slot, so the rest of the row is still extracted.
      attrVals[attrIndex] = new SvcMsgResponseException( null, e, false );
    }

    // The bit index is the row's attribute index; with changed ids {2,5} the bits touched are 2
    // and 5 even though the values sit at positions 0 and 1.
    if ( row instanceof Row )
    {
      if (((Row)row).isAttributeUpdateable(rowAttrIndex) )
        attrFlags.set(rowAttrIndex);
      else
        attrFlags.clear(rowAttrIndex);
    }
  }


  /**
   * Keep a reference to the server-side row.
   * @param row
   */
  public void useServerObject(oracle.jbo.Row row)
  {
    // The field is transient, so the server row is not serialized and is null after
    // deserialization.
    mTempRow = row;
  }


  public oracle.jbo.Row getServerObject()
  {
    return mTempRow;
  }

}
