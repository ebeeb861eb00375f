package oracle.jbo.common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.CustomClassNotFoundException;
import oracle.jbo.JboException;
import oracle.jbo.domain.DataCreationException;

/**
   * The JboTypeMap maps the column's attribute type, sql type, java type
   * and the column type for a particular database.
   * 
   * The type map entries are loaded from a class given by name, or by the
   * configuration parameter sqlTypeMap, if defined, or else the Oracle types.
   * The Oracle type map sql entries are found in oracle.jbo.common.OracleTypeMapEntries
   * The OracleApps type map sql entries are found in oracle.jbo.common.OracleAppsTypeMapEntries
   * The Java type map sql entries are found in oracle.jbo.common.JavaTypeMapEntries
   * Any other name is taken as the class name of the type map entries.
 */

public class JboTypeMap {
  static public final String ARRAY="Array";

  String mAttrType, mColumnSchema, mColumnType, mSQLType, mJavaType;
  int    mSQLTypeId;
  String mSize;

  byte mTypeGroup;
  

  /**
   * List of all registered type mappings
   */
  static volatile ArrayList s_MapList = new ArrayList(1);
  static volatile boolean   s_IsPopulated = false;

  static Object s_Lock = new JboTypeMapLock();
  static Object s_FirstMap = null;
  static boolean is_FirstMapJboTypeMapEntry = false;
  
  //default type group
  public static byte DEFAULT = 0;
  //char type group
  public static byte CHAR = 1; 
  //number type group
  public static byte NUMBER = 2;
  public static byte DATE = 3; 
  public static byte OBJECT = 20;
  public static final int DEFAULT_SCALE = -127;

  public static void repopulateEntries(String className) {
      synchronized (s_Lock) {
          // Clearing the flag under the lock forces populateEntries to rebuild s_MapList from the
          // named class. Lookups already iterating the old list keep that list.
          s_IsPopulated = false;
          populateEntries(className);
      }
  }

  /**
   *
   * @return List of SQL type mappings
   */
    public static ArrayList getMapList() {
        return s_MapList;
    }

    /**
     * Set the list of SQL type mappings.
     * @param new_MapList
     */
    public static void setMapList(ArrayList new_MapList) {
        synchronized (s_Lock) {
            // Installing a list marks the map populated, so later lookups never load entries from
            // a class and use only this list.
            s_MapList = new_MapList;
            s_IsPopulated = true;
        }
    }

  /**
   * Populates the TypemapEntries.
   */
    public static void populateEntries() {
        populateEntries(null);
    }

    /** Populates the TypemapEntries.
   * String may be null,Oracle,Java,OracleApps or a class name.
   * @param className - name of the type map entries
   */
    public static void populateEntries(String className) {
        // First check is done without the lock so populated lookups skip synchronization. The
        // second check under s_Lock keeps two threads from both loading the entries.
        if (s_IsPopulated)
            return;
        synchronized (s_Lock) {
            if (s_IsPopulated)
                return;
            if (className == null) {
                // An explicit className takes precedence; the sqlTypeMap property is consulted
                // only when none is given, and an empty property value is ignored.
                String typeMapProp = PropertyMetadata.PN_SQLTYPEMAP.getProperty();
                if (typeMapProp != null && typeMapProp.length() > 0)
                    className = typeMapProp;
            }
            // The list is replaced before the entries class is instantiated, so entries register
            // into an empty list. If instantiation fails, the list stays empty, s_IsPopulated
            // stays false, and the next call tries again.
            JboTypeMap.s_MapList = new ArrayList(10);
            if ((className == null) || (className.length() == 0) || className.equals("Oracle"))
                className = "oracle.jbo.common.OracleTypeMapEntries";
            // These are the TypeMap versions shipped with JBO.
            else if (className.equals("Java"))
                className = "oracle.jbo.common.JavaTypeMapEntries";
            else if (className.equals("Java"))
                className = "oracle.jbo.common.JavaTypeMapEntries";
            else if (className.equals("OracleApps"))
                className = "oracle.jbo.common.OracleAppsTypeMapEntries";
            // Else assume it is a className
            try {
                if (Diagnostic.isOn())
                    Diagnostic.println("Loading Typemap entries from " + className);
                Class cls = JBOClass.forName(className);
                // Creating the entries instance is what fills s_MapList: each JboTypeMap built
                // while s_IsPopulated is still false adds itself in init(). The flag is set only
                // after this returns.
                s_FirstMap = cls.newInstance();
                is_FirstMapJboTypeMapEntry = JboTypeMapEntries.class.isInstance(s_FirstMap);
            } catch (Exception ex) {
                Diagnostic.printStackTrace(ex);
                // Any failure to find or instantiate the class surfaces as
                // CustomClassNotFoundException carrying the resolved class name, for example
                // "oracle.jbo.common.JavaTypeMapEntries" when "Java" was requested.
                throw new CustomClassNotFoundException(className, ex);
            }
            s_IsPopulated = true;
        }
    }

