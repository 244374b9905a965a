package support

/**
 * Spacing of repeated requests: at most one request per [intervalMillis]; [leading] tells whether
 * the first request of a burst goes out at once.
 */
class Throttle(val leading: Boolean, val intervalMillis: Long)
