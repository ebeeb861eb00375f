package oracle.jbo.mom.xml;

import oracle.jbo.mom.DefinitionManager;

/**
 * The versions of the DTD that definition files are written against. A manager lists the
 * versions it reads, oldest first, as DTD file names; a written file names the newest one in its
 * DOCTYPE.
 */
public class DTDVersion
{
  /**
   * The DTD named when a manager lists no versions.
   */
  public static final String DEFAULT_DTD = "jbo.dtd"; //$NON-NLS-1$

  /**
   * The class path folder where DTD files are looked up when they are not at the class path root.
   */
  public static final String DTD_RESOURCE_DIR = "oracle/jbo/mom/xml/"; //$NON-NLS-1$

  /**
   * Only static members; never instantiated.
   */
  private DTDVersion()
  {
  }

  public static String getLatestXMLVersion(DefinitionManager mgr)
  {
    String[] versions = (mgr != null) ? mgr.getXMLVersionArray() : null;
    // A null manager counts as listing no versions. Versions run oldest first, so the last is the
    // newest: {v1.dtd, v2.dtd} gives v2.dtd.
    if (versions == null || versions.length == 0)
      return DEFAULT_DTD;
    return versions[versions.length - 1];
  }
}
