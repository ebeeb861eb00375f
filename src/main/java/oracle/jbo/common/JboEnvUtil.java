package oracle.jbo.common;

import java.applet.Applet;
import java.io.File;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.NamingException;

import oracle.adf.share.ADFContext;
import oracle.adf.share.security.ADFSecurityUtil;
import oracle.adf.share.security.SecurityContext;
import oracle.jbo.ApplicationModule;
import oracle.jbo.AttributeDef;
import oracle.jbo.PersistenceException;
import oracle.jbo.SortCriteria;
import oracle.jbo.SortCriteriaImpl;
import oracle.jbo.Version;
import oracle.jbo.ViewObject;

/**
 * This helper class provides utilities for getting commonly used properties from
 * environment file.
 **/
public class JboEnvUtil
{
  public static String USE_CLIENT_SERVICE = "UseClientService";
  public static String APPLICATION_NAME = "ApplicationName";
  public static String JVM_ID = "RuntimeId";
  public static String ORACLE_SID = "Sid";
  /**
   * Delimiter for iAS EM diagnostic fields.
   **/
  public static String IAS_EM_DIAGNOSTIC_DELIM = ",";

  public static int DEFAULT_CONNECTION_MODE = 2;
  public static int NULL_CONNECTION_MODE = -1;
  public static boolean DEFAULT_USE_CLIENT_SERVICE = true;
  public static String DEFAULT_APPLICATION_NAME = ""; // default is explicitly empty
  private static String DEFAULT_CONNECTION_PORT = "-1";
  public static String DEFAULT_ORACLE_SID = "ORCL";

  /**
   * Method to obtain the deploy platform
   **/
  public static String getDeployPlatform(Hashtable env)
  {
    String plat = null;
    if (env != null)
    {
      plat = (String)env.get(PropertyMetadata.DEPLOY_PLATFORM.getName());
    }
    return plat;
  }

  /**
   * @return true if deploy platform not "LOCAL" 
   **/
  public static boolean isClient(Hashtable env)
  {
    return !(getDeployPlatform(env).equals("LOCAL"));
  }


  static private boolean _isAppletCalled = false;
  static private boolean _isAppletValue = false;

  /**
   * Returns true if system properties cannot be read, which indicates
   * that we are running inside an applet.
   *
   * The result is cached, since it can't change inside a JVM.
   */
  public static boolean isApplet()
  {
    // The cached flags are plain statics with no locking, so two threads may both run the probe
    // once. Both reach the same result, so this is harmless.
    if (_isAppletCalled) return _isAppletValue;
    boolean _retval = false;

    // A JServer VM is never reported as an applet, even though reading system properties there may
    // fail.
    if (inJServer())
    {
      _retval = false;
    }
    else
    {
      try
      {
        // will fail in applet
        System.getProperty("jbo.test.property");
        _retval = false;
      }
      catch (Exception e)
      {
        _retval = true;
      }
    }
    _isAppletCalled = true;
    _isAppletValue = _retval;
    return _isAppletValue;
  }

  /**
   * Method to obtain a property. Note that applets do not have permission to read system
   * properties, so we have to use other means to find it out, without requesting (unneeded)
   * permissions to read system properties.
   **/
  public static String getProperty(String propName)
  {
    return getProperty(propName, null);
  }

  public static String getProperty(String propName, String defValue)
  {
    String retVal = null;

    // The property table is consulted first. A default passed here comes back from it, so the
    // system property is read only when both the table value and the default are null.
    retVal = MOMProperties.getProperty(propName, defValue);
    // if no value found in property table, the only reason we would
    // expect a non-null result is if this is not an applet so that we
    // have permission to read a system property
    if (retVal == null)
    {
      try
      {
        // Throws a SecurityException where system properties cannot be read. That case is treated
        // as "not found" instead of being passed on to the caller.
        retVal = System.getProperty(propName, defValue);
      }
      catch (Exception e)
      {
        retVal = null;
      }
      if ((retVal != null) && Diagnostic.isOn())
        Diagnostic.println("WARNING: accessed system property for "+
                                   propName + "= '" + retVal + "'");
    }

    // A stored value of the literal text "null" is read as no value at all, whether it came from
    // the property table or from a system property.
    if ((retVal != null) && retVal.equals("null")) retVal = null;

    return retVal;
  }

