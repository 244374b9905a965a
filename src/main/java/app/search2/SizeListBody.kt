package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import app.listing4.ItemStatus

/**
 * The item-condition dialog's body: the conditions checked from [selected]; either of the sheet's
 * finishing actions reports the checked ones.
 */
@Composable
internal fun SizeListBody(selected: List<ItemStatus>, onDismiss: () -> Unit, onSelected: (List<ItemStatus>) -> Unit) {
    val state = rememberSaveable(selected, saver = ItemConditionState.SAVER) { ItemConditionState(selected) }
    val finish = { onSelected(ItemStatus.entries.filter { it in state.checkedItems }) }
    ItemConditionSheet(onConfirm = finish, onDismissRequest = finish, state = state)
}
