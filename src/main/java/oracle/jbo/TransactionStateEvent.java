package oracle.jbo;

import java.util.EventObject;

/**
 * Sent to TransactionStateListeners after a commit (type 1) or a rollback (type 0).
 */
public class TransactionStateEvent extends EventObject {
    private int mType;
    private boolean mClearCache;

    public TransactionStateEvent(Object source, int type, boolean clearCache) {
        super(source);
        mType = type;
        mClearCache = clearCache;
    }

    public int getEventType() {
        return mType;
    }

    /**
     * Only type 1 reads as a commit; any other type, not just 0, reads as a rollback here.
     */
    public boolean isCommit() {
        return mType == 1;
    }

    /**
     * Whether the caches were cleared by the transaction's end.
     */
    public boolean isClearCache() {
        return mClearCache;
    }
}
