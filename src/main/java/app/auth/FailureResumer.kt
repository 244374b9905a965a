/*
 * Resumes a suspended coroutine with the exception from a failed Play services task, so the
 * awaiting caller sees it thrown.
 */
package app.auth

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class FailureResumer(
    private val continuation: CancellableContinuation<String>
) : OnFailureListener {
    override fun onFailure(t: Exception) {
        continuation.resumeWithException(t)
    }
}