  /**
   * Gets the property as a boolean, returning the default value if we cannot parse it
   **/
  public static boolean getPropertyAsBoolean(String propName, boolean dflt)
  {
    boolean retVal = dflt;
    try
    {
      String s = JboEnvUtil.getProperty(propName);
      if (s != null)
      {
        // Matching is case-insensitive. Any other text, such as "yes", leaves the default in
        // place.
        if (s.toUpperCase().equals("TRUE")) retVal = true;
        else if (s.toUpperCase().equals("FALSE")) retVal = false;
      }
    }
    catch (Exception e) {} //ignore, return dflt

    return retVal;
  }  

  public static int getPropertyAsInt(String prop, int dflt)
  {
    // A non-numeric string throws NumberFormatException from getInteger. Only a missing property
    // falls back to dflt.
    Integer val = getInteger(getProperty(prop));
    if (val != null) return val.intValue();
    else return dflt;
  }

  /**
   * wrapper for setting system property, catches security exceptions
   **/
  public static void setSystemProperty(String prop, String val)
  {
    try
    {
      System.setProperty(prop, val);
    }
    catch (SecurityException ex)
    {
      if (Diagnostic.isOn()) {
        String msg = StringManager.getString(CommonMessageBundle.class.getName(),
                                             "12300", null,
                                             new String[]{prop, val});
        Diagnostic.println(msg);
      }
    }
  }

  /**
   ** Street smart host name - computes the host name of the current host, so that
   **   comparisons to the host name from the Environment file can be done.
   * If not determineable, returns null
   **/
  private static String mDefaultHost = null; // caching of default host, since it won't change
                                             // and getting it every time is very expensive.

  public static String getDefaultHost()
  {
    if (mDefaultHost == null)
    {
      try
      {
        // Upper-cased so the name can be compared with the host name from the environment. If the
        // lookup fails the field stays null and the lookup is tried again on the next call.
        mDefaultHost = InetAddress.getLocalHost().getHostName().toUpperCase();
      }
      catch (Exception e) {}
    }
    return mDefaultHost;
  }

  /**
   * Street smart host name - get's the host name from environment file.
   **/
  public static String getHostName(Hashtable env)
  {
    String host = null;
    if (env != null)
      host = (String)env.get(PropertyMetadata.HOST_NAME.getName());
    // If no host specified, we don't default to the local host.
    return host;
  }

  static private String mDefaultRuntimeId = null;
  /**
   * returns the JVM identifer of the current JVM.
   **/
  public static String getDefaultRuntimeId()
  {
    // Runtime's default toString, class name plus hash code, serves as the identifier. It differs
    // between JVMs in practice but is not guaranteed unique.
    if (mDefaultRuntimeId == null)
      mDefaultRuntimeId = Runtime.getRuntime() + "";
    return mDefaultRuntimeId;
  }

  /**
   * Street smart method to determine what JVM the specified environment wants to run in.
   **/
  public static String getRuntimeId(Hashtable env)
  {
    if (env == null) return getDefaultRuntimeId();
    String id = (String)env.get(JVM_ID);
    if (isEmptyString(id))
      return getDefaultRuntimeId();
    else return id;
  }

