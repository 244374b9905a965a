/*
 * Draws one search-history row for an index and hands the item at that index to both click
 * callbacks.
 */
package app.ui.compose2

import m0.c_2
import androidx.compose.runtime.Composable

@Composable
fun app.ui.compose2.ItemListContent(
    items: List<SearchHistoryItem>,
    onClick: (SearchHistoryItem) -> Unit,
    onLongClick: (SearchHistoryItem) -> Unit,
    index: Int
) {
    // Throws IndexOutOfBoundsException when index is outside items.
    val item = items[index]
    ComposeWidgets.showItemRow(
        modelItem = item,
        onClick = { onClick(item) },
        onLongClick = { onLongClick(item) },
        null
    )
}
