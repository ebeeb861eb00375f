package oracle.jbo;

import java.io.Serializable;

/**
 * What the middle tier tells about its database connection: the URL and the user it connected
 * with. The password is never sent.
 */
public class ConnectionMetadata implements Serializable {
    /**
     * The two values are set only in the constructor; with no password field, none goes with the
     * serialized form.
     */
    static final long serialVersionUID = 1L;

    private String mJdbcURL;
    private String mUserName;

    public ConnectionMetadata(String jdbcURL, String userName) {
        mJdbcURL = jdbcURL;
        mUserName = userName;
    }

    public String getJdbcURL() {
        return mJdbcURL;
    }

    public String getUserName() {
        return mUserName;
    }
}
