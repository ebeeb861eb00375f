package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.domain.DataCreationException;
import oracle.jbo.domain.NullValue;

// ---------------------------------------------------------------------
// ---    File: TypeMarshaller.java
// ---------------------------------------------------------------------

/////////////////////////////////////////////////////////////////////////////
/**
 * A class for marshalling and unmarshalling some primitive jave type values and 
 * for marshalling and unmarshalling objects of any type. 
 * The marshalling is based on the serialization of the primitive types 
 * and objects into byte streams. 
 *
 * The readxxx() methods attempt to type cast the unserialized object
 * to the required primitive type and the readObject() method checks that the 
 * returned object is of the desired class type.  Otherwise a DataCreationException 
 * is thrown. 
 *
 * @see JBOClass
 * @category Value objects
*/
public class TypeMarshaller {
  // ---------------------------------------------------------------------
  // ---    Marshaller methods for primitive types
  // ---------------------------------------------------------------------

  /**
   * Create a byte[] stream from the supplied object.
   * If the supplied object type is not compatible with the desired type
   * as specified by the desiredClass parameter, a DataCreationException
   * is thrown.
   * @param   desiredClass  the object type used to validate the supplied object
   * @param   object        the object to be serialized.
   * @return  the byte[] stream of the supplied object.
   * @exception  DataCreationException if the object can not be serialized
   *             or the object type is incompatible with the specified desired type.
   */
  public final static byte[] createStream(Class desiredClass, Object object) throws DataCreationException
  {
    // nestedEx stays null when the object is only of the wrong type, so the exception thrown below
    // then carries no cause.
    Exception nestedEx = null;
    // The reported class starts as desiredClass, so a failure inside JBOClass.getObjectClass still
    // names the requested type. Once that call returns, errors name the resolved class instead.
    Class errorClass = desiredClass;
    try {
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      ObjectOutputStream oos = new ObjectOutputStream(bos);
      //EXPERT: all marshalled values can be null.
      // When the object is null, we serialize a non-null value NullValue
      // as a place holder for the real null values
      if (object == null) {
        // Null is written as a NullValue marker and no type check is made, so null is accepted for
        // every desiredClass. readObject turns the marker back into null.
        oos.writeObject(new NullValue());
        // The flush pushes the object stream's buffered bytes into bos before toByteArray is
        // taken. Without it the returned array could be incomplete.
        oos.flush();
        return bos.toByteArray();
      }
      
      // The object is checked against the class returned by JBOClass.getObjectClass, not against
      // desiredClass itself.
      Class objectClass = JBOClass.getObjectClass(desiredClass);
      errorClass = objectClass;
      // An object of any other type writes nothing, falls out of the try and reaches the throw
      // below.
      if ( objectClass.isInstance(object) ) {
        // Object has to have correct type.
        oos.writeObject(object);
        oos.flush();
        return bos.toByteArray();
      }        
    } catch (Exception e) {
      // Serialization failures, such as a non-Serializable object, become the cause of the
      // DataCreationException.
      nestedEx = e;
    } 
    throw new DataCreationException(errorClass.getName(), object, nestedEx);

  }

  /**
   * Create a byte[] stream from the supplied object.  This method
   * will allow the caller to serialize any object even if it is not 
   * supported by the JBO.  However, it is up to the caller to make sure 
   * that the object will have the same type upon deserialization. 
   * @param   object        the object to be serialized.
   * @return  the byte[] stream of the supplied object.
   */
  public final static byte[] createStream(Object object) {
    if (object != null) {
      // The object's own runtime class is the required type, so the check is against that class as
      // mapped by JBOClass.getObjectClass.
      return createStream(object.getClass(), object);
    } else {
      // With a null object the class is never consulted, so null is a legal desiredClass here and
      // the result is the NullValue marker stream.
      return createStream(null, null);
    }
  }

  /**
   * Create an objec from the supplied byte[] stream
   * This method will allow the caller to deserialize from the stream of any object 
   * even if it is not supported by JBO.  However, it is up to the caller to make sure 
   * that the object will have the same type.
   * @param   streamedObject   the byte[] stream object
   * @return  the desiralized object.
   * @exception  DataCreationException if the object can not be restored from the stream 
   *             or the stream is broken.
   */
  public final static Object readObject(byte[] streamedObject)
  {
    // A null desiredClass skips the type check, so an object of any deserialized class is
    // returned.
    return readObject(null, streamedObject);
  }

