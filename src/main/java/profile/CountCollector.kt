/*
 * Flow collector that passes each emitted Int straight to onCount.
 */
package profile

import kotlinx.coroutines.flow.FlowCollector

class CountCollector(private val onCount: Function1<Int, Unit>) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onCount.invoke(value)
    }
}
