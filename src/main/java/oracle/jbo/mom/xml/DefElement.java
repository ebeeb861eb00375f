package oracle.jbo.mom.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import org.w3c.dom.Element;

/**
 * An element of a parsed definition file, with readers for the forms in which XMLOutputStream
 * writes values: attributes, character data of a child element, AttrArray lists, tables of
 * Property-like elements, and design-time attributes kept in a DesignTime child.
 */
public interface DefElement extends Element
{
  /**
   * The element's name without namespace prefix.
   */
  String getElementName();

  /**
   * The value of the named attribute, or null if the element has none. A name starting with
   * '_' is also looked up among the design-time attributes.
   */
  String readString(String attrName);

  /**
   * True only for an attribute whose value is "true", in any case.
   */
  boolean readBoolean(String attrName);

  /**
   * The attribute as an int; 0 if it is missing or empty.
   */
  int readInt(String attrName);

  /**
   * The character data of the named child element, without the line break the writer puts
   * before it and the line break and indentation after it; null if there is no such child.
   */
  String readUserObject(String elementName);

  /**
   * readUserObject with leading and trailing white space removed.
   */
  String readUserObjectTrim(String elementName);

  /**
   * The Item values of the string array written under the given name, or null if there is none.
   */
  ArrayList readStringArrayList(String attrName);

  /**
   * The entries of a Properties child of Property elements (Name, Value), or null if there are
   * none.
   */
  HashMap loadPropertiesMap();

  /**
   * loadPropertiesMap as a Hashtable.
   */
  Hashtable loadProperties();

  /**
   * Reads the child element tableName: for each of its elemName children, the value of the
   * keyAttr attribute maps to the value of the valueAttr attribute. Children lacking either are
   * left out. Null if there is no tableName child.
   */
  HashMap loadTableMap(String tableName, String elemName, String keyAttr, String valueAttr);

  /**
   * The first child element of the given name, or null.
   */
  DefElement findChildElement(String elementName);

  /**
   * The child elements, in document order.
   */
  ArrayList getChildrenList();

  /**
   * The child elements of the given name, in document order; empty if there are none.
   */
  ArrayList getChildrenList(String elementName);
}
