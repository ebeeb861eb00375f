package oracle.jbo.mom;

import java.io.File;
import java.io.InputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidDefNameException;
import oracle.jbo.JboException;
import oracle.jbo.NoDefException;
import oracle.jbo.NoXMLFileException;
import oracle.jbo.PersistenceException;
import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.EventGroup;
import oracle.jbo.common.InstrumentedEvent;
import oracle.jbo.common.JBOClass;
import oracle.jbo.common.JboEnvUtil;
import oracle.jbo.common.JboNameUtil;
import oracle.jbo.common.MOMProperties;
import oracle.jbo.common.MetaObjectBase;
import oracle.jbo.common.PropertyMetadata;
import oracle.jbo.mom.xml.DTDVersion;
import oracle.jbo.mom.xml.DefElementImpl;
import oracle.jbo.mom.xml.DefXMLParser;
import oracle.jbo.mom.xml.XMLContext;
import oracle.xml.parser.v2.DTD;
import oracle.xml.parser.v2.XMLParseException;

public abstract class DefinitionManager implements MetaObjectBase {

    // ------------------------------------------------------------------------------
    // Members
    // ------------------------------------------------------------------------------

    /**
     * Map to hold all loaded definition objects: MetaObject name => AppDefinitionObject instance
     */
    private HashMap         mMetaObjects       = new HashMap();
   
    
    /**
     * Flag indicating whether MetaObjects should be loaded lazily or eagerly
     */
    protected boolean       mLazyLoading               = true;
    private int mLazyLoadingProp = -1;
    
    /**
     * Registered definitions Context: object namespace => object file namespace
     */
    protected Context       mContext                       = null;

    /**
     * TRUE if there were name substitutions in the file; i.e., at least one OldName-to-NewName pair in the
     * registration file
     */
    protected boolean      mSubstituteStat         = false;

    /**
     * Definition XML Document object; created during parsing;
     */
    protected DefXMLParser xmlDoc                       = null;

    /**
     * Flag indicating whether we should validate top-level metadefinition name
     */
    protected boolean      mbValidateName           = true;

    /**
     * Flag which indicates whether we are in pre-323 compatibility mode
     */
    private boolean         m323Compatible = false;

    /**
     * The project container object
     * 
     */
    private ContainerDefImpl mProject = null;

    // ------------------------------------------------------------------------------
    // Constructor
    // ------------------------------------------------------------------------------

    protected DefinitionManager() {
        // Create and initialize an XML Doc
        try {
            xmlDoc = new DefXMLParser(this);
        }
        catch (XMLParseException xe) {
            Diagnostic.println(xe.toString());
        }       
    }

    /**
     * Initializes Definition Manager
     */
    protected void initManager() {
        // Order matters: the JNDI context has to exist before the project file can be looked up,
        // and initSubExtendsPropForProject depends on mProject and mLazyLoading being set first.
        reportVMProperties();
        initCompatibilityFlags();
        initJNDIContext();
        // first load the project definition, if any
        mProject = loadProjectDefinition();
        // A project's own lazy-loading setting takes precedence over the system property.
        if (mProject != null) {
          // we have project, so check whether it tells us whether to be lazy or not
          mLazyLoading = mProject.isLazyLoading();
        }
        else         
          // set lazy loading mode based on the system preference
          this.mLazyLoading = getLazyLoadProp();
          
        initSubExtendsPropForProject();        
    }


    /**
     * Sets MetaObject name CHECK to be performed against definitions..
     * 
     * @param validateName
     */
    protected void setNameCheck(boolean validateName) {
        mbValidateName = validateName;
    }

    public DefXMLParser getJboXMLDoc() {
        return xmlDoc;
    }
    
    /**
     * Get the internal map holding the definition objects
     */
    protected HashMap getDefinitionObjectsMap() {
      return mMetaObjects;
    }


    public void setContextImpl(Context context) {
        if (context instanceof XMLContext) {
            mContext = context;
            Diagnostic.println(" New JNDI Context set for BC4J Framework");
        }
        else
            Diagnostic.println(" Error:  Expecting XMLContext.  Got " + context.getClass().getName());
    }

    public boolean isLazyLoadingMode() {
        return mLazyLoading;
    }

    protected void setLazyLoadingMode(boolean lazy_loading) {
        mLazyLoading = lazy_loading;
    }

