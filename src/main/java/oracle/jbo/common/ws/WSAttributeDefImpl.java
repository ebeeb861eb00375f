package oracle.jbo.common.ws;

import java.io.Serializable;
import java.util.Hashtable;

import oracle.jbo.AttributeDef;
import oracle.jbo.AttributeHints;
import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidOperException;
import oracle.jbo.ViewObject;

/**
 * The WSAttributeDef class is not used as an actual representation
 * of a attribute definition. From the point of view of the WSViewObject
 * the attribute definition can only be accessed by attribute name.
 */
public class WSAttributeDefImpl implements AttributeDef, Serializable {

  /**
   * Only state this class holds; it is the key used to look the real attribute up by name on the
   * server side.
   */
  private String mName;

  /**
   * The name is kept as given and never checked here, so a null name gives a definition whose
   * getName returns null.
   */
  public WSAttributeDefImpl(String name) {
    mName = name;
  }

  /**
   * Always throws, so the return statements after each call are never reached; they exist only to
   * satisfy the compiler.
   */
  private void invalidOperation(String method) {
    // Same message and error code as WSObject.invalidOperation; the method name is the message's
    // only argument.
    throw new InvalidOperException(CSMessageBundle.class, 
                                   "25048", 
                                   new Object[] { method });
  }

  /**
   * Get the byte attribute Kind.
   */
  public byte getAttributeKind() {
    // Every accessor other than getName fails the same way, passing its own method name as the
    // message argument.
    invalidOperation("getAttributeKind");
    return 0;
  }

  /**
   * Get the String name of the attribute.
   */
  public String getName() {
    // The sole supported member; WSViewLinkImpl relies on it to resolve the real AttributeDef from the
    // view object.
    return mName;
  }

  /**
   * Get the String name of the underlying table column this attribute
   * refers to.
   */
  public String getColumnName() {
    invalidOperation("getColumnName");
    return null;
  }

  /**
   * Get the String name of the underlying table column this attribute
   * refers to for the purpose of constructing the query statement. This
   * may or may not be the same as the the column name.
   */
  public String getColumnNameForQuery() {
    invalidOperation("getColumnNameForQuery");
    return null;
  }

  /**
   * Get the attribute index within the expert mapped version of a row.
   */
  public int getIndex() {
    // The -1, null, false and 0 returns in this class are unreachable placeholders, not sentinel
    // values callers can test.
    invalidOperation("getIndex");
    return -1;
  }

  /**
   * Get the Java type of the attribute.
   */
  public Class getJavaType() {
    invalidOperation("getJavaType");
    return null;
  }

  /**
   * Get the SQL type of the attribute
   */
  public int getSQLType() {
    invalidOperation("getSQLType");
    return -1;
  }

  /**
   * Get the scale of the attribute.
   */
  public int getScale() {
    invalidOperation("getScale");
    return -1;
  }

  /**
   * Get the precision of the attribute.
   */
  public int getPrecision() {
    invalidOperation("getPrecision");
    return -1;
  }

  /**
   * Flag to indicate whether the attribute is queriable.
   */
  public boolean isQueriable() {
    invalidOperation("isQueriable");
    return false;
  }

  /**
   * Flag to indicate whether the attribute is updatable.
   */
  public byte getUpdateableFlag() {
    invalidOperation("getUpdateableFlag");
    return 0;
  }

  /**
   * Flag to indicate whether the attribute is part of primary key.
   */
  public boolean isPrimaryKey() {
    invalidOperation("isPrimaryKey");
    return false;
  }

  /**
   * Flag to indicate whether the attribute is mandatory or not.
   */
  public boolean isMandatory() {
    invalidOperation("isMandatory");
    return false;
  }

  /**
   * Selection, discriminator and LOV details are not held on this side either, so these throw like
   * the other accessors.
   */
  public boolean isSelected() {
    invalidOperation("isSelected");
    return false;
  }

  public boolean isDiscrColumn() {
    invalidOperation("isDiscrColumn");
    return false;
  }

  public String getLOVName() {
    invalidOperation("getLOVName");
    return null;
  }

  /**
   * originVO is never looked at; the call throws before any view object is used.
   */
  public ViewObject getAccessorVO(ViewObject originVO) {
    invalidOperation("getAccessorVO");
    return null;
  }

  /**
   * Get the UI helper attached to the attribute.
   */
  public AttributeHints getUIHelper() {
    invalidOperation("getUIHelper");
    return null;
  }

  /**
   * Get the Java type of the element of this attribute
   */
  public Class getElemType() {
    invalidOperation("getElemType");
    return null;
  }

  /**
   * Get the SQL type of the element of this attribute
   */
  public int getElemSQLType() {
    invalidOperation("getElemSQLType");
    return -1;
  }

  /**
   * Get a property defined on this attribute definition
   */
  public Object getProperty(String key) {
    // Properties are unavailable here as well; callers must read them from the server-side
    // attribute definition.
    invalidOperation("getProperty");
    return null;
  }
  
  /**
   * Refresh the value of a property on this attribute definition. This call will always
   * check for property in the backing store and ignore the cached value, if any.
   */  
  public Object refreshProperty(String key){
    // No backing-store read happens on this side; the call throws just like getProperty.
    invalidOperation("refreshProperty");
    return null;
  }
  
  /**
   * Get a Hashtable of properties defined on this attribute definition. Changing the returned
   * Hash table does not change to property values of this attribute definition.
   */
  public Hashtable getProperties() {
    // The call throws rather than returning an empty Hashtable, so callers cannot tell "no
    // properties" apart from "not available".
    invalidOperation("getProperties");
    return null;
  }
}
