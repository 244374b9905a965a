/*
 * Draws one selector label as bold, centered text that behaves as a selectable tab. The text is
 * clipped to a circle shape and marked with Role.Tab for accessibility. Its color comes from
 * LocalContentColor, which the caller sets according to whether the tab is selected.
 */
package app.outlet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

@Composable
fun SelectableRowContent(
    modifier: Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    label: String
) {
    // Modifier order matters here. clip comes before selectable so the press indication is clipped
    // to the shape, and padding comes after it so the padded area is also clickable.
    Text(
        label, modifier = modifier
            .clip(CircleShape)
            .selectable(
                selected = selected,
                role = Role.Tab,
                onClick = onClick
            )
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = LocalContentColor.current,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center
    )
}