  /**
   * Create an objec from the supplied byte[] stream
   * If the desirialized object is not the expected type, a DataCreationException is thrown. 
   * @param   desiredClass  the object type used to validate the restored object
   * @param   streamedObject   the byte[] stream object
   * @return  the desiralized object.
   * @exception  DataCreationException if the object can not be restored from the stream 
   *             or the stream is broken.
   */
  public final static Object readObject(Class desiredClass, byte[] streamedObject) throws DataCreationException {
    Object object = null;
    try {
      ByteArrayInputStream bis = new ByteArrayInputStream(streamedObject);
      ObjectInputStream ois = new ObjectInputStream(bis);
      
      // Exactly one object is read, and any bytes after it are ignored.
      object = ois.readObject();

      //EXPERT: all marshalled values can be null
      // The unmarshalling of a  NullValue() returns a real null value.
      if (object instanceof NullValue) {
        // The marker is recognised by instanceof, so a NullValue written directly by a caller also
        // comes back as null.
        object = null;
      } else if ( desiredClass != null && !desiredClass.isInstance(object) ) {
        // Object has to have correct type.
        throw new DataCreationException(desiredClass.getName(), object, null);
      }
    } catch (Exception e) {
      // Any failure in the try is rewrapped here with desiredClass named as the expected type.
      // This includes the type mismatch thrown just above.
      throw new DataCreationException(desiredClass.getName(),object,e);
    } 
    return object;
  }
  
  /**
   * Create a byte[] stream from the supplied int value.
   * @param   intValue  the int to be marshaled.
   * @return  the byte[] stream of the supplied int value.
   * @see #readInt(byte[])
   */

  public final static byte[] createStream(int intValue) throws DataCreationException
  {
    // Each primitive is boxed and checked against its wrapper class. The matching readXxx passes
    // the same wrapper class, so a round trip through both returns the same value.
    return createStream(java.lang.Integer.class, new java.lang.Integer(intValue));
  }

  /**
   * Create a byte[] stream from the supplied short value.
   * @param   shortValue  the short to be marshaled.
   * @return  the byte[] stream of the supplied short value.
   * @see #readShort(byte[])
   */

  public final static byte[] createStream(short shortValue) throws DataCreationException
  {
    return createStream(java.lang.Short.class, new java.lang.Short(shortValue));
  }

  /**
   * Create a byte[] stream from the supplied long value.
   * @param   longValue  the long to be marshaled.
   * @return  the byte[] stream of the supplied long value.
   * @see #readLong(byte[])
   */

  public final static byte[] createStream(long longValue) throws DataCreationException
  {
    return createStream(java.lang.Long.class, new java.lang.Long(longValue));
  }

  /**
   * Create a byte[] stream from the supplied float value.
   * @param   floatValue  the float to be marshaled.
   * @return  the byte[] stream of the supplied float value.
   * @see #readFloat(byte[])
   */

  public final static byte[] createStream(float floatValue) throws DataCreationException
  {
    return createStream(java.lang.Float.class, new java.lang.Float(floatValue));
  }

  /**
   * Create a byte[] stream from the supplied double value.
   * @param   doubleValue  the double to be marshaled.
   * @return  the byte[] stream of the supplied double value.
   * @see #readDouble(byte[])
   */

  public final static byte[] createStream(double doubleValue) throws DataCreationException
  {
    return createStream(java.lang.Double.class, new java.lang.Double(doubleValue));
  }

  /**
   * Create a byte[] stream from the supplied byte value.
   * @param   byteValue  the byte to be marshaled.
   * @return  the byte[] stream of the supplied byte value.
   * @see #readByte(byte[])
   */

  public final static byte[] createStream(byte byteValue) throws DataCreationException
  {
    return createStream(java.lang.Byte.class, new java.lang.Byte(byteValue));
  }

  /**
   * Create a byte[] stream from the supplied boolean value.
   * @param   boolValue  the boolean to be marshaled.
   * @return  the byte[] stream of the supplied boolean value.
   * @see #readBoolean(byte[])
   */

  public final static byte[] createStream(boolean boolValue) throws DataCreationException
  {
    return createStream(java.lang.Boolean.class, new java.lang.Boolean(boolValue));
  }

  /**
   * Create a byte[] stream from the supplied char value.
   * @param   charValue  the char to be marshaled.
   * @return  the byte[] stream of the supplied char value.
   * @see #readChar(byte[])
   */
  public final static byte[] createStream(char charValue) throws DataCreationException
  {
    return createStream(java.lang.Character.class, new java.lang.Character(charValue));
  }

