/*
 * Stand-in for oracle.jbo.server.SessionImpl, the session of the middle tier's root application
 * module: its locale (set by the client with the working set's request 146), environment and user
 * data. It is not a client.
 */
package oracle.jbo.server;

import static oracle.jbo.server.ApplicationModuleImpl.unsupported;

import java.util.Hashtable;
import java.util.Locale;

import oracle.jbo.JboExceptionHandler;
import oracle.jbo.LocaleContext;
import oracle.jbo.Session;

class SessionImpl implements Session
{
  private Locale mLocale = Locale.getDefault();
  private final Hashtable mEnvironment = new Hashtable();
  private final Hashtable mUserData = new Hashtable();

  public boolean isClient()
  {
    return false;
  }

  public Locale getLocale()
  {
    return mLocale;
  }

  public void setLocale(Locale locale)
  {
    mLocale = locale;
  }

  public Hashtable getEnvironment()
  {
    return mEnvironment;
  }

  public Hashtable getUserData()
  {
    return mUserData;
  }


  // ---- not supported by the stand-in

  public String[] getAllApplicationModuleDefNames() { throw unsupported("getAllApplicationModuleDefNames"); }
  public String[] getAllEntityAssociationDefNames() { throw unsupported("getAllEntityAssociationDefNames"); }
  public String[] getAllEntityDefNames() { throw unsupported("getAllEntityDefNames"); }
  public String[] getAllViewDefNames() { throw unsupported("getAllViewDefNames"); }
  public String[] getAllViewLinkDefNames() { throw unsupported("getAllViewLinkDefNames"); }
  public String[] getApplicationModuleDefNames(String p0) { throw unsupported("getApplicationModuleDefNames"); }
  public String[] getEntityAssociationDefNames(String p0) { throw unsupported("getEntityAssociationDefNames"); }
  public String[] getEntityDefNames(String p0) { throw unsupported("getEntityDefNames"); }
  public JboExceptionHandler getExceptionHandler() { throw unsupported("getExceptionHandler"); }
  /**
   * Throws in this stub, unlike the real session, which returns its locale context.
   */
  public LocaleContext getLocaleContext() { throw unsupported("getLocaleContext"); }
  public String[] getPackageNames() { throw unsupported("getPackageNames"); }
  public String[] getUserRoles() { throw unsupported("getUserRoles"); }
  public String getVersion() { throw unsupported("getVersion"); }
  public String[] getViewDefNames(String p0) { throw unsupported("getViewDefNames"); }
  public String[] getViewLinkDefNames(String p0) { throw unsupported("getViewLinkDefNames"); }
  public boolean isUserInRole(String p0) { throw unsupported("isUserInRole"); }
  public void loadPackage(String p0) { throw unsupported("loadPackage"); }
}
