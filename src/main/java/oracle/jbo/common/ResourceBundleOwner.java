package oracle.jbo.common;

/**
 * An object whose hints and messages are read from a resource bundle.
 */
public interface ResourceBundleOwner
{
  /**
   * Returns the resource bundle of this object, or null.
   */
  ResourceBundleDef getResourceBundleDef();
}
