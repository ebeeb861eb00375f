package oracle.jbo;

import java.util.EventListener;

/**
 * Told when an iterator it listens to is closed.
 */
public interface RowSetManagementListener extends EventListener {
    /**
     * Called with the iterator that is being closed.
     */
    void iteratorClosed(RowSetIterator iterator);
}
