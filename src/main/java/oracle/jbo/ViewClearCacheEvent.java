package oracle.jbo;

import java.util.EventObject;

/**
 * Sent to ViewClearCacheListeners when the caches of view objects were cleared.
 */
public class ViewClearCacheEvent extends EventObject {
    private ViewObject[] mViewObjects;

    public ViewClearCacheEvent(Object source, ViewObject[] vos) {
        super(source);
        mViewObjects = vos;
    }

    public ViewObject[] getViewObjects() {
        // Returns the array passed to the constructor, not a copy.
        return mViewObjects;
    }
}