    // --------------------------------------------------------------------------
    //
    // Method definitions
    //
    // --------------------------------------------------------------------------

    /**
     * Finds a loaded container, loading it if necessary; returns null if the
     * named object is not a container.
     */
    protected ContainerDefImpl findContainer(String metaobj_name) {
        Object def = null;


        if (mbValidateName && !JboNameUtil.isFullNameValid(metaobj_name))
            throw new InvalidDefNameException(151, metaobj_name);

         // The find-then-load sequence runs under one lock, so two threads cannot load the same
         // definition twice.
         synchronized (getMapLock()) {

            if ((def = findLoadedObject(metaobj_name)) == null)
                def = loadLazyDefinitionObject(metaobj_name, null, false,true);

            // Returns null, without throwing, for an object that exists but is not a container.
            if (!(def instanceof ContainerDefImpl))
                return null;
        
            return (ContainerDefImpl)def;
         }

    }

    public Object findDefinitionObject(String metaobj_name, int error_code, Class want, boolean lookup) {
        return findDefinitionObject(metaobj_name, error_code, want, lookup,true);
    }

    /**
     * Finds a definition object of the type specified by want.
     */
    public Object findDefinitionObject(String metaobj_name, int error_code, Class want, boolean lookup,boolean loadIfNecessary) {
        Object def = null;
        // Check if AppDef name is valid
        if (mbValidateName && !JboNameUtil.isFullNameValid(metaobj_name))
            throw new InvalidDefNameException(error_code, metaobj_name);

        try {
            synchronized (getMapLock()) {
                // The substitute name is resolved first, so both the cache check and the load use
                // the new name.
                if (lookup)
                    metaobj_name = findSubstituteName(metaobj_name);

                // Check if object is already loaded, else create from XML
                def = findLoadedObject(metaobj_name);
                // With loadIfNecessary false, only objects already in the map can be returned.
                if (loadIfNecessary && def == null) {
                  // Inside the server, definitions come from the shared-object loader instead of
                  // being parsed from XML.
                  if (JboEnvUtil.inJServer()) {
                    // Inside the server, load from shared memory if present
                    def =
                    loadLazyFromSharedObject(metaobj_name, null, true,
                                                      lookup);
                  } else {
                      def = loadLazyDefinitionObject(metaobj_name, null, true, lookup);
                  }
                }

                // A found object of the wrong type is reported the same way as a missing one, with
                // NoDefException and the caller's error code.
                if (want.isInstance(def))
                   return def;
            }
        } catch (NoXMLFileException xe) {
            // fall through below, as def would be null, and would be not instance of want
        }

        throw new NoDefException(error_code, metaobj_name);
    }

    /**
     * @param name
     * @param mom
     */
    protected void insertDefinition(String name, Object mom) {
        synchronized (getMapLock()) {
            mMetaObjects.put(name, mom);
        }
    }

    protected Object removeDefinition(String name) {
      synchronized (getMapLock()) {
          return mMetaObjects.remove(name);
      }
    }

    /**
     * Only the first binding listed under the name is used; with no binding the name is returned
     * unchanged. Any naming failure is rethrown as 26000.
     */
    protected String findSubstituteName(String substitute_name) {
        // Lookup substitutes to check for new name
        try {
            // Lookup substitutes in list
            NamingEnumeration subNames = mContext.listBindings(substitute_name);
            if (subNames.hasMoreElements())
                // Get new name
                substitute_name = (String)((Binding)subNames.nextElement()).getObject();
        } catch (NamingException e) {
            Diagnostic.println("Error trying to find substitute name " + "for " + substitute_name);
            JboException re = new JboException(CSMessageBundle.class, "26000", null);
            re.addToDetails(e);
            throw re;
        }

        return substitute_name;
    }

    /**
     * Creates special top-level objects from the given element; returns null
     * if the element is not one of them.
     */
    protected abstract Object loadSpecialObjects(DefElementImpl element, String xmlfilename, String objtype);

    /**
     * Load an MetaObject from shared buffer.
     * @param metaobj_name name of the metaobj (MOM) to load
     * @param parent_obj parent definition object
     * @param use_parent_obj whether to determine the parent from the name
     * @param do_substitute whether name substitution is applied
     */
    protected abstract Object loadLazyFromSharedObject(String metaobj_name, ContainerDefImpl parent_obj,
                                                       boolean use_parent_obj, boolean do_substitute);

