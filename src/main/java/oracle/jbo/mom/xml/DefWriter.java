package oracle.jbo.mom.xml;

import java.util.HashMap;
import java.util.Hashtable;

/**
 * Writes definition objects as XML. Attribute writes apply to the element being written; the
 * write methods answer false when given a null name or value.
 */
public interface DefWriter
{
  void writeObject(DefPersistable jtpObject);

  void writeObject(PersistentDefinition jtpObject);

  /**
   * A name starting with '_' is read back by DefElement.readString from the DesignTime child as
   * well as from an attribute.
   */
  boolean writeString(String attrName, String value);

  boolean writeInt(String attrName, int value);

  boolean writeBoolean(String attrName, boolean value);

  /**
   * Writes a map as a child element attrName holding one Property element with Name and Value
   * attributes per entry.
   */
  boolean writeTable(DefPersistable jtpObject, String attrName, HashMap value);

  /**
   * Same form as the HashMap overload.
   */
  boolean writeTable(DefPersistable jtpObject, String attrName, Hashtable value);

  /**
   * Writes the value as the character data of a child element.
   */
  void writeUserObject(String elementName, String value);
}