  public static boolean isNumericType(int sqlTypeId)
  {
    return getTypeGroup(sqlTypeId) == NUMBER;
  }

  public static int getTypeGroup(int sqlTypeId)
  {
      populateEntries();
      JboTypeMap tm = findBySQLTypeId(sqlTypeId);
      // Ids with no entry report group 0, which is DEFAULT, so isNumericType and isDateType return
      // false for them.
      return tm !=null ? tm.mTypeGroup : 0;
  }

  public static boolean isCharType(int sqlTypeId) {
      populateEntries();
      JboTypeMap tm = findBySQLTypeId(sqlTypeId);
      if (tm == null)
          return false;
      if (tm.mTypeGroup == CHAR)
          return true;
      sqlTypeId = tm.getSQLTypeId();
      // Entries not in the CHAR group still count as character types when their own id is 1 (CHAR)
      // or 12 (VARCHAR). The id passed in is replaced by the matching entry's id.
      return (sqlTypeId == 1 /* SQL CHAR */|| sqlTypeId == 12 /* SQL VARCHAR */);
  } 
    
  public static boolean isDateType(int sqlTypeId)
  {
    return getTypeGroup(sqlTypeId) == DATE;
  }

  public JboTypeMap(String columnType, String javaType, String sqlTypeName, int sqlType, String column_size, byte typeCategory)
  {
    init(columnType, javaType, sqlTypeName, sqlType, column_size, typeCategory);
  }

  public JboTypeMap(String columnType, String javaType, String sqlTypeName, int sqlType, String column_size, boolean isNumber)
  {
    // Without an explicit group, an entry with a default size is treated as CHAR, and one without
    // is DEFAULT, unless it is flagged numeric.
    init(columnType, javaType, sqlTypeName, sqlType, column_size, isNumber ? NUMBER : column_size != null ? CHAR : DEFAULT);
  }

  public JboTypeMap(String columnType, String javaType, String sqlTypeName, int sqlType, String column_size)
  {
    init(columnType, javaType, sqlTypeName, sqlType, column_size , column_size != null ? CHAR : DEFAULT);
  }

  void init(String columnType, String javaType, String sqlTypeName, int sqlType, String column_size, byte typeCategory)
  {
      synchronized (s_Lock)
      {
          int dotIndx = -1;
          if (columnType != null)
              dotIndx = columnType.indexOf('.');
          // A dot splits "SCHEMA.TYPE" into the schema and type name. Only the first dot separates
          // them, and anything after it stays in the type name.
          if (dotIndx >= 0)
          {
              mColumnSchema = columnType.substring(0, dotIndx);
              mColumnType = columnType.substring(dotIndx + 1);
          }
          else
          {
              mColumnSchema = null;
              mColumnType = columnType;
          }
          mSQLType = sqlTypeName;
          mJavaType = javaType;
          mSQLTypeId = sqlType;
          mSize = column_size;
          mTypeGroup = typeCategory;
          // Self-registration happens only during population. A JboTypeMap built later, such as
          // the fallback from findBySQLType, is never added to the list.
          if (!s_IsPopulated)
              s_MapList.add(this);
      }
  }
    
