/*
 * Bridges the asynchronous Geocoder listener used on API 33 and later to a suspended coroutine: a
 * successful lookup resumes it with the converted result, which may be null, and an error resumes
 * it with an IOException.
 */
package app.geocoding

import android.location.Address
import android.location.Geocoder
import android.os.Build
import androidx.annotation.RequiresApi
import android.content.Context
import location.GeocodeResult
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import logging.Logger
import kotlinx.coroutines.CancellableContinuation

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class GeocodeCallback(
    private val context: Context,
    private val continuation: CancellableContinuation<GeocodeResult?>,
) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        continuation.resume(toGeocodeResult(context, addresses))
    }

    override fun onError(errorMessage: String?) {
        Logger.error(errorMessage.toString())
        // An IOException here matches what the older blocking getFromLocationName throws, so
        // callers see one failure type on every API level.
        continuation.resumeWithException(IOException(errorMessage))
    }
}
