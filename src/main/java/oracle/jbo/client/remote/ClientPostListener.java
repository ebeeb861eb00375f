package oracle.jbo.client.remote;

/**
 * Told around the posting of the client's changes (postChanges) and before the application module
 * is passivated.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public interface ClientPostListener {
    void notifyClientPostBefore();

    void notifyClientPostAfter();

    /**
     * Only a before call: there is no notification after passivation.
     */
    void notifyClientPassivationBefore();
}
