package launchstate

import java.util.concurrent.atomic.AtomicBoolean

/**
 * Process-wide launch flags: resetPending asks the next main screen to run its reset task instead
 * of its create tasks.
 */
object LaunchState {
    val resetPending = AtomicBoolean(false)
}
