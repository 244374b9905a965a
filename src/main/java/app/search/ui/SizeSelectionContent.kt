/*
 * Shows a title bar above an option list built from the sizes, pairing each size's name label with
 * its id by position.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.common2.MutableOrderedSet
import androidx.compose.foundation.layout.ColumnScope

@Composable
fun ColumnScope.showSizeSelection(
    checked: MutableOrderedSet<Int>,
    onItemChange: (Int, Boolean) -> Unit,
    onCheckAllClick: () -> Unit,
    onOkClick: () -> Unit,
    onCloseClick: () -> Unit,
    title: String,
    sizes: ArrayList<ItemSize>
) {
    TitleBar(onCloseClick, title)
    // The cast is not checked at runtime, so a non-Int value would fail only inside onItemChange.
    with(OptionListDialog) { OptionList(
        checked,
        @Suppress("UNCHECKED_CAST") (onItemChange as (Any?, Boolean) -> Unit),
        onCheckAllClick,
        onOkClick,
        sizes.map { FilterListItem(it.name) },
        sizes.map { it.id }
    ) }
}
