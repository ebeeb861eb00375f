package oracle.jbo;

import java.io.Serializable;

/**
 * Identifies a row by its key attribute values. A key may also carry the signature of the
 * structure it was made for and the handle of the row it was taken from; neither takes part in
 * equality, which compares the key values only.
 */
public class Key implements Serializable {
    static final long serialVersionUID = 1L;

    private Object[] mValues;
    private long mSignature;
    private Object mRowHandle;

    public Key(Object[] values) {
        // No signature (0) and no row handle.
        this(values, 0L, null);
    }

    public Key(Object[] values, long signature, Object rowHandle) {
        // The array is kept, not copied: changing it later changes this key's equality and hash
        // code.
        mValues = values;
        mSignature = signature;
        mRowHandle = rowHandle;
    }

    public Key(Object[] values, long signature, int rowHandle) {
        // The int handle is boxed, so getRowHandle returns an Integer.
        this(values, signature, Integer.valueOf(rowHandle));
    }

    public Object[] getKeyValues() {
        return mValues;
    }

    public int getAttributeCount() {
        // A key made with a null array has 0 attributes, the same as one made with an empty array.
        return (mValues != null) ? mValues.length : 0;
    }

    public Object getAttribute(int index) {
        // The index must be 0 to getAttributeCount() - 1. With a null array, any index throws
        // NullPointerException.
        return mValues[index];
    }

    public long getSignature() {
        return mSignature;
    }

    public Object getRowHandle() {
        return mRowHandle;
    }

    /**
     * A key is null when it has no values or all of its values are null.
     */
    public boolean isNull() {
        if (mValues == null) {
            return true;
        }
        for (int j = 0; j < mValues.length; j++) {
            if (mValues[j] != null) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Null values are skipped, so {null, 1} and {1, null} both hash to 1. Equal keys still
        // hash equally. Integer values {2, 3} give 2 * 31 + 3 = 65.
        int hc = 0;
        if (mValues != null) {
            for (int j = 0; j < mValues.length; j++) {
                if (mValues[j] != null) {
                    hc = hc * 31 + mValues[j].hashCode();
                }
            }
        }
        return hc;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Key)) {
            return false;
        }
        Key other = (Key)obj;
        int cnt = getAttributeCount();
        // Keys with a null array and with an empty array both have count 0, so they are equal.
        if (cnt != other.getAttributeCount()) {
            return false;
        }
        for (int j = 0; j < cnt; j++) {
            Object v1 = mValues[j];
            Object v2 = other.mValues[j];
            // Compared position by position, so order matters; a null matches only a null.
            if (v1 == null ? v2 != null : !v1.equals(v2)) {
                return false;
            }
        }
        return true;
    }

    public String toString() {
        StringBuffer buf = new StringBuffer("Key[");
        for (int j = 0; j < getAttributeCount(); j++) {
            if (j > 0) {
                buf.append(' ');
            }
            // Values print with String.valueOf, so nulls print as "null". {10, "A"} prints Key[10
            // A].
            buf.append(mValues[j]);
        }
        buf.append(']');
        return buf.toString();
    }
}
