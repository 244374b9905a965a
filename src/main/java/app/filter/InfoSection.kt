/*
 * Wraps a section's content in a padded, full-width Card. It stacks a TitledSection header, the
 * caller's content, an 8.dp gap and a divider, then a ShowMoreInfo footer only when info is
 * non-null.
 */
package app.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.search.SearchContent

@Composable
internal fun InfoSection(
    title: String,
    subtitle: String?,
    info: SearchContent.MoreInfo?,
    onClickMoreInfo: () -> Unit,
    modifier: Modifier,
    onInfoClick: () -> Unit = {},
    enabled: Boolean = false,
    content: @Composable (() -> Unit)
) {
    // The caller's modifier comes before the padding in the chain, so its own sizing and padding
    // sit outside the card's horizontal ItemSpacing and 4.dp vertical padding.
    Card(
        modifier = modifier.padding(horizontal = ItemSpacing.dp, vertical = 4.dp)
            .fillMaxWidth(),
        shape = ItemShape,
        elevation = BorderWidth.dp
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // enabled and onInfoClick pass straight to the header, so with the default false no
            // header button appears and onInfoClick is never reached.
            TitledSection(
                title = title,
                subtitle = subtitle,
                enabled = enabled,
                onClick = onInfoClick
            )
            content()
            Spacer(Modifier.height(8.dp))
            Divider()
            info?.let { info ->
                ShowMoreInfo(info.text, onClickMoreInfo)
            }
        }
    }
}
