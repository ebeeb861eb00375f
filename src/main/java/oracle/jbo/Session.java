/*
 * Gives access to the session's environment, user data and locale, the definition names it can
 * reach by package or with no package given, and the handler for exceptions carried in replies.
 */
package oracle.jbo;

import java.util.Hashtable;
import java.util.Locale;

/**
 * The session of a root application module: its environment, user data, locale and the
 * definitions it can reach.
 */
public interface Session {
    String getVersion();

    boolean isClient();

    Hashtable getEnvironment();

    Hashtable getUserData();

    Locale getLocale();

    void setLocale(Locale locale);

    /**
     * Supplies the locale in the LocaleContext form that Properties.getProperty takes for
     * localized hints.
     */
    LocaleContext getLocaleContext();

    String[] getUserRoles();

    boolean isUserInRole(String role);

    /**
     * The per-package name lists take a package name, while the getAll forms take none.
     */
    String[] getPackageNames();

    void loadPackage(String packageName);

    String[] getApplicationModuleDefNames(String packName);

    String[] getViewDefNames(String packName);

    String[] getViewLinkDefNames(String packName);

    String[] getEntityDefNames(String packName);

    String[] getEntityAssociationDefNames(String packName);

    String[] getAllApplicationModuleDefNames();

    String[] getAllViewDefNames();

    String[] getAllViewLinkDefNames();

    String[] getAllEntityDefNames();

    String[] getAllEntityAssociationDefNames();

    JboExceptionHandler getExceptionHandler();
}
