/*
 * Invokes content directly, adding no layout, padding or composition locals.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable

@Composable
fun PaddedContent(content: @Composable () -> Unit) {
    content()
}
