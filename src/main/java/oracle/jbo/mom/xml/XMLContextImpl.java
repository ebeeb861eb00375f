/*
 * Resolves dotted definition names to class-path resources, and keeps a separate table of name
 * substitutions, behind the javax.naming Context interface. lookup turns a name into a resource
 * path and opens it through JBOClass; the substitution table is a Hashtable whose compound steps
 * (bind, rename, list, listBindings) run under its own lock. The environment is a private copy
 * taken at construction, and getEnvironment hands out further copies. Most Name overloads convert
 * the name with toString and delegate to the String form.
 */
package oracle.jbo.mom.xml;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

import oracle.jbo.common.Diagnostic;
import oracle.jbo.common.JBOClass;

/**
 * The default MOM context: a flat namespace of definitions found on the class path.
 * <p>
 * lookup opens the XML file of a full name: com.acme.DeptView is com/acme/DeptView.xml. A name
 * whose last part is a file extension, as a project file's (com.acme.Model.jpx), is also tried
 * as that file (com/acme/Model.jpx). lookup answers null when there is no such file.
 * <p>
 * Bindings record name substitutions (old name to new name). They are reported by list and
 * listBindings under the old name and do not change what lookup opens.
 */
public class XMLContextImpl implements XMLContext
{
  /**
   * A copy of the caller's table, so adding or removing entries through this context leaves the
   * caller's table unchanged.
   */
  private final Hashtable mEnv;
  /**
   * Maps an old definition name to its substitute; Hashtable refuses null keys and values, so
   * binding null throws NullPointerException.
   */
  private final Hashtable mBindings = new Hashtable();

  public XMLContextImpl(Hashtable environment)
  {
    // A null environment gives an empty table instead of a NullPointerException.
    mEnv = (environment != null) ? (Hashtable)environment.clone() : new Hashtable(5);
  }

  // ---------------------------------------------------------------------------------------
  // lookup
  // ---------------------------------------------------------------------------------------

  public Object lookup(String name) throws NamingException
  {
    // An empty or null name answers a fresh context with a copy of this environment and no
    // bindings, not this context itself.
    if (name == null || name.length() == 0)
      return new XMLContextImpl(mEnv);
    // Every dot becomes a slash: com.acme.DeptView gives com/acme/DeptView, then
    // com/acme/DeptView.xml is tried first.
    String path = name.replace('.', '/');
    InputStream in = JBOClass.getResourceAsStream(path + ".xml"); //$NON-NLS-1$
    if (in == null)
    {
      // replace keeps the length, so the index of the last dot in name is also valid in path:
      // com.acme.Model.jpx has dot 14, giving com/acme/Model plus .jpx. A name with no dot, or
      // whose only dot is first, skips this second try.
      int dot = name.lastIndexOf('.');
      if (dot > 0)
        in = JBOClass.getResourceAsStream(path.substring(0, dot) + name.substring(dot));
    }
    // A missing file is reported only when diagnostics are on; otherwise null comes back silently.
    // A found stream is returned open and is not closed here.
    if (in == null && Diagnostic.isOn())
      Diagnostic.println("XMLContextImpl: no XML file for " + name);
    return in;
  }

  public Object lookup(Name name) throws NamingException
  {
    return lookup(name.toString());
  }

  public Object lookupLink(String name) throws NamingException
  {
    return lookup(name);
  }

  public Object lookupLink(Name name) throws NamingException
  {
    return lookup(name.toString());
  }

  // ---------------------------------------------------------------------------------------
  // bindings (name substitutions)
  // ---------------------------------------------------------------------------------------

  public void bind(String name, Object obj) throws NamingException
  {
    // Holding the lock makes the check and the put one step, so two binds of the same name cannot
    // both succeed.
    synchronized (mBindings)
    {
      if (mBindings.containsKey(name))
        throw new NameAlreadyBoundException(name);
      mBindings.put(name, obj);
    }
  }

  public void bind(Name name, Object obj) throws NamingException
  {
    bind(name.toString(), obj);
  }

  public void rebind(String name, Object obj) throws NamingException
  {
    // Replaces any existing substitution without complaint.
    mBindings.put(name, obj);
  }

  public void rebind(Name name, Object obj) throws NamingException
  {
    rebind(name.toString(), obj);
  }

  public void unbind(String name) throws NamingException
  {
    // Unbinding a name that is not bound does nothing.
    mBindings.remove(name);
  }

  public void unbind(Name name) throws NamingException
  {
    unbind(name.toString());
  }

  public void rename(String oldName, String newName) throws NamingException
  {
    synchronized (mBindings)
    {
      // The old name must be bound and the new one free; the value moves across in a single step
      // under the lock.
      if (!mBindings.containsKey(oldName))
        throw new NameNotFoundException(oldName);
      if (mBindings.containsKey(newName))
        throw new NameAlreadyBoundException(newName);
      mBindings.put(newName, mBindings.remove(oldName));
    }
  }

