package oracle.jbo.client.remote;

/**
 * Keeps the listeners the client proxies register among themselves (a detail row set listening to
 * its master iterators). They are told before the application's own listeners.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
interface InternalListenerManager {
    /**
     * RowSetIteratorImpl ignores a target already added, so adding twice has no effect there.
     */
    void addInternalListener(Object target);

    void removeInternalListener(Object target);
}
