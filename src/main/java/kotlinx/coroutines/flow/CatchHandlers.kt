package kotlinx.coroutines.flow

/**
 * Invokes the catch handler on the collector and handles any exceptions
 * by adding them as suppressed exceptions to the original cause.
 * 
 * @param collector The collector handed to the function
 * @param function The suspending function to handle the catch block
 * @param cause The original cause of the exception, or null
 * @throws Throwable Rethrows any exception from the function with the original cause added as suppressed
 */
suspend fun <T> invokeCatch(
    collector: AbortCollector,
    function: suspend (FlowCollector<T>, Throwable?) -> Unit,
    cause: Throwable?
) {
    try {
        function(collector, cause)
    } catch (t: Throwable) {
        // Skips a null cause and self-suppression, which addSuppressed rejects with
        // IllegalArgumentException.
        if (cause != null && cause != t) {
            t.addSuppressed(cause)
        }
        throw t
    }
}
