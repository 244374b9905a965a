/*
 * Lays out a row's value slot as a box taking the space left in the RowScope, followed by a
 * chevron icon; text in the slot is end-aligned and gets the highlight background when isCategory
 * is true.
 */
package app.listing2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.icons.ChevronRightIcon
import app.ui.DefaultHolder

@Composable
internal fun RowScope.ContentText(
    isCategory: Boolean,
    value: @Composable () -> Unit,
) {
    // Weight with fill set to true gives the box all leftover width, which keeps the icon pinned
    // at the row's end.
    Box(
        modifier = Modifier.weight(1.0f, true),
        propagateMinConstraints = true
    ) {
        CompositionLocalProvider(
            LocalTextStyle provides LocalTextStyle.current.copy(
                background = if (isCategory) HighlightStyles.highlightColor else Color.Unspecified,
                textAlign = TextAlign.End
            ),
            content = value
        )
    }
    Icon(DefaultHolder.ChevronRightIcon, contentDescription = null)
}
