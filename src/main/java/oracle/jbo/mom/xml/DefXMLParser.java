package oracle.jbo.mom.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import oracle.jbo.common.JBOClass;
import oracle.jbo.mom.DefinitionManager;
import oracle.xml.parser.v2.AttrDecl;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLParseException;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.ext.DefaultHandler2;

/**
 * Parses definition files into DefDocuments, whose elements are DefElementImpls, with the JDK's
 * SAX parser. The DTD a file names is looked up on the class path by its file name, at the root
 * and in DTDVersion.DTD_RESOURCE_DIR; a DTD that cannot be found is read as empty, so files
 * parse without it. One parser serves one parse at a time: parse, take the document, reset.
 */
public class DefXMLParser
{
  private static final String XMLNS_URI = "http://www.w3.org/2000/xmlns/"; //$NON-NLS-1$
  private static final String LEXICAL_HANDLER = "http://xml.org/sax/properties/lexical-handler"; //$NON-NLS-1$
  private static final String DECL_HANDLER = "http://xml.org/sax/properties/declaration-handler"; //$NON-NLS-1$

  private final DefinitionManager mDefMgr;
  private final URL mBaseURL;
  private final boolean mValidate;
  private final SAXParser mParser;
  private DefDocument mDocument = null;
  /**
   * DTDs read by getDTD, by name; a name whose DTD was not found maps to itself.
   */
  private final HashMap mDTDs = new HashMap(3);

  public DefXMLParser(DefinitionManager mgr) throws XMLParseException
  {
    this(mgr, null, false);
  }

  /**
   * @param baseURL  the URL that relative system ids (the DTD) are first resolved against, or
   *                 null to look them up on the class path only
   * @param validate whether the document is validated against its DTD
   */
  public DefXMLParser(DefinitionManager mgr, URL baseURL, boolean validate) throws XMLParseException
  {
    mDefMgr = mgr;
    mBaseURL = baseURL;
    mValidate = validate;
    try
    {
      // The JDK's built-in parser rather than one found by service lookup, so the behaviour does
      // not depend on other parsers on the class path.
      SAXParserFactory factory = SAXParserFactory.newDefaultInstance();
      factory.setNamespaceAware(true);
      factory.setValidating(validate);
      // report xmlns attributes too, so that they stand in the DOM as a DOM parser puts them
      factory.setFeature("http://xml.org/sax/features/namespace-prefixes", true); //$NON-NLS-1$
      mParser = factory.newSAXParser();
    }
    catch (ParserConfigurationException e)
    {
      // Configuration failures surface as XMLParseException with no position, the only checked
      // type the constructor declares.
      throw new XMLParseException(e.getMessage(), null, null, -1, -1, e);
    }
    catch (SAXException e)
    {
      throw new XMLParseException(e.getMessage(), null, null, -1, -1, e);
    }
  }

  public DefinitionManager getDefManager()
  {
    return mDefMgr;
  }

  public void parse(InputStream in) throws XMLParseException, IOException
  {
    parse(new InputSource(in));
  }

  public void parse(Reader reader) throws XMLParseException, IOException
  {
    parse(new InputSource(reader));
  }

  private synchronized void parse(InputSource source) throws XMLParseException, IOException
  {
    // The base URL becomes the document's system id, so a relative DTD name in the DOCTYPE
    // resolves against it.
    if (mBaseURL != null)
      source.setSystemId(mBaseURL.toString());
    // Cleared first so that a failed parse leaves no document from the one before; getDocument
    // then returns null.
    mDocument = null;
    TreeBuilder builder = new TreeBuilder();
    run(source, builder);
    // Reached only when the parse succeeded; an exception from run skips it.
    mDocument = builder.mDoc;
  }

  /**
   * The document of the last parse, or null after reset.
   */
  public DefDocument getDocument()
  {
    return mDocument;
  }

  /**
   * Lets go of the last document and readies the parser for the next file.
   */
  public synchronized void reset()
  {
    mDocument = null;
    // run sets the handlers again before every parse, so nothing is needed from the reset parser
    // but its configuration.
    mParser.reset();
  }

