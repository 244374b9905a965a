package playintegrity

import coroutines.Job2
import tasks.ErrorListener
import java.util.concurrent.atomic.AtomicBoolean

class FailureListener(
    val job: Job2,
    val invokedCallback: AtomicBoolean,
    val callback: ContinuationResumer
) : ErrorListener {
    override fun onError(error: Exception) {
        print(error.message)
        job.cancel(null)
        // The shared flag lets only the first of the failure, success or state paths resume, here
        // with null.
        if (!invokedCallback.getAndSet(true)) callback.resume(null)
    }
}
