package oracle.jbo.mom;

import java.util.Hashtable;

import oracle.jbo.mom.xml.DefElement;

/**
 * Base of the definitions the DefinitionManager loads: a named object inside a container, with
 * the custom properties of its XML element. Subclasses hook in at resolveReferences, when the
 * definitions it refers to can be looked up, and at finishedLoading.
 */
public abstract class DefinitionObject
{
  protected String mName = null;
  protected String mFullName = null;
  /**
   * The container holding this definition; set by ContainerDefImpl.addChild.
   */
  protected ContainerDefImpl mParent = null;
  protected boolean mObjectResolved = false;
  protected Hashtable mProperties = null;

  protected DefinitionObject()
  {
  }

  public String getName()
  {
    return mName;
  }

  public void setName(String name)
  {
    mName = name;
  }

  /**
   * The full name, as com.acme.DeptView; the short name if no full name was set.
   */
  public String getFullName()
  {
    return (mFullName != null) ? mFullName : mName;
  }

  public void setFullName(String fullName)
  {
    mFullName = fullName;
  }

  public ContainerDefImpl getParent()
  {
    return mParent;
  }

  protected void setParent(ContainerDefImpl parent)
  {
    mParent = parent;
  }

  public boolean isObjectResolved()
  {
    return mObjectResolved;
  }

  protected void setObjectResolved(boolean resolved)
  {
    mObjectResolved = resolved;
  }

  /**
   * Resolves the references to other definitions; called once all the definitions loaded with
   * this one are registered. Nothing to resolve here.
   */
  protected void resolveReferences()
  {
  }

  /**
   * Called when the definition has been loaded and registered. Nothing to do here.
   */
  protected void finishedLoading()
  {
  }

  /**
   * Adds the custom properties of the element (its Properties child) to this definition's.
   */
  protected void loadProperties(DefElement xmlElement)
  {
    Hashtable props = xmlElement.loadProperties();
    // An element with no Properties child, or an empty one, gives null and leaves the properties
    // as they were.
    if (props == null)
      return;
    // The first table read becomes this definition's own; later tables are merged into it, and a
    // name read again takes its new value.
    if (mProperties == null)
      mProperties = props;
    else
      mProperties.putAll(props);
  }

  public Hashtable getProperties()
  {
    return mProperties;
  }

  public Object getProperty(String name)
  {
    // Null both when there are no properties at all and when the name is not among them.
    return (mProperties != null) ? mProperties.get(name) : null;
  }

  /**
   * Whether this definition was created at run time rather than loaded from a file: it is then
   * held by the manager's dynamic-objects container.
   */
  public boolean isDynamicDefinitionObject(DefinitionManager mgr)
  {
    // A definition with no parent is never dynamic; the null check keeps an unparented object from
    // matching a manager whose dynamic container is null.
    return mParent != null && mParent == mgr.getDynamicObjectsContainer();
  }
}
