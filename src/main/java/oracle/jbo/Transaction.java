/*
 * Covers the life of one transaction: connecting by URL or through a data source found with
 * naming-service settings, commit and rollback, posting and validating changes, change sets,
 * locking and cache-clearing options, and listeners for state and view-cache events.
 */
package oracle.jbo;

import java.util.Hashtable;
import java.util.Properties;

/**
 * The database transaction of a root application module.
 */
public interface Transaction {
    void connect(String url);

    /**
     * Properties here is java.util.Properties from the import, which shadows oracle.jbo.Properties
     * of this package.
     */
    void connect(String url, Properties info);

    void connect(String url, String user, String password);

    void connectToDataSource(String nsUrl, String nsUser, String nsPasswd, String dataSourceName);

    void connectToDataSource(String nsUrl, String nsUser, String nsPasswd, String dataSourceName,
                             String user, String password);

    /**
     * The Hashtable forms pass the initial-context environment directly, in place of a
     * naming-service URL, user and password.
     */
    void connectToDataSource(Hashtable initialContextEnv, String dataSourceName, String user, String passwd,
                             boolean isXABased);

    void connectToDataSource(Hashtable initialContextEnv, String dataSourceName, boolean isXABased);

    boolean isConnected();

    void disconnect();

    void disconnect(boolean retainState);

    void reconnect();

    void reconnect(boolean force);

    ConnectionMetadata getConnectionMetadata();

    void commit();

    void rollback();

    int commitAndSaveChangeSet();

    void applyChangeSet(int reqReset);

    void removeChangeSet(int opts);

    void postChanges();

    void validate();

    boolean isDirty();

    void setLockingMode(int mode);

    int getLockingMode();

    boolean isBundledExceptionMode();

    void setBundledExceptionMode(boolean flag);

    void setClearCacheOnCommit(boolean val);

    boolean isClearCacheOnCommit();

    void setClearCacheOnRollback(boolean val);

    boolean isClearCacheOnRollback();

    void clearEntityCache(String entityName);

    int executeCommand(String command);

    Object createRef(String structName, byte[] data);

    void addTransactionStateListener(TransactionStateListener target);

    void removeTransactionStateListener(TransactionStateListener target);

    void addViewClearCacheListener(ViewClearCacheListener target);

    void removeViewClearCacheListener(ViewClearCacheListener target);

    /**
     * Takes a JboWarning rather than a plain exception, so the warning carries an error code and
     * parameters like any JboException.
     */
    void addWarning(JboWarning warn);
}
