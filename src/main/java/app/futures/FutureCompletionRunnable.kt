/*
 * Listener that passes a future's outcome to a waiting coroutine. A cancelled future cancels the
 * continuation, a successful one resumes it with the value, and a failed one resumes it with the
 * cause unwrapped from ExecutionException.
 */
package app.futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly as getResult
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.ExecutionException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class FutureCompletionRunnable<T : Any>(
    private val future: ListenableFuture<T>,
    private val continuation: CancellableContinuation<T>
) : Runnable {
    override fun run() {
        if (future.isCancelled) {
            continuation.cancel()
        } else try {
            // Listeners run only once the future is complete, so this read does not block.
            val result = getResult(future)
            continuation.resume(result)
        } catch (exception: ExecutionException) {
            continuation.resumeWithException(exception.cause!!)
        }
    }
}
