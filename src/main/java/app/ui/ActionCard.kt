package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ButtonSize
import app.theme.ColorDefaults
import app.theme.ColorPalette

/**
 * Card button with a 1-wide border in [ColorPalette.gray]; every other argument goes straight to
 * SizedButton, defaulting to content colors and the medium size.
 */
@Composable
fun ActionCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    colors: ButtonColors = ColorDefaults.contentColors(),
    buttonSize: ButtonSize = ButtonSize.Medium,
    content: @Composable RowScope.() -> Unit
) {
    SizedButton(
        onClick = onClick,
        buttonSize = buttonSize,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        colors = colors,
        border = BorderStroke(1.dp, ColorPalette.gray),
        content = content
    )
}

/**
 * Card button whose 1-wide border takes the accent color while enabled
 * and [ColorPalette.gray] while disabled.
 */
@Composable
fun ActionCardBordered(
    onClick: () -> Unit,
    modifier: Modifier,
    enabled: Boolean = true,
    loading: Boolean = false,
    buttonSize: ButtonSize = ButtonSize.Medium,
    content: @Composable RowScope.() -> Unit
) {
    // The accent also goes to contentColors, so content keeps the accent even when disabled; only
    // the border falls back to gray.
    val ad = ColorPalette.accent
    val borderColor = if (enabled) ad else ColorPalette.gray
    SizedButton(
        onClick = onClick,
        buttonSize = buttonSize,
        modifier = modifier,
        enabled = enabled,
        loading = loading,
        colors = ColorDefaults.contentColors(ad),
        border = BorderStroke(1.dp, borderColor),
        content = content
    )
}
