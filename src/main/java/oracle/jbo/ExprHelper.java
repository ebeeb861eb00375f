package oracle.jbo;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.security.Principal;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Currency;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import oracle.adf.share.ADFContext;
import oracle.adf.share.security.SecurityContext;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.Entity;
import oracle.jbo.server.EntityImpl;
import oracle.jbo.server.ViewObjectImpl;
import oracle.jbo.server.lov.LOVManager;
import oracle.security.idm.IMException;
import oracle.security.idm.IdentityStore;
import oracle.security.idm.IdentityStoreFactory;
import oracle.security.idm.IdentityStoreFactoryBuilder;
import oracle.security.idm.ObjectNotFoundException;
import oracle.security.idm.Property;
import oracle.security.idm.SearchParameters;
import oracle.security.idm.SearchResponse;
import oracle.security.idm.SimpleSearchFilter;
import oracle.security.idm.User;
import oracle.sql.NUMBER;

/** 
 * Helper functions available to JBO expressions: user profile attributes
 * read from Oracle Virtual Directory (with a per-user cache), date, math,
 * string, formatting and view link aggregate functions.
 *
 * The OVD connection and attribute mapping are configured in the
 * ovdconfig.properties file loaded from the class path.
 */
public class ExprHelper {

    //////////////////////////////////////////////////////////////////////////
    // 1. Private constants
    //////////////////////////////////////////////////////////////////////////

    // config file name, loaded from the class path by the init method
    private static final String OVD_CONFIG_FILE_PATH = "ovdconfig.properties";

    // properties read from the configuration file
    private static final String ROOT_DN = "rootdn"; // required when ldap.ssl is true
    private static final String PASSWORD = "password"; // required when ldap.ssl is true
    private static final String LDAP_SERVER = "ldap.server"; // mandatory
    private static final String LDAP_PORT = "ldap.port"; // mandatory
    private static final String LDAP_SSL = "ldap.ssl"; // "true" to connect over SSL with credentials
    

    private static final String CACHE_DURATION_IN_MINS = "cache.duration.in.minutes";
    private static final String LOGIN_NAME = "LoginName";
    
    //////////////////////////////////////////////////////////////////////////
    // 2. Private variables
    //////////////////////////////////////////////////////////////////////////

     // cache duration, if it is less than or equal to 0 then there's no expiration
     // we will load it from config file (see init) if it is found there
    private static int m_iCacheDurationInMins = 0;

    // whether the properties have been loaded
    private static boolean m_bPropsInitialized = false;

    // lock guarding the loading of the properties
    private static Object m_oPropsLock = new Object();

    // lock guarding updates of the cache
    private static Object m_oCacheLock = new Object();

    //////////////////////////////////////////////////////////////////////////
    // 3. Public variables
    //////////////////////////////////////////////////////////////////////////

    // user properties defined in a Properties object
    public static java.util.Properties Props = null;

    //  cache to store the user specific information, keyed by login name
    public static Hashtable Cache = new Hashtable();

    //////////////////////////////////////////////////////////////////////////
    // 4. Public or protected methods
    //////////////////////////////////////////////////////////////////////////

    /**
     * The getProfileAttr method returns the value of a user attribute for the
     * currently authenticated user.  A single value is returned as is, several
     * values are returned in an ArrayList.  Values are cached per user.
     * 
     * @param  attrName The name of the attribute, for instance "Currency" or "PositionId"
     * @return Object value of the attribute.
     * @throws oracle.jbo.JboException
     */
    public static Object getProfileAttr(String attrName) throws JboException {
        // An unauthenticated call gets an empty login name, so its values are cached under the key
        // "".
        String loginName = loginName();

        return getProfileAttr(attrName, loginName);
    }

    private static Object getProfileAttr(String attrName, String loginName) throws JboException {
        Object result = null; 
        
        if (Diagnostic.isOn())
         Diagnostic.println("ExprHelper.getProfileAttr with attrName: " + attrName +
                             " loginName: " + loginName);
        
        // A cached null is returned as null without a new directory search, until the entry
        // expires.
        CachedAttrValue cachedValue = getProfileAttrFromCache(loginName, attrName);
        if (cachedValue != null) {
            if (Diagnostic.isOn())
                Diagnostic.println("Got " + attrName + " from cache.");

            return cachedValue.getAttrValue();
        } else {
            if (Diagnostic.isOn())
                Diagnostic.println("Didn't find " + attrName + " in cache.");
        }

        // if the param
        // is to get loginName we just directly return the loginName
        if (attrName.equals(LOGIN_NAME)) {
                insertUserProfAttrIntoCache(loginName, LOGIN_NAME, loginName);
                if (Diagnostic.isOn())
                    Diagnostic.println("Insert LoginName " + loginName +
                                       " into cache.");

                return loginName;
        }

        IdentityStoreFactoryBuilder builder = null;

        builder = new IdentityStoreFactoryBuilder();

        // Oracle Virtual Directory factory and store
        IdentityStoreFactory ovdFactory = null;
        IdentityStore ovdStore = null;
        Hashtable factEnv = new Hashtable(); // for Identity store factory
        Hashtable storeEnv = new Hashtable(); // Identity store

        // The directory connection is configured before the per attribute properties are read, so
        // a missing server or port throws even when the attribute itself isn't configured.
        try {

            // connect over SSL and use the credentials when ldap.ssl is set
            boolean ldapSSL = "true".equals(getConfigProperty(LDAP_SSL));
            // SSL and credentials are used only when ldap.ssl is exactly "true"; any other value
            // connects in plain text without them.
            if (ldapSSL) {

                /// get root dn from prop file
                String rootDN = getConfigProperty(ROOT_DN);
                if (rootDN == null)
                    throw new JboException("The property 'rootdn' is missing in the properties file " +
                                            OVD_CONFIG_FILE_PATH);

                /// Specify the DN for the Authorized user.
                factEnv.put("ADF_IM_SECURITY_PRINCIPAL", rootDN);

                String password = getConfigProperty(PASSWORD);
                if (password == null)
                    throw new JboException("The property 'password' is missing in the properties file " +
                                            OVD_CONFIG_FILE_PATH);

                // specify password for the user 
                factEnv.put("ADF_IM_SECURITY_CREDENTIALS", password);
            }

            // get ldap server and port from prop file
            String ldapServer = getConfigProperty(LDAP_SERVER);

            if (ldapServer == null)
                throw new JboException("The property 'ldap.server' is missing in the properties file " +
                                        OVD_CONFIG_FILE_PATH);

            String ldapPort = getConfigProperty(LDAP_PORT);
            if (ldapPort == null)
                throw new JboException("The property 'ldap.port' is missing in the properties file " +
                                        OVD_CONFIG_FILE_PATH);

            String ldapURL = (ldapSSL ? "ldaps://" : "ldap://") + ldapServer + ":" + ldapPort + "/";

            // Specify the LDAP server URL
            factEnv.put("ADF_IM_PROVIDER_URL", ldapURL);

            // Specify the factory class
            ovdFactory =
                    builder.getIdentityStoreFactory("oracle.security.idm.providers.ovd.OVDIdentityStoreFactory",
                                                    factEnv);


        } catch (IMException e) {
            if (Diagnostic.isOn())
                Diagnostic.printStackTrace(e);

            throw new JboException(e);
        }
        
        
        try {
        // every attribute (except for LoginName) needs matching
        // <attrName>.searchField and <attrName>.adapterNamespace properties
        // in ovdconfig.properties
        
        // get the name of the field used to search for the user
        String searchField = getConfigProperty(attrName +".searchField");

        if (searchField == null) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("The property '"+""+attrName +".searchField"
                                   +"' is missing in the properties file " + OVD_CONFIG_FILE_PATH);

            }
            return null;
        }

