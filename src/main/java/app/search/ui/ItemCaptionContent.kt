/*
 * Shows an item's label as one caption-styled line, cut with an ellipsis when too long; a null
 * label renders as empty text rather than being skipped.
 */
package app.search.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.search.Ranking

class ItemCaptionContent constructor(
    val state: Ranking.Item
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = state.label ?: "",
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.caption
        )
    }
}
