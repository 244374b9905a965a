/*
 * Watches a snapshot flow built from AddItemFlow over the brand list state. For each emission
 * after the first, it calls k(0) on the LazyListState and ignores the emitted list.
 */
package app.brand

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import app.common.AddItemFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

class PageLoader(
    private val viewModel: BrandListState,
    private val source: LazyListState
) {
    suspend fun load(scope: CoroutineScope) {
        val pages = snapshotFlow(AddItemFlow(1, viewModel))
        // The first emission is the initial value and is skipped.
        pages.drop(1).collect(PageCollector(source))
    }

    private class PageCollector(private val brandList: LazyListState) : FlowCollector<List<Any>> {
        override suspend fun emit(value: List<Any>) {
            brandList.k(0)
        }
    }
}
