package oracle.jbo.client.remote;

/**
 * A client proxy the running-object table (ROT) of the middle tier knows: it is listed, with its
 * parent first, when the client re-synchronizes the middle tier (sync ROT request).
 * Entry types: 0 row set iterator, 1 row set, 2 view object, 3 application module.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
interface ClientComponentObject {
    int getRemoteId();

    /**
     * ClientViewDef answers 5 and ComponentUsageImpl 4, beyond the four types listed above.
     */
    byte getROTEntryType();

    String getFullName();

    /**
     * The owning proxy (itself a ClientComponentObject), or null for a root.
     */
    Object getParent();
}
