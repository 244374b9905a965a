package app.search2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import app.listing4.ItemStatus

internal class SelectionDialogBuilder(
    private val state: ItemConditionState,
    private val onClose: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(content: LazyListScope) {
        val header = LazyItemContent(onClose)
        // The header item comes first so the condition rows follow below it.
        content.item(null, null, composableLambdaInstance(-1657630031, true, header))
        val entries = ItemStatus.entries
        val size = entries.size
        val entryLookup = EntryLookup(NullResultFunction, entries)
        val selectableItemRow = SelectableItemRow(entries, state)
        // One row per ItemStatus entry, in declaration order.
        content.items(size, null, entryLookup, composableLambdaInstance(-632812321, true, selectableItemRow))
    }
}
