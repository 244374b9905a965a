/*
 * Turns a successful integrity response into a ClientAssertion that carries the response token,
 * cancels the job and resumes the waiting coroutine at most once.
 */
package playintegrity

import com.google.android.play.core.integrity.IntegrityTokenResponse
import kotlinx.coroutines.Job
import r10.one.auth.ClientAssertion
import java.util.concurrent.atomic.AtomicBoolean

class SuccessHandler(
    val job: Job,
    val invokedFlag: AtomicBoolean,
    val callback: ContinuationResumer
) : Function1<Any?, Unit> {
    override fun invoke(integrityResponse: Any?) {
        // The cast throws for null or any other type, and it does so before the job is cancelled.
        integrityResponse as IntegrityTokenResponse
        // The job is cancelled even when another path has already resumed the continuation.
        job.cancel(null)
        val assertion = ClientAssertion(
            "urn:r10:attestation:android-playintegrity",
            integrityResponse.token(),
        )
        if (!invokedFlag.getAndSet(true)) callback.resume(assertion)
    }
}