    /**
     * Loads a business object from XML.
     */
    protected Object loadLazyDefinitionObject(String metaobj_name, ContainerDefImpl parent_obj, boolean use_parent_obj,
                                              boolean do_substitute) {
        InputStream inStream = null;
        DefinitionObject topdef = null;
        String xmlFilename;
        int myLoadEvent = 0;
        if (InstrumentedEvent.isActive)
          myLoadEvent = InstrumentedEvent.startEvent(
                                              EventGroup.METAOBJECT_LOAD,
                                              "Loading meta-object: " +
                                              metaobj_name);

        // If no parent is specified, determine parent AppDef from object name
        if (parent_obj == null && use_parent_obj) 
          parent_obj = loadParent(metaobj_name);
        
        // Create filename
        xmlFilename = "/" + metaobj_name.replace('.', '/');

        try {
            inStream = (InputStream)mContext.lookup(metaobj_name);
            if (inStream == null) {
                Diagnostic.println(" No xml file: " + xmlFilename + ".xml" + ", metaobj = " + metaobj_name);
                throw new NoXMLFileException(xmlFilename);
            }

            xmlDoc.parse(inStream);
            Diagnostic.println(" Loading from " + xmlFilename + ".xml file ");
            DefElementImpl element = (DefElementImpl)xmlDoc.getDocument().getDocumentElement();
            // The parser is reset right after the root element is taken, because the shared xmlDoc
            // is reused by every later load.
            xmlDoc.reset();

            // Parse the XML into an AO
            String objtype = null;
            // Get the top-level node's tag name; based on this determine the type of top-
            // level def to create
            objtype = element.getTagName();

            // Checked again after parsing because the object may already have been registered
            // under this name; the first registered instance is returned and the freshly parsed
            // element is discarded.
            topdef = (DefinitionObject)findLoadedObject(metaobj_name);
            if (topdef != null) {
              return topdef;
            }

            Object special = loadSpecialObjects(element, metaobj_name, objtype);
            if (special != null)
                return special;
                
            topdef = loadFromXML(xmlFilename, element, objtype);
            if (topdef != null) {
                // Fully qualify name of object
                String fullname = null;
                if (parent_obj != null)
                    if (parent_obj != getDynamicObjectsContainer())
                        fullname = JboNameUtil.getContainerPartOfName(parent_obj.getFullName()) + "." + topdef.getName();
                    else
                        fullname = metaobj_name;
                else
                    fullname = topdef.getName();

                // Without substitutions the name in the file must match the requested name
                if (!mSubstituteStat && !fullname.equals(metaobj_name)) {
                    Diagnostic.println(" Object name in xml file " + fullname + " does not match metaobj name "
                                       + metaobj_name);
                    throw new NoXMLFileException(metaobj_name);
                }
                // Set fully qualified name in AO or AOC
                topdef.setFullName(metaobj_name);

                // Insert AO or AOC in Context
                if (parent_obj != null)
                    parent_obj.addChild(topdef);
                else
                    insertDefinition(metaobj_name, topdef);

                // When not loading lazily, resolve references right away
                if (!mLazyLoading)
                  topdef.resolveReferences();
                  
                topdef.finishedLoading();  
            }
        } catch (XMLParseException xe) {
            Diagnostic.println("Error Parsing XML File '" + xmlFilename + ".xml'");
            Diagnostic.println(xe.toString());
            PersistenceException e = new PersistenceException("26002", new String[]{xmlFilename});
            e.addToDetails(xe);
            throw e;
        } catch (NamingException ne) {
            Diagnostic.println("Error trying to lookup XML File '" + xmlFilename + ".xml'");
            PersistenceException e = new PersistenceException("26013", new String[]{xmlFilename+".xml"});
            e.addToDetails(ne);
            throw e;
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            Diagnostic.println("Error trying to lookup XML File '" + xmlFilename + ".xml'");
            JboException re = new JboException(CSMessageBundle.class, "26000", null);
            re.addToDetails(e);
            throw re;
        } finally {
            // Also runs when the object was found cached or returned as a special object, so every
            // started event is ended.
            InstrumentedEvent.endEvent(myLoadEvent);        
        }
        return topdef;
        
    }

