/*
 * Constructing a type map first builds its JboTypeMap rows with populateEntries, then registers
 * comparison operators for each type group with populateCompOpers. Both are called from the
 * constructor. populateConversion and getDomainsWithNoXMLFactory do not use this object's own
 * data: they read rows back through the static JboTypeMap.getMapList. convertValue takes a value
 * in a one-element array, unwraps DomainInterface values, tries fixed conversions between strings,
 * numbers, booleans and dates, and falls back to a public constructor or a static valueOf of the
 * target class.
 */
package oracle.jbo.common;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

import oracle.jbo.domain.DomainInterface;

/**
 * Base of the type map entries classes that JboTypeMap loads by name.
 * A subclass creates its JboTypeMap entries (column type, Java type, SQL type)
 * in its constructor; each entry registers itself with JboTypeMap while the
 * type map is populated. The base class registers the comparison operators of
 * the type groups and converts values between the Java types.
 */
public abstract class JboTypeMapEntries
{
  protected JboTypeMapEntries()
  {
    // Each new instance calls addCompOper again for every operator.
    populateEntries();
    populateCompOpers();
  }

  /**
   * Creates the JboTypeMap entries of this type map.
   */
  protected abstract void populateEntries();

  /**
   * Registers the comparison operators of the type groups with JboCompOper.
   */
  protected void populateCompOpers()
  {
    // DEFAULT holds the operators of every type; the groups add theirs
    int def = JboTypeMap.DEFAULT;
    // The blank tests pass 0 and 0, the between forms 2 and 2, and in passes 1 with
    // OPER_CARDINALITY_NO_MAX, so the trailing pair matches how many values each operator takes.
    JboCompOper.addCompOper(def, "equals", JboCompOper.OPER_EQ, 1, 1);
    JboCompOper.addCompOper(def, "not equal to", JboCompOper.OPER_NE, 1, 1);
    JboCompOper.addCompOper(def, "is blank", JboCompOper.OPER_IS_BLANK, 0, 0);
    JboCompOper.addCompOper(def, "is not blank", JboCompOper.OPER_IS_NOT_BLANK, 0, 0);
    JboCompOper.addCompOper(def, "in", JboCompOper.OPER_IN, 1, JboCompOper.OPER_CARDINALITY_NO_MAX);

    int chr = JboTypeMap.CHAR;
    JboCompOper.addCompOper(chr, "starts with", JboCompOper.OPER_STARTS_WITH, 1, 1);
    JboCompOper.addCompOper(chr, "ends with", JboCompOper.OPER_ENDS_WITH, 1, 1);
    JboCompOper.addCompOper(chr, "contains", JboCompOper.OPER_CONTAINS, 1, 1);
    JboCompOper.addCompOper(chr, "does not contain", JboCompOper.OPER_DOES_NOT_CONTAIN, 1, 1);
    JboCompOper.addCompOper(chr, "like", JboCompOper.OPER_LIKE, 1, 1);
    addRangeOpers(chr);

    int num = JboTypeMap.NUMBER;
    addRangeOpers(num);

    // DATE registers its own between forms instead of calling addRangeOpers, so dates get before
    // and after but no less-than or greater-than entries.
    int date = JboTypeMap.DATE;
    JboCompOper.addCompOper(date, "before", JboCompOper.OPER_BEFORE, 1, 1);
    JboCompOper.addCompOper(date, "after", JboCompOper.OPER_AFTER, 1, 1);
    JboCompOper.addCompOper(date, "on or before", JboCompOper.OPER_ON_OR_BEFORE, 1, 1);
    JboCompOper.addCompOper(date, "on or after", JboCompOper.OPER_ON_OR_AFTER, 1, 1);
    JboCompOper.addCompOper(date, "between", JboCompOper.OPER_BETWEEN, 2, 2);
    JboCompOper.addCompOper(date, "not between", JboCompOper.OPER_NOT_BETWEEN, 2, 2);
  }

  private static void addRangeOpers(int typeGroup)
  {
    JboCompOper.addCompOper(typeGroup, "less than", JboCompOper.OPER_LT, 1, 1);
    JboCompOper.addCompOper(typeGroup, "less than or equal to", JboCompOper.OPER_LE, 1, 1);
    JboCompOper.addCompOper(typeGroup, "greater than", JboCompOper.OPER_GT, 1, 1);
    JboCompOper.addCompOper(typeGroup, "greater than or equal to", JboCompOper.OPER_GE, 1, 1);
    JboCompOper.addCompOper(typeGroup, "between", JboCompOper.OPER_BETWEEN, 2, 2);
    JboCompOper.addCompOper(typeGroup, "not between", JboCompOper.OPER_NOT_BETWEEN, 2, 2);
  }

