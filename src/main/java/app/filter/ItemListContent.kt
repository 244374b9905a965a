package app.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.Ranking2
import app.search.SearchContent
import app.search.ui.SearchRow

/**
 * Draws each item as a numbered search row that reports taps through onItemClick.
 */
@Composable
private fun ItemListContent(
    items: ArrayList<SearchContent.Item>,
    onItemClick: (ListAction) -> Unit,
    label: String
) {
    // Maps each search item onto a Ranking2.Item; the item's url is passed as data.
    items.forEachIndexed { index, searchItem ->
        val item = Ranking2.Item(
            imageUrl = searchItem.imageUrl,
            title = searchItem.title,
            label = searchItem.label,
            type = searchItem.type,
            data = searchItem.url
        )
        // Keyed on every captured value, so the click handler is only rebuilt when one of them
        // changes.
        val onClick = remember(onItemClick, label, searchItem, index) {
            ItemRowUpdate(onItemClick, label, searchItem, index)
        }
        // The rank number is one-based: the first item shows 1.
        SearchRow(
            modifier = Modifier.clickable(onClick = onClick).padding(bottom = 8.dp),
            nr = index + 1,
            item = item)
    }
}
