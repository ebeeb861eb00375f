package oracle.xml.parser.v2;

import org.xml.sax.SAXParseException;

/**
 * Stand-in for the XML parser's parse exception (outside code): a SAXParseException that tells
 * where in the document the error was found.
 */
public class XMLParseException extends SAXParseException
{
  public XMLParseException(String message, String publicId, String systemId, int line, int col)
  {
    super(message, publicId, systemId, line, col);
  }

  public XMLParseException(String message, String publicId, String systemId, int line, int col,
                           Exception cause)
  {
    super(message, publicId, systemId, line, col, cause);
  }
}
