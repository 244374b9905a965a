package analytics2;

import android.content.pm.PackageManager;

public final class AppInfoFlags {

    // Flags that request the application's meta-data
    public static PackageManager.ApplicationInfoFlags metaDataFlags() {
        // The value 128 is PackageManager.GET_META_DATA, so the returned info includes its
        // meta-data Bundle.
        return PackageManager.ApplicationInfoFlags.of(128L);
    }
}