  /**
   * The declarations of the named DTD, found as parse finds the DTD a file names; null if it is
   * not found. Each DTD is read once.
   */
  public synchronized DTD getDTD(String dtdName)
  {
    // Caching the name itself for a DTD that was not found tells it apart from a name never tried,
    // which gives null.
    Object dtd = mDTDs.get(dtdName);
    if (dtd == null)
    {
      DTDBuilder builder = new DTDBuilder(new DTD(dtdName));
      // A minimal document naming the DTD as its external subset makes the parser read it and
      // report its declarations to DTDBuilder; the root element is only there to make the document
      // well formed.
      String doc = "<!DOCTYPE dtd SYSTEM \"" + dtdName + "\"><dtd/>"; //$NON-NLS-1$ //$NON-NLS-2$
      try
      {
        run(new InputSource(new StringReader(doc)), builder);
        // mFound is set only when resolve opened the DTD; otherwise an empty one was read and
        // nothing was declared.
        dtd = builder.mFound ? (Object)builder.mDTD : dtdName;
      }
      catch (Exception e)
      {
        // Any failure to read the DTD is cached as not found rather than thrown.
        dtd = dtdName;
      }
      finally
      {
        // getDTD shares the SAXParser with parse, so it resets it too; both are synchronized on
        // this object and never overlap.
        mParser.reset();
      }
      mDTDs.put(dtdName, dtd);
    }
    return (dtd instanceof DTD) ? (DTD)dtd : null;
  }

  private void run(InputSource source, DefaultHandler2 handler) throws XMLParseException, IOException
  {
    try
    {
      // parse and getDTD use different handlers on the same reader, so the handlers are set on
      // every run.
      XMLReader reader = mParser.getXMLReader();
      reader.setContentHandler(handler);
      reader.setErrorHandler(handler);
      reader.setEntityResolver(handler);
      reader.setDTDHandler(handler);
      // Lexical events (DTD bounds, CDATA, comments) and declarations arrive only through these
      // two properties, not through the content handler.
      reader.setProperty(LEXICAL_HANDLER, handler);
      reader.setProperty(DECL_HANDLER, handler);
      reader.parse(source);
    }
    catch (SAXParseException e)
    {
      // Keeps the error's position for messages.
      throw new XMLParseException(e.getMessage(), e.getPublicId(), e.getSystemId(),
                                  e.getLineNumber(), e.getColumnNumber(), e);
    }
    catch (SAXException e)
    {
      // An IOException or RuntimeException wrapped in a SAXException is rethrown as itself, so
      // callers see its own type.
      Exception cause = e.getException();
      if (cause instanceof IOException)
        throw (IOException)cause;
      if (cause instanceof RuntimeException)
        throw (RuntimeException)cause;
      throw new XMLParseException(e.getMessage(), null, source.getSystemId(), -1, -1, e);
    }
  }

  /**
   * Opens an external entity: relative to the base URL when there is one, else from the class
   * path by its file name. Null if it is not found.
   */
  private InputSource resolve(String baseURI, String systemId)
  {
    // An entity with no system id cannot be located; the callers then read an empty one.
    if (systemId == null)
      return null;
    URL base = mBaseURL;
    try
    {
      // The base URI the parser gives for the referring document overrides the configured base
      // URL; a malformed one (MalformedURLException is an IOException) falls back to it.
      if (baseURI != null)
        base = new URL(baseURI);
    }
    catch (IOException e)
    {
      // keep the parser's base URL
    }
    if (base != null)
    {
      try
      {
        // Example: base file:/defs/x.xml and systemId jbo.dtd give file:/defs/jbo.dtd.
        URL url = new URL(base, systemId);
        InputSource src = new InputSource(url.openStream());
        src.setSystemId(url.toString());
        return src;
      }
      catch (IOException e)
      {
        // not there: try the class path
      }
    }
    // Only the file name is kept for the class path: a systemId of a/b/jbo.dtd is looked up as
    // jbo.dtd, first at the root, then under DTD_RESOURCE_DIR.
    String fileName = systemId.substring(systemId.lastIndexOf('/') + 1);
    InputStream in = JBOClass.getResourceAsStream(fileName);
    if (in == null)
      in = JBOClass.getResourceAsStream(DTDVersion.DTD_RESOURCE_DIR + fileName);
    if (in == null)
      return null;
    InputSource src = new InputSource(in);
    // The systemId is kept as the file gave it, so positions reported inside the DTD name it that
    // way.
    src.setSystemId(systemId);
    return src;
  }

  /**
   * Builds the DefDocument from the parser's events.
   */
  private class TreeBuilder extends DefaultHandler2
  {
    DefDocument mDoc;
    private Node mCurrent;
    private boolean mInDTD = false;
    private StringBuffer mCData = null;

    public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId)
    {
      InputSource src = resolve(baseURI, systemId);
      // An entity that is not found reads as empty instead of failing the parse; when validating,
      // the missing declarations then raise errors that fail it.
      return (src != null) ? src : new InputSource(new StringReader(""));
    }

