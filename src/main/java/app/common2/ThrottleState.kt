/*
 * Time gate based on elapsedRealtime: tryAcquire succeeds only once the interval has passed since
 * the last success.
 */
package app.common2

import android.os.SystemClock

class ThrottleState(
    var intervalMillis: Long = 500L
) {
    /**
     * Starting at Long.MIN_VALUE makes the first tryAcquire succeed.
     */
    private var lastTimeMillis: Long = Long.MIN_VALUE

    // Returns true at most once per interval
    fun tryAcquire(): Boolean {
        val currentTimeMillis = SystemClock.elapsedRealtime()

        if (currentTimeMillis >= lastTimeMillis + intervalMillis) {
            lastTimeMillis = currentTimeMillis
            return true
        }

        return false
    }
}
