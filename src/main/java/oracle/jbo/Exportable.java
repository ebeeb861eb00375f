package oracle.jbo;

/**
 * An object whose custom methods can be called by name.
 */
public interface Exportable
{
  /**
   * Calls the method methodName with parameters of the types
   * argTypeNames (class names) on the object, and returns its result.
   */
  Object invokeExportedMethod(String methodName, String[] argTypeNames, Object[] args);
}
