package oracle.jbo;

import java.util.Hashtable;

/**
 * An object with named properties (hints), optionally read for a locale.
 */
public interface Properties {
    Object getProperty(String hintName);

    /**
     * Hints can differ by locale; the one-argument form takes no locale.
     */
    Object getProperty(String hintName, LocaleContext locale);

    Hashtable getProperties();
}
