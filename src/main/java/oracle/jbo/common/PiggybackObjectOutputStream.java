package oracle.jbo.common;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * <code>PiggybackObjectOutputStream</code>
 * Object output stream for piggyback entries and service messages. It
 * carries the marshaller so entries can marshal their contents as they
 * are written.
 */
public class PiggybackObjectOutputStream extends ObjectOutputStream
{
  private ObjectMarshaller mMarshaller;

  public PiggybackObjectOutputStream(OutputStream out, ObjectMarshaller marshaller)
    throws IOException
  {
    // The constructor writes the stream header at once, so the header is present even if no entry
    // ever follows.
    super(out);
    mMarshaller = marshaller;
  }

  /**
   * Returns the marshaller of the stream, may be null.
   */
  public ObjectMarshaller getMarshaller()
  {
    return mMarshaller;
  }
}
