/*
 * Returns PackageManager info flags with no bits set, using PackageInfoFlags, which is available
 * from API 33 onward.
 */
package app.pkginfo;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.PackageInfoFlags defaultFlags() {
        return PackageManager.PackageInfoFlags.of(0);
    }
}
