/*
 * Draws every ColorOption as a tappable circular swatch with a name label, in a scrollable grid
 * whose column count comes from itemWidth through GridMeasurePolicy. ColorSelector only reads the
 * checked set to decide how each item looks. It reports taps through onItemChange with the
 * ItemColor and the new state, and it never changes the set itself, so the caller has to update it
 * for a check mark to appear.
 */
package app.colorpicker

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.listing4.ItemColor
import app.common2.MutableOrderedSet
import jp.co.ixralia.fril.ui.components.drawVerticalScrollbar
import jp.co.ixralia.fril.ui.components.horizontalEdgeDivider
import app.theme.ColorPalette

// Minimum width of one grid cell.
internal val itemWidth = 78.sp

@Composable
private fun ColorItem(
    checked: Boolean,
    onChange: (Boolean) -> Unit,
    color: ColorOption,
    modifier: Modifier = Modifier
) {
    // toggleable sits on the whole column, so tapping either the swatch or the label flips the
    // state, and Role.Checkbox exposes the item to accessibility services as a checkbox.
    Column(
        modifier = modifier
            .toggleable(value = checked, role = Role.Checkbox, onValueChange = onChange)
            .padding(horizontal = 8.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .border(2.dp, color.borderColor, CircleShape)
                .background(color.color, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            if (checked) {
                // A white check on the white swatch would not show, so White uses its border color
                // as the tint and every other option gets a white check.
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    tint = if (color == ColorOption.White) ColorPalette.ColorWhiteBorder else Color.White,
                )
            }
        }
        // Unchecked labels are drawn at 54% alpha of the current content color, while checked ones
        // use the theme primary color in bold.
        Text(
            text = stringResource(color.value.getNameResId()),
            color = if (checked) MaterialTheme.colors.primary else LocalContentColor.current.copy(alpha = 0.54f),
            fontWeight = if (checked) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.caption,
        )
    }
}

@Composable
fun ColorSelector(
    checked: MutableOrderedSet<ItemColor>,
    onItemChange: (ItemColor, Boolean) -> Unit,
    modifier: Modifier,
    padding: PaddingValues
) {
    val scrollState = rememberScrollState()
    // One scrollState feeds the edge divider, the scrollbar and verticalScroll. padding comes
    // after verticalScroll, so it scrolls with the items instead of staying fixed.
    FlowLayout(
        modifier
            .horizontalEdgeDivider(scrollState)
            .drawVerticalScrollbar(scrollState)
            .verticalScroll(scrollState)
            .padding(padding)
    ) {
        ColorOption.entries.forEach { color ->
            val checked = checked.contains(color.value)
            ColorItem(
                checked = checked,
                onChange = { onItemChange(color.value, it) },
                color = color
            )
        }
    }
}

/**
 * Hands the children to GridMeasurePolicy, which places them as equal-width cells in rows.
 */
@Composable
private fun FlowLayout(
    modifier: Modifier,
    content: @Composable () -> Unit
) {
    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = GridMeasurePolicy
    )
}
