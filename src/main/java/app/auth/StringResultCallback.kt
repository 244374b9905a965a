/*
 * Resumes a suspended coroutine with a string result; FirebaseTokenFetcher uses it as the success
 * callback.
 */
package app.auth

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class StringResultCallback(
    private val continuation: CancellableContinuation<String>
) : (String) -> Unit {
    override fun invoke(result: String) {
        continuation.resume(result)
    }
}
