/*
 * Shares up to 80 Rects; obtain zeroes each one because acquire does not reset it.
 */
package app.geometry

import android.graphics.Rect

object RectPool {
    private val rectPool = ObjectPool(80) { Rect() }

    @JvmStatic
    fun obtain(): Rect {
        return rectPool.acquire().apply {
            set(0, 0, 0, 0)
        }
    }

    @JvmStatic
    @Synchronized
    fun recycle(rect: Rect) {
        rectPool.release(rect)
    }
}
