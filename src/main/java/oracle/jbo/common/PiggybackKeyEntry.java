/*
 * Splits a Key into its values, signature and row handle so the entry can be serialized, and
 * rebuilds an equivalent Key when asked. On write, each key value is converted by
 * TypeMarshaller.marshalUnserial. On read, unMarshalUnserial reverses that conversion.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import java.util.ArrayList;

import oracle.jbo.Key;

/**
 * <code>PiggybackKeyEntry</code>
 * PiggyBack a key value.
 */
public final class PiggybackKeyEntry implements PiggybackEntry {
  static final long serialVersionUID = -9082829249987653364L;

  Object[] mKeyValues;
  long mSignature;
  Object mRowHandle;

  public PiggybackKeyEntry(Key k) {
    mKeyValues = k.getKeyValues();
    mSignature = k.getSignature();
    mRowHandle = k.getRowHandle();
  }

  /**
   * get the key object.
   */
  public Key getKey() {
    // Builds a new Key from the stored parts on every call.
    return new Key(mKeyValues, mSignature, mRowHandle);
  }

  public int getId() {
    // Key entries carry no id of their own, so this is always -1.
    return -1;
  }

  /* write out object */
  private void writeObject(ObjectOutputStream out) throws IOException {
    if (mKeyValues != null) {
      out.writeInt(mKeyValues.length);
      for (int i = 0; i < mKeyValues.length; i++) {
        out.writeObject(TypeMarshaller.marshalUnserial(mKeyValues[i]));
      }
    } else {
      // negative length marks missing key values
      out.writeInt(-1);
    }
    out.writeLong(mSignature);
    out.writeObject(mRowHandle);
  }

  /* read in object */
  private void readObject(ObjectInputStream in) throws ClassNotFoundException,
                                                        IOException {
    // A negative length, written when the key had no values, restores null. A zero length instead
    // yields an empty array, so null and empty survive the round trip as distinct values.
    int length = in.readInt();
    if (length < 0) {
      mKeyValues = null;
    } else {
      ArrayList<Object> values = new ArrayList<Object>();
      for (int i = 0; i < length; i++) {
        values.add(TypeMarshaller.unMarshalUnserial(in.readObject()));
      }
      mKeyValues = values.toArray();
    }
    mSignature = in.readLong();
    mRowHandle = in.readObject();
  }
}
