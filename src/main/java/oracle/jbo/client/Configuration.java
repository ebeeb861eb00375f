package oracle.jbo.client;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Properties;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ConfigException;
import oracle.jbo.JboException;
import oracle.jbo.client.config.SchemaReader;
import oracle.jbo.common.CommonMessageBundle;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.JboXMLUtil;
import oracle.jbo.common.PropertyManager;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.common.RepConversion;
import oracle.jbo.common.UUID;
import oracle.jbo.common.ampool.ApplicationPool;
import oracle.jbo.common.ampool.EnvInfoProvider;
import oracle.jbo.common.ampool.PoolMgr;
import oracle.jbo.common.ampool.SessionCookie;
import oracle.security.misc.Checksum;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

/**
 * Utility class for reading named configurations from a <strong>bc4j.xcfg</strong>
 * XML document.
 * <p>
 * A configuration document can be loaded from a stream, a reader, a file or the
 * CLASSPATH. The properties of a named <code>AppModuleConfig</code> entry can then
 * be read into a <code>Hashtable</code>, optionally resolving the connection names
 * they reference into connection properties.
 * <p>
 * The class also offers helpers to obtain and release root
 * <code>ApplicationModule</code> instances from the framework-managed
 * application pools.
 *
 * @see ConfigException
 * @see oracle.jbo.ApplicationModule
 */
public class Configuration {


  // schema cache, used for conversion
  private static SchemaReader schemaReader = new SchemaReader();

  protected static final String NAME_SPACE = "http://xmlns.oracle.com/bc4j/configuration";
  protected static final String VERSION = "version";
  protected static final String CURRENT_VERSION = "11.0";
  private static final String SESSION_POOL_NAME = "jbo.poolname";
  public static final String BC4J_CONFIG = "BC4JConfig";
  protected static final String APP_MODULE_CONFIG_BAG = "AppModuleConfigBag";
  protected static final String APP_MODULE_CONFIG_NAME = "AppModuleConfig";
  protected static final String ATTR_CONFIG_NAME = "name";
  public static final String CONFIGURATION_NAME = "jbo.configname";
  public static final String APPLICATION_NAME_PROPERTY = "ApplicationName";
  public static final String APPMODULE_JNDI_NAME = "AppModuleJndiName";
  public static final String BC4J_CONFIG_NAME = "BC4JConfigName";
  public static final String BC4J_CONFIG_NAMES = "BC4JConfigNames";
  public static final String APPLICATION_TYPE_PROPERTY = "ApplicationType";
  public static final String APPLICATION_TYPE_VALUE_PACKAGE = "PACKAGE";
  public static final String APPLICATION_TYPE_VALUE_APPMODULE = "APPMODULE";
  public static final String DB_CONNECTION_PROPERTY = "DBconnection";
  public static final String DB_USERNAME_PROPERTY = "user";
  public static final String DB_PASSWORD_PROPERTY = "password";
  public static final String DB_CONNECT_STRING_PROPERTY = "jbo.jdbc.connectstring";
  public static final String DB_REQUIRES_CONNECTION = "RequiresConnection";
  public static final String DB_DATASOURCE_PROPERTY = "DsName";
  public static final String DB_DATASOURCE_USERNAME_PROPERTY = "DsUserName";
  public static final String DB_DATASOURCE_PASSWD_PROPERTY = "DsPasswd";
  public static final String IS_INTERNAL = "jbo.internal.embedded";
  public static final String JDBC_CONNECTION_NAME = "JDBCName";
  public static final String DT_DEPLOYMENTPROFILE = "DtDeploymentProfile";
  public static final String DT_COMMONDEPLOYMENTPROFILE = "DtCommonDeploymentProfile";
  public static final String DT_MIDDLETIERDEPLOYMENTPROFILE = "DtMiddleTierDeploymentProfile";
  public static final String IIOP_CONNECTION_NAME = "IIOPName";
  public static final String APPSERVER_CONNECTION_NAME = "AppServerConnectionName";
  public static final String HTTP_CONNECTION_NAME = "HTTPName";
  public static final String JDBC_DS_NAME = "JDBCDataSource";
  public static final String O8I_CONNECT_STRING = "jdbc:oracle:kprb:";
  public static final String COMMON = "common";
  public static final String LAST_USED_CONFIGURATION = "LastUsedConfiguration";
  public static final String DEFAULT_CONFIG_FILE_EXT = "xcfg";
  public static final String DEFAULT_CONFIG_FILE = "bc4j";
  public static final String DEFAULT_CONFIG_FILENAME = "bc4j.xcfg";
  public static final String TESTER_CONFIG_FILENAME = "tester.xcfg";
  public static final String JBO_COOKIE_HANDLE = "jbo.cookiehandle";

  /**
   * Used both as the stream buffer size and as the copy buffer length.
   */
  private static final int BUFFER = 512;
   
   /**
    *
    * Reads the properties of the given <code>AppModuleConfig</code> node, including
    * the properties found on its descendant elements.
    *
    *  @param n The <code>AppModuleConfigNode</code> to read the properties from.
    *  @return The contents of the node will be read in a <code>Hashtable</code> object reference.
    */
   public static Hashtable getConfiguration(Node n) {
      // Always reads the attribute form, with no version check, JNDI upgrade, defaults or
      // connection resolution.
      Configuration config = new Configuration();      
      Hashtable properties = new Hashtable();
      config.loadFromAttributes(n, properties);
      return properties;
   }
    

   /**
    * Cached DOM parser, reused for every document read by this instance.
    */
   protected DOMParser domParser = JboXMLUtil.createDOMParser(false);

  /**
   * The XML document representing the XML file.
   */
  protected XMLDocument configDocument;


  /**
   * Stores the package of the configuration currently loaded. Empty if it is not known.
   */
  private String mConfigPackage = "";


   /**
    * determine if xcfg.
    * @return true if old schema.
    */
    public boolean isOldVersion() {
        return !isVersion11();
    }
  // tool: checks if this config Document is 11.x version
  // returns false if working on old schema and config document was already loaded, true otherwise
  protected final boolean isVersion11() {
    // With no document loaded, the current schema is assumed.
    if (configDocument != null) {
      Element bc4jconfig = configDocument.getDocumentElement();
      String version = bc4jconfig.getAttributeNS(null, VERSION);
      if (version == null) 
        version = bc4jconfig.getAttributeNS(NAME_SPACE, VERSION);

      return CURRENT_VERSION.equals(version);
   }
   return true;
  }

