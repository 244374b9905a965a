/*
 * Compresses a string's text, written through a UTF-8 buffered writer, into an in-memory gzip byte
 * array. It returns null for null input, when the gzip stream cannot be opened, or when the output
 * does not begin with the gzip header bytes.
 */
package app.json

import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

object GzipUtils {
    const val FLAGS_NONE = 0

    fun gzip(s: String?): ByteArray? {
        val ret = s ?: return null

        val stream = ByteArrayOutputStream()

        val gzStream = runCatching {
            GZIPOutputStream(stream)
        }.getOrNull() ?: return null

        // Closing the writer through use also finishes the gzip stream and writes its trailer, so
        // it must complete before the bytes are read.
        gzStream.bufferedWriter().use {
            it.write(ret)
        }

        val bytes = stream.toByteArray()
        if (bytes.size < 2) {
            return null
        }

        // Only hand out the output if it starts with the gzip magic bytes
        return if (bytes[0] == GZIPInputStream.GZIP_MAGIC.toByte() &&
            bytes[1] == (GZIPInputStream.GZIP_MAGIC shr 8).toByte()
        ) {
            bytes
        } else {
            null
        }
    }
}
