package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import java.util.ArrayList;

import oracle.jbo.AttributeList;
import oracle.svcmsg.DataRow;

/**
 * <code>PiggybackRowEntry</code>
 * Row piggyback information.
 */

public final class PiggybackRowEntry implements PiggybackEntry, DataRow {
  static final long serialVersionUID = 1942183121873446261L;

  //types for RowPiggyBack
  public static final int PIGGYBACK_UPDATE = 0;
  public static final int PIGGYBACK_INSERT = 1;
  public static final int PIGGYBACK_ROW = 2;
  public static final int PIGGYBACK_SET_CURRENT_ROW_AT_RANGE_INDEX = 3;
  public static final int PIGGYBACK_SET_CURRENT_ROW = 4;
  public static final int PIGGYBACK_RANGE_REFRESHED = 5;
  public static final int PIGGYBACK_RANGE_SCROLLED = 6;
  /**
   * The two high bit values, 0x8000 and 0x4000, can be combined with an ordinary type code; the
   * other constants are plain codes.
   */
  public static final int PIGGYBACK_UPPER_VC_ROW = 0x8000;
  public static final int PIGGYBACK_INMEM_FILTER_VC = 0x4000;
  public static final int PIGGYBACK_DELETE = 10;
  public static final int PIGGYBACK_VALIDATE = 11;
  public static final int PIGGYBACK_LOCK = 13;
  public static final int PIGGYBACK_REFRESH_WITH_DB_FORGET_CHANGES = 14;
  public static final int PIGGYBACK_REFRESH_WITH_DB_ONLY_IF_UNCHANGED = 15;
  public static final int PIGGYBACK_REFRESH_UNDO_CHANGES = 16;
  /**
   * 65536 and 131072 are single bits above the low codes, so they can be ORed onto a refresh type.
   */
  public static final int PIGGYBACK_REFRESH_REMOVE_NEW_ROWS = 65536;
  public static final int PIGGYBACK_REFRESH_CONTAINEES = 131072;
  public static final int PIGGYBACK_REVERT_DELETE = 20;
  public static final int PIGGYBACK_REVERT_UPDATE = 21;
  public static final int PIGGYBACK_REMOVE_HDL = 99;

  // types for position change
  public static final int POS_FIRST = 0;
  public static final int POS_PREV = 1;
  public static final int POS_NEXT = 2;
  public static final int POS_LAST = 3;
  public static final int POS_RANGE_IDX = 4;
  public static final int POS_AT_ROW_HDL = 5;
  public static final int POS_GET_CUR_ROW = 6;
  public static final int POS_GET_ROW_FROM_HDL = 7;
  public static final int POS_PREV_RANGE_SET = 11;
  public static final int POS_NEXT_RANGE_SET = 12;
  public static final int POS_RESET = 20;
  public static final int POS_REFRESH_CACHE = 50;
  // internal position change
  public static final int POS_INT_RANGE_START = 70;

  ObjectMarshaller mMarshaller;
  int type;
  int index;
  int viewId;
  Object[] mAttrVals;
  int[] columnIdx;
  int rowRSIId; // RowSetIterator
  Object handle;
  /**
   * 0 means no old handle; getOldHandle then returns null.
   */
  int oldHandle = 0;

  /**
   * Constructor for PiggybackRowEntry.
   */
  public PiggybackRowEntry() {
    mMarshaller = null;
    type = -1;
  }

  /**
   * Constructor for PiggybackRowEntry.
   * @param marshaller marshaller for the attribute values.
   * @param type piggyback data type on the row(s) of this View Object (update/insert).
   * @param index row index in the range.
   * @param rowHandle handle to the row in the middle tier.
   * @param rowRSIId RowSetIterator which owns handle
   */
  public PiggybackRowEntry(ObjectMarshaller marshaller,
                           int type,
                           int viewId,
                           int index,
                           Object[] attrVals,
                           int[] columnIdx,
                           Object rowHandle,
                           int rowRSIId) {

    // Values are marshalled in init, so the constructor's array is copied and not kept.
    init(marshaller,
         type, viewId, index, attrVals, columnIdx, rowHandle, rowRSIId);
  }

