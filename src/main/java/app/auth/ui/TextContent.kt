/*
 * Wraps a fixed string as a composable lambda that draws it in the theme's caption style.
 */
package app.auth.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class TextContent(
    private val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(text = text, style = MaterialTheme.typography.caption)
    }
}
