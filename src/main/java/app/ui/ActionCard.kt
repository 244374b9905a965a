package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ColorDefaults
import app.theme.ColorPalette
import app.theme.ShapeToken
import e0.u_2

/**
 * Card button with a 1-wide border in [ColorPalette.gray].
 */
@Composable
fun ActionCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    shape: ShapeToken = ShapeToken.Medium,
    content: @Composable () -> Unit
) {
    // Content colors are the defaults, so only the border marks this card.
    SizedButton(
        onClick = onClick,
        shape = shape,
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        colors = ColorDefaults.contentColors(),
        border = u_2.a(1f, ColorPalette.gray),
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
    selected: Boolean = false,
    shape: ShapeToken = ShapeToken.Medium,
    content: @Composable () -> Unit
) {
    // The accent also goes to contentColors, so content keeps the accent even when disabled; only
    // the border falls back to gray.
    val ad = ColorPalette.accent
    val borderColor = if (enabled) ad else ColorPalette.gray
    SizedButton(
        onClick = onClick,
        shape = shape,
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        colors = ColorDefaults.contentColors(ad),
        border = u_2.a(1f, borderColor),
        content = content
    )
}
