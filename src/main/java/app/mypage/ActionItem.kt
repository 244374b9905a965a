/*
 * Draws one menu row: the caller's icon, then the label filling the remaining width, then an
 * optional 8 dp badge dot. The three flags act independently: clickable only sets the label's
 * alpha, enabled only adds the dot, and selected only bolds the label. None of them attaches a
 * click handler, so the caller must put one on modifier.
 */
package app.mypage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.BadgeColor

/**
 * One row of the my-page menu: its icon and label. A row that is not clickable is dimmed, a row
 * with enabled set shows the badge dot at its end, and a selected row's label is bold.
 */
@Composable
fun ActionItem(
    text: String,
    fallbackIcon: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    clickable: Boolean = true,
    enabled: Boolean = false,
    selected: Boolean = false,
) {
    // heightIn comes before padding, so the padding sits inside the 48 dp minimum height.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        fallbackIcon()
        // Only the Text is inside this provider, so the icon keeps the surrounding alpha. A
        // clickable row uses 0.87, and any other row uses ContentAlpha.disabled.
        CompositionLocalProvider(LocalContentAlpha provides if (clickable) 0.87f else ContentAlpha.disabled) {
            Text(
                text = text,
                modifier = Modifier.weight(1f),
                fontWeight = if (selected) FontWeight.Bold else null,
                style = MaterialTheme.typography.body1
            )
        }
        // The weight(1f) label pushes this BadgeColor dot to the row's end.
        if (enabled) {
            Box(modifier = Modifier.size(8.dp).background(BadgeColor, CircleShape))
        }
    }
}
