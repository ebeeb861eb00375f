package oracle.jbo.common;

import java.io.InputStream;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.domain.DataCreationException;

/**
 * Loads classes and resources through the class loader of the current thread, falling back to
 * the loader of the framework.
 */
public class JBOClass
{
  public static ClassLoader getCurrentClassLoader()
  {
    // The context class loader can be null, for example on threads created outside Java code; then
    // the loader of this framework class is used.
    ClassLoader cl = Thread.currentThread().getContextClassLoader();
    return cl != null ? cl : JBOClass.class.getClassLoader();
  }

  public static Class forName(String className) throws ClassNotFoundException
  {
    // Passing true initializes the class, so its static initializers run when it is looked up
    // here.
    return Class.forName(className, true, getCurrentClassLoader());
  }

  /**
   * The class of a data type by its Java name: a primitive type name gives its wrapper class.
   */
  public static Class findDataClass(String typeName)
  {
    // Primitive names are looked up first because Class.forName cannot load "int"; such a name
    // never reaches a class loader.
    Class cls = PRIMITIVES.get(typeName);
    if (cls != null)
      return getObjectClass(cls);
    try
    {
      return forName(typeName);
    }
    catch (ClassNotFoundException e)
    {
      throw new DataCreationException(CSMessageBundle.class, "25029", new Object[] { typeName }, e);
    }
  }

  /**
   * The wrapper class of a primitive class, or the class itself.
   */
  public static Class getObjectClass(Class cls)
  {
    if (!cls.isPrimitive())
      return cls;
    if (cls == int.class) return Integer.class;
    if (cls == long.class) return Long.class;
    if (cls == short.class) return Short.class;
    if (cls == byte.class) return Byte.class;
    if (cls == char.class) return Character.class;
    if (cls == boolean.class) return Boolean.class;
    if (cls == float.class) return Float.class;
    if (cls == double.class) return Double.class;
    // Only void.class is left at this point.
    return Void.class;
  }

  /**
   * A resource of the class path by its name, with or without a leading slash.
   */
  public static InputStream getResourceAsStream(String name)
  {
    // ClassLoader names have no leading slash, so "/com/acme/x.xml" is looked up as
    // "com/acme/x.xml".
    return getCurrentClassLoader().getResourceAsStream(name.startsWith("/") ? name.substring(1) : name);
  }

  private static final java.util.Map<String, Class> PRIMITIVES = java.util.Map.of(
    "int", int.class, "long", long.class, "short", short.class, "byte", byte.class, "char", char.class,
    "boolean", boolean.class, "float", float.class, "double", double.class);
}
