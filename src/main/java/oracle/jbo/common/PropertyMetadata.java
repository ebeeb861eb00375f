/*
 * Defines a fixed registry of named configuration properties. Each one is built once as a static
 * constant that records a key, an Owner, a default string, keywords, a description resource ID and
 * a PropertyGroup. Every constructor call puts the new entry into a shared name table, appends it
 * to a doubly linked list, gives it the next ordinal and adds it to its group. Because of this,
 * the textual order of the static initializers decides both the ordinals and the enumeration
 * order. Name lookups go through the table, while elements, first, next and listProperties walk
 * the list. Value reads go to JboEnvUtil, optionally checking a session hashtable first, and
 * descriptions are fetched from CommonMessageBundle by resource ID.
 */
package oracle.jbo.common;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;

/**
 * A PropertyMetadata is an entry in the PropertyMetadata set containing a
 * set of attributes describing the property it represents.
 */
public class PropertyMetadata {
  /**
   * Key used for the name table and for environment lookups; it is unique across all instances
   * because the constructor throws on a repeated name.
   */
  public String pName;

  public Owner pOwner;

  /**
   * Default value as text; the constructor turns a null default into "", so this is never null for
   * the instances declared here.
   */
  public String pDefault;

  /**
   * The five-argument constructor supplies {"public"}; getMetaDesc prints only the first element.
   */
  public String[] pKeywords;

  /**
   * Set in the constructor, which also adds this instance to the group before registering it
   * anywhere else.
   */
  public PropertyGroup pGroup;

  /**
   * Resource ID that both getDescription methods use to look up localized text; exposed through
   * getDescriptionID.
   */
  private String pDescriptionID;

  /**
   * The constructor overwrites this initial text with a placeholder that embeds the resource ID;
   * the getDescription methods do not read this field and look the text up by ID instead.
   */
  public String pDescription = "unavailable";

  /**
   * Zero-based position in construction order, taken from s_upperbound; ENV_DEFAULT_LANGUAGE, the
   * first constant built, gets 0 and ENV_DEFAULT_COUNTRY gets 1.
   */
  public final int ord;

  /**
   * Previous entry in the global list; null for the head.
   */
  private PropertyMetadata m_prev = null;

  /**
   * Next entry in the global list; null for the tail, which is where the enumeration from elements
   * stops.
   */
  private PropertyMetadata m_next = null;

  /**
   * Both the count of constructed entries and the next ordinal to hand out, so it always equals
   * the largest ord plus one.
   */
  private static int s_upperbound = 0; // to find number of props in the list

  /**
   * Head of the list, set by the first constructor call and read by first() and elements().
   */
  private static PropertyMetadata s_first = null;

  /**
   * Tail of the list; each new entry is linked after it and then replaces it.
   */
  private static PropertyMetadata s_last = null;

  /**
   * Maps each property name to its instance. It must exist before any constant below is built, and
   * the constructor checks it for null. Static fields initialize in textual order, so keeping this
   * declaration above the constants is what makes that work.
   */
  private static Hashtable s_nameTable = new Hashtable(
    101);

  /**
   * Optional per-instance override that only getDefault consults; set through registerDelegate.
   */
  private PropertyMetadataDelegate delegate = null;

  /**
   * Set to true by the static block that follows every constant, so it reads true only after all
   * declared properties have been constructed and registered.
   */
  public static boolean initialized = false;
  
  // PROPERTY DECLARATIONS /////////////////////////////////////////////////

  public static final PropertyMetadata ENV_DEFAULT_LANGUAGE =
    new PropertyMetadata("jbo.default.language",
    Owner.MOM, Locale.getDefault().getLanguage(), "02340",
    PropertyGroup.CORE);

