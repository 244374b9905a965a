/*
 * Fills a LazyList with an optional header row, then one row per FilterListItem. BrandItemRenderer
 * draws each row with the shared label, integer list and click handler.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import kotlin.Unit
import java.util.ArrayList

class LazyListBuilder2(
    val header: (() -> Unit)?,
    val items: ArrayList<FilterListItem>,
    val label: Int?,
    val listRenderer: ArrayList<Int>,
    val clickHandler: (Int) -> Unit,
) : Function1<LazyListScope, Unit> {
    operator override fun invoke(lazyListScope: LazyListScope) {
            val header = this.header
            val label = this.label
            // A null header adds no leading item, so row positions start at the first list entry.
            if (header != null) {
                lazyListScope.item {
                    EmptyHintItem(label, header)(this)
                }
            }
            val list = this.items
            val size = list.size
            val listRenderer = this.listRenderer
            val clickHandler = this.clickHandler
            val renderer = BrandItemRenderer(list, listRenderer, label, clickHandler)
            // A null key gives position-based keys, and ListItemLookup supplies each row's content
            // type.
            lazyListScope.items(size, null, ListItemLookup(list)) { with(renderer) { invoke(it) } }
        }
}
