/*
 * Deferred value supplier whose invoke chooses one of two lookups by kind.
 */
package app.device;

import android.app.ActivityManager;

import kotlin.jvm.functions.Function0;

import brand.BrandList;

public final class DeviceInfoSupplier implements Function0 {
    public final int kind;
    public final Object source;

    public DeviceInfoSupplier(int kind, Object obj) {
        this.kind = kind;
        this.source = obj;
    }

    @Override
    public final Object invoke() {
        // Kind 0 needs a StorageRepository source and returns the device configuration from its
        // context's activity service, or null without that service. Any other kind needs a
        // BrandList and returns its state's current value. A mismatched source throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                ActivityManager manager = (ActivityManager) ((StorageRepository) this.source).context.getSystemService("activity");
                return manager != null ? manager.getDeviceConfigurationInfo() : null;
            default:
                return ((BrandList) this.source).getState().getValue();
        }
    }
}