  /**
   * Puts the entries of the type map into the map, by Java type name.
   */
  public void populateConversion(HashMap convMap)
  {
    // Rows with a null Java type are skipped. A key already present is never replaced, whether it
    // came from an earlier row or from the caller, so the earliest row in the list wins for a
    // shared Java type.
    ArrayList list = JboTypeMap.getMapList();
    for (int j = 0; j < list.size(); j++)
    {
      JboTypeMap tm = (JboTypeMap)list.get(j);
      if (tm.getJavaType() != null && !convMap.containsKey(tm.getJavaType()))
        convMap.put(tm.getJavaType(), tm);
    }
  }

  /**
   * Converts valArr[0], of class valClass, into toClass and puts the result
   * back into valArr[0].
   * @param opId the operation asking for the conversion, for messages
   * @return false if the value cannot be converted
   */
  public boolean convertValue(Class toClass, Class valClass, Object[] valArr, int opId)
  {
    // A null value, or one already of the target class, counts as converted and leaves valArr
    // unchanged.
    Object val = valArr[0];
    if (val == null || toClass.isInstance(val))
      return true;
    // The wrapper replaces the primitive, so int.class with an Integer value passes the next
    // check; convert also compares only against wrapper classes.
    if (toClass.isPrimitive())
      toClass = JBOClass.getObjectClass(toClass);
    if (toClass.isInstance(val))
      return true;
    if (val instanceof DomainInterface)
    {
      // The dataArr[0] != val test stops endless recursion when getData returns the domain itself.
      // If the data cannot be converted, the domain itself goes on to convert.
      Object[] dataArr = new Object[] { ((DomainInterface)val).getData() };
      if (dataArr[0] != null && dataArr[0] != val &&
          convertValue(toClass, dataArr[0].getClass(), dataArr, opId))
      {
        valArr[0] = dataArr[0];
        return true;
      }
    }
    // Parse and reflection failures, such as NumberFormatException for Integer from "12a", come
    // out as RuntimeException and give false.
    try
    {
      Object result = convert(toClass, val);
      if (result != null)
      {
        valArr[0] = result;
        return true;
      }
    }
    catch (RuntimeException ex)
    {
      if (Diagnostic.isOn())
        Diagnostic.println("Cannot convert " + valClass.getName() + " to " + toClass.getName() + ": " + ex);
    }
    return false;
  }

  /**
   * Converts between the standard Java types, or through a constructor or
   * valueOf method of the target class; returns null if there is no way.
   */
  protected Object convert(Class toClass, Object val)
  {
    if (toClass == Object.class)
      return val;
    if (toClass == String.class)
      return val.toString();
    if (val instanceof String)
    {
      String s = ((String)val).trim();
      if (toClass == Integer.class) return Integer.valueOf(s);
      if (toClass == Long.class) return Long.valueOf(s);
      if (toClass == Short.class) return Short.valueOf(s);
      if (toClass == Byte.class) return Byte.valueOf(s);
      if (toClass == Double.class) return Double.valueOf(s);
      if (toClass == Float.class) return Float.valueOf(s);
      if (toClass == BigDecimal.class) return new BigDecimal(s);
      if (toClass == BigInteger.class) return new BigInteger(s);
      // Only true, 1 and Y (letters in any case) give true; any other text gives false, never an
      // error.
      if (toClass == Boolean.class)
        return Boolean.valueOf("true".equalsIgnoreCase(s) || "1".equals(s) || "Y".equalsIgnoreCase(s));
      // Longer strings reach convertByReflection, which finds no String constructor or valueOf on
      // Character, so the result is null and convertValue returns false.
      if (toClass == Character.class && s.length() == 1) return Character.valueOf(s.charAt(0));
      // Up to 10 characters is read as yyyy-[m]m-[d]d by java.sql.Date.valueOf, at local midnight;
      // longer text must fit the java.sql.Timestamp.valueOf form.
      if (toClass == java.sql.Timestamp.class)
        return (s.length() <= 10) ? new java.sql.Timestamp(java.sql.Date.valueOf(s).getTime())
                                  : java.sql.Timestamp.valueOf(s);
      if (toClass == java.sql.Date.class)
        return (s.length() <= 10) ? java.sql.Date.valueOf(s)
                                  : new java.sql.Date(java.sql.Timestamp.valueOf(s).getTime());
      if (toClass == java.sql.Time.class) return java.sql.Time.valueOf(s);
      if (toClass == java.util.Date.class)
        return (s.length() <= 10) ? new java.util.Date(java.sql.Date.valueOf(s).getTime())
                                  : new java.util.Date(java.sql.Timestamp.valueOf(s).getTime());
    }
    if (val instanceof Number)
    {
      Number n = (Number)val;
      // Narrowing follows Java's primitive rules: Double 2.9 gives Integer 2, and Long 3000000000
      // wraps to Integer -1294967296.
      if (toClass == Integer.class) return Integer.valueOf(n.intValue());
      if (toClass == Long.class) return Long.valueOf(n.longValue());
      if (toClass == Short.class) return Short.valueOf(n.shortValue());
      if (toClass == Byte.class) return Byte.valueOf(n.byteValue());
      if (toClass == Double.class) return Double.valueOf(n.doubleValue());
      if (toClass == Float.class) return Float.valueOf(n.floatValue());
      // Built from the decimal text, so Double 0.1 gives exactly 0.1; BigInteger from a BigDecimal
      // drops the fraction.
      if (toClass == BigDecimal.class)
        return (n instanceof BigInteger) ? new BigDecimal((BigInteger)n) : new BigDecimal(n.toString());
      if (toClass == BigInteger.class)
        return (n instanceof BigDecimal) ? ((BigDecimal)n).toBigInteger() : BigInteger.valueOf(n.longValue());
      if (toClass == Boolean.class) return Boolean.valueOf(n.doubleValue() != 0);
    }
    // true becomes 1 and is converted again, so true to BigDecimal gives 1.
    if (val instanceof Boolean && Number.class.isAssignableFrom(toClass))
      return convert(toClass, ((Boolean)val).booleanValue() ? Integer.valueOf(1) : Integer.valueOf(0));
    // The whole millisecond value is copied, so a Time keeps the date part and a Date keeps the
    // time of day.
    if (val instanceof java.util.Date)
    {
      long time = ((java.util.Date)val).getTime();
      if (toClass == java.sql.Timestamp.class) return new java.sql.Timestamp(time);
      if (toClass == java.sql.Date.class) return new java.sql.Date(time);
      if (toClass == java.sql.Time.class) return new java.sql.Time(time);
      if (toClass == java.util.Date.class) return new java.util.Date(time);
    }
    return convertByReflection(toClass, val);
  }

