/*
 * Checks JboTypeMap with the entries it loads by default: mapping of column types to Java types,
 * SQL type ids, conversion of strings and numbers, and the error when a conversion fails.
 */
package oracle.jbo.common;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import oracle.jbo.domain.DataCreationException;

import org.junit.jupiter.api.Test;

/**
 * JboTypeMap over the entries it loads by default (OracleTypeMapEntries).
 */
class JboTypeMapTest
{
  @Test
  void loadedEntriesMapColumnTypesAndConvertValues()
  {
    assertEquals("java.lang.String", JboTypeMap.columnTypeToJavaType("varchar2(40)"));
    assertEquals("java.math.BigDecimal", JboTypeMap.columnTypeToJavaType("NUMBER"));
    // With precision 9 and scale 0, NUMBER maps to Integer instead of BigDecimal.
    assertEquals("java.lang.Integer", JboTypeMap.columnTypeToJavaType("NUMBER", 9, 0));
    assertEquals("java.sql.Date", JboTypeMap.columnTypeToJavaType("DATE"));
    assertEquals(java.sql.Types.NUMERIC, JboTypeMap.javaTypeToSQLTypeId("java.math.BigDecimal"));
    assertTrue(JboTypeMap.isDateType(JboTypeMap.javaTypeToSQLTypeId("java.sql.Timestamp")));

    // Spaces around the digits are tolerated.
    assertEquals(Integer.valueOf(42), JboTypeMap.convertValue(Integer.class, String.class, " 42 ", 0));
    assertEquals(new BigDecimal("12.50"), JboTypeMap.convertValue(BigDecimal.class, String.class, "12.50", 0));
    assertEquals(java.sql.Date.valueOf("2024-02-29"),
                 JboTypeMap.convertValue(java.sql.Date.class, String.class, "2024-02-29", 0));
    assertEquals(java.sql.Timestamp.valueOf("2024-02-29 10:15:30"),
                 JboTypeMap.convertValue(java.sql.Timestamp.class, String.class, "2024-02-29 10:15:30", 0));
    // 7.9 converts to 7: the fraction is dropped.
    assertEquals(Long.valueOf(7), JboTypeMap.convertValue(Long.class, BigDecimal.class, new BigDecimal("7.9"), 0));
  }

  @Test
  void failingConversionGivesDataCreationException()
  {
    DataCreationException ex = assertThrows(DataCreationException.class,
        () -> JboTypeMap.convertValue(Integer.class, String.class, "forty-two", 7));
    // A string that is no number fails with code 25041.
    assertEquals("25041", ex.getErrorCode());
  }
}
