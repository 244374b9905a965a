/*
 * Shows the value from state() against pageCount as right-aligned caption text across the full
 * width; for example, 3 and 10 render as "3 / 10". The error color is used only when enabled is
 * true.
 */
package app.listing2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign

/**
 * Renders a "current / total" counter text.
 */
internal class PageCountTextLambda(
    private val state: ItemStateReference,
    private val pageCount: Int,
    private val enabled: Boolean,
    private val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // %d needs state() to yield an integer type, otherwise format throws.
        val text = "%d / %d".format(
            state(),
            pageCount,
        )
        Text(
            text = text,
            color = if (enabled) {
                MaterialTheme.colors.error
            } else {
                Color.Unspecified
            },
            textAlign = TextAlign.End,
            style = MaterialTheme.typography.caption,
            modifier = modifier.fillMaxWidth(),
        )
    }
}
