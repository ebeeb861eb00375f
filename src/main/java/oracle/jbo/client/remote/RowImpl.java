package oracle.jbo.client.remote;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.HashMap;
import java.util.List;

import oracle.jbo.ApplicationModule;
import oracle.jbo.AttrValException;
import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.HiddenDefException;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.NoDefException;
import oracle.jbo.ReadOnlyAttrException;
import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.jbo.RowSetIterator;
import oracle.jbo.StructureDef;
import oracle.jbo.Transaction;
import oracle.jbo.common.ObjectMarshaller;
import oracle.jbo.common.SvcMsgDataRow;
import oracle.jbo.common.SvcMsgResponseByValueRowSet;
import oracle.jbo.common.SvcMsgResponseException;
import oracle.jbo.domain.DataCreationException;
import oracle.jbo.domain.DomainInterface;
import oracle.jbo.domain.LobInterface;
import oracle.jbo.domain.MutableDomainInterface;
import oracle.jbo.domain.TypeFactory;
import oracle.svcmsg.Response;
import oracle.svcmsg.ServiceMessage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/** Represents a generic row.  The row has a structure according to its list
 * of attribute definitions.
 */
public class RowImpl implements oracle.jbo.domain.DomainOwnerInterface, oracle.jbo.Row {
  private int mRowState = PS_NEW;
  private Object[] mData;
  private Integer mHandle;
  private BitSet mAttrFlags = new BitSet(DEFAULT_NUM_CHANGED_BITS);
  private int mAttrFlagsCount = 0;
  /** a pointer back to the rsi data structure maintained by the application */
  private RowSetIteratorImpl mRowSetIterator;
  /** Track which attributes have been changed.  */
  private BitSet mChanged = null;
  /** Ensure faster access to number of changed attributes */
  private int mChangedCount = 0;

  private int mRowIndex = -1;
  private int mRangeStart = -1;
  private int mPKChangedCount = 0;
  private oracle.jbo.Key mServerRowKey = null;
  private DetailSet mDetailSet = null;
  private int mCommitSeq = -1;
  // number of attribute values still waiting to be unmarshalled
  private int mNumUnmarshalledAttrs;
  private StructureDef mStructDef = null;
  // Flag to see if domain values have been resolved from server to client
  boolean mDomainsResolved = false;
  // Flag to see if WS accessors have been resolved
  boolean mAccessorsResolved = false;

  /** Row has been created */
  static final int PS_CREATED = -1;
  /** Row is new. */
  static final int PS_NEW = 0;
  /** Row is unchanged. */
  static final int PS_CLEAN = 1;
  /** Row has been modified */
  static final int PS_MODIFIED = 2;
  /** row is deleted on the server */
  static final int PS_DELETED = 3;
  /** row is dead, meaning it no longer is part of the rowset */
  static final int PS_DEAD = 4;
  /** The pointer to row data cache is lost on the client but will be fetched on the next get data call. */
  static final int PS_LAZY = 5;
  /** Row is removed from RSI in removeFromCollection mode*/
  static final int PS_REMOVED_FROM_COLLECTION = 6;
  /** Row is removed from field but not from table */
  static final int PS_REMOVED_AND_RETAINED = 7;

  private static final String CLIENT_DOMAIN_VAL = "1";
  private static final int DEFAULT_NUM_CHANGED_BITS = 4;
  private byte mNewRowState = 127;

  /** Constant for the remove row operation */
  static final int REMOVE_FROM_TABLE = 0; // remove from table and collection

  /** Constant for the remove row operation */
  static final int REMOVE_FROM_COLLECTION = 1; // remove from collection

  /** Constant for the remove row operation */
  static final int REMOVE_AND_RETAIN = 2; // remove from field in table, but retain row in table

  public RowImpl() {
  }

