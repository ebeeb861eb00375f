package oracle.jbo.mom;

import oracle.jbo.mom.xml.DefPersistable;

/**
 * A top-level definition that is saved in a file of its own: its full name, as a dotted file
 * name, under a base directory (XMLOutputStream.getFullFileName).
 */
public interface PersistableDefObject extends DefPersistable
{
  /**
   * The dotted name of the file, without extension: com.acme.DeptView.
   */
  String getFileName();

  /**
   * The directory the file's package folders start from; null for the current directory.
   */
  String getBaseDir();

  DefinitionManager getDefManager();
}
