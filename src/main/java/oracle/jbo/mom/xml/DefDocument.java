/*
 * Overrides all three element factories so that every element this document creates is a
 * DefElementImpl, and can therefore be cast to DefElement.
 */
package oracle.jbo.mom.xml;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * A parsed definition file: an XMLDocument whose elements are DefElementImpls.
 */
public class DefDocument extends XMLDocument
{
  static final long serialVersionUID = -3356020218931592431L;

  public DefDocument()
  {
    super();
  }

  public Element createElement(String tagName) throws DOMException
  {
    return new DefElementImpl(this, null, tagName);
  }

  /**
   * DefXMLParser's tree builder creates each parsed element through this form, passing null when
   * the namespace URI is empty.
   */
  public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    return new DefElementImpl(this, namespaceURI, qualifiedName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName, String localpart)
    throws DOMException
  {
    return new DefElementImpl(this, namespaceURI, qualifiedName, localpart);
  }
}
