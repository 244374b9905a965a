/*
 * Draws one row of pickup-brand banner cards from a flat item list, taking the slice of indices
 * that belongs to the given row. Each card's click is reported to the caller with the item's
 * absolute index in the list, not its column.
 */
package app.outlet

import app.ui.IconLabelPair
import app.outlet3.OutletPage.PickupBrand
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
fun BannerGridContent(
    rowIndex: Int,
    columnCount: Int,
    items: List<PickupBrand>,
    onItemClick: (index: Int, item: PickupBrand) -> Unit,
    highlighted: Boolean,
    colors: IconLabelPair
) {
    // The row covers rowIndex*columnCount until (rowIndex+1)*columnCount; for example, row 2 with
    // 3 columns covers indices 6, 7 and 8.
    val rowStart = rowIndex * columnCount
    val rowEnd = (rowIndex + 1) * columnCount
    (rowStart until rowEnd).forEach { index ->
        val item = items.getOrNull(index)

        // getOrNull returns null past the end of the list, so no card is drawn for those indices
        // and a short last row simply has fewer cards.
        item?.let {
            // The lambda is remembered per callback, index and item, so a card keeps the same
            // onClick across recompositions until one of these changes.
            val onClick = remember(onItemClick, index, item) {
                {
                    onItemClick(index, item)
                }
            }
            BannerCard(banner = item, onClick = onClick, enabled = highlighted, colors = colors)
        }

    }
}