  /**
   * Constructor for PiggybackRowEntry.
   * @param marshaller marshaller for the attribute values.
   * @param type piggyback data type on the row(s) of this View Object (update/insert).
   * @param index row index in the range.
   * @param row attribute list which can be sent to the client.
   * @param rowHandle handle to the row.
   * @param columnIdx column indices.
   */
  public PiggybackRowEntry(ObjectMarshaller marshaller,
                           int type,
                           int viewId,
                           int index,
                           AttributeList row,
                           Object rowHandle,
                           int[] columnIdx) {

    Object[] attrVals = null;

    if (row != null) {
      // No column list means every attribute is taken in order, and positions match attribute
      // indexes.
      if (columnIdx == null || columnIdx.length == 0) {
        columnIdx = null;
        int count = row.getAttributeCount();
        attrVals = new Object[count];

        for (int i = 0; i < count; i++) {
          try {
            attrVals[i] = row.getAttribute(i);
          } catch (Exception e) {
            e.printStackTrace();
            attrVals[i] = new PiggybackExceptionEntry(e);
          }
        }
      } else { // columIdx != null
        int count = columnIdx.length;

        attrVals = new Object[count];

        for (int i = 0; i < count; i++) {
          try {
            attrVals[i] = row.getAttribute(columnIdx[i]);
          } catch (Exception e) {
            e.printStackTrace();
            attrVals[i] = new PiggybackExceptionEntry(e);
          }
        }
      }
    } else {
      // With no row there are no values, so column indexes are dropped to keep the two arrays
      // consistent.
      columnIdx = null;
    }

    // viewId is also passed as the row set iterator id, so this form always sets rowRSIId equal to
    // viewId.
    init(marshaller,
         type, viewId, index, attrVals, columnIdx, rowHandle, viewId);
  }

  private void init(ObjectMarshaller marshaller,
                    int type,
                    int viewId,
                    int index,
                    Object[] attrVals,
                    int[] columnIdx,
                    Object handle,
                    int rowRSIId) {

    this.mMarshaller = marshaller;
    this.type = type;
    this.viewId = viewId;
    this.index = index;

    // Each value is marshalled up front; with no marshaller, values that are not Serializable
    // become null.
    if (attrVals != null) {
      mAttrVals = new Object[attrVals.length];
      for (int i = 0; i < attrVals.length; i++) {
        mAttrVals[i] = marshalValue(attrVals[i]);
      }
    } else {
      mAttrVals = null;
    }
    this.columnIdx = columnIdx;
    this.handle = handle;
    this.rowRSIId = rowRSIId;
  }

  public int getOperation() {
    return type;
  }

  public Object getAttribute(int attrIdx) {
    if (mAttrVals == null) {
      return null;
    }

    // If values exist but columnIdx is null, positions match attribute indexes.
    int[] idxs = getIndexes();
    if (idxs == null) {
      return (attrIdx >= 0 && attrIdx < mAttrVals.length) ? mAttrVals[attrIdx] : null;
    }
    for (int i = 0; i < mAttrVals.length; i++) {
      if (attrIdx == idxs[i]) {
        return mAttrVals[i];
      }
    }
    return null;
  }

  public void setAttribute(int attrIdx, Object value) {
    // The first set makes a one-element row whose column index is the given attribute.
    if (mAttrVals == null) {
      columnIdx = new int[] { attrIdx };
      mAttrVals = new Object[] { marshalValue(value) };
      return;
    }

    int[] idxs = getIndexes();
    if (idxs == null) {
      idxs = new int[mAttrVals.length];
      for (int i = 0; i < idxs.length; i++) {
        idxs[i] = i;
      }
      columnIdx = idxs;
    }
    for (int i = 0; i < mAttrVals.length; i++) {
      if (attrIdx == idxs[i]) {
        mAttrVals[i] = marshalValue(value);
        return;
      }
    }

    // add this new attribute in the end.
    int[] newColIdx = new int[mAttrVals.length + 1];
    System.arraycopy(columnIdx, 0, newColIdx, 0, mAttrVals.length);
    newColIdx[mAttrVals.length] = attrIdx;
    columnIdx = newColIdx;

    Object[] newValues = new Object[mAttrVals.length + 1];
    System.arraycopy(mAttrVals, 0, newValues, 0, mAttrVals.length);
    newValues[mAttrVals.length] = marshalValue(value);
    mAttrVals = newValues;
  }

