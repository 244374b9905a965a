package repositories

import android.content.Context
import device.DeviceIdProvider

class AppInfoRepository(
    private val deviceInfoProvider: DeviceInfoProvider,
    private val deviceIdProvider: DeviceIdProvider,
    private val timeProvider: TimeProvider,
    private val context: Context,
)
