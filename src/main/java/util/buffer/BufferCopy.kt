/*
 * Extension helpers that copy between ByteBuffers and create sub-views that share content.
 */
package util.buffer

import java.nio.ByteBuffer

/**
 * Fills all of target's remaining space from this buffer, starting at absolute sourceOffset.
 * Target's position advances but this buffer's does not. Example: sourceOffset 10 with 4 bytes
 * remaining in target copies bytes 10 to 13.
 */
fun ByteBuffer.copyRemaining(target: ByteBuffer, sourceOffset: Int) {
    val length = target.remaining()

    if (hasArray() && !isReadOnly && target.hasArray() && !target.isReadOnly) {
        System.arraycopy(
            /* src = */ array(),
            /* srcPos = */ arrayOffset() + sourceOffset,
            /* dest = */ target.array(),
            /* destPos = */ target.arrayOffset() + target.position(),
            /* length = */ length
        )
        target.position(target.position() + length)
    } else {
        val copy = duplicate().also {
            // Setting the limit before the position keeps the position from ever exceeding the
            // limit.
            it.limit(sourceOffset + length)
            it.position(sourceOffset)
        }
        target.put(copy)
    }
}

/**
 * Returns an independent view of length bytes starting at index, with position 0 and capacity
 * length; writes show in both buffers.
 */
fun ByteBuffer.subBuffer(index: Int, length: Int): ByteBuffer =
    duplicate().apply {
        position(index)
        limit(index + length)
    }.slice()
