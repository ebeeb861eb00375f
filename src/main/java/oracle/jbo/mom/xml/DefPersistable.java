package oracle.jbo.mom.xml;

/**
 * A named definition object that can be written as XML and tracks whether it has changed since
 * it was loaded.
 */
public interface DefPersistable extends PersistentDefinition
{
  /**
   * The full name; the writer puts the part after the last '.' in the Name attribute.
   */
  String getFullName();

  boolean isDirty();

  void setDirty(boolean dirty);

  boolean isNew();

  void setNew(boolean isNew);
}