  // operation type of the row.
  public int getType() {
    return type;
  }

  public int getViewId() {
    return viewId;
  }

  public int getId() {
    return viewId;
  }

  // row index in the rowset of the VO.
  public int getIndex() {
    return index;
  }

  // attribute list
  public Object[] getAttributes() {
    return mAttrVals;
  }

  // column idx
  public int[] getIndexes() {
    return columnIdx;
  }

  // handle of the row (before operation)
  public Object getHandle() {
    return handle;
  }

  // old handle of the row (after operation)
  public Object getOldHandle() {
    // avoid creating unmnecessary objects. Assign them as null
    // if not used.
    return (oldHandle == 0) ? null : new Integer(oldHandle);
  }

  // old handle of the row (after operation)
  public void setOldHandle(Object hdl) {
    // Only Integer handles are accepted; any other type throws ClassCastException.
    oldHandle = ((Integer)hdl).intValue();
  }

  // row set iterator's id.
  public int getRowRSIId() {
    return rowRSIId;
  }

  Object marshalValue(Object value) {
    value = TypeMarshaller.marshalUnserial(value);

    if (mMarshaller == null) {
      // With no marshaller, values that are not Serializable become null so the row can still be
      // written.
      if (value instanceof Serializable) {
        return value;
      }
      else {
        return null;
      }
    } else {
      value = mMarshaller.marshal(value);
    }
    return value;
  }

  Object unMarshalValue(Object value) {
    value = TypeMarshaller.unMarshalUnserial(value);
    if (mMarshaller == null) {
      return value;
    } else {
      value = mMarshaller.unMarshal(value);
    }
    return value;
  }

  /* write out object */
  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeInt(type);
    out.writeInt(viewId);
    out.writeInt(index);

    out.writeObject(handle);

    // The old handle goes as a raw int; 0 stands for none.
    out.writeInt(oldHandle);
    out.writeInt(rowRSIId);

    int count = (mAttrVals == null) ? 0 : mAttrVals.length;

    int[] ids = getIndexes();

    // The count comes before the flag, and readObject reads them in that same order.
    out.writeInt(count);
    // When ids are present each value is preceded by its column index; otherwise values follow in
    // order.
    out.writeBoolean(ids != null);
    if (ids != null) {
      for (int i = 0; i < count; i++) {
        out.writeInt(ids[i]);
        out.writeObject(mAttrVals[i]);
      }
    }
    else {
      for (int i = 0; i < count; i++) {
        out.writeObject(mAttrVals[i]);
      }
    }
  }

  /* read in object */
  private void readObject(ObjectInputStream in) throws ClassNotFoundException,
                                                        IOException {
    //need to set the marshaller
    if (in instanceof PiggybackInputStream) {
      mMarshaller = ((PiggybackInputStream)in).getMarshaller();
    }

    type = in.readInt();
    viewId = in.readInt();
    index = in.readInt();

    handle = in.readObject();

    oldHandle = in.readInt();
    rowRSIId = in.readInt();

    int count = in.readInt();

    boolean hasIds = in.readBoolean();
    // With count 0, mAttrVals and columnIdx keep their default null.
    if (count > 0) {
      ArrayList<Object> vals = new ArrayList<Object>();
      if (hasIds) {
        ArrayList<Integer> ids = new ArrayList<Integer>();
        for (int i = 0; i < count; i++) {
          ids.add(Integer.valueOf(in.readInt()));
          vals.add(unMarshalValue(in.readObject()));
        }
        columnIdx = new int[ids.size()];
        for (int i = 0; i < columnIdx.length; i++) {
          columnIdx[i] = ids.get(i).intValue();
        }
      } else {
        columnIdx = null;
        for (int i = 0; i < count; i++) {
          vals.add(unMarshalValue(in.readObject()));
        }
      }
      mAttrVals = vals.toArray();
    }
  }
}
