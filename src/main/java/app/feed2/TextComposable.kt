/*
 * Composable slot that renders a fixed string in the theme's small body style.
 */
package app.feed2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class TextComposable(private val text: String) {
    @Composable
    operator fun invoke() {
        // Text that does not fit stays on one line and is cut off with an ellipsis.
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
