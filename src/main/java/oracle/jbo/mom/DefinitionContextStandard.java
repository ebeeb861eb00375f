package oracle.jbo.mom;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import oracle.jbo.NoXMLFileException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.JBOClass;
import oracle.jbo.mom.xml.DefDocument;

/**
 * A DefinitionContext that keeps every definition until it is removed. The map holds a
 * DefinitionObjectInfo per name; NoObjectPlaceHolders are kept but not counted as definitions.
 * Definition files are read from the class path, session definitions from the session base
 * directory.
 */
public class DefinitionContextStandard
  extends DefinitionContext
{
  /**
   * Read and changed under this object's lock by the synchronized methods.
   */
  private final Map mDefMap = new HashMap(101);
  private final MOMParser mParser;
  /**
   * The number of real definitions in the map.
   */
  int mDefObjCount = 0;

  DefinitionContextStandard(DefinitionManager manager, MOMParser parser)
  {
    super(manager);
    // Without a given parser, one is made for the manager.
    mParser = (parser != null) ? parser : new MOMParser(manager);
  }

  Map getDefinitionMap()
  {
    return mDefMap;
  }

  MOMParser getParser()
  {
    return mParser;
  }

  private static boolean isDefinition(Object defObj)
  {
    return defObj != null && !(defObj instanceof NoObjectPlaceHolder);
  }

  @Override
  synchronized int getEntryCount()
  {
    // Placeholders count as entries here, unlike in mDefObjCount.
    return mDefMap.size();
  }

  @Override
  synchronized int getActiveCount()
  {
    // Nothing ages out here, so every entry counts as active and this equals the entry count.
    return mDefMap.size();
  }

  @Override
  synchronized Object insertDefObj(String defObjName, Object defObj, boolean isAgeable)
  {
    // The new object is counted before the put and a replaced definition is subtracted after it.
    // Replacing one definition with another leaves the count unchanged, and replacing a
    // placeholder with a definition raises it by one.
    if (isDefinition(defObj))
      mDefObjCount++;
    DefinitionObjectInfo oldInfo = (DefinitionObjectInfo)mDefMap.put(defObjName,
        new DefinitionObjectInfo(defObjName, defObj, isAgeable, false));
    Object oldDefObj = null;
    if (oldInfo != null)
    {
      oldDefObj = oldInfo.getDefinitionObject();
      if (isDefinition(oldDefObj))
        mDefObjCount--;
    }
    return oldDefObj;
  }

  @Override
  synchronized Object removeDefObj(String defObjName)
  {
    // Removing a placeholder or an unknown name leaves the count as it is.
    DefinitionObjectInfo oldInfo = (DefinitionObjectInfo)mDefMap.remove(defObjName);
    Object oldDefObj = null;
    if (oldInfo != null)
    {
      oldDefObj = oldInfo.getDefinitionObject();
      if (isDefinition(oldDefObj))
        mDefObjCount--;
    }
    return oldDefObj;
  }

  @Override
  synchronized Object findDefObj(String defObjName)
  {
    DefinitionObjectInfo info = (DefinitionObjectInfo)mDefMap.get(defObjName);
    // An unknown name gives null. A placeholder is returned as it is and not treated as missing.
    if (info == null)
      return null;
    info.setLastAccessTime();
    return info.getDefinitionObject();
  }

  /**
   * The sorted names of the definitions that are instances of type (of all, for a null type).
   */
  @Override
  synchronized String[] getAllDefNames(Class type)
  {
    ArrayList names = new ArrayList(mDefMap.size());
    for (Iterator it = mDefMap.values().iterator(); it.hasNext();)
    {
      DefinitionObjectInfo info = (DefinitionObjectInfo)it.next();
      Object defObj = info.getDefinitionObject();
      if (isDefinition(defObj) && (type == null || type.isInstance(defObj)))
        names.add(info.getName());
    }
    String[] arr = (String[])names.toArray(new String[names.size()]);
    // Sorting keeps the result independent of hash order.
    Arrays.sort(arr);
    return arr;
  }

  @Override
  synchronized int getDefObjCount()
  {
    return mDefObjCount;
  }

  @Override
  synchronized void purgeCache()
  {
    // Placeholders are dropped too, so the count starts again from 0.
    mDefMap.clear();
    mDefObjCount = 0;
  }

  /**
   * Parses a definition file of the class path, as com/acme/DeptView.xml.
   */
  @Override
  DefDocument readAndParse(String relFileName)
  {
    InputStream in = JBOClass.getResourceAsStream(relFileName);
    // A file missing from the class path is an error here. A missing session definition gives null
    // instead.
    if (in == null)
      throw new NoXMLFileException(relFileName);
    return mParser.parse(in, relFileName);
  }

  /**
   * Parses a session definition file under the session base directory; null if there is none.
   */
  @Override
  DefDocument readAndParseSessionDef(String relFileName)
  {
    String baseDir = getSessionDefBaseDir();
    // Without a base directory, the relative name resolves against the working directory.
    File file = (baseDir != null && baseDir.length() > 0) ? new File(baseDir, relFileName)
                                                          : new File(relFileName);
    // Both a missing file and a directory give null.
    if (!file.isFile())
      return null;
    try
    {
      return mParser.parse(new FileInputStream(file), file.getPath());
    }
    catch (IOException e)
    {
      // A read failure becomes PersistenceException 26000, with the IOException in its details.
      PersistenceException pe = new PersistenceException("26000", null);
      pe.addToDetails(e);
      throw pe;
    }
  }
}
