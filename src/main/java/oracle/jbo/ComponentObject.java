package oracle.jbo;

import java.util.Hashtable;

/**
 * A named component an application module holds (created with createComponentObject).
 */
public interface ComponentObject {
    /**
     * The name given to createComponentObject, under which findComponentObject finds it.
     */
    String getName();

    String getFullName();

    String getDefName();

    String getDefFullName();

    void remove();

    Object getProperty(String hintName);

    Object refreshProperty(String hintName);

    Hashtable getProperties();
}
