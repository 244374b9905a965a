package app.ui

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable

@Composable
internal fun ButtonContent(onClick: () -> Unit) {
    // Uses the shared text-button content, so this button has no content of its own.
    TextButton(
        onClick = onClick,
        content = ButtonComposables2.textButtonContent
    )
}
