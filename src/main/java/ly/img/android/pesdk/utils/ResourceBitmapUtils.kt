/*
 * Decodes drawable resources into ARGB_8888 bitmaps sized to fit available memory, and reads
 * resource file paths. hasExtension and getResourceFileName both resolve an id to its path through
 * AppEnvironment's Resources, and return false or null when the id is not found.
 * decodeSampledBitmap reads only the image bounds, doubles the sample size until the estimate
 * fits, and then either rebuilds pixels from a MemoryFile stored under that id or decodes the
 * resource.
 */
package ly.img.android.pesdk.utils

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.MemoryFile
import android.util.SparseArray
import android.util.TypedValue
import java.io.IOException
import java.nio.ByteBuffer
import java.util.Locale
import ly.img.android.AppEnvironment
import ui.support.MemoryMonitor

object ResourceBitmapUtils {

    private val placeholderBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        .copy(Bitmap.Config.ARGB_8888, false)
    private val memoryFiles = SparseArray<MemoryFile>()

    fun hasExtension(resourceId: Int, vararg extensions: String): Boolean {
        try {
            val typedValue = TypedValue()
            AppEnvironment.getResources().getValue(resourceId, typedValue, true)
            // The path is lowercased, so "a.PNG" matches "png"; pass extensions without the
            // leading dot.
            val path = typedValue.string.toString().lowercase(Locale.getDefault())

            for (i in extensions.indices) {
                if (path.endsWith("." + extensions[i])) {
                    return true
                }
            }
        } catch (e: Resources.NotFoundException) {
            return false
        }

        return false
    }

    fun decodeSampledBitmap(resources: Resources, resourceId: Int): Bitmap? {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight and returns no
        // bitmap.
        BitmapFactory.decodeResource(resources, resourceId, options)

        // A fresh Options has inSampleSize 0, so it is raised to 1 to keep the divisions below
        // from dividing by zero.
        if (options.inSampleSize < 1) {
            options.inSampleSize = 1
        }

        // search for best compromise between safe memory and bitmap size.
        if (MemoryMonitor.getAvailableMemory() < options.outWidth *
            options.outHeight * 4 / (options.inSampleSize * options.inSampleSize) * 1.5f
        ) {
            // For example, a 2000x1000 image estimates 8,000,000 bytes, so garbage collection is
            // requested when less than 12,000,000 bytes are free.
            System.gc()
            System.gc()
        }




        // Needs twice the estimate; each step doubles the sample size, keeping it a power of two,
        // which shrinks the estimate to a quarter.
        while (MemoryMonitor.getAvailableMemory() < options.outWidth *
            options.outHeight * 4 / (options.inSampleSize * options.inSampleSize) * 2f
        ) {
            // For example, with 5,000,000 bytes free that image needs 16,000,000 at sample 1, but
            // only 4,000,000 at sample 2, so the loop stops at 2.
            options.inSampleSize *= 2
        }

        // This must be reset, or the final decode would again return only the bounds.
        options.inJustDecodeBounds = false

        // The cached file is read as raw pixels at the full outWidth by outHeight, so inSampleSize
        // does not affect this path.
        val memoryFile = memoryFiles.get(resourceId)
        if (memoryFile != null) {
            val timingLog = TimingLog()
            timingLog.name = ""
            timingLog.name = "Load from Memory"
            timingLog.startTime = System.nanoTime()

            try {
                val bitmap = Bitmap.createBitmap(
                    options.outWidth,
                    options.outHeight,
                    Bitmap.Config.ARGB_8888
                )
                val inputStream = memoryFile.inputStream
                val b = ByteArray(4096)

                val byteBuffer = ByteBuffer.allocate(options.outWidth * options.outHeight * 4)

                // Copies the file in 4096-byte chunks until read returns -1; the rewind then lets
                // copyPixelsFromBuffer start at offset 0.
                var count = inputStream.read(b)
                while (count != -1) {
                    byteBuffer.put(b, 0, count)
                    count = inputStream.read(b)
                }
                byteBuffer.rewind()
                bitmap.copyPixelsFromBuffer(byteBuffer)
                return bitmap
            } catch (e: IOException) {
                // ignore
            } finally {
                // This runs both when the bitmap is returned and when an IOException falls through
                // to the resource decode.
                timingLog.finish()
            }
        }

        // Reached when no MemoryFile is stored for the id or reading it failed; returns null if
        // the resource can't be decoded.
        return BitmapFactory.decodeResource(resources, resourceId, options)
    }

    fun getResourceFileName(resourceId: Int): String? {
        var name: String?
        try {
            val typedValue = TypedValue()
            AppEnvironment.getResources().getValue(resourceId, typedValue, true)
            val path = typedValue.coerceToString().toString()
            // lastIndexOf gives -1 when there is no slash, so ind becomes 0 and the whole path is
            // kept; "res/drawable/icon.png" gives "icon.png".
            val ind = path.lastIndexOf("/") + 1
            name = path.substring(ind)
        } catch (e: Resources.NotFoundException) {
            return null
        }

        return name
    }
}
