/*
 * Renders a string as Material text whose look depends on an integer kind.
 */
package app.additem

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class ComposableContent(
    private val kind: Int, private val text: String
) {

    @Composable
    operator fun invoke() = when(kind) {
        // Kind 0 is plain; any other value, such as 1, shows one ellipsized caption line.
        0 -> Text(text = text)
        else -> Text(text = text,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = MaterialTheme.typography.caption)
    }
}
