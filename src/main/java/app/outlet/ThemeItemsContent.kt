/*
 * Renders lazy-list entry p2 as the section for theme items[p2], or nothing when that theme has no
 * results. The section's callbacks are wrapped to add the theme's index and item. A child click
 * (childIndex, result) therefore becomes (p2, theme, childIndex, result), and liked changes pass
 * through unchanged.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.itemdetail.SearchResultItem
import app.ui.PlaceholderState

public class ThemeItemsContent(
    private val items: List<OutletItem>,
    private val onShowMoreClick: (Int, OutletItem) -> Unit,
    private val onItemClick: (Int, OutletItem, Int, SearchResultItem) -> Unit,
    private val onItemLikedChange: (SearchResultItem, Boolean) -> Unit,
    private val state: PlaceholderState,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        val item = items[p2]
        val themeItems = item.items
        // An empty theme emits no UI, so its lazy entry takes up no space.
        if (themeItems.isNotEmpty()) {
            ThemeItemSection(
                item = item,
                onShowMoreClick = {
                    onShowMoreClick(p2, item)
                },
                onItemClick = { childIndex, child ->
                    onItemClick(p2, item, childIndex, child)
                },
                onItemLikedChange = onItemLikedChange,
                state = state,
            )
        }
    }
}
