/*
 * Lays out the colour edit dialog as a column: a title bar with a close action, a colour selector
 * that shows the checked colours and reports toggles through onItemChange, a divider, and a
 * full-width OK card.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.common2.MutableOrderedSet
import app.colorpicker.ColorSelector
import app.ui.ActionCard
import app.listing4.ItemColor

/**
 * Horizontal inset applied to the selector's content.
 */
val contentSpacing: Dp = 24.dp

@Composable
fun ColumnScope.ItemEditDialogContent(
    checked: MutableOrderedSet<ItemColor>,
    onItemChange: (ItemColor, Boolean) -> Unit,
    onOkClick: () -> Unit,
    onCloseClick: () -> Unit
) {
    val title = stringResource(ItemSection.Color.titleRes)
    TitleBar(onCloseClick, title)

    val contentPadding = PaddingValues(horizontal = contentSpacing)
    // With fill set to false, the selector takes only its own height, capped at the space left
    // after the title bar, divider and button.
    val weightedModifier = Modifier.weight(1f, false)
    ColorSelector(checked, onItemChange, weightedModifier, contentPadding)
    Divider()
    val buttonModifier = Modifier.fillMaxWidth(1f)
    // Padding comes after fillMaxWidth, so the card is inset 16dp inside the full width rather
    // than widened.
    val spacedModifier = buttonModifier.padding(16.dp)
    ActionCard(onOkClick, spacedModifier, content = { Text("OK") })
}
