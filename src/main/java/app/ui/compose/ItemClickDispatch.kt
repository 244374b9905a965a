package app.ui.compose

import app.itemdetail.StockDisplayUnit

internal class ItemClickDispatch(
    private val item: StockDisplayUnit,
    private val state: ListState,
    private val onAction: (ListAction) -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Clicking the already-selected item sends no action.
        if (item.itemId != state.selectedItemId) {
            onAction(ListAction.ItemClick(itemId = item.itemId))
        }
    }
}
