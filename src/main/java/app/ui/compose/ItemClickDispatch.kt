/*
 * Click handler bound to one stock item: it wraps the item's id and reports ItemClick only when
 * that id differs from the current selection.
 */
package app.ui.compose

import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit

internal class ItemClickDispatch(
    private val item: StockDisplayUnit,
    private val state: ListState,
    private val onAction: (ListAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val itemId = ItemId(item.itemId)
        if (itemId != state.selectedItemId) {
            onAction(ListAction.ItemClick(itemId = itemId))
        }
    }
}