  protected void initialize(int st, Object[] rowData, RowSetIteratorImpl rowSetIterator, Object handle, byte newRowState, int numUnmarshalledAttrs,
                            int viewDefId) {
    mData = rowData;
    mRowSetIterator = rowSetIterator;
    mHandle = (Integer)handle;
    mNewRowState = newRowState;
    mCommitSeq = getApplicationModuleImpl().getCommitSeq();
    _setState(st, mRowSetIterator);
    resetChanged();
    mPKChangedCount = 0;
    mServerRowKey = null;
    mNumUnmarshalledAttrs = numUnmarshalledAttrs;
    setDetailSet(mRowSetIterator.getCurrentDetailSet());

    if (viewDefId >= 0) {
      Object obj = getApplicationModuleImpl().getObject(viewDefId);
      if (obj == null)
        throw new JboException("Internal error: ViewDef of id " + viewDefId + " not found in ROT");
      mStructDef = getViewObjectImpl().getSubclassDef((ClientViewDef)obj);
    }
  }

  void adjustAfterCommit() {
    int noAttrs = getAttributeCount();
    int noUpdWhileNewAttrs = getViewObjectImpl().getUpdWhileNewAttrCount();

    for (int j = 0; j < noAttrs; j++) {
      if (noUpdWhileNewAttrs > 0) {
        AttributeDefImpl attr = (AttributeDefImpl)getStructureDef().getAttributeDef(j);
        byte upd = attr.getUpdateableFlag();
        // updateable only while new
        if (upd == 1) {
          // Attributes flagged 1 are updateable only while the row is new, so their per-row
          // updateable bit is cleared once the row has been committed. The loop stops early once
          // every such attribute has been seen.
          mAttrFlags.clear(j);
          noUpdWhileNewAttrs--;
        }
      } else
        break;
    }
    mCommitSeq = getApplicationModuleImpl().getCommitSeq();
  }

  void getContent() {
    getApplicationModuleImpl().syncIterator(getRSIId(), 16, getHandleAsInt(), false, null, null);
  }

  void unMarshalValues() {
    unMarshalValues(mData, null);
  }

  void unMarshalValues(Object[] vals, int[] attrIndices) {
    if (vals == null)
      return;
    if (mRowSetIterator.rowSet == null)
      return;
    // Values still in wire form (Response) are converted in place. This happens once per batch,
    // and the counter reset below prevents the array being scanned again.
    if (mNumUnmarshalledAttrs > 0) {
      for (int j = 0;j < vals.length;j++) {
        Object obj = vals[j];
        if (obj instanceof Response)  {
          if (obj instanceof SvcMsgResponseException) {
            // exceptions are kept and raised when the attribute is read
          } else if (obj instanceof SvcMsgResponseByValueRowSet) {
            obj = processAccessorRowSet((SvcMsgResponseByValueRowSet)obj);
          } else {
            obj = SvcMsgDataRow.unMarshalValue(obj, getApplicationModuleImpl());
          }
          vals[j] = obj;
        }
      }
      mNumUnmarshalledAttrs = 0;
    }
    // Mutable domains are given this row and the transaction as their owner, together with their
    // attribute index under key "0". mDomainsResolved makes this run once until the next update.
    if (!mDomainsResolved && getViewObjectImpl().getMutDomainAttrCount() > 0) {
      HashMap ctx = new HashMap(5);
      Transaction txn = getApplicationModule().getTransaction();
      ctx.put("3", "1");
      for (int i = 0;i < vals.length;i++) {
        // If attribute indices are not present, use i to determine the proper value as well as attribute index
        int attrIndx = (attrIndices == null ? i : attrIndices[i]);
        Object newValue = vals[i];
        if (newValue instanceof MutableDomainInterface) {
          ctx.put("0", new Integer(attrIndx));
          ((DomainInterface)newValue).setContext(this, txn, ctx);
        }
      }
      mDomainsResolved = true;
    }
  }

  void resolveAccessors() {
    if (!mAccessorsResolved && getApplicationModuleImpl().isBoundToWorkingSet()) {
      for (int i = 0;i < mData.length;i++) {
          mData[i] = getApplicationModuleImpl().unMarshalWSObject(mData[i]);
      }
      mAccessorsResolved = true;
    }
  }

