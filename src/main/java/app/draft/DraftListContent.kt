/*
 * Fills a lazy list with one DraftListItem per draft, each passing taps to onItemClick, and ends
 * it with a single footer that receives isEditable.
 */
package app.draft

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.itemdetail.ItemDraft

private class DraftListContent(
    private val items: List<ItemDraft>,
    private val onItemClick: (ItemDraft) -> Unit,
    private val isEditable: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(listScope: LazyListScope) {

        listScope.items(items) { item ->
            DraftListItem(item, onItemClick)
        }

        listScope.item {
            DraftListFooter(isEditable)
        }
    }
}
