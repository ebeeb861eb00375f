package oracle.jbo;

import java.io.Serializable;
import java.util.Hashtable;

/**
 * The state of a session that travels with a pool message: its environment and its user data.
 */
public class SessionData implements Serializable {
    static final long serialVersionUID = 1L;

    private Hashtable mEnvironment;
    private Hashtable mUserData;

    public SessionData(Hashtable environment, Hashtable userData) {
        // Both tables are kept by reference, not copied, and may be null. Serializing this object
        // also serializes their entries, which therefore must be Serializable.
        mEnvironment = environment;
        mUserData = userData;
    }

    public Hashtable getEnvironment() {
        return mEnvironment;
    }

    public Hashtable getUserData() {
        return mUserData;
    }
}
