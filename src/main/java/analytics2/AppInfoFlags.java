package analytics2;

import android.content.pm.PackageManager;

public final class AppInfoFlags {

    // Flags that request the application's meta-data
    public static PackageManager.ApplicationInfoFlags metaDataFlags() {
        // GET_META_DATA makes the returned info include its meta-data Bundle.
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
