/*
 * Draws a plain caption-sized label cut to one line, with an ellipsis when too long.
 */
package app.search.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow
import app.theme.FontSizes

@Composable
internal fun SearchLabelText(
    text: String,
) {
    Text(text = text, fontSize = FontSizes.captionSize, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
