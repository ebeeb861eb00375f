package oracle.jbo.domain;

import oracle.jbo.AttrValException;
import oracle.jbo.AttributeDef;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboTypeMap;

/**
 * Creates values of a type from data of another type, through the
 * conversions of the type map entries (see JboTypeMap).
 */
public class TypeFactory
{
  /**
   * Operation id of getInstance, reported when a conversion fails.
   */
  public static final int OP_GET_INSTANCE = 0;

  /**
   * Returns the data as an instance of the class, converting it if needed.
   * Null stays null.
   * @throws DataCreationException if the data cannot be converted
   */
  public static Object getInstance(Class toClass, Object data)
  {
    if (data == null || toClass == null || toClass.isInstance(data))
      return data;
    // isInstance is false for a primitive class, so an int target must accept an Integer through
    // its wrapper class.
    if (toClass.isPrimitive() && JBOClass.getObjectClass(toClass).isInstance(data))
      return data;
    // Anything else goes through the type map by source class. A failure is reported with
    // OP_GET_INSTANCE.
    return JboTypeMap.convertValue(toClass, data.getClass(), data, OP_GET_INSTANCE);
  }

  /**
   * Converts the value of an attribute to the attribute's Java type.
   * @param attrDef the attribute
   * @param javaType the type to convert to
   * @param typeCode the type of the attribute's owner (111 for a view object)
   * @param ownerName the name of the attribute's owner
   * @throws AttrValException if the value cannot be converted
   */
  public static Object convertAttributeValueToType(AttributeDef attrDef, Class javaType, Object value,
                                                   int typeCode, String ownerName)
  {
    try
    {
      return getInstance(javaType, value);
    }
    catch (DataCreationException ex)
    {
      // A conversion failure becomes an attribute error naming the owner type, the owner and the
      // attribute. The original exception is kept in its details.
      AttrValException ave =
        new AttrValException(CSMessageBundle.class, "27008",
                             new Object[] { Integer.toString(typeCode), ownerName, attrDef.getName() });
      ave.addToDetails(ex);
      throw ave;
    }
  }

  /**
   * Whether two values are equal, converting the second to the class of the
   * first when they differ in class. Two nulls are equal.
   */
  public static boolean checkEquals(Object val1, Object val2)
  {
    // NullValue counts as null, so it equals null and any other NullValue.
    if (val1 instanceof NullValue)
      val1 = null;
    if (val2 instanceof NullValue)
      val2 = null;
    if (val1 == val2)
      return true;
    if (val1 == null || val2 == null)
      return false;
    if (val1.equals(val2))
      return true;
    // Values of the same class that are not equal cannot be made equal by converting.
    if (val1.getClass() == val2.getClass())
      return false;
    try
    {
      Object converted = getInstance(val1.getClass(), val2);
      // Comparable values use compareTo, so a BigDecimal 1.0 matches 1.00 even though equals says
      // no.
      if (converted instanceof Comparable && val1 instanceof Comparable &&
          val1.getClass().isInstance(converted))
        return ((Comparable)val1).compareTo(converted) == 0;
      return val1.equals(converted);
    }
    catch (RuntimeException ex)
    {
      // A value that cannot be converted is simply unequal.
      return false;
    }
  }
}
