/*
 * Builds a Material button whose height, padding, arrangement, font size and spinner size all come
 * from one ButtonSize, and which can swap its content for a progress spinner. While loading, the
 * content row stays composed but its visibility is turned off through contentVisibility. A
 * CircularProgressIndicator is drawn over it in the same Box, so both share one centered slot.
 */
package app.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.ButtonSize
import app.ui.components.contentVisibility

@Composable
fun SizedButton(
    onClick: () -> Unit,
    buttonSize: ButtonSize,
    modifier: Modifier,
    enabled: Boolean,
    loading: Boolean,
    colors: ButtonColors,
    border: BorderStroke? = null,
    content: @Composable RowScope.() -> Unit,
) {
    // The wrapper is remembered with loading and onClick as keys, so it is rebuilt whenever either
    // changes. Loading does not set enabled, so the button keeps its enabled colors while the
    // spinner shows.
    Button(
        // Clicks are ignored while loading.
        onClick = remember(loading, onClick) { { if (!loading) onClick() } },
        modifier = modifier.heightIn(min = buttonSize.height),
        enabled = enabled,
        elevation = null,
        border = border,
        colors = colors,
        contentPadding = buttonSize.contentPadding,
    ) {
        Box(contentAlignment = Alignment.Center) {
            Row(
                modifier = contentVisibility(!loading),
                horizontalArrangement = buttonSize.horizontalArrangement,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Every text inside content gets the theme's button style, with the ButtonSize
                // font size and bold weight.
                ProvideTextStyle(
                    MaterialTheme.typography.button.copy(
                        fontSize = buttonSize.fontSize,
                        fontWeight = FontWeight.Bold,
                    ),
                ) {
                    content()
                }
            }
            if (loading) {
                // Takes the content color and alpha that Button provides from colors, so the
                // spinner matches the text it replaces.
                CircularProgressIndicator(
                    modifier = Modifier.size(buttonSize.indicatorSize),
                    color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}
