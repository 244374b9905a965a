package analytics2;

import android.content.pm.PackageManager;

public final class AppInfoFlags {

    // Flags that request the application's meta-data
    public static PackageManager.ApplicationInfoFlags metaDataFlags() {
        // With GET_META_DATA the returned info includes its
        // meta-data Bundle.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
