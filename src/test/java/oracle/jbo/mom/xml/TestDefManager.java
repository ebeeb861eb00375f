package oracle.jbo.mom.xml;

import java.io.InputStream;

import oracle.jbo.mom.ContainerDefImpl;
import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.DefinitionObject;

/**
 * The least DefinitionManager that DefXMLParser, XMLOutputStream and ViewCriteriaImpl need: it
 * loads no definitions itself. Also parses the test definition files.
 */
public class TestDefManager extends DefinitionManager
{
  protected Object loadSpecialObjects(DefElementImpl e, String f, String t) { return null; }
  protected Object loadLazyFromSharedObject(String n, ContainerDefImpl p, boolean u, boolean d) { return null; }
  protected DefinitionObject loadFromXML(String f, DefElementImpl e, String t) { return null; }
  protected ContainerDefImpl createContainerDefObject(boolean p) { return null; }
  protected String getProjectFileExtension() { return ".jpx"; }
  public String[] getXMLVersionArray() { return new String[] { "jbo_03_01.dtd" }; }

  /** The root element of a definition file on the test class path, parsed by DefXMLParser. */
  public DefElementImpl parseResource(String resource) throws Exception
  {
    DefXMLParser parser = new DefXMLParser(this);
    // ClassLoader resources take a slash-separated path without a leading slash.
    try (InputStream in = TestDefManager.class.getClassLoader().getResourceAsStream(resource))
    {
      // The stream closes when the block ends, so parsing must be done inside it.
      parser.parse(in);
    }
    return (DefElementImpl)parser.getDocument().getDocumentElement();
  }
}
