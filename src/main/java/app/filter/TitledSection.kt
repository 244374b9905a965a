/*
 * Draws a section header row with a column and an optional button. The column holds a one-line
 * title that ellipsizes, an optional dimmed subtitle, and 16.dp spacing above and below. A text
 * button follows it only when enabled is true.
 */
package app.filter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme.ColorDefaults
import app.theme.FontSizes
import app.theme.ListDimens

@Composable
internal fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String?,
    enabled: Boolean = false,
    onClick: () -> Unit
) {
    // SpaceEvenly spreads any free width around the text column and the optional button.
    // CenterVertically keeps the button centred against the taller text block.
    Row(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = ListDimens.borderWidth),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            Spacer(Modifier.height(16.dp))
            Text(
                text = title,
                fontSize = FontSizes.headlineSize,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // With a null subtitle neither the 2.dp gap nor the caption is drawn, so the header
            // shrinks to the title plus its spacing.
            subtitle?.let {
                Spacer(Modifier.height(2.dp))
                // A content alpha of 0.54 dims the caption relative to the title.
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(
                        text = subtitle,
                        modifier = Modifier.fillMaxWidth(),
                        fontSize = FontSizes.captionSize
                    )
                }
            }

            Spacer(Modifier.height(16.dp))
        }
        if (enabled) {
            // onClick is forwarded unchanged, so when enabled is false nothing in this header
            // responds to taps.
            TextButton(
                onClick = onClick,
                colors = ColorDefaults.disabledColors(),
                content = TextButtonSingletons.text
            )
        }
    }
}
