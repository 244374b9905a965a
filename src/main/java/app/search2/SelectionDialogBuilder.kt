/*
 * Fills a lazy list with a header row tied to onClose, followed by one row for each ItemStatus
 * entry. Each of those rows is built from the entry list and the shared ItemConditionState, so
 * every row reads and changes the same selection.
 */
package app.search2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.listing4.ItemStatus

internal class SelectionDialogBuilder(
    private val state: ItemConditionState,
    private val onClose: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        val header: @Composable LazyItemScope.() -> Unit = { LazyItemContent(onClose) }
        content.item(null, null, header)
        val entries = ItemStatus.entries
        val size = entries.size
        val entryLookup = EntryLookup(NullResultFunction, entries)
        val selectableItemRow = SelectableItemRow(entries, state)
        // The count equals entries.size, so each index maps to exactly one entry. The key is null,
        // so rows are keyed by position, and entryLookup is passed as the content-type function.
        content.items(size, null, entryLookup, selectableItemRow)
    }
}
