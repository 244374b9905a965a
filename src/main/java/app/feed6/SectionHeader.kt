/*
 * Renders a timeline section header with a bold title, an optional dimmed caption subtitle and a
 * see-all text button. The button appears only when an action callback is given.
 */
package app.feed6

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui2.TextButton
import app.ui2.TimelineSectionHeader
import jp.co.ixralia.fril.R

@Composable
fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String = "",
    action: (() -> Unit)? = null,
    color: Color = Color.Unspecified
) {
    // Padding is 12dp at the start and end and 14dp at the top and bottom. The color is passed
    // through unchanged and defaults to Unspecified.
    TimelineSectionHeader(
        modifier = modifier,
        padding = PaddingValues(12.dp, 14.dp, 12.dp, 14.dp),
        color = color,
        content = {
            Text(
                title,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.subtitle1
            )
            if (subtitle.isNotEmpty()) {
                // The caption is drawn at 54% content alpha. An empty subtitle skips it entirely.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(subtitle, style = MaterialTheme.typography.caption)
                }
            }
        }, action = {
            if (action != null) {
                // A click runs the caller's action directly. With a null action this slot stays
                // empty.
                TextButton(
                    text = stringResource(R.string.txt__see_all),
                    onClick = action
                )
            }
        }
    )
}
