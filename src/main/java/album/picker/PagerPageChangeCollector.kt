/*
 * Watches a PagerState and reports its current page to onPageChanged. It is built as a suspend
 * block that runs inside a coroutine scope.
 */
package album.picker

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class PagerPageChangeCollector(val pagerState: PagerState, val onPageChanged: Function1<Int, Unit>): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits the starting page at once, then only when currentPage differs from
        // the last value, so each new page is reported once. collect suspends until the scope is
        // cancelled.
        snapshotFlow { pagerState.currentPage }.collect(PageChangeCollector(onPageChanged))
    }

    class PageChangeCollector(val onPageChanged: Function1<Int, Unit>): FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            onPageChanged(value)
        }
    }
}
