/*
 * Renders an icon button that calls onClick and uses the shared close icon as its content.
 */
package app.pager

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable

class ToolbarButtonContent(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() =
        IconButton(onClick = onClick, content = ComposableSingletons.textContent)
}
