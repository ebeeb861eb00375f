package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import oracle.jbo.JboException;

/**
 * <code>SerializationUtils</code>
 * Java serialization to and from byte arrays.
 */
public class SerializationUtils
{
  private SerializationUtils()
  {
  }

  public static byte[] getBytesFromObject(Object obj)
  {
    return getBytesFromObject(obj, 256);
  }

  /**
   * Serializes an object.
   * @param obj the object, which must be Serializable
   * @param initialSize initial size of the buffer
   * @return the bytes
   */
  public static byte[] getBytesFromObject(Object obj, int initialSize)
  {
    try
    {
      // A non-positive size falls back to 32, because ByteArrayOutputStream rejects a negative
      // size.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream(initialSize > 0 ? initialSize : 32);
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(obj);
      // Closing flushes the buffered data, so the bytes are taken only after it.
      out.close();
      return bytes.toByteArray();
    }
    catch (IOException ex)
    {
      throw new JboException(ex);
    }
  }

  /**
   * Deserializes an object; null bytes give null.
   */
  public static Object getObjectFromBytes(byte[] bytes)
  {
    if (bytes == null)
      return null;
    try
    {
      // Uses PiggybackInputStream with no marshaller for its fallback to the thread's context
      // class loader.
      ObjectInputStream in = new PiggybackInputStream(new ByteArrayInputStream(bytes), null);
      Object obj = in.readObject();
      in.close();
      return obj;
    }
    catch (IOException ex)
    {
      throw new JboException(ex);
    }
    catch (ClassNotFoundException ex)
    {
      throw new JboException(ex);
    }
  }
}
