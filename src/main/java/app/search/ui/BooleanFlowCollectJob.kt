/*
 * Watches a BooleanStateHolder through Compose's snapshotFlow and hands each new value to
 * onChange. Invoking the job suspends for as long as collection runs.
 */
package app.search.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class BooleanFlowCollectJob(
    val state: BooleanStateHolder,
    val onChange: (Boolean) -> Unit
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the read value differs from the previous one.
        snapshotFlow(BooleanStateReader(state)).collect(BooleanFlowCollector(onChange))
    }

    class BooleanFlowCollector(val onChange: (Boolean) -> Unit) : FlowCollector<Boolean> {

        override suspend fun emit(value: Boolean) {
            onChange(value)
        }
    }
}
