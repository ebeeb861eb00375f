package oracle.jbo.common.remote;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import oracle.jbo.common.ObjectMarshaller;

// ---------------------------------------------------------------------
// ---    File: JboObjectOutputStream.java
// ---------------------------------------------------------------------

/////////////////////////////////////////////////////////////////////////////
/** This subclass of java.io.ObjectOutputStream will call the marshal method
 * of an object marshaller for interface objects (e.g. oracle.jbo classes) prior to writing
 * them to the output stream.
 *
 * Errors: only the java exception for ObjectOutputStream maybe thrown
 *
 * @category Interface definitions
*/
public class JboObjectOutputStream extends ObjectOutputStream {

  private ObjectMarshaller mMarshaller;

  /** Constructor for class JboObjectOutputStream
   * @param out java.io.OutputStream to write the marshalled object to
   * @param marshaller the object marshaller for replacing the interface objects
   * @exception IOException thrown by the super class
   */
  public JboObjectOutputStream(OutputStream out, ObjectMarshaller marshaller) 
    throws IOException
  {
    super(out);
    // Without this call ObjectOutputStream never invokes replaceObject, so the marshaller would be
    // skipped.
    this.enableReplaceObject(true);
    mMarshaller = marshaller;
  }
  /** Replaces each object with its marshalled form.
   * @param obj object to be replaced
   * @exception IOException if an error occurs
   * @return replaced object
   */
  protected Object replaceObject(Object obj) throws IOException {
    // A null marshaller writes every object unchanged.
    return (mMarshaller != null) ? mMarshaller.marshal(obj) : obj;
  }

  /** Serializes the supplied object separately and writes the result
   * as a byte array.
   * @exception IOException if an error occurs
   * @param obj the interface obj to be written
   */
  protected void writeHandle(Object obj) throws IOException {
    // The handle is serialized on its own plain ObjectOutputStream, so replaceObject does not
    // touch objects inside it. Only the resulting byte array goes through this stream, and
    // readHandle in JboObjectInputStream reverses this.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    ObjectOutputStream oos = new ObjectOutputStream(baos);
    oos.writeObject(obj);
    oos.flush();
    baos.flush();
    byte b[] = baos.toByteArray();
    this.writeObject(b);
  }
}
