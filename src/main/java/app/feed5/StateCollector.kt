/*
 * Watches the value from FlagStateGetter(state). Its current value and each later change go to
 * FlowEmitter, so true scrolls to the top and then triggers onLoaded.
 */
package app.feed5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow

class StateCollector(
    val state: TimelineState,
    val listState: LazyListState,
    val onLoaded: () -> Unit,
) {
    suspend fun collect() {
        val emitter = FlowEmitter(listState = listState, onLoaded = onLoaded)

        snapshotFlow(FlagStateGetter(state)).collect { value ->
            emitter.emitValue(value)
        }
    }
}