  /**
   * Street smart method to determine whether the specified environment
   * wants to run in a IN_PROCEESS, IN_SAME_VM, IN_SAME_JCA_VM,
   * IN_SAME_JCA_THREAD, IN_SAME_THREAD, TWO_TASK, TCP or DCOM connection protocol.
   **/
  public static int getConnectionMode(Hashtable env)
  {
    if (env == null) return DEFAULT_CONNECTION_MODE;
  
    Integer connMode =
      getInteger(env.get(PropertyMetadata.CONNECTION_MODE.getName()));
    if (connMode == null) return DEFAULT_CONNECTION_MODE;
    else return connMode.intValue();
  }

  /**
   * counter for the default session ids of the current JVM.
   **/
  static private int mSessionId = 0;

  public static String SESSION_ID = "SessionId";

  public static String getDefaultSessionId()
  {
    // Post-increment without synchronization: concurrent callers may receive the same id. The
    // first id issued is "Session0".
    return new String("Session" + mSessionId++);
  }

  /**
   * Method to determine the session id of the environment.
   **/
  public static String getSessionId(Hashtable env)
  {
    if (env == null) return getDefaultSessionId();
    String sessionId = (String)env.get(SESSION_ID);
    if (isEmptyString(sessionId))
      return getDefaultSessionId();
    else return sessionId;
  }

  /**
   * Streatsmart method to determine whether the specified environment
   * wants to use the client service.
   **/
  public static boolean getUseClientService(Hashtable env)
  {
    if (env == null) return DEFAULT_USE_CLIENT_SERVICE;
    String str = (String)env.get(USE_CLIENT_SERVICE);
    if (isEmptyString(str)) return DEFAULT_USE_CLIENT_SERVICE;
    else return !(str.equals("false") || str.equals("FALSE") || str.equals("no") || str.equals("NO"));
  }

  /**
     * Method to obtain get the connection port specified in the Environment
     * file, if any.
     * If no port specified, or port is -1, returns -1
     **/
  public static int getConnectionPort(Hashtable env)
  {
    // The "-1" default is parsed on every call, so this always yields -1.
    if (env == null) return getInteger(DEFAULT_CONNECTION_PORT).intValue();

    Object port = env.get(PropertyMetadata.CONNECTION_PORT.getName());

    if (port == null) return getInteger(DEFAULT_CONNECTION_PORT).intValue();

    if (port instanceof Integer)
    {
      return ((Integer)port).intValue();
    }
    else if (port instanceof String)
    {

      String s = (String)port;
      // An empty string falls back to -1. A non-numeric string throws NumberFormatException.
      if (s.length() <= 0)
        s = DEFAULT_CONNECTION_PORT;
      return getInteger(s).intValue();
    }
    else throw new IllegalArgumentException(port.getClass().getName() + ":" + port);
  }

  /**
   * returns the application name for the environment.
   * If none specified or an empty string specified, returns the default application name.
   **/
  public static String getApplicationName(Hashtable env)
  {
    if (env == null) return DEFAULT_APPLICATION_NAME;

    String appName = (String)env.get(APPLICATION_NAME);
    if (isEmptyString(appName))
    {
      return DEFAULT_APPLICATION_NAME;
    }
    else return appName;
  }

  /**
   * returns whether the current process is running the host specified by the environment.
   */
  public static boolean isSameHost(Hashtable env)
  {
    // Throws NullPointerException when the environment names no host, because getHostName does not
    // default to the local host.
    return ( getHostName(env).equals(getDefaultHost()) );
  }

  /**
   * returns whether the current process is running in the VM specified by the environment.
   */
  public static boolean isSameVM(Hashtable env)
  {
    // The runtime id is compared only after the host matches.
    return (isSameHost(env) && getRuntimeId(env).equals(getDefaultRuntimeId()));
  }

  /**
   * returns the Java Applet RTE property contained in the Environment file.
   * Can be null
   */
  public static Applet getApplet(Hashtable env)
  {
    // Unlike most getters here, env must not be null.
    Object obj = env.get("java.naming.applet");
    if (obj != null && obj instanceof Applet)
      return (Applet)obj;
    else
      return null;
  }

