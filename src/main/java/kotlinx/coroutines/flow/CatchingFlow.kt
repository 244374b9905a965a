package kotlinx.coroutines.flow

import flowinternal.SafeCollector
import kotlin.coroutines.coroutineContext

// Runs the action once the upstream flow has finished, passing the failure if there was one.
// Upstream failures are rethrown after the action has run.
class CatchingFlow<T>(
    val upstream: Flow3<T>,
    val catchAction: suspend (FlowCollector<T>, Throwable?) -> Unit
) : Flow3<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        try {
            upstream.collect(collector)
        } catch (throwable: Throwable) {
            // On upstream failure the action sees the cause; if the action throws, that exception
            // propagates with the upstream cause added as suppressed.
            invokeCatch(
                collector = AbortCollector(throwable),
                function = catchAction,
                cause = throwable
            )
            // Reached only when the action returned normally, so the upstream failure still
            // reaches the caller.
            throw throwable
        }
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            catchAction(safeCollector, null)
        } finally {
            // Released even when the action throws.
            safeCollector.releaseIntercepted()
        }
    }
}
