/*
 * Base cache of definition objects for a DefinitionManager, where subclasses supply the map
 * operations and parsing. Default statistics and ageing methods here report nothing or do nothing,
 * and DefinitionContextAgeable overrides them with a usage chain. It also starts a statement
 * monitor on first use and normalizes the session-definition base directory.
 */
package oracle.jbo.mom;

import java.io.File;
import java.io.PrintWriter;
import java.io.Writer;

import oracle.jbo.mom.xml.DefDocument;

public abstract class DefinitionContext
{
  private void initFields() 
  {
    mManager = null;
    mStatementMonitor = null;
    mSessionDefBaseDir = null;
  }

  private DefinitionManager mManager;
  private LongRunningStatementMonitor mStatementMonitor;
  private String mSessionDefBaseDir;

  DefinitionContext(DefinitionManager manager)
  {
    initFields();
    mManager = manager;
  }

  DefinitionManager getManager()
  {
    return mManager;
  }

  /**
   * Creates and starts the monitor on the first call and returns the same instance afterwards.
   */
  LongRunningStatementMonitor getStatementMonitor()
  {
    if( mStatementMonitor == null )
    {
      mStatementMonitor = new LongRunningStatementMonitor();
      mStatementMonitor.start();
    }
    return mStatementMonitor;
  }

  String getSessionDefBaseDir()
  {
    return mSessionDefBaseDir;
  }

  /**
   * Strips one trailing separator, so "/defs/" becomes "/defs" on a system where the separator is
   * "/". Null and empty values are stored unchanged.
   */
  void setSessionDefBaseDir(String baseDir)
  {
    if( baseDir != null && baseDir.length() > 0 && baseDir.endsWith(File.separator))
    {
      baseDir = baseDir.substring(0, (baseDir.length() - File.separator.length()));
    }
    mSessionDefBaseDir = baseDir;
  }

  /**
   * Returns this object, which is the same monitor that the synchronized methods of
   * DefinitionContextAgeable lock.
   */
  Object getCacheLock()
  {
    return this;
  }

  int getEntryCount()
  {
    return -1;
  }

  int getActiveCount()
  {
    return -1;
  }

  int getRetiredCount()
  {
    return 0;
  }

  DefinitionObjectInfo getFirstAgeable()
  {
    return null;
  }

  DefinitionObjectInfo getLastAgeable()
  {
    return null;
  }

  public void retireLeastRecentlyUsed(int numToRetire)
  {
  }

  abstract Object insertDefObj(String defObjName,
                               Object defObj,
                               boolean isAgeable);

  abstract Object removeDefObj(String defObjName);

  abstract  String[] getAllDefNames(Class type);

  abstract int getDefObjCount();

  abstract Object findDefObj(String defObjName);

  void purgeCache()
  {
  }

  void dumpMOM(Writer out, boolean dumpUseChain)
  {
    PrintWriter pw = new PrintWriter(out, true);
    pw.println("-- " + getClass().getName() + ".dumpMOM not supported");
  }

  abstract DefDocument readAndParse(String relFileName);

  abstract DefDocument readAndParseSessionDef(String relFileName);
}
