/*
 * Renders search items as a numbered vertical list of ItemRow entries, where each row's tap runs a
 * remembered SelectTabAction2. A null list draws nothing.
 */
package app.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.Ranking
import app.search.SearchContent
import app.search.ui.ItemRow

@Composable
internal fun ItemListContent(
    items: ArrayList<SearchContent.Item>?,
    onItemClick: (FilterEvent) -> Unit,
    label: String
) {
    // Maps each search item onto a Ranking.Item; the item's url is passed as data.
    items?.forEachIndexed { index, searchItem ->
        val item = Ranking.Item(
            imageUrl = searchItem.imageUrl,
            title = searchItem.title,
            label = searchItem.label,
            type = searchItem.type,
            url = searchItem.url
        )
        // Keyed on callback, label, item and index, so the action survives recomposition and is
        // rebuilt only when one of them changes; index is the position in the whole list.
        val onClick = remember(onItemClick, label, searchItem, index) {
            SelectTabAction2(onItemClick, label, searchItem, index)
        }
        // rank is one-based, so the first item shows 1.
        ItemRow(
            modifier = Modifier.clickable { onClick() }.padding(bottom = 8.dp),
            rank = index + 1,
            item = item)
    }
}
