/*
 * Gives Pool a no-op dispose and recycle. Close stays final and reaches dispose through the
 * interface default.
 */
package app.pool

abstract class AbstractPool<T : Any> : Pool<T> {
    final override fun dispose() { }

    final override fun close() {
        super.close()
    }

    override fun recycle(instance: T) { }
}