  /**
   * As with the language entry above, the default is read from the JVM default Locale once, during
   * class initialization. Later Locale.setDefault calls do not change it, and a locale with no
   * country yields "".
   */
  public static final PropertyMetadata ENV_DEFAULT_COUNTRY =
    new PropertyMetadata("jbo.default.country",
    Owner.MOM, Locale.getDefault().getCountry(), "02341",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_DEFAULT_LOCALE_VARIANT =
    new PropertyMetadata("jbo.default.locale.variant",
    Owner.MOM, Locale.getDefault().getVariant(),
    "02441", PropertyGroup.CORE);

  public static final PropertyMetadata DEPLOY_PLATFORM =
    new PropertyMetadata("DeployPlatform",
    Owner.SESSION, "LOCAL",
    "02300", PropertyGroup.CORE);
  
  /**
   * A null default is stored as "" by the constructor, so getDefault returns "" for this entry
   * unless a delegate is registered.
   */
  public static final PropertyMetadata CONNECTION_MODE =
    new PropertyMetadata("ConnectionMode",
    Owner.SESSION, null, "02301",
    PropertyGroup.CORE);

  public static final PropertyMetadata HOST_NAME =
    new PropertyMetadata("HostName",
    Owner.SESSION, null,
    "02302", PropertyGroup.INTERNAL);

  public static final PropertyMetadata CONNECTION_PORT =
    new PropertyMetadata("ConnectionPort",
    Owner.SESSION, null,
    "02303", PropertyGroup.INTERNAL);

  public static final PropertyMetadata PN_LOCKING_MODE =
    new PropertyMetadata("jbo.locking.mode",
    Owner.MOM, "pessimistic",
    "02400", PropertyGroup.DATABASE);

  /**
   * Defaults are always strings, even numeric ones such as "0" here; callers must parse them.
   */
  public static final PropertyMetadata ENV_DISCONNECT_LEVEL =
    new PropertyMetadata( "jbo.txn.disconnect_level", Owner.MOM,
                        "0", "02411", PropertyGroup.INTERNAL );

  public static final PropertyMetadata APPLICATION_PATH =
    new PropertyMetadata("ApplicationPath",
    Owner.SESSION, "",
    "02304", PropertyGroup.CORE);

  public static final PropertyMetadata APPMODULE_JNDI_NAME =
    new PropertyMetadata("AppModuleJndiName",
    Owner.SESSION, "",
    "02403", PropertyGroup.SECURITY);

  /**
   * The key equals the standard JNDI Context.SECURITY_PRINCIPAL name, so one environment Hashtable
   * entry can serve both uses.
   */
  public static final PropertyMetadata SECURITY_PRINCIPAL =
    new PropertyMetadata("java.naming.security.principal",
    Owner.SESSION, null, "02366",
    PropertyGroup.SECURITY);

  /**
   * The key equals the JNDI Context.SECURITY_CREDENTIALS name; the null default becomes "".
   */
  public static final PropertyMetadata SECURITY_CREDENTIALS =
    new PropertyMetadata("java.naming.security.credentials",
    Owner.SESSION, null, "02367",
    PropertyGroup.SECURITY);

  public static final PropertyMetadata USER_PRINCIPAL =
    new PropertyMetadata("jbo.user.principal",
    Owner.SESSION, null, "02435",
    PropertyGroup.SECURITY);

  /**
   * Used to indicate that we are simulating remote libraries, even though we
   * are running in local mode.
   */
  public static final PropertyMetadata PN_SIMULATE_REMOTE =
    new PropertyMetadata("jbo.simulate.remote",
    Owner.SESSION, "false", "02439",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata PN_JAAS_CONTEXT =
    new PropertyMetadata("jbo.security.context",
    Owner.MOM, "oracle.security.jazn",
    "02451", PropertyGroup.SECURITY);

  public static final PropertyMetadata ENV_OBJ_MARSHALLER =
    new PropertyMetadata("jbo.object.marshaller",
    Owner.SESSION, null, "02310",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata ENV_USE_PERS_COLL =
    new PropertyMetadata("jbo.use.pers.coll",
    Owner.SESSION, "false", "02305",
    PropertyGroup.DATABASE);

  /**
   * new Integer(70).toString() is evaluated at class initialization and yields "70", which is
   * stored as text like every other default.
   */
  public static final PropertyMetadata ENV_PERS_MAX_ROWS_PER_NODE =
    new PropertyMetadata("jbo.pers.max.rows.per.node",
    Owner.SESSION, new Integer(70).toString(),
    "02306", PropertyGroup.CORE);

  public static final PropertyMetadata ENV_PERS_MAX_ACTIVE_NODES =
    new PropertyMetadata("jbo.pers.max.active.nodes",
    Owner.SESSION, new Integer(30).toString(),
    "02307", PropertyGroup.CORE);

  /**
   * Evaluates to the string "1" when the class initializes.
   */
  public static final PropertyMetadata ENV_VALIDATION_THRESHOLD =
    new PropertyMetadata("jbo.validation.threshold",
    Owner.SESSION, new Integer(1).toString(),
    "02315", PropertyGroup.CORE);

  public static final PropertyMetadata ENV_PCOLL_MGR =
    new PropertyMetadata("jbo.pcoll.mgr",
    Owner.SESSION, null,
    "02308", PropertyGroup.INTERNAL);

  public static final PropertyMetadata ENV_TXN_TABLE_NAME =
    new PropertyMetadata("jbo.txn_table_name",
    Owner.SESSION, "PS_TXN",
    "02311", PropertyGroup.DATABASE);

  public static final PropertyMetadata ENV_TXN_SEQ_NAME =
    new PropertyMetadata("jbo.txn_seq_name",
    Owner.SESSION, "PS_TXN_seq",
    "02312", PropertyGroup.DATABASE);

  public static final PropertyMetadata ENV_TXN_SEQ_INC =
    new PropertyMetadata("jbo.txn_seq_inc",
    Owner.SESSION, "1", "02314",
    PropertyGroup.DATABASE);

  public static final PropertyMetadata ENV_CONTROL_TABLE_NAME =
    new PropertyMetadata("jbo.control_table_name",
    Owner.MOM, "PCOLL_CONTROL",
    "02313", PropertyGroup.DATABASE);

  public static final PropertyMetadata ENV_STRINGMANAGER_FACTORY_CLASS =
    new PropertyMetadata("jbo.stringmanager.factory.class",
    Owner.SESSION, "use_default",
    "02309", PropertyGroup.INTERNAL);

  public static final PropertyMetadata DOMAIN_DATE_SUPPRESS_ZERO =
    new PropertyMetadata("jbo.domain.date.suppress_zero_time",
    Owner.MOM, "true", "02414",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata DOMAIN_BIND_SQL_DATE =
    new PropertyMetadata("jbo.domain.bind_sql_date",
    Owner.MOM, "true", "02415",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata DOMAIN_STRING_AS_BYTES_FOR_RAW =
    new PropertyMetadata("jbo.domain.string.as.bytes.for.raw",
    Owner.MOM, "false", "02443",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata ENV_FETCH_MODE =
    new PropertyMetadata("jbo.fetch.mode",
    Owner.MOM, "AS.NEEDED", "02342",
    PropertyGroup.DATABASE);

  public static final PropertyMetadata JBO_323_COMPATIBLE =
    new PropertyMetadata("jbo.323.compatible",
    Owner.MOM, "false", "02325",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata JBO_903_COMPATIBLE =
    new PropertyMetadata("jbo.903.compatible",
    Owner.MOM, "false", "02326",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata DYNAMIC_PACKAGE_NAME =
    new PropertyMetadata("JBODynamicObjectsPackage",
    Owner.MOM, "", "02320",
    PropertyGroup.DEPRECATED);

  public static final PropertyMetadata MOM_CONTEXT_FACTORY =
    new PropertyMetadata("MetaObjectContextFactory",
    Owner.MOM, "oracle.jbo.mom.xml.DefaultMomContextFactory",
    "02321", PropertyGroup.INTERNAL);

  public static final PropertyMetadata ENV_LOAD_COMP_LAZILY =
    new PropertyMetadata("jbo.load.components.lazily",
    Owner.MOM, "false", "02320",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata MOM_INITIAL_CONTEXT =
    new PropertyMetadata("MetaObjectContext",
    Owner.MOM, "oracle.jbo.mom.xml.XMLContextImpl",
    "02323", PropertyGroup.INTERNAL);

  /**
   * The key equals the JNDI Context.INITIAL_CONTEXT_FACTORY name; the default is a class name held
   * as plain text.
   */
  public static final PropertyMetadata INITIAL_CONTEXT_FACTORY =
    new PropertyMetadata("java.naming.factory.initial",
    Owner.SESSION,
    "oracle.jbo.common.JboInitialContextFactory",
    "02322", PropertyGroup.INTERNAL);

  public static final PropertyMetadata IS_LAZY_LOADING_TRUE =
    new PropertyMetadata("IsLazyLoadingTrue",
    Owner.MOM, "true", "02330",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata JBO_MOM_USES_MDS =
    new PropertyMetadata("oracle.jbo.usemds",
    Owner.MOM, "false", "02327",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata ADFM_MOM_USES_MDS =
    new PropertyMetadata("oracle.adfm.usemds",
    Owner.MOM, "false", "02327",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata SHARED_DATA_HANDLE =
    new PropertyMetadata("ActivateSharedDataHandle",
    Owner.MOM, "false", "02343",
    PropertyGroup.DEPRECATED);

  public static final PropertyMetadata HANDLE_NAME =
    new PropertyMetadata("HandleName",
    Owner.MOM, "", "02344",
    PropertyGroup.DEPRECATED);

  public static final PropertyMetadata GLOBAL_SUBSTITUTION =
    new PropertyMetadata("Factory-Substitution-List",
    Owner.MOM, "", "02345",
    PropertyGroup.DEPRECATED);

  public static final PropertyMetadata JBO_PROJECT =
    new PropertyMetadata("jbo.project",
    Owner.CONFIGURATION, "", "02346",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_MAX_CURSORS =
    new PropertyMetadata("jbo.max.cursors",
    Owner.MOM, "50", "02347",
    PropertyGroup.DATABASE);

  public static final PropertyMetadata ENV_DO_FAILOVER =
    new PropertyMetadata("jbo.dofailover",
    Owner.CONFIGURATION, "false", "02348",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_WRITE_COOKIE_TO_CLIENT =
    new PropertyMetadata("jbo.ampool.writecookietoclient",
    Owner.CONFIGURATION, "false", "02462",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_DO_CONNECTION_POOLING =
    new PropertyMetadata("jbo.doconnectionpooling",
    Owner.CONFIGURATION, "false", "02382",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_POOL_RECYCLE_THRESHOLD =
    new PropertyMetadata("jbo.recyclethreshold",
    Owner.CONFIGURATION, "10", "02368",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_DYNAMIC_JDBC_CREDENTIALS =
    new PropertyMetadata("jbo.ampool.dynamicjdbccredentials",
    Owner.CONFIGURATION, "true", "02402",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_RESET_NON_TRANSACTIONAL_STATE =
    new PropertyMetadata("jbo.ampool.resetnontransactionalstate",
    Owner.SESSION, "true", "02386",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_COOKIE_FACTORY_CLASS_NAME =
    new PropertyMetadata("jbo.ampool.sessioncookiefactoryclass",
    Owner.CONFIGURATION,
    "oracle.jbo.common.ampool.DefaultSessionCookieFactory",
    "02388", PropertyGroup.AMPOOL);

  public static final PropertyMetadata 
    ENV_AMPOOL_CONNECTION_STRATEGY_CLASS_NAME =
    new PropertyMetadata("jbo.ampool.connectionstrategyclass",
    Owner.CONFIGURATION,
    "oracle.jbo.common.ampool.DefaultConnectionStrategy",
    "02387", PropertyGroup.AMPOOL);

  /**
   * "2147483647" is Integer.MAX_VALUE written as text, so Integer.parseInt on the default gives
   * the largest int.
   */
  public static final PropertyMetadata ENV_AMPOOL_MAX_POOL_SIZE =
    new PropertyMetadata("jbo.ampool.maxpoolsize",
    Owner.CONFIGURATION, "2147483647",
    "02389", PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_INIT_POOL_SIZE =
    new PropertyMetadata("jbo.ampool.initpoolsize",
    Owner.CONFIGURATION, "0", "02390",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_MONITOR_SLEEP_INTERVAL =
    new PropertyMetadata("jbo.ampool.monitorsleepinterval",
    Owner.CONFIGURATION, "600000", "02391",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_MIN_AVAIL_SIZE =
    new PropertyMetadata("jbo.ampool.minavailablesize",
    Owner.CONFIGURATION, "5", "02392",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_MAX_AVAIL_SIZE =
    new PropertyMetadata("jbo.ampool.maxavailablesize",
    Owner.CONFIGURATION, "25", "02393",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_MAX_INACTIVE_AGE =
    new PropertyMetadata("jbo.ampool.maxinactiveage",
    Owner.CONFIGURATION, "600000", "02394",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_AMPOOL_TIME_TO_LIVE =
    new PropertyMetadata("jbo.ampool.timetolive", Owner.CONFIGURATION, "-1",
                         "02412", PropertyGroup.AMPOOL );

  public static final PropertyMetadata ENV_AMPOOL_DO_AM_POOLING =
    new PropertyMetadata("jbo.ampool.doampooling", Owner.CONFIGURATION, "true",
                          "02436", PropertyGroup.AMPOOL );

  public static final PropertyMetadata ENV_AMPOOL_IS_USE_EXCLUSIVE =
    new PropertyMetadata("jbo.ampool.isuseexclusive", Owner.CONFIGURATION, "true",
                          "02437", PropertyGroup.AMPOOL );
  
  /**
   * The default is the four-character string "null", not a null reference, so the constructor
   * keeps it as is instead of mapping it to "".
   */
  public static final PropertyMetadata ENV_PASSIVATION_STORE =
    new PropertyMetadata("jbo.passivationstore",
    Owner.MOM, "null", "02373",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_PASSIVATION_SAVE_FOR_LATER =
    new PropertyMetadata("jbo.saveforlater",
    Owner.SESSION, "false", "02406",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_SNAPSHOT_STORE_UNDO =
    new PropertyMetadata("jbo.snapshotstore.undo",
    Owner.SESSION, "persistent", "02407",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_MAX_PASSIVATION_STACK_SIZE =
    new PropertyMetadata("jbo.maxpassivationstacksize",
    Owner.SESSION, "10", "02408",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_TXN_HANDLE_AFTER_POST_EXC =
    new PropertyMetadata("jbo.txn.handleafterpostexc",
    Owner.SESSION, "false", "02410",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_BC4J_CONNECT_FAILOVER =
        new PropertyMetadata("jbo.connectfailover",
    Owner.SESSION, "true", "02409",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_MAX_POOL_COOKIE_AGE =
    new PropertyMetadata("jbo.maxpoolcookieage", Owner.CONFIGURATION, "-1",
                         "02379", PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_POOL_CLASS_NAME =
    new PropertyMetadata("PoolClassName", Owner.CONFIGURATION,
                         "oracle.jbo.common.ampool.ApplicationPoolImpl",
                         "02380", PropertyGroup.AMPOOL);

  /**
   * Uses the same Integer.MAX_VALUE text as the other max pool size entry, but under Owner.MOM and
   * a different key.
   */
  public static final PropertyMetadata ENV_MAX_JDBC_POOL_SIZE =
    new PropertyMetadata("jbo.maxpoolsize",
    Owner.MOM, "2147483647",
    "02349", PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_INIT_JDBC_POOL_SIZE =
    new PropertyMetadata("jbo.initpoolsize",
    Owner.MOM, "0", "02350",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_JDBC_POOL_REQUEST_TIMEOUT =
    new PropertyMetadata("jbo.poolrequesttimeout",
    Owner.MOM, "30000", "02372",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_JDBC_POOL_MONITOR_SLEEP_INTERVAL =
    new PropertyMetadata("jbo.poolmonitorsleepinterval",
    Owner.MOM, "600000", "02395",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_JDBC_POOL_MIN_AVAIL_SIZE =
    new PropertyMetadata("jbo.poolminavailablesize",
    Owner.MOM, "5", "02396",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_JDBC_POOL_MAX_AVAIL_SIZE =
    new PropertyMetadata("jbo.poolmaxavailablesize",
    Owner.MOM, "25", "02397",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_JDBC_POOL_MAX_INACTIVE_AGE =
    new PropertyMetadata("jbo.poolmaxinactiveage",
    Owner.MOM, "600000", "02398",
    PropertyGroup.AMPOOL);

  public static final PropertyMetadata ENV_JDBC_POOL_TIME_TO_LIVE =
    new PropertyMetadata("jbo.pooltimetolive", Owner.MOM, "-1",
                         "02413", PropertyGroup.AMPOOL);

  public static final PropertyMetadata AM_RELEASE_MODE =
    new PropertyMetadata("RELEASE_MODE",
    Owner.MOM, "Stateful", "02365",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata ENV_ENTITYROWSET_MODE = 
    new PropertyMetadata("jbo.assoc.consistent",
    Owner.MOM, "true", "02351",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_VIEWLINK_MODE =
    new PropertyMetadata("jbo.viewlink.consistent",
    Owner.MOM, "DEFAULT", "02383",
    PropertyGroup.CORE);

  public static final PropertyMetadata ENV_VO_TRACK_INSERT =
    new PropertyMetadata("jbo.passivation.TrackInsert", Owner.MOM, "true",
                          "02401", PropertyGroup.CORE );

  public static final PropertyMetadata PN_VIEWCRITERIA_ADAPTER =
    new PropertyMetadata("jbo.ViewCriteriaAdapter",
    Owner.MOM, null, "02399", PropertyGroup.CORE );

  public static final PropertyMetadata PN_SQLBUILDERIMPL =
    new PropertyMetadata("jbo.SQLBuilder", Owner.MOM, "Oracle",
                          "02331", PropertyGroup.DATABASE );

  public static final PropertyMetadata PN_POOL_MANAGER =
    new PropertyMetadata("jbo.ConnectionPoolManager",
    Owner.MOM, "oracle.jbo.server.ConnectionPoolManagerImpl",
    "02352", PropertyGroup.AMPOOL);

  public static final PropertyMetadata PN_SQLTYPEMAP =
    new PropertyMetadata("jbo.TypeMapEntries",
    Owner.MOM, null, "02332",
    PropertyGroup.DATABASE);

  public static final PropertyMetadata PN_JDBC_DRIVER_CLASS =
    new PropertyMetadata("jbo.sql92.JdbcDriverClass",
    Owner.MOM, null, "02333",
    PropertyGroup.DATABASE);

  public static final PropertyMetadata PN_SQL92_LOCKTRAILER =
    new PropertyMetadata("jbo.sql92.LockTrailer",
    Owner.MOM, "FOR UPDATE",
    "02335", PropertyGroup.DATABASE);

  /**
   * Passes an explicit {"private"} keyword array instead of the {"public"} that the five-argument
   * constructor supplies; getMetaDesc shows this first keyword.
   */
  public static final PropertyMetadata PN_JBO_JDBC_TRACE =
    new PropertyMetadata("jbo.jdbc.trace", Owner.MOM, "false",
    new String [] {"private"}, "02353", PropertyGroup.DATABASE);

  public static final PropertyMetadata PN_ABSTRACT_BASE_CHECK = 
    new PropertyMetadata("jbo.abstract.base.check", Owner.MOM, "true",
    new String [] {"private"}, "02440", PropertyGroup.INTERNAL);

  public static final PropertyMetadata PN_ASSOC_WHERE_EARLY_SET =
    new PropertyMetadata("jbo.assoc.where.early.set", Owner.MOM, "false",
                         new String [] {"private"}, "02442", PropertyGroup.INTERNAL );

  /**
   * The default is SQL text held as a plain string; nothing in this class runs or checks it.
   */
  public static final PropertyMetadata PN_DBTIME_QUERY =
      new PropertyMetadata("jbo.sql92.DbTimeQuery",
                           Owner.MOM, "select sysdate from dual",
                           "02334", PropertyGroup.DATABASE);

  public static final PropertyMetadata USE_DEFINE_COLUMN_LENGTH =
      new PropertyMetadata("oracle.jbo.defineColumnLength",
                           Owner.MOM, "skipDefines",
                           "02354", PropertyGroup.DATABASE);

  public static final PropertyMetadata JDBC_DATA_BYTES_CONVERSION =
      new PropertyMetadata("jbo.jdbc_bytes_conversion",
                           Owner.MOM, "jdbc",
                           "02419", PropertyGroup.DATABASE);

  public static final PropertyMetadata TEMPORARY_FILES_HOME =
    new PropertyMetadata("jbo.tmpdir",
    Owner.MOM, "",
    "02355", PropertyGroup.CORE);

  public static final PropertyMetadata INTERNAL_CONNECTION_PARAMS =
  new PropertyMetadata("jbo.server.internal_connection",
    Owner.SESSION, null, "02356",
    PropertyGroup.DATABASE);

  public static final PropertyMetadata ENV_SESSION_CLASS =
    new PropertyMetadata("SessionClass",
    Owner.MOM, null, "02370",
    PropertyGroup.INTERNAL);

  public static final PropertyMetadata ENV_DBTRANSACTION_FACTORY_CLASS =
    new PropertyMetadata("TransactionFactory",
    Owner.MOM, null, "02371",
    PropertyGroup.INTERNAL);

  /** A default dependency manager listener property that may be set at the
   * MOM level. */
  public static final PropertyMetadata ENV_DEF_MGR_LISTENER =
    new PropertyMetadata("jbo.def.mgr.listener",
                         Owner.MOM, null, "02416",
                         PropertyGroup.INTERNAL);

  public static final PropertyMetadata PN_DEBUG_TYPE =
    new PropertyMetadata("jbo.debugoutput",
    Owner.DIAGNOSTIC, "console", "02357",
        PropertyGroup.DIAGNOSTIC);

  public static final PropertyMetadata PN_DEBUG_PREFIX =
    new PropertyMetadata("jbo.debug.prefix",
    Owner.DIAGNOSTIC, "*", "02358",
        PropertyGroup.DIAGNOSTIC);

  public static final PropertyMetadata PN_SHOW_TIMING =
    new PropertyMetadata("jbo.logging.show.timing",
    Owner.DIAGNOSTIC, "false", "02359",
        PropertyGroup.DIAGNOSTIC);

  public static final PropertyMetadata PN_SHOW_FUNCTION =
    new PropertyMetadata("jbo.logging.show.function",
    Owner.DIAGNOSTIC, "false", "02360",
        PropertyGroup.DIAGNOSTIC);

  public static final PropertyMetadata PN_SHOW_LEVEL =
    new PropertyMetadata("jbo.logging.show.level",
    Owner.DIAGNOSTIC, "false", "02361",
        PropertyGroup.DIAGNOSTIC);

  public static final PropertyMetadata PN_SHOW_LINECOUNT =
    new PropertyMetadata("jbo.logging.show.linecount",
    Owner.DIAGNOSTIC, "true", "02362",
        PropertyGroup.DIAGNOSTIC);

  public static final PropertyMetadata PN_TRACE_THRESHOLD =
    new PropertyMetadata("jbo.logging.trace.threshold",
    Owner.DIAGNOSTIC, "3", "02363",
        PropertyGroup.DIAGNOSTIC);

  public static final PropertyMetadata PN_JDBC_DRIVER_VERBOSE =
    new PropertyMetadata("jbo.jdbc.driver.verbose",
    Owner.DIAGNOSTIC, "false", "02364",
        PropertyGroup.DATABASE);

  /**
   * This entry and the next both use Owner.DIAGNOSTIC, a "private" keyword and an empty default.
   */
  public static final PropertyMetadata PN_BC4J_ORACLE_HOME =
        new PropertyMetadata("oracle.home",
                Owner.DIAGNOSTIC, "", new String [] {"private"}, "02460",
                PropertyGroup.DIAGNOSTIC);
  public static final PropertyMetadata PN_OC4J_INSTANCE_NAME =
        new PropertyMetadata("oc4j.name",
                Owner.DIAGNOSTIC, "", new String [] {"private"}, "02461",
                PropertyGroup.DIAGNOSTIC);


  public static final PropertyMetadata ENV_EJB_TRANSACTION_TIMEOUT =
    new PropertyMetadata("jbo.ejb.txntimeout",
    Owner.SESSION, "1830",
    "02369", PropertyGroup.EJB);

  public static final PropertyMetadata ENV_EJB_TXN_TYPE =
    new PropertyMetadata("jbo.ejb.txntype",
    Owner.SESSION, "global",
    "02381", PropertyGroup.EJB);

  public static final PropertyMetadata EJB_DISCONNECT_ON_TXN_COMPLETION =
     new PropertyMetadata( "jbo.ejb.txn.disconnect_on_completion", Owner.SESSION, "false",
                        "02404", PropertyGroup.EJB );

  public static final PropertyMetadata ENV_JBO_EJB_USE_AMPOOL =
    new PropertyMetadata("jbo.ejb.useampool", Owner.SESSION, "",
                         "02418", PropertyGroup.EJB );

  public static final PropertyMetadata ENV_JBO_SCHEMA =
    new PropertyMetadata("oracle.jbo.schema", Owner.MOM, null, "02374", PropertyGroup.CORE );

  public static final PropertyMetadata ENV_JBO_XML_VALIDATION =
      new PropertyMetadata( "jbo.xml.validation", Owner.MOM, "false", "02385",
                            PropertyGroup.CORE );

  public static final PropertyMetadata ORD_RETRIEVE_PATH =
    new PropertyMetadata("ord.RetrievePath", Owner.MOM, "ordDeliverMedia",
                         "02450", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_HTTP_MAX_MEMORY =
    new PropertyMetadata("ord.HttpMaxMemory", Owner.MOM, "102400",
                         "02420", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_HTTP_TEMP_DIR =
    new PropertyMetadata("ord.HttpTempDir", Owner.MOM, "",
                         "02421", PropertyGroup.ORD);

  /**
   * Class-id and URL defaults in this group are stored verbatim as strings; nothing in this class
   * parses them.
   */
  public static final PropertyMetadata ORD_WMP_CLASS_ID =
    new PropertyMetadata("ord.wmp.classid", Owner.MOM,
                         "clsid:22D6F312-B0F6-11D0-94AB-0080C74C7E95",
                         "02423", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_QP_CLASS_ID =
    new PropertyMetadata("ord.qp.classid", Owner.MOM,
                         "clsid:02BF25D5-8C17-4B23-BC80-D3488ABDDC6B",
                         "02424", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_RP_CLASS_ID =
    new PropertyMetadata("ord.rp.classid", Owner.MOM,
                         "clsid:CFCDAA03-8BE4-11cf-B84B-0020AFBBCCFA",
                         "02425", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_WMP_CODE_BASE =
    new PropertyMetadata("ord.wmp.codebase", Owner.MOM,
                         "http://activex.microsoft.com/activex/controls/mplayer/en/nsmp2inf.cab#Version=5,1,52,701",
                         "02426", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_QP_CODE_BASE =
    new PropertyMetadata("ord.qp.codebase", Owner.MOM,
                         "http://www.apple.com/qtactivex/qtplugin.cab",
                         "02427", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_RP_CODE_BASE =
    new PropertyMetadata("ord.rp.codebase", Owner.MOM, "",
                         "02428", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_WMP_PLUGINS_PAGE =
    new PropertyMetadata("ord.wmp.plugins.page", Owner.MOM,
                         "http://www.microsoft.com/isapi/redir.dll?prd=windows&sbp=mediaplayer&ar=Media&sba=Plugin&",
                         "02429", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_QP_PLUGINS_PAGE =
    new PropertyMetadata("ord.qp.plugins.page", Owner.MOM,
                         "http://www.apple.com/quicktime/download/",
                         "02430", PropertyGroup.ORD);

  public static final PropertyMetadata ORD_RP_PLUGINS_PAGE =
    new PropertyMetadata("ord.rp.plugins.page", Owner.MOM,
                         "http://www.real.com/player/", "02431",
                         PropertyGroup.ORD);

  public static final PropertyMetadata ENV_SECURITY_ENFORCE =
    new PropertyMetadata("jbo.security.enforce", Owner.SESSION, "None",
                         "02432", PropertyGroup.SECURITY);

  public static final PropertyMetadata ENV_SECURITY_LOGINMODULE =
    new PropertyMetadata("jbo.security.loginmodule", Owner.SESSION,
                         "oracle.security.jazn.oc4j.JAZNUserManager",
                         "02433", PropertyGroup.SECURITY);

  public static final PropertyMetadata ENV_SECURITY_CONFIG =
    new PropertyMetadata("jbo.security.config", Owner.SESSION, null,
                         "02438", PropertyGroup.SECURITY);

  public static final PropertyMetadata JBO_SERVER_USE_NULLDBTRANSACTION=
    new PropertyMetadata("jbo.server.useNullDbTransaction",
                        Owner.SESSION, "false", "02405",
                        PropertyGroup.SECURITY);

  /**
   * The last constant declared, so it gets the highest ord and becomes s_last, the tail that
   * elements and listProperties end on.
   */
  public static final PropertyMetadata JBO_BLOB_REOPEN_STREAM=
    new PropertyMetadata("jbo.domain.reopenblobstream",
                        Owner.MOM, "false", "12301",
                        PropertyGroup.INTERNAL);


  static {
    // Runs after every constant initializer above because static initializers execute in textual
    // order. A constant declared below this block would be built after initialized is already
    // true.
    initialized = true;
  }

  // END PROPERTIES /////////////////////////////////////////////////////////

  private PropertyMetadata(String _name, Owner _owner,
    String _default, String _descriptionID, PropertyGroup _group) {
    // Supplies a fresh {"public"} array on each call, so instances do not share one keyword array.
    this(_name, _owner, _default, new String[] {"public"},
      _descriptionID,_group);
  }

  private PropertyMetadata(String _name, Owner _owner, String _default,
    String[] _keywords, String _descriptionID, PropertyGroup _group) {

    // Guards against construction before s_nameTable exists. The table is declared above all
    // constants, so static initialization sets it first and this branch does not fire for the
    // declared constants.
    if (s_nameTable == null) {
      throw new IllegalArgumentException("Out of order call to constructor");
    }

    // Each name may be registered only once. A repeat skips all registration and throws, and
    // during static initialization that surfaces as an ExceptionInInitializerError that stops the
    // class from loading.
    if (!s_nameTable.containsKey(_name)) {
      pName = _name;
      pOwner = _owner;
      pKeywords = _keywords;
      // Normalizing null to "" keeps pDefault non-null, so getDefault without a delegate never
      // returns null and new Boolean(pDefault) always gets a string.
      if (_default == null) {
        pDefault = "";
      } else {
        pDefault = _default;
      }
      pDescriptionID = _descriptionID;
      pDescription = "Unavailable: resource ID=" + _descriptionID;
      pGroup = _group;
      // Runs before the ordinal, table and list updates, so if the group rejects the entry, none
      // of the shared state has changed yet.
      pGroup.add(this);
      // Post-increment hands out the current count and then bumps it, so ords run 0, 1, 2 and so
      // on in construction order, with no gaps.
      ord = s_upperbound++;
      s_nameTable.put(_name, this);
      // Only the very first instance becomes the head; later ones leave s_first alone.
      if (s_first == null) {
        s_first = this;
      }
      // Links the new entry after the old tail. For the first instance s_last is still null, so
      // m_prev stays null.
      if (s_last != null) {
        m_prev = s_last;
        s_last.m_next = this;
      }
      s_last = this;
    } else {
      // The message names the duplicate key; a second "jbo.locking.mode" would fail with "Name:
      // 'jbo.locking.mode' already used".
      throw new IllegalArgumentException("Name: '" + _name +
        "' already used");
    }
  }

  /**
   * Looks up a property by its name.
   */
  public static PropertyMetadata findByName(String propName) {
    // Returns null for an unknown name, and Hashtable throws NullPointerException for a null key;
    // findProperty performs the identical lookup.
    return (PropertyMetadata)s_nameTable.get(propName);
  }

  public static void registerDelegate(
    PropertyMetadata      propertyMetadata,
    PropertyMetadataDelegate delegate
  ) {
    // Replaces any earlier delegate. Passing null clears it, so getDefault falls back to pDefault.
    // There is no synchronization around the write.
    propertyMetadata.delegate = delegate;
  }

  public String toString() {
    // Returns just the key, so string concatenation and printing show the property name.
    return pName;
  }

  /**
   * Builds the one-line listing used by listProperties: the name padded in a space buffer, the
   * owner padded the same way, then " (", the owner abbreviation, ")" and the first keyword, then
   * a space and the group.
   */
  public String getMetaDesc() {
    StringBuffer buf = new StringBuffer(100);
    StringBuffer padName = new StringBuffer("                                          ");
    // replace overwrites the leading spaces with the name, so a shorter name is followed by the
    // leftover spaces. A name longer than the buffer replaces it entirely, because
    // StringBuffer.replace clamps the end index to the length, and it is then printed without
    // padding.
    padName.replace(0, pName.length(), pName);
    buf.append(padName);
    StringBuffer padOwner = new StringBuffer("                 ");
    // Pads the owner's toString the same way, in a shorter space buffer.
    padOwner.replace(0, pOwner.toString().length(), pOwner.toString());
    buf.append(padOwner);
    String firstKeyword = null;
    // Only the first keyword is shown; if the array were null, the text "null" would be appended.
    // Every declared instance has a non-null array.
    if (pKeywords != null) {
      firstKeyword = pKeywords[0];
    }
    // For PN_LOCKING_MODE this appends " (" plus the MOM abbreviation plus ")public", because that
    // entry uses the default keyword array.
    buf.append(" (" + pOwner.pAbbreviation + ")" + firstKeyword);
    buf.append(" " + pGroup.toString());
    return buf.toString();
  }

  public static int getExtentSize() {
    // After class initialization this is the number of declared constants, because each
    // constructor call adds exactly one.
    return s_upperbound;
  }

  public static void listProperties(PrintStream out) {
    // Walks the linked list from the head, so output follows declaration order with one line per
    // property.
    for (Enumeration e = elements(); e.hasMoreElements(); ) {
      PropertyMetadata p = (PropertyMetadata)e.nextElement();

      out.println(p.getMetaDesc());
    }
  }

  // generic node interface part
  public PropertyMetadata prev() {
    return m_prev;
  }

  public PropertyMetadata next() {
    return m_next;
  }

  /**
   * Head of the list; null only before any instance has been constructed.
   */
  public static PropertyMetadata first() {
    return s_first;
  }

  public PropertyMetadata last() {
    // Returns the global tail, which is the same for every receiver even though this is an
    // instance method.
    return s_last;
  }

  public static Enumeration elements() {
    // Each call returns an independent cursor. The instance initializer calls initFields when the
    // anonymous object is built, so the cursor starts at the head as it is at that moment.
    return new Enumeration() {
        private PropertyMetadata curr;
        {
          initFields();
        };

        private void initFields() {curr = PropertyMetadata.first();}

        public boolean hasMoreElements() {return (curr != null);}

        public Object nextElement() {
          PropertyMetadata x = curr;

          // Advances along m_next. Callers must check hasMoreElements first, because curr is
          // dereferenced without a null test.
          curr = curr.next();
          return x;
        }
      };
  }

  public static PropertyMetadata findProperty(String key) {
    // Same Hashtable lookup as findByName: null for an unknown key, an exception for a null key.
    return (PropertyMetadata) s_nameTable.get(key);
  }



  /**
   * Get the value of the property from the environment, without falling
   * back to the default value.
   */
  public String getProperty() {
    // Does not fall back to pDefault; what comes back for an unset property is decided by
    // JboEnvUtil.getProperty(String).
    return getProperty(false);
  }

  /**
   * Get the value of the property from the specified session environment
   * hashtable.  If the hashtable is null, or the property value is not
   * defined in the hashtable, the value is looked up in the environment.
   */
  public String getProperty(Hashtable sessionEnv) {
    String prop = null;

    // A session value wins whenever present. For example, a sessionEnv mapping "jbo.locking.mode"
    // to "optimistic" returns "optimistic". A null table or a missing key falls through to
    // getProperty(), which does not apply pDefault.
    if( sessionEnv != null ) {
      // The cast assumes String values; any other object stored under this key throws
      // ClassCastException.
      prop = (String)sessionEnv.get( pName );
    }
    if( prop == null ) {
      prop = getProperty();
    }
    return prop;
  }

  /**
   * Get the value of the property from the environment.  If useDefault is
   * true, the default value is used when the property is not found.
   */
  public String getProperty( boolean useDefault ) {
    if( useDefault ) {
      // Passes pDefault directly, so a registered delegate's default, which only getDefault
      // returns, is not used here.
      return JboEnvUtil.getProperty( pName, pDefault );
    }
    else {
      return JboEnvUtil.getProperty( pName );
    }
  }

  /**
   * Returns the boolean true/false value of the property.
   * If the property is not set, the default value is used.
   */
  public boolean getPropertyAsBoolean() {
    // new Boolean(String) is true only for "true" in any case. So "", the stored form of a null
    // default, gives a false fallback, while PN_SHOW_LINECOUNT falls back to true. The delegate is
    // not consulted.
    return JboEnvUtil.getPropertyAsBoolean( pName,  new Boolean( pDefault ) );
  }

  public String getName() {
    return pName;
  }

  public Owner getOwner() {
    return pOwner;
  }

  public String getDefault() {
    // A registered delegate's default takes precedence over pDefault whenever it is present.
    return delegate == null ? pDefault : delegate.getDefault();
  }

  public PropertyMetadataDelegate getDelegate() {
        return delegate;
      }

  public String[] getKeywords() {
    // Returns the internal array itself, so changes made by a caller also show up in getMetaDesc.
    return pKeywords;
  }

  /**
   * Return the default client locale description for the property.
   */
  public String getDescription() {
    // Looks up text by resource ID in CommonMessageBundle, passing null for the remaining
    // arguments; pDescription plays no part.
    return  StringManager.getString(CommonMessageBundle.class.getName(),
                                    getDescriptionID(),
                                    null, null);
  }

  /**
   * Return the description for the property in the specified
   * Client locale.
   * @param locale
   * @return string description
   */
  public String getDescription(Locale locale) {
    // Same bundle and ID lookup as the no-argument form, but with the caller's locale passed
    // through.
    return  StringManager.getLocalizedString(CommonMessageBundle.class.getName(),
                                             getDescriptionID(),
                                             null, locale, null);
  }

  public PropertyGroup getGroup() {
    return pGroup;
  }

  /**
   * Return the client description Id for the property.
   * @return string id
   */
  public String getDescriptionID() {
    // Both getDescription methods use this ID as the resource key.
    return pDescriptionID;
  }
}
