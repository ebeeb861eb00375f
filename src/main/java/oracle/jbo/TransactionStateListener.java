/*
 * Listener receiving a TransactionStateEvent when a transaction ends, through separate commit and
 * rollback callbacks.
 */
package oracle.jbo;

import java.util.EventListener;

public interface TransactionStateListener extends EventListener {
    void doneCommit(TransactionStateEvent event);

    void doneRollback(TransactionStateEvent event);
}
