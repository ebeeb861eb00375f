package oracle.jbo.common;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OptionalDataException;
import java.util.ArrayList;

import oracle.jbo.JboException;

/**
 * <code>PiggybackInput</code>
 * Reads the piggyback entries a PiggybackOutput wrote, handing the
 * marshaller to them as they are read.
 */
public class PiggybackInput
{
  private ObjectMarshaller mMarshaller;
  private InputStream mIn;

  public PiggybackInput(ObjectMarshaller marshaller, byte[] piggyback)
  {
    // The array must hold a whole stream written by PiggybackOutput, header included.
    this(marshaller, new ByteArrayInputStream(piggyback));
  }

  public PiggybackInput(ObjectMarshaller marshaller, InputStream in)
  {
    mMarshaller = marshaller;
    mIn = in;
  }

  public ObjectMarshaller getMarshaller()
  {
    return mMarshaller;
  }

  /**
   * Reads every entry up to the end of the stream.
   * @return the entries, in the order they were written
   */
  public Object[] getPiggybackEntries()
  {
    ArrayList entries = new ArrayList();
    try
    {
      // Creating the stream reads the header. An empty stream throws EOFException here, which the
      // outer catch treats as no entries.
      PiggybackInputStream in = new PiggybackInputStream(mIn, mMarshaller);
      while (true)
      {
        try
        {
          entries.add(in.readObject());
        }
        catch (EOFException eof)
        {
          break;
        }
        catch (OptionalDataException ode)
        {
          // Reading past the last object can raise OptionalDataException with eof set instead of
          // EOFException. Both end the loop, and any other optional data is an error.
          if (ode.eof)
            break;
          throw ode;
        }
      }
    }
    catch (EOFException emptyStream)
    {
      // no header: nothing was written
    }
    catch (IOException ex)
    {
      throw new JboException(ex);
    }
    catch (ClassNotFoundException ex)
    {
      throw new JboException(ex);
    }
    return entries.toArray();
  }
}
