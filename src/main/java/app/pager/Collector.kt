package app.pager

import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] for [PageIndexCollector] that forwards each collected page index to [onPageChange].
 */
class Collector(private val onPageChange: (Int) -> Unit) : FlowCollector<Int> {
    /**
     * Runs on the collecting coroutine, calling onPageChange once per emitted page index.
     */
    override suspend fun emit(value: Int) {
        onPageChange(value)
    }
}
