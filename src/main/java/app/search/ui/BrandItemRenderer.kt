/*
 * Draws one brand row in a lazy list. The item at the index shows its title, caption and icon
 * hint. The row is marked selected when the id at the same index equals selectedId, so a null
 * selectedId marks no row. items and ids are read by one index and must match in length and order.
 */
package app.search.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.SelectableRow

internal class BrandItemRenderer(
    private val items: ArrayList<FilterListItem>,
    private val ids: ArrayList<Int>,
    private val selectedId: Int?,
    private val onSelectionChanged: (Int) -> Unit,
) {
    @Suppress("UnusedReceiverParameter")
    @Composable
    operator fun LazyItemScope.invoke(
        index: Int,
    ) {
        val item = items[index]

        val selected = ids[index] == selectedId

        // This is remembered on the callback, ids and index, so recomposition reuses the click
        // action until one of them changes.
        val onClick = remember(onSelectionChanged, ids, index) {
            @Suppress("UNCHECKED_CAST")
            ListItemClickAction(
                onSelect = onSelectionChanged as (Any?) -> Unit,
                items = ids as ArrayList<Any?>,
                index = index,
            )
        }

        SelectableRow(
            selected = selected,
            onSelect = onClick,
            title = item.title,
            subtitle = item.caption,
            hint = item.iconUrl,
        )

        Divider(
            modifier = Modifier.padding(
                start = 16.dp,
            ),
        )
    }
}
