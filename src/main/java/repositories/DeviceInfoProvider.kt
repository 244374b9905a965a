package repositories

import android.content.Context

/**
 * The device's model and OS details, as the app info repository sends them.
 */
class DeviceInfoProvider(private val context: Context)