  // process an accessor-associated RowSet
  private Object processAccessorRowSet(SvcMsgResponseByValueRowSet resp) {
    RowSetIteratorImpl rsi = (RowSetIteratorImpl)getApplicationModuleImpl().unMarshal(resp.getRowSetIteratorRef());
    rsi.updateRowEvent(resp.getRowSetData(), null);
    Object retVal;
    // An accessor returning a row set yields the iterator itself. An accessor returning a single
    // row yields the first row of that iterator.
    if (resp.isForRowSet()) {
        retVal = rsi;
    } else {
        retVal = rsi.first();
    }
    return retVal;
  }

  void checkForHiddenAttr(int index) {
    AttributeDef attrDef = getStructureDef().getAttributeDef(index);
    // Attributes of kind 99 are hidden and cannot be read or written through the row.
    if (attrDef.getAttributeKind() == 99)
      throw new HiddenDefException(131,
                                   attrDef.getName(),
                                   getStructureDef().getName());
  }

  public Object getAttribute(int index) {
    checkForHiddenAttr(index);
    if (mRowState == PS_LAZY) getContent();
    unMarshalValues(mData, null);
    if (mData != null && index < mData.length) {
      Object obj = mData[index];
      // A nested row or row set read after a primary key attribute changed may be keyed on the old
      // values, so the row content is fetched again first.
      if ((obj instanceof Row || obj instanceof RowIterator) && mPKChangedCount>0) {
        getContent();
        obj = mData[index];
      }
      // A stored server exception is rethrown on read. A JboException is adjusted by the
      // application module first, and any other exception is wrapped in a JboException.
      if (obj instanceof SvcMsgResponseException) {
        Object exDetail = ((SvcMsgResponseException)obj).getDetail();
        if (exDetail instanceof Exception) {
          JboException jboExc;
          if (exDetail instanceof JboException) {
            jboExc = (JboException)exDetail;
            getApplicationModuleImpl().adjustJboException(jboExc);
          }
          else jboExc = new JboException((Exception)exDetail);
          throw jboExc;
        }
      } else if (obj instanceof SvcMsgResponseByValueRowSet) {
          obj = processAccessorRowSet((SvcMsgResponseByValueRowSet)obj);
          mData[index] = obj;
      }
      if (obj instanceof RowIterator && getApplicationModuleImpl().isBoundToWorkingSet()) {
        obj = getApplicationModuleImpl().unMarshalWSObject(obj);
      }
      return obj;
    }
    return null;
  }

  public final Object getAttribute(String name) {
    int index = findAttrAndGetIndex(name);
    if (mRowState == PS_LAZY)
      getContent();
    return getAttribute(index);
  }

  public boolean isAttributeUpdateable(int index) {
    if (mRowState == PS_LAZY) getContent();
    // Indices with no per-row flag fall back to the definition's flag: 0 means never updateable, 1
    // means only while the row is new, and 2 or any other value means always updateable.
    if (index >= mAttrFlagsCount) {
      AttributeDefImpl attr = (AttributeDefImpl)getStructureDef().getAttributeDef(index);
      byte upd = attr.getUpdateableFlag();
      switch (upd) {
      case 0:
        return false;
      case 1:
        return (_getPostState() == PS_NEW);
      case 2:
        return true;
      default:
        return true;
      }
    }

    return mAttrFlags.get(index);
  }

  public boolean isDead() {
    return getApplicationModuleImpl().isRowDead(getRSIId(), this);
  }

  public StructureDef getStructureDef() {
    if (mStructDef == null) {
        return mRowSetIterator.rowSet.getViewObject();
    } else {
        return mStructDef;
    }
  }

  protected ViewUsageImpl getViewObjectImpl() {
    return (ViewUsageImpl) mRowSetIterator.rowSet.getViewObject();
  }

  final void _markChanged(int index, AttributeDef attrDef) {
    // Counts grow only on the first change to each attribute, so setting the same attribute again
    // never counts it twice.
    if (!mChanged.get(index)) {
        mChanged.set(index);
        mChangedCount++;
        if (attrDef.isPrimaryKey()) mPKChangedCount++;
    }
  }

