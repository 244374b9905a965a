package kotlinx.coroutines.flow

import flowinternal.SafeCollector
import kotlin.coroutines.coroutineContext

// Runs the producer on a safe collector first, then collects the given flow into the original collector.
class ForwardingFlow<T>(
    val producer: suspend (FlowCollector<T>) -> Unit,
    val collector: MutableVisibilityState<T>,
) : Flow3<T> {

    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            producer(safeCollector)
        } catch (e: Throwable) {
            // Released on both paths; a failing producer skips the forwarding step entirely.
            safeCollector.releaseIntercepted()
            throw e
        }
        safeCollector.releaseIntercepted()
        // Forwards into the original collector, not the safe one, only after the producer has
        // finished.
        this.collector.collect(collector)
    }
}
