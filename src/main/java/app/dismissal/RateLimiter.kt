/*
 * Mutable count, fixed limit and one-minute window for a handler.
 */
package app.dismissal

import android.os.Handler

class RateLimiter(val handler: Handler) {
    var count = 0
    val limit = 200
    var windowStart: Long = System.currentTimeMillis()
    val windowMillis: Long = 60000
}
