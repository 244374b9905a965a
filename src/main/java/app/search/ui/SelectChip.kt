/*
 * Draws a pill-shaped selectable chip whose background, text color and border change with
 * selected. Chip styles only the surface. The clickable row, bold text and optional expand icon
 * come from SelectableRowContent, which reads the height, padding and spacing constants declared
 * here.
 */
package app.search.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

object SelectChip {
    val ChipHeight = 32.dp
    val ChipPadding = 12.dp
    val ChipSpacing = 8.dp

    @Composable
    fun Chip(
        selected: Boolean,
        onClick: () -> Unit,
        modifier: Modifier,
        enabled: Boolean,
        content: @Composable RowScope.() -> Unit
    ) {
        // A fifty percent corner radius turns the short sides into full semicircles.
        val shape = RoundedCornerShape(50)

        // A selected chip uses the primary color for both its border and its content.
        Surface(
            modifier = modifier,
            shape = shape,
            color = if (selected) {
                ColorPalette.SelectedBackground
            } else {
                Color.White
            },
            contentColor = if (selected) {
                ColorPalette.Primary
            } else {
                ColorPalette.TextPrimary
            },
            border = BorderStroke(
                1.dp,
                if (selected) ColorPalette.Primary else ColorPalette.Border
            ),
            content = { SelectableRowContent(selected, onClick, enabled, content)() }
        )
    }
}
