/*
 * Runnable that lowers a RateLimiter's count by delayMillis, clamps it at zero, then runs the
 * callback.
 */
package app.dismissal

class DecrementTask(
    val owner: RateLimiter,
    val delayMillis: Int,
    val callback: () -> Unit
) : Runnable {
    override fun run() {
        owner.count -= delayMillis
        if (owner.count < 0) {
            owner.count = 0
        }
        callback.invoke()
    }
}