  private static Object convertByReflection(Class toClass, Object val)
  {
    Class valClass = val.getClass();
    try
    {
      // A primitive parameter never matches, since int.class is not assignable from Integer.class.
      // The first one-argument match is used, in the unspecified order of getConstructors.
      Constructor[] ctors = toClass.getConstructors();
      for (int j = 0; j < ctors.length; j++)
      {
        Class[] params = ctors[j].getParameterTypes();
        if (params.length == 1 && params[0].isAssignableFrom(valClass))
          return ctors[j].newInstance(new Object[] { val });
      }
      Method[] methods = toClass.getMethods();
      for (int j = 0; j < methods.length; j++)
      {
        Method m = methods[j];
        Class[] params = m.getParameterTypes();
        if (m.getName().equals("valueOf") && Modifier.isStatic(m.getModifiers()) && params.length == 1 &&
            params[0].isAssignableFrom(valClass) && toClass.isAssignableFrom(m.getReturnType()))
          return m.invoke(null, new Object[] { val });
      }
      // The value gets one more try through its toString. That call has a String value, so it
      // cannot recurse again.
      if (!(val instanceof String))
        return convertByReflection(toClass, val.toString());
    }
    catch (Exception ex)
    {
      throw new RuntimeException(ex);
    }
    return null;
  }

  /**
   * Returns the names of the Java types of the entries that cannot be created
   * from the text of an XML document: no constructor or valueOf method that
   * takes a String.
   */
  public ArrayList getDomainsWithNoXMLFactory()
  {
    ArrayList result = new ArrayList();
    ArrayList list = JboTypeMap.getMapList();
    for (int j = 0; j < list.size(); j++)
    {
      String javaType = ((JboTypeMap)list.get(j)).getJavaType();
      if (javaType == null || result.contains(javaType))
        continue;
      Class cls;
      try
      {
        // Names that fail to load are skipped; a primitive name such as int yields its wrapper
        // class.
        cls = JBOClass.findDataClass(javaType);
      }
      catch (Exception ex)
      {
        continue;
      }
      if (cls == null || cls == String.class || cls.isPrimitive())
        continue;
      // Integer, with an Integer(String) constructor, is left out, while [B and the interface
      // java.sql.Blob are listed.
      if (!hasStringFactory(cls))
        result.add(javaType);
    }
    return result;
  }

  private static boolean hasStringFactory(Class cls)
  {
    try
    {
      cls.getConstructor(new Class[] { String.class });
      return true;
    }
    catch (NoSuchMethodException ex)
    {
    }
    try
    {
      // Only staticness is checked, not the return type, as convertByReflection does.
      Method m = cls.getMethod("valueOf", new Class[] { String.class });
      return Modifier.isStatic(m.getModifiers());
    }
    catch (NoSuchMethodException ex)
    {
      return false;
    }
  }
}
