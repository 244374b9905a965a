package app.feed6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing.Timeline
import app.ui.IconLabelPair

/**
 * Row [row] of the recommend list's grid ([FeedSectionsBuilder]): [spanCount] of the state's [size] items ([FeedItemRow]).
 */
@Composable
internal fun ItemGridRow(
    row: Int,
    spanCount: Int,
    size: Int,
    uiState: HomeBannerState,
    onItemLike: (Int, Timeline.Item, Boolean) -> Unit,
    onItemClick: (Int, Timeline.Item) -> Unit,
    placeholder: IconLabelPair,
) {
    val first = row * spanCount
    FeedItemRow(uiState.timelineItems.subList(first, minOf(size, first + spanCount)), first, spanCount, onItemLike, onItemClick, placeholder)
}

/**
 * One grid row of [items] ([spanCount] cells), each tap and like with the item's index counted from [firstIndex];
 * a short last row keeps its cells the width of full rows' cells.
 */
@Composable
internal fun FeedItemRow(
    items: List<Timeline.Item>,
    firstIndex: Int,
    spanCount: Int,
    onItemLike: (Int, Timeline.Item, Boolean) -> Unit,
    onItemClick: (Int, Timeline.Item) -> Unit,
    placeholder: IconLabelPair,
) {
    Row(Modifier.fillMaxWidth()) {
        items.forEachIndexed { column, item ->
            val index = firstIndex + column
            FeedItem(item, { liked -> onItemLike(index, item, liked) }, { onItemClick(index, item) }, placeholder, Modifier.weight(1f))
        }
        repeat(spanCount - items.size) { Box(Modifier.weight(1f)) }
    }
}

/** The recommend list's item when its grid is empty (the list's last composable slot, [TimelineComposables]). */
@Composable
internal fun IndicatorSpacer() = TimelineComposables.emptyStateContent()
