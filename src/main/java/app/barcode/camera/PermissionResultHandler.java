/*
 * Handles a boolean permission result. true runs onGranted; false asks the permission state
 * whether a rationale should be shown and passes that Boolean to onResult.
 */
package app.barcode.camera;

import com.google.accompanist.permissions.PermissionState;
import com.google.accompanist.permissions.PermissionsUtilKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PermissionResultHandler implements Function1 {
    public final Function0 onGranted;
    public final Function1 onResult;
    public final PermissionState permissionStore;

    public PermissionResultHandler(Function0 onGranted, Function1 onResult, PermissionState permissionStore) {
        this.onGranted = onGranted;
        this.onResult = onResult;
        this.permissionStore = permissionStore;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws here before either callback runs.
        boolean granted = ((Boolean) obj).booleanValue();

        if (granted) {
            this.onGranted.invoke();
        } else {
            // The status is read when the result arrives, not when this handler was built.
            Boolean permissionResult = PermissionsUtilKt.getShouldShowRationale(this.permissionStore.getStatus());
            this.onResult.invoke(permissionResult);
        }

        return Unit.INSTANCE;
    }
}
