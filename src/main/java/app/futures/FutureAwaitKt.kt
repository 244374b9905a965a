/*
 * Suspends a coroutine until a Guava ListenableFuture finishes, then returns its value or throws
 * the failure's cause. A finished future is read at once. Otherwise a FutureCompletionRunnable
 * resumes the coroutine, and a FutureCancelHandler cancels the future if the coroutine is
 * cancelled.
 */
package app.futures

import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import com.google.common.util.concurrent.Uninterruptibles.getUninterruptibly as getResult
import kotlinx.coroutines.suspendCancellableCoroutine
import java.util.concurrent.ExecutionException

suspend fun <T : Any> ListenableFuture<T>.await(): T {
    // A completed future is read directly without suspending.
    try {
        if (isDone) return getResult(this)
    } catch (exception: ExecutionException) {
        // Unwraps ExecutionException so callers see the original failure.
        throw exception.cause!!
    }

    return suspendCancellableCoroutine {
        val runnable = FutureCompletionRunnable(this, it)
        addListener(runnable, MoreExecutors.directExecutor())
        it.invokeOnCancellation(FutureCancelHandler(this))
    }
}
