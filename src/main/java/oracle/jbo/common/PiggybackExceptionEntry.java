/*
 * Carries an exception or warning, plus a row id and column index, across an object stream.
 * JboMessage values are written as whole objects. Any other exception is reduced to its class name
 * and localized message, which the reader rebuilds as a JboExMsgCarrier. Only the row id, column
 * index and exception are written; the row set iterator id is not.
 */
package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.JboWarning;

/**
 * PiggyBack a JboException.
 */
public class PiggybackExceptionEntry implements PiggybackEntry {
  static final long serialVersionUID = 50577563944824743L;
  private int mRSIId = -1; // row set iterator id
  private int rowId = -1;
  private int colIndex = -1;
  private Object e;

  public PiggybackExceptionEntry(Exception ex) {
    e = ex;
  }

  public PiggybackExceptionEntry(JboWarning w) {
    e = w;
  }

  /**
   * Ties the exception to a specific row and attribute column; the other constructors leave the
   * row id, column index and iterator id at -1.
   */
  public PiggybackExceptionEntry(int rsiId, int rowId, int index, Exception ex) {
    mRSIId = rsiId;
    this.rowId = rowId;
    colIndex = index;
    e = ex;
  }

  public int getId() {
    return rowId;
  }

  public int getIndex() {
    return colIndex;
  }

  public JboMessage getMsgObject() {
    return (JboMessage)e;
  }

  /*
   * Serialize the exception. Non-JboMessage exceptions are sent as
   * class name and message only.
   */

  private void writeObject(ObjectOutputStream out) throws IOException {
    out.writeInt(rowId);
    out.writeInt(colIndex);

    if (e instanceof JboMessage) {
      out.writeBoolean(true);
      out.writeObject(e);
    } else {
      Exception ex = (Exception)e;
      out.writeBoolean(false);
      out.writeUTF(ex.getClass().getName());
      String msg = ex.getLocalizedMessage();
      // True here means no message follows, so readObject reads a message only when this flag is
      // false.
      out.writeBoolean(msg == null);
      if (msg != null) {
        out.writeUTF(ex.getLocalizedMessage());
      }
    }
  }

  /*
   * Deserialize the exception.
   */

  private void readObject(ObjectInputStream in) throws ClassNotFoundException,
                                                        IOException {

    rowId = in.readInt();
    colIndex = in.readInt();

    // Reads must follow writeObject's order: row id, column index, JboMessage flag, then the
    // payload for that branch.
    if (in.readBoolean()) {
      e = in.readObject();
    } else {
      String className = in.readUTF();
      String msg = null;
      if (!in.readBoolean()) {
        msg = in.readUTF();
      }
      e = new JboExMsgCarrier(msg, className);
    }
  }
}
