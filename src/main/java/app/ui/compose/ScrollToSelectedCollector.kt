/*
 * Collector that answers each selected item id with a spring-animated scroll of the lazy list. The
 * id itself is not used, so the distance depends only on the item count; for example, an offset of
 * 100f with 5 items moves the list by -500 pixels.
 */
package app.ui.compose

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.lazy.LazyListState
import app.itemdetail.ItemId
import kotlinx.coroutines.flow.FlowCollector

internal class ScrollToSelectedCollector(
    private val listState: LazyListState,
    private val scrollOffset: Float,
    private val state: ListState,
) : FlowCollector<ItemId> {
    override suspend fun emit(value: ItemId) {
        // アイテム数 × scrollOffset 分だけ先頭方向へスクロールする
        listState.animateScrollBy(-scrollOffset * state.events.size.toFloat(), spring())
    }
}
