/*
 * Lays out one message as two body2 texts. The first is a title from the item's string resource in
 * a fixed 90dp column, and the second is the item's formatted text. The caller supplies the
 * enclosing row.
 */
package app.valdazo.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

class TabItemContent(val item: UiMessage) {
    @Composable
    operator fun invoke() {
        val title = stringResource(item.messageResId)
        val titleStyle = MaterialTheme.typography.body2
        val modifier = Modifier
        val titleModifier = modifier.width(90.dp)
        val padding = 8.dp
        // Padding is chained after the width, so the 8dp sits inside the 90dp, which leaves 74dp
        // for the title.
        Text(title, titleModifier.padding(padding), style = titleStyle)
        val text = item.format(LocalContext.current)
        val textStyle = MaterialTheme.typography.body2
        Text(text, modifier.padding(padding), style = textStyle)
    }
}
