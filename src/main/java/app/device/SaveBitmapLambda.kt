package app.device

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.FileOutputStream

/**
 * Block that writes a copy of [bitmap] to [file] as a JPEG at full quality.
 */
fun saveBitmapBlock(file: File, bitmap: Bitmap): suspend CoroutineScope.() -> Result<Unit> = {
    runCatching {
        // use closes the stream even when compression throws.
        FileOutputStream(file).use { stream ->
            val copy = bitmap.copy(Bitmap.Config.ARGB_8888, true)
            // Compression reads the ARGB_8888 copy, so the caller's bitmap is never recycled here.
            copy.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            // Frees the copy's pixels once written; skipped if compress throws.
            copy.recycle()
        }
    }
}
