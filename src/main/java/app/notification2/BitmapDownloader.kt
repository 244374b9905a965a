package app.notification2

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/**
 * Downloads the image at url on the calling thread and hands (bitmap, error) to the callback;
 * a body that is no image gives a null bitmap.
 */
class BitmapDownloader(
    private val url: String,
    private val callback: (Bitmap?, Throwable?) -> Any?,
) : () -> Unit {
    override fun invoke() {
        val result = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }
        callback(result.getOrNull(), result.exceptionOrNull())
    }
}
