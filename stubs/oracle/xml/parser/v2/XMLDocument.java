package oracle.xml.parser.v2;

import java.io.IOException;
import java.io.OutputStream;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xerces.dom.DocumentImpl;

import org.w3c.dom.DOMException;
import org.w3c.dom.Element;

/**
 * Stand-in for the XML parser's document class (outside code): a DOM Document, built on
 * Apache Xerces' DOM, whose elements are XMLElements, and that prints itself as XML.
 */
public class XMLDocument extends DocumentImpl
{
  /**
   * This document is a Xerces DocumentImpl, unlike the parser's own XMLDocument, which is built on
   * the parser's own node classes.
   */
  public XMLDocument()
  {
    super();
  }

  public Element createElement(String tagName) throws DOMException
  {
    return new XMLElement(this, null, tagName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName) throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName);
  }

  public Element createElementNS(String namespaceURI, String qualifiedName, String localpart) throws DOMException
  {
    return new XMLElement(this, namespaceURI, qualifiedName, localpart);
  }

  /**
   * Writes the document as XML in UTF-8.
   */
  public void print(OutputStream out) throws IOException
  {
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
      t.transform(new DOMSource(this), new StreamResult(out));
      out.flush();
    }
    catch (TransformerException e)
    {
      throw new IOException(e);
    }
  }
}
