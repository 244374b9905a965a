/*
 * Gives content the row's remaining width through weight 1, and passing on the minimum constraints
 * makes the content fill that Box.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun RowScope.ScreenContent(content: @Composable () -> Unit) {
    Box(Modifier.weight(1.0f, true), contentAlignment = Alignment.TopStart, propagateMinConstraints = true) {
        content()
    }
}
