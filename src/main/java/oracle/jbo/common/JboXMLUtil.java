/*
 * Parses XML text into DOM elements, serializes nodes back to text, and moves rows and row sets to
 * and from XML, applying an optional XSL stylesheet along the way. Each writeAndProcessXML calls
 * writeXML on the row or row set and passes the result through transform. Each processAndReadXML
 * transforms the incoming element first and then hands it to readXML. Any exception from parsing
 * or transforming is rethrown wrapped in a JboException.
 */
package oracle.jbo.common;

import java.io.StringWriter;
import java.util.HashMap;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.jbo.JboException;
import oracle.jbo.Row;
import oracle.jbo.RowSet;

import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XSLStylesheet;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Reads and writes XML for the framework.
 */
public class JboXMLUtil
{
  /**
   * Builds a fresh parser on every call; convertStringToElement asks for one without validation.
   */
  public static DOMParser createDOMParser(boolean validate)
  {
    DOMParser parser = new DOMParser();
    parser.setValidationMode(validate);
    return parser;
  }

  /**
   * The document element of the XML text.
   */
  public static Element convertStringToElement(String xml)
  {
    try
    {
      DOMParser parser = createDOMParser(false);
      // A null string fails inside this try, so it also comes out as a JboException.
      parser.parse(new java.io.StringReader(xml));
      return parser.getDocument().getDocumentElement();
    }
    catch (Exception e)
    {
      throw new JboException(e);
    }
  }

  /**
   * The XML text of a node, without an XML declaration.
   */
  public static String streamXMLNodeToString(Node node)
  {
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      // An identity transformer copies the node as it is, so the only change is that the leading
      // XML declaration is left out.
      t.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(node), new StreamResult(out));
      return out.toString();
    }
    catch (Exception e)
    {
      throw new JboException(e);
    }
  }

  /**
   * The XML of the row set, transformed by the stylesheet when there is one.
   */
  public static Node writeAndProcessXML(RowSet rs, long options, HashMap voAttrMap, XSLStylesheet xslt)
  {
    // When writeXML returns null, transform hands the null back unchanged.
    return transform(rs.writeXML(options, voAttrMap), xslt);
  }

  public static Node writeAndProcessXML(RowSet rs, int depthCount, long options, XSLStylesheet xslt)
  {
    return transform(rs.writeXML(depthCount, options), xslt);
  }

  public static Node writeAndProcessXML(Row row, long options, HashMap voAttrMap, XSLStylesheet xslt)
  {
    return transform(row.writeXML(options, voAttrMap), xslt);
  }

  public static Node writeAndProcessXML(Row row, int depthCount, long options, XSLStylesheet xslt)
  {
    return transform(row.writeXML(depthCount, options), xslt);
  }

  /**
   * Reads the element, transformed by the stylesheet when there is one, into the row set.
   */
  public static void processAndReadXML(RowSet rs, Element elem, int depthCount, XSLStylesheet xslt)
  {
    // With a stylesheet, readXML receives the document element of the stylesheet's output; without
    // one, it receives elem itself.
    rs.readXML((Element) transform(elem, xslt), depthCount);
  }

  public static void processAndReadXML(Row row, Element elem, int depthCount, XSLStylesheet xslt)
  {
    row.readXML((Element) transform(elem, xslt), depthCount);
  }

  /**
   * The document transformed by the stylesheet, as a new document.
   */
  public static XMLDocument processXSL(XMLDocument doc, XSLStylesheet xslt)
  {
    try
    {
      XMLDocument out = new XMLDocument();
      // Returns the whole output document, not its root element as transform does.
      xslt.newTransformer().transform(new DOMSource(doc), new DOMResult(out));
      return out;
    }
    catch (Exception e)
    {
      throw new JboException(e);
    }
  }

  private static Node transform(Node node, XSLStylesheet xslt)
  {
    if (xslt == null || node == null)
      return node;
    try
    {
      DOMResult result = new DOMResult();
      xslt.newTransformer().transform(new DOMSource(node), result);
      Node out = result.getNode();
      // No node is given to the DOMResult, so the transformer fills it with a new document; its
      // root element is returned instead, matching the element-level nodes the callers pass in.
      return out.getNodeType() == Node.DOCUMENT_NODE ? ((org.w3c.dom.Document) out).getDocumentElement() : out;
    }
    catch (Exception e)
    {
      throw new JboException(e);
    }
  }
}