  public void setAttributeValues(List names, List values) {
    if (names == null || values == null)
        return;

    getApplicationModuleImpl().setAttributeValues(getRSIId(), this, names, values);
    return;
  }

  public void setAttribute(int index, Object value) {
    checkForHiddenAttr(index);
    if (mRowState == PS_LAZY) getContent();
    unMarshalValues(mData, null);
    // Reading the attribute first surfaces a stored exception and resolves accessor values before
    // the write.
    getAttribute(index);
    ViewUsageImpl vo = getViewObjectImpl();
    AttributeDef ai = vo.getAttributeDef(index);
    // In batch mode, save the key before a primary key attribute changes
    if (ai.isPrimaryKey() && mRowSetIterator.isBatchMode() && (mServerRowKey == null))
      mServerRowKey = getKey();
    try {
      // Only set if attribute is updateable.
      if (isAttributeUpdateable(index)) {
        if (value == null) {
          if (mData != null && index < mData.length)
            mData[index] = null;
          if (mChanged == null)
            mChanged = new BitSet(DEFAULT_NUM_CHANGED_BITS);
        } else {
          boolean matchingType = true;
          // If setting a value, use it to convert to correct type.
          Object newValue;

          // Attributes of kind 4 and values that already have the attribute's Java type are stored
          // without conversion. An empty string is stored as null.
          if (ai.getAttributeKind() == 4 || ai.getJavaType() == value.getClass()) {
            newValue = value;
          } else if (value instanceof String && ((String)value).length() == 0) {
            newValue = null;
          } else if (getApplicationModule().getTransaction().isBundledExceptionMode() == true) {
            // We have a type mismatch and we are bundled in exception mode.
            // Keep the value as it is and flag the non-matching type so that
            // the setAttribute call will not fail here.
            newValue = value;
            // In bundled exception mode, a value of the wrong type is stored as it is and does not
            // get a domain context.
            matchingType = false;
          } else {
            try {
              newValue = TypeFactory.convertAttributeValueToType(ai, ai.getJavaType(), value, 111, vo.getFullName());
            } catch (AttrValException jboEx) {
              jboEx.setRowKey(111, getKey());
              jboEx.setNeedsEntityToVOMapping(false);
              throw jboEx;
            }
          }

          if (mData == null || index >= mData.length) {
            addAttribute(index);
          }
          if (matchingType && newValue != null && MutableDomainInterface.class.isAssignableFrom(ai.getJavaType())) {
            HashMap ctx = new HashMap(5);
            ctx.put("3", "1");
            ctx.put("0", new Integer(index));
            ((DomainInterface)newValue).setContext(this, this.getApplicationModule().getTransaction(), ctx);
          }

          mData[index] = newValue;
        }
        _markChanged(index, ai);
      } else {
        //Cannot update attribute.
        throw new ReadOnlyAttrException(111, CSMessageBundle.class, "27008",
                                        vo.getName(), ai.getName());
      }
    } catch (DataCreationException dce) {
      dce.setAttrInfo(111, vo.getFullName(), ai.getName(), value);
      throw dce;
    } catch (JboException je) {
      je.printStackTrace();
      throw je;
    } catch (Exception ex) {
      ex.printStackTrace();
      throw new JboException(ex);
    }
    // Mark the row modified unless it is new.
    if (_getPostState() != PS_NEW) {
      _setState(PS_MODIFIED, mRowSetIterator);
    }
    // In sync mode 1 each change is sent to the server at once. Otherwise a new-row state of -1 is
    // moved to 0.
    if (getApplicationModule().getSyncMode()==1) {
        getApplicationModule().sync();
    } else if (getNewRowState() == -1) {
        setNewRowState((byte) 0);
    }
  }

  public final void setAttribute(String name, Object value) {
    setAttribute(findAttrAndGetIndex(name), value);
  }

