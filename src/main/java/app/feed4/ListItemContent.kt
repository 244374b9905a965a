/*
 * Draws a list header as an ActionBar showing the Int title. It uses the non-grid item modifier
 * plus 16 dp bottom spacing, and clicks go straight to onClick.
 */
package app.feed4

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.ui.ActionBar

@Composable
fun LazyItemScope.ListItemContent(
    title: Int,
    onClick: () -> Unit,
) {
    ActionBar(
        text = title,
        onAction = onClick,
        modifier = itemModifier()
            .padding(bottom = 16.dp)
    )
}
