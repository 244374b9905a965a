/*
 * Renders a TextButton labelled by ComposableSingletons.lambda19 whose click handler is a
 * DoubleActions holding both callbacks.
 */
package app.auth.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun ActionButtonContent(
    onPrimary: () -> Unit,
    onSecondary: () -> Unit,
) {
    // Keyed on both callbacks, so one DoubleActions instance survives recompositions until either
    // callback changes.
    val actions = remember(onPrimary, onSecondary) {
        DoubleActions(
            primary = onPrimary,
            secondary = onSecondary,
        )
    }
    TextButton(
        onClick = actions,
        content = ComposableSingletons.lambda19
    )
}
