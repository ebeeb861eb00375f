package oracle.jbo.client.remote;

import oracle.jbo.Key;
import oracle.jbo.domain.NullValue;
import oracle.jbo.domain.TypeFactory;

/**
 * Used for row filtering. The view filter in the case of
 * <code>ViewUsageImpl</code> or the entity cache in the case of
 * <code>EntityDefImpl</code>. Key allows bind values to be array
 * of Objects holding array of two Objects in the form { name,
 * value }. In this case we mark that src and target values are
 * name value pairs, make sure our Key only contains the value and
 * not the name so we can use standard Key fns.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class RowFilterKey {

  private Key mKey;
  private Object[] mValues;
  /**
   * True when any value is an Object[] pair of {name, value}.
   */
  private boolean mIsNameValuePairs;
  
  private void initFields() { 
    mIsNameValuePairs = false;
  }

  /**
   * Constructs a filter key from an array of Objects.
   *
   * @param values Objects to fill Key.
   */
  public RowFilterKey(Object values[]) {
    initFields();
    mValues = values;
    if (mValues != null) {
      for (int j = 0; j < mValues.length; j++) {
        // One pair anywhere switches the whole key to name/value mode.
        if (mValues[j] != null && mValues[j] instanceof Object[]) {
          mIsNameValuePairs = true;
          break;
        }
      }
      if (mIsNameValuePairs) {
        // In pair mode the Key holds only the value at index 1 of each pair; non-pair entries are
        // copied as they are into the new array.
        values = new Object[mValues.length];
        for (int j = 0; j < mValues.length; j++) {
          if (mValues[j] instanceof Object[]) {
            values[j] = (mValues[j] != null) ? ((Object[]) mValues[j])[1] : null;
          } else {
            values[j] = mValues[j];
          }
        }
      }
    }
    // Outside pair mode the caller's array is passed to Key as is.
    mKey = new Key(values);
  }
  
  /**
   * Returns Key.
   */
  public Key getKey() {
    return mKey;
  }
  
  /**
   * Checks if we are a null key.
   */
  public boolean isNull() {
    return mKey.isNull();
  }
  
  /**
   * Returns how many values in the Key.
   */
  public int getParamLength() {
    return (mValues != null) ? mValues.length : 0;
  }
  
  /**
   * Returns the values of the params.
   */
  public Object[] getParamValues() {
    // In pair mode this returns the Key's values rather than the raw pairs.
    return (!mIsNameValuePairs ? mValues : mKey.getKeyValues());
  }
  
  /**
   * Returns values of clauses as passed in.
   */
  public Object[] getWhereClauseParams() {
    return mValues;
  }

  /**
   * Checks whether values qualify for us.  Must be exactly the same
   * and in the same order
   */
  public boolean paramQualifies(Object values[]) {
    Object paramValues[] = getParamValues();
    if (values == null && paramValues == null) {
      return true;
    }
    if (values == null || paramValues == null) {
      return false;
    }
    int size =  values.length;
    if (size != paramValues.length) {
      return false;
    }
    // Compares from the last slot down; values must match position by position.
    for (size--; size >= 0; size--) {
      Object srcValue = paramValues[size];
      Object targetValue = values[size];
      if (!TypeFactory.checkEquals(srcValue, targetValue)) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Returns the Key length.
   */ 
  public int getRowInitLength() {
    return getParamLength();
  }
  
  /**
   * Returns the Key values.
   */ 
  public Object[] getRowInitValues() {
    Object initVals[] = getParamValues();
    if (initVals == null) {
      return null;
    }
    // NullValue markers are replaced with null in place, so the array returned by getParamValues
    // is changed.
    for (int j = 0; j < initVals.length; j++) {
      if (initVals[j] instanceof NullValue) {
        initVals[j] = null;
      }
    }
    return initVals;
  }

  /**
   * Computes hash for Key.
   */
  public int hashCode() {
    return mKey.hashCode();
  }

  /**
   * Checks if equal to another Key.
   */
  public boolean equals(Object val) {
    if (val == null) {
      return false;
    }
    // Two null keys are equal only when their parameter values also match.
    if (isNull()) {
      if (val instanceof RowFilterKey) {
        return paramQualifies(((RowFilterKey)val).getParamValues()) ? ((RowFilterKey)val).isNull() : false;
      }
      return false;
    } 
    if (val instanceof RowFilterKey) {
      return mKey.equals(((RowFilterKey)val).getKey());
    }
    return false;
  }

  /**
   * Returns string representation
   */ 
  public String toString() {
    return mKey.toString();
  }
}
