package oracle.jbo.common.ws;

import java.io.Serializable;
import java.lang.reflect.Method;

import oracle.jbo.CSMessageBundle;
import oracle.jbo.InvalidOperException;

/**
 * Base of every working-set object. A working-set object is recorded on the
 * client, travels to the service as part of the working set and is bound
 * there (and back on the client) to its implementation object.
 */
public abstract class WSObject implements Serializable
{
  /**
   * Id counter. Ids are handed out by the root application module only and
   * are unique in the VM, so that the registries of two working sets can be
   * joined (WSApplicationModuleImpl.addChildAM) without clashes. Ids start at
   * 1: objects without a positive id are not entered in the id map.
   */
  protected static int mIdCtr = 1;

  /**
   * Id of this object in the registry of the root application module.
   */
  protected int mId;

  /**
   * Status: 0 created on the client and not yet on the service, 1 looked up
   * by name, 2 looked up by name or created, 3 client object whose impl is
   * looked up on first use, 4 impl found, 5 sent, 100 removed, -1 failed.
   */
  protected int mObjStat;

  public int getId()
  {
    return mId;
  }

  public abstract WSObject getParent();

  public abstract Object getImplObject();

  public abstract void setImplObject(Object implObj);

  public abstract String getName();

  /**
   * The parent's full name followed by this object's name.
   */
  public String getFullName()
  {
    WSObject parent = getParent();
    // The recursion ends at the first ancestor whose getParent returns null, so that ancestor's
    // name starts the path.
    return (parent == null) ? getName() : parent.getFullName() + "." + getName();
  }

  /**
   * Called when the service reported an exception for this object. The
   * default keeps the object.
   */
  public void markForError(Exception ex, boolean hasImplObject)
  {
  }

  /**
   * Throws InvalidOperException for an operation a working-set object
   * cannot carry out in its current state.
   */
  protected void invalidOperation(String method)
  {
    throw new InvalidOperException(CSMessageBundle.class,
                                   "25048",
                                   new Object[] { method });
  }

  /**
   * Map-style access to a property of this object, for example "name" or
   * "fullName": the value of the public getter of that name, or null if
   * there is none.
   */
  public Object get(Object keyObj)
  {
    // A key that is not a String, or an empty key, gives null instead of an exception.
    if (!(keyObj instanceof String) || ((String)keyObj).length() == 0)
      return null;
    String key = (String)keyObj;
    // For example, "fullName" becomes getFullName; only public getters with no arguments are
    // found.
    String getterName = "get" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
    try
    {
      Method getter = getClass().getMethod(getterName, new Class[0]);
      return getter.invoke(this, new Object[0]);
    }
    catch (NoSuchMethodException ex)
    {
      return null;
    }
    catch (java.lang.reflect.InvocationTargetException ex)
    {
      // Runtime exceptions from the getter pass through unchanged, while checked ones are wrapped
      // in JboException.
      Throwable target = ex.getTargetException();
      if (target instanceof RuntimeException)
        throw (RuntimeException)target;
      throw new oracle.jbo.JboException(target);
    }
    catch (Exception ex)
    {
      // Other reflection failures, such as IllegalAccessException, are wrapped as well.
      throw new oracle.jbo.JboException(ex);
    }
  }
}