  /**
   * Unsupported constructor; always throws a JboException.
   * @param attrType
   * @param columnType
   * @param sqlTypeName
   * @param javaType
   * @param sqlType
   * @param column_size
   */
  public JboTypeMap(String attrType, String columnType, String sqlTypeName, String javaType, int sqlType, String column_size)
  {
    throw new JboException(CSMessageBundle.class, "25024", new Object[]{ "JboTypeMap(Constructor)" });
  }

  /**
   *
   * @return SQL Attribute type
   */
  public String getAttrType()
  {
    // Derived lazily from the Java class name's simple part, for example
    // "oracle.jbo.domain.Number" gives "Number". It stays null when there is no Java type.
    if (mAttrType == null && mJavaType != null)
    {
      int index = mJavaType.lastIndexOf('.');
      if (index > -1)
      {        
        mAttrType = mJavaType.substring(index + 1);
      }
      else
      {
        mAttrType = mJavaType;
      }
    }
    return mAttrType;
  }

  String getColumnTypeBase()
  {
    if (mColumnSchema != null)
      return new StringBuffer(mColumnSchema).append('.').append(mColumnType).toString();
    return mColumnType;
  }
    
  /**
   * Return a SQL Type String.
   * @return  SQL type string. May be NUMBER,VARCHAR,NULL,REF object
   */
  public String getSQLType()
  {
    return mSQLType;
  }

  /**
   * @return fully qualified JAVA Type used.
   */
  public String getJavaType()
  {
    return mJavaType;
  }

  /**
   * Return a SQLTypeID value of type INT
   * @return the SQL type id of this mapping
   */
  public int getSQLTypeId()
  {
    return mSQLTypeId;
  }

  public String getSize()
  {
    return mSize;
  }
  
  /**
   * 
   * @return SQL Column type string. May be NUMBER(15) or VARCHAR2(40) etc 
   */
  public String getColumnType()
  {
    String retVal = getColumnTypeBase();
    // The default size is appended directly, so it must carry its own parentheses, as in
    // NUMBER(15).
    if (mSize != null)
      retVal += mSize;
    return retVal;
  }
    
  /**
   * 
   * @param typ 
   * @return true for those entries that match the Column Type name of xxx or XXX.xxxx
   */
  public boolean matchColumnType(String typ)
  {
      // Strip off any schema from the type name

      int dotIndx = -1;
      String schema = null;

      if (typ != null)
          dotIndx = typ.indexOf('.');
      if (dotIndx >= 0)
      {
          schema = typ.substring(0, dotIndx);
          typ = typ.substring(dotIndx + 1);
      }

      // If  type does not have a schema, just match the type names
      if (mColumnSchema == null)
          return typ.equals(mColumnType);

      // Else match the schemas and type names

      return mColumnSchema.equals(schema) && typ.equals(mColumnType);
  }
    
  private static JboTypeMap findByAttrType(String attrType)
  {
    populateEntries();
    ArrayList mapList = s_MapList;
    for (int j = 0; j < mapList.size(); j++)
    {
      JboTypeMap typeMap = (JboTypeMap)mapList.get(j);
      if (attrType.equals(typeMap.getAttrType()))
        return typeMap;
    }
    return null;
  }

