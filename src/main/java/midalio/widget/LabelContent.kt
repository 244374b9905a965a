/*
 * Draws a caption-styled label inside a row, with text from a string resource, the label text
 * colour and the widget font family.
 */
package midalio.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.LabelTextColor
import app.theme.WidgetFontFamily

@Composable
internal fun RowScope.LabelContent() {
    // FirstBaseline alignment lines this text up with sibling row children aligned the same way,
    // and the start padding keeps it 8 dp off the previous item.
    Text(
        text = stringResource(2131952352),
        modifier = Modifier
            .padding(start = 8.dp)
            .alignBy(FirstBaseline),
        color = LabelTextColor,
        fontFamily = WidgetFontFamily,
        style = MaterialTheme.typography.caption,
    )
}
