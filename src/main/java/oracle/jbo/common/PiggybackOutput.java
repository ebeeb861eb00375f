package oracle.jbo.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import oracle.jbo.JboException;

/**
 * <code>PiggybackOutput</code>
 * Writes piggyback entries, one serialized object each, to a stream. The
 * stream holds only the object stream header until an entry is added, so
 * a stream of four bytes or less holds no entry.
 */
public class PiggybackOutput
{
  private ObjectMarshaller mMarshaller;
  private ByteArrayOutputStream mBytes;
  private PiggybackObjectOutputStream mOut;
  private int mEntryCount = 0;

  /**
   * @param marshaller marshaller handed to the entries as they are written, may be null
   * @param out stream to write to; null to collect the entries in memory,
   *        see getPiggybackStream
   */
  public PiggybackOutput(ObjectMarshaller marshaller, OutputStream out)
  {
    mMarshaller = marshaller;
    try
    {
      if (out == null)
      {
        mBytes = new ByteArrayOutputStream();
        out = mBytes;
      }
      // The header is written here, so the byte array is non-empty before the first entry.
      mOut = new PiggybackObjectOutputStream(out, marshaller);
    }
    catch (IOException ex)
    {
      throw new JboException(ex);
    }
  }

  public ObjectMarshaller getMarshaller()
  {
    return mMarshaller;
  }

  /**
   * Writes one entry. The entry must be Serializable.
   */
  public void addEntry(Object entry)
  {
    try
    {
      mOut.writeObject(entry);
      // The count rises only after writeObject returns. A failed write is not counted, though part
      // of it may already be in the stream.
      mEntryCount++;
    }
    catch (IOException ex)
    {
      throw new JboException(ex);
    }
  }

  public int getEntryCount()
  {
    return mEntryCount;
  }

  /**
   * Flushes the entries written so far.
   */
  public void flush()
  {
    try
    {
      mOut.flush();
    }
    catch (IOException ex)
    {
      throw new JboException(ex);
    }
  }

  /**
   * Returns the bytes written so far; null when the output goes to a
   * stream given to the constructor.
   */
  public byte[] getPiggybackStream()
  {
    // ObjectOutputStream buffers data, so without this flush the array could miss the latest
    // entries.
    flush();
    return (mBytes != null) ? mBytes.toByteArray() : null;
  }
}
