package oracle.jbo.common.ws;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Exportable;
import oracle.jbo.JboException;
import oracle.jbo.ViewObject;

/**
 * Invocation handler of the proxies that expose a working-set application
 * module or view object through its custom client interface. Methods the
 * working-set object implements are called on it; the custom methods are
 * sent to the service through invokeExportedMethod.
 */
public class WSProxy implements InvocationHandler
{
  private final WSObject mTarget;

  WSProxy(WSObject target)
  {
    mTarget = target;
  }

  /**
   * A proxy for wsVO implementing ViewObject and the interface ifName, or
   * null if ifName names no custom interface or cannot be loaded.
   */
  static public ViewObject createCustomVoProxy(WSViewObjectImpl wsVO, String ifName)
  {
    Class ifClass = loadCustomInterface(ifName, ViewObject.class);
    if (ifClass == null)
      return null;
    // The interface's own class loader is used so that the generated proxy class can see that
    // interface.
    return (ViewObject)Proxy.newProxyInstance(ifClass.getClassLoader(),
                                              new Class[] { ifClass, ViewObject.class },
                                              new WSProxy(wsVO));
  }

  /**
   * A proxy for wsAM implementing ApplicationModule and the interface
   * ifName, or wsAM itself if ifName names no custom interface.
   */
  static public ApplicationModule createCustomAMProxy(WSApplicationModuleImpl wsAM, String ifName)
  {
    Class ifClass = loadCustomInterface(ifName, ApplicationModule.class);
    if (ifClass == null)
      return wsAM;
    return (ApplicationModule)Proxy.newProxyInstance(ifClass.getClassLoader(),
                                                     new Class[] { ifClass, ApplicationModule.class },
                                                     new WSProxy(wsAM));
  }

  static private Class loadCustomInterface(String ifName, Class baseIf)
  {
    // A null, empty or base-interface name means no custom interface; the callers then return null
    // for a view object and wsAM itself for a module.
    if (ifName == null || ifName.length() == 0 || ifName.equals(baseIf.getName()))
      return null;
    // The context loader is tried first and this class's loader second, so the interface can come
    // from either one.
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (loader == null)
      loader = WSProxy.class.getClassLoader();
    Class ifClass;
    try
    {
      ifClass = Class.forName(ifName, false, loader);
    }
    catch (ClassNotFoundException ex)
    {
      try
      {
        ifClass = Class.forName(ifName, false, WSProxy.class.getClassLoader());
      }
      catch (ClassNotFoundException ex2)
      {
        return null;
      }
    }
    // Proxy.newProxyInstance accepts only interfaces, so a class with that name is treated as no
    // custom interface.
    if (!ifClass.isInterface())
      return null;
    return ifClass;
  }

  public WSViewObjectImpl getWSViewObject()
  {
    return (mTarget instanceof WSViewObjectImpl) ? (WSViewObjectImpl)mTarget : null;
  }

  public WSApplicationModuleImpl getWSApplicationModule()
  {
    return (mTarget instanceof WSApplicationModuleImpl) ? (WSApplicationModuleImpl)mTarget : null;
  }

  public Object invoke(Object proxy, Method method, Object[] args)
    throws Throwable
  {
    Class declClass = method.getDeclaringClass();
    if (declClass == Object.class)
    {
      String name = method.getName();
      if (name.equals("equals"))
        return Boolean.valueOf(proxy == args[0] || mTarget.equals(args[0]));
      if (name.equals("hashCode"))
        return new Integer(mTarget.hashCode());
      // Any other Object method, such as toString, runs on the target.
      return method.invoke(mTarget, args);
    }
    // ViewObject and ApplicationModule methods arrive here because the target implements them; the
    // target's own exception is rethrown unwrapped.
    if (declClass.isInstance(mTarget))
    {
      try
      {
        return method.invoke(mTarget, args);
      }
      catch (InvocationTargetException ex)
      {
        throw ex.getTargetException();
      }
    }
    // a method of the custom interface: call it on the service
    Class[] parmTypes = method.getParameterTypes();
    String[] parmTypeNames = new String[parmTypes.length];
    for (int j = 0; j < parmTypes.length; j++)
      parmTypeNames[j] = parmTypes[j].getName();
    // Only an Exportable target can send a custom method to the service.
    if (!(mTarget instanceof Exportable))
      throw new JboException("Method " + method.getName() + " cannot be called on " + mTarget.getClass().getName());
    return ((Exportable)mTarget).invokeExportedMethod(method.getName(), parmTypeNames,
                                                      (args == null) ? new Object[0] : args);
  }
}
