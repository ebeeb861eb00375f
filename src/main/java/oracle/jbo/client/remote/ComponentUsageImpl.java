package oracle.jbo.client.remote;

import java.util.Hashtable;

import oracle.jbo.ApplicationModule;
import oracle.jbo.ComponentObject;

/**
 * Client-side proxy of a component object an application module holds (createComponentObject).
 * Custom proxies extend this class with a public constructor taking the application module; they
 * are initialized with init afterwards.
 *
 * <p><p><b>NOTE:</b> For Internal Use only. Not to be used by customers.
 */
public class ComponentUsageImpl implements ComponentObject, ClientComponentObject {
    private ApplicationModuleImpl mAM;
    /**
     * -1 until init runs; a custom proxy made with the public constructor has no remote id before
     * that.
     */
    private int mId = -1;
    private String mName;
    private String mFullName;
    private String mDefName;
    private String mDefFullName;
    private Hashtable mProperties = new Hashtable();

    /**
     * Constructor of custom proxies; init completes them.
     */
    public ComponentUsageImpl(ApplicationModuleImpl am) {
        mAM = am;
    }

    ComponentUsageImpl(ApplicationModuleImpl am, int id, String name, String fullName, String defName,
                       String defFullName) {
        // init may be overridden by a subclass and is called here from a constructor.
        init(am, id, name, fullName, defName, defFullName);
    }

    /**
     * Sets the names and registers this under its remote id with the application module.
     */
    protected void init(ApplicationModuleImpl am, int id, String name, String fullName, String defName,
                        String defFullName) {
        mAM = am;
        mId = id;
        mName = name;
        mFullName = fullName;
        mDefName = defName;
        mDefFullName = defFullName;
        am.registerObject(id, this);
    }

    public String getName() {
        return mName;
    }

    public String getFullName() {
        return mFullName;
    }

    public String getDefName() {
        return mDefName;
    }

    public String getDefFullName() {
        return mDefFullName;
    }

    public int getRemoteId() {
        return mId;
    }

    public byte getROTEntryType() {
        return 4;
    }

    public Object getParent() {
        return mAM;
    }

    ApplicationModule getApplicationModule() {
        return mAM;
    }

    protected ApplicationModuleImpl getApplicationModuleImpl() {
        return mAM;
    }

    /**
     * Removes the component here and on the middle tier.
     */
    public void remove() {
        if (mAM != null) {
            // Only the first call reaches the middle tier; mAM is nulled so a second remove does
            // nothing.
            mAM.removeAndUnregisterObject(mId);
            mAM = null;
        }
    }

    /**
     * The application module was detached from the middle tier: this proxy is dropped.
     */
    void detach() {
        // Unlike remove, nothing is sent to the middle tier.
        mAM = null;
    }

    /**
     * Called after the replies that concerned this component were processed: cached properties
     * are dropped.
     */
    void refresh() {
        mProperties.clear();
    }

    public Object getProperty(String hintName) {
        // Only the local table is read; nothing is fetched, so a property absent here is null.
        return mProperties.get(hintName);
    }

    public Object refreshProperty(String hintName) {
        // Same as getProperty: there is no fetch to repeat.
        return getProperty(hintName);
    }

    public Hashtable getProperties() {
        // The live table, not a copy; refresh clears it.
        return mProperties;
    }
}
