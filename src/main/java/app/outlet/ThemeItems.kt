package app.outlet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.itemdetail.SearchResultItem
import app.ui.PlaceholderState
import coil.compose.AsyncImage

/**
 * One theme's items in its row: image, price and like mark; a tap gives the item's index within
 * the row, a like tap the item and its new liked value.
 */
fun LazyListScope.themeItems(
    item: OutletItem,
    onItemClick: (Int, SearchResultItem) -> Unit,
    onItemLikedChange: (SearchResultItem, Boolean) -> Unit,
    state: PlaceholderState,
) {
    itemsIndexed(item.items) { itemIndex, child ->
        Column(Modifier.clickable { onItemClick(itemIndex, child) }.padding(8.dp)) {
            AsyncImage(model = child.imageUrl, contentDescription = child.name, modifier = Modifier.size(96.dp))
            Text("¥${child.price}", style = MaterialTheme.typography.bodySmall)
            Text(
                if (child.isLiked) "♥" else "♡",
                modifier = Modifier.clickable { onItemLikedChange(child, !child.isLiked) },
            )
        }
    }
}
