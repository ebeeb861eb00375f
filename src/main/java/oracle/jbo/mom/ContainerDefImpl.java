/*
 * Loads a container's definition, such as a package or project, from metadata and tracks the
 * objects it holds. It first tries a serialized ".ser" resource and otherwise asks the
 * DefinitionManager for the element. It records each child's full name in a per-type map and
 * registers the child with the manager. Children whose references are unresolved go into one
 * static list that is shared by all containers. Only a top-level container resolves that list.
 * setSynchronized switches the map and lists to synchronized wrappers, and later reads iterate
 * over copies.
 */
package oracle.jbo.mom;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.jbo.JboException;
import oracle.jbo.NoXMLFileException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.mom.xml.DefElement;

public abstract class ContainerDefImpl
  extends DefinitionObject
{
  /**
   * Sets the defaults that both constructors rely on: no XML loaded yet, Java assumed present,
   * lazy loading on, and the dynamic state not yet computed.
   */
  private void initFields()
  {
    mXMLLoaded = false;
    mHasJava = true;
    mSynchronized = false;
    mContainees = new HashMap(20);
    mXMLFileName = null;
    mXMLSectionName = null;
    mJavaPackageName = null;
    mChildPackage = false;
    mIsProject = false;
    mHasSubstitutes = false;
    mLazyLoading = true;
    mDynamicState = CONTAINER_UNINITIALIZED;
  }


  /**
   * Static, so objects queued by any container, including child packages, wait here until a
   * top-level container runs resolveAllReferences, which empties it.
   */
  protected static List mUnresolvedObjects = null;
  /**
   * Maps an object type string to a List of child full names of that type, and child packages are
   * kept under the key "JboPackage".
   */
  protected Map mContainees;
  protected String mXMLFileName;
  protected String mXMLSectionName;
  protected String mJavaPackageName;
  protected boolean mChildPackage;
  //This flag will be used to determine if the given Container 
  //  Represents a Project.
  protected boolean mIsProject;
  //This flag determines whether the DOM for this Container has been Loaded or not.
  //This flag will be set to true in the loadFromXML function of this Container.
  protected boolean mXMLLoaded;
  //This flag will be used to determine if there is any Java Code associated 
  //  with the DOM.
  //By default this flag will be true.
  protected boolean mHasJava;

  protected boolean mHasSubstitutes;

  protected boolean mLazyLoading;

  protected DefinitionManager mDefMgr;

  private boolean mSynchronized;


  /**
   * Three-state cache for isDynamicDefinitionObject, where -1 means the answer has not been
   * computed yet.
   */
  private static final byte CONTAINER_UNINITIALIZED = -1;
  private static final byte CONTAINER_STATIC = 0;
  private static final byte CONTAINER_DYNAMIC = 1;
  private byte mDynamicState;


  /**
   * Leaves mDefMgr null, so addChild and loading would fail on an instance built this way.
   */
  private ContainerDefImpl()
  {
    initFields();
  }


  protected ContainerDefImpl(DefinitionManager mom)
  {
    initFields();
    mDefMgr = mom;
  }


  protected abstract ArrayList getContainerDefNames(boolean recursive);


  public boolean isProject()
  {
    return mIsProject;
  }


  protected void setIsProject(boolean isProject)
  {
    mIsProject = isProject;
  }


  public boolean hasSubstitutes()
  {
    return mHasSubstitutes;
  }


  protected void setHasSubstitutes(boolean hasSubstitutes)
  {
    mHasSubstitutes = hasSubstitutes;
  }


  public boolean isLazyLoading()
  {
    return mLazyLoading;
  }


  public boolean isXMLLoaded()
  {
    return mXMLLoaded;
  }


  protected void setXMLName(String fileName, String sectionName)
  {
    mXMLFileName = fileName;
    mXMLSectionName = sectionName;
  }


  /**
   * Registers the child with the manager through addChild(obj), then records its full name under
   * objType. Adding the same object twice stores its name twice in the list.
   */
  protected void addChild(DefinitionObject obj, String objType)
  {
    //First add to the definition manager
    addChild(obj);
    List v = (List) mContainees.get(objType);
    if(v == null)
    {
      v = new ArrayList();
      // Lists created after setSynchronized must be wrapped here, because setSynchronized only
      // wraps the lists that existed when it ran.
      if (mSynchronized)
        v = Collections.synchronizedList(v);
      mContainees.put(objType, v);
    }
    v.add(obj.getFullName());
  }


  /**
   * Sets this container as the parent before the full name is read, then inserts the object into
   * the manager under that name. An unresolved object is queued for resolveAllReferences.
   */
  public void addChild(DefinitionObject obj)
  {
    obj.setParent(this);

    String fullName = obj.getFullName();
    mDefMgr.insertDefinition(fullName, obj);

    if(!obj.isObjectResolved())
    {
      //Add to Unresolved Objects
      if(mUnresolvedObjects == null)
      {
        mUnresolvedObjects = new ArrayList(5);
        // The shared list is wrapped only if the container that happens to create it is already
        // synchronized.
        if (mSynchronized)
          mUnresolvedObjects = Collections.synchronizedList(mUnresolvedObjects);
      }
      mUnresolvedObjects.add(obj);
    }
  }


  /**
   * Undoes addChild(obj, type) in reverse: it drops one occurrence of the name, the
   * pending-resolution entry, and the manager mapping, then clears the parent.
   */
  protected void removeChild(DefinitionObject obj, String objTyp)
  {
    String fullName = obj.getFullName();
    List v = (List) mContainees.get(objTyp);
    if(v != null)
    {
      //First remove from the containees
      v.remove(fullName);
    }
    if(mUnresolvedObjects != null && mUnresolvedObjects.contains(obj))
    {
      mUnresolvedObjects.remove(obj);
    }
    //remove the obj from  mapping.
    mDefMgr.removeDefinition(fullName);
    obj.setParent(null);
  }

  /**
   * Does nothing when the metadata is already loaded or no file name is set. The XML name is read
   * as dotted, so "a.b.Dept" looks for the classpath resource "/a/b/Dept.ser" before falling back
   * to mDefMgr.loadDefElement.
   */
  protected void loadFromXML()
  {
    DefElement elem = null;
    if (!mXMLLoaded && mXMLFileName != null)
    {

      String serFileName =
        "/" + mXMLFileName.replace('.', '/') + ".ser";

      InputStream is = JBOClass.getResourceAsStream(serFileName);
      if (is != null)
      {
        ObjectInputStream ois = null;
        try
        {
          if (Diagnostic.isOn())
            Diagnostic.println("Loading metadata from serialized file " +
                               serFileName);
          ois = new ObjectInputStream(is);
          Object o = ois.readObject();
          if (o instanceof DefElement)
          {
            elem = (DefElement)o;
          }
          else
          {
            if (Diagnostic.isOn())
              Diagnostic.println("Invalid serialized file " + serFileName);
            throw new PersistenceException("26009", new String[] { serFileName });
          }
        }
        catch (Exception e)
        {
          if (Diagnostic.isOn())
          {
            Diagnostic.println("Generic exception trying to read serialized file " +
                               serFileName);
            Diagnostic.println(e.toString());
          }
          PersistenceException pe = new PersistenceException("26000", null);
          pe.addToDetails(e);
          throw pe;
        }
        finally 
        {
          // Both streams are closed whether reading succeeded or failed, and an error while
          // closing is only logged, so it never hides the load result.
          try
          {
             is.close();
             if (ois != null)
                ois.close();
          }
          catch (Exception e)
          {
             if (Diagnostic.isOn())
             {
               Diagnostic.println("Warning: Ignoring exception in closing metadata InputStream for serialized file " + serFileName);
             }          
          }
        }
      }
      else
        elem = mDefMgr.loadDefElement(mXMLFileName);

      // Hold the definition manager's map lock while loading and resolving.
      synchronized (mDefMgr.getMapLock())
      {
        // mXMLLoaded becomes true only after parsing and resolution both succeed, so a failed load
        // leaves the container unloaded and a later call tries again.
        try
        {
          loadFromXMLFile(elem);
          // Child packages skip resolution here because their parent resolves the shared list once
          // all its children are loaded.
          if (!mChildPackage)
            resolveAllReferences();
          mXMLLoaded = true;
        }

        // Pass these up unchanged
        catch (JboException e)
        {
          throw e;
        }
        catch (Exception e)
        {
          if (Diagnostic.isOn())
          {
            String documentName = (is != null) ?
              serFileName : JboNameUtil.getDocumentName(mXMLFileName);
            Diagnostic.println("Generic Exception trying to load metadata " +
                               "from XML file " + documentName);
            Diagnostic.println(e.toString());
          }
          PersistenceException pe = new PersistenceException("26000", null);
          pe.addToDetails(e);
          throw pe;
        }
      }
      if (oracle.jbo.common.Diagnostic.isOn())
      {
        oracle.jbo.common.Diagnostic.println("Successfully loaded Metadata from the Package \'" + getFullName() +
          "\'.");
      }
    }
    else
    {
      Diagnostic.ASSERT(mXMLFileName == null, "XML File Name is NULL");
    }
  }


  /**
   * Takes the name from "Name", or from "id" when that is missing. Without a "PackageName" the
   * package defaults to the name itself, so Name "Dept" alone gives the full name "Dept.Dept".
   */
  protected void loadFromXMLFile(DefElement xmlElement)
  {
    if(xmlElement.readString("Name") != null)
    {
      setName(xmlElement.readString("Name"));
    }
    else
    {
      setName(xmlElement.readString("id"));
    }
    String packageName = xmlElement.readString("PackageName");
    if (packageName == null)
      packageName = getName();
    setFullName(packageName + "." + getName());
    mHasJava = xmlElement.readBoolean("HasJava");
    super.loadProperties(xmlElement);
    // The LazyLoad attribute is honoured only on a JboProject element; when it is absent, the
    // manager's lazy-load property decides.
    if(xmlElement.getTagName().equalsIgnoreCase("JboProject"))
    {
      String lazyLoad = xmlElement.readString("LazyLoad");
      if (lazyLoad != null)
      {
        mLazyLoading = xmlElement.readBoolean("LazyLoad");
      }
      else
      {
        // Overriding attribute not specified.
        // Default to mDefMgr.getLazyLoadProp
        mLazyLoading = mDefMgr.getLazyLoadProp();
      }
    }

    boolean sepXMLFiles =
      xmlElement.readBoolean("SeparateXMLFiles");

    loadContainees(xmlElement, sepXMLFiles);
    // When the children are embedded in this same document rather than in separate files, child
    // containers are built inline and references are resolved right away.
    if(!sepXMLFiles)
    {
      loadChildContainers(xmlElement);
      resolveAllReferences();
    }
  }

  protected abstract void loadContainees(DefElement xmlElement,
                                         boolean sepXMLFiles);

  /**
   * Hook called once per Containee element before its name is recorded, and it does nothing here.
   */
  protected void loadContainee(DefElement xmlElement)
  {
  }

  /**
   * Records each Containee's FullName under its ObjectType. Outside lazy-loading mode it also
   * loads each child at once through the manager, turning any failure into a NoXMLFileException
   * that names the child.
   */
  protected void loadContainees(DefElement xmlElement)
  {
    Map containees = mContainees;
    Diagnostic.println("Loading the Containees for the Package \'" +
                       getFullName() + "\'.");
    ArrayList children = xmlElement.getChildrenList("Containee");
    DefinitionObject childObject = null;
    List v = null;
    if(children != null && children.size() > 0)
    {
      DefElement element = null;
      for(int i = 0; i < children.size(); i++)
      {
        element = (DefElement) children.get(i);
        loadContainee(element);
        String fullName = element.readString("FullName");
        String objType = element.readString("ObjectType");
        v = (List) containees.get(objType);
        if(v == null)
        {
          v = new ArrayList();
          if (mSynchronized)
            v = Collections.synchronizedList(v);
          containees.put(objType, v);
        }
        v.add(fullName);

        if (!mDefMgr.isLazyLoadingMode())
        {
          try
          {
            childObject =
                (DefinitionObject)mDefMgr.loadLazyDefinitionObject(fullName, this,
                                                                   false, true);
          }
          catch (Exception e)
          {
            Diagnostic.println("Error loading Containee : " + fullName);
            Diagnostic.println(e.toString());
            throw new NoXMLFileException(fullName);
          }
        }
      }
    }
  }


  protected abstract ContainerDefImpl createContainerType(String objectType);


  /**
   * For each Containee, creates a container of its type and skips types for which
   * createContainerType returns null. It marks the new container as a child so that it defers
   * resolution, then loads it and registers it under "JboPackage".
   */
  private void loadChildContainers(DefElement xmlElement)
  {
    Diagnostic.println(new StringBuffer("Loading Child Containers").
                       append(" for the container '").
                       append(this.getFullName()).
                       append("'.").toString());
    ArrayList children = xmlElement.getChildrenList("Containee");
    if(children != null && children.size() > 0)
    {
      ContainerDefImpl pInfo = null;
      DefElement elem = null;
      String packageName = null;
      for(int i = 0; i < children.size(); i++)
      {
        elem = (DefElement) children.get(i);
        pInfo = createContainerType(elem.readString("ObjectType"));
        if(pInfo != null)
        {
          pInfo.mChildPackage = true;
          packageName = elem.readString("FullName");
          // The section name is the text after the last dot, so "a.b.Pkg" gives "Pkg", and a name
          // with no dot is used whole because lastIndexOf returns -1.
          pInfo.setXMLName(packageName,
                           packageName.substring(packageName.lastIndexOf(".") +
            1));
          pInfo.loadFromXML();
          addChild(pInfo, "JboPackage");
        }
      }
    }
  }


  protected boolean hasJava()
  {
    return mHasJava;
  }


  /**
   * Resolves every queued object, marks it resolved and then drops the list. This works only on a
   * non-child container, and because the list is static it also covers objects queued by other
   * containers.
   */
  protected void resolveAllReferences()
  {
    if(!mChildPackage)
    {
      if(mUnresolvedObjects != null)
      {
        Iterator e = mUnresolvedObjects.iterator();
        while(e.hasNext())
        {
          DefinitionObject obj = (DefinitionObject)e.next();
          obj.resolveReferences();
          obj.setObjectResolved(true);
          Diagnostic.println(new StringBuffer("Successfully resolved references").
                             append(" for '").
                             append(obj.getFullName()).
                             toString());
        }
        mUnresolvedObjects = null;
      }
    }
  }

  /**
   * Appends this container's names of objType to v and, when recursive, does the same depth-first
   * for each child package the manager can find. Packages it cannot find are skipped.
   */
  protected void getChildObjectNames(boolean recursive, String objType,
                                     ArrayList v)
  {
    List names = getNames(objType);
    if(names != null)
    {
      Iterator e = names.iterator();
      while(e.hasNext())
        v.add(e.next());
    }
    if(recursive)
    {
      List pkgNames = getPackageNames();
      if (pkgNames != null)
      {
        Iterator e = pkgNames.iterator();
        while(e.hasNext())
        {
          ContainerDefImpl childPackage =
            mDefMgr.findContainer(e.next().toString());
          if(childPackage != null)
          {
            childPackage.getChildObjectNames(true, objType, v);
          }
        }
      }
    }
  }


  /**
   * Works like getChildObjectNames but loads each object. A child that fails to load or is not
   * found is silently left out of v rather than stopping the walk.
   */
  protected void getChildObjects(boolean recursive, String objType,
                                 ArrayList v)
  {
    List names = getNames(objType);
    if(names != null)
    {
      Iterator e = names.iterator();
      while(e.hasNext())
      {
        DefinitionObject object = null;
        try
        {
          object = findChildObject(objType, (String)e.next());
        }
        catch (Exception ex)
        {
          //Skip objects that fail to load, do not throw exception
        }
        if (object != null)
          v.add(object);
      }
    }
    if(recursive)
    {
      List pkgNames = getPackageNames();
      if (pkgNames != null)
      {
        Iterator e = pkgNames.iterator();
        while(e.hasNext())
        {
          ContainerDefImpl childPackage =
            mDefMgr.findContainer(e.next().toString());
          if(childPackage != null)
          {
            childPackage.getChildObjects(true, objType, v);
          }
        }
      }
    }
  }


  /**
   * Appends 1, 2 and so on to the seed until the name is not in the type's list, so with "Emp" and
   * "Emp1" present it returns "Emp2". An unknown type returns the seed unchanged.
   */
  protected String generateUniqueChildName(String seed, String objType)
  {
    String name = seed;
    int index = 1;
    List names =(List) mContainees.get(objType);
    if(names != null)
    {
      while(names.indexOf(name) >= 0)
      {
        name = seed + Integer.toString(index);
        index++;
      }
    }
    return name;
  }


  /**
   * Returns null when no stored name equals fullName. On a match it loads the object through the
   * manager and turns any load error into a NoXMLFileException.
   */
  protected DefinitionObject findChildObject(String objType, String fullName)
  {
    List names = (List) mContainees.get(objType);
    String name = null;
    DefinitionObject childObject = null;
    if(names != null)
    {
      for(int i = 0; i < names.size(); i++)
      {
        name = (String) names.get(i);
        if(name.equals(fullName))
        {
          try
          {
            childObject =
           (DefinitionObject) mDefMgr.loadLazyDefinitionObject(name, this, false, true);
          }
          catch (Exception e)
          {
            Diagnostic.println("Error loading Containee : " + fullName);
            Diagnostic.println(e.toString());
            throw new NoXMLFileException(fullName);
          }
        }
      } 
    }
    return childObject;
  }


  /**
   * Computed once, as dynamic when the parent is the manager's dynamic-objects container. Later
   * calls return the cached answer, even if they pass a different manager.
   */
  @Override
  public boolean isDynamicDefinitionObject(DefinitionManager mgr)
  {
    if (mDynamicState == CONTAINER_UNINITIALIZED)
    {
      mDynamicState =
          (mParent == mgr.getDynamicObjectsContainer() ? CONTAINER_DYNAMIC : CONTAINER_STATIC);
    }
    return mDynamicState == CONTAINER_DYNAMIC;
  }

  /**
   * Switches this container to synchronized collections so that it can
   * be shared between threads.
   */
  public void setSynchronized()
  {
    mSynchronized = true;
    mContainees = Collections.synchronizedMap(mContainees);
    Iterator keys = mContainees.keySet().iterator();
    while(keys.hasNext())
    {
      Object key = keys.next();
      Object entry = mContainees.get(key);
      if (entry instanceof List)
      {
        mContainees.put(key, Collections.synchronizedList((List)entry));
      }
    }

    if (mUnresolvedObjects != null)
      mUnresolvedObjects = Collections.synchronizedList(mUnresolvedObjects);
  }


  /**
   * When synchronized, returns a copy so callers can iterate without holding the list's lock while
   * other threads modify it. Otherwise it returns the live list, or null for an unknown type.
   */
  private List getNames(String objType)
  {
    List names = (List)mContainees.get(objType);
    if (names != null && mSynchronized)
    {
      List tmp = new ArrayList(names);
      names = tmp;
    }
    return names;
  }
  
  /**
   * Same snapshot rule as getNames, applied to the child-package list kept under "JboPackage".
   */
  private List getPackageNames()
  {
    List pkgNames = (List)mContainees.get("JboPackage");
    if (pkgNames != null && mSynchronized)
    {
      List tmp = new ArrayList(pkgNames);
      pkgNames = tmp;
    }
    return pkgNames;
  }
}
