package oracle.jbo;

import java.util.Hashtable;

/**
 * A master-detail link between two view objects: the source (master) and the destination
 * (detail).
 */
public interface ViewLink {
    String getName();

    String getFullName();

    String getDefName();

    String getDefFullName();

    /**
     * The master side of the link; getDestination gives the detail side.
     */
    ViewObject getSource();

    ViewObject getDestination();

    void remove();

    Hashtable getProperties();
}
