/*
 * ObjectPool.acquire resets pooled objects that implement this before reuse.
 */
package app.geometry

interface Resettable {
    fun reset()
}
