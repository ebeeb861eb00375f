package oracle.jbo.common;

import oracle.jbo.AttributeDef;

/**
 * A view object to which attributes can be added at run time. Dynamic
 * attributes come after the attributes of the definition.
 */
public interface ViewObjectDynAttr
{
  /**
   * Adds a dynamic attribute of type Object.
   */
  public AttributeDef addDynamicAttribute(String attrName);

  /**
   * Adds a dynamic attribute of the given Java type, computed by the given
   * transient expression if any.
   */
  public AttributeDef addDynamicAttributeWithType(String attrName, String javaTypeName,
                                                  String transientExpression);

  /**
   * Returns the index of the first dynamic attribute.
   */
  public int getDynamicAttributeOffset();

  /**
   * Returns the number of dynamic attributes.
   */
  public int getDynamicAttributeCount();
}
