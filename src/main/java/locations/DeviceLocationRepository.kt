package locations

import android.content.Context
import location.LocationRepository

/**
 * The device's location through the application context.
 */
class DeviceLocationRepository(private val context: Context) : LocationRepository
