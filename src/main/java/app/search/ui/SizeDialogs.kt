/*
 * Renders a title bar and a checkable option list with one row per ItemStatus entry. Each row's
 * title is resolved from the entry's name resource through the current context. The checked set
 * and the item-change, check-all and OK callbacks go to OptionListDialog.OptionList, and the close
 * callback goes to the title bar.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common2.MutableOrderedSet
import app.listing4.ItemStatus
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun ColumnScope.showSizeDialog(
    checked: MutableOrderedSet<ItemStatus>,
    onItemChange: (ItemStatus, Boolean) -> Unit,
    onCheckAllClick: () -> Unit,
    onOkClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    TitleBar(
        onCloseClick = onCloseClick,
        title = stringResource(
            id = ItemSection.Condition.titleRes
        )
    )
    val context = LocalContext.current
    val items = ItemStatus.entries
    // The list is sized to the entry count and filled in entry order, so sizeItems[i] describes
    // items[i].
    val sizeItems = ArrayList<FilterListItem>(items.size)
    for (item in items) {
        sizeItems.add(FilterListItem(title = context.getString(item.getNameResId())))
    }

    with(OptionListDialog) { OptionList(
        checked,
        @Suppress("UNCHECKED_CAST") (onItemChange as (Any?, Boolean) -> Unit),
        onCheckAllClick,
        onOkClick,
        sizeItems,
        items
    ) }
}