  public int getAttributeCount() {
    if (mRowState == PS_LAZY) getContent();
    return (mData != null ? mData.length : 0);
  }

  public int getAttributeIndexOf(String name) {
    return getStructureDef().getAttributeIndexOf(name);
  }

  //throws NoDefException if not found
  int findAttrAndGetIndex(String name) {
    int index = getAttributeIndexOf(name);
    if (index < 0)
      throw new NoDefException(131,
                               name,
                               getStructureDef().getName());
    return index;
  }

  public String[] getAttributeNames() {
    String retVal[] = new String[getAttributeCount()];
    AttributeDef aiList[] = getStructureDef().getAttributeDefs();
    for (int j = 0; j < aiList.length; j++) {
      retVal[j] = aiList[j].getName();
    }
    return retVal;
  }

  public Object[] getAttributeValues() {
    Object retVal[] = new Object[getAttributeCount()];

    for (int j = 0; j < retVal.length; j++) {
      retVal[j] = getAttribute(j);
    }
    return retVal;
  }

  public ApplicationModule getApplicationModule() {
    return this.getApplicationModuleImpl();
  }

  public ApplicationModuleImpl getApplicationModuleImpl() {
    return mRowSetIterator.rowSet.am;
  }

  Key getServerRowKey() {
    return (mServerRowKey != null ? mServerRowKey : getKey());
  }

  void finishedProcessingChanges() {
    mServerRowKey = null;
  }

  Object[] getRowFilterValues() {
    if (mDetailSet != null) {
      return mDetailSet.getRowFilterValues();
    } else {
      return null;
    }
  }

  Object getMasterRowHandles() {
    if (mDetailSet != null) {
      return mDetailSet.getMasterRowHandles();
    } else {
      return null;
    }
  }


  DetailSet getDetailSet() {
    return mDetailSet;
  }

  void setDetailSet(DetailSet dtlSet) {
    mDetailSet = dtlSet;
  }

  public Key getKey() {
    Key k = null;

    if (mRowSetIterator != null && mRowSetIterator.rowSet != null) {
    ViewUsageImpl vo = getViewObjectImpl();
    AttributeDef[] ads = vo.getKeyAttributeDefs();
    if (ads != null) {
      int size = ads.length;
      Object[] objs = new Object[size];

      // Key values are filled from the last key attribute back to the first, so objs keeps the
      // same order as the key attribute defs.
      while (size > 0)
        objs[--size] = getAttribute(ads[size].getIndex());

      k = new oracle.jbo.Key(objs, vo.getSignature(), getHandle());
      }
    }
    return k;
  }

  public void validate() {
    mRowSetIterator.validateRow(this);
  }

  public void revert() {
    mRowSetIterator.refreshRow(this, 0);
  }

  public void refresh(int refreshMode) {
    mRowSetIterator.refreshRow(this, refreshMode);
  }

  public void domainToBeModified(DomainInterface domain) {
    lock();
  }

  public void lock() {
    mRowSetIterator.lockRow(this);
  }

  public void remove() {
    mRowSetIterator.removeRow(this, REMOVE_FROM_TABLE);
  }

  public void removeFromCollection() {
    mRowSetIterator.removeRow(this, REMOVE_FROM_COLLECTION);
  }

  public void removeAndRetain() {
    mRowSetIterator.removeRow(this, REMOVE_AND_RETAIN);
  }

  final int getCommitSeq() {
    return mCommitSeq;
  }

  final Object getHandle() {
    return mHandle;
  }

  final void setHandle(Object hdl) {
    mHandle = (Integer)hdl;
  }

  final int getRowIndex() {
    return mRowIndex;
  }

  final void setRowIndex(int rowIndex) {
    mRowIndex = rowIndex;
  }

  final int getRangeStart() {
    return mRangeStart;
  }

  final void setRangeStart(int rangeStart) {
    mRangeStart = rangeStart;
  }

  final int getAttributeChangedCount() {
    return mChangedCount;
  }

  final Object[] getData() { 
    if (mRowState == PS_LAZY) 
      getContent(); 
    return mData;
  }

