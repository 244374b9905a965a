/*
 * Shows an item's details as caption text limited to one line, ending in an ellipsis when the text
 * does not fit.
 */
package app.ui.compose2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun ModelTextContent(model: SearchHistoryItem) {
    Text(
        text = model.details,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.caption
    )
}