  /**
   * returns the current application path.
   **/
  public static String getApplicationPath(Hashtable env)
  {
    String path = (String)env.get(PropertyMetadata.APPLICATION_PATH.getName());
    if (isEmptyString(path)) return PropertyMetadata.APPLICATION_PATH.getDefault();
    else return path;
  }

  /**
   * returns the Oracle SID
   **/
  public static String getOracleSid(Hashtable env)
  {
    String sid = (String)env.get(ORACLE_SID);
    if (isEmptyString(sid)) return DEFAULT_ORACLE_SID;
    else return sid;
  }

  static private boolean _inJServerCalled = false;
  static private boolean _inJServerValue = false;

  /**
   * Determines whether we are in a JVM within a JServer (Oracle8i) RDBMS or not.
   **/
  public static boolean inJServer()
  {
    // Computed once per JVM. A SecurityException while reading the property counts as "not in
    // JServer".
    if (_inJServerCalled) return _inJServerValue;

    boolean _retval = false;
    try
    {
      if ((System.getProperty("oracle.jserver.version")) != null)
      {
        _retval = true;
      }
    }
    catch (Throwable t)
    {
      _retval = false;
    }
    _inJServerCalled = true;
    _inJServerValue = _retval;
    return _inJServerValue;
  }

  static private boolean _inOC4JCalled = false;
  static private boolean _inOC4JValue = false;

  public static boolean inOC4J()
  {
    if (_inOC4JCalled) return _inOC4JValue;
    boolean bRet = false;
    String inOC4JServerProperty = null;
    try
    {
      inOC4JServerProperty = System.getProperty("jbo.server.in_oc4j");
    }
    catch (Throwable t) {}
    // An explicit jbo.server.in_oc4j setting overrides detection. Only when it is unset does the
    // container version property decide.
    if (inOC4JServerProperty != null)
      bRet = Boolean.valueOf(inOC4JServerProperty).booleanValue();
    else
    try
    {
      String s =
        System.getProperty("oracle.j2ee.container.version");
      bRet = (s != null);
    }
    catch (Throwable t)
    {
    }
    _inOC4JCalled = true;
    _inOC4JValue = bRet;
    return _inOC4JValue;
  }

  /**
   * checks if a string is null or empty
   **/
  public static boolean isEmptyString(String str)
  {
    return (str == null) || str.equals("");
  }

  /**
   * Converts an Integer or a numeric String to an Integer; returns null otherwise.
   **/
  public static Integer getInteger(Object obj)
  {
    if (obj instanceof Integer) return (Integer)obj;
    else if (obj instanceof String)
    {
      // Throws NumberFormatException for non-numeric text, including the empty string. Callers
      // that must tolerate empty values check for them first.
      return new Integer(Integer.parseInt((String)obj));
    }
    else return null;

  }


  /**
   * Determines whether we are in a 1.2 runtime or later
   **/
  static private boolean _inJava12Called = false;
  static private boolean _inJava12Value = false;

  public static boolean inJava12()
  {
    if (_inJava12Called) return _inJava12Value;
    boolean _retval = false;

    try
    {
      String ver = System.getProperty("java.version");
      // Any version not starting with "1.1" counts as 1.2 or later. If the property cannot be
      // read, the result is false.
      if (ver != null) _retval = !ver.startsWith("1.1");
    }
    catch (Throwable t)
    {
      // Get security exception when in servlet or applet
    }
    _inJava12Called = true;
    _inJava12Value = _retval;
    return _inJava12Value;
  }


  static private boolean permissionsChecked = false;

