package app.futures

import future.ListenableFuture

class FutureCancelHandler<T>(
    private val future: ListenableFuture<T>
) : (Throwable?) -> Unit {
    /**
     * Passing false cancels the future without interrupting a thread already running it.
     */
    override fun invoke(cause: Throwable?) {
        future.cancel(false)
    }
}
