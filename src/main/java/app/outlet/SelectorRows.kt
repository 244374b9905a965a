/*
 * Builds a segmented selector with one tab per Audience entry and a rounded indicator that slides
 * behind the selected tab. SelectorRow draws the indicator in drawBehind at a position animated
 * from the selected entry's ordinal, and it creates one equally weighted SelectableRow per entry.
 * SelectableRow picks the text color by selection state and passes the text and click handling on
 * to SelectableRowContent.
 */
package app.outlet

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.outlet3.Audience
import app.theme.ColorPalette

/**
 * This value is used as the width of each entry in dp, so the selector is rowHeightDp *
 * entries.size dp wide; for example, two entries give 228 dp.
 */
val rowHeightDp = 114f

@Composable
fun SelectorRow(
    selected: Audience,
    onSelect: (Audience) -> Unit,
    modifier: Modifier,
) {
    val entries = Audience.entries
    val indicatorColor = MaterialTheme.colors.g()
    // The animation runs from the old ordinal to the new one, so moving from 0 to 2 passes through
    // slot 1. The State object is captured and its value is read in the draw lambda, so each
    // animation frame triggers a redraw without recomposing.
    val indicatorPosition = animateFloatAsState(selected.ordinal.toFloat())
    Row(
        modifier = modifier
            .width((rowHeightDp * entries.size).dp)
            .graphicsLayer(compositingStrategy = CompositingStrategy.Offscreen)
            .drawBehind(
                remember<DrawScope.() -> Unit>(entries, indicatorPosition, indicatorColor) {
                    {
                        // Indicator behind the entry at the animated position
                        val itemWidth = size.width / entries.size
                        // itemWidth splits the width evenly to match the weight(1f) children. At
                        // position 1.5, the indicator sits halfway between the second and third
                        // tabs, and a corner radius of half the height gives it round ends.
                        drawRoundRect(
                            color = indicatorColor,
                            topLeft = Offset(itemWidth * indicatorPosition.value, 0f),
                            size = Size(itemWidth, size.height),
                            cornerRadius = CornerRadius(size.height / 2)
                        )
                    }
                }
            )
            .selectableGroup()
    ) {
        entries.forEach {
            val text = stringResource(it.titleResId)
            // Each click lambda is remembered per onSelect and entry. An entry counts as selected
            // when it equals the current value.
            SelectableRow(
                text,
                selected == it,
                remember(onSelect, it) { { onSelect(it) } },
                Modifier.weight(1f)
            )
        }
    }
}

@Composable
fun SelectableRow(
    label: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier
) {
    // Selected text uses MaterialTheme.colors.g(), and the other labels use
    // ColorPalette.defaultText.
    val contentColor = if (selected) MaterialTheme.colors.g() else ColorPalette.defaultText
    CompositionLocalProvider(LocalContentColor provides contentColor) {
        SelectableRowContent(modifier, selected, onClick, label)
    }
}
