/*
 * Stand-in for the middle tier's definition manager (the server's subclass of the project's
 * oracle.jbo.mom.DefinitionManager): finds application-module, view-object and view-link
 * definitions by full name in XML files on the class path (<package>/<Name>.xml) through mom's
 * context and DefXMLParser, and builds the stand-in's Defs from the parsed elements. It holds only
 * what DefinitionManager and ContainerDefImpl leave to their user.
 */
package oracle.jbo.server;

import java.util.ArrayList;
import java.util.Iterator;

import oracle.jbo.JboException;
import oracle.jbo.mom.ContainerDefImpl;
import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.DefinitionObject;
import oracle.jbo.mom.xml.DefElement;
import oracle.jbo.mom.xml.DefElementImpl;

final class DefLoader extends DefinitionManager
{
  private static DefLoader sManager;

  private DefLoader()
  {
    initManager();
  }

  /** The definition manager every application module of this JVM loads through. */
  static synchronized DefinitionManager manager()
  {
    if (sManager == null)
      sManager = new DefLoader();
    return sManager;
  }

  static Defs.AppModuleDef loadAppModule(String fullName)
  {
    return (Defs.AppModuleDef) manager().findDefinitionObject(fullName, 1, Defs.AppModuleDef.class, true);
  }

  static Defs.ViewDef loadView(String fullName)
  {
    return (Defs.ViewDef) manager().findDefinitionObject(fullName, 11, Defs.ViewDef.class, true);
  }

  static Defs.ViewLinkDef loadViewLink(String fullName)
  {
    return (Defs.ViewLinkDef) manager().findDefinitionObject(fullName, 12, Defs.ViewLinkDef.class, true);
  }

  protected DefinitionObject loadFromXML(String xmlFilename, DefElementImpl root, String objtype)
  {
    String fullName = xmlFilename.substring(1).replace('/', '.');
    String name = attr(root, "Name", shortName(fullName));
    DefinitionObject def;
    // Only application-module, view-object and view-link definitions are built here, and any other
    // object type throws a JboException. The library's definition manager also loads other kinds,
    // such as entity definitions, and it reads far more of each view object's XML than the
    // attributes, variables and criteria copied below.
    if ("AppModule".equals(objtype))
    {
      Defs.AppModuleDef am = new Defs.AppModuleDef();
      am.fullName = fullName;
      am.name = name;
      for (DefElement p : children(root, "Property"))
        if ("InitScript".equals(p.readString("Name")))
          am.initScript = p.readString("Value");
      for (DefElement e : children(root, "ViewUsage"))
      {
        Defs.ViewUsage vu = new Defs.ViewUsage();
        vu.name = e.readString("Name");
        vu.viewDefName = e.readString("ViewObjectName");
        am.viewUsages.add(vu);
      }
      for (DefElement e : children(root, "ViewLinkUsage"))
      {
        Defs.ViewLinkUsage vl = new Defs.ViewLinkUsage();
        vl.name = e.readString("Name");
        vl.viewLinkDefName = e.readString("ViewLinkObjectName");
        vl.src = e.readString("SrcViewUsageName");
        vl.dst = e.readString("DstViewUsageName");
        am.viewLinkUsages.add(vl);
      }
      def = am;
    }
    else if ("ViewObject".equals(objtype))
    {
      Defs.ViewDef vd = new Defs.ViewDef();
      vd.fullName = fullName;
      vd.name = name;
      vd.entityTable = attr(root, "EntityTable", null);
      vd.orderBy = attr(root, "OrderBy", null);
      vd.sqlQuery = root.readUserObjectTrim("SQLQuery");
      for (DefElement e : children(root, "ViewAttribute"))
      {
        Defs.AttrDef ad = new Defs.AttrDef();
        ad.name = e.readString("Name");
        ad.column = attr(e, "AliasName", ad.name.toUpperCase());
        ad.javaType = attr(e, "Type", "java.lang.String");
        ad.sqlType = sqlType(attr(e, "SQLType", "VARCHAR"));
        ad.key = e.readBoolean("PrimaryKey");
        ad.mandatory = e.readBoolean("IsNotNull");
        ad.updateable = !"false".equals(e.readString("IsUpdateable"));
        ad.precision = Integer.parseInt(attr(e, "Precision", "0"));
        ad.scale = Integer.parseInt(attr(e, "Scale", "0"));
        vd.attrs.add(ad);
      }
      vd.variables.addAll(children(root, "Variable"));
      vd.viewCriteria.addAll(children(root, "ViewCriteria"));
      def = vd;
    }
    else if ("ViewLink".equals(objtype))
    {
      Defs.ViewLinkDef vl = new Defs.ViewLinkDef();
      vl.fullName = fullName;
      vl.name = name;
      vl.srcAttrs = attrNames(root, "Source");
      vl.dstAttrs = attrNames(root, "Destination");
      def = vl;
    }
    else
      throw new JboException("Definition " + xmlFilename + ".xml is no AppModule, ViewObject or ViewLink but a " + objtype);
    def.setName(name);
    return def;
  }

  protected Object loadSpecialObjects(DefElementImpl element, String xmlfilename, String objtype)
  {
    return null;
  }

  protected Object loadLazyFromSharedObject(String name, ContainerDefImpl parent, boolean useParent, boolean substitute)
  {
    return loadLazyDefinitionObject(name, parent, useParent, substitute);
  }

  protected ContainerDefImpl createContainerDefObject(boolean isProject)
  {
    return new Package(this);
  }

  protected String getProjectFileExtension()
  {
    return ".jpx";
  }

  public String[] getXMLVersionArray()
  {
    return new String[0];
  }

  /** A package of definitions (the container mom files a definition under). */
  private static final class Package extends ContainerDefImpl
  {
    Package(DefinitionManager mgr)
    {
      super(mgr);
    }

    protected ArrayList getContainerDefNames(boolean recursive)
    {
      ArrayList names = new ArrayList();
      for (Iterator it = mContainees.values().iterator(); it.hasNext(); )
        names.addAll((java.util.List) it.next());
      return names;
    }

    protected void loadContainees(DefElement xmlElement, boolean sepXMLFiles)
    {
      loadContainees(xmlElement);
    }

    protected ContainerDefImpl createContainerType(String objectType)
    {
      return "JboPackage".equals(objectType) ? new Package(mDefMgr) : null;
    }
  }

  private static java.util.List<DefElement> children(DefElement e, String tag)
  {
    ArrayList list = e.getChildrenList(tag);
    return list == null ? new ArrayList<>() : list;
  }

  private static String[] attrNames(DefElement root, String end)
  {
    DefElement e = root.findChildElement(end);
    if (e == null)
      return new String[0];
    java.util.List<DefElement> items = children(e, "Attribute");
    String[] names = new String[items.size()];
    for (int j = 0; j < names.length; j++)
      names[j] = items.get(j).readString("Name");
    return names;
  }

  static String shortName(String fullName)
  {
    int dot = fullName.lastIndexOf('.');
    return dot < 0 ? fullName : fullName.substring(dot + 1);
  }

  private static String attr(DefElement e, String name, String dflt)
  {
    String v = e.readString(name);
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
}
