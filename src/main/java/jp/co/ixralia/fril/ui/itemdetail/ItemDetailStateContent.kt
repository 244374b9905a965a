/*
 * Shows the stock card for the item's current stock state, and lets the card's retry button rerun
 * the item detail refresh.
 */
package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.itemdetail.action.ItemDetailRefreshAction
import app.common2.throttleAction
import app.itemdetail2.StockItemInfo
import itemdetail2.StockItemCard

class ItemDetailStateContent(private val activity: ItemDetailActivity) {

    @Composable
    operator fun invoke() {
        val viewModel = activity.itemDetailViewModel
        val stockItemState: StockItemInfo =
            viewModel.uiState.stockInfo.value
        // The refresh action is remembered per activity, and throttleAction wraps the call before
        // it is handed to the card as its retry handler.
        val refreshAction = remember(activity) { ItemDetailRefreshAction(activity) }
        val onRetryClick = throttleAction { refreshAction.invoke() }

        StockItemCard(stockItemState, onRetryClick)
    }
}
