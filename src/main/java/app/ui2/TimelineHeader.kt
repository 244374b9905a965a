@file:JvmName("TimelineHeaderKt")

package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Header row of a list section: the title on the start side and, when an action is given, the
 * subtitle as its button on the end side ("see more", "retry"). While isLoading the button gives
 * way to a progress indicator, so the action can't be sent twice.
 */
@Composable
fun sectionHeader(
    title: String,
    subtitle: String?,
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    isLoading: Boolean = false,
) {
    Row(
        modifier.fillMaxWidth().background(color).padding(horizontal = 12.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            title,
            Modifier.weight(1f),
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        when {
            isLoading -> CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
            subtitle == null -> Unit
            onClick != null -> TextButton(subtitle, onClick)
            else -> Text(subtitle, style = MaterialTheme.typography.caption)
        }
    }
}
