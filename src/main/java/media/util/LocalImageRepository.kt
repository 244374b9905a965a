package media.util

import android.graphics.Bitmap
import app.constants.AppServices
import app.device.deleteFileBlock
import app.device.saveBitmapBlock
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.withContext

class LocalImageRepository {

    suspend fun executeInBackground(path: String) =
        withContext(AppServices.io, deleteFileBlock(path))

    suspend fun saveBitmap(bitmap: Bitmap, file: File) =
        withContext(AppServices.io, saveBitmapBlock(file, bitmap))

    companion object {
        private var cache: Any? = null

        // The header itself, the 16-bit value in bytes 10-11 (samples at 48 kHz) in nanoseconds
        // and a fixed 80 ms value.
        internal fun buildPacketList(packet: ByteArray): ArrayList<Any?> {
            // The packet must be at least 12 bytes, or indexing bytes 10 and 11 throws.
            val page = packet[11].toInt() and 0xFF
            val id = packet[10].toInt() and 0xFF
            val packetList = ArrayList<Any?>(3)
            packetList.add(packet)
            // Byte 11 is the high byte, so the value is little-endian. For example, 960 samples
            // gives 960 * 1e9 / 48000 = 20,000,000 ns. Long math avoids overflow, and multiplying
            // first keeps precision.
            val nowTime = ((page shl 8) or id) * 1_000_000_000L / 48000L
            // Each value is written as 8 bytes in the device's native byte order.
            packetList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(nowTime).array())
            packetList.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000L).array())
            return packetList
        }

        /**
         * Gets the duration of a packet from its first bytes.
         *
         * @param b0 The first byte of the packet.
         * @param b1 The second byte of the packet, only read when it holds the frame count.
         * @return The packet duration in microseconds.
         */
        internal fun getPacketDuration(b0: Byte, b1: Byte): Long {
            val header = b0.toInt() and 0xFF
            val frameCount =
                when (val notConfig = b0.toInt() and 0b11) {
                    0 -> 1 // One frame
                    1, 2 -> 2 // Two frames
                    else -> b1.toInt() and 0b111111 // Multiple frames, read next byte for frame count
                }
            val frameDuration =
                when {
                    (header ushr 3) >= 0b10000 -> (2500 shl (header ushr 3 and 0b11)) // CELT
                    (header ushr 3) >= 0b01100 -> (10000 shl (header ushr 3 and 0b1)) // Hybrid
                    else -> when (val tmp = header ushr 3 and 0b11) {
                        0b11 -> 60000
                        else -> 10000 shl tmp
                    }
                }
            // For example, config 1 with count code 3 and b1 = 3 gives 20000 * 3 = 60000 µs.
            return frameDuration * frameCount.toLong()
        }
    }
}