    protected abstract DefinitionObject loadFromXML(String xmlFilename, DefElementImpl element, String objtype);
    
    /**
     * Loads parent AppDef for definition object
     */
    private ContainerDefImpl loadParent(String name) {
      String fqParentName = JboNameUtil.getContainerPartOfName(name);
      // A name with no container part belongs to the dynamic-objects container.
      if (fqParentName == null)
        return getDynamicObjectsContainer();
        
      String innermostParentName = 
             JboNameUtil.getLastPartOfName(fqParentName);
      String parentName;

      // The parent's definition is named by repeating the last segment of its package. Example:
      // for "a.b.Emp" the container part is "a.b", so parentName is "a.b.b".
      parentName = fqParentName + "." + innermostParentName;
      
      try {
        synchronized (getMapLock()) {      
          // Check if parent AppDef is loaded
          Object parent = findLoadedObject(parentName);            
          if (parent != null && (parent instanceof ContainerDefImpl))
            return (ContainerDefImpl)parent;
          else
            return (ContainerDefImpl)
                    loadLazyDefinitionObject(parentName, null, false,true);
        }
      } catch (NoXMLFileException nxe) {
        Diagnostic.println("Cannot Load parent Package : " + parentName);
        Diagnostic.println("Business Object Browsing may be unavailable");
        return getDynamicObjectsContainer();
      }
    }
    
    // --------------------------------------------------------------------------
    //
    // Assistant Method definitions
    //
    // --------------------------------------------------------------------------
    private static final String JBO_DYNAMIC_OBJECTS_PACKAGE = "JBODynamicObjectsPackage"; 
    /**
     * The container is created on first use under the map lock, so concurrent callers get one
     * shared instance.
     */
    protected ContainerDefImpl getDynamicObjectsContainer()  {
      synchronized (getMapLock()) {
        ContainerDefImpl defObjsPkg = 
          (ContainerDefImpl)findLoadedObject(JBO_DYNAMIC_OBJECTS_PACKAGE);
        if (defObjsPkg != null)
          return defObjsPkg;
        // we must create the JBO_DYNAMIC_OBJECTS_PACKAGE AppDef
        defObjsPkg = createContainerDefObject(false);
        defObjsPkg.setName(JBO_DYNAMIC_OBJECTS_PACKAGE);
        defObjsPkg.setFullName(JBO_DYNAMIC_OBJECTS_PACKAGE);
        insertDefinition(JBO_DYNAMIC_OBJECTS_PACKAGE,defObjsPkg);
        return defObjsPkg;
      }
    }
    
    private static final String PROJECT_ELEMENT_TAG_BASE = "JboProject";

    protected abstract ContainerDefImpl createContainerDefObject(boolean isProject);

    /**
     * Parses a project file from the given stream and registers the resulting
     * project container under the given name.
     */
    protected ContainerDefImpl loadProjectDefinition(InputStream instream, String version_space) {
        // Stays true until xmlDoc.parse returns, so the catch below can tell parse-time failures
        // from failures while building the project.
        boolean parsing = true;
        try {
            xmlDoc.parse(instream);
            parsing = false;

            Diagnostic.println(new StringBuffer(" Loading from ")
                                  .append(version_space)
                                  .append(" file ").toString());
            DefElementImpl element =
              (DefElementImpl)xmlDoc.getDocument().getDocumentElement();

            xmlDoc.reset();

            String tagtype = element.getTagName();
            if (!PROJECT_ELEMENT_TAG_BASE.equalsIgnoreCase(tagtype)) {
              Diagnostic.println(new StringBuffer("Project definition file-") 
                                 .append(version_space)
                                 .append(" has invalid tag ")
                                 .append(tagtype)
                                 .append(", expecting ")
                                 .append(PROJECT_ELEMENT_TAG_BASE).toString());
              throw new NoXMLFileException(version_space);      
            }
            ContainerDefImpl project = createContainerDefObject(true);
            project.loadFromXMLFile(element);
            if (loadSubstitutes(element)) {
                // If substitutions found set flag
                project.setHasSubstitutes(true);
            }
            
            project.setIsProject(true);
            insertDefinition(version_space, project);            
            return project;
        } 
        // PLEASE DO NOT CHANGE THE ORDER OF CATCH CLAUSES !
        catch (XMLParseException xe) {
            Diagnostic.println("Error Parsing XML File-" + version_space);
            Diagnostic.println(xe.getMessage());
            PersistenceException pe2 = new PersistenceException("26002", new String[]{version_space});
            pe2.addToDetails(xe);
            throw pe2;
        } 
        // PLEASE DO NOT CHANGE THE ORDER OF CATCH CLAUSES !
        // "catch (JboException je) {throw je;}" is there to 
        // prevent one from putting "catch (Exception e)" above
        // the "catch (XMLParseException xe)"
        //
        catch (JboException je) {throw je;}
        catch (Exception e) {
            // Only a NullPointerException thrown while the parser is still running (parsing is
            // true) is reported as a missing DTD; one thrown after parse returned falls through to
            // the generic 26000 error.
            if (parsing && e instanceof NullPointerException) {
              Diagnostic.println("Error while parsing XML File '" + version_space +
                                 "', Missing DTD?");
              PersistenceException pe2 = new PersistenceException("26021", new String[] {version_space});
              pe2.addToDetails(e);
              throw pe2;
            }
            Diagnostic.println("Unexpected exception while processing XML File-" + version_space);
            JboException re =
                new JboException(CSMessageBundle.class,
                                                     "26000", null);
            re.addToDetails(e);
            throw re;
        }
    }
    