  void setAttributeUpdateableFlags(int[] indexes, BitSet set) {
    boolean emptySet = false;
    // The flag count is at least 1, even for a row with no data. A null set replaces all flags
    // with an empty set, meaning no attribute is updateable through the per-row flags.
    int attrFlagsCount = (mData == null || mData.length == 0 ? 1 : mData.length);
    if (set == null) {
        emptySet = true;
        set = new BitSet(attrFlagsCount);
    }
    if (indexes == null || emptySet) {
        mAttrFlags = set;
        mAttrFlagsCount = attrFlagsCount;
    } else {
        for (int i = 0; i < indexes.length; i++) {
            int attrIndex = indexes[i];
            if (set.get(attrIndex)) {
                mAttrFlags.set(attrIndex);
            } else {
                mAttrFlags.clear(attrIndex);
            }
            // mAttrFlagsCount tracks the highest flagged index plus one. Indices below it use
            // mAttrFlags, and indices at or above it fall back to the definition.
            if (attrIndex >= mAttrFlagsCount)
                mAttrFlagsCount = attrIndex+1;
        }
    }
  }

  /** When an update event occurs.  This removes the old data and replaces it with
    * the newly fetched data.
    */
  final void update(byte newRowState, Object[] rowData, int[] indexes, BitSet attrFlags, int numUnmarshalledAttrs) {
    // unMarshalValues only converts entries while mNumUnmarshalledAttrs is above zero, so the
    // current mData has to be converted before that counter is replaced with the count for the
    // incoming rowData.
    unMarshalValues(mData, null);  // must call before resetting the number of unmarshalled attributes
    int noAttrsProc = -1;
    mNewRowState = newRowState;
    mNumUnmarshalledAttrs = numUnmarshalledAttrs;
    mCommitSeq = getApplicationModuleImpl().getCommitSeq();
    mDomainsResolved = false;
    unMarshalValues(rowData, indexes);
    // If no mData exists, set the update as mData or if mData is not large enough, need
    // to add more room for the incoming data.
    if (indexes == null || (mData != null && rowData.length == mData.length)) {
      // Tell domain to use the unmarshalled values, if necessary
      if (getViewObjectImpl().getMutDomainAttrCount() > 0) {
        // Check if there's a need for processing to take part with regards to domains.
        noAttrsProc = (rowData != null ? rowData.length : 0);
        // addAttribute(n) grows mData to n + 1 slots, so passing noAttrsProc - 1 gives exactly
        // noAttrsProc slots. For example, 5 incoming values on a 3-slot row grow mData to 5.
        if (mData == null || mData.length < noAttrsProc)
          addAttribute(noAttrsProc - 1);
      } else {
        mData = rowData;
        setAttributeUpdateableFlags(indexes,attrFlags);
      }
      mPKChangedCount = 0;
      mServerRowKey = null;
    } else {
      if (mData == null) {
        // A lazy row gets its whole data from the server
        // when it is requested.
        if (mRowState == PS_LAZY) return;

        mData = rowData;
        setAttributeUpdateableFlags(indexes,attrFlags);
        mPKChangedCount = 0;
        mServerRowKey = null;
      } else {
        // Partial update of a row that already has data: only indexes.length attributes are
        // written. indexes[i] gives the target slot for rowData[i].
        noAttrsProc = indexes.length;
      }
    }
    if (noAttrsProc >= 0) {
      Transaction txn = getApplicationModule().getTransaction();
      HashMap ctx = null;
      // Compute the context if domains are to be updated. Store the original attr index
      // along with the context.
      if (getViewObjectImpl().getMutDomainAttrCount() > 0) {
          ctx = new HashMap(5);
          ctx.put("3", "1");
      }

      // Update individual attributes as we cannot update by whole array
      // If attribute indices are not present, use i to determine the proper value as well as attribute index
      for (int i = 0;i < noAttrsProc;i++) {
        int indx = (indexes != null ? indexes[i] : i);
        // make room for attributes beyond the current data
        if (indx >= mData.length) {
            AttributeDef ai = getStructureDef().getAttributeDef(indx);
            if (ai.getAttributeKind() == 4) {
                addAttribute(indx);
            }
        }
        Object newValue = rowData[i];

        // Lob values are synced into the existing client lob; other mutable domains replace it
        if (!(newValue instanceof MutableDomainInterface)) {
          mData[indx] = newValue;
        } else {
          Object oldValue = mData[indx];
          // An existing client lob is synced in place from the new value, so references held on
          // the old lob object stay valid. Any other mutable domain is replaced outright.
          if (oldValue instanceof LobInterface) {
              ((LobInterface) oldValue).syncClientLob((LobInterface) newValue);
          } else {
            oldValue = newValue;
          }
          // ctx is only built when the view has mutable domain attributes, which is what allows a
          // MutableDomainInterface value to reach this point. Key "0" carries the attribute index
          // for that domain.
          if (oldValue != null) {
            ctx.put("0", new Integer(indx));
            ((DomainInterface) oldValue).setContext(this, txn, ctx);
          }
          mData[indx] = oldValue;
       }
      // Refresh the updateable flags when they were sent along.
        if (attrFlags!=null) {
          setAttributeUpdateableFlags(indexes, attrFlags);
        }
      }
    }

    // Every server update leaves the row clean with an empty change set, whatever its state was
    // before.
    _setState(PS_CLEAN, mRowSetIterator);
    resetChanged();
  }

