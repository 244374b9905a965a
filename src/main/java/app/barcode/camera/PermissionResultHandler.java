package app.barcode.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Permission callback: a true result runs onGranted, otherwise onResult receives a Boolean derived
 * from the permission store.
 */
public final class PermissionResultHandler implements Function1 {
    public final Function0 onGranted;
    public final Function1 onResult;
    public final a6.i_2 permissionStore;

    public PermissionResultHandler(Function0 onGranted, Function1 onResult, a6.i_2 permissionStore) {
        this.onGranted = onGranted;
        this.onResult = onResult;
        this.permissionStore = permissionStore;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws if the result is not a Boolean; a null here is a NullPointerException.
        boolean granted = ((Boolean) obj).booleanValue();

        if (granted) {
            this.onGranted.invoke();
        } else {
            Boolean permissionResult = a6.x_2.d(this.permissionStore.i());
            this.onResult.invoke(permissionResult);
        }

        return Unit.INSTANCE;
    }
}
