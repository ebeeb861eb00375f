/*
 * Stand-in for the middle tier's definition loading (the server's DefinitionManager subclass):
 * reads application-module, view-object and view-link definitions from XML files on the class
 * path (<package>/<Name>.xml). Parsed with the JDK's DOM parser for now; moving it onto the
 * project's mom package (job 8) is still to do (see NOTES.md).
 */
package oracle.jbo.server;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.JboException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class DefLoader
{
  private static final Map<String, Object> sDefs = new HashMap<>();

  private DefLoader() {}

  static synchronized Defs.AppModuleDef loadAppModule(String fullName)
  {
    Object def = sDefs.get(fullName);
    if (def == null)
    {
      Element root = load(fullName, "AppModule");
      Defs.AppModuleDef am = new Defs.AppModuleDef();
      am.fullName = fullName;
      am.name = attr(root, "Name", shortName(fullName));
      NodeList props = root.getElementsByTagName("Property");
      for (int j = 0; j < props.getLength(); j++)
      {
        Element p = (Element) props.item(j);
        if ("InitScript".equals(p.getAttribute("Name")))
          am.initScript = p.getAttribute("Value");
      }
      NodeList vus = root.getElementsByTagName("ViewUsage");
      for (int j = 0; j < vus.getLength(); j++)
      {
        Element e = (Element) vus.item(j);
        Defs.ViewUsage vu = new Defs.ViewUsage();
        vu.name = e.getAttribute("Name");
        vu.viewDefName = e.getAttribute("ViewObjectName");
        am.viewUsages.add(vu);
      }
      NodeList vls = root.getElementsByTagName("ViewLinkUsage");
      for (int j = 0; j < vls.getLength(); j++)
      {
        Element e = (Element) vls.item(j);
        Defs.ViewLinkUsage vl = new Defs.ViewLinkUsage();
        vl.name = e.getAttribute("Name");
        vl.viewLinkDefName = e.getAttribute("ViewLinkObjectName");
        vl.src = e.getAttribute("SrcViewUsageName");
        vl.dst = e.getAttribute("DstViewUsageName");
        am.viewLinkUsages.add(vl);
      }
      sDefs.put(fullName, am);
      def = am;
    }
    return (Defs.AppModuleDef) def;
  }

  static synchronized Defs.ViewDef loadView(String fullName)
  {
    Object def = sDefs.get(fullName);
    if (def == null)
    {
      Element root = load(fullName, "ViewObject");
      Defs.ViewDef vd = new Defs.ViewDef();
      vd.fullName = fullName;
      vd.name = attr(root, "Name", shortName(fullName));
      vd.entityTable = attr(root, "EntityTable", null);
      vd.orderBy = attr(root, "OrderBy", null);
      NodeList q = root.getElementsByTagName("SQLQuery");
      if (q.getLength() > 0)
        vd.sqlQuery = q.item(0).getTextContent().trim();
      NodeList attrs = root.getElementsByTagName("ViewAttribute");
      for (int j = 0; j < attrs.getLength(); j++)
      {
        Element e = (Element) attrs.item(j);
        Defs.AttrDef ad = new Defs.AttrDef();
        ad.name = e.getAttribute("Name");
        ad.column = attr(e, "AliasName", ad.name.toUpperCase());
        ad.javaType = attr(e, "Type", "java.lang.String");
        ad.sqlType = sqlType(attr(e, "SQLType", "VARCHAR"));
        ad.key = "true".equals(e.getAttribute("PrimaryKey"));
        ad.mandatory = "true".equals(e.getAttribute("IsNotNull"));
        ad.updateable = !"false".equals(e.getAttribute("IsUpdateable"));
        ad.precision = Integer.parseInt(attr(e, "Precision", "0"));
        ad.scale = Integer.parseInt(attr(e, "Scale", "0"));
        vd.attrs.add(ad);
      }
      loadVariablesAndCriteria(fullName, vd); // TEMP until the mom DefLoader lands
      sDefs.put(fullName, vd);
      def = vd;
    }
    return (Defs.ViewDef) def;
  }

  static synchronized Defs.ViewLinkDef loadViewLink(String fullName)
  {
    Object def = sDefs.get(fullName);
    if (def == null)
    {
      Element root = load(fullName, "ViewLink");
      Defs.ViewLinkDef vl = new Defs.ViewLinkDef();
      vl.fullName = fullName;
      vl.name = attr(root, "Name", shortName(fullName));
      vl.srcAttrs = attrNames(root, "Source");
      vl.dstAttrs = attrNames(root, "Destination");
      sDefs.put(fullName, vl);
      def = vl;
    }
    return (Defs.ViewLinkDef) def;
  }

  // TEMP until the mom DefLoader lands: the <Variable> and <ViewCriteria> elements, parsed by mom's DefXMLParser
  private static oracle.jbo.mom.DefinitionManager sManager; // TEMP until the mom DefLoader lands

  // TEMP until the mom DefLoader lands
  static synchronized oracle.jbo.mom.DefinitionManager manager()
  {
    if (sManager == null)
      sManager = new oracle.jbo.mom.DefinitionManager()
      {
        protected Object loadSpecialObjects(oracle.jbo.mom.xml.DefElementImpl e, String f, String t) { return null; }
        protected Object loadLazyFromSharedObject(String n, oracle.jbo.mom.ContainerDefImpl p, boolean u, boolean d) { return null; }
        protected oracle.jbo.mom.DefinitionObject loadFromXML(String f, oracle.jbo.mom.xml.DefElementImpl e, String t) { return null; }
        protected oracle.jbo.mom.ContainerDefImpl createContainerDefObject(boolean p) { return null; }
        protected String getProjectFileExtension() { return ".jpx"; }
        public String[] getXMLVersionArray() { return new String[0]; }
      };
    return sManager;
  }

  // TEMP until the mom DefLoader lands
  private static void loadVariablesAndCriteria(String fullName, Defs.ViewDef vd)
  {
    String path = fullName.replace('.', '/') + ".xml";
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl == null)
      cl = DefLoader.class.getClassLoader();
    try (InputStream in = cl.getResourceAsStream(path))
    {
      oracle.jbo.mom.xml.DefXMLParser parser = new oracle.jbo.mom.xml.DefXMLParser(manager());
      parser.parse(in);
      oracle.jbo.mom.xml.DefElement root = (oracle.jbo.mom.xml.DefElement) parser.getDocument().getDocumentElement();
      for (Object e : root.getChildrenList("Variable"))
        vd.variables.add((oracle.jbo.mom.xml.DefElement) e);
      for (Object e : root.getChildrenList("ViewCriteria"))
        vd.viewCriteria.add((oracle.jbo.mom.xml.DefElement) e);
    }
    catch (Exception e)
    {
      JboException ex = new JboException("Cannot load definition " + path + ": " + e);
      ex.initCause(e);
      throw ex;
    }
  }

  private static String[] attrNames(Element root, String end)
  {
    NodeList ends = root.getElementsByTagName(end);
    if (ends.getLength() == 0)
      return new String[0];
    NodeList items = ((Element) ends.item(0)).getElementsByTagName("Attribute");
    String[] names = new String[items.getLength()];
    for (int j = 0; j < names.length; j++)
      names[j] = ((Element) items.item(j)).getAttribute("Name");
    return names;
  }

  static String shortName(String fullName)
  {
    int dot = fullName.lastIndexOf('.');
    return dot < 0 ? fullName : fullName.substring(dot + 1);
  }

  private static String attr(Element e, String name, String dflt)
  {
    String v = e.getAttribute(name);
    return (v == null || v.isEmpty()) ? dflt : v;
  }

  private static int sqlType(String name)
  {
    try
    {
      return java.sql.Types.class.getField(name.toUpperCase()).getInt(null);
    }
    catch (Exception e)
    {
      return java.sql.Types.VARCHAR;
    }
  }

  private static Element load(String fullName, String rootTag)
  {
    String path = fullName.replace('.', '/') + ".xml";
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    if (cl == null)
      cl = DefLoader.class.getClassLoader();
    try (InputStream in = cl.getResourceAsStream(path))
    {
      if (in == null)
        throw new JboException("Definition file not found on the class path: " + path);
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      Document doc = f.newDocumentBuilder().parse(in);
      Element root = doc.getDocumentElement();
      if (!rootTag.equals(root.getTagName()))
        throw new JboException("Definition " + path + " is not a " + rootTag + " but a " + root.getTagName());
      return root;
    }
    catch (JboException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      JboException ex = new JboException("Cannot load definition " + path + ": " + e);
      ex.initCause(e);
      throw ex;
    }
  }
}