  /**
   * Create a String from the byte[] stream.
   * @param   charArray  the byte[] to be desrialized.
   * @return  the String that was desrialized from the supplied byte[] charArray.
   */
  public final static String readString(byte[] charArray) throws DataCreationException
  {
    // No conversion is attempted, so a stream holding any other class, including a boxed
    // primitive, raises DataCreationException.
    return (String)readObject(java.lang.String.class,charArray);
  }

  /**
   * Create an int from the byte[] stream.
   * @param   intArray  the byte[] to be desrialized.
   * @return  the int value that was desrialized from the supplied byte[] intArray.
   */
  public final static int readInt(byte[] intArray) throws DataCreationException
  {
    // The typed readers never convert between types. A stream written by createStream(long) fails
    // readInt with a DataCreationException.
    return ((java.lang.Integer)readObject(java.lang.Integer.class,intArray)).intValue();
  }

  /**
   * Create a short from the byte[] stream.
   * @param   shortArray  the byte[] to be desrialized.
   * @return  the short value that was desrialized from the supplied byte[] shortArray.
   */
  public final static short readShort(byte[] shortArray) throws DataCreationException
  {
    return ((java.lang.Short)readObject(java.lang.Short.class,shortArray)).shortValue();
  }

  /**
   * Create a long from the byte[] stream.
   * @param   longArray  the byte[] to be desrialized.
   * @return  the long value that was desrialized from the supplied byte[] longArray.
   */
  public final static long readLong(byte[] longArray) throws DataCreationException
  {
    return ((java.lang.Long)readObject(java.lang.Long.class,longArray)).longValue();
  }

  /**
   * Create a float from the byte[] stream.
   * @param   floatArray  the byte[] to be desrialized.
   * @return  the float value that was desrialized from the supplied byte[] floatArray.
   */
  public final static float readFloat(byte[] floatArray) throws DataCreationException
  {
    return ((java.lang.Float)readObject(java.lang.Float.class,floatArray)).floatValue();
  }

  /**
   * Create a double from the byte[] stream.
   * @param   doubleArray  the byte[] to be desrialized.
   * @return  the double value that was desrialized from the supplied byte[] doubleArray.
   */
  public final static double readDouble(byte[] doubleArray) throws DataCreationException
  {
    return ((java.lang.Double)readObject(java.lang.Double.class,doubleArray)).doubleValue();
  }

  /**
   * Create a byte from the byte[] stream.
   * @param   byteArray  the byte[] to be desrialized.
   * @return  the byte value that was desrialized from the supplied byte[] byteArray.
   */
  public final static byte readByte(byte[] byteArray) throws DataCreationException
  {
    return ((java.lang.Byte)readObject(java.lang.Byte.class,byteArray)).byteValue();
  }

  /**
   * Create a boolean from the byte[] stream.
   * @param   booleanArray  the byte[] to be desrialized.
   * @return  the boolean value that was desrialized from the supplied byte[] booleanArray.
   */
  public final static boolean readBoolean(byte[] booleanArray) throws DataCreationException
  {
    return ((java.lang.Boolean)readObject(java.lang.Boolean.class,booleanArray)).booleanValue();
  }

  /**
   * Create a char from the byte[] stream.
   * @param   charArray  the byte[] to be desrialized.
   * @return  the char value that was desrialized from the supplied byte[] charArray.
   */
  public final static char readChar(byte[] charArray) throws DataCreationException
  {
    return ((java.lang.Character)readObject(java.lang.Character.class,charArray)).charValue();
  }

  // ---------------------------------------------------------------------
  // ---  Marshaller and unmarshaller for not serializable objects
  // ---------------------------------------------------------------------

  static public ObjectMarshaller unserialMarshaller = null;

  /**
   * marshal objects with the user defined object marshaller 
   * @param   object  object to be marshaled.
   */
  public final static Object marshalUnserial(Object object)
  {
      // unserialMarshaller is a public static field shared by all callers of this class. While it
      // is null, the object is returned unchanged.
      if (unserialMarshaller != null) {
        object = unserialMarshaller.marshal(object);
      }
      return object;
  }

  /**
   * unmarshal objects with the user defined object marshaller 
   * @param   object  object to be unmarshaled.
   */
  public final static Object unMarshalUnserial(Object object)
  {
      if (unserialMarshaller != null) {
        // This reverses marshalUnserial only if the same marshaller is installed for both calls.
        // Replacing unserialMarshaller in between breaks the pairing.
        object = unserialMarshaller.unMarshal(object);
      }
      return object;
  }

}
