/*
 * Lays out one row of a lazy grid. The row at index holds the items from index*columns through the
 * next columns-1 positions. Each cell gets equal weight, and any slot past itemCount gets an empty
 * box, so the last row keeps the same column widths.
 */
package app.search.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ItemsGridContent(
    private val modifier: Modifier,
    private val hasPadding: Boolean,
    private val columns: Int,
    private val itemCount: Int,
    private val content: @Composable (LazyItemScope.(Int, Modifier) -> Unit)
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        Row(
            modifier = modifier,
            horizontalArrangement = if (hasPadding) {
                Arrangement.spacedBy(8.dp)
            } else {
                Arrangement.Start
            },
            verticalAlignment = Alignment.Top
        ) {
            repeat(columns) { column ->
                val itemIndex = index * columns + column
                // Example: with columns 3, itemCount 7 and row 2, the indices are 6, 7 and 8; only
                // 6 gets content, and 7 and 8 become spacers.
                if (itemIndex < itemCount) {
                    scope.content(
                        itemIndex,
                        Modifier.weight(1f)
                    )
                } else {
                    Box(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
