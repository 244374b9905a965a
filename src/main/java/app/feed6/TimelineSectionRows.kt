package app.feed6

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.listing.Timeline
import app.ui.IconLabelPair

/**
 * Row [row] of the recommend list's grid ([FeedSectionsBuilder]): [spanCount] of the state's [size] items, each
 * tap and like with the item's index; a short last row keeps its cells the width of full rows' cells.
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
    Row(Modifier.fillMaxWidth()) {
        for (column in 0 until spanCount) {
            val index = row * spanCount + column
            if (index < size) {
                val item = uiState.pendingRequests[index]
                FeedItem(item, { liked -> onItemLike(index, item, liked) }, { onItemClick(index, item) }, placeholder, Modifier.weight(1f))
            } else {
                Box(Modifier.weight(1f))
            }
        }
    }
}

/** The recommend list's item when its grid is empty (the list's last composable slot, [TimelineComposables]). */
@Composable
internal fun IndicatorSpacer() = TimelineComposables.emptyStateContent()