  public void rename(Name oldName, Name newName) throws NamingException
  {
    rename(oldName.toString(), newName.toString());
  }

  /**
   * The binding under the name, if any; an empty name lists every binding.
   */
  public NamingEnumeration list(String name) throws NamingException
  {
    // Names are selected and read under the lock so none can disappear in between; values are
    // never null, so getClass is safe to call.
    List pairs = new ArrayList();
    synchronized (mBindings)
    {
      for (Iterator it = selectNames(name).iterator(); it.hasNext();)
      {
        String key = (String)it.next();
        Object obj = mBindings.get(key);
        pairs.add(new NameClassPair(key, obj.getClass().getName()));
      }
    }
    return new ListEnumeration(pairs);
  }

  public NamingEnumeration list(Name name) throws NamingException
  {
    return list(name.toString());
  }

  /**
   * The binding under the name, if any; an empty name lists every binding.
   */
  public NamingEnumeration listBindings(String name) throws NamingException
  {
    List bindings = new ArrayList();
    synchronized (mBindings)
    {
      for (Iterator it = selectNames(name).iterator(); it.hasNext();)
      {
        String key = (String)it.next();
        bindings.add(new Binding(key, mBindings.get(key)));
      }
    }
    return new ListEnumeration(bindings);
  }

  public NamingEnumeration listBindings(Name name) throws NamingException
  {
    return listBindings(name.toString());
  }

  /**
   * Callers hold the lock on mBindings. An unbound name gives an empty list, not
   * NameNotFoundException.
   */
  private List selectNames(String name)
  {
    List names = new ArrayList();
    if (name == null || name.length() == 0)
      names.addAll(mBindings.keySet());
    else if (mBindings.containsKey(name))
      names.add(name);
    return names;
  }

  // ---------------------------------------------------------------------------------------
  // the namespace is flat: no subcontexts
  // ---------------------------------------------------------------------------------------

  public void destroySubcontext(String name) throws NamingException
  {
    // The namespace is flat, so creating or destroying a subcontext always throws.
    throw new OperationNotSupportedException("XMLContextImpl has no subcontexts: " + name);
  }

  public void destroySubcontext(Name name) throws NamingException
  {
    destroySubcontext(name.toString());
  }

  public Context createSubcontext(String name) throws NamingException
  {
    throw new OperationNotSupportedException("XMLContextImpl has no subcontexts: " + name);
  }

  public Context createSubcontext(Name name) throws NamingException
  {
    return createSubcontext(name.toString());
  }

  public NameParser getNameParser(String name) throws NamingException
  {
    // The name argument is ignored; every parse yields a CompositeName of the given string.
    return new NameParser()
    {
      public Name parse(String n) throws NamingException
      {
        return new CompositeName(n);
      }
    };
  }

  public NameParser getNameParser(Name name) throws NamingException
  {
    return getNameParser(name.toString());
  }

  public String composeName(String name, String prefix) throws NamingException
  {
    // Joins with a dot, as lookup expects: prefix com.acme and name DeptView give
    // com.acme.DeptView. An empty side gives back the other unchanged.
    if (prefix == null || prefix.length() == 0)
      return name;
    if (name == null || name.length() == 0)
      return prefix;
    return prefix + "." + name;
  }

  public Name composeName(Name name, Name prefix) throws NamingException
  {
    return new CompositeName(composeName(name.toString(), prefix.toString()));
  }

  public String getNameInNamespace() throws NamingException
  {
    // The context is the root of its namespace, so its own name is empty.
    return "";
  }

  // ---------------------------------------------------------------------------------------
  // environment
  // ---------------------------------------------------------------------------------------

  public Object addToEnvironment(String propName, Object propVal) throws NamingException
  {
    return mEnv.put(propName, propVal);
  }

  public Object removeFromEnvironment(String propName) throws NamingException
  {
    return mEnv.remove(propName);
  }

  public Hashtable getEnvironment() throws NamingException
  {
    // A copy, so callers cannot change this context's environment through the returned table.
    return (Hashtable)mEnv.clone();
  }

  public void close() throws NamingException
  {
  }

  /**
   * Walks a list built under the lock, so binding changes made after list or listBindings returns
   * do not show up in it.
   */
  private static class ListEnumeration implements NamingEnumeration
  {
    private final Iterator mIter;

    ListEnumeration(List list)
    {
      mIter = list.iterator();
    }

    public boolean hasMore()
    {
      return mIter.hasNext();
    }

    public Object next()
    {
      return mIter.next();
    }

    public boolean hasMoreElements()
    {
      return mIter.hasNext();
    }

    public Object nextElement()
    {
      // next relies on the iterator's own NoSuchElementException, while nextElement checks first;
      // both end the same way.
      if (!mIter.hasNext())
        throw new NoSuchElementException();
      return mIter.next();
    }

    public void close()
    {
    }
  }
}
