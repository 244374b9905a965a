/*
 * Wraps a continuation that waits for a ClientAssertion, so listeners can resume it with an
 * assertion or with null.
 */
package playintegrity

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import r10.one.auth.ClientAssertion

class ContinuationResumer(
    val continuation: Continuation<ClientAssertion?>
) {
    fun resume(value: ClientAssertion?) {
        continuation.resume(value)
    }
}