  public static void checkJServerPermissions()
  {
    // Set before the check runs, so if the load fails with an exception it is not retried on later
    // calls.
    if (permissionsChecked) return;

    permissionsChecked = true;
    if (JboEnvUtil.inJServer())
    {
      /*
       *  Loads the BC4J.properties resource from the classpath.
       */
      Properties mBc4jResourceProperties = new Properties();
      // The loaded properties are not kept. Only a failure to read the resource has an effect, as
      // a PersistenceException. A missing resource is silently accepted.
      InputStream is =
        PropertyManager.class.getResourceAsStream("/oracle/jbo/BC4J.properties");
      if (is != null)
      {
        try
        {
          mBc4jResourceProperties.load(is);
          is.close();
        }
        catch (java.io.IOException ioe)
        {
          PersistenceException pe =
            new PersistenceException("26026",
                                     new Object[]
                                     { "/oracle/jbo/BC4J.properties" });
          pe.addToDetails(ioe);
          if (Diagnostic.isOn())
          {
            Diagnostic.
              println("PropertyManager: Error loading properties from " +
                      "/oracle/jbo/BC4J.properties");
            Diagnostic.println("Exception class is " +
                               ioe.getClass().getName());
            Diagnostic.printStackTrace(pe);
          }
          throw pe;
        }
      }
    }
  }

  /**
   * converts between ArrayList/HashMap and Vector/Hashtable
   **/
  public static Vector convertArrayListToVector(ArrayList al)
  {
    if (al == null) return null;
    return new Vector(al);
  }

  public static ArrayList convertVectorToArrayList(Vector vec)
  {
    if (vec == null) return null;
    return new ArrayList(vec);
  }

  public static Hashtable convertHashMapToHashTable(HashMap hm)
  {
    if (hm == null) return null;
    Hashtable newTable = new Hashtable(hm.size());
    Iterator iter = hm.keySet().iterator();
    Object key;
    while (iter.hasNext())
    {
      key = iter.next();
      Object val = null;
      // Hashtable rejects null values, so entries with a null value are dropped instead of failing
      // the put.
      if ( (val = hm.get(key)) != null)
      {
        newTable.put(key, val);
      }
    }
    return newTable;
  }

  /**
   * note - this converted Hashtable will not have null values
   **/
  public static HashMap convertHashTableToHashMap(Hashtable ht)
  {
    if (ht == null) return null;
    // A Hashtable never holds nulls, so the copy has none either.
    return new HashMap(ht);
  }

  /**
   * Grows the list with null entries or removes entries from its end
   * until it has the given size.
   **/
  public static void setSizeInArrayList(ArrayList al, int newSize)
  {
    if (newSize > al.size())
    {
      for (int i = al.size() ; i < newSize ; i++)
        al.add(null);
    }
    else
    {
      // Elements are removed from the end backwards, so each removal does not shift the elements
      // still to be removed.
      for (int i = al.size()-1 ; i >= newSize ; i--)
        al.remove(i);
    }
  }

  public static boolean isUsing32IDE()
  {
    return Version.isUsing32IDE();
  }

  public static boolean useDefaultContext(Hashtable env)
  {
    boolean bRet = false;

    // Accepts either a Boolean or a string such as "true". Anything else, including a missing
    // entry, means false.
    Object o = env.get("jbo.jndi.use_default_context");
    if (o instanceof Boolean)
      bRet = ( (Boolean)o ).booleanValue();
    else
    if (o instanceof String)
      bRet = Boolean.valueOf( (String)o ).booleanValue();

    return bRet;
  }

