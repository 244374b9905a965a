package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common2.MutableOrderedSet
import app.listing4.ItemStatus
import l0.u_2

@Composable
fun u_2.showSizeDialog(
    checked: MutableOrderedSet<Int>,
    onItemChange: (ItemStatus, Boolean) -> Unit,
    onCheckAllClick: () -> Unit,
    onOkClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    // The title comes from the Condition section's string resource.
    TitleBar(
        onClose = onCloseClick,
        title = stringResource(
            id = ItemSection.Condition.titleRes
        )
    )
    val context = LocalContext.current
    val items = ItemStatus.entries
    // Capacity is preset to the entry count because exactly one row is added per status.
    val sizeItems = ArrayList<FilterListItem>(items.size)
    // Rows follow ItemStatus.entries order, which OptionList receives alongside them, so positions
    // line up one to one.
    for (item in items) {
        sizeItems.add(FilterListItem(title = context.getString(item.nameResId)))
    }

    OptionListDialog.OptionList(
        this,
        checked,
        onItemChange,
        onCheckAllClick,
        onOkClick,
        sizeItems,
        items
    )
}
