/*
 * Receives a NavigationEvent whenever an iterator's current row changes.
 */
package oracle.jbo;

public interface NavigationListener extends java.util.EventListener {
    void navigated(NavigationEvent event);
}