  final void addAttribute(int index) {
    if (mRowState == PS_LAZY) getContent();
    int size = index + 1;
    Object[] newData = new Object[size];
    if (mData != null) {
      System.arraycopy(mData, 0, newData, 0, mData.length);
    }
    mData = newData;
    if (mChanged == null)
      mChanged = new BitSet(DEFAULT_NUM_CHANGED_BITS);
    // BitSet.clear on index mData.length, one past the last attribute, clears a bit no attribute
    // uses. Existing changed bits are kept.
    mChanged.clear(mData.length);
  }

  final boolean _remove(int removeOper) {
    int newState = PS_CREATED;
    if ( removeOper == REMOVE_FROM_TABLE) {
        newState = PS_DELETED;
    } else if (removeOper == REMOVE_FROM_COLLECTION ) {
        newState = PS_REMOVED_FROM_COLLECTION;
    } else if (removeOper == REMOVE_AND_RETAIN) {
        newState = PS_REMOVED_AND_RETAINED;
    }
    _setState(newState, mRowSetIterator);
    mRowSetIterator.rowRemoved(this);
    return true;
  }

  final boolean _add(RowSetIteratorImpl srcRSI) {
    this._setState(PS_NEW, srcRSI);
    mNewRowState = 0;
    return true;
  }

  final int _getPostState() {
    return mRowState;
  }

  // Sets the state without any consistency checking and tells the
  // iterator about rows that are neither clean nor lazy.
  final void _setState(int st, RowSetIteratorImpl srcRSI) {
    mRowState = st;
    // Only clean and lazy rows are left unreported. Every other state registers the row as changed
    // with the iterator.
    if (mRowState != PS_CLEAN && mRowState != PS_LAZY) {
      srcRSI.setChanged(this, true);
    }
  }

  final boolean hasChanged(int index) {
    return (mChanged != null ? mChanged.get(index) : false);
  }

  final boolean hasChanged(String name) {
    return hasChanged(findAttrAndGetIndex(name));
  }

  /** Reset attributes changed to non-changed state. */
  private final void resetChanged() {
    mChanged = (mData != null ? new BitSet(mData.length) : new BitSet(DEFAULT_NUM_CHANGED_BITS));
    mChangedCount = 0;
  }

  final boolean belongsTo(RowSetIteratorImpl rowSetIterator) {
    return rowSetIterator == mRowSetIterator;
  }

  /**
   * get a piggyback byte array marshalled from all remote objects requiring piggyback data
   */
  protected byte[] getPiggyback() {
    return getApplicationModuleImpl().getPiggyback();
  }