    protected abstract String getProjectFileExtension(); 
    
    /**
     * Used to load the project related information for an application.
     * Load project information for the specified project name.
     */
    public ContainerDefImpl loadProjectDefinition(String version_space) {   
        Object def = null;

        if (mbValidateName && !JboNameUtil.isFullNameValid(version_space))
            throw new InvalidDefNameException(151, version_space);
        
        // The cache key and the JNDI lookup name are the project name plus the subclass extension,
        // not the bare project name.
        String project_file = new StringBuffer(version_space).append(getProjectFileExtension()).toString();                     
              
        synchronized (getMapLock()) {
        
           // was the project file loaded previously?
          if ((def = findLoadedObject(project_file)) == null) {
            InputStream inStream = null;
            try {
    
                inStream = (InputStream)mContext.lookup(project_file);
                if (inStream == null) {
                    Diagnostic.println(new StringBuffer(" No jpx file: ")
                                         .append(project_file).toString());
                    throw new NoXMLFileException(project_file);
                }
            } catch(NameAlreadyBoundException ne) {
                Diagnostic.println("Error trying to load substitutes from XML File '" + project_file);
                PersistenceException e2 = new PersistenceException("26014", new String[]{project_file});
                e2.addToDetails(ne);                
            } catch (NamingException ne) {
                Diagnostic.println("Error trying to look up XML File-" + project_file);
                PersistenceException e = new PersistenceException("26013", new String[]{project_file});
                e.addToDetails(ne);
                throw e;
            }
            // Reached only when no entry is stored under project_file; the parsed project is
            // registered under that same key, so a second call returns the cached object.
            def = loadProjectDefinition(inStream, project_file);
          }
         
          if (!(def instanceof ContainerDefImpl))
            return null;
            
          return (ContainerDefImpl)def;
       }
    }    
    
    public ContainerDefImpl loadProjectDefinition() {
      // if no project specified, just return...

      String propValue = PropertyMetadata.JBO_PROJECT.getProperty();
      if (!JboEnvUtil.isEmptyString(propValue))
        return loadProjectDefinition(propValue);
      return null;  
    }
    
    
    /**
     * Set the mSubstituteStat if the project file specifies it or
     * if GLOBAL_SUBSTITUTION is set.
     * 
     * This method should be invoked right after the mProject and
     * mLazyLoading fields are initialized. 
     */
    protected void initSubExtendsPropForProject() {
      ContainerDefImpl project = null;
      if (mProject != null)
        project = mProject;
      else {    
        String globalSub = PropertyMetadata.GLOBAL_SUBSTITUTION.getProperty();

        if (!JboEnvUtil.isEmptyString(globalSub)) {
          // GLOBAL_SUBSTITUTION is set; we must load the project file
          // whose name matches the value of globalSub 
          globalSub = globalSub.trim();
          // The value is trimmed before use, so surrounding whitespace in the property does not
          // change which project file is loaded.
          project = loadProjectDefinition(globalSub);
        }
      }
      
      if (project != null)
        mSubstituteStat = project.hasSubstitutes();      
    }         
    
