package oracle.jbo.common.remote;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

import oracle.jbo.common.ObjectMarshaller;

// ---------------------------------------------------------------------
// ---    File: JboObjectInputStream.java
// ---------------------------------------------------------------------

/////////////////////////////////////////////////////////////////////////////
/** This subclass of java.io.ObjectInputStream will call the unMarshal method
 * of an object marshaller for interface objects prior to passing them to
 * the application.
 * 
 * @category Interface definitions
*/
public class JboObjectInputStream extends ObjectInputStream {

  private ObjectMarshaller mMarshaller;

  /** Constructor for class JboObjectInputStream
   * @param in a java.io.InputStream from where to read the serialized object
   * @param marshaller the object marshaller for replacing and recreating interface objects
   * @exception IOException thrown by the super class
   */
  public JboObjectInputStream(InputStream in, ObjectMarshaller marshaller) 
    throws IOException {
    super(in);
    // Without this call ObjectInputStream never invokes resolveObject, so objects would reach the
    // caller without being unmarshalled.
    this.enableResolveObject(true);
    mMarshaller = marshaller;
  }

  /** Unmarshals each object read from the stream.
   * @param obj object that was read
   * @exception IOException if an error occurs
   * @return the unmarshalled object
   */
  protected Object resolveObject(Object obj) throws IOException {
    // A null marshaller leaves every object exactly as read.
    return (mMarshaller != null) ? mMarshaller.unMarshal(obj) : obj;
  }

  /** Reads a byte array and deserializes the handle object it contains.
   * @exception IOException if an error occurs
   * @return the deserialized handle object
   * @exception ClassNotFoundException if the class of the handle cannot be found
   */
  protected Object readHandle() throws ClassNotFoundException, IOException {
    // This pairs with JboObjectOutputStream.writeHandle, where the handle arrives as a byte array.
    // Its contents are read with a plain ObjectInputStream, so resolveObject is not applied inside
    // them.
    byte b[] = (byte[])readObject();
    ByteArrayInputStream bais = new ByteArrayInputStream(b);
    ObjectInputStream ois = new ObjectInputStream(bais);
    return ois.readObject();
  }
}
