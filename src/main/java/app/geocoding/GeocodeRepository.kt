package app.geocoding

import android.content.Context
import location.GeocodeResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.CancellationException

/**
 * Location の文字列を Geocode する Repository
 */
class GeocodeRepository(
    private val context: Context,
) {
    /**
     * @param locationName Geocoding を行いたい Location の文字列
     * @return Result<GeocodeResult?> ジオコーディング結果
     */
    suspend fun geocode(locationName: String): Result<GeocodeResult?> {
        // Runs the geocoder off the calling thread; any failure other than cancellation comes back
        // as a failed Result instead of being thrown.
        return withContext(Dispatchers.IO) {
            // CancellationException は、呼び出しもとがキャンセル・一時停止した際に意図的に発生させる挙動のため、再スローする。
            runCatching { geocodeLocation(context, locationName) }
                .onFailure { e -> if (e is CancellationException) throw e }
        }
    }
}
