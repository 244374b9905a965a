/*
 * Renders one row of a checkable filter list, where items and values are parallel lists read at
 * the same index. A row is checked when its value is in checkedItems. Toggling it goes through
 * ItemSelectAction to onItemChange, and the trailing indicator reads the same set and values.
 */
package app.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.common2.MutableOrderedSet
import app.ui.SectionTitle

class SelectableListItemContent(
    private val items: List<FilterListItem>,
    private val checkedItems: MutableOrderedSet<*>,
    private val values: List<*>,
    private val onItemChange: (Any?, Boolean) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val (title, caption, iconUrl) = item

        // A divider goes only between rows, so the first row has none above it.
        if (index > 0) {
            Divider(
                modifier = Modifier.padding(
                    start = 16.dp
                )
            )
        }

        val value = values[index]
        val checked = value in checkedItems
        // Keyed on the callback, values and index, so the toggle action is reused when the same
        // row recomposes.
        val onValueChange = remember(onItemChange, values, index) {
            @Suppress("UNCHECKED_CAST") ItemSelectAction(index, values as List<Any>, onItemChange)
        }

        SectionTitle(
            title,
            Modifier.toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onValueChange
            ),
            caption,
            iconUrl,
            { @Suppress("UNCHECKED_CAST") SelectionIndicator(checkedItems as MutableOrderedSet<Any>, values as List<Any>, index).Content() }
        )
    }
}
