/*
 * Lays out one row of a grid inside a lazy list. The lazy item index selects the row, and that
 * row's slice of items is drawn as equally weighted clickable tiles. Cells past the end of the
 * list are filled with spacers. The row is capped at the maximum content width, painted in the
 * background color, and has 16dp side and bottom padding and 16dp gaps between cells.
 */
package app.outlet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ListDimens
import app.theme.AppColors
import app.ui.boundedWidth

public class ItemsGridContent(
    private val items: List<GridItem>,
    private val columns: Int,
    private val onItemClick: (GridItem) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    public override fun invoke(
        p1: LazyItemScope,
        p2: Int,
    ) {
        val rowIndex = p2
        Row(
            modifier = Modifier.boundedWidth(ListDimens.maxContentWidth()).background(AppColors.background)
                .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The loop covers cells rowIndex*columns up to, but not including,
            // (rowIndex+1)*columns. For example, with columns 3, row 2 covers items 6, 7 and 8.
            // With only 7 items, indices 7 and 8 fall past the end, and getOrNull returns null for
            // them.
            for (itemIndex in rowIndex * columns until (rowIndex + 1) * columns) {
                val item = items.getOrNull(itemIndex)
                if (item != null) {
                    ClickableMessage(
                        text = item.title,
                        label = item.imageUrl,
                        onClick = {
                            onItemClick(item)
                        },
                        modifier = Modifier.weight(1f),
                    )
                } else {
                    // Keeps the cells of an incomplete last row at their width
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
