/*
 * bArray2String writes two uppercase digits per byte, and convertHexStringToByte reads them back
 * in pairs.
 */
package oracle.jbo.common;

/**
 * Converts bytes to and from their hexadecimal text.
 */
public class RepConversion
{
  private static final char[] HEX = "0123456789ABCDEF".toCharArray();

  public static String bArray2String(byte[] bytes)
  {
    StringBuffer buf = new StringBuffer(bytes.length * 2);
    // The mask drops sign extension: byte -1 shifts to -1, masks to 15 and gives "F", so the byte
    // becomes "FF".
    for (int i = 0; i < bytes.length; i++)
      buf.append(HEX[(bytes[i] >> 4) & 0xF]).append(HEX[bytes[i] & 0xF]);
    return buf.toString();
  }

  public static byte[] convertHexStringToByte(String hex)
  {
    // An odd-length string loses its last character; lowercase digits parse too.
    byte[] bytes = new byte[hex.length() / 2];
    for (int i = 0; i < bytes.length; i++)
      bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
    return bytes;
  }
}