  /**
   * protected method for getting remote service message
   */
  protected ServiceMessage getServiceMessage() {
    return getApplicationModuleImpl().getServiceMessage();
  }

  /**
   * protected method for opening and processing piggyback from remote entity
   */
  protected void processPiggyback(byte[] pb) {
    getApplicationModuleImpl().processPiggyback(pb);
  }

  /**
   * protected method for processing service message from remote entity
   */
  protected ArrayList processServiceMessage(ServiceMessage svcMsg) {
    return getApplicationModuleImpl().processServiceMessage(svcMsg, false);
  }

  /**
   * protected method to get remote identifier relative to RMI implementation
   */
  protected final int getRSIId() {
    return mRowSetIterator.getRemoteId();
  }

  /**
   * protected method to get int handle relative to RMI implementation
   */
  protected final int getHandleAsInt() {
    return mHandle.intValue();
  }

  public RowSetIterator getRowSetIterator() {
    return mRowSetIterator;
  }

  public RowSet getRowSet() {
    return mRowSetIterator.getRowSet();
  }

  /**
   * protected method for getting ObjectMarshaller relative to RMI implementation
   */
  protected ObjectMarshaller getObjectMarshaller() {
    return getApplicationModuleImpl().getObjectMarshaller();
  }

  /**
   * Serializes this to an XML Element.
   */
  public Node writeXML(long options, java.util.HashMap voAttrMap) {
    return getApplicationModuleImpl().writeRowXMLWithMap(getRSIId(), this, options, voAttrMap);
  }

  /**
   * Serializes this to an XML Element.
   */
  public Node writeXML(int depthCount, long options) {
    return getApplicationModuleImpl().writeRowXML(getRSIId(), this, depthCount, options);
  }

  /**
   * Set this object to the contents of the provided DOM node
   */
  public void readXML(Element elem, int depthCount) {
    getApplicationModuleImpl().readRowXML(getRSIId(), this, elem, depthCount);
  }

  /**
   * Serializes this to an XML Element.
   */
  public Node writeXML(long options, java.util.HashMap voAttrMap, oracle.xml.parser.v2.XSLStylesheet xslt) {
    return oracle.jbo.common.JboXMLUtil.writeAndProcessXML(this, options, voAttrMap, xslt);
  }

  /**
   * Serializes this to an XML Element.
   */
  public Node writeXML(int depthCount, long options, oracle.xml.parser.v2.XSLStylesheet xslt) {
    return oracle.jbo.common.JboXMLUtil.writeAndProcessXML(this, depthCount, options, xslt);
  }

  /**
   * Set this object to the contents of the provided DOM node
   */
  public void readXML(Element elem, int depthCount, oracle.xml.parser.v2.XSLStylesheet xslt) {
    oracle.jbo.common.JboXMLUtil.processAndReadXML(this, elem, depthCount, xslt);
  }

  public void setNewRowState(byte state) {
    if (mRowSetIterator.isBatchMode()) {
        // In batch mode the new-row state can only move away from 0 or PS_CREATED (-1). A clean
        // row that changes state this way becomes modified so that it is sent to the server.
        if (mNewRowState != state && (mNewRowState == 0 || mNewRowState == PS_CREATED)) {
            mNewRowState = state;
            if (mRowState == PS_CLEAN) {
                _setState(PS_MODIFIED, mRowSetIterator);
            }
        }
    } else {
        getApplicationModuleImpl().setNewRowState(getRSIId(), this, state, true);
    }
  }

  final byte getNewRowState() {
    return mNewRowState;
  }

  protected ApplicationModuleImpl getApplicationModuleProxy() {
      return getApplicationModuleImpl();
  }

  public void setEffectiveDateMode(int mode) {
     getApplicationModuleImpl().setEffectiveDateMode(getRSIId(), this, mode);
  }

  public int getEffectiveDateMode() {
    return getApplicationModuleImpl().getEffectiveDateMode(getRSIId(), this);
  }
}
