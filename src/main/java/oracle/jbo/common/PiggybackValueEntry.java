/*
 * Pairs an attribute index with a value for transport. getId returns the index, and serialization
 * writes the index as an int followed by the value as an object.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * <code>PiggybackValueEntry</code>
 * PiggyBack a value.
 */
public class PiggybackValueEntry implements PiggybackEntry {
  static final long serialVersionUID = 5051870850408716961L;
 /**
  * Pass a character string as the value of the attribute
  */
  public static final int VALUE_ENTRY_CHAR_DOM = -1;

  /**
   * The no-argument constructor leaves the index at 0 and the value null.
   */
  private int index = 0;
  private Object value = null;

  public PiggybackValueEntry() {
  }

  public PiggybackValueEntry(int index, Object value) {
    this.index = index;
    this.value = value;
  }

  public int getIndex() {
    return index;
  }

  public Object getValue() {
    return value;
  }

  public int getId() {
    return index;
  }

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeInt(index);
    // The value uses default object serialization, so writing fails unless it is serializable.
    out.writeObject(value);
  }

  private void readObject(ObjectInputStream in) throws ClassNotFoundException,
                                                        IOException {
    index = in.readInt();
    value = in.readObject();
  }
}
