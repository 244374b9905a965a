/*
 * Draws a vertical white list of sales-filter tabs, one 48.dp text row per SalesFilter, and
 * colours the entry at selectedIndex with the theme's primary colour. Selection is not kept here.
 * A click only reports ProfileAction.ItemClicked through onTabSelected, and the highlight changes
 * only when a caller builds the row with a new selectedIndex.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Height of one tab row. */
val ProfileTabItemHeight = 48.dp

/** Side padding of a tab row's text. */
val ProfileTabItemPadding = 16.dp

class ProfileTabRow(
    val itemWidth: Dp,
    val tabs: List<SalesFilter>,
    val selectedIndex: Int,
    val onTabSelected: (ProfileAction) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // selectableGroup marks the column as one group of selectable items for accessibility, and
        // RoundedCornerShape(2) rounds each corner by 2 percent of the size.
        Column(
            modifier = Modifier.width(itemWidth).selectableGroup()
                .background(Color.White, RoundedCornerShape(2)),
        ) {
            // In each row, selectable comes before padding, so the click target covers the full
            // width and the 48.dp height. wrapContentHeight then centres the text vertically
            // within that height.
            tabs.forEachIndexed { index, tab ->
                val isSelected = index == selectedIndex
                // Unselected rows use Color.Unspecified, so Text falls back to its style or the
                // ambient content colour; an index outside tabs highlights nothing.
                val textColor = if (isSelected) {
                    MaterialTheme.colors.primary
                } else {
                    Color.Unspecified
                }
                // Clicking any tab, including the one already selected, sends ItemClicked with
                // that tab and leaves the handling to the receiver.
                Text(
                    text = stringResource(tab.strResId),
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(ProfileTabItemHeight)
                        .selectable(
                            selected = isSelected,
                            onClick = {
                                onTabSelected(
                                    ProfileAction.ItemClicked(type = tab),
                                )
                            },
                        )
                        .padding(horizontal = ProfileTabItemPadding)
                        .wrapContentHeight(),
                    color = textColor,
                    textAlign = TextAlign.Start,
                )
            }
        }
    }
}
