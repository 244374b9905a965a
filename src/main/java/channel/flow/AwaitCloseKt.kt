/*
 * Suspends a producer until its channel closes or the coroutine is cancelled, then runs block in
 * either case.
 */
package channel.flow

import coroutines.Job3
import coroutines.suspendCancellableCoroutine

public suspend fun ProducerScope<*>.awaitClose(block: () -> Unit) {
    // Throws IllegalStateException unless the calling coroutine's Job is this producer scope
    // itself.
    check(kotlin.coroutines.coroutineContext[Job3.Key] === this) { "awaitClose() can only be invoked from the producer context" }
    try {
        suspendCancellableCoroutine<Unit> { cont -> invokeOnClose(ResumeHandler(cont)) }
    } finally {
        // Runs in finally, so block runs after a normal close and also on cancellation.
        block()
    }
}