  /**
   * For a given environment, return true if the user still has to be
   * authenticated.
   * @param env
   * @return
   */
  public static boolean isAuthenticateUser(Hashtable env) {
    // HTTP requests are never asked to authenticate here.
    if (ADFContext.getCurrent().isHttpContext())
      return false;
    SecurityContext secCtx = null;
    if (ADFContext.getCurrent().hasSecurityContext())
      secCtx = ADFContext.getCurrent().getSecurityContext();

    // An authenticated security context, or a user already counted as authenticated, needs no
    // further login.
    if (secCtx != null && secCtx.isAuthenticated())
        return false;
    
     //if user is authenticated return false.
    if(isUserAuthenticated(env))
      return false;

    // if this is j2ee ...
    if( secCtx != null ) {
      try {
        // check value for oracle.adf.security.authentication.j2se
        Hashtable _env = secCtx.getEnvironment();
        Object auth = _env.get("oracle.adf.security.authentication.j2se");
        // The flag is compared as the string "false". A Boolean.FALSE object would not match.
        if (auth != null && auth.equals(Boolean.FALSE.toString()))
          return false;
      }
    catch (NamingException e) {}
  }
    //  now call ADFSecurityUtil.isAuthenticationRequired
    if (ADFSecurityUtil.isAuthenticationRequired())
      return true;
    
    String securityEnforceStr = (String)env.get(PropertyMetadata.ENV_SECURITY_ENFORCE.pName);
    // Otherwise authentication is demanded only for the enforcement levels Test, Must and Auth.
    return securityEnforceStr!=null && ("Test".equals(securityEnforceStr) || "Must".equals(securityEnforceStr) || "Auth".equals(securityEnforceStr));
    
  }

  /**
   * For a given environment, return true whether it is a container-managed
   * security user or authenticated j2se user.
   * @param env
   * @return
   */
  public static boolean isUserAuthenticated(Hashtable env) {
    // look for an "authorized" user passed through the ApplicationParams.  If set, we take this as
    // proof that the user is authenticated, and therefor
    // SECURITY PRIVILEDGE MUST BE GUARDED!
    String securityEnforceStr = (String)env.get(PropertyMetadata.ENV_SECURITY_ENFORCE.pName);
    if( securityEnforceStr != null && ("Test".equals(securityEnforceStr) || "Must".equals(securityEnforceStr) || "Auth".equals(securityEnforceStr)) )
    {
      // With an enforcing level, the caller-supplied jbo.security.authorized=true is accepted as
      // authentication without further checks.
      String aznStr = (String)env.get("jbo.security.authorized");
      if( "true".equals(aznStr) )
        return true;
    }

    return (ADFContext.getCurrent().hasSecurityContext() ? ADFContext.getCurrent().getSecurityContext().isAuthenticated() : false);

  }

  /*
   * This method decides whether permission check needs to be performed for J2SE user
   */
  public static boolean isCheckPermission(Hashtable env)
  {
    String securityEnforceStr = (String)env.get(PropertyMetadata.ENV_SECURITY_ENFORCE.pName);
    // Only the Auth level combined with the authorized flag forces a permission check. In every
    // other case the global authorization setting decides.
    if("true".equals(env.get("jbo.security.authorized")) && "Auth".equals(securityEnforceStr))
      return true;
    
    return ADFSecurityUtil.isAuthorizationEnabled();

  }

  /**
   * Gets the current temp directory location. If none set, returns a user.dir + '/'
   **/
  public static String getBC4JTempDir(ApplicationModule am)
  {
    String tmpDir = null;
    // Throws NullPointerException if the session or its environment is null. The jbo.tmpdir
    // setting of the session wins over the global property.
    if (am != null) tmpDir = (String)am.getSession().getEnvironment().get("jbo.tmpdir");
    if (tmpDir == null || tmpDir.length() == 0)
    {
      tmpDir = PropertyMetadata.TEMPORARY_FILES_HOME.getProperty();
      if (tmpDir == null || tmpDir.length() == 0)
      {
        tmpDir = System.getProperty("user.dir") + File.separatorChar;
      }
    }
    // cache in property manager table, so we don't need to access in future
    MOMProperties.setProperty("jbo.tmpdir", tmpDir);
    return tmpDir;
  }
  
