/*
 * Builds the type map rows for databases other than Oracle. Each row gives a column type name, a
 * Java class name, a SQL type name, a numeric code, a size string such as (255) or null, and a
 * type group that decides which comparison operators apply. The rows are not kept here: the base
 * class reads them back later through JboTypeMap.getMapList.
 */
package oracle.jbo.common;

/**
 * The type map of databases other than Oracle: the standard SQL column types
 * mapped to the standard Java types.
 */
public class JavaTypeMapEntries extends JboTypeMapEntries
{
  public JavaTypeMapEntries()
  {
    super();
  }

  /**
   * This runs inside the base constructor, before any field initializers of this class, so the
   * rows must not depend on instance fields.
   */
  protected void populateEntries()
  {
    // The numeric codes equal the java.sql.Types constants of the same names.
    new JboTypeMap("VARCHAR", "java.lang.String", "VARCHAR", 12, "(255)", JboTypeMap.CHAR);
    new JboTypeMap("CHAR", "java.lang.String", "CHAR", 1, "(1)", JboTypeMap.CHAR);
    new JboTypeMap("LONGVARCHAR", "java.lang.String", "LONGVARCHAR", -1, null, JboTypeMap.CHAR);
    new JboTypeMap("NUMERIC", "java.math.BigDecimal", "NUMERIC", 2, null, JboTypeMap.NUMBER);
    new JboTypeMap("DECIMAL", "java.math.BigDecimal", "DECIMAL", 3, null, JboTypeMap.NUMBER);
    new JboTypeMap("INTEGER", "java.lang.Integer", "INTEGER", 4, null, JboTypeMap.NUMBER);
    new JboTypeMap("SMALLINT", "java.lang.Short", "SMALLINT", 5, null, JboTypeMap.NUMBER);
    new JboTypeMap("TINYINT", "java.lang.Byte", "TINYINT", -6, null, JboTypeMap.NUMBER);
    new JboTypeMap("BIGINT", "java.lang.Long", "BIGINT", -5, null, JboTypeMap.NUMBER);
    new JboTypeMap("REAL", "java.lang.Float", "REAL", 7, null, JboTypeMap.NUMBER);
    // FLOAT maps to Double, as DOUBLE does, while REAL maps to Float.
    new JboTypeMap("FLOAT", "java.lang.Double", "FLOAT", 6, null, JboTypeMap.NUMBER);
    new JboTypeMap("DOUBLE", "java.lang.Double", "DOUBLE", 8, null, JboTypeMap.NUMBER);
    new JboTypeMap("BIT", "java.lang.Boolean", "BIT", -7, null, JboTypeMap.DEFAULT);
    new JboTypeMap("BOOLEAN", "java.lang.Boolean", "BOOLEAN", 16, null, JboTypeMap.DEFAULT);
    new JboTypeMap("DATE", "java.sql.Date", "DATE", 91, null, JboTypeMap.DATE);
    new JboTypeMap("TIME", "java.sql.Time", "TIME", 92, null, JboTypeMap.DATE);
    new JboTypeMap("TIMESTAMP", "java.sql.Timestamp", "TIMESTAMP", 93, null, JboTypeMap.DATE);
    new JboTypeMap("CLOB", "java.sql.Clob", "CLOB", 2005, null, JboTypeMap.DEFAULT);
    new JboTypeMap("BLOB", "java.sql.Blob", "BLOB", 2004, null, JboTypeMap.DEFAULT);
    // [B is the JVM class name of byte[].
    new JboTypeMap("VARBINARY", "[B", "VARBINARY", -3, "(255)", JboTypeMap.DEFAULT);
    new JboTypeMap(JboTypeMap.ARRAY, "java.sql.Array", "ARRAY", 2003, null, JboTypeMap.OBJECT);
  }
}
