/*
 * Supplies the dropdown's content as a single menu item. Its click handler is built from the event
 * callback and the shared expanded state, and is remembered per callback, so it is rebuilt only
 * when content changes.
 */
package app.auth.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

class DropdownMenuContent(
    val content: (ScreenEvent) -> Unit,
    val expanded: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val onClick = remember(content) { ValueResetCallback(content, expanded) }
        DropdownMenuItem(
            onClick = onClick,
            content = ComposableSingletons.lambdaFour
        )
    }
}
