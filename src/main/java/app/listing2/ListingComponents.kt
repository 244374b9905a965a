/*
 * Provides the clickable full-width rows used for listing settings. ContentCard lays out a title
 * slot and then a dimmed, end-aligned value slot with a chevron. LabeledRow fills those slots with
 * a status label above a title and a plain value text.
 */
package app.listing2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.horizontalPadding

@Composable
internal fun ContentCard(
    title: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    content: @Composable () -> Unit
) {
    // Clicks anywhere on the row go to onClick; padding comes after clickable, so the touch area
    // includes the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding(), vertical = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        title()
        // Alpha 0.54 dims both the value and the chevron relative to the title.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            ContentText(isCategory = enabled, value = content)
        }
    }
}

@Composable
internal fun LabeledRow(
    title: String,
    value: String,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
    singleLine: Boolean = false
) {
    // singleLine, not enabled, turns on the highlight background in ContentText; enabled only
    // reaches StatusLabel.
    ContentCard(
        title = {
            Column {
                StatusLabel(enabled = enabled)
                Text(title)
            }
        },
        onClick = onClick,
        modifier = modifier,
        enabled = singleLine,
        content = {
            Text(value)
        }
    )
}
