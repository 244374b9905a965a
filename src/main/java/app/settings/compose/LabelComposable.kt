/*
 * Wraps a string as a composable function object that shows it in the theme's caption text style.
 */
package app.settings.compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class LabelComposable(private val text: String) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            style = MaterialTheme.typography.caption,
        )
    }
}
