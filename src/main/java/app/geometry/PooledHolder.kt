/*
 * Wraps a Rect or Bitmap so it can sit in a Poolable chain, with holders taken from a shared pool
 * of up to 10000. owner starts as the holder itself and tracks the chain's tail for acquireInto.
 * recycle hands the content back, then releases the holder, which also recycles the links after
 * it.
 */
package app.geometry

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Parcelable

class PooledHolder : Poolable {

    companion object {
        val pool = HolderPool(10000) { PooledHolder() }
    }

    class HolderPool(size: Int, creator: () -> PooledHolder) : ObjectPool<PooledHolder>(size, creator) {

    }

    private var next: Poolable? = null
    var content: Parcelable? = null
    var owner: Poolable = this
    override fun recycle() {
        content?.let {
            when (it) {
                is Rect -> RectPool.recycle(it)
                is Bitmap -> it.recycle()
            }
        }
        content = null
        pool.release(this)
    }

    override fun getNextPoolable(): Poolable? {
        return next
    }

    override fun clearState() {
        content = null
        owner = this
    }

    override fun setNextPoolable(p: Poolable?) {
        next = p
    }
}
