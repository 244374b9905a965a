package app.auth

import M7.e_2
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class FailureResumer(
    private val continuation: CancellableContinuation<String>
) : e_2 {
    override fun d(t: Exception) {
        // Delivers the failure to the suspended caller as an exception.
        continuation.resumeWithException(t)
    }
}
