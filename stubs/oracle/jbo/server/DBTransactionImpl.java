/*
 * Stand-in for oracle.jbo.server.DBTransactionImpl, the database transaction of the middle tier's
 * root application module: connection, post, commit and rollback go to the module's own logic.
 */
package oracle.jbo.server;

import static oracle.jbo.server.ApplicationModuleImpl.unsupported;

import java.util.Hashtable;
import java.util.Properties;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ConnectionMetadata;
import oracle.jbo.JboWarning;
import oracle.jbo.TransactionStateListener;
import oracle.jbo.ViewClearCacheListener;

class DBTransactionImpl implements DBTransaction
{
  private final ApplicationModuleImpl mAM;

  DBTransactionImpl(ApplicationModuleImpl am)
  {
    mAM = am;
  }

  public ApplicationModule getRootApplicationModule()
  {
    return mAM;
  }

  public void connect(String url)
  {
    mAM.connectTo(url, null, null, null);
  }

  public void connect(String url, Properties info)
  {
    mAM.connectTo(url, null, null, info);
  }

  public void connect(String url, String user, String password)
  {
    mAM.connectTo(url, user, password, null);
  }

  public boolean isConnected()
  {
    return mAM.isConnected();
  }

  public void disconnect()
  {
    mAM.disconnectNow();
  }

  public void commit()
  {
    mAM.commitChanges();
  }

  public void rollback()
  {
    mAM.rollbackChanges();
  }

  public void postChanges()
  {
    mAM.postChanges();
  }

  public boolean isDirty()
  {
    return mAM.isDirty();
  }


  // ---- not supported by the stand-in

  public void addTransactionStateListener(TransactionStateListener p0) { throw unsupported("addTransactionStateListener"); }
  public void addViewClearCacheListener(ViewClearCacheListener p0) { throw unsupported("addViewClearCacheListener"); }
  public void addWarning(JboWarning p0) { throw unsupported("addWarning"); }
  public void applyChangeSet(int p0) { throw unsupported("applyChangeSet"); }
  public void clearEntityCache(String p0) { throw unsupported("clearEntityCache"); }
  public int commitAndSaveChangeSet() { throw unsupported("commitAndSaveChangeSet"); }
  public void connectToDataSource(String p0, String p1, String p2, String p3) { throw unsupported("connectToDataSource"); }
  public void connectToDataSource(String p0, String p1, String p2, String p3, String p4, String p5) { throw unsupported("connectToDataSource"); }
  public void connectToDataSource(Hashtable p0, String p1, boolean p2) { throw unsupported("connectToDataSource"); }
  public void connectToDataSource(Hashtable p0, String p1, String p2, String p3, boolean p4) { throw unsupported("connectToDataSource"); }
  public Object createRef(String p0, byte[] p1) { throw unsupported("createRef"); }
  public void disconnect(boolean p0) { throw unsupported("disconnect"); }
  public int executeCommand(String p0) { throw unsupported("executeCommand"); }
  public ConnectionMetadata getConnectionMetadata() { throw unsupported("getConnectionMetadata"); }
  public int getLockingMode() { throw unsupported("getLockingMode"); }
  public boolean isBundledExceptionMode() { throw unsupported("isBundledExceptionMode"); }
  public boolean isClearCacheOnCommit() { throw unsupported("isClearCacheOnCommit"); }
  public boolean isClearCacheOnRollback() { throw unsupported("isClearCacheOnRollback"); }
  public void reconnect() { throw unsupported("reconnect"); }
  public void reconnect(boolean p0) { throw unsupported("reconnect"); }
  public void removeChangeSet(int p0) { throw unsupported("removeChangeSet"); }
  public void removeTransactionStateListener(TransactionStateListener p0) { throw unsupported("removeTransactionStateListener"); }
  public void removeViewClearCacheListener(ViewClearCacheListener p0) { throw unsupported("removeViewClearCacheListener"); }
  public void setBundledExceptionMode(boolean p0) { throw unsupported("setBundledExceptionMode"); }
  public void setClearCacheOnCommit(boolean p0) { throw unsupported("setClearCacheOnCommit"); }
  public void setClearCacheOnRollback(boolean p0) { throw unsupported("setClearCacheOnRollback"); }
  public void setLockingMode(int p0) { throw unsupported("setLockingMode"); }
  public void validate() { throw unsupported("validate"); }
}
