package app.search.ui

// Suspend block that runs the given callback once.
class InvokeCallbackSuspend(private val action: () -> Unit) {
    /**
     * Runs the callback synchronously on each call and returns its Unit result, never suspending
     * itself.
     */
    suspend fun invoke() = action()
}
