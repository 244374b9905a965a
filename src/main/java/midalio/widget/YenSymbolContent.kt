/*
 * Draws one fixed symbol character in the given colour and the widget font. It is aligned by first
 * baseline so it sits level with sibling row texts aligned the same way.
 */
package midalio.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.FirstBaseline
import app.theme.WidgetFontFamily

@Composable
internal fun RowScope.YenSymbolContent(instalmentsTextColor: Color) {
    Text(
        text = "\u00a5",
        modifier = Modifier.alignBy(FirstBaseline),
        color = instalmentsTextColor,
        fontFamily = WidgetFontFamily,
    )
}
