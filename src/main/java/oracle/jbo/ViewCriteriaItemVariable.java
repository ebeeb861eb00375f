package oracle.jbo;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oracle.jbo.common.JboNameUtil;

/**
 * A bind variable as seen from the criteria item that uses it: it behaves as
 * the variable, except that the item's local properties (label, tooltip and
 * other hints set on the item) take precedence over the variable's.
 * @see ViewCriteria#getAllBindVariables()
 */
public interface ViewCriteriaItemVariable extends Variable
{
  /**
   * Returns the variable this one stands for.
   */
  Variable getVariable();

  /**
   * Returns the item that uses the variable.
   */
  ViewCriteriaItem getViewCriteriaItem();

  /**
   * Creates a ViewCriteriaItemVariable for the variable and the item.
   */
  public static Variable createProxy(Variable var, ViewCriteriaItem item)
  {
    // Uses this interface's loader so that the proxy class can see ViewCriteriaItemVariable.
    ClassLoader loader = ViewCriteriaItemVariable.class.getClassLoader();
    return (Variable)Proxy.newProxyInstance(loader, new Class[] { ViewCriteriaItemVariable.class },
                                            new Handler(var, item));
  }

  static class Handler implements InvocationHandler
  {
    private final Variable mVar;
    private final ViewCriteriaItem mItem;

    Handler(Variable var, ViewCriteriaItem item)
    {
      mVar = var;
      mItem = item;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable
    {
      String name = method.getName();
      // Reflection passes null args to methods that take no parameters.
      int argCount = (args == null) ? 0 : args.length;
      if (name.equals("getVariable") && argCount == 0)
        return mVar;
      if (name.equals("getViewCriteriaItem") && argCount == 0)
        return mItem;
      // Proxies use identity equality and hashing, so a proxy never equals its variable or another
      // proxy for the same pair.
      if (name.equals("equals") && argCount == 1)
        return Boolean.valueOf(proxy == args[0]);
      if (name.equals("hashCode") && argCount == 0)
        return Integer.valueOf(System.identityHashCode(proxy));
      // The item's hints win only when the item has local properties that hold a non-null value
      // for the name; otherwise the variable answers.
      if (name.equals("getProperty") && argCount >= 1 && mItem.getLocalProperties() != null)
      {
        // The first argument of getProperty is the property name.
        String hintName = (String)args[0];
        // A non-null locale context turns the hint name into its locale-specific name before the
        // lookup.
        if (argCount == 2 && args[1] != null)
          hintName = JboNameUtil.getLocaleName((LocaleContext)args[1], hintName);
        Object value = mItem.getLocalProperties().get(hintName);
        if (value != null)
          return value;
      }
      try
      {
        // Every other call, toString included, goes to the wrapped variable.
        return method.invoke(mVar, args);
      }
      catch (InvocationTargetException e)
      {
        // Unwraps the reflection wrapper so callers get the variable's own exception.
        throw e.getTargetException();
      }
    }
  }
}
