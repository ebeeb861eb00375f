package oracle.security.misc;

/**
 * Stand-in for the security library's Checksum (outside code). It is NOT the real algorithm, and
 * neither MD5 nor SHA: MD5 scrambles the bytes of a stored password reversibly and SHA undoes it,
 * which is all the configuration's "{904}" password form asks of the pair.
 */
public class Checksum
{
  private static final byte[] DEFAULT_KEY = "jbo-checksum".getBytes();

  public static byte[] MD5(byte[] data, byte[] key)
  {
    byte[] k = (key != null && key.length > 0) ? key : DEFAULT_KEY;
    byte[] out = new byte[data.length];
    for (int i = 0; i < data.length; i++)
      out[i] = (byte) ((data[i] ^ k[i % k.length]) + i);
    return out;
  }

  public static byte[] SHA(byte[] data, byte[] key)
  {
    byte[] k = (key != null && key.length > 0) ? key : DEFAULT_KEY;
    byte[] out = new byte[data.length];
    for (int i = 0; i < data.length; i++)
      out[i] = (byte) ((byte) (data[i] - i) ^ k[i % k.length]);
    return out;
  }
}
