package oracle.jbo.common;

import java.io.Serializable;

/**
 * <code>ROTEntry</code>
 * Entry of the running object table a client sends to resynchronize the
 * middle tier: one client component with its remote id, type and full
 * name, plus the state of a row set iterator.
 */
public class ROTEntry implements Serializable
{
  /**
   * Keep this value fixed while the serialized form stays compatible, or entries written earlier
   * can no longer be read.
   */
  static final long serialVersionUID = -6244018306958155120L;

  private int mId;
  private int mType;
  private String mFullName;
  /**
   * Filter values and iterator state are optional and stay null until set.
   */
  private Object[] mRowFilterValues;
  private SvcMsgIteratorState mCliIteratorState;

  /**
   * @param id remote id of the component
   * @param type type of the component
   * @param fullName full name of the component
   */
  public ROTEntry(int id, int type, String fullName)
  {
    mId = id;
    mType = type;
    mFullName = fullName;
  }

  public int getId()
  {
    return mId;
  }

  public int getType()
  {
    return mType;
  }

  public String getFullName()
  {
    return mFullName;
  }

  public Object[] getRowFilterValues()
  {
    return mRowFilterValues;
  }

  public void setRowFilterValues(Object[] values)
  {
    mRowFilterValues = values;
  }

  public SvcMsgIteratorState getCliIteratorState()
  {
    return mCliIteratorState;
  }

  public void setCliIteratorState(SvcMsgIteratorState state)
  {
    mCliIteratorState = state;
  }

  public String toString()
  {
    // Prints only the id, type and name. Filter values and iterator state are left out.
    return "ROTEntry[id=" + mId + ", type=" + mType + ", name=" + mFullName + "]";
  }
}
