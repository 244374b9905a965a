/*
 * Renders the given content with LocalContentAlpha set to 0.54, so chip text and icons inherit
 * that lowered alpha.
 */
package app.ui.compose2

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun ChipContent(content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
        PaddedContent(content = content)
    }
}
