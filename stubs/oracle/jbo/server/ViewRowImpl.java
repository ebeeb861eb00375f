/*
 * Stand-in for oracle.jbo.server.ViewRowImpl, the middle tier's row of a view object: one row of
 * a query's result, with its row handle and its post state (new, changed, removed) until the
 * transaction posts it.
 */
package oracle.jbo.server;

import java.util.HashMap;
import java.util.List;

import oracle.jbo.AttrValException;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.JboException;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.StructureDef;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ViewRowImpl implements Row
{
  static final byte STATE_CLEAN = 0;
  static final byte STATE_NEW = 1;
  static final byte STATE_MODIFIED = 2;
  static final byte STATE_REMOVED = 3;

  private final ViewObjectImpl mVO;
  private final int mHandle;
  private Object[] mValues;
  /** Values as last read from or posted to the database, for the update's WHERE clause. */
  private Object[] mOrigValues;
  private byte mState;

  ViewRowImpl(ViewObjectImpl vo, int handle, Object[] values, byte state)
  {
    mVO = vo;
    mHandle = handle;
    mValues = values;
    mOrigValues = values.clone();
    mState = state;
  }

  int getHandle()
  {
    return mHandle;
  }

  byte getPostState()
  {
    return mState;
  }

  void setPostState(byte state)
  {
    mState = state;
  }

  Object[] getOrigValues()
  {
    return mOrigValues;
  }

  /** After a commit: the current values become the database's. */
  void posted()
  {
    mOrigValues = mValues.clone();
    mState = STATE_CLEAN;
  }

  /** After a rollback: back to the database's values. */
  void revert()
  {
    mValues = mOrigValues.clone();
    if (mState == STATE_MODIFIED)
      mState = STATE_CLEAN;
  }

  ViewObjectImpl getViewObject()
  {
    return mVO;
  }

  public Object getAttribute(int index)
  {
    return mValues[index];
  }

  public Object getAttribute(String name)
  {
    return mValues[indexOrThrow(name)];
  }

  public void setAttribute(int index, Object value)
  {
    if (!isAttributeUpdateable(index))
      throw new JboException("Attribute " + mVO.getDef().attrs.get(index).name + " is read only");
    mValues[index] = ViewObjectImpl.convert(value, mVO.getDef().attrs.get(index).javaType);
    if (mState == STATE_CLEAN)
      mState = STATE_MODIFIED;
    mVO.rowChanged(this);
    mVO.getAM().setDirty(true);
  }

  public void setAttribute(String name, Object value)
  {
    setAttribute(indexOrThrow(name), value);
  }

  private int indexOrThrow(String name)
  {
    int idx = getAttributeIndexOf(name);
    if (idx < 0)
      throw new JboException("No attribute " + name + " in " + mVO.getName());
    return idx;
  }

  public int getAttributeCount()
  {
    return mValues.length;
  }

  public int getAttributeIndexOf(String name)
  {
    return mVO.getDef().indexOf(name);
  }

  public String[] getAttributeNames()
  {
    String[] names = new String[mValues.length];
    for (int j = 0; j < names.length; j++)
      names[j] = mVO.getDef().attrs.get(j).name;
    return names;
  }

  public Object[] getAttributeValues()
  {
    return mValues.clone();
  }

  public Key getKey()
  {
    int[] idx = mVO.getDef().keyIndices();
    Object[] vals = new Object[idx.length];
    for (int j = 0; j < idx.length; j++)
      vals[j] = mValues[idx[j]];
    return new Key(vals);
  }

  public StructureDef getStructureDef()
  {
    // This stub gives null; the real class gives the row's view definition.
    return null;
  }

  public boolean isAttributeUpdateable(int index)
  {
    Defs.AttrDef ad = mVO.getDef().attrs.get(index);
    if (mVO.getDef().entityTable == null || !ad.updateable)
      return false;
    // a key is set while the row is new only
    return !ad.key || mState == STATE_NEW;
  }

  public void setAttributeValues(List names, List values)
  {
    for (int j = 0; j < names.size(); j++)
      setAttribute((String) names.get(j), values.get(j));
  }

  /** A mandatory attribute without a value fails with CSMessageBundle 27014 (attribute required). */
  public void validate()
  {
    for (int j = 0; j < mValues.length; j++)
      if (mVO.getDef().attrs.get(j).mandatory && mValues[j] == null)
      {
        AttrValException ex = new AttrValException(CSMessageBundle.class, "27014",
                                                   new Object[] { "111", mVO.getFullName(), mVO.getDef().attrs.get(j).name });
        ex.setRowKey(111, getKey());
        throw ex;
      }
  }

  /**
   * Empty in this stub; the real class locks the row's entity rows in the database.
   */
  public void lock()
  {
  }

  public void remove()
  {
    mVO.removeRow(this);
  }

  public void removeFromCollection()
  {
    mVO.removeRow(this);
  }

  public void removeAndRetain()
  {
    mVO.removeRow(this);
  }

  /**
   * Refresh modes as the client's TransPostEntityRow names them: 10 undoes the changes, 1 reads the
   * row again from the database if it is unchanged, any other mode reads it again forgetting the
   * changes. A new row stays as it is.
   */
  public void refresh(int refreshMode)
  {
    if (mState == STATE_NEW || (refreshMode == 1 && mState == STATE_MODIFIED))
      return;
    if (refreshMode != 10)
      mOrigValues = mVO.readFromDatabase(mOrigValues);
    mVO.getPendingRows().remove(this);
    revert();
  }

  public boolean isDead()
  {
    return mState == STATE_REMOVED;
  }

  /**
   * Ignored here; the real class changes a new row's state.
   */
  public void setNewRowState(byte state)
  {
  }

  public void setEffectiveDateMode(int mode)
  {
  }

  public int getEffectiveDateMode()
  {
    return 0;
  }

  public Node writeXML(long options, HashMap voAttrMap)
  {
    // The XML methods throw in this stub; the real class writes and reads rows as XML.
    throw new UnsupportedOperationException("writeXML");
  }

  public Node writeXML(long options, HashMap voAttrMap, XSLStylesheet xslt)
  {
    throw new UnsupportedOperationException("writeXML");
  }

  public Node writeXML(int depthCount, long options)
  {
    throw new UnsupportedOperationException("writeXML");
  }

  public Node writeXML(int depthCount, long options, XSLStylesheet xslt)
  {
    throw new UnsupportedOperationException("writeXML");
  }

  public void readXML(Element elem, int depthCount)
  {
    throw new UnsupportedOperationException("readXML");
  }

  public void readXML(Element elem, int depthCount, XSLStylesheet xslt)
  {
    throw new UnsupportedOperationException("readXML");
  }
}
