/*
 * Geocodes a place name and reduces the first returned address to a Japanese prefecture option
 * plus its city and district text. On API 33 and later, geocodeLocation hands the lookup to a
 * listener that resumes the coroutine later; on older releases, it calls the blocking lookup and
 * resumes at once. Both paths end in toGeocodeResult.
 */
package app.geocoding

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.content.Context
import app.listing4.PrefectureInfo
import location.GeocodeResult
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

fun toGeocodeResult(
    context: Context,
    addresses: List<Address>?,
): GeocodeResult? {
    // Only the first address is used; an address outside Japan or without an admin area becomes
    // null, which makes the final result null.
    val address = addresses
        ?.firstOrNull()
        ?.takeIf { it.countryCode == Locale.JAPAN.country && it.adminArea != null }

    val prefectures = PrefectureInfo.PrefectureOption.entries.map { PrefectureInfo(context, it) }

    val prefectureOption = prefectures
        .firstOrNull { address?.adminArea == it.name }
        ?.prefecture
    // For example, locality "Shibuya-ku" with no subLocality gives "Shibuya-ku"; if both are
    // missing, the text is empty and null is returned.
    val address2 = (address?.locality.orEmpty() + address?.subLocality.orEmpty())

    return if (prefectureOption != null && address2.isNotEmpty()) {
        GeocodeResult(prefectureOption, address2)
    } else null
}

/**
 * @param locationName Geocoding を行いたい Location の文字列
 * @return ジオコーディング結果
 */
suspend fun geocodeLocation(
    context: Context,
    locationName: String,
): GeocodeResult? = suspendCancellableCoroutine { continuation ->
    val geocoder = Geocoder(context)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val callback = GeocodeCallback(context, continuation)
        GeocoderHelper.geocodeLocationName(geocoder, locationName, callback)
    } else {
        continuation.resume(toGeocodeResult(context, geocoder.getFromLocationName(locationName, 1)))
    }
}
