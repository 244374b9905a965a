/*
 * Adds one lazy-list item for each entry in a BannerSection's items, and renders each one with
 * ItemRowContent using the section's click and toggle callbacks.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyListScope
import app.itemdetail.SearchResultItem
import app.ui.IconLabelPair

class BannerRowContent(
    private val section: BannerSection,
    private val onBannerClick: (Int, SearchResultItem) -> Unit,
    private val onBannerLongClick: (SearchResultItem, Boolean) -> Unit,
    private val colors: IconLabelPair
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val items = section.items
        val size = items.size
        val lambda = BannerLookup(items)
        val lambda2 = ItemRowContent(items, onBannerClick, onBannerLongClick, colors)
        // No key is given, so items are identified by position. BannerLookup reads each item but
        // returns null for all of them.
        scope.items(
            count = size,
            key = null,
            contentType = lambda,
            itemContent = { index -> lambda2(this, index) }
        )
    }
}
