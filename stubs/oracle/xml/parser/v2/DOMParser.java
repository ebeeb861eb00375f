package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Stand-in for the XML parser's DOM parser (outside code): parses a stream or a reader into an
 * XMLDocument with Apache Xerces, namespace aware.
 */
public class DOMParser
{
  private final org.apache.xerces.parsers.DOMParser mParser = new org.apache.xerces.parsers.DOMParser();

  public DOMParser()
  {
    try
    {
      mParser.setProperty("http://apache.org/xml/properties/dom/document-class-name", XMLDocument.class.getName());
      mParser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false);
      mParser.setFeature("http://xml.org/sax/features/namespaces", true);
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void setValidationMode(boolean validate)
  {
    try
    {
      mParser.setFeature("http://xml.org/sax/features/validation", validate);
    }
    catch (SAXException e)
    {
      throw new IllegalStateException(e);
    }
  }

  public void parse(InputStream in) throws IOException, SAXException
  {
    mParser.parse(new InputSource(in));
  }

  public void parse(Reader reader) throws IOException, SAXException
  {
    mParser.parse(new InputSource(reader));
  }

  public XMLDocument getDocument()
  {
    return (XMLDocument) mParser.getDocument();
  }

  public void reset()
  {
    mParser.reset();
  }
}
