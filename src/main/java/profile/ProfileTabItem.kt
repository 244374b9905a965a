/*
 * Draws one profile tab label in a full-width box. The title is centered, and it is dimmed unless
 * this tab's index is the pager's current page. The shop tab also gets a drop-down arrow.
 */
package profile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette

@Composable
fun ColumnScope.ProfileTabItem(
    index: Int,
    pagerState: PagerState,
    title: String,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The selected tab is solid black; every other tab is black at 54% alpha, so the highlight
        // moves only when pagerState.currentPage changes.
        val color =
            if (index == pagerState.currentPage) Color.Black
            else Color.Black.copy(alpha = 0.54f)
        Text(
            text = title,
            color = color,
            modifier = Modifier.align(Alignment.Center)
        )
        // Only the shop tab gets the arrow, pinned to the center end with 8dp of end padding. A
        // null contentDescription leaves it out of accessibility descriptions.
        if (index == ProfileTab.SHOP.ordinal) {
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier.padding(end = 8.dp).align(Alignment.CenterEnd),
                tint = ColorPalette.tabIconTint,
            )
        }
    }
}
