package oracle.jbo;

/**
 * The object a tree of application-module components synchronizes on. The root application
 * module makes one and its components share it.
 */
public class JboSyncLock {
    public JboSyncLock() {
    }
}
