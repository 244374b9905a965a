/*
 * Cancels the wrapped future for any cause, without interrupting a thread that is running it.
 */
package app.futures

import com.google.common.util.concurrent.ListenableFuture

class FutureCancelHandler<T : Any>(
    private val future: ListenableFuture<T>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
