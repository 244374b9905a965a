/*
 * Pool contract where closing disposes the pool, and acquire may return null.
 */
package app.pool

import java.io.Closeable

interface Pool<T> : Closeable {

    fun acquire(): T?

    fun recycle(instance: T)

    override fun close() {
        dispose()
    }

    fun dispose()
}
