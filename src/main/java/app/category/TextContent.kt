/*
 * Compose content lambda that shows one fixed string with the default Text style.
 */
package app.category

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class TextContent(private val text: String) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        Text(text)
    }
}
