/*
 * Runs the content with LocalContentColor set to the given color and LocalContentAlpha set to that
 * color's own alpha, so descendants reading either value see a matching pair.
 */
package app.ui

import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

class ProvidedContent(
    private val color: Color,
    private val content: @Composable() () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        CompositionLocalProvider(
            LocalContentColor provides this@ProvidedContent.color,
            LocalContentAlpha provides this@ProvidedContent.color.alpha,
            content = content
        )
    }
}