  /**
   * 
   * @param colType 
   * @return JboTypeMap.
   */
  public static JboTypeMap findByColumnType(String colType)
  {
    populateEntries();
    ArrayList mapList = s_MapList;
    if (colType != null)
    {
      // Any size suffix is dropped before matching, and the name is upper-cased, so "varchar2(40)"
      // matches the VARCHAR2 entry.
      int indx = colType.indexOf('(');
      if (indx >= 0)
        colType = colType.substring(0,indx);
      String colTypeUpper = colType.toUpperCase();
      for (int j = 0; j < mapList.size(); j++)
      {
        JboTypeMap typeMap = (JboTypeMap)mapList.get(j);
        if (typeMap.matchColumnType(colTypeUpper))
        {
           return typeMap;
        }
      }
      // Second pass for a schema-qualified name that found no schema-specific entry: retry with
      // the schema stripped. For example "SYS.VARCHAR2" falls back to the plain VARCHAR2 entry. A
      // leading dot (index 0) is not stripped.
      indx = colTypeUpper.indexOf('.');
      if (indx > 0)
      {
        colTypeUpper = colTypeUpper.substring(indx+1);
        for (int j = 0; j < mapList.size(); j++)
        {
          JboTypeMap typeMap = (JboTypeMap)mapList.get(j);
          if (typeMap.matchColumnType(colTypeUpper))
          {
            return typeMap;
          }
        }
        return null;
      }
      return null;
    }
    return null;
  }

  /**
   * 
   * @param sqlType 
   * @return JboTypeMap matching the SQL type name
   */
  private static JboTypeMap findBySQLType(String sqlType)
  {
    populateEntries();
    JboTypeMap s = null;
    String sqlTypeUpper = sqlType.toUpperCase();
    ArrayList mapList = s_MapList;
    for (int j = 0; j < mapList.size(); j++)
    {
      JboTypeMap typeMap = (JboTypeMap)mapList.get(j);
      if (sqlTypeUpper.equals(typeMap.getSQLType()))
        return typeMap;
    }
    // The following covers new types not supported by typemap
    return new JboTypeMap(sqlType, null, sqlType, 0, null, false);
  }
    
  private static JboTypeMap findByJavaType(String javaType)
  {
    populateEntries();
    if (javaType != null)
    {
      ArrayList mapList = s_MapList;
      for (int j = 0; j < mapList.size(); j++)
      {
          JboTypeMap typeMap = (JboTypeMap)mapList.get(j);
          if (javaType.equals(typeMap.getJavaType()))
              return typeMap;
      }
      return null;
    }
    return null;
  }
    
    private static JboTypeMap findBySQLTypeId(int typeid) {
        populateEntries();
        // The first entry with the id wins. Several entries may share an id, so list order decides
        // the answer.
        ArrayList mapList = s_MapList;
        for (int j = 0; j < mapList.size(); j++) {
            JboTypeMap typeMap = (JboTypeMap) mapList.get(j);
            if (typeid == typeMap.getSQLTypeId())
                return typeMap;
        }
        return null;
    }

  /**
   * Map the SQL Column Type into an Attr Type (Java/XML Attribute type)
   * @param colType 
   * @return String of Attribute Type
   */
  public static String columnTypeToAttrType(String colType)
  {
      return columnTypeToAttrType(colType, 0, -127 /* DEFAULT_SCALE */);
  }

  /**
   * Map the sql ColumnType into a JAVA type class name
   * @param colType 
   * @return String of Java Type
   */
  
  public static String columnTypeToJavaType(String colType)
  {
      return columnTypeToJavaType(colType, 0, -127 /*DEFAULT_SCALE*/);
  }
  
  /**
   * 
   * @param colType COlumn Type
   * @param prec Precision of data- whole number length
   * @param scale  Scale of data - fractional part length
   * @return      String of AttrType
   */
  public static String columnTypeToAttrType(String colType, int prec, int scale) {
      JboTypeMap typeMap;
      populateEntries();
      colType = colType.intern();
      typeMap = findByColumnType(colType);
      if (typeMap != null && isNumericType(typeMap.getSQLTypeId())) {
          String cType = typeMap.getColumnType();
          // Whole-number NUMBER or NUMERIC columns with precision below 10 map to the INTEGER
          // entry. For example NUMBER(9,0) gives INTEGER's type, while NUMBER(10,0) or NUMBER(9,2)
          // keep NUMBER's. The defaults prec 0 and scale -127 never take this branch.
          if (scale == 0 && prec < 10 && (cType.equals("NUMBER") || cType.equals("NUMERIC"))) {
              typeMap = findByColumnType("INTEGER");
          }
      }
      return (typeMap == null) ? null : typeMap.getAttrType();
  }

