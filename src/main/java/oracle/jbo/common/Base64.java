package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streams that turn bytes into Base64 text and back, for state passivated as
 * strings.
 */
public class Base64
{
  /**
   * Returns a stream that collects bytes; its toString gives the Base64 text of
   * the bytes written.
   */
  public static OutputStream getOutputStream(int initialSize)
  {
    return new ByteArrayOutputStream(initialSize)
    {
      // Replaces the platform-charset text of ByteArrayOutputStream with the Base64 encoding. For
      // example, 3 bytes give 4 characters.
      public synchronized String toString()
      {
        return java.util.Base64.getEncoder().encodeToString(toByteArray());
      }
    };
  }

  /**
   * Returns a stream of the bytes of the Base64 text.
   * @throws IllegalArgumentException if the text is not Base64
   */
  public static InputStream getInputStream(String base64)
  {
    // The MIME decoder skips line breaks and other characters outside the alphabet, so wrapped
    // text also decodes.
    return new ByteArrayInputStream(java.util.Base64.getMimeDecoder().decode(base64));
  }
}
