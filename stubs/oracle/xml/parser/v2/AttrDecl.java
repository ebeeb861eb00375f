package oracle.xml.parser.v2;

/**
 * Stand-in for the XML parser's attribute declaration of a DTD (outside code): the name of an
 * attribute declared for an element and its default value, null when it has none.
 */
public class AttrDecl
{
  private final String mName;
  private final String mDefaultValue;

  public AttrDecl(String name, String defaultValue)
  {
    mName = name;
    mDefaultValue = defaultValue;
  }

  public String getNodeName()
  {
    return mName;
  }

  public String getDefaultValue()
  {
    return mDefaultValue;
  }
}
