package oracle.xml.parser.v2;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;

/**
 * Stand-in for the XML parser's element class (outside code): a DOM Element of an XMLDocument,
 * built on Apache Xerces' DOM.
 */
public class XMLElement extends ElementNSImpl
{
  /**
   * Built on Xerces here, unlike the parser's own XMLElement.
   */
  public XMLElement(CoreDocumentImpl owner, String namespaceURI, String qualifiedName)
  {
    super(owner, namespaceURI, qualifiedName);
  }

  public XMLElement(CoreDocumentImpl owner, String namespaceURI, String qualifiedName, String localName)
  {
    super(owner, namespaceURI, qualifiedName, localName);
  }
}
