package oracle.xml.parser.v2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the XML parser's element declaration of a DTD (outside code): an element name and
 * the attributes declared for it.
 */
public class ElementDecl
{
  private final String mName;
  private final Map<String, AttrDecl> mAttrDecls = new LinkedHashMap<String, AttrDecl>();

  public ElementDecl(String name)
  {
    mName = name;
  }

  public String getNodeName()
  {
    return mName;
  }

  /**
   * Returns the declaration of the named attribute, or null if the element declares none of
   * that name.
   */
  public AttrDecl findAttrDecl(String name)
  {
    return mAttrDecls.get(name);
  }

  /**
   * Records an attribute declaration; as in a DTD, the first declaration of a name is binding.
   */
  public void addAttrDecl(AttrDecl decl)
  {
    if (!mAttrDecls.containsKey(decl.getNodeName()))
      mAttrDecls.put(decl.getNodeName(), decl);
  }
}
