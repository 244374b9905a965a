/*
 * Composable slot that shows the item's product number as a label chip, and nothing when it is
 * null.
 */
package app.feed2

import androidx.compose.runtime.Composable
import catalog.CatalogItem

class ItemMemoLambda(private val item: CatalogItem) {
    @Composable
    operator fun invoke() {
        val memo = item.productNo
        if (memo != null) {
            LabelChip(memo, null)
        }
    }
}
