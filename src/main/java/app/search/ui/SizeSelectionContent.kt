package app.search.ui

import androidx.compose.runtime.Composable
import app.common2.MutableOrderedSet
import l0.u_2

/**
 * Renders a title bar followed by a checklist of sizes; list entries and ids are built from the
 * same list, so position i of each refers to one size.
 */
@Composable
fun u_2.showSizeSelection(
    checked: MutableOrderedSet,
    onItemChange: (Int, Boolean) -> Unit,
    onCheckAllClick: () -> Unit,
    onOkClick: () -> Unit,
    onCloseClick: () -> Unit,
    title: String,
    sizes: ArrayList<ItemSize>
) {
    TitleBar(this, onCloseClick, title)
    OptionList(
        this,
        checked,
        onItemChange,
        onCheckAllClick,
        onOkClick,
        sizes.map { CheckListItem(6, it.name, null, null) },
        sizes.map { it.id }
    )
}
