/*
 * Renders one grid cell by index: it looks up the item, builds click and like actions bound to
 * that item and passes both to ItemCard.
 */
package app.chat

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.itemdetail.SearchResultItem

class ListItemContent(private val items: List<SearchResultItem>, private val onClick: (ItemEvent) -> Unit) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val it = items[index]
        // Remembered per callback and item, so both actions are rebuilt only when either changes.
        val clickEvent = remember(onClick, it) { ItemClickAction(onClick, it) }
        val likeEvent = remember(onClick, it) { LikeClickAction(onClick, it) }
        ItemCard(it, clickEvent, likeEvent, Modifier)
    }
}
