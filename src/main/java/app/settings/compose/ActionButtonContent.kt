/*
 * Renders a text button that forwards clicks to onClick, with content from
 * ComposableSingletons.ComposableSecondaryTextButton.
 */
package app.settings.compose

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun ActionButtonContent(
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        content = ComposableSingletons.ComposableSecondaryTextButton,
    )
}
