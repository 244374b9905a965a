/*
 * Inline wrapper around a ByteBuffer, with an absolute-index copy and a shared empty instance.
 */
package util.buffer

import java.nio.ByteBuffer
import java.nio.ByteOrder

@JvmInline
value class InlineBuffers(val buffer: ByteBuffer) {

    /**
     * Copies length bytes from absolute offset in this buffer to absolute startPosition in
     * destination and leaves both positions unchanged. Example: offset 2, length 3 and
     * startPosition 5 write source bytes 2 to 4 into bytes 5 to 7.
     */
    fun copyRange(
        destination: InlineBuffers,
        offset: Int,
        length: Int,
        startPosition: Int
    ) {
        val source = buffer
        val target = destination.buffer
        val canUseArrayCopy =
            source.hasArray() && target.hasArray() &&
                !source.isReadOnly && !target.isReadOnly

        if (canUseArrayCopy) {
            System.arraycopy(
                source.array(),
                offset + source.arrayOffset(),
                target.array(),
                startPosition + target.arrayOffset(),
                length
            )
        } else {
            val srcDup = source.duplicate().apply { position(offset); limit(offset + length) }
            val destDup = target.duplicate().apply { position(startPosition) }
            destDup.put(srcDup)
        }
    }

    companion object {
        val EMPTY_BUFFER: InlineBuffers = InlineBuffers(ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN))
    }
}
