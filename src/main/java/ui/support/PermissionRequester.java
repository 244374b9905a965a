/*
 * Holds the notification permission list, a shared callback map, the granted and denied result
 * interface, and a holder that keeps one callback.
 */
package ui.support;

import java.util.concurrent.ConcurrentHashMap;

public final class PermissionRequester {
    public static final String[] POST_NOTIFICATIONS_PERMISSIONS = {"android.permission.POST_NOTIFICATIONS"};
    /**
     * ConcurrentHashMap allows concurrent access without outside locking but rejects null keys and
     * values.
     */
    public static final ConcurrentHashMap callbacks = new ConcurrentHashMap();

    public interface PermissionResultCallback {
        void onGranted();

        void onDenied();
    }

    public static final class PermissionCallbackHolder {
        public final PermissionRequester.PermissionResultCallback callback;

        public PermissionCallbackHolder(PermissionRequester.PermissionResultCallback callback) {
            this.callback = callback;
        }
    }
}