  /**
   * Reads in the Configuration from the InputStream to use as configDocument.
   * The Stream could be a file, or a resource stream.
   * @param in the InputStream of the XML File
   * @throws JboException (if there are any problems reading the XML document from the stream)
   */
  public void loadFromStream(InputStream in) throws JboException {
    // Connections are registered on every load, from whichever document was just parsed.
    configDocument = getXMLDocument(in);
    registerConnectionsFromDocument();
  }

  /**
   * Reads in the Configuration from the XML data represented by the Reader to use as configDocument.
   * @param reader the Reader of the XML data
   * @throws JboException (if there are any problems reading the XML document from the stream)
   */
  public void loadFromReader(Reader reader) throws JboException {
    configDocument = getXMLDocument(reader);
    registerConnectionsFromDocument();
  }

  /**
   * Loads Configuration from the specified file and derives the configuration
   * package from the part of the path before the "common" folder.
   * @param configurationFileName the fully qualified configuration file name
   * @throws JboException
   */
  public void loadFromFile(String configurationFileName) throws JboException {
    InputStream inputStream = null;
    try {
        inputStream = new FileInputStream(configurationFileName);
        loadFromStream(inputStream);
        inputStream.close();
        inputStream = null;
        // Derives the package from the folder above "common". For example,
        // "C:/proj/src/mypkg/common/bc4j.xcfg" is cut to "C:/proj/src/mypkg", then the drive and
        // the one separator after the colon are dropped, giving "proj.src.mypkg". If "common" is
        // not found past index 0, the package from an earlier load (initially empty) is kept.
        int baseIndex = configurationFileName.lastIndexOf(COMMON);
        if (baseIndex > 0) 
          mConfigPackage = configurationFileName.substring(0, baseIndex-1); // -1 strips off the '/'
        // strip off anything up to a drive or protocol colon
        int colonIndex = mConfigPackage.indexOf(':');
        if (colonIndex >= 0)
          mConfigPackage = mConfigPackage.substring(colonIndex+2);
        // replace slashes with java package dots
        mConfigPackage = mConfigPackage.replace('/', '.');
        mConfigPackage = mConfigPackage.replace('\\', '.');
        if (mConfigPackage.startsWith("."))
          mConfigPackage = mConfigPackage.substring(1);
    } catch (JboException jboEx) {
      throw jboEx;
    } catch (Exception e) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Configuration.loadFromFile() failed");
        Diagnostic.printStackTrace(e);
      }
      ConfigException rtEx = new ConfigException(CommonMessageBundle.class,
                                                 "33000",
                                                 new Object[] { configurationFileName });
      rtEx.addToDetails(e); // so we can see root cause (parsing error) in log file
      throw rtEx;
    }
  }

  /**
   * Loads Configuration from the CLASSPATH.
   * The argument must be relative to the classpath, so it is normally of the form
   * <i>packageName/</i>common/bc4j.xcfg, as returned by buildConfigurationFileNameFromClassPath().
   * @param classPathConfigurationFileName the name of the configuration file as defined in the classpath
   * @throws JboException
   */
  public void loadFromClassPath(String classPathConfigurationFileName) throws JboException {
    String sName = "/"+classPathConfigurationFileName;
    // buildConfigurationFileNameFromClassPath uses File.separatorChar, so backslashes are turned
    // back into resource slashes here.
    sName = sName.replace(File.separatorChar, '/');
    InputStream inputStream = JBOClass.getResourceAsStream(sName);
    // Both the absolute and the relative resource name are tried before failing with "33001".
    if (inputStream == null) // try without leading slash
      inputStream = JBOClass.getResourceAsStream(sName.substring(1));
    if (inputStream == null) {
      ConfigException jboEx = new ConfigException(CommonMessageBundle.class,
                                                 "33001",
                                                 new Object[] {sName});
      if (Diagnostic.isOn()) {
        Diagnostic.println("Configuration.loadFromClassPath() failed");
        Diagnostic.printStackTrace(jboEx);
      }
      throw jboEx;
    }
    try {
        loadFromStream(inputStream);
        inputStream.close();
        inputStream = null;
        // The classpath name is relative, so no colon or leading-dot handling is done here. For
        // example, "mypkg/sub/common/bc4j.xcfg" gives "mypkg.sub". For "common/bc4j.xcfg" the
        // index is 0, so the earlier package value is kept.
        int baseIndex = classPathConfigurationFileName.lastIndexOf(COMMON);
        if (baseIndex > 0) 
          mConfigPackage = classPathConfigurationFileName.substring(0, baseIndex-1); // -1 strips off the '/'
        // replace slashes with java package dots
        mConfigPackage = mConfigPackage.replace('/', '.');
        mConfigPackage = mConfigPackage.replace('\\', '.');


    } catch (JboException jboEx) {
      throw jboEx;
    } catch (Exception e) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Configuration.loadFromClassPath() failed");
        Diagnostic.printStackTrace(e);
      }
      ConfigException rtEx = new ConfigException(CommonMessageBundle.class,
                                                 "33001",
                                                 new Object[] { classPathConfigurationFileName });
      rtEx.addToDetails(e); // so we can see root cause (parsing error) in log file
      throw rtEx;
    }
  }


  /**
   * Returns the property Hashtable for the specified named configuration name
   * defined in the XML file.
   *  @param configName The configuration name for which the properties are to be returned.
   *  @return A new <code>Hashtable</code> which contains of all the properties of the
   *          named configuration.
   *  @throws JboException if no configuration with this name exists
   */
  public Hashtable getConfiguration(String configName) throws JboException {
    return getConfiguration(configName, true);
  }

  /**
   * Returns the property Hashtable for the specified named configuration name
   * defined in the XML file.
   * Additionally, this method allows you to specify that connection names should be resolved.
   * @param configName the configuration name for which the properties are to be returned.
   * @param resolveConn when true, resolve connection names into connection properties.
   * @return the Hashtable of configuration name/value pairs.
   */
  public Hashtable getConfiguration(String configName, boolean resolveConn) {
    Hashtable retValue = new Hashtable(20);
    getConfiguration(configName, retValue, resolveConn);
    return retValue;
  }

  /**
   * Updates a Hashtable environment with the properties of a named configuration.
   * @param configName the name of the configuration to use
   * @param env the destination Hashtable to use for the name/value pairs
   */
  public void getConfiguration(String configName, Hashtable env) throws JboException {
    getConfiguration(configName, env, true);
  }


  /**
   * Updates a Hashtable environment with the properties of a named configuration.
   * Additionally, this method allows you to specify that connection names should be resolved.
   * @param configName the name of the configuration to use
   * @param env the destination Hashtable to use for the name/value pairs
   * @param resolveConn when true, resolve connection names into connection properties.
   */
  public void getConfiguration(String configName, Hashtable env, boolean resolveConn) {
    // The steps run in a fixed order. Properties are loaded first, then upgradeConfiguration
    // copies ApplicationName, then defaults are added. Connection names are resolved last, so they
    // see every loaded and defaulted property.
    Node n = getConfigurationNode(configName);
    if (n != null) {
      if ( isVersion11() ) {
        loadFromAttributes(n, env);
      }
      else {
        loadFromChildNodes(n, env);
      }
      upgradeConfiguration(env);
      // The pool cookie age property is read from a shallow copy, so whatever the property manager
      // does to its argument does not reach env.
      loadClientProperties((Hashtable)env.clone());
	  // put overwrites, so the initial context factory default replaces any value the
	  // configuration set for that key.
	  addProperties(env);
      if (resolveConn) {
        initializeFromConnectionName(env);
      }
    } else {
      ConfigException jboEx = new ConfigException(CommonMessageBundle.class,
                                                 "33005",
                                                 new Object[] { configName });
      if (Diagnostic.isOn()) {
        Diagnostic.println("Configuration.getConfiguration() failed");
        Diagnostic.printStackTrace(jboEx);
      }
      throw jboEx;
    }
  }


  // tool: reads the child nodes of configNode and inserts them into env
  private void loadFromChildNodes(Node configNode, Hashtable env)
  {
      NodeList children = configNode.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
        Node propertyNode = children.item(i);
        loadProperty(propertyNode, env);
      }

  }

  // tool: reads attributes of configNode and its descendants and inserts them into env
  private void loadFromAttributes(Node configNode, Hashtable env)
  {
      NamedNodeMap attributes = configNode.getAttributes();
      if ( attributes != null ) {
          for (int i = 0; i < attributes.getLength(); i++) {
              Node propertyNode = attributes.item(i);
              loadProperty(propertyNode, env);
          }

          // navigate children to load their attributes as well
          NodeList nl = configNode.getChildNodes();
          // Text and other nodes without attributes end the recursion.
          for (int i = 0; i < nl.getLength(); i++) {
              loadFromAttributes(nl.item(i), env);
          }
      }
  }

  // tool: loads one property, either attribute or child element
  private void loadProperty(Node propertyNode, Hashtable env) {
    String sName = propertyNode.getLocalName();
    if (sName == null) sName = propertyNode.getNodeName();
    String     sValue = null;
    Node       value = propertyNode.getFirstChild();
    if ( value != null )
        sValue = value.getNodeValue();

    // if password, then try to restore it
    if (isSecureEntry(sName)) {
        // Password-like entries are replaced by their restored form. Their alias mapping happens
        // afterwards, so isSecureEntry sees the raw local name.
        sValue = getPassword(propertyNode);
    }
    // Nodes with no content are skipped rather than stored, since a Hashtable cannot hold null.
    if (sValue != null) {

        // Later nodes with the same alias overwrite earlier ones. In the attribute form, a
        // descendant's attribute therefore wins over its ancestor's.
        String attrName = schemaReader.getAliasName(sName);
        env.put(attrName, sValue);
    }
  }


  /**
   * Returns boolean indication of whether this embedded configuration
   * was created for internal purposes and not meant for end user consumption.
   * @param configName the configuration name
   * @return the Boolean indicator of whether this is an internal (non-exposed) embedded configuration
   */
  public boolean isEmbeddedConfig(String configName) {
    boolean isEmbeddedConfig = false;
    Hashtable env = null;
    try {
     env = getConfiguration(configName);
    }
    catch (JboException e) {
      // Only the "missing configuration" code thrown by getConfiguration is treated as "not
      // embedded". Any other failure propagates.
      if (!"33005".equals(e.getErrorCode()))
        throw e;
    }
    if (env != null)
      isEmbeddedConfig = isEmbeddedConfig(env);
    return isEmbeddedConfig;
  }

  /**
   * Returns boolean indication of whether this embedded configuration
   * was created for internal purposes and not meant for end user consumption.
   * @param env the configuration Hashtable
   * @return the Boolean indicator of whether this is an internal (non-exposed) embedded configuration
   */
  public static boolean isEmbeddedConfig(Hashtable env) {
    boolean isEmbeddedConfig = false;
    String isInternalStr = (String)env.get(IS_INTERNAL);
    // Boolean.valueOf is true only for "true" in any case, so every other value counts as false.
    if (isInternalStr != null && isInternalStr.length() > 0)
      isEmbeddedConfig = Boolean.valueOf(isInternalStr).booleanValue();
    return isEmbeddedConfig;
  }

  // tool: uses the application name as the app module JNDI name when the latter is not set
  private void upgradeConfiguration(Hashtable env) {
    String s = (String) env.get(APPLICATION_NAME_PROPERTY);
    // An explicitly configured AppModuleJndiName is never overwritten.
    if (s != null && env.get(APPMODULE_JNDI_NAME) == null) {
      env.put(APPMODULE_JNDI_NAME, s);
    }
  }


  private void loadClientProperties(Hashtable environment) {
    //
    // Pick up ENV_MAX_POOL_COOKIE_AGE
    //
    PropertyManager.loadProperty(PropertyMetadata.ENV_MAX_POOL_COOKIE_AGE,
                                         null,
                                         environment,
                                         null, null, null, null, null, null);

 }

  protected void addProperties(Hashtable h) {
    h.put(PropertyMetadata.INITIAL_CONTEXT_FACTORY.getName(), PropertyMetadata.INITIAL_CONTEXT_FACTORY.getDefault());
  }

  /**
   * Returns the configuration name list for the all the configurations
   * defined in bc4j.xcfg
   * @return A <code>String</code> array that contains of all the configuration
   *          names that are defined in this XML document.
   */

  public String[] getConfigurationNameList() throws JboException {
    return getConfigurationNameList(true);
  }

  /**
   * Returns the configuration name list for all the configurations
   * defined in bc4j.xcfg which reference the specified application.
   * @param appName The application name that the configurations will reference.
   * @return A <code>String</code> array that contains of all the configuration
   *          names that reference the specified application
   */
  public String[] getConfigurationNameList(String appName) throws JboException {
    String[] allConfigs = getConfigurationNameList(true);
    ArrayList matchingConfigs = new ArrayList();
    for (int i = 0; i < allConfigs.length; i++)
    {
      // Each configuration is fully loaded, with connection resolution, just to compare its
      // ApplicationName.
      Hashtable config = getConfiguration(allConfigs[i]);
      if (config.get(APPLICATION_NAME_PROPERTY).equals(appName))
        matchingConfigs.add(allConfigs[i]);
    }
    return (String[]) matchingConfigs.toArray(new String[matchingConfigs.size()]);
  }

  /**
   * Returns the configuration name list for the all the non-internal configurations
   * defined in bc4j.xcfg
   * @return A <code>String</code> array that contains all the non-internal
   * configuration names that are defined in this XML document.
   */
  public String[] getExternalConfigurationNameList() {
    return getConfigurationNameList(false);
  }



  private String[] getConfigurationNameList(boolean includeInternal) {

    ArrayList nameListArr = new ArrayList();
    NodeList nl = getAppModuleConfigNodes();
    if (nl != null) {

      for (int i = 0; i < nl.getLength(); i++) {
        Node n = nl.item(i);
        NamedNodeMap attr = n.getAttributes();
        if (attr != null) {
          // findProperty may also return a "name" found on a nested element when the
          // AppModuleConfig itself has none.
          String configName = findProperty(n, "name");

          // Filtering internal entries loads each configuration in full, including connection
          // resolution.
          if (!includeInternal && configName != null ) {
            boolean isInternal = isEmbeddedConfig(configName);
            if (!isInternal)
              nameListArr.add(configName);
          } else if (configName != null) {
            nameListArr.add(configName);
          }
        }
      }
    }

    return (String[])nameListArr.toArray(new String[nameListArr.size()]);
  }

  /**
   * Converts a configuration file base path to a fully qualified configuration file name.
   * Assumes the configuration file is under a "common" subdirectory under this path.
   * @param fileName - the configuration base path
   * @return the fully qualified configuration file name.
   */
  public static String buildConfigurationFileName(String fileName) {
    StringBuffer result = new StringBuffer(fileName);
    // For example, "/home/x/src" becomes "/home/x/src/common/bc4j.xcfg" where the separator is
    // '/'.
    if (!fileName.endsWith(File.separator)) result.append(File.separator);
    result.append(COMMON);
    result.append(File.separator);
    result.append(DEFAULT_CONFIG_FILENAME);
    return result.toString();
  }

  /**
   * Converts a java package of config file to a configuration file name suitable
   * as input to loadFromClassPath().
   * Assumes the configuration file is under a "common" subdirectory under this path.
   * @param packageName - the java package of the configuration package, or null if in default package
   * @return the relative configuration file name from the package or default package that
   * can be used in loadFromClassPath().
   */
  public static String buildConfigurationFileNameFromClassPath(String packageName) {
    StringBuffer result = new StringBuffer();
    if (packageName != null) {
      // For example, "mypkg.sub" gives "mypkg/sub/common/bc4j.xcfg" with '/' as separator, and
      // null gives "common/bc4j.xcfg".
      result.append(packageName.replace('.', File.separatorChar));
      if (!result.toString().endsWith(File.separator)) result.append(File.separator);
    }
    result.append(COMMON);
    result.append(File.separator);
    result.append(DEFAULT_CONFIG_FILENAME);
    return result.toString();
  }

  // tool: return the named configuration
  protected Node getConfigurationNode(String name) {
    NodeList nl = getAppModuleConfigNodes();
    if (nl != null) {
      for (int i = 0; i < nl.getLength(); i++) {
        Node n = nl.item(i);
        String configName = findProperty(n, ATTR_CONFIG_NAME);

        // Lookup ignores case, and the first matching AppModuleConfig in document order is
        // returned. Names differing only in case can therefore never be reached separately.
        if (configName != null && configName.equalsIgnoreCase(name)) {
          return n;
        }
      }
    }
    return null;
  }


  /**
   * Returns the name space found in structured definitions.
   * This method is not intended for client applications.
   * @return the configuration name space string.
   */
  public static final String getNameSpaceUri() {
    return NAME_SPACE;
  }


  /**
   * Returns the name space found in structured definitions.
   * @return the name space string if the schema is structured (11g).
   */
  protected final String getNameSpace() {
    return isVersion11() ? NAME_SPACE : null;
  }

  /**
   * Returns the AppModuleConfig nodes found in the XML Document
   * @return the AppModuleConfig nodes, or null if no document is loaded
   */
  protected NodeList getAppModuleConfigNodes() {
    if (configDocument != null) {
      return configDocument.getElementsByTagName(APP_MODULE_CONFIG_NAME);
    }
    return null;
  }

  /**
   * Returns the AppModuleConfigBag node found in the XML Document
   * @return the AppModuleConfigBag node, or null if no document is loaded
   */
  protected Node getAppModuleConfigBagNode() {
    if (configDocument != null) {
      NodeList nl = configDocument.getElementsByTagName(APP_MODULE_CONFIG_BAG);
      // Returns null when the document has no AppModuleConfigBag.
      return nl.item(0);
    }
    return null;
  }

  /**
   * Returns the Document instance corresponding to the XML
   * file. Constructs a new xml document for writing out if input stream is null
   * @param inputStream the stream containing data from a xml file
   * @return an XML document representation
   * @throws JboException (if document exists but cannot be parsed)
   */

  protected XMLDocument getXMLDocument(InputStream inputStream) throws JboException {
    XMLDocument doc = null;

    try {
      if (inputStream != null) {
        domParser.parse(inputStream);
        doc = domParser.getDocument();
        // The parser is reset after each successful parse so this instance can reuse it for the
        // next document.
        domParser.reset();
      } else {
        // A null source yields an empty document: a BC4JConfig root in the configuration
        // namespace, version "11.0", and an empty AppModuleConfigBag.
        doc = new XMLDocument();
        Element kid = doc.createElementNS(getNameSpaceUri(), BC4J_CONFIG);
        kid.setAttributeNS(null, VERSION, CURRENT_VERSION);
        doc.appendChild(kid);
        kid.appendChild(doc.createElementNS(getNameSpaceUri(), APP_MODULE_CONFIG_BAG));
      }
      return doc;
    } catch (JboException jboEx) {
      throw jboEx;
    } catch (Exception e) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Configuration.getXMLDocument() failed");
        Diagnostic.printStackTrace(e);
      }
      ConfigException rtEx = new ConfigException(CommonMessageBundle.class,
                                                 "33004",
                                                 null);
      rtEx.addToDetails(e); // so we can see root cause (parsing error) in log file
      throw rtEx;
    }
  }


  /**
   * Returns the Document instance corresponding to the XML
   * file. Constructs a new xml document for writing out if reader is null
   * @param reader the reader containing data from a xml file
   * @return an XML document representation
   * @throws JboException (if document exists but cannot be parsed)
   */

  protected XMLDocument getXMLDocument(Reader reader) throws JboException {
    XMLDocument doc = null;

    try {
      if (reader != null) {
        domParser.parse(reader);
        doc = domParser.getDocument();
        domParser.reset();
      } else {
        // Unlike the stream variant, this document gets no version attribute.
        doc = new XMLDocument();
        Element kid = doc.createElementNS(getNameSpaceUri(), BC4J_CONFIG);
        doc.appendChild(kid);
        kid.appendChild(doc.createElementNS(getNameSpaceUri(), APP_MODULE_CONFIG_BAG));
      }
      return doc;
    } catch (JboException jboEx) {
      throw jboEx;
    } catch (Exception e) {
      if (Diagnostic.isOn()) {
        Diagnostic.println("Configuration.getXMLDocument() failed");
        Diagnostic.printStackTrace(e);
      }
      ConfigException rtEx = new ConfigException(CommonMessageBundle.class,
                                                 "33004",
                                                 null);
      rtEx.addToDetails(e); // so we can see root cause (parsing error) in log file
      throw rtEx;
    }
  }

  /**
   * Based on the connection names in the configuration, merges the
   * corresponding connection properties into the supplied Hashtable and
   * sets or removes the connection property accordingly.
   * @param ht the configuration properties, which will also get the additional properties
   */
  public void initializeFromConnectionName(Hashtable ht) {
    String connectStr = null;
    boolean foundOne = false;

    // HTTPName <--> beanfactory
    String sConnectionName = (String) ht.get(HTTP_CONNECTION_NAME);
    // HTTPName takes precedence, and when it is present the JDBC names and AppServerConnectionName
    // are ignored. The first provider returning a non-null URL wins.
    if (sConnectionName != null) {
       for (DatabaseConnectionProvider prov : DatabaseConnectionProviderFactory.getProviders()) {
          connectStr = prov.getConnectionURL(sConnectionName, ht);
          if (connectStr != null)
            break;
        }
      foundOne = true;
    }
    else {
      // JDBCName <--> connection
      sConnectionName = (String) ht.get(JDBC_CONNECTION_NAME);
      if (sConnectionName != null) {
        for (DatabaseConnectionProvider prov : DatabaseConnectionProviderFactory.getProviders()) {
            connectStr = prov.getConnectionURL(sConnectionName, ht);
            if (connectStr != null)
              break;
          }
        foundOne = true;
      }
      // JDBCName <--> datasource
      sConnectionName = (String) ht.get(JDBC_DS_NAME);
      // A data source name overrides a URL already resolved from JDBCName. DBconnection then holds
      // the data source name itself, not a URL.
      if (sConnectionName != null) {
        connectStr = sConnectionName;
        for (DatabaseConnectionProvider prov : DatabaseConnectionProviderFactory.getProviders()) {
            if (prov.loadConnectionProperties(sConnectionName, ht))
              break;
          }
        foundOne = true;
      }

      // 11g CM
      sConnectionName = (String) ht.get(APPSERVER_CONNECTION_NAME);
      // AppServerConnectionName does not set foundOne, so on its own it leads to DBconnection
      // being removed below.
      if (sConnectionName != null) {
        CMDatabaseConnectionProvider.getAppServerConnectionProperties(sConnectionName, ht);
      }
    }
    // foundOne is set even when no provider resolves a name. A configured but unresolved JDBCName
    // or HTTPName therefore still removes DBconnection.
    if (foundOne && connectStr != null) {
        ht.put(DB_CONNECTION_PROPERTY, connectStr);
    } else {
      // no connection was configured or resolved, so no connection is passed along
      ht.remove(DB_CONNECTION_PROPERTY);
    }
  }


  /**
   * Registers the database connections defined in the configDocument.
   */
  protected void registerConnectionsFromDocument() throws JboException {
    CMDatabaseConnectionProvider.registerConnectionsFromDocument(configDocument);
  }

  /**
   * Creates a new entry in the configDocument for a new
   * database connection
   */
  public void createNewConnectionEntry(String sName, Properties props) {
    CMDatabaseConnectionProvider.createNewConnectionEntry(sName, configDocument, props);
  }

  /**
   * Removes the named connection entry from the configDocument.
   */
  protected void removeConnectionEntry(String sName) {
    CMDatabaseConnectionProvider.removeConnectionEntry(sName, configDocument);
  }

  /**
   * Returns the connection definition nodes of the configDocument.
   * @return -- a list of connection definition nodes
   */
  protected NodeList getConnectionDefinitionNodes() {
    return CMDatabaseConnectionProvider.getConnectionDefinitionNodes(configDocument);
  }

  /**
   * This is a utility used when reading the Struct
   * attributes for a connection definition.
   * @param n The starting node of the search
   * @param propertyName The name of the property to look for
   */
  protected final String findProperty(Node n, String propertyName) {

    NamedNodeMap attributes = n.getAttributes();
    if (attributes != null) {
        // An attribute without a namespace is preferred over one in the configuration namespace.
        Node attrNode = attributes.getNamedItemNS(null, propertyName);
        if (attrNode == null) 
          attrNode = attributes.getNamedItemNS(NAME_SPACE,propertyName);
        if (attrNode != null) {
            Node attrValue = attrNode.getFirstChild();
            if ( attrValue != null )
                return attrValue.getNodeValue();
        }
    }

    // Search for all descendents first through attributes
    NodeList childNodes = n.getChildNodes();
    if (childNodes != null) {
      for (int i = 0; i < childNodes.getLength(); i++) {
        Node child = childNodes.item(i);
        String property = findProperty(child, propertyName);
        if (property != null) {
          return property;
        }
      }
    }

    // Then, search immediate children for properties as element
    NodeList kids = n.getChildNodes();
    if ( kids != null ) {
        for (int i = 0; i < kids.getLength(); i++) {
            Node child = kids.item(i);
            // Element names match case-insensitively here, while attribute names must match
            // exactly.
            if (child.getNodeName().equalsIgnoreCase(propertyName)) {
                Node elemValue = child.getFirstChild();
                if ( elemValue != null )
                    return elemValue.getNodeValue();
            }
        }
    }
    else return null;
    return null;
  }



  /**
   * For removing the specified property from the named configuration.
   * @param configName the name of the configuration
   * @param property the name of the node to remove
   * @throws JboException if no configuration with this name exists
   */
  protected void removeConfigurationProperty(String configName, String property) {
    Node n = getConfigurationNode(configName);
    if (n != null) {
      NodeList children = n.getChildNodes();
      for (int i = 0; i < children.getLength(); i++) {
        Node child = children.item(i);
        // Only the first direct child element with this exact name is removed. Properties stored
        // as attributes are left alone.
        if (child.getNodeName().equals(property)) {
          n.removeChild(child);
          break;
        }
      }
    } else {
      ConfigException jboEx = new ConfigException(CommonMessageBundle.class,
                                                 "33005",
                                                 new Object[] { configName });
      if (Diagnostic.isOn()) {
        Diagnostic.println("Configuration.removeConfigurationProperty() failed");
        Diagnostic.printStackTrace(jboEx);
      }
      throw jboEx;
    }
  }

  /**
   * This method is used to release a root <code>ApplicationModule</code>
   * handle to the application pool managed by the framework.
   *
   * @param appModule the <code>ApplicationModule</code> handle you want to return to the pool
   * @param remove when true, the application module is also removed
   */
  public static void releaseRootApplicationModule(ApplicationModule appModule, boolean remove) {
    // appModule must not be null. A module not obtained through getApplicationModule carries no
    // cookie handle and is left alone.
    Hashtable amUserData = appModule.getSession().getUserData();
    CookieHandle cookieHandle = amUserData != null ? (CookieHandle)amUserData.get(JBO_COOKIE_HANDLE) : null;

    if (cookieHandle != null)
    {
      // The pool is found again by the name recorded when the module was handed out.
      ApplicationPool pool = (ApplicationPool)PoolMgr.getInstance().getResourcePool(cookieHandle.mPoolName);

      // Get the cookie
      SessionCookie cookie = pool.findSessionCookie(cookieHandle.mApplicationId, cookieHandle.mSessionId);

      // Release and remove it if signaled to do so
      int releaseMode = 1;
      // The mode stays 1 unless remove is set, in which case 4 is added.
      if (remove)
      {
        releaseMode |= 4;
      }

      cookie.releaseApplicationModule(releaseMode);
      // The cookie is removed from the pool after the release, so the handle cannot be reused.
      pool.removeSessionCookie(cookie);
    }
  }

  /**
   * This method is used to get a root <code>ApplicationModule</code>
   * handle from an application pool managed by the framework.
   * The qualifiedAMDefName param is the fully qualified name of the application module class.
   *
   * @param qualifiedAMDefName the name of the application module definition class
   * @param configName the name of the configuration to use
   */
  public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
    return createRootApplicationModule(qualifiedAMDefName, configName, null);
  }

  /**
   * This method is used to get a root <code>ApplicationModule</code>
   * handle from an application pool managed by the framework.
   * The qualifiedAMDefName param is the fully qualified name of the application module class.
   *
   * @param qualifiedAMDefName the name of the application module definition class
   * @param configName the name of the configuration to use
   * @param envInfo the environment information provider
   *
   * @see EnvInfoProvider
   */
  public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName, EnvInfoProvider envInfo) {
    // First find package name
    String packageName = null;
    // With a null class name, the concatenation below yields the pool name "null." followed by
    // configName.
    if (qualifiedAMDefName != null)
      packageName = qualifiedAMDefName != null ? JboNameUtil.getContainerPartOfName(qualifiedAMDefName) : null;

    // Then get the application pool from it
    ApplicationPool pool = PoolMgr.getInstance().findPool(packageName+"."+configName, packageName, configName, null);
    return getApplicationModule(pool, envInfo);
  }


  /**
   * This method is used to get a root <code>ApplicationModule</code>
   * handle from an application pool managed by the framework.
   * The configName param is a name of the configuration to use relative to the configuration location.
   *
   * @param configName the name of the configuration to use.
   * @param envInfo the environment information provider
   * @see Configuration#BC4J_CONFIG_NAME
   * @see EnvInfoProvider
   */
  public ApplicationModule createRootApplicationModuleFromConfig(String configName, EnvInfoProvider envInfo) {
   // Then get the application pool from it
   ApplicationPool pool = PoolMgr.getInstance().findPool(mConfigPackage+"."+configName, this, configName);
   // The pool name uses the package from the last load. Before any load, it is "." followed by
   // configName.
   return getApplicationModule(pool, envInfo);
 }

  private static ApplicationModule getApplicationModule(ApplicationPool pool, EnvInfoProvider envInfo)
  {
    String id = UUID.generateUUID().toString();
    // The same fresh id serves as both application id and session id, so each call gets its own
    // cookie.
    SessionCookie sess = pool.createSessionCookie(id, id, null);
    // The provider is set before the module is taken, so it is in place when the pool obtains the
    // module.
    sess.setEnvInfoProvider(envInfo);

    ApplicationModule appModule = sess.useApplicationModule();

    // The handle stored in the session's user data is what releaseRootApplicationModule relies on
    // to find this cookie again.
    CookieHandle cookieHandle = new CookieHandle(pool.getName(),sess.getApplicationId(),sess.getSessionId());
    appModule.getSession().getUserData().put(JBO_COOKIE_HANDLE,cookieHandle);

    return appModule;
  }

  /**
   * Immutable record of the pool name and cookie ids needed to release a module.
   */
  static class CookieHandle
  {
    private final String mPoolName;
    private final String mApplicationId;
    private final String mSessionId;

    CookieHandle(String poolName, String applicationId, String sessionId)
    {
      mPoolName = poolName;
      mApplicationId = applicationId;
      mSessionId = sessionId;
    }
  }

  /**
   * Sets or removes a property of a configuration and writes the configuration
   * file back to its location on the classpath, so that it does not have to be hand-edited.
   * @param args String[] args if passed on command line
   */
  public static void main(String[] args) {

    boolean invalidArgs = false;
    String configName = null;
    String propName = null;
    String propValue = null;

    for (int i=0; i<args.length; i++) {
      String arg = args[i];
      // "-name" takes the next argument. Any other argument is a property name followed by its
      // value, and later pairs override earlier ones.
      if ("-name".equals(arg)) {
        if (i+1 >= args.length)
          invalidArgs = true;
        else
          configName = args[i+1];
        i++;
      } else {
        propName = arg;
	// A property name with no value following it leaves the value null, which removes the
	// property.
	if (i+1 < args.length)
          propValue = args[i+1];
        i++;
      }
    }

    if (invalidArgs || configName == null || configName.length() <= 0 ||
                       propName == null || propName.length() <= 0) {
      printUsage();
      // Missing arguments print usage and exit with status 0.
      System.exit(0);
    }

    Configuration config = new Configuration();
    config.updateConfigurationFile(configName, propName, propValue);
  }

  /**
   * The configuration file must already have been loaded into configDocument.
   */
  private void updateAndSaveConfiguration(OutputStream os, String configName,
                                          String propName, String propValue)
                                          throws IOException {
    Node configNode = null;
    boolean found = false;

    configNode = getConfigurationNode(configName);

    // In the old schema, properties are child elements. In the 11.0 schema, they are attributes of
    // the AppModuleConfig element, named through the schema reader.
    if ( !isVersion11() ) {
        NodeList nl = configNode.getChildNodes();
        int nodeCount = nl.getLength();
        for (int i=0; i<nodeCount; i++) {
          Node node = nl.item(i);
          if (propName.equals(node.getNodeName())) {
            // A null or empty value removes an existing property instead of setting it.
            if (propValue != null && propValue.length() > 0) {
              Text textNode = (Text)node.getFirstChild();
              textNode.setNodeValue(propValue);
            } else {
              configNode.removeChild(node);
            }
            found = true;
            break;
          }
        }
    }
    else {
        String attrName = schemaReader.getAttributeName(propName);
        Node attrNode = configNode.getAttributes().getNamedItemNS(null,attrName); 
          
        if (attrNode != null) {
            if (propValue != null && propValue.length() > 0) {
              Text textNode = (Text)attrNode.getFirstChild();
              textNode.setNodeValue(propValue);
            } else {
                   configNode.getAttributes().removeNamedItemNS(null, attrName); 
            }
            found = true;
        }
    }
    
    // A property not yet present is added only for a non-empty value. Removing a property that is
    // absent is a no-op.
    if (!found && propValue != null && propValue.length() > 0) {

        if ( isVersion11() ) {

            String attrName = schemaReader.getAttributeName(propName);
            Attr attrNode = configDocument.createAttributeNS(null,attrName);
            Text textNode = configDocument.createTextNode(propValue);
            
            attrNode.appendChild(textNode);
            configNode.getAttributes().setNamedItemNS(attrNode);
        }
        else {
            Node elem = configDocument.createElement(propName);
            Text textNode = configDocument.createTextNode(propValue);
            elem.appendChild(textNode);
            configNode.appendChild(elem);
        }
    }

    // The whole document is written even when nothing changed.
    configDocument.print(os);
  }

  private void updateConfigurationFile(String configName, String propName, String propValue) {

    // return package and remove it from configName to get bare name
    int configIndex = configName.lastIndexOf('.');
    // configName must be package-qualified. For example, "mypkg1.Mypackage1ModuleLocal" gives
    // package "mypkg1" and bare name "Mypackage1ModuleLocal".
    String configPackage = configName.substring(0, configIndex);
    configName = configName.substring(configIndex+1);
    // find configPackage and abort if not, else load it
    String configFileName = buildConfigurationFileNameFromClassPath(configPackage);

    // load configuration from this file
    loadFromClassPath(configFileName);

    String configResourceName = "/"+configFileName;
    configResourceName = configResourceName.replace(File.separatorChar, '/');

    ClassLoader cl = JBOClass.getCurrentClassLoader();
    URL url = findConfigurationURL(cl, configResourceName);

    File tmpFile = null;
    OutputStream os = null;
    InputStream is = null;
    ZipEntry inEntry = null;
    ZipEntry outEntry = null;

    try {
      FileInputStream fis = null;
      boolean isDirectory = false;
      try {
        // Only a jar opens as a file. A directory entry fails here and is written in place
        // instead.
        fis = new FileInputStream(url.getFile());
      } catch (IOException e) {
        isDirectory = true;
      }

      // If .jar file, Build temp jar file, update bc4j.xcfg and replace original jar file contents
      if (!isDirectory) {
        // The temporary jar is deleted in the finally block, and on exit as a fallback.
        tmpFile = File.createTempFile("jboconfig", (String)null);
        tmpFile.deleteOnExit();

        JarInputStream zis = new JarInputStream(new BufferedInputStream(fis, BUFFER));
        is = zis;
        // JarInputStream reads the manifest itself, so it is handed on here or it would be lost
        Manifest manifest = zis.getManifest();
        OutputStream tmpOut = new BufferedOutputStream(new FileOutputStream(tmpFile), BUFFER);
        JarOutputStream zos = manifest != null ? new JarOutputStream(tmpOut, manifest) : new JarOutputStream(tmpOut);
        os = zos;

        inEntry = zis.getNextEntry();
        int read;
        byte[] data = new byte[BUFFER];

        while (inEntry != null) {
          // Jar entries may be stored with or without a leading slash, so both forms are compared.
          if (configResourceName.equals(inEntry.getName()) || configResourceName.substring(1).equals(inEntry.getName())) {
            // Add updated entry to the temp jar file
            outEntry = new ZipEntry(inEntry.getName());
            zos.putNextEntry(outEntry);
            updateAndSaveConfiguration(zos, configName, propName, propValue);
          } else {
            // Every other entry is copied unchanged, including its stored metadata.
            outEntry = (ZipEntry)inEntry.clone();
            zos.putNextEntry(outEntry);
            while ((read = zis.read(data, 0, data.length)) != -1) {
              zos.write(data, 0, read);
            }
          }

          zos.flush();
          zos.closeEntry();
          inEntry = zis.getNextEntry();
        }

        // Overwrite with temp file
        zos.finish();
        // The temporary jar is finished and closed before it is copied over the original. A
        // failure before this point leaves the original jar untouched.
        os.close(); os = null;
        is.close(); is = null;

        // The original jar is overwritten byte for byte from the finished temporary file.
        os = new BufferedOutputStream(new FileOutputStream(url.getFile()), BUFFER);
        is = new BufferedInputStream(new FileInputStream(tmpFile), BUFFER);

        while ((read = is.read(data, 0, data.length)) != -1) {
          os.write(data, 0, read);
        }
        os.flush();
      } else {
        // The URL path of a directory entry ends with '/', so appending the relative resource name
        // gives the file path.
        String pathName = url.getFile() + configResourceName.substring(1);
        os = new BufferedOutputStream(new FileOutputStream(pathName), BUFFER);
        updateAndSaveConfiguration(os, configName, propName, propValue);
        os.flush();
      }
    } catch (IOException e) {
      e.printStackTrace();
      // Only the message is kept in the RuntimeException, and the stack trace is printed here.
      throw new RuntimeException(e.getMessage());
    } finally {
      try {
        if (is != null) is.close();
        if (os != null) os.close();
        if (tmpFile != null) tmpFile.delete();
      } catch (IOException e) {
      }
    }
  }

  private URL findConfigurationURL(ClassLoader cl, String configResourceName) {
    URL url = null;

    // Parents are searched first, so the entry seen by the outermost loader wins, matching normal
    // delegation order.
    ClassLoader parentCL = cl.getParent();
    if (parentCL != null) {
      url = findConfigurationURL(parentCL, configResourceName);
    }

    // Search each classpath entry of this loader for the resource
    if (url == null && cl instanceof URLClassLoader) {
      URL[] urls = ((URLClassLoader)cl).getURLs();
      URL[] testURL = new URL[1];
      for (int i=0; i<urls.length; i++) {

        testURL[0] = urls[i];
        // Each entry gets its own loader with no parent, so a hit proves the resource lives in
        // that entry alone.
        URLClassLoader testCL = new URLClassLoader(testURL, null);
        InputStream is = testCL.getResourceAsStream(configResourceName.substring(1));
        if (is == null)
          is = testCL.getResourceAsStream(configResourceName);
        if (is != null) {
          url = testURL[0];
          try {
            is.close();
          } catch (IOException e) {}
          break;
        }
      }
    }

    // Java 9 and later load the class path with no URLClassLoader: take the entry, jar or
    // directory, from the URL of the resource itself
    if (url == null) {
      URL res = cl.getResource(configResourceName.substring(1));
      if (res != null) {
        String s = res.toString();
        try {
          // Recovers the class-path entry from the resource URL. For example,
          // "jar:file:/a/b.jar!/mypkg/common/bc4j.xcfg" gives "file:/a/b.jar". A directory URL
          // "file:/a/classes/mypkg/common/bc4j.xcfg" loses the resource name without its leading
          // slash and gives "file:/a/classes/", keeping the trailing slash that the directory
          // branch of updateConfigurationFile appends to.
          url = new URL(s.startsWith("jar:") ? s.substring(4, s.lastIndexOf("!/"))
                                             : s.substring(0, s.length() - configResourceName.length() + 1));
        } catch (java.net.MalformedURLException e) {}
      }
    }

    return url;
  }

  private static void printUsage() {
    System.out.println("Usage:  java -cp <classpath> -name <fully qualified configuration name> <property name> <property value>");
    System.out.println("Example:  java -cp <classpath> -name mypackage1.Mypackage1ModuleLocal jbo.doconnectionpooling true");
    System.out.println("Notes:  The classpath must include bc4jct.jar and the bc4j.xcfg in which the target configuration is defined.");
  }

  /**
   * Determines if a particular configuration entry is a sensitive
   * name value pair that is stored in checksum form.
   * @param sName - Name of the configuration setting
   * @return true if the checksum name/value
   * mechanism should be used
   */
  static boolean isSecureEntry(String sName) {
    // Names must match exactly, case included.
    return
      (sName.equals(DB_PASSWORD_PROPERTY)) ||
      (sName.equals(PropertyMetadata.SECURITY_CREDENTIALS.getName()));
  }

  /**
   * Extracts the password from the config node, either from its
   * first child or from its 'value' attribute.
   * @param node the node containing password info
   * @return the restored password (the actual password, if it is not in checksum form)
   * or null.
   */
  public static String getPassword(Node node) {
    String pwd = null;
    NodeList childNodes = node.getChildNodes();
    // Only the child-text form is restored from checksum form. A 'value' attribute is returned
    // exactly as stored.
    if ( childNodes.getLength() > 0 ) {
        Node theChild = childNodes.item(0);
        if (theChild != null) {
            pwd = getRestoredChecksumValue(theChild.getNodeValue());
        }
    }
    else {
        NamedNodeMap attr = node.getAttributes();
        if ( attr != null ) {
            pwd = attr.getNamedItemNS(null, "value").getNodeValue();
        }
    }
    return pwd;
  }

  // prefix marking a value stored in checksum form
  private final static String CHECKSUM_904 = "{904}";
  /**
   * Shared by both checksum directions.
   */
  private final static byte[] checksumKey = null;

  public static final String getChecksumValue(String pwd) {
      String _pwd = null;
      // Returns null for null input, for input already carrying the prefix, and when the checksum
      // fails. Otherwise the result is the prefix followed by the output of bArray2String.
      if ( pwd != null && !pwd.startsWith(CHECKSUM_904) ) {
        try {

          byte[] encPwd = Checksum.MD5(pwd.getBytes(), checksumKey);
          StringBuffer buffer = new StringBuffer(CHECKSUM_904);
          buffer.append(RepConversion.bArray2String(encPwd));
          _pwd = buffer.toString();
        }
        catch ( Exception e ) {
            if ( Diagnostic.isOn() )
                e.printStackTrace();
        }
      }
      return _pwd;
  }

  public static final String getRestoredChecksumValue(String pwd) {
      String _pwd = pwd;
      // Values without the prefix are returned unchanged. After the prefix, a hex string is
      // expected.
      if ( pwd != null && pwd.startsWith(CHECKSUM_904) ) {
        byte[] encPwd = null, decPwd = null;
        try {
            encPwd = RepConversion.convertHexStringToByte(pwd.substring(CHECKSUM_904.length()));
            decPwd = Checksum.SHA(encPwd, checksumKey);
            _pwd = new String(decPwd);
        }
        catch ( Exception e ) {
            if ( Diagnostic.isOn() )
                e.printStackTrace();
            // After a failure, the provider is registered and the restore is retried once. If the
            // retry also fails, the prefixed input is returned as is.
            checkSecurityProviders();
            try {
                decPwd = Checksum.SHA(encPwd, checksumKey);
                _pwd = new String(decPwd);
            }
            catch ( Exception ex ) {
            }
        }
      }
      return _pwd;
  }

  // if the SUN security provider is not registered, try to add it
  static void checkSecurityProviders () {
    Provider [] p = Security.getProviders();
    boolean found = false;
    for (int i = 0; i<p.length; i++)
        if (p[i].getName().equals("SUN")){
            found = true;
            break;
        }
    // Absent the "SUN" provider, its class is loaded by name. Any failure is only logged with
    // diagnostics on, so the caller carries on regardless.
    if (!found) {
        try {
            Class provider = null;
            try {
                provider = JBOClass.forName("sun.security.provider.Sun");
            }
            catch (Exception e) {
                if ( Diagnostic.isOn() ) e.printStackTrace();
            }
            if ( provider != null )
                Security.addProvider((Provider)provider.newInstance());
        }
        catch ( Exception e ) {
            if ( Diagnostic.isOn() ) e.printStackTrace();
        }
    }
  }
}
