package oracle.jbo.client.remote;

import java.util.Hashtable;

import oracle.jbo.common.JboNameUtil;

/**
 * Keeps track of a root application module on the client-tier.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
class RootAppModuleHelper {

  /**
   * Counter appended to root names so repeated roots get distinct instance names.
   */
  private int amId;                  // to keep track of root am names
  private Hashtable mAMTable;        // registered sub-ams by full name
  private Hashtable mEnv;            // client-side env
  private Hashtable mUserData;       // client-side user data
  
  private void initFields() { 
    amId = 0;
    mAMTable = new Hashtable(10);
  }

  /**
   * Constructor.
   *
   * @param env Hashtable holding environment.
   */
  RootAppModuleHelper(Hashtable env) {
    initFields();
    mEnv = env;
  }

  /**
   * Return unique name for a new root application module instance.
   *
   * @param amName String name of root.
   */
  String makeInstanceName(String amName) {
    // Example: a flattened name "Dept" gives "Dept|0", then "Dept|1"; the counter is not
    // synchronized.
    return new String(JboNameUtil.flattenName(amName) + "|" + String.valueOf(amId++));
  }

  /** 
   * Register sub-application module instances.
   *
   * @param am sub-application module instance.
   */
  protected void registerAM(ApplicationModuleImpl am) {
    // The first registration under a full name wins; later ones with the same name are ignored.
    if (findAM(am.getFullName()) == null) {
      mAMTable.put(am.getFullName(), am);
    }
  }
  
  /** 
   * Find registered sub-application module instances.
   *
   * @param amName name of sub-application module instance.
   */
  protected ApplicationModuleImpl findAM(String amName) {
    return (ApplicationModuleImpl) mAMTable.get(amName);
  }
  
  /** 
   * Remove registered sub-application module instances.
   *
   * @param amName name of sub-application module instance.
   */
  protected ApplicationModuleImpl removeAM(String amName) {
    return (ApplicationModuleImpl) mAMTable.remove(amName);
  }
  
  /** 
   * Returns client-side environment of root.
   *
   * @return Hashtable of environment.
   */
  Hashtable getEnvironment() {
    return mEnv;
  }

  /** 
   * Sets client-side environment of root.
   *
   * @param env Hashtable of environment.
   */
  void setEnvironment(Hashtable env) {
    mEnv = env;
  }
  
  /** 
   * Returns client-side user data of root.
   *
   * @return Hashtable of user data. 
   */
  Hashtable getUserData() {
    // Created lazily, so callers always get a table even if none was set.
    if (mUserData == null) {
      mUserData = new Hashtable(10);
    }
    return mUserData;
  }
  
  /** 
   * Sets client-side user data of root.
   *
   * @param userData Hashtable
   */
  void setUserData(Hashtable userData) {
    mUserData = userData;
  }
}
