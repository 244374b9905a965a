package repositories

import android.content.Context
import device.DeviceIdProvider

/**
 * The app and device details that the app reports: device info, device id and the clock.
 */
class AppInfoRepository(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val timeProvider: TimeProvider,
    private val context: Context,
)
