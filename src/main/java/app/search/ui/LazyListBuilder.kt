/*
 * Fills a lazy list with an optional save-button header, added only when a header click handler is
 * given. One row follows for each entry of items, each rendered by SelectableListItemContent with
 * the shared color selection, the options and the toggle callback.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.common2.MutableOrderedSet

class LazyListBuilder(
    val onHeaderClick: (() -> Unit)?,
    val items: List<*>,
    val selectedColors: MutableOrderedSet<*>,
    val options: List<*>,
    val onOptionToggle: Function2<*, *, *>,
) : Function1<LazyListScope, Unit> {
    override fun invoke(lBuilder: LazyListScope) {
        val headerClick = onHeaderClick
        if (headerClick != null) {
            val header = SaveButtonItem(headerClick)
            lBuilder.item { with(header) { invoke() } }
        }
        val size = items.size
        // Content types come from a lookup over the same items list, so each row's type is taken
        // from the entry at that row's index.
        val contentType = ListItemLookup(items)
        val renderer = SelectableListItemContent(
            @Suppress("UNCHECKED_CAST") (items as List<FilterListItem>),
            selectedColors,
            options,
            @Suppress("UNCHECKED_CAST") (onOptionToggle as (Any?, Boolean) -> Unit),
        )
        // A null key leaves rows identified by their position in the list.
        lBuilder.items(size, null, contentType) { renderer(this, it) }
    }
}