  /**
   * 
   * @param colType COlumn Type
   * @param prec Precision of data- whole number length
   * @param scale  Scale of data - fractional part length
   * @return      String of JavaType
   */
  public static String columnTypeToJavaType(String colType, int prec, int scale) {
      JboTypeMap typeMap;
      populateEntries();
      typeMap = findByColumnType(colType);
      if (typeMap != null && isNumericType(typeMap.getSQLTypeId())) {
          String cType = typeMap.getColumnType();
          // Same narrowing as columnTypeToAttrType: scale 0 with precision under 10 on NUMBER or
          // NUMERIC uses the INTEGER entry.
          if (scale == 0 && prec < 10 && (cType.equals("NUMBER") || cType.equals("NUMERIC"))) {
              typeMap = findByColumnType("INTEGER");
          }
      }
      return (typeMap == null) ? null : typeMap.getJavaType();
  }

  /**
   * 
   * REF column types like REF TYPENAME are just mapped to REF. 
   * @param colType Column Type
   * @return String of JDBC sqlType
   */
  public static String columnTypeToSQLType(String colType)
  {
      JboTypeMap typeMap;
      populateEntries();

      // In case ColType is "REF <object>"
      if (colType.startsWith("REF ") && colType.length() > 4)
          colType = "REF";

      typeMap = findByColumnType(colType);
      return (typeMap == null) ? null : typeMap.getSQLType();
  }

  /**
   * 
   * @param colType Column Type
   * @param defaultID
   * @return an int value representing the sql_id of a jdbc type
   */
  public static int columnTypeToSQLTypeId(String colType, int defaultID)
  {
      JboTypeMap typeMap;
      populateEntries();

      // In case ColType is REF <object>
      if (colType.startsWith("REF ") && colType.length() > 4)
          colType = "REF";

      typeMap = findByColumnType(colType);
      return (typeMap == null) ? defaultID : typeMap.getSQLTypeId();
  }

  /**
   * 
   * @param colType 
   * @return default size for this colType or null otherwise
   */
  public static String getDefaultColumnLength(String colType)
  {
    populateEntries();
    JboTypeMap typeMap = findByColumnType(colType);
    return (typeMap == null) ? null : typeMap.getSize();
  }

  /**
   * 
   * Return the column type name for a SQL type.
   * @param sqlType
   * @return just base column type. i.e. no (size)
   */
  public static String sqlTypeToColumnTypeBase(String sqlType)
  { 
    populateEntries();
    JboTypeMap typeMap = findBySQLType(sqlType);
    return (typeMap == null) ? sqlType : typeMap.getColumnTypeBase();
  }
  
  public static int sqlTypeToSQLTypeId(String sqlType)
  {
    populateEntries();
    JboTypeMap typeMap = findBySQLType(sqlType);
    return (typeMap == null) ? 0 : typeMap.getSQLTypeId();
  }
  

  public static String attrTypeToColumnType(String attrType)
  { 
    populateEntries();
    JboTypeMap typeMap = findByAttrType(attrType);
    return (typeMap == null) ? null : typeMap.getColumnType();
  }

  public static String attrTypeToJavaType(String attrType)
  {
    populateEntries();
    JboTypeMap typeMap = findByAttrType(attrType);
    return (typeMap == null) ? attrType : typeMap.getJavaType();
  }
  
  public static String attrTypeToSQLType(String attrType)
  {
    populateEntries();
    JboTypeMap typeMap = findByAttrType( attrType);
    return (typeMap == null) ? attrType : typeMap.getSQLType();
  }

  public static String javaTypeToAttrType(String javaType)
  { 
    populateEntries();
    JboTypeMap typeMap = findByJavaType(javaType);
    return (typeMap == null) ? javaType : typeMap.getAttrType();
  }
  
  public static String javaTypeToColumnType(String javaType)
  { 
    populateEntries();
    JboTypeMap typeMap = findByJavaType(javaType);
    return (typeMap == null) ? javaType : typeMap.getColumnType();
  }
  