    public void startDocument()
    {
      mDoc = new DefDocument();
      // mCurrent is the node new content is added to; it stays the document until the root element
      // starts.
      mCurrent = mDoc;
    }

    public void startDTD(String name, String publicId, String systemId)
    {
      mInDTD = true;
      // The DOCTYPE node goes in document order, before the root element.
      mDoc.appendChild(mDoc.createDocumentType(name, publicId, systemId));
    }

    public void endDTD()
    {
      mInDTD = false;
    }

    public void startElement(String uri, String localName, String qName, Attributes attrs)
    {
      // SAX reports "no namespace" as an empty string, where DOM expects null.
      Element elem = mDoc.createElementNS(emptyToNull(uri), qName);
      for (int i = 0; i < attrs.getLength(); i++)
      {
        String attrQName = attrs.getQName(i);
        // With namespace-prefixes on, xmlns attributes are among attrs with an empty URI, but DOM
        // wants them in the XMLNS namespace.
        String attrUri = (attrQName.equals("xmlns") || attrQName.startsWith("xmlns:")) //$NON-NLS-1$ //$NON-NLS-2$
                         ? XMLNS_URI : emptyToNull(attrs.getURI(i));
        elem.setAttributeNS(attrUri, attrQName, attrs.getValue(i));
      }
      mCurrent.appendChild(elem);
      mCurrent = elem;
    }

    public void endElement(String uri, String localName, String qName)
    {
      // Elements nest, so the parent is the node to return to.
      mCurrent = mCurrent.getParentNode();
    }

    public void characters(char[] ch, int start, int length)
    {
      // Text inside a CDATA section is gathered and becomes one CDATA node at endCDATA, which
      // readUserObject tells apart from plain text.
      if (mCData != null)
      {
        mCData.append(ch, start, length);
        return;
      }
      // the document node holds no text
      if (mCurrent == mDoc)
        return;
      Node last = mCurrent.getLastChild();
      // SAX may split text over several calls, and they are joined into one Text node. A CDATA
      // section is a Text too, so the node type check keeps later text from being appended into
      // it.
      if (last instanceof Text && last.getNodeType() == Node.TEXT_NODE)
        ((Text)last).appendData(new String(ch, start, length));
      else
        mCurrent.appendChild(mDoc.createTextNode(new String(ch, start, length)));
    }

    public void ignorableWhitespace(char[] ch, int start, int length)
    {
      // Whitespace a validating parser calls ignorable is kept like any other text, so the layout
      // readUserObject strips is still there.
      characters(ch, start, length);
    }

    public void startCDATA()
    {
      mCData = new StringBuffer();
    }

    public void endCDATA()
    {
      mCurrent.appendChild(mDoc.createCDATASection(mCData.toString()));
      mCData = null;
    }

    public void comment(char[] ch, int start, int length)
    {
      // Comments inside the DTD are not part of the document.
      if (!mInDTD)
        mCurrent.appendChild(mDoc.createComment(new String(ch, start, length)));
    }

    public void processingInstruction(String target, String data)
    {
      mCurrent.appendChild(mDoc.createProcessingInstruction(target, data));
    }

    public void error(SAXParseException e) throws SAXException
    {
      // Validity errors fail the parse only when validating; fatal errors always do.
      if (mValidate)
        throw e;
    }

    public void fatalError(SAXParseException e) throws SAXException
    {
      throw e;
    }
  }

  /**
   * Collects the element and attribute declarations of a DTD.
   */
  private class DTDBuilder extends DefaultHandler2
  {
    final DTD mDTD;
    boolean mFound = false;

    DTDBuilder(DTD dtd)
    {
      mDTD = dtd;
    }

    public InputSource resolveEntity(String name, String publicId, String baseURI, String systemId)
    {
      InputSource src = resolve(baseURI, systemId);
      if (src == null)
        return new InputSource(new StringReader(""));
      // Marked found only once resolve has opened the DTD.
      mFound = true;
      return src;
    }

    public void elementDecl(String name, String model)
    {
      mDTD.addElementDecl(name);
    }

    public void attributeDecl(String eName, String aName, String type, String mode, String value)
    {
      // An attribute list may be declared before its element; addElementDecl is called for the
      // element here too.
      mDTD.addElementDecl(eName).addAttrDecl(new AttrDecl(aName, value));
    }

    /**
     * Non-fatal errors are ignored while reading a DTD; a fatal one ends it, and getDTD then
     * caches the name as not found.
     */
    public void fatalError(SAXParseException e) throws SAXException
    {
      throw e;
    }
  }

  private static String emptyToNull(String s)
  {
    return (s == null || s.length() == 0) ? null : s;
  }
}
