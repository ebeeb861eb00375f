package oracle.jbo.mom;

import java.io.IOException;
import java.io.InputStream;

import oracle.jbo.JboException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.mom.xml.DefDocument;
import oracle.jbo.mom.xml.DefXMLParser;
import oracle.xml.parser.v2.XMLParseException;

/**
 * Parses definition files for a DefinitionContext. It has a parser of its own, so it does not
 * disturb the manager's; parses are done one at a time.
 */
public class MOMParser
{
  private final DefXMLParser mParser;

  public MOMParser(DefinitionManager manager)
  {
    try
    {
      mParser = new DefXMLParser(manager);
    }
    catch (XMLParseException e)
    {
      // A parser that cannot be configured is reported as a persistence error, with the cause
      // attached.
      PersistenceException pe = new PersistenceException("26000", null);
      pe.addToDetails(e);
      throw pe;
    }
  }

  /**
   * Parses the stream, then closes it.
   *
   * @param documentName the name of the file, for error messages
   */
  public synchronized DefDocument parse(InputStream in, String documentName)
  {
    try
    {
      mParser.parse(in);
      // The document is taken before finally resets the parser, which clears it.
      return mParser.getDocument();
    }
    catch (XMLParseException e)
    {
      Diagnostic.println("Error Parsing XML File '" + documentName + "'");
      Diagnostic.println(e.toString());
      PersistenceException pe = new PersistenceException("26002", new String[] { documentName });
      pe.addToDetails(e);
      throw pe;
    }
    catch (JboException e)
    {
      // Must come before the catch-all so a JboException keeps its own error code instead of being
      // wrapped.
      throw e;
    }
    catch (Exception e)
    {
      PersistenceException pe = new PersistenceException("26000", null);
      pe.addToDetails(e);
      throw pe;
    }
    finally
    {
      // Reset on every path, failure included, so the next parse starts fresh; a failure to close
      // the stream is not reported.
      mParser.reset();
      try
      {
        in.close();
      }
      catch (IOException e)
      {
        // nothing more to read from it
      }
    }
  }
}
