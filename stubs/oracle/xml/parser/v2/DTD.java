package oracle.xml.parser.v2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the XML parser's DTD (outside code): the element declarations of a document type,
 * with the attributes each declares.
 */
public class DTD
{
  private final String mName;
  private final Map<String, ElementDecl> mElementDecls = new LinkedHashMap<String, ElementDecl>();

  public DTD(String name)
  {
    mName = name;
  }

  public String getName()
  {
    return mName;
  }

  /**
   * Returns the declaration of the named element, or null if the DTD declares none.
   */
  public ElementDecl findElementDecl(String name)
  {
    return mElementDecls.get(name);
  }

  /**
   * Returns the declaration of the named element, adding an empty one first if there is none;
   * attribute lists may come before the element's own declaration.
   */
  public ElementDecl addElementDecl(String name)
  {
    ElementDecl decl = mElementDecls.get(name);
    if (decl == null)
    {
      decl = new ElementDecl(name);
      mElementDecls.put(name, decl);
    }
    return decl;
  }
}