  /**
   * Utility function to convert a string "paramName DESC, paramName2 DESC, ..."
   * to a SortCriteria array.
   **/
  public static SortCriteria[] parseSortBy(String sortBy)
  {
    // The input must not be null. An empty or comma-only string gives an empty array.
    StringTokenizer tok = new StringTokenizer(sortBy, ",");
    int numEnts = tok.countTokens();
    SortCriteria[] sortCrits = new SortCriteria[numEnts];
    SortCriteria sortCrit;
    for (int j = 0; j < numEnts; j++)
    {
      String next = tok.nextToken(); // attrib and dir
      StringTokenizer tokIn = new StringTokenizer(next);
      int numEntsIn = tokIn.countTokens();
      // Each entry is "attr" or "attr dir". More than two tokens, or an empty entry such as ",,"
      // inside the string, throws IllegalArgumentException.
      if ( (numEntsIn > 2) || (numEntsIn == 0))
        throw new IllegalArgumentException("SortBy spec: " + sortBy);
      String attr = tokIn.nextToken();
      String ascOrDesc = null;
      boolean isDesc = false;
      if (numEntsIn > 1)
        ascOrDesc = tokIn.nextToken();
      // Any direction starting with DESC, in any case, means descending. Anything else, ASC
      // included, means ascending.
      if ( (ascOrDesc != null) && (ascOrDesc.toUpperCase().startsWith("DESC")))
      {
        isDesc = true;
      }
      // An entry starting with a digit is an attribute index, for example "2 DESC" means index 2
      // descending. Non-numeric trailing characters throw NumberFormatException.
      if (Character.isDigit(attr.charAt(0)))
      {
        int attrId = Integer.valueOf(attr).intValue();
        sortCrit = new SortCriteriaImpl(attrId, isDesc);
      }
      else 
      {
        boolean casesen = true;
        String attrName = attr;
        // "UPPER(Name)" becomes name "Name", case-insensitive. The last character is dropped
        // without checking that it is ")".
        if (attr.startsWith(TO_UPPER))
        {
          attr = attr.substring(TO_UPPER.length());          
          attr = attr.substring(0, attr.length()-1); // remove parens
          casesen = false;
        }
        sortCrit = new SortCriteriaImpl(attr, isDesc, casesen);
      }
      sortCrits[j] = sortCrit;
    }
    return sortCrits;
  }

  final static String TO_UPPER = "UPPER(";

  static public void applyVOSortCriteria(ViewObject vo, SortCriteria[] sortBy, boolean inMem)
  {
    if (vo == null) return;
    String sortStr = null;
    // An empty array leaves sortStr null, which clears any existing sort or order-by.
    if (sortBy.length > 0)
		{
			StringBuffer buf = new StringBuffer();
			for (int i = 0; i < sortBy.length; i++)
			{
				if (i > 0)
				{
					buf.append(", ");
				}
				String colName;
				if (inMem)
          colName = sortBy[i].getAttributeName();
        else
        {
          // For a database sort, the attribute names are mapped to query column names. An unknown
          // name makes ad null and throws NullPointerException.
          AttributeDef ad = vo.findAttributeDef(sortBy[i].getAttributeName());
          colName = ad.getColumnNameForQuery();
        }
				if (sortBy[i].isCaseSensitive())
				{
					buf.append(colName);
				}
				else
				{
					// Case-insensitive criteria are wrapped as UPPER(col), the same form
					// parseSortBy accepts.
					buf.append(TO_UPPER).append(colName).append(')');
				}
				if (sortBy[i].isDescending())
				{
					buf.append(" DESC");
				}
				// Reassigned after each criterion, so the final value holds all of them, for
				// example "A, UPPER(B) DESC".
				sortStr = buf.toString();
			}
		}
    if (inMem) vo.setSortBy(sortStr);
    else vo.setOrderByClause(sortStr);
  }

  /**
   * Utility functin that returns true if both the parameters are null or if
   * both parameters are are the same.
   **/
  public static boolean compareAttrVals(Object oldVal, Object newVal)
  {
    if (newVal != null)
    {
      // equals is called on newVal, so the comparison follows newVal's notion of equality.
      if (oldVal != null && newVal.equals(oldVal))
      {
        return true;     
      }
    }
    else if (oldVal == null)
      return true;
    return false;
  }
}
