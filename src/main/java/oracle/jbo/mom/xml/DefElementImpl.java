/*
 * Reads the values of a parsed definition element. It walks only direct children through
 * findChildElement and getChildrenList, which match on the name without prefix. A '_' name not
 * found on the element itself is then looked for in the DesignTime child. Character data is
 * stripped of the layout line breaks around it.
 */
package oracle.jbo.mom.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/**
 * The element type of documents parsed by DefXMLParser (DefDocument creates it for every
 * element).
 */
public class DefElementImpl extends XMLElement implements DefElement
{
  static final long serialVersionUID = 2761364316524163470L;

  public DefElementImpl(DefDocument owner, String namespaceURI, String qualifiedName)
  {
    super(owner, namespaceURI, qualifiedName);
  }

  public DefElementImpl(DefDocument owner, String namespaceURI, String qualifiedName,
                        String localName)
  {
    super(owner, namespaceURI, qualifiedName, localName);
  }

  public String getElementName()
  {
    String name = getLocalName();
    // An element made with createElement has no local name, so its tag name is used; a parsed
    // x:Attr yields Attr.
    return (name != null) ? name : getTagName();
  }

  public String readString(String attrName)
  {
    Attr attr = getAttributeNode(attrName);
    if (attr != null)
      return attr.getValue();
    // A real attribute wins even for a '_' name. Only when it is absent is the DesignTime child
    // searched, and the first Attr whose Name matches gives its Value.
    if (attrName.length() > 0 && attrName.charAt(0) == '_')
    {
      DefElement dt = findChildElement(DTAttrsHolder.DESIGN_TIME_TAG);
      if (dt != null)
      {
        ArrayList attrs = dt.getChildrenList("Attr");
        for (int i = 0; i < attrs.size(); i++)
        {
          DefElement elem = (DefElement)attrs.get(i);
          if (attrName.equals(elem.readString("Name")))
            return elem.readString("Value");
        }
      }
    }
    return null;
  }

  public boolean readBoolean(String attrName)
  {
    String value = readString(attrName);
    // Surrounding blanks are ignored, so " TRUE " reads as true; any other value, or none, is
    // false.
    return value != null && value.trim().equalsIgnoreCase("true");
  }

  public int readInt(String attrName)
  {
    String value = readString(attrName);
    if (value == null || value.trim().length() == 0)
      return 0;
    // A non-numeric value makes Integer.parseInt throw NumberFormatException rather than return 0.
    return Integer.parseInt(value.trim());
  }

  public String readUserObject(String elementName)
  {
    DefElement elem = findChildElement(elementName);
    if (elem == null)
      return null;
    // Character data in CDATA sections is the value; text around them is only layout. Without
    // CDATA sections the text itself is the value.
    StringBuffer cdata = new StringBuffer();
    StringBuffer text = new StringBuffer();
    boolean hasCData = false;
    for (Node n = elem.getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof CDATASection)
      {
        hasCData = true;
        cdata.append(((CDATASection)n).getData());
      }
      else if (n instanceof Text)
        text.append(((Text)n).getData());
    }
    String value = hasCData ? cdata.toString() : text.toString();
    // Undo the writer's layout: a line break before the value, and a line break followed by the
    // indentation after it.
    if (value.startsWith("\r\n"))
      value = value.substring(2);
    else if (value.startsWith("\n"))
      value = value.substring(1);
    // Example: "\n    SELECT 1\n  " loses its first \n, giving "    SELECT 1\n  ". The part after
    // the last \n is blank, so it goes with the \n, leaving "    SELECT 1". Only one trailing line
    // is removed, and nothing is removed if that line holds text.
    int nl = value.lastIndexOf('\n');
    if (nl >= 0 && value.substring(nl + 1).trim().length() == 0)
    {
      // A CRLF ending is cut at the \r so that no carriage return is left behind.
      if (nl > 0 && value.charAt(nl - 1) == '\r')
        nl--;
      value = value.substring(0, nl);
    }
    return value;
  }

  public String readUserObjectTrim(String elementName)
  {
    String value = readUserObject(elementName);
    return (value != null) ? value.trim() : null;
  }

  public ArrayList readStringArrayList(String attrName)
  {
    // Lookup order: an AttrArray child with a matching Name, then a child element called attrName,
    // then, for a '_' name, an AttrArray inside DesignTime.
    DefElement array = findAttrArray(this, attrName);
    if (array == null)
      array = findChildElement(attrName);
    if (array == null && attrName.length() > 0 && attrName.charAt(0) == '_')
    {
      DefElement dt = findChildElement(DTAttrsHolder.DESIGN_TIME_TAG);
      if (dt != null)
        array = findAttrArray(dt, attrName);
    }
    if (array == null)
      return null;
    ArrayList items = array.getChildrenList("Item");
    ArrayList values = new ArrayList(items.size());
    for (int i = 0; i < items.size(); i++)
    {
      String value = ((DefElement)items.get(i)).readString("Value");
      // An Item without Value becomes "" so positions are kept; an array with no Items gives an
      // empty list, not null.
      values.add(value != null ? value : "");
    }
    return values;
  }

  private static DefElement findAttrArray(DefElement parent, String attrName)
  {
    ArrayList arrays = parent.getChildrenList("AttrArray");
    for (int i = 0; i < arrays.size(); i++)
    {
      DefElement elem = (DefElement)arrays.get(i);
      if (attrName.equals(elem.readString("Name")))
        return elem;
    }
    return null;
  }

  public HashMap loadPropertiesMap()
  {
    HashMap map = loadTableMap("Properties", "Property", "Name", "Value");
    // A missing and an empty Properties table both give null, so callers need only a null check.
    return (map != null && map.size() > 0) ? map : null;
  }

  public Hashtable loadProperties()
  {
    HashMap map = loadPropertiesMap();
    return (map != null) ? new Hashtable(map) : null;
  }

  public HashMap loadTableMap(String tableName, String elemName, String keyAttr,
                              String valueAttr)
  {
    DefElement table = findChildElement(tableName);
    if (table == null)
      return null;
    ArrayList entries = table.getChildrenList(elemName);
    // A repeated key replaces the earlier value. A table with no usable entries gives an empty
    // map, not null.
    HashMap map = new HashMap(entries.size() * 2 + 1);
    for (int i = 0; i < entries.size(); i++)
    {
      DefElement entry = (DefElement)entries.get(i);
      String key = entry.readString(keyAttr);
      String value = entry.readString(valueAttr);
      if (key != null && value != null)
        map.put(key, value);
    }
    return map;
  }

  public DefElement findChildElement(String elementName)
  {
    // Text, comments and other non-element children are skipped; the first match in document order
    // is returned.
    for (Node n = getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof DefElement && elementName.equals(((DefElement)n).getElementName()))
        return (DefElement)n;
    }
    return null;
  }

  public ArrayList getChildrenList()
  {
    ArrayList list = new ArrayList();
    for (Node n = getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof DefElement)
        list.add(n);
    }
    return list;
  }

  public ArrayList getChildrenList(String elementName)
  {
    ArrayList list = new ArrayList();
    for (Node n = getFirstChild(); n != null; n = n.getNextSibling())
    {
      if (n instanceof DefElement && elementName.equals(((DefElement)n).getElementName()))
        list.add(n);
    }
    return list;
  }
}
