/*
 * Draws one category row in a lazy list. The item at the index is rendered with a one-based
 * position number and is clickable through a remembered action built from the index and onClick. A
 * divider follows it, inset by the border width plus the category indent.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class CategoryItemRenderer(
    private val items: List<CategoryItem>,
    private val onClick: (Int) -> Unit,
) : ComposeAction2 {
    @Composable
    override fun LazyItemScope.invoke(
        index: Int,
    ) {
        val item = items[index]

        // This is keyed on onClick and index, so the action is rebuilt only when either one
        // changes.
        val onItemClick = remember(onClick, index) {
            ConfigureAction(
                index = index,
                onClick = onClick,
            )
        }

        // Rows are numbered from 1.
        ComponentRenderer(
            index + 1,
            item = item,
            modifier = Modifier
                .clickable(onClick = onItemClick)
                .padding(vertical = 8.dp),
        )

        Divider(
            modifier = Modifier.padding(
                start = ListDimens.borderWidth + CategoryEvent.indent,
            ),
        )
    }
}
