package oracle.xml.parser.v2;

import javax.xml.transform.Source;
import javax.xml.transform.Templates;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerFactory;

/**
 * Stand-in for the XML parser's compiled XSL stylesheet (outside code), over the JDK's XSLT.
 */
public class XSLStylesheet
{
  private final Templates mTemplates;

  public XSLStylesheet(Source xsl) throws TransformerConfigurationException
  {
    mTemplates = TransformerFactory.newInstance().newTemplates(xsl);
  }

  public Transformer newTransformer() throws TransformerConfigurationException
  {
    return mTemplates.newTransformer();
  }
}
