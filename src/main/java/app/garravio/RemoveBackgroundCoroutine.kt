/*
 * Removes an image's background under a mutex, so only one removal runs at a time, and returns the
 * foreground drawn onto opaque white at the original size. The image is loaded from the uri and
 * checked. The module install step runs next, then the segmenter on Dispatchers.Default. Each
 * stage either returns a Result.failure or passes its bitmap to the next.
 */
package app.garravio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import app.image.SourceImage
import logging.Logger
import java.io.FileNotFoundException
import jp.co.ixralia.fril.model.item.BackgroundRemovalGeneralException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

suspend fun BackgroundRemovalModule.removeBackgroundFrom(uri: Uri): Result<Bitmap> {
    return mutex.withLock {
        val image =
            try {
                SourceImage.fromUri(context, uri)
            } catch (exception: FileNotFoundException) {
                Logger.error(exception, "Failed to open the file. Uri: $uri")
                // Because withLock is inline, this return leaves the whole function, and the lock
                // is released on the way out.
                return Result.failure(exception)
            }
        val originalBitmap = image!!.bitmap
        try {
            requireValidBitmap(originalBitmap)
        } catch (exception: IllegalArgumentException) {
            Logger.error(exception, "Failed to get the bitmap from the input image.")
            return Result.failure(exception)
        }

        // A return inside this block exits the function directly, so those failures skip
        // recoverCatching and keep their own exception type.
        runCatching {
            moduleInstaller.ensureModuleInstalled()
            val foregroundBitmap = withContext(Dispatchers.Default) { segmenter.removeBackground(image) }
            try {
                requireValidBitmap(foregroundBitmap)
            } catch (exception: IllegalArgumentException) {
                Logger.logException(exception)
                return Result.failure(exception)
            }
            if (foregroundBitmap.isTransparentEverywhere()) {
                val exception =
                    BackgroundRemovalGeneralException("Foreground bitmap is fully transparent.")
                Logger.logException(exception)
                return Result.failure(exception)
            }
            // An output equal to the input is rejected, because nothing was removed.
            if (sameContent(originalBitmap, foregroundBitmap)) {
                val exception =
                    BackgroundRemovalGeneralException("Foreground bitmap is the same as the original bitmap.")
                Logger.logException(exception)
                return Result.failure(exception)
            }

            require(originalBitmap.width > 0 && originalBitmap.height > 0) { "width and height must be > 0" }
            // Transparent foreground pixels let the white fill show through, so an alpha-0 pixel
            // comes out white. The canvas takes the original's size, so any larger foreground is
            // clipped.
            Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888).also { result ->
                val canvas = Canvas(result)
                canvas.drawColor(Color.WHITE)
                canvas.drawBitmap(foregroundBitmap, 0f, 0f, null)
            }
        }.recoverCatching { throwable ->
            Logger.error(throwable, "Failed to process the image.")
            // The failure is replaced by the module's own error for this throwable.
            throw mapProcessingError(throwable)
        }
    }
}

private fun Bitmap.isTransparentEverywhere(): Boolean {
    require(width > 0 && height > 0) { "width and height must be > 0" }
    // Stops at the first pixel whose whole ARGB value is non-zero, so an alpha-0 pixel with colour
    // bits set counts as visible. A fully clear image costs width × height reads.
    for (x in 0 until width) {
        for (y in 0 until height) {
            if (getPixel(x, y) != Color.TRANSPARENT) {
                return false
            }
        }
    }
    return true
}
