package app.feed6

import androidx.compose.runtime.Composable
import app.listing.Timeline
import app.ui.PlaceholderState

/**
 * Builds the composable row for a feed item whose click reports the item
 * together with its index.
 */
fun onItemClickHandler(
    onItemClick: (Int, Timeline.Item) -> Unit,
    placeholder: PlaceholderState,
): @Composable (Int, Timeline.Item) -> Unit = { index: Int, item: Timeline.Item ->
    renderCompactItem(item = item, onClick = { onItemClick(index, item) }, placeholderState = placeholder)
}
