/*
 * Lays out the title and an optional subtitle in one row that is vertically centered and
 * start-aligned, each on a single line.
 */
package album.picker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.renderText
import jp.co.ixralia.fril.ui.components.sizeFractionHeight80

@Composable
internal fun TitleSubtitleContent(title: String, subtitle: String) {
    Row(
        modifier = Modifier.padding(top = 0.dp, end = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The title is cut to one line with an ellipsis and sized through sizeFractionHeight80.
        Text(
            text = title,
            modifier = Modifier.sizeFractionHeight80(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        // An empty subtitle, which TitleBarContent passes when count is 1 or less, adds nothing to
        // the row.
        if (subtitle.isNotEmpty()) {
            renderText(text = subtitle, maxLines = 1)
        }
    }
}