  /**
   * Return the JDBC SQLType based on the JAVA class Name
   * @param javaType 
   * @return SQLType like NUMBER,VARCHAR2...
   */

  public static String javaTypeToSQLType(String javaType)
  {
    JboTypeMap typeMap = findByJavaType(javaType);
    return (typeMap == null) ? null : typeMap.getSQLType();
  }

  /**
   * 
   * @param javaType 
   * @return sql_id of jdbc type
   */
  public static int javaTypeToSQLTypeId(String javaType)
  {
    JboTypeMap typeMap = findByJavaType(javaType);
    return (typeMap == null) ? 0 : typeMap.getSQLTypeId();
  }

  /**
   *
   * @param sqlTypeId
   * @return SQL type name mapped to this SQL type id, or null
   */
  public static String sqlTypeIdToSQLType(int sqlTypeId)
  {
    populateEntries();
    JboTypeMap typeMap = findBySQLTypeId(sqlTypeId);
    return (typeMap == null) ? null : typeMap.getSQLType();
  }

  /**
   * 
   * @return sorted String Array of the unique attribute types
   */
  public static String[] getAttrTypesForDisplay()
  {
    populateEntries();
    ArrayList mapList = s_MapList;
    HashMap ht = new HashMap(mapList.size());
    for (int i = 0; i < mapList.size(); i++)
    {
      String type = ((JboTypeMap)mapList.get(i)).getAttrType();
      // The map only removes duplicates; HashMap iteration order is arbitrary, so the result is
      // sorted afterwards.
      ht.put(type,type); // Obtain unique attr types
    }
    String[] attrTypes = new String[ht.size()];
    Iterator en = ht.keySet().iterator();
    int i = 0;
    while (en.hasNext())
    {
      attrTypes[i++] = (String)en.next();
    }
    return SortStringArray(attrTypes);
  }
  
  static String[] SortStringArray(String[] arr)
  {
    populateEntries();
    int comp = -1;
    ArrayList sorted = new ArrayList(arr.length);
    // Insertion sort into ascending order. Equal keys go after existing ones. An empty array would
    // throw here.
    sorted.add(arr[0]);
    for (int i = 1; i < arr.length; i++)
    {
      String key = arr[i];
      for (int j = 0; j < sorted.size(); j++)
      {
        if (key.compareTo((String)sorted.get(j)) < 0)
        {
          sorted.add(j, key);
          break;
        }
        else
          if (j == (sorted.size() - 1))
          {
            sorted.add(key);
            break;
          }
      }
    }
    return (String[])sorted.toArray(new String[sorted.size()]);
  }
  
  public static void populateConversion(HashMap convMap)
  {
      populateEntries();
      if (is_FirstMapJboTypeMapEntry)
          ((JboTypeMapEntries)s_FirstMap).populateConversion(convMap);
  }

  public static Object convertValue(Class toClass, Class valClass,
                                    Object val, int opId)
  {
      populateEntries();
      if (s_FirstMap == null)
          return null;
      Object[] valArr = new Object[] { val };
      // Entries instances that are not JboTypeMapEntries cannot convert, so val is returned
      // unchanged. A failed conversion raises DataCreationException naming both classes and opId.
      if (is_FirstMapJboTypeMapEntry &&
          !((JboTypeMapEntries)s_FirstMap).convertValue(toClass, valClass, valArr, opId))
      {
          throw new DataCreationException(CSMessageBundle.class,
                                          "25041",
                                          new Object[] { toClass.getName(), valClass.getName(), new Integer(opId) },
                                          null);
      }
      return valArr[0];
  }

  public static ArrayList getDomainsWithNoXMLFactory()
  {
      // No populateEntries call here: before population this returns null.
      if (is_FirstMapJboTypeMapEntry)
          return ((JboTypeMapEntries)s_FirstMap).getDomainsWithNoXMLFactory();
      return null;
  }
}
