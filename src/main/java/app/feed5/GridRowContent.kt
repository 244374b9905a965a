/*
 * Draws one row of a lazy grid. A row index is mapped to a run of `columns` consecutive items from
 * the timeline list. Each item is drawn as an equal-width cell whose click and selection callbacks
 * are bound to its flat index and item.
 */
package app.feed5

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.listing.Timeline.Item
import app.ui.IconLabelPair
import androidx.compose.material.MaterialTheme

class GridRowContent(
    val columns: Int,
    val itemCount: Int,
    val list: TimelineState,
    val onItemClick: (Int, Item) -> Unit,
    val onItemAction: (Int, Item, Boolean) -> Unit,
    val icons: IconLabelPair,
) {
    @Composable
    fun LazyItemScope.RowLambda(index: Int) {
        val colorScheme = MaterialTheme.colors
        Row(
            modifier = Modifier.background(colorScheme.background, RectangleShape),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            for (columnIndex in 0 until this@GridRowContent.columns) {
                // This is the cell's flat index: with 3 columns, row 2 covers items 6, 7 and 8.
                val itemIndex = index * this@GridRowContent.columns + columnIndex

                if (itemIndex < this@GridRowContent.itemCount) {
                    val item = this@GridRowContent.list.items[itemIndex]

                    TimelineGridItem(item = item, modifier = Modifier.weight(1f), icons = this@GridRowContent.icons, onClick = IndexedAction(this@GridRowContent.onItemClick, itemIndex, item), onSelectedChange = IndexedBooleanAction(this@GridRowContent.onItemAction, itemIndex, item),)
                } else {
                    // Past the last item, an equal-weight spacer fills the slot so the final row's
                    // cells keep the same width as those in full rows.
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
