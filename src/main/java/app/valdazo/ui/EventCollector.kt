package app.valdazo.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Turns each page the pager shows into a ValdaZoTabType via ValdaZoTabType.fromIndex and passes it
 * to onEvent.
 */
class EventCollector(
    val state  : PagerState,
    val onEvent: (ValdaZoTabType) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { state.currentPage }
            .collect(EventForwarder(onEvent))
    }

    /** 表示中のページ番号を [ValdaZoTabType] に変換してコールバックへ渡す。 */
    class EventForwarder(
        val callback: (ValdaZoTabType) -> Unit,
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            // Every emitted value is converted, even when it repeats the previous one.
            callback(ValdaZoTabType.fromIndex(value))
        }
    }
}
