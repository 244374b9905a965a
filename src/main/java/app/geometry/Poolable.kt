/*
 * Links pooled objects into a chain that is recycled together.
 */
package app.geometry

interface Poolable {
    fun recycle()
    fun getNextPoolable(): Poolable?
    fun clearState()
    fun setNextPoolable(p: Poolable?)
}
