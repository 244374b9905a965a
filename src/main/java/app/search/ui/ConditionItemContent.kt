/*
 * Draws one condition value next to its label, aligned on the first baseline. Multi-line items
 * wrap without limit, while the others stay on one ellipsized line.
 */
package app.search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.text.style.TextOverflow

@Composable
internal fun RowScope.ConditionItemContent(item: ReadOnlySearchFilterMap.SearchFilterItem, text: String) {
    Text(
        text = text,
        modifier = Modifier.alignBy(FirstBaseline),
        overflow = TextOverflow.Ellipsis,
        maxLines = if (item.isMultiLine) Int.MAX_VALUE else 1
    )
}
