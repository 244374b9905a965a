package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ButtonSize
import app.theme.ColorDefaults
import app.theme.ColorPalette

/**
 * The screen's main action: a filled button in the primary colour; while [loading] it shows a
 * progress indicator and ignores clicks.
 */
@Composable
fun PrimaryButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    content: @Composable RowScope.() -> Unit,
) {
    SizedButton(
        onClick = onClick,
        buttonSize = ButtonSize.Large,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        colors = ColorDefaults.buttonColors(ColorPalette.primary),
        content = content,
    )
}
