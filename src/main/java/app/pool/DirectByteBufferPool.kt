package app.pool

import io.ktor.utils.io.pool.DefaultPool
import java.nio.ByteBuffer
import java.nio.ByteOrder

// A pool of direct big-endian ByteBuffers.
// ByteBuffer size field is added to check the size of given instance and pooled instance are same.
class DirectByteBufferPool(maxSize: Int, val size : Int) : DefaultPool<ByteBuffer>(maxSize) {
    /**
     * Every buffer leaves reset big-endian and cleared, whatever order or position the previous
     * user left.
     */
    override fun clearInstance(instance: ByteBuffer): ByteBuffer {
        instance.clear()
        instance.order(ByteOrder.BIG_ENDIAN)
        return instance
    }

    override fun produceInstance(): ByteBuffer {
        return ByteBuffer.allocateDirect(size)
    }

    /**
     * Throws IllegalStateException when a recycled buffer's capacity differs from size or it is
     * not direct.
     */
    override fun validateInstance(instance: ByteBuffer) {
        check(instance.capacity() == size)
        check(instance.isDirect)
    }
}
