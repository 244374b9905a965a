package device

import android.content.Context

/**
 * The device's id, as the app info repository sends it.
 */
class DeviceIdProvider(private val context: Context)