    /**
     * This method checks whether the system is configured to be 323 compatible.
     */
    public boolean is323Compatible() {
        return m323Compatible;        
    }
    
    private void initCompatibilityFlags() {
        String str = PropertyMetadata.JBO_323_COMPATIBLE.getProperty();
        if (str == null) {
          m323Compatible = false;
        } else {
          // Only the exact lowercase string "true" turns compatibility on.
          m323Compatible = ("true".equals(str) ? true : false); 
        }
        if (Diagnostic.isOn())         
          Diagnostic.println("Jbo323Compatible Flag: " + m323Compatible +
                           ", str: " + str);
    }
    

    private void initJNDIContext() {
      try {

          String string;
          String cxFactory = null;
          String initialCx = null;

          string = PropertyMetadata.MOM_CONTEXT_FACTORY.getProperty();
          if (string != null) {
              // A set but blank value trims to "" and is used as is; the default applies only when
              // the property is absent.
              cxFactory = string.trim();
          }

          if (cxFactory == null) {
              cxFactory = PropertyMetadata.MOM_CONTEXT_FACTORY.pDefault;
          }

          string = PropertyMetadata.MOM_INITIAL_CONTEXT.getProperty();

          if (string != null) {
              initialCx = string.trim();
          }

          if (initialCx == null) {
              initialCx = PropertyMetadata.MOM_INITIAL_CONTEXT.pDefault;
          }

          Hashtable env = new Hashtable(5);

          env.put(PropertyMetadata.INITIAL_CONTEXT_FACTORY.pName,cxFactory);
          env.put(PropertyMetadata.MOM_INITIAL_CONTEXT.pName,initialCx);

          mContext = createInitialContext(env);
      } catch (Exception e) {
          PersistenceException pe = new PersistenceException("26024",null);
          pe.addToDetails(e);
          Diagnostic.println("DefinitionManager: Error Creating Initial Context ");
          Diagnostic.println("Exception class is " + pe.getClass().getName());
          Diagnostic.printStackTrace(pe);
          throw pe;
      }
    }

    
    public boolean getLazyLoadProp() {
        // The property is read only once. -1 means not yet read, 1 means "true", 0 means "false",
        // and -2 means any other value. Only 0 disables lazy loading, so an unset or unrecognized
        // value means lazy. An unset property leaves the value at -1, so it is read again on the
        // next call.
        if (mLazyLoadingProp==-1) {
            String str = PropertyMetadata.IS_LAZY_LOADING_TRUE.getProperty();
            if (str != null) {
                str = str.trim();
                if (str.equals("true")) {
                    mLazyLoadingProp=1;
                } else if (str.equals("false")) {
                    mLazyLoadingProp=0;
                } else {
                    mLazyLoadingProp=-2;
                }
            }
        }
        if (mLazyLoadingProp==0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Create an initial context using the passed in context factory.
     */
    public void loadContext(String contextFactory, String initialContext) {
        // Unlike initJNDIContext, a failure here is only logged, and the previous context is kept.
        try {
            Hashtable env;

            if (contextFactory == null) {
                contextFactory = PropertyMetadata.MOM_CONTEXT_FACTORY.pDefault;
            }

            if (initialContext == null) {
                initialContext = PropertyMetadata.MOM_INITIAL_CONTEXT.pDefault;
            }

            env = new Hashtable(10);
            env.put(PropertyMetadata.INITIAL_CONTEXT_FACTORY.pName, contextFactory);
            env.put(PropertyMetadata.MOM_INITIAL_CONTEXT.pName, initialContext);

            mContext = createInitialContext(env);
            
            if (mContext != null) {
                Diagnostic.println("DefinitionManager: Created Initial Context '" + mContext + "'");
            }
        } catch (Exception e) {
            Diagnostic.println("Error Loading Initial Context");
        }
    }

    /**
     * Get defininition registration context.
     */
    public Context getContext() {
        return mContext;
    }

    /**
     *
     * Return the properties set for MOM usage
     */
    public Properties getMOMProperties() {
        return MOMProperties.getProperties();
    }


    /**
     * Load mapping of old-name to new-name into JNDI context
     */
    private boolean loadSubstitutes(DefElementImpl element) throws Exception {
      // Despite its name, this is true when at least one substitute was bound.
      boolean no_subs = false;
      HashMap subs = element.loadTableMap("Substitutes", 
                                "Substitute",
                                "OldName", 
                                "NewName");

        if (subs != null && subs.size() > 0) {
            String oldName = null;
            Object newName = null;

            // Bind all name substitutes
            for (Iterator e = subs.keySet().iterator(); e.hasNext();) {
                oldName = (String)e.next();
                newName = subs.get(oldName);
                // Binding a name that is already bound throws, which aborts project loading.
                mContext.bind(oldName, newName);
                no_subs = true;
            }
        }
        return no_subs;       
    }
    
    public DefElementImpl loadDefElement(String metaobj_name) {
        return loadBaseXMLElement(metaobj_name);
    }

    /**
     * The DTD of the latest XML version, or null if it is not on the class path.
     */
    public DTD getJboDTD() {
        return xmlDoc.getDTD(getLatestDTDVersion());
    }

    public boolean usesMDS() {
        return PropertyMetadata.JBO_MOM_USES_MDS.getPropertyAsBoolean() || PropertyMetadata.ADFM_MOM_USES_MDS.getPropertyAsBoolean();
    }

    public void dumpDefObjInfo(int index, Object key, DefinitionObjectInfo defObjInfo, boolean forUseChain, PrintWriter out) {
        out.println((forUseChain ? "Use " : "MOM Entry ") + index + ": " + key + " = " + defObjInfo.getDefinitionObject() + (defObjInfo.isRetired() ? " (retired)" : ""));
    }

    // 1) Append "xml" to object name to get file name.
    // 2) Load the file from disk and parse it.
    // 3) If the file does not exist or has parsing errors flag it, else return
    //    the base doc element.
    public DefElementImpl loadBaseXMLElement(String metaobj_name) {
        DefElementImpl baseDocElement = null;
        InputStream inStream = null;
        // Load xml file
        try {
          // Without substitutions the file comes from the JNDI context; with substitutions it is
          // loaded as a class-path resource built from the dotted name, for example "a.b.Emp"
          // becomes "/a/b/Emp.xml".
          if (!mSubstituteStat) {
            inStream = (InputStream)mContext.lookup(metaobj_name);
            if (inStream == null) 
               Diagnostic.println(" No xml file: " + metaobj_name);
          }
          else {
            String mom_as_xmlfilename = "/" + metaobj_name.replace('.','/')+".xml";
            inStream = DefinitionManager.class.getResourceAsStream(mom_as_xmlfilename);
            if (inStream == null) 
               Diagnostic.println(" No xml file: " + mom_as_xmlfilename);
          }
          if (inStream == null)
            throw new NoXMLFileException(metaobj_name);

            baseDocElement = null;
            // The parser is not reset after this parse, unlike in the other load paths.
            xmlDoc.parse(inStream);
            baseDocElement = (DefElementImpl)xmlDoc.getDocument().getDocumentElement();
        } catch (XMLParseException xe) {
            Diagnostic.println("Error Parsing XML File '" + metaobj_name + ".xml'");
            Diagnostic.println(xe.toString());
            PersistenceException e = new PersistenceException("26002", new String[]{metaobj_name});
            e.addToDetails(xe);
            throw e;
        } catch (JboException e) {
            throw e;
        } catch (Exception e) {
            Diagnostic.println("Error trying to lookup XML File '" + metaobj_name + ".xml'");
            JboException re = new JboException(CSMessageBundle.class, "26000", null);
            re.addToDetails(e);
            throw re;
        }

        return baseDocElement;
    }

    URL createURL(String location) {
        URL url = null;
        try {
            url = new URL(location);
        } catch (MalformedURLException e) {
            File file = new File(location);
            String path = null;

            try {
                path = file.getAbsolutePath();
                String fileSep = System.getProperty("file.separator");
                if (fileSep.length() == 1) {
                    char sep = fileSep.charAt(0);
                    if (sep != '/')
                        path = path.replace(sep, '/');

                    if (path.charAt(0) != '/')
                        path = '/' + path;
                }
                path = "file://" + path;
                url = new URL(path);
            } catch (MalformedURLException me) {

                System.out.println("Cannot create url for: " + location);
                // A path that cannot be made into a URL stops the JVM.
                System.exit(0);
            }
        }
        return url;
    }

    /**
     * Creates the initial context; inside the server the context is created
     * through the Aurora helper class.
     */
    private Context createInitialContext(Hashtable env) throws NamingException {
      // Outside the server a standard InitialContext is used. Inside it the helper is called
      // reflectively, and every failure is converted to a NamingException while keeping the cause.
      if (!JboEnvUtil.inJServer())
        return new InitialContext(env);
      else {
        try {
          Class<?> auroraHelperClass = 
                             JBOClass.forName("oracle.jbo.mom.xml.aurora.AuroraJNDIContextHelper");
          Method method = auroraHelperClass.getMethod("createContext", 
                          new Class[]{Class.forName("java.util.Hashtable")});
          return (Context)method.invoke(null, new Object[]{env});
        } catch (InvocationTargetException ite) {
          Throwable th = ite.getTargetException();
          NamingException ne = null;
          if (th instanceof NamingException)
            ne = (NamingException)th;
          else {
            ne = new NamingException(th.getMessage());
            ne.setRootCause(th);
          }
          throw ne;
        } catch (Exception e) {
          NamingException ne = new NamingException(e.getMessage());
          ne.setRootCause(e);
          throw ne;
        }
      }
    }

    /**
    Report out the JVM and operating system property information.
    **/
    public void reportVMProperties() 
    { 
    
       String JavaVMVersion="unknown";
       String JavaVMVendor="unknown";
       String JavaVMName="unknown";
       String OSName="unknown";
       String OSVersion="unknown";
       String OSUserName="unknown";
       
       try {
            // On Java 1.1 the vendor is reported as the VM name. substring(0,3) throws if
            // java.version is shorter than three characters; the catch then leaves the remaining
            // values as "unknown".
            if ((System.getProperty("java.version")).substring(0,3).equals("1.1")) {
            
              // 1.1.8 versions do not have java.vm properties defined !
              JavaVMVersion = System.getProperty("java.version");
              JavaVMVendor = System.getProperty("java.vendor");
              JavaVMName = JavaVMVendor;
            }
            else {
              JavaVMVersion = System.getProperty("java.vm.version");
              JavaVMVendor = System.getProperty("java.vm.vendor");
              JavaVMName = System.getProperty("java.vm.name");            
            }
            OSName = System.getProperty("os.name");
            OSVersion = System.getProperty("os.version");
            OSUserName = System.getProperty("user.name");
        }
        catch (Exception excep) {        
            Diagnostic.println("WARNING: ReportVMproperties had problems accessing SystemProperties");
        }

       Diagnostic.println("JavaVMVersion: "+JavaVMVersion);
       Diagnostic.println("JavaVMVendor: "+JavaVMVendor);
       Diagnostic.println("JavaVMName: "+JavaVMName);
       Diagnostic.println("OperatingSystemName: "+OSName);
       Diagnostic.println("OperatingSystemVersion: "+OSVersion);
       Diagnostic.println("OperatingSystemUsername: "+OSUserName);
    } 
    
    /**
     * Returns an array of strings denoting supported XML versions. 
     */   
    public abstract String[] getXMLVersionArray();
    
    protected String getLatestDTDVersion() {
      return DTDVersion.getLatestXMLVersion(this);    
    }
    
    /**
     * This reads the map without taking the map lock.
     */
    public void dumpMOM() {
      Iterator keyItr = mMetaObjects.keySet().iterator();
      int num = 0;
      Object key = null;
      Object value = null;

      while (keyItr.hasNext()) {
        key = keyItr.next();
        value = mMetaObjects.get(key);
        Diagnostic.println("MOM Entry " + num + ": " + key + " = " + value);
        ++num;
      }
    }

    /**
     * Returns the MOM definition from the container
     */
    protected Object findLoadedObject(String metaobj_name) {
      return mMetaObjects.get(metaobj_name);    
    }

    
    /**
     * The definitions map itself serves as the lock, so subclasses that synchronize on getMapLock
     * are serialized with every map access in this class.
     */
    protected Object getMapLock() {
      return mMetaObjects;
    }

}
