package app.feed5

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.drop

/**
 * Forwards changes of a list-state condition, leaving out the value present when collection
 * starts.
 */
class BooleanCollector(
    val listState: LazyListState,
    val onResult: (Boolean) -> Unit,
) {
    suspend fun collect() {
        val emitter = BooleanEmitter(onResult = onResult)

        // The initial value is skipped; only later changes are reported.
        snapshotFlow(CacheStatusGetter(listState)).drop(1).collect { state ->
            emitter.emit(state)
        }
    }
}
