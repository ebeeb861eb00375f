package oracle.jbo;

/**
 * Receives the exceptions and warnings an application module's replies carry.
 */
public interface JboExceptionHandler {
    void handleException(Exception ex, boolean lastEntryInPiggyback);

    void handleWarning(JboWarning warning);

    /**
     * Called when all entries of a reply were processed, with the exceptions they carried.
     */
    void finishedProcessingPiggyback(Exception[] exceptions);
}
