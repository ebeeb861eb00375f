/*
 * Supplies the built-in Oracle column types when populateEntries runs. Each line constructs a
 * JboTypeMap from a column type, a Java class name, a JDBC type name and id, a default size and a
 * type group. The new object is not kept here, so whatever records it happens in the JboTypeMap
 * constructor.
 */
package oracle.jbo.common;

/**
 * The type map of Oracle databases, the default type map of JboTypeMap.
 * Entries: column type, Java type, JDBC SQL type name and id, default size
 * and type group.
 */
public class OracleTypeMapEntries extends JboTypeMapEntries
{
  public OracleTypeMapEntries()
  {
    super();
  }

  /**
   * Only VARCHAR2, NVARCHAR2, CHAR, NCHAR and RAW carry a default size, written with its
   * parentheses, such as "(255)"; every other type passes null.
   */
  protected void populateEntries()
  {
    new JboTypeMap("VARCHAR2", "java.lang.String", "VARCHAR", 12, "(255)", JboTypeMap.CHAR);
    new JboTypeMap("NVARCHAR2", "java.lang.String", "NVARCHAR", -9, "(255)", JboTypeMap.CHAR);
    new JboTypeMap("CHAR", "java.lang.String", "CHAR", 1, "(1)", JboTypeMap.CHAR);
    new JboTypeMap("NCHAR", "java.lang.String", "NCHAR", -15, "(1)", JboTypeMap.CHAR);
    new JboTypeMap("LONG", "java.lang.String", "LONGVARCHAR", -1, null, JboTypeMap.CHAR);
    new JboTypeMap("ROWID", "java.lang.String", "ROWID", -8, null, JboTypeMap.CHAR);
    new JboTypeMap("NUMBER", "java.math.BigDecimal", "NUMERIC", 2, null, JboTypeMap.NUMBER);
    new JboTypeMap("INTEGER", "java.lang.Integer", "INTEGER", 4, null, JboTypeMap.NUMBER);
    new JboTypeMap("FLOAT", "java.lang.Double", "DOUBLE", 8, null, JboTypeMap.NUMBER);
    new JboTypeMap("BINARY_FLOAT", "java.lang.Float", "REAL", 7, null, JboTypeMap.NUMBER);
    // FLOAT and BINARY_DOUBLE share the Java type Double and the JDBC name DOUBLE but carry
    // different type ids.
    new JboTypeMap("BINARY_DOUBLE", "java.lang.Double", "DOUBLE", 101, null, JboTypeMap.NUMBER);
    new JboTypeMap("DATE", "java.sql.Date", "DATE", 91, null, JboTypeMap.DATE);
    new JboTypeMap("TIMESTAMP", "java.sql.Timestamp", "TIMESTAMP", 93, null, JboTypeMap.DATE);
    new JboTypeMap("CLOB", "java.sql.Clob", "CLOB", 2005, null, JboTypeMap.DEFAULT);
    new JboTypeMap("NCLOB", "java.sql.NClob", "NCLOB", 2011, null, JboTypeMap.DEFAULT);
    new JboTypeMap("BLOB", "java.sql.Blob", "BLOB", 2004, null, JboTypeMap.DEFAULT);
    // "[B" is the JVM class name of byte[], so RAW and LONG RAW map to byte arrays.
    new JboTypeMap("RAW", "[B", "VARBINARY", -3, "(255)", JboTypeMap.DEFAULT);
    new JboTypeMap("LONG RAW", "[B", "LONGVARBINARY", -4, null, JboTypeMap.DEFAULT);
    new JboTypeMap("REF", "java.sql.Ref", "REF", 2006, null, JboTypeMap.OBJECT);
    new JboTypeMap(JboTypeMap.ARRAY, "java.sql.Array", "ARRAY", 2003, null, JboTypeMap.OBJECT);
    new JboTypeMap("STRUCT", "java.sql.Struct", "STRUCT", 2002, null, JboTypeMap.OBJECT);
  }
}
