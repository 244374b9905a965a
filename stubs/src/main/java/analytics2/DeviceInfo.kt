// Stand-in for the analytics SDK's device information (the SDK is vendored, not served): one
// instance for the app, whose advertising id is looked up off the main thread through Play
// services and stays null when the lookup fails. Called members only.
package analytics2

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import kotlin.concurrent.thread

class DeviceInfo private constructor(context: Context) {
    @Volatile
    var advertisingId: String? = null
        private set

    init {
        thread(isDaemon = true) {
            advertisingId = runCatching { AdvertisingIdClient.getAdvertisingIdInfo(context).id }.getOrNull()
        }
    }

    companion object {
        @Volatile
        var instance: DeviceInfo? = null
            private set

        fun setInstance(context: Context) {
            if (instance == null) instance = DeviceInfo(context.applicationContext)
        }
    }
}