        // the value of the search field is itself a profile attribute of the user
        Object searchFieldValue = getProfileAttr(searchField, loginName);

        // A null search value returns null and caches nothing, so the lookup is repeated on every
        // call.
        if (searchFieldValue == null) {
            return null;
        }
        
        String adapterNamespace = getConfigProperty(attrName + ".adapterNamespace");
        if (adapterNamespace == null) {
            if (Diagnostic.isOn())
                Diagnostic.println("The property '"+""+attrName +".adapterNamespace" + "' is missing in the properties file " + OVD_CONFIG_FILE_PATH);

            return null;
        }

        // Specify from which adapter we need to retrieve the searched user's profile.
        storeEnv.put("ADF_IM_SUBSCRIBER_NAME", adapterNamespace);


        try {
            ovdStore = ovdFactory.getIdentityStoreInstance(storeEnv);

            // search for users whose search field equals the search field value
            SimpleSearchFilter sf =
                ovdStore.getSimpleSearchFilter(searchField, 1,
                                               null);

            sf.setValue(searchFieldValue); // assign the search value
            SearchParameters params = new SearchParameters();

            params.setFilter(sf);

            if (Diagnostic.isOn()) {
                Diagnostic.println("attrName: " + attrName);
                Diagnostic.println("adapter: " + storeEnv.get("ADF_IM_SUBSCRIBER_NAME"));
                Diagnostic.println("search field: " + searchField);
                Diagnostic.println("search field value: " + searchFieldValue.toString());
            }
            
            SearchResponse resp = ovdStore.searchUsers(params);

            int iUserCount = 0;

            while (resp.hasNext()) {
                iUserCount++;
                if (Diagnostic.isOn())
                    Diagnostic.println("Found user " + iUserCount);

                // The list is rebuilt for each user found, but result keeps the previous user's
                // value when this user has no values for the attribute.
                ArrayList arrList = new ArrayList();

                User idy = (User)resp.next();
                Property p = idy.getUserProfile().getProperty(attrName);

                if (p != null) {
                    List li = p.getValues();
                    if (li != null) {
                        if(Diagnostic.isOn()) {
                            Diagnostic.println("li.size(): " + li.size());
                        }
                        for (int i = 0; i < li.size(); i++) {
                            arrList.add(li.get(i));

                        }
                    }
                }

                // A single value is returned as is, several as an ArrayList; no values leaves the
                // previous result, null for the first user.
                if (arrList.size() == 1)
                    result = arrList.get(0);
                else if (arrList.size() > 1)
                    result = arrList;

                // With several matching users each one overwrites the cached entry, so the last
                // user's value is kept in the cache and returned.
                insertUserProfAttrIntoCache(loginName, attrName, result);
            }

            // When the search finds no user and throws nothing, null is returned but not cached,
            // so the search runs again on the next call.
            return result;
        } catch (ObjectNotFoundException e) {
            if (Diagnostic.isOn())
                Diagnostic.println("No user found.");

            // A missing user is cached as null so the search is not repeated until the entry
            // expires.
            insertUserProfAttrIntoCache(loginName, attrName, null);
            return null;
        } catch (IMException e) {
            if (Diagnostic.isOn()) {
                Diagnostic.printStackTrace(e);
            }
            throw new JboException(e);
        }
        } finally {
            closeOvd(ovdStore, ovdFactory);
        }
    }

    ///////////////////////////////////////////////////
    /// Cache the attribute according to user logname
    ///////////////////////////////////////////////////

    private static CachedAttrValue getProfileAttrFromCache(String loginName,
                                                           String attrName) {
        if (Diagnostic.isOn())
            Diagnostic.println("getProfileAttrFromCache with loginName: " +
                               loginName + " AttrName: " + attrName);

        // Reads run without m_oCacheLock; Hashtable makes each get and remove atomic on its own.
        Hashtable table = (Hashtable)Cache.get(loginName);
        if (table == null)
            return null;

        CachedAttrValue obj = (CachedAttrValue)table.get(attrName);
        if ((obj != null) && (obj.isExpired())) {
            // An expired entry is removed on read, so the next lookup searches the directory
            // again.
            table.remove(attrName);

            return null;
        }

        return obj;
    }

    private static void insertUserProfAttrIntoCache(String loginName,
                                                    String attrName,
                                                    Object obj) {
        // The lock makes the check for the user's table and its creation one step, so two threads
        // cannot each create a table for the same login name.
        synchronized (m_oCacheLock) {
            Hashtable table = (Hashtable)Cache.get(loginName);
            if (table == null) {
                table = new Hashtable();

                Cache.put(loginName, table);
            }

            // A later insert for the same attribute replaces the entry and restarts its expiry
            // time.
            table.put(attrName, new CachedAttrValue(obj));
        }
    }

    public static int getProfileAttrCacheSize(String loginName) {
        Hashtable table = (Hashtable)Cache.get(loginName);

        if (table == null) {
            return 0;
        } else {
            return table.size();
        }
    }

    public static void clearUserProfAttrCache() {
        Cache.clear();
    }

    public static void clearUserProfAttrCacheByUser(String loginName) {
        Hashtable table = (Hashtable)Cache.get(loginName);

        if (table == null) {
            if (Diagnostic.isOn())
                Diagnostic.println("Can't find user with loginName = " + loginName +
                                   " in cache.");
        } else {
            table.clear();
            Cache.remove(loginName);
        }
    }

    public static void showUserProfAttrCache() {
        Enumeration keys = Cache.keys();

        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();

            if (Diagnostic.isOn())
                Diagnostic.println("*** User with LoginName = " + key + " ***");

            showUserProfAttrCacheByUser(key);
        }
    }

    private static void showUserProfAttrCacheByUser(String loginName) {
        Hashtable table = (Hashtable)Cache.get(loginName);
        if (table != null) {
            Enumeration keys = table.keys();
            while (keys.hasMoreElements()) {
                String key = (String)keys.nextElement();
                CachedAttrValue attr = (CachedAttrValue)table.get(key);
                String value =
                    (attr != null && attr.getAttrValue() != null) ? attr.getAttrValue().toString() :
                    null;
                if (value != null) {
                    if (Diagnostic.isOn())
                        Diagnostic.println("AttrName: " + key + " | AttrValue: " +
                                           value);
                } else {
                    if (Diagnostic.isOn())
                        Diagnostic.println("AttrName: " + key + " | AttrValue: null");
                }
            }
        } else {
            if (Diagnostic.isOn())
                Diagnostic.println("Can't find user with loginName = " + loginName +
                                   " in cache.");
        }
    }

    /**
         * The accountId method returns the value of the AccountId attribute
         * of the current user as a String.
         */
        public static String accountId() {
            return getProfileAttrAsString("AccountId");
        }


        /**
         * This method returns the value of the AccountName attribute of the
         * current user.
         * @return java.lang.String
         */
        public static String accountName() {
            return getProfileAttrAsString("AccountName");
        }

        /** 
         * This method returns the user First Name
         */
        public static String contactFirstName() {
            return getProfileAttrAsString("FirstName");
        }

        /**
         * This method returns the user Last Name
         */
        public static String contactLastName() {
            return getProfileAttrAsString("LastName");
        }

        /**
         * This method returns the user login Id, it is the same as loginId
         * @return 
         */
        public static String contactLoginId() {
            return loginId();
        }

        /**
         * This method returns the contact loginName
         * @return 
         */
        public static String contactLoginName() {
            return getProfileAttrAsString("LoginName");
        }

        /**
         * This method returns the user Name, and return the order first name, last name or
         * last name, first name based on the language of the context.
         * @return a String of the expression
         */
        public static String contactName(Object context) {
            String strFirstName = getProfileAttrAsString("FirstName");
            String strLastName = getProfileAttrAsString("LastName");
            // Japanese, Chinese and Korean sessions put the last name first; a context without a
            // session gives "", which keeps first name first.
            if (language(context).equals("jpn") ||
            language(context).equals("chi") ||
            language(context).equals("zho") ||
            language(context).equals("kor")) {
                return strLastName + " " + strFirstName;
            } else {
                return strFirstName + " " + strLastName;               
            }
        }

    /**
     * This method returns the configured value for the attribute "Currency". 
     * @return
     */
    public static String currency() {
        return getProfileAttrAsString("Currency");
    }

    /**
     * This method returns the configured value for the attribute "DivisionId". 
     * @return DivisionId
     */
    public static String divisionId() {
        return getProfileAttrAsString("DivisionId");
    }

    /**
     * This method returns the configured value for the attribute "DivisionName". 
     * @return DivisionName
     */
    public static String divisionName() {
        return getProfileAttrAsString("DivisionName");
    }

    /**
     * This method returns the configured value for the attribute "FirstName". 
     * @return FirstName
     */
    public static String firstName() {
        return getProfileAttrAsString("FirstName");
    }

    /**
     * This method returns the configured value for the attribute "JobTitle". 
     * @return JobTitle
     */
    public static String jobTitle() {
        return getProfileAttrAsString("JobTitle");
    }
    
    /**
     * This method returns the ISO 3 language code of the session locale. 
     * @return 
     */
    public static String language(Object context) {

        ApplicationModule am = null;

        if (context == null) {
            return "";
        }

        if (context instanceof ExprEval.ExprEvalExpando) {
            context = ((ExprEval.ExprEvalExpando)context).unwrapObject();

        }

        if (context instanceof ViewObject) {
            am = ((ViewObject)context).getApplicationModule();
        } else if (context instanceof Entity) {
            // Only EntityImpl implementations work here; another Entity implementation throws
            // ClassCastException.
            am = ((EntityImpl)context).getDBTransaction().getRootApplicationModule();
        }

        if (am == null) {
            return "";
        } else {
            return am.getSession().getLocale().getISO3Language();
        }
    }

    /**
     * This method returns the configured value for the attribute "LastName". 
     * @return LastName
     */
    public static String lastName() {
        return getProfileAttrAsString("LastName");
    }

    /**
     * This method returns the currency code of the default locale.
     *      
     * @return currency code, i.e. USD, or an empty string.
     */
    public static String localCurrency() {
        Locale loc = Locale.getDefault();
        // Currency.getInstance throws IllegalArgumentException when the default locale has no
        // country, so the "" branch only covers a null return.
        Currency cur = Currency.getInstance(loc);

        return (cur != null) ? cur.getCurrencyCode() : "";
    }

    /**
     * The loginId method returns the value of the LoginId attribute of the
     * current user.
     */
    public static String loginId() {
        return getProfileAttrAsString("LoginId");
    }

    /**
     * The loginName method returns the login name as string. 
     * It will get the Authenticated User using the
     * ADF API
     */
    public static String loginName() {
        ADFContext adfContext = null;
        SecurityContext securityContext = null;
        Principal principal = null;

        if ((adfContext = ADFContext.getCurrent()) != null &&
            (securityContext = adfContext.getSecurityContext()) != null &&
            (principal = securityContext.getUserPrincipal()) != null) {
            return principal.getName();
        }

        return "";
    }

    /**
     * The organizationId method returns the value of the OrganizationId
     * attribute of the current user.
     */
    public static String organizationId() {
        return getProfileAttrAsString("OrganizationId");
    }

    /**
     * The organizationName method returns the value of the OrganizationName
     * attribute of the current user.
     */
    public static String organizationName() {
        return getProfileAttrAsString("OrganizationName");
    }

    /**
     * The positionId method returns the value of the PositionId attribute
     * of the current user.
     */
    public static String positionId() {
        return getProfileAttrAsString("PositionId");
    }

    /* Returns the value of the PositionName attribute of the current user.
     */
    public static String positionName() {
        return getProfileAttrAsString("PositionName");
    }

    
    /* The following functions handles various return values in the form of
     * strings, ints, array lists etc.
     */
    
    
    /**
     * The getProfileAttrAsInt method returns an integer value for the attributes
     * stored in the config file.  Returns integer.
     * @param profileAttrName The name of the attribute in the config file
     * @return int 
     */
    public static Integer getProfileAttrAsInt(String profileAttrName) {
        // The cast throws ClassCastException when the value is of another type, including an
        // ArrayList for a multi-valued attribute.
        return (Integer)getProfileAttr(profileAttrName);
    }

    /**
     * The getProfileAttrAsDate method returns a date value for the attributes
     * stored in the config file.  Returns date.
     * @param profileAttrName The name of the attribute in the config file
     * @return java.sql.Date
     */
    public static Date getProfileAttrAsDate(String profileAttrName) {
        return (Date)getProfileAttr(profileAttrName);
    }

    /**
     * The getProfileAttrAsNum method returns an number value for the attributes
     * stored in the config file.  Returns number.
     * @param profileAttrName The name of the attribute in the config file
     * @return java.lang.Number
     */
    public static Number getProfileAttrAsNum(String profileAttrName) {
        return (Number)getProfileAttr(profileAttrName);
    }

    /**
     * The getProfileAttrAsList method returns the values of a multi-valued
     * attribute as a comma-delimited string, or a single value as its string.
     * @param profileAttrName The name of the attribute in the config file
     * @return java.lang.String
     */
    public static String getProfileAttrAsList(String profileAttrName) {
        Object obj = getProfileAttr(profileAttrName);        
        String str = "";

        // A multi-valued attribute becomes a comma separated string; null entries leave an empty
        // slot, e.g. [a, null, b] becomes "a,,b".
        if (obj instanceof ArrayList) {
            if (obj != null) {
                ArrayList aList = (ArrayList)obj;
                for (int i = 0; i < aList.size(); i++) {
                    if (!str.equals(""))
                        str += ",";

                    Object o = aList.get(i);
                    if (o != null)
                        str = str + o.toString();
                }
                return str;
            }
        }
        else if (obj != null) {
            str = obj.toString();
        }

        return str;
    }

    /**
     * The getProfileAttrAsTime method returns a time value for the attributes
     * stored in the config file.  Returns time.
     * @param profileAttrName The name of the attribute in the config file
     * @return java.sql.Time
     */
    public static Time getProfileAttrAsTime(String profileAttrName) {
        return (Time)getProfileAttr(profileAttrName);
    }

    /**
     * The getProfileAttrAsDateTime method returns a timestamp value for the attributes
     * stored in the config file.  Returns timestamp.
     * @param profileAttrName The name of the attribute in the config file
     * @return java.sql.Timestamp
     */
    public static Timestamp getProfileAttrAsDateTime(String profileAttrName) {
        return (Timestamp)getProfileAttr(profileAttrName);
    }

    /**
     * The getProfileAttrAsUtcDateTime method returns a timestamp value for the attributes
     * stored in the config file, rendered in GMT.
     * @param profileAttrName The name of the attribute in the config file
     * @return utcDateTime
     */
    public Timestamp getProfileAttrAsUtcDateTime(String profileAttrName) {

        Timestamp ts = (Timestamp)getProfileAttr(profileAttrName);
        if (ts == null)
            return null;
        
        // The timestamp is reformatted as GMT wall clock time and read back in the default zone,
        // so the result is shifted by the default zone's offset from GMT.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone tz = TimeZone.getTimeZone("GMT");

        sdf.setTimeZone(tz);
        return Timestamp.valueOf(sdf.format(ts));
    }

    ///////////////////////////////////////////////////////////////////////////
    // date time helper methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the julian day number of a date.
     * @param dt 
     * @return julian day, or -1 for a null date
     */
    public static int julianDay(java.util.Date dt) {

        if (dt == null) return -1;

        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(dt.getTime());

        float year = c.get(Calendar.YEAR);
        float month = c.get(Calendar.MONTH) + 1;
        float day = c.get(Calendar.DATE);
        // Years at or below zero get a 0.75 correction so the truncation of 365.25 * year below
        // rounds toward the earlier day rather than toward zero.
        float year_corr = (float)((year > 0.0) ? 0.0 : 0.75);
        float b =  0;
        // January and February count as months 13 and 14 of the previous year, which puts the leap
        // day at the end of the counted year and lets 30.6001 * (month + 1) give the month
        // lengths.
        if (month <= 2) { 
            year = year -1;
            month = month + 12;
        }
        // Gregorian calendar correction from 1582-10-15 on
        if (year * 10000.0 + month * 100.0 + day >= 15821015.0) {
                // a and a / 4 are truncated to whole numbers, as in the integer century
                // correction of the classic formula.
                float a = (int)(year / 100.0f);
                b = 2.0f - a + (int)(a / 4.0f);
        }

        // Each term is truncated to a long before adding, which floors the year and month day
        // counts; only the final sum is rounded.
        return Math.round((long)(365.25 * year - year_corr) +
                                (long)(30.6001 * (month + 1.0)) + day +
                                1720995.0f + b);

    }

    /**
     * This method parses a date string and returns its julian day.
     * @param expr 
     * @param format
     * @return julian day
     */
    public static int julianDay(String expr, String format) {

        java.util.Date dt = getExprValInUtilDate(expr, format);

        return julianDay(dt);

    }

    /**
     * This method returns the julian month of a date.
     * @param dt 
     * @return julian month, or -1 for a null date
     */
    public static int julianMonth(java.util.Date dt) {

        if (dt == null) return -1;

        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(dt.getTime());

        // Counts months from year -4713, so January of year 0 gives 4713 * 12 + 1 = 56557.
        return (c.get(Calendar.YEAR) + 4713)* 12
                + (c.get(Calendar.MONTH) + 1);

    }

    /**
     * This method parses a date string and returns its julian month.
     * @param expr 
     * @param format
     * @return julian month
     */
    public static int julianMonth(String expr, String format) {

        java.util.Date dt = getExprValInUtilDate(expr, format);

        return julianMonth(dt);

    }

    /**
     * This method returns the julian quarter of a date.
     * @param dt 
     * @return julian quarter, or -1 for a null date
     */
    public static int julianQtr(java.util.Date dt) {

        if (dt == null) return -1;

        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(dt.getTime());

        // Calendar.MONTH is zero based and the integer division already floors, giving 1 for
        // January to March and 4 for October to December.
        int qtr = (int)(Math.floor(c.get(Calendar.MONTH) / 3) + 1);

        // Counts quarters from year -4713, so the first quarter of year 2000 gives 6713 * 4 + 1 =
        // 26853.
        return (c.get(Calendar.YEAR) + 4713) * 4 + qtr;

    }

    /**
     * This method parses a date string and returns its julian quarter.
     * @param expr 
     * @param format
     * @return julian quarter
     */
    public static int julianQtr(String expr, String format) {

        java.util.Date dt = getExprValInUtilDate(expr, format);

        return julianQtr(dt);

    }

    /**
     * This method returns the julian week of a date.
     * @param dt 
     * @return julian week, or -1 for a null date
     */
    public static int julianWeek(java.util.Date dt) {

        if (dt == null) return -1;

        int julianDay = julianDay(dt);

        // julianDay / 7 is an integer division, so the floor has no further effect; a julian day
        // of 2451545 gives week 350220.
        return (int) Math.floor(julianDay / 7);

    }

    /**
     * This method parses a date string and returns its julian week.
     * @param expr 
     * @param format
     * @return julian week
     */
    public static int julianWeek(String expr, String format) {

        java.util.Date dt = getExprValInUtilDate(expr, format);

        return julianWeek(dt);

    }

    /**
     * This method returns the julian year of a date.
     * @param dt 
     * @return julian year, or -1 for a null date
     */
    public static int julianYear(java.util.Date dt) {

        if (dt == null) return -1;

        Calendar c = Calendar.getInstance();

        c.setTimeInMillis(dt.getTime());

        // Shifts the calendar year so that year -4713 maps to 0, matching julianMonth and
        // julianQtr.
        return c.get(Calendar.YEAR) + 4713;

    }

    /**
     * This method parses a date string and returns its julian year.
     * @param expr 
     * @param format
     * @return julian year
     */
    public static int julianYear(String expr, String format) {

        java.util.Date dt = getExprValInUtilDate(expr, format);

        return julianYear(dt);

    }

    /**
     * This method returns a date value of the system timestamp.
     * @return date
     */
    public static Timestamp timestamp() {
        return new Timestamp(System.currentTimeMillis());
    }

    /**
     * This method returns a date value of the system date.
     * @return date
     */
    public static Date today() {
        return new Date(System.currentTimeMillis());
    }


    /**
     * This method renders a date in the given time zone
     * @param dt datetime value from the expression, java.util.Date
     * @param exprTZ time zone id
     * @return Timestamp
     */
    public static Timestamp utcConvert(java.util.Date dt, String exprTZ) {
        
        if (dt == null ) return null;
        
        // The date is formatted as wall clock time in exprTZ and parsed back in the default zone,
        // so the result shows exprTZ's local time; an unknown zone id falls back to GMT.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        TimeZone tz = TimeZone.getTimeZone(exprTZ);

        sdf.setTimeZone(tz);
        return Timestamp.valueOf(sdf.format(dt));
    }

    /**
     * This method renders a parsed date string in the given time zone
     * @param expr datetime value from the expression string
     * @param format datetime format string
     * @param exprTZ time zone id
     * @return Timestamp
     */
    public static Timestamp utcConvert(String expr, String format, String exprTZ) {

        java.util.Date dt = getExprValInUtilDate(expr, format);
        
        if (dt == null) return null;
        
        return utcConvert(dt, exprTZ);
    }

    /**
     * This method returns the offset from utc of a time zone at a given date
     * @param dt datetime value from the expression
     * @param strTZ time zone id
     * @return minutes Int
     */
    public static int utcOffset(java.util.Date dt, String strTZ) {
        
        // -1 is also a real offset in minutes for some zones, so callers cannot tell a null date
        // from a one minute offset by the value alone.
        if (dt == null) return -1;
        
        long ldt = dt.getTime();
        TimeZone tz = TimeZone.getTimeZone(strTZ);

        // getOffset returns milliseconds including daylight saving at that instant; dividing by
        // 60000 gives minutes, e.g. 3600000 becomes 60.
        return tz.getOffset(ldt)/60000;
    }
    
    /**
     * This method returns the offset from utc of a time zone at a parsed date
     * @param expr datetime value from the expression string
     * @param format datetime format string
     * @param strTZ time zone id
     * @return minutes int
     */
    public static int utcOffset(String expr, String format, String strTZ) {
        
        java.util.Date dt = getExprValInUtilDate(expr, format);

        return utcOffset(dt, strTZ);
    }

    ///////////////////////////////////////////////////////////////////////////
    // math helper methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the natural logarithm of a value in a string.
     * @param expr The expression to convert to a log value.
     * @return double
     */
    public static double log(String expr) {
        Double d = getExprValInDouble(expr);
        if (d == null) {
            // An unparsable string is treated as 0, so the result is Math.log(0.0), which is
            // negative infinity, not an exception.
            return Math.log(0.0);
        }
        return Math.log(d);
    }

    /**
     * This method returns the natual logarithm of a Number value.
     * @param num
     * @return double
     */
    public static double log(Number num) {
        return Math.log(num.doubleValue());
    }

    /**
     * This method returns the natual logarithm of an integer value.
     * @param i
     * @return double
     */
    public static double log(int i) {
        return Math.log((double)i);
    }

    /**
     * This method returns the natual logarithm of a double value.
     * @param d
     * @return double
     */
    public static double log(double d) {
        return Math.log(d);
    }

    ///////////////////////////////////////////////////////////////////////////
    // strings helper methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method returns the index of the first occurrence of any one of the characters in a string
     * @param String 1
     * @param String 2
     * @return int position of first occurrence 
     */
    public static int findOneOf(String str1, String str2) {
        if ((str1 == null) || (str2 == null)) {
            return -1;
        }
        // min starts at the length of str1, which no indexOf result can reach, so found is the
        // only sign a match was seen.
        int min = str1.length();
        boolean found = false;
        for (int i = 0; i < str2.length(); i++) {
            int result = str1.indexOf(str2.charAt(i));
            if ((result != -1) && (result < min)) {
                min = result;
                found = true;
            }
        }
        // The returned position is one based, e.g. findOneOf("abc", "cb") returns 2.
        if (found)
            return ++min;
        else
            return -1;
    }

    /**
     * This method returns the index of the first occurrence of any one of the characters not in a string
     * @param String 1
     * @param String 2
     * @return int position of first occurrence 
     */
    public static int findNoneOf(String str1, String str2) {
        if ((str1 == null) || (str2 == null)) {
            return -1;
        }

        for (int i = 0; i < str1.length(); i++) {
            int result = str2.indexOf(str1.charAt(i));
            if (result == -1) {
                // The returned position is one based, e.g. findNoneOf("aab", "a") returns 3.
                return ++i;
            }
        }
        return -1;
    }


    /**
     * This method is used to determine whether a first string is in the second comma-delimited list of strings
     * @param your string
     * @param comma-delimited string to compare to
     * @return boolean result
     */
    public static boolean inList(String str1, String str2) {

        if ((str1 == null) || (str2 == null)) {
            return false;
        }
        
        // Without a comma the whole of str2 is a single entry and must match exactly.
        int index = str2.indexOf(",");

        if (index == -1) {
            return str1.equals(str2);
        }
        
        // Each pass compares the text before the next comma and drops it along with the comma; the
        // last entry has no comma and is compared whole at the top of the loop.
        while (!str2.equals("")) {
            if (index == -1) {
                return str1.equals(str2);
            }
            else {
                if (str1.equals(str2.substring(0, index))) {
                    return true;                	
                }
                else 
                    if (index < str2.length())
                        str2 = str2.substring(index + 1);
            }
            index = str2.indexOf(",");
        }
        return false;
    }

    public static int inStr(String str1, String str2) {
        return inStr(str1, str2, null, null);
    }

    /*
     * the following four overloaded function determines the index of the first
     * substring within a target (first parameter)
     * 
     * @param target @param subString @param start @param caseSensitive flag
     * 
     * @return the ( or last ) position of the substring in the text, or 0 if
     * the substring is not found
     */
    public static int inStr(String str1, String str2, int iStart,
                            Boolean bCaseSen) {
        Integer start = new Integer(iStart);
        return inStr(str1, str2, start, bCaseSen);
    }

    public static int inStr(String str1, String str2, Integer start,
                            int iCaseSen) {
        // An iCaseSen of 0 means case sensitive, any other value means case insensitive.
        Boolean bCaseSen = (Boolean)(iCaseSen == 0);

        return inStr(str1, str2, start, bCaseSen);
    }

    public static int inStr(String str1, String str2, int iStart, int iCaseSen) {
        Integer start = new Integer(iStart);
        Boolean bCaseSen = (Boolean)(iCaseSen == 0);

        return inStr(str1, str2, start, bCaseSen);
    }

    public static int inStr(String str1, String str2, Integer start,
                            Boolean bCaseSen) {

        if ((str1 == null) || (str2 == null)) {
            return 0;
        }

        if (start == null) {
            start = new Integer(0);
        }
        if (bCaseSen == null) {
            bCaseSen = true;
        }

        boolean bReverse = false;
        // A target or substring of only spaces never matches and returns 0.
        if ((str1 == null) || (str1.trim().length() == 0)) {
            return 0;
        }
        if ((str2 == null) || (str2.trim().length() == 0)) {
            return 0;
        }

        // a negative start searches backwards from the end
        if (start < 0) {
            bReverse = true;
            start = (Integer)(start + (str1.length() + 1));
            // A start more negative than the length is clamped to 0, which leaves an empty string
            // to search.
            if (start < 0)
                start = 0;
        } else if (start > 0) {
            // A positive start is one based; start 0 and start 1 both search from the first
            // character.
            start = (Integer)(start - 1);
        }

        if (bReverse) {
            str1 = str1.substring(0, start);
        } else {
            // A start past the end of str1 makes substring throw StringIndexOutOfBoundsException.
            str1 = str1.substring(start, str1.length());
        }

        if (!bCaseSen) {
            str1 = str1.toLowerCase();
            str2 = str2.toLowerCase();
        }


        int result;
        if (bReverse) {
            result = str1.lastIndexOf(str2);
        } else {
            result = str1.indexOf(str2);
        }

        // Results are one based positions in the original string and 0 means not found. In forward
        // mode the cut prefix is added back, e.g. inStr("abcabc", "c", 4, true) searches "abc",
        // finds index 2 and returns 2 + 1 + 3 = 6.
        if (result != -1) {
            if (bReverse) {
                // In reverse mode the kept prefix starts at position 0, so only the one based
                // shift is needed.
                result++;
            } else {
                result = result + 1 + start;
            }
        } else {
            result = 0;
        }

        return result;
    }

    /**
     * This method returns the left n characters of a string.
     * @param text String
     * @param length
     * @return String first n characters
     */
    public static String left(String text, int i) {
        Integer integer = new Integer(i);
        return left(text, integer);
    }

    /**
     * This method returns part of a string
     * @param text String
     * @param length Integer
     * @return String first n characters
     */
    public static String left(String text, Integer integer) {
        // A negative length returns an empty string, and a length at or beyond the text returns
        // the whole text.
        if ((text == null) || (integer == null) || (integer < 0))
            return "";
        else if (integer >= text.length())
            return text;
        else
            return text.substring(0, integer);
    }

    /**
     * This method returns x number of characters from a string starting with a particular
     * character.  These functions first checks if any values are null. If any are null 
     * returns of empty string. Then determines the starting character of the substring.
     * Finally calls the substring function which pulls out the x characters from the original
     * string, starting with the passes start character.
     * @param text String
     * @param index integer
     * @param number integer
     * @return String substring of original
     */
    public static String mid(String text, int iIndex, int iCount) {
        Integer index = new Integer(iIndex);
        Integer count = new Integer(iCount);

        return mid(text, index, count);
    }
    public static String mid(String text, Integer index, int iCount) {
           Integer count = new Integer(iCount);
           return mid(text, index, count);
    }
    public static String mid(String text, int iIndex, Integer count) {
           Integer index = new Integer(iIndex);
           return mid(text, index, count);
    }
    public static String mid(String text, Integer index, Integer count) {
        if ((text == null) || (index == null) || (count == null)) {
            return "";
        }

        int length = text.length();

        // index is one based, and an index just past the end or a non positive count returns an
        // empty string.
        if ((count <= 0) || (index > length) || (length == 0)) {
            return "";
        }

        // A negative index is moved up by the length until it is no longer negative, so for a
        // length of 5, -2 becomes 3.
        if (index < 0) {  // wrap around
            while (index < 0 )
                index = index + length ;
        }
        if (index == 0)
            return "";

        // A count reaching past the end is cut at the end, e.g. mid("hello", 4, 10) returns "lo".
        if (index + count > length)
            return text.substring(index - 1, length);
        else
            return text.substring(index - 1, index + count - 1);
    }

    /**
     * This method returns the length of a string.
     * @param text String
     * @return int Length
     */
    public static int len(String text) {
        if (text == null) {
            return 0;
        
        } else 
            return text.length();

    }

    /**
     * This method returns the right n characters of a string.
     * @param text String
     * @param length
     * @return String last n characters
     */
    public static String right(String text, int i) {
        Integer integer = new Integer(i);
        return right(text, integer);
    }

    /**
     * This method returns the right n characters of a string.
     * @param text String
     * @param length Integer
     * @return String last n characters
     */
    public static String right(String text, Integer integer) {
        // A negative length returns an empty string, and a length at or beyond the text returns
        // the whole text.
        if ((text == null) || (integer == null) || (integer < 0))
            return "";
        else if (integer >= text.length())
            return text;
        else
            return text.substring(text.length() - integer);
    }

    ///////////////////////////////////////////////////////////////////////////
    // misc helper methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method returns a string representation of any primitive type.
     * @param double
     * @return String 
     */
    public static String toChar(double d, String format) {
        Double obj = new Double(d);
        return toChar(obj, format);
    }

    public static String toChar(double d) {
        Double obj = new Double(d);
        return obj.toString();
    }

    /**
     * This method returns a string representation of any primitive type.
     * @param float
     * @return String 
     */
    public static String toChar(float f, String format) {
        Float obj = new Float(f);
        return toChar(obj, format);
    }

    public static String toChar(float f) {
        Float obj = new Float(f);
        return obj.toString();
    }

    /**
     * This method returns a string representation of any primitive type.
     * @param int 
     * @return String 
     */
    public static String toChar(int i, String format) {
        Integer obj = new Integer(i);
        return toChar(obj, format);
    }

    public static String toChar(int i) {
        Integer obj = new Integer(i);
        return obj.toString();
    }

    /**
     * This method returns a string representation of any primitive type.
     * @param long
     * @return String 
     */
    public static String toChar(long l, String format) {
        Long obj = new Long(l);
        return toChar(obj, format);
    }

    public static String toChar(long l) {
        Long obj = new Long(l);
        return obj.toString();
    }

    /**
     * This method returns a string representation of any primitive type.
     * @param short
     * @return String 
     */
    public static String toChar(short s, String format) {
        Short obj = new Short(s);
        return toChar(obj, format);
    }

    public static String toChar(short s) {
        Short obj = new Short(s);
        return obj.toString();
    }

    /**
     * This method returns a string representation of a number or date object.
     * @param Object
     * @return String 
     */
    public static String toChar(Object obj, String format) {
        // Only these number types and dates are formatted; any other object, including null,
        // yields an empty string.
        if (obj instanceof Integer ||
              obj instanceof Double ||
              obj instanceof Float ||
              obj instanceof Long ||
              obj instanceof Short ||
              obj instanceof BigInteger ||
              obj instanceof BigDecimal) {
              return toChar((Number)obj, format);
            } else if (obj instanceof java.util.Date) {
              return toChar((java.util.Date)obj, format);
            } else {
              return "";
            }
    }

    /**
     * This method returns a string representation of any object.
     * @param Object
     * @return String 
     */
    public static String toChar(Object obj) {
        return ((obj == null) ? "" : obj.toString());
    }

    /**
     * This method returns a string representation of any number type.
     * @param Number
     * @param String 
     * @return String 
     */
    public static String toChar(Number obj, String format) {
        
        if (obj == null) return "";
    
        if (format == null || format.length()==0) {
            return obj.toString();
        } else {
            // format is a java.text.DecimalFormat pattern, e.g. "#,##0.00" renders 1234.5 as
            // "1,234.50".
            DecimalFormat df = new DecimalFormat(format);

            return df.format(obj);
        }
    }
    
    /**
     * This method returns a string representation of any date type.
     * @param java.util.Date
     * @param String 
     * @return String 
     */
    public static String toChar(java.util.Date obj, String format) {
        
        if (obj == null) return "";

        if (format == null || format.length()==0) {
            return obj.toString();
        } else {
            // format is a SimpleDateFormat pattern, and the date is rendered in the default time
            // zone.
            SimpleDateFormat sdf = new SimpleDateFormat(format);

            return sdf.format(obj);
        }
    }
    
    /**
     * This method returns a string representation of a number or date value.
     * @param Object context
     * @param Object obj
     * @param String format
     * @return String 
     */    
    public static String toChar(Object context, Object obj, String format) {
        if (obj instanceof Number) {
              return toChar((Number)obj, format);
            } else if (obj instanceof java.util.Date) {
              return toChar((java.util.Date)obj, format);
        } else  if (obj instanceof NUMBER ) {
            // NUMBER values are formatted with the language of the context's session; a
            // SQLException gives an empty string.
            try {
                return ((NUMBER)obj).toFormattedText(format,language(context));
            } catch (SQLException e) {                
                return "";
            }
        }
        
        return "";
    }
    
  

    ///////////////////////////////////////////////////////////////////////////
    // view context helper methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * This method executes a view link and returns number of records.
     * @param context expression context wrapping a ViewObject
     * @param viewLink name
     * @return int number of child records
     */
    public static int count(Object context, String strViewLink) {
        // The context must be an ExprEval.ExprEvalExpando wrapping a ViewObject, otherwise the
        // casts throw ClassCastException.
        Object obj = ((ExprEval.ExprEvalExpando)context).unwrapObject();

        return count((ViewObject)obj, strViewLink);
    }

    public static int count(ViewObject parentVO, String strViewLink) {
        ApplicationModule am = parentVO.getApplicationModule();

        ViewLink vl = am.findViewLink(strViewLink);
        // A view link name that isn't found returns -1, while a link with no destination returns
        // 0.
        if (vl == null) {
           return -1;
        }

        ViewObject childVO = vl.getDestination();
        if (childVO != null) {
            // Runs the destination query before counting, so the count reflects the current data,
            // not rows already fetched.
            childVO.executeQuery();
            return childVO.getRowCount();
        } else {
            return 0;
        }
    }


    /**
     * This method executes a view link and returns the maximum attribute value
     * from child records.
     * @param context expression context wrapping a ViewObject
     * @return Object max attribute value
     */
    public static Object max(Object context, String strViewLink,
                             String attrName) {
        Object obj = ((ExprEval.ExprEvalExpando)context).unwrapObject();

        return max((ViewObject)obj, strViewLink, attrName);
    }

    public static Object max(ViewObject parentVO, String strViewLink,
                             String attrName) {
        ApplicationModule am = parentVO.getApplicationModule();

        ViewLink vl = am.findViewLink(strViewLink);
        if (vl == null) {
           return null;
        }

        ViewObject childVO = vl.getDestination();
        if (childVO == null) {
            return null;
        }

        childVO.executeQuery();

        // The destination must be a ViewObjectImpl for this cast to succeed.
        RowSet rs = ((ViewObjectImpl)childVO).getDefaultRowSet();
        if (rs.getRowCount() == 0)
            return null;

        // The scan starts from the current row when there is one; rows before it are not visited.
        Row r = rs.getCurrentRow();
        if (r == null) {
            r = rs.next();
        }

        Object result = null;

        while (r != null) {
            Object obj = r.getAttribute(attrName);
            // The first non null value seen becomes the running result, and later null values are
            // skipped.
            if (result == null) {
                result = obj;
            } else if (obj != null) {
                // Only numeric results are compared. compareNumber casts obj to the type of obj,
                // so all values must share one number type.
                if ((result instanceof Number) || (result instanceof NUMBER)) {
                    if (compareNumber(obj, result) > 0)
                         result = obj;
                }
            }

            r = rs.next();
       }

       // The default row set is closed before returning, so it needs to be executed again before
       // further use.
       rs.closeRowSet();
       if (result == null)
            return null;

        if (Diagnostic.isOn())
            Diagnostic.println("max is " + result.toString());

       return result;
    }

    /**
     * This method executes a view link and returns the minimum attribute value
     * from child records.
     * @param context expression context wrapping a ViewObject
     * @return Object min attribute value
     */
    public static Object min(Object context, String strViewLink,
                             String attrName) {
        Object obj = ((ExprEval.ExprEvalExpando)context).unwrapObject();

        if (obj instanceof ViewObject) {
            return min((ViewObject)obj, strViewLink, attrName);
        } else {
            return null;
        }
    }

    public static Object min(ViewObject parentVO, String strViewLink,
                             String attrName) {
        ApplicationModule am = parentVO.getApplicationModule();

        ViewLink vl = am.findViewLink(strViewLink);
        if (vl == null) {
            return null;
        }

        ViewObject childVO = vl.getDestination();
        if (childVO == null) {
            return null;
        }

        childVO.executeQuery();

        RowSet rs = ((ViewObjectImpl)childVO).getDefaultRowSet();
        if (rs.getRowCount() == 0)
            return null;

        Row r = rs.getCurrentRow();
        if (r == null) {
            r = rs.next();
        }

        Object result = null;

        while (r != null) {
            Object obj = r.getAttribute(attrName);
            if (result == null) {
                result = obj;
            } else if (obj != null) {
                // Only numeric results are compared. compareNumber casts obj to the type of obj,
                // so all values must share one number type.
                if ((result instanceof Number) || (result instanceof NUMBER)) {
                    if (compareNumber(obj, result) < 0)
                         result = obj;
                }
            }

            r = rs.next();
       }

       rs.closeRowSet();
       if (result == null)
            return null;

        if (Diagnostic.isOn())
            Diagnostic.println("min is " + result.toString());

       return result;
    }


    /**
     * This method executes a view link and returns the sum of attributes from the
     * child records.
     * @param context expression context wrapping a ViewObject
     * @return Object sum 
     */
    public static Object sum(Object context, String strViewLink,
                             String attrName) {
        Object obj = ((ExprEval.ExprEvalExpando)context).unwrapObject();

        if (obj instanceof ViewObject) {
            return sum((ViewObject)obj, strViewLink, attrName);
        } else {
            return null;
        }
    }

    public static Object sum(ViewObject parentVO, String strViewLink,
                             String attrName) {
        ApplicationModule am = parentVO.getApplicationModule();

        ViewLink vl = am.findViewLink(strViewLink);
        if (vl == null) {
            return null;
        }

        ViewObject childVO = vl.getDestination();
        if (childVO == null) {
            return null;
        }

        childVO.executeQuery();

        RowSet rs = ((ViewObjectImpl)childVO).getDefaultRowSet();

        if (rs.getRowCount() == 0)
            return null;

        Row r = rs.getCurrentRow();
        if (r == null) {
            r = rs.next();
        }

        Object result = null;

        while (r != null) {
            Object obj = r.getAttribute(attrName);
            if (result == null) {
                result = obj;
            } else if (obj != null) {
                // Only numeric results are added. addNumber casts the second value to the type of
                // the first, so all values must share one number type; Integer and Short sums wrap
                // on overflow.
                if ((result instanceof Number) || (result instanceof NUMBER)) {                    
                    result = addNumber(result, obj);
                }
            }

            r = rs.next();
       }

       rs.closeRowSet();
       if (result == null)
            return null;

        if (Diagnostic.isOn())
            Diagnostic.println("sum is " + result.toString());

       return result;
    }
 
    /**
     * This method returns the master name of a ViewObject
     * @param context expression context wrapping a ViewObject
     * @return String master view object name 
     */
    public static String parentVOName(Object context) {
        Object obj = ((ExprEval.ExprEvalExpando)context).unwrapObject();

        if (obj instanceof ViewObject) {
            return parentVOName((ViewObject)obj);
        } else {
            return null;
        }
    }
    public static String parentVOName(ViewObject vo) {
        // Only the first master row set iterator is used when there are several.
        RowSetIterator[] rsIterator = vo.getMasterRowSetIterators();
    
        if (rsIterator == null)
            return "";
    
        String result ="";
    
        if (rsIterator.length > 0 ) {
         result = rsIterator[0].getName();
        }
    
        return result;
    }


    /**
     * This method returns the master view object attribute value
     * @param context expression context wrapping a ViewObject
     * @return String master view object attribute value 
     */
    public static String parentVOAttrValue(Object context, String attrName) {
        Object obj = ((ExprEval.ExprEvalExpando)context).unwrapObject();

        if (obj instanceof ViewObject) {
            return parentVOAttrValue((ViewObject)obj, attrName);
        } else {
            return null;
        }
    }
    public static String parentVOAttrValue(ViewObject vo, String attrName) {
        RowSetIterator[] rsIterator = vo.getMasterRowSetIterators();
    
        if (rsIterator == null)
            return "";
    
        String result ="";

        if (rsIterator.length > 0 ) {
            Row cRow = rsIterator[0].getCurrentRow();
            if (cRow != null) {
                // The attribute value is cast to String, so a master attribute of another type
                // throws ClassCastException.
                result = (String)cRow.getAttribute(attrName);
            }
        }
    
        return result;
    }




    /**
     * This method returns the lookup value through the LOVManager
     * @param context Expression context 
     * @return String Lookup value
     */
    
    public static String lookupValue(Object context, String type, String code) {
        
        ApplicationModuleImpl am = null;
        
        if (context instanceof ExprEval.ExprEvalExpando) {
            context = ((ExprEval.ExprEvalExpando)context).unwrapObject();
        }
     
        // Lookups run only for an application module context; any other context returns an empty
        // string.
        if (context instanceof ApplicationModuleImpl) {
            am = (ApplicationModuleImpl)context;
            
            return LOVManager.lookupValue(am, type, code);
         }
         
         return "";
    }
    
    
    /**
     * This method returns the lookup name through the LOVManager
     * @param context Expression context 
     * @return String Lookup name
     */
    
    public static String lookupName(Object context, String type, String code) {
        
        ApplicationModuleImpl am = null;
        
        if (context instanceof ExprEval.ExprEvalExpando) {
            context = ((ExprEval.ExprEvalExpando)context).unwrapObject();
        }
     
        // Lookups run only for an application module context; any other context returns an empty
        // string.
        if (context instanceof ApplicationModuleImpl) {
            am = (ApplicationModuleImpl)context;
            
            return LOVManager.lookupName(am, type, code);
         }
         
         return "";
    }
  
   
    //////////////////////////////////////////////////////////////////////////
    // 5. Private methods
    //////////////////////////////////////////////////////////////////////////

    /**
     * private method used to load the properties from config file
     * use locks to prevent multiple threads access file at the same time
     */
    private static void init() throws IOException {

        /// lock for access
        synchronized (m_oPropsLock) {

            /// load properties from config file
            if (Props == null) {

                Props = new java.util.Properties();
                //load a properties file from the class path
                InputStream propStream =
                    ExprHelper.class.getClassLoader().getResourceAsStream(OVD_CONFIG_FILE_PATH);

                if (propStream == null)
                    throw new IOException("Could not locate Oralce Virtual Directory configuration property file:" +
                                          OVD_CONFIG_FILE_PATH);

                // Props is already assigned before the load, so if the stream is missing or the
                // load fails, Props stays set but empty and init does not run again.
                Props.load(propStream);
                propStream.close();

                // The flag is set only after a successful load; getConfigProperty tests it outside
                // the lock, so later calls skip the lock.
                m_bPropsInitialized = true;

                /// set the cache duration according to the property cache.duration.in.minutes
                String strMins = Props.getProperty(CACHE_DURATION_IN_MINS);
                // A value that is not an integer throws NumberFormatException here, after the
                // properties have been marked loaded.
                if (strMins != null)
                    m_iCacheDurationInMins = Integer.parseInt(strMins);
            }
        }
    }

    /** return value from properties according to given propertyName
     *  check whether the properties need to be initialized
     *  return null if given propertyName doesn't exist
     */
    private static String getConfigProperty(String propertyName) throws JboException {
        try {
            if (!m_bPropsInitialized)
                init();
        } catch (IOException e) {
            if (Diagnostic.isOn()) {
                Diagnostic.println("Couldn't load properties file: " + OVD_CONFIG_FILE_PATH);
                Diagnostic.printStackTrace(e);
            }

            throw new JboException(e);
        }

        // Props can be set and still empty after a failed first load, in which case every lookup
        // returns null.
        if (Props == null) {
            return null;
        }

        return Props.getProperty(propertyName);
    }


    private static java.util.Date getExprValInUtilDate(String expr, String format) {

        java.util.Date dt = null;
        // A string that fails to parse gives null; every caller turns that null into -1 or a null
        // result.
        SimpleDateFormat dFormat = new SimpleDateFormat(format);
        try {
            dt = dFormat.parse(expr);
        } catch (ParseException e) {
            return null;
        }
        
        return dt;
    }

    private static Double getExprValInDouble(String expr) {
        try {
            return new Double(expr);
        } catch (NumberFormatException e) {
            if (Diagnostic.isOn())
                Diagnostic.printStackTrace(e);

            return null;
        }
    }

    private static Integer getExprValInInteger(String expr) {
        try {
            return new Integer(expr);
        } catch (NumberFormatException e) {
            if (Diagnostic.isOn())
                Diagnostic.printStackTrace(e);

            return null;
        }
    }

    /**
     * Dispatches on the type of obj1 and casts obj2 to the same type, so mixed types throw
     * ClassCastException. An unknown type gives null, which a caller comparing with > 0 unboxes
     * into a NullPointerException.
     */
    private static Integer compareNumber(Object obj1, Object obj2) {
        if (obj1 instanceof BigDecimal)
            return ((BigDecimal)obj1).compareTo((BigDecimal)obj2);
        else
        if (obj1 instanceof BigInteger)
            return ((BigInteger)obj1).compareTo((BigInteger)obj2);
        else
        if (obj1 instanceof Integer)
            return ((Integer)obj1).compareTo((Integer)obj2);
        else
        if (obj1 instanceof Float)
            return ((Float)obj1).compareTo((Float)obj2);
        else
        if (obj1 instanceof Double)
            return ((Double)obj1).compareTo((Double)obj2);
        else
        if (obj1 instanceof Long)
            return ((Long)obj1).compareTo((Long)obj2);
        else
        if (obj1 instanceof Short)
            return ((Short)obj1).compareTo((Short)obj2);
        else
        if (obj1 instanceof NUMBER)
            return ((NUMBER)obj1).compareTo((NUMBER)obj2);
        else
           return null;
    }

    /**
     * Dispatches on the type of obj1 and casts obj2 to the same type. Integer, Long and Short sums
     * wrap on overflow, and a SQLException from NUMBER gives null.
     */
    private static Object addNumber(Object obj1, Object obj2) {
        Object result = null;
        
        if (obj1 instanceof BigDecimal)
            return ((BigDecimal)obj1).add((BigDecimal)obj2);
        else
        if (obj1 instanceof BigInteger)
            return ((BigInteger)obj1).add((BigInteger)obj2);
        else
        if (obj1 instanceof Integer)
            return new Integer(((Integer)obj1).intValue() + ((Integer)obj2).intValue());
        else
        if (obj1 instanceof Float)
            return new Float(((Float)obj1).floatValue() + ((Float)obj2).floatValue());
        else
        if (obj1 instanceof Double)
            return new Double(((Double)obj1).doubleValue() + ((Double)obj2).doubleValue());
        else
        if (obj1 instanceof Long)
            return new Long(((Long)obj1).longValue() + ((Long)obj2).longValue());
        else
        if (obj1 instanceof Short)
            return new Short((short)(((Short)obj1).shortValue() + ((Short)obj2).shortValue()));
        else
        if (obj1 instanceof NUMBER) {
            try {
                result = ((NUMBER)obj1).add((NUMBER)obj2);
            } catch (SQLException e) {
                return null;                
            }
            
            return result;
        }
        else
           return null;
    }

    private static void closeOvd(IdentityStore store, IdentityStoreFactory factory) {
        try {
            if (store != null)
                store.close();
        } catch (IMException e) {
            if (Diagnostic.isOn())
                Diagnostic.printStackTrace(e);
        }
        try {
            if (factory != null)
                factory.close();
        } catch (IMException e) {
            if (Diagnostic.isOn())
                Diagnostic.printStackTrace(e);
        }
    }

    private static String getProfileAttrAsString(String attrName) {
            Object result = getProfileAttr(attrName);
            return (result == null) ? "" : result.toString();
    }

    //////////////////////////////////////////////////////////////////////////
    // 6. Inner classes
    //////////////////////////////////////////////////////////////////////////

    // cached attribute value together with the time it was cached
    static class CachedAttrValue {

        private Object m_AttrValue;
        private Timestamp m_CachedTime;

        private void initFields() {
            m_AttrValue = null;
            m_CachedTime = null;
        }

        CachedAttrValue(Object attrValue) {
            initFields();

            m_AttrValue = attrValue;
            m_CachedTime = new Timestamp(System.currentTimeMillis());
        }

        /**
         * A duration of 0 or less means entries never expire; otherwise the age in milliseconds is
         * compared with minutes * 60000, e.g. 30 minutes gives 1800000.
         */
        private boolean isExpired() {
            if (m_iCacheDurationInMins > 0)
                if ((System.currentTimeMillis() - m_CachedTime.getTime()) >
                    (m_iCacheDurationInMins * 60 * 1000))
                    return true;
                else
                    return false;

            return false;
        }

        private Object getAttrValue() {
            return m_AttrValue;
        }
    }

}
