package repositories

import android.content.Context

class DeviceInfoProvider(private val context: Context)
