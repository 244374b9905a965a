/*
 * Builds the common modifier for list entries: vertical content padding and a theme background
 * with a rectangular shape. Grid entries also get their semantics replaced by one localized
 * content description.
 */
package app.feed4

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import app.theme.FrilTheme
import app.theme.ListDimens
import androidx.compose.foundation.layout.padding
import jp.co.ixralia.fril.R

@Composable
fun itemModifier(isGrid: Boolean = false): Modifier {
    // Padding is applied before background, so the background fills only the area inside the
    // padding.
    val modifier = Modifier
        .padding(vertical = ListDimens.contentPadding())
        .background(color = FrilTheme.colorScheme.background, shape = RectangleShape)

    return if (isGrid) {
        val description = stringResource(R.string.accessibility_grid_action)
        modifier
            .clearAndSetSemantics {
                contentDescription = description
            }
    } else modifier
}
