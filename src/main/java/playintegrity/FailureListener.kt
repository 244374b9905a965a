/*
 * When a task fails, prints the error message, cancels the job and resumes the waiting coroutine
 * with null.
 */
package playintegrity

import com.google.android.gms.tasks.OnFailureListener
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

class FailureListener(
    val job: Job,
    val invoked: AtomicBoolean,
    val callback: ContinuationResumer
) : OnFailureListener {
    override fun onFailure(error: Exception) {
        print(error.message)
        job.cancel(null)
        // getAndSet ensures that only the first handler sharing the flag resumes the continuation.
        if (!invoked.getAndSet(true)) callback.resume(null)
    }
}
