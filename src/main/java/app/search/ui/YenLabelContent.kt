/*
 * Draws a yen sign in the given color, at caption size and in the app's font family, inside a Row.
 */
package app.search.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.FontSizes
import app.theme.FrilTypography

@Composable
public fun YenLabelContent(
    lineColor: Color
) {
    // Aligns the symbol to the first baseline.
    Row {
        val baseLineAlignLine = Modifier.alignBy(FirstBaseline)
        // The positional arguments fill the modifier, the color and the font size in that order.
        Text("¥", baseLineAlignLine, lineColor, FontSizes.captionSize, fontFamily = FrilTypography.fontFamily);
    }
}
