package app.settings.compose

import androidx.compose.runtime.Composable

@Composable
internal fun ActionButtonContent(
    onClick: () -> Unit,
) {
    // The click callback is passed through unchanged, so the caller controls any remembering.
    B0.b(
        onClick = onClick,
        content = ComposableSingletons.secondaryTextButtonContent,
    )
}
