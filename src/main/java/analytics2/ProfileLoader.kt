/*
 * Declares how device information is read for a context; implementations may throw when a package
 * lookup or I/O fails.
 */
package analytics2

import android.content.Context
import android.content.pm.PackageManager
import app.telemetry.DeviceInfo
import java.io.IOException

/**
 * Loads device information for the given context.
 */
internal interface ProfileLoader {

    @Throws(PackageManager.NameNotFoundException::class, IOException::class)
    fun loadDeviceInfo(applicationContext: Context): DeviceInfo?
}
