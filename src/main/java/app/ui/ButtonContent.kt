package app.ui

import androidx.compose.runtime.Composable

@Composable
internal fun ButtonContent(onClick: () -> Unit) {
    // Uses the shared text-button content from TextButtonDefaults, so this button has no content
    // of its own.
    ActionButton(
        onClick = onClick,
        content = TextButtonDefaults.textButtonContent
    )
}
