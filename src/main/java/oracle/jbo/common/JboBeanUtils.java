package oracle.jbo.common;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import oracle.jbo.JboException;

/**
 * Reads and writes bean properties, and recognises EL expressions.
 */
public class JboBeanUtils
{
  /**
   * Whether the string is an EL expression: #{...} or ${...}.
   */
  public static boolean isElExpr(String str)
  {
    if (str == null)
      return false;
    String s = str.trim();
    // Surrounding blanks are allowed, but the text must end with "}": "#{a} x" is not an
    // expression, while "#{}" is.
    return (s.startsWith("#{") || s.startsWith("${")) && s.endsWith("}");
  }

  private static PropertyDescriptor findDescriptor(Class cls, String name)
  {
    try
    {
      // A failing introspection leaves the loop unrun, so the property reads as missing.
      BeanInfo info = Introspector.getBeanInfo(cls);
      PropertyDescriptor[] pds = info.getPropertyDescriptors();
      for (int j = 0; j < pds.length; j++)
      {
        if (pds[j].getName().equals(name))
          return pds[j];
      }
    }
    catch (IntrospectionException ex)
    {
    }
    return null;
  }

  /**
   * Returns the value of the bean's property, or null if it has no readable
   * property of that name.
   */
  public static Object getProperty(Object bean, String name)
  {
    if (bean == null || name == null)
      return null;
    PropertyDescriptor pd = findDescriptor(bean.getClass(), name);
    Method getter = (pd != null) ? pd.getReadMethod() : null;
    if (getter == null)
      return null;
    try
    {
      // Lets a public getter declared in a class that is not public be invoked.
      getter.setAccessible(true);
      return getter.invoke(bean);
    }
    catch (InvocationTargetException ex)
    {
      // Unchecked exceptions of the getter pass through unchanged; checked ones are wrapped in a
      // JboException.
      Throwable target = ex.getTargetException();
      if (target instanceof RuntimeException)
        throw (RuntimeException)target;
      throw new JboException(target);
    }
    catch (IllegalAccessException ex)
    {
      // A getter that cannot be accessed reads as a missing property.
      return null;
    }
  }

  /**
   * Sets the bean's property, converting a String value to the property's
   * type. Returns false if the bean has no writable property of that name.
   */
  public static boolean setProperty(Object bean, String name, Object value)
  {
    // Unlike getProperty, there is no null check: bean and name must not be null.
    PropertyDescriptor pd = findDescriptor(bean.getClass(), name);
    Method setter = (pd != null) ? pd.getWriteMethod() : null;
    if (setter == null)
      return false;
    Class type = setter.getParameterTypes()[0];
    // The wrapper class lets an Integer value match an int parameter without conversion. Null and
    // values already of the type are passed as they are; others go through TypeFactory.
    if (value != null && !JBOClass.getObjectClass(type).isInstance(value))
      value = oracle.jbo.domain.TypeFactory.getInstance(JBOClass.getObjectClass(type), value);
    try
    {
      setter.setAccessible(true);
      setter.invoke(bean, new Object[] { value });
      return true;
    }
    catch (InvocationTargetException ex)
    {
      Throwable target = ex.getTargetException();
      if (target instanceof RuntimeException)
        throw (RuntimeException)target;
      throw new JboException(target);
    }
    catch (IllegalAccessException ex)
    {
      // Unlike getProperty, a setter that cannot be accessed is an error, not a false result.
      throw new JboException(ex);
    }
  }
}
