/*
 * Loads an image from a URL through Coil's shared image loader and returns it as a software
 * ARGB_8888 bitmap inside a Result, so callers receive load errors as values rather than
 * exceptions.
 */
package app.garravio

import android.graphics.Bitmap
import androidx.core.graphics.drawable.toBitmap
import app.component.BaseApplication
import coil.Coil
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

class BitmapLoader(private val context: BaseApplication) {

    suspend fun loadBitmap(url: String): Result<Bitmap> {
        val loader = Coil.imageLoader(context)
        val request = ImageRequest.Builder(context)
            .data(url)
            .allowHardware(false)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .build()
        return when (val result = loader.execute(request)) {
            is SuccessResult -> {
                // The drawable-to-bitmap conversion can throw, and runCatching turns that into a
                // failed Result.
                runCatching { result.drawable.toBitmap() }
            }
            is ErrorResult -> Result.failure(result.throwable)
        }
    }
}
