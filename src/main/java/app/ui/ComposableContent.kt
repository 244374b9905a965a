/*
 * Wraps an optional composable lambda as a callable object; invoking it draws that content, or
 * nothing when it is null, inside a Box.
 */
package app.ui

import androidx.compose.ui.Alignment

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ComposableContent(private val content: (@Composable () -> Unit)?) {
    @Composable
    operator fun invoke() {
        // propagateMinConstraints passes the Box's incoming minimum size on to the content.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart,
            propagateMinConstraints = true
        ) { content?.invoke() }
    }
}
