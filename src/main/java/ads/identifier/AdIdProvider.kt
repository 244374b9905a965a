/*
 * Looks up the device's advertising id on the IO dispatcher and returns it in a Result, so callers
 * get either the id string or a failure value instead of a thrown exception.
 */
package ads.identifier

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AdIdProvider {

    companion object Fetcher {

        /**
         * Fetches advertising id on background
         */
        suspend fun fetchAdvertisingId(context: Context): Result<String> {
            return withContext(Dispatchers.IO) {
                runCatching {
                    val fetched = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    // When the user has limited ad tracking, the call fails even though an id may
                    // be present, so no id leaves this method.
                    if (fetched.isLimitAdTrackingEnabled) {
                        throw Exception("ad tracking is limited")
                    }
                    fetched.id ?: throw Exception("AdvertisingIdClient.id is null")
                }.onFailure {
                    // Cancellation must still propagate to the caller
                    if (it is CancellationException) throw it
                }
            }
        }
    }
}
