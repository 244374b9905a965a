package app.search2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.listing4.ItemStatus
import app.ui.CheckboxRow
import kotlin.enums.EnumEntries

// Checkbox row for the condition at the given index
fun SelectableItemRow(
    entries: EnumEntries<ItemStatus>,
    conditionState: ItemConditionState,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val item = entries[index]
    CheckboxRow(
        checked = (conditionState.checkedItems.contains(item)),
        onCheckedChange = remember(conditionState, item) { SelectionToggle(conditionState, item) },
        label = ItemLabel(item),
    )
}
