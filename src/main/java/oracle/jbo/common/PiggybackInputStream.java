package oracle.jbo.common;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * <code>PiggybackInputStream</code>
 * Object input stream for piggyback entries and service messages. It
 * carries the marshaller so entries can unmarshal their contents as they
 * are read. Classes not found by the default loader are looked up through
 * the context class loader of the thread.
 */
public class PiggybackInputStream extends ObjectInputStream
{
  private ObjectMarshaller mMarshaller;

  public PiggybackInputStream(InputStream in, ObjectMarshaller marshaller)
    throws IOException
  {
    super(in);
    mMarshaller = marshaller;
  }

  /**
   * Returns the marshaller of the stream, may be null.
   */
  public ObjectMarshaller getMarshaller()
  {
    return mMarshaller;
  }

  protected Class resolveClass(ObjectStreamClass desc)
    throws IOException, ClassNotFoundException
  {
    try
    {
      // The default loader is tried first. The context class loader is used only after a
      // ClassNotFoundException.
      return super.resolveClass(desc);
    }
    catch (ClassNotFoundException ex)
    {
      ClassLoader cl = Thread.currentThread().getContextClassLoader();
      // Without a context loader, the original exception is rethrown.
      if (cl == null)
        throw ex;
      // Passing false loads the class without running its static initializers until first use.
      return Class.forName(desc.getName(), false, cl);
    }
  }
}
