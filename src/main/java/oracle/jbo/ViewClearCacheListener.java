/*
 * Listener receiving a ViewClearCacheEvent that names the view objects whose caches were cleared.
 */
package oracle.jbo;

import java.util.EventListener;

public interface ViewClearCacheListener extends EventListener {
    void cacheCleared(ViewClearCacheEvent event);
}
