/*
 * Adds one lazy-list item per entry, passing each item's rendering and click handling to
 * PointHistoryItemLambda.
 */
package app.point.history

import androidx.compose.foundation.lazy.LazyListScope

class PointHistoryLazyColumnContent constructor(private val items: List<Any>, private val onItemClick: HistoryItemSelection) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.items(items.size, itemContent = PointHistoryItemLambda(items, onItemClick))
    }
}
