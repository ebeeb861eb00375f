/*
 * Keeps a process-wide registry of named connections, each a Properties of the attributes read
 * from one ConnectionDefinition element. registerConnectionsFromDocument fills the registry from a
 * document, and createNewConnectionEntry and removeConnectionEntry change the document and the
 * registry together. Lookups by name copy the stored values into the caller's env only for keys
 * env does not already hold, so values the caller set first take precedence. Every access to the
 * shared map synchronizes on the map.
 */
package oracle.jbo.client;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Properties;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Connections defined in configuration documents. A document defines each one as an element
 * &lt;ConnectionDefinition name="..." url="..." user="..." password="..."/&gt; of the configuration
 * name space, under &lt;ConnectionDefinitions&gt; of its root; a password may be in its "{904}"
 * form. Registered connections are known by name to every configuration of the process.
 */
public class CMDatabaseConnectionProvider implements DatabaseConnectionProvider
{
  static final String CONNECTION_DEFINITIONS = "ConnectionDefinitions";
  static final String CONNECTION_DEFINITION = "ConnectionDefinition";
  static final String URL = "url";

  /**
   * The single instance that DatabaseConnectionProviderFactory lists as its provider.
   */
  private static final CMDatabaseConnectionProvider sInstance = new CMDatabaseConnectionProvider();
  /**
   * Connection name to all attributes of its definition, including "name" and "url".
   */
  private static final Map<String, Properties> sConnections = new HashMap<String, Properties>();

  static CMDatabaseConnectionProvider getInstance()
  {
    return sInstance;
  }

  /**
   * Only user and password are copied here. For example, if env already holds a user, that user is
   * kept, while the password still comes from the definition when env has none.
   */
  public String getConnectionURL(String connectionName, Hashtable env)
  {
    Properties conn = findConnection(connectionName);
    if (conn == null)
      return null;
    copyAbsent(conn, env, Configuration.DB_USERNAME_PROPERTY);
    copyAbsent(conn, env, Configuration.DB_PASSWORD_PROPERTY);
    return conn.getProperty(URL);
  }

  public boolean loadConnectionProperties(String connectionName, Hashtable env)
  {
    Properties conn = findConnection(connectionName);
    if (conn == null)
      return false;
    for (Enumeration e = conn.propertyNames(); e.hasMoreElements(); )
      copyAbsent(conn, env, (String) e.nextElement());
    return true;
  }

  /**
   * Unlike the other property copies, the put of the URL under DB_CONNECTION_PROPERTY replaces any
   * value env already held there.
   */
  public static void getAppServerConnectionProperties(String connectionName, Hashtable env)
  {
    if (sInstance.loadConnectionProperties(connectionName, env))
      env.put(Configuration.DB_CONNECTION_PROPERTY, findConnection(connectionName).getProperty(URL));
  }

  /**
   * Registers every connection the document defines, a later definition of a name replacing an
   * earlier one.
   */
  public static void registerConnectionsFromDocument(Document doc)
  {
    NodeList nodes = getConnectionDefinitionNodes(doc);
    // A null document gives a null node list, so the loop ends at once and nothing is registered.
    for (int i = 0; nodes != null && i < nodes.getLength(); i++)
    {
      Properties conn = new Properties();
      NamedNodeMap attrs = nodes.item(i).getAttributes();
      for (int j = 0; j < attrs.getLength(); j++)
      {
        Node attr = attrs.item(j);
        // Attributes created without namespace awareness have no local name, so their node name is
        // used instead.
        String name = attr.getLocalName() != null ? attr.getLocalName() : attr.getNodeName();
        String value = Configuration.isSecureEntry(name) ? Configuration.getRestoredChecksumValue(attr.getNodeValue())
                                                           : attr.getNodeValue();
        conn.setProperty(name, value);
      }
      // A definition with no name attribute is parsed but never registered.
      String name = conn.getProperty("name");
      if (name != null)
      {
        synchronized (sConnections)
        {
          sConnections.put(name, conn);
        }
      }
    }
  }

  /**
   * Adds a connection definition to the document, its password in "{904}" form, and registers it.
   */
  public static void createNewConnectionEntry(String name, Document doc, Properties props)
  {
    // Removing the name first keeps it unique in the document. The closing call to
    // registerConnectionsFromDocument then re-reads every definition, so the registry matches the
    // document.
    removeConnectionEntry(name, doc);
    Element root = doc.getDocumentElement();
    NodeList bags = doc.getElementsByTagNameNS("*", CONNECTION_DEFINITIONS);
    // The first ConnectionDefinitions element of any namespace is reused; only when none exists is
    // one appended under the root.
    Node bag = bags.getLength() > 0 ? bags.item(0) : root.appendChild(doc.createElementNS(Configuration.getNameSpaceUri(),
                                                                                            CONNECTION_DEFINITIONS));
    Element def = doc.createElementNS(Configuration.getNameSpaceUri(), CONNECTION_DEFINITION);
    // A "name" key in props is written later with the same null namespace, so it replaces this
    // value.
    def.setAttributeNS(null, "name", name);
    for (Enumeration e = props.propertyNames(); e.hasMoreElements(); )
    {
      String key = (String) e.nextElement();
      String value = props.getProperty(key);
      def.setAttributeNS(null, key, Configuration.isSecureEntry(key) ? Configuration.getChecksumValue(value) : value);
    }
    bag.appendChild(def);
    registerConnectionsFromDocument(doc);
  }

  public static void removeConnectionEntry(String name, Document doc)
  {
    NodeList nodes = getConnectionDefinitionNodes(doc);
    // The node list is live, so walking it from the end keeps the indices still to be visited
    // valid while elements are removed.
    for (int i = nodes.getLength() - 1; i >= 0; i--)
    {
      Element def = (Element) nodes.item(i);
      if (name.equals(def.getAttributeNS(null, "name")))
        def.getParentNode().removeChild(def);
    }
    synchronized (sConnections)
    {
      sConnections.remove(name);
    }
  }

  public static NodeList getConnectionDefinitionNodes(Document doc)
  {
    return doc == null ? null : doc.getElementsByTagNameNS("*", CONNECTION_DEFINITION);
  }

  private static Properties findConnection(String name)
  {
    synchronized (sConnections)
    {
      return sConnections.get(name);
    }
  }

  private static void copyAbsent(Properties from, Hashtable to, String key)
  {
    String value = from.getProperty(key);
    // An entry already present in the target is never overwritten, and a key missing from the
    // source adds nothing.
    if (value != null && to.get(key) == null)
      to.put(key, value);
  }
}
