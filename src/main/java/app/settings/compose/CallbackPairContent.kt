package app.settings.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun CallbackPairContent(
    onConfirm: () -> Unit,
    onCancel: () -> Unit,
) {
    // The click handler is remembered per callback pair so a new instance is created only when
    // either callback changes.
    B0.b(
        onClick = remember(onConfirm, onCancel) { RunBothAction(onConfirm, onCancel) },
        content = ComposableSingletons.textButtonContent,
    )
}
