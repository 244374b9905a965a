/*
 * Keeps up to a fixed number of reusable objects in an atomic array and hands out a stored one or
 * a newly created one. acquire empties the first filled slot, and release fills the first empty
 * one. Poolable objects form a chain that release recycles link by link, and acquireInto appends
 * new objects to that chain.
 */
package app.geometry

import android.graphics.Bitmap
import android.graphics.Rect
import java.util.concurrent.atomic.AtomicReferenceArray

open class ObjectPool<T> @JvmOverloads constructor(size: Int, private val creator: () -> T) {

    private val pool = AtomicReferenceArray<T>(size) as AtomicReferenceArray<T?>


    fun acquire(): T {
        for (i in 0 until pool.length()) {
            // getAndSet empties the slot in one atomic step, so only one caller can get each
            // stored object.
            val get = pool.getAndSet(i, null)
            if (get != null) {
                if (get is Resettable)
                    get.reset()
                return get
            }
        }
        // When every slot is empty, for example in a fresh pool of 80 with nothing released, a new
        // object is built and the pool keeps no record of it.
        return creator()
    }

    // Acquires an object and links it into the holder's chain so it is recycled together with it.
    fun acquireInto(into: PooledHolder?): T {
        val acquire = acquire()
        if (into == null) return acquire
        when (acquire) {
            is Poolable -> {
                into.owner.setNextPoolable(acquire)
                into.owner = acquire
            }

            is Bitmap -> {
                // Bitmap and Rect are not Poolable, so each is wrapped in a pooled PooledHolder,
                // and that holder takes the chain link and becomes the new tail.
                val obtain = PooledHolder.pool.acquire()
                obtain.content = acquire
                into.owner.setNextPoolable(obtain)
                into.owner = obtain
            }

            is Rect -> {
                val obtain = PooledHolder.pool.acquire()
                obtain.content = acquire
                into.owner.setNextPoolable(obtain)
                into.owner = obtain
            }

            else ->
                throw NotImplementedError("Obtain with pool not supported for class:" + (acquire ?: Unit).javaClass)

        }
        return acquire
    }

    fun release(value: T) {
        if (value is Poolable) {
            // The rest of the chain is detached before it is recycled, so each link's own release
            // handles only the links after it; clearState then resets this object.
            val next = value.getNextPoolable()
            value.setNextPoolable(null)
            next?.recycle()
            value.clearState()
        }
        // Stores the value in the first free slot; it is dropped when the pool is full.
        for (i in 0 until pool.length()) {
            do {
                if (pool.compareAndSet(i, null, value)) {
                    return
                }
            } while (pool[i] == null)
        }
    }
}
