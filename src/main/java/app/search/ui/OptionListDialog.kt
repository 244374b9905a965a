/*
 * Shows a checkable option list, then a divider and an OK action card, all inside the caller's
 * column. The list builder is cached with remember and rebuilt only when the header callback,
 * items, checked set, values or change callback changes.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.common2.MutableOrderedSet
import app.ui.ActionCard

object OptionListDialog {
    @Composable
    fun ColumnScope.OptionList(
        checked: MutableOrderedSet<*>,
        onItemChange: (Any?, Boolean) -> Unit,
        onHeaderClick: (() -> Unit)?,
        onOkClick: () -> Unit,
        items: List<FilterListItem>,
        values: List<*>
    ) {
        // Weight with fill false lets the list shrink to fit its content, and it never pushes the
        // divider and OK card out of the column.
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
                .weight(1f, false),
            content = remember(onHeaderClick, items, checked, values, onItemChange) {
                LazyListBuilder(onHeaderClick, items, checked, values, onItemChange)
            }
        )

        Divider()

        ActionCard(
            onClick = onOkClick,
            modifier = Modifier.fillMaxWidth().padding(
                all = 16.dp
            )
        ) {
            Text(
                text = "OK"
            )
        }
    }
}
