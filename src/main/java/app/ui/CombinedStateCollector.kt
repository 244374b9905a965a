package app.ui

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.ui.PredicateLambda
import app.ui.TriggerCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

/**
 * Calls the page-changed callback once the last visible item is within [pageIndex] of the end, and
 * again whenever the item count changes while it still is (the grid twin of LastItemVisibleCheck).
 */
internal class CombinedStateCollector(
    private val state: LazyGridState,
    private val pageIndex: Int,
    private val onPageChanged: State<() -> Unit>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Emits only when the result flips, so nothing fires while the index stays put.
        val lastItemIndexSnapshotFlow = snapshotFlow {
            (state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1) >= state.layoutInfo.totalItemsCount - 1 - pageIndex
        }
        // Lets a change in item count re-emit, so growing the list while on the last page triggers
        // again.
        val itemCountSnapshotFlow = snapshotFlow {
            state.layoutInfo.totalItemsCount
        }
        val creator = PredicateLambda()
        // Combine waits until both flows have emitted once before it produces any value.
        combine(lastItemIndexSnapshotFlow, itemCountSnapshotFlow, creator).collect(
            TriggerCollector(onPageChanged),
        )
    }
}
