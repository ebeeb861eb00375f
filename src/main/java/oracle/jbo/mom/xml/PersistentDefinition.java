package oracle.jbo.mom.xml;

/**
 * A piece of a definition that a DefWriter can write as an XML element: its attributes come from
 * writeContents, its child elements from writeChildren.
 */
public interface PersistentDefinition
{
  /**
   * Writes this object as an element; implementors normally hand themselves to the writer.
   */
  void writeObject(DefWriter jos);

  /**
   * Writes the attributes of the element.
   */
  void writeContents(DefWriter jos);

  /**
   * Writes the child elements.
   */
  void writeChildren(DefWriter jos);

  /**
   * This is kept apart from getDefXMLElementTag, so an implementor may answer differently for the
   * two. Neither should be assumed to follow from the other.
   */
  String getXMLElementTag();

  /**
   * The tag of the element written for this object.
   */
  String getDefXMLElementTag();

  /**
   * The namespace of the element, or null to stay in the enclosing element's namespace.
   */
  String getDefXMLNameSpace();
}
