/*
 * Shows a text button that draws ComposableSingletons.ComposableTextButton.
 */
package app.settings.compose

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun CallbackPairContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The RunBothAction built from both callbacks is remembered with them as keys, so it is
    // recreated only when either callback changes.
    TextButton(
        onClick = remember(onConfirm, onCancel) { RunBothAction(onConfirm, onCancel) },
        content = ComposableSingletons.ComposableTextButton,
    )
}
