package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.ButtonShape
import app.theme.ColorDefaults

/**
 * Card-style button that passes every argument straight to SizedButton, defaulting to content
 * colors and the medium shape.
 */
@Composable
fun ActionCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    selected: Boolean = false,
    colors: ButtonColors = ColorDefaults.contentColors(),
    shape: ButtonShape = ButtonShape.Medium,
    content: @Composable ColumnScope.() -> Unit,
) {
    SizedButton(
        onClick = onClick,
        shape = shape,
        modifier = modifier,
        enabled = enabled,
        selected = selected,
        colors = colors,
        content = content,
    )
}
