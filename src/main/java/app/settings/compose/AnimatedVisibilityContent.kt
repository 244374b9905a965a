/*
 * Draws a divider in the palette's divider colour above an InfoRow, passing the text and selection
 * callback straight through.
 */
package app.settings.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import app.search.NotificationFrequency
import app.theme.ColorPalette

@Composable
public fun AnimatedVisibilityScope.AnimatedVisibilityContent(
    text: String,
    onSelect: (NotificationFrequency) -> Unit,
) {
    Divider(
        color = ColorPalette.divider,
    )
    // onSelect is only forwarded here and never invoked.
    InfoRow(
        text = text,
        onSelect = onSelect,
    )
}
