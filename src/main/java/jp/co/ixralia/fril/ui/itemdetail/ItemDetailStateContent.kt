package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.itemdetail.action.ItemDetailRefreshAction
import itemdetail2.StockItemCard
import itemdetail2.StockItemState
import throttle.throttleAction

/**
 * Draws the stock card from the activity's item detail view model state.
 */
class ItemDetailStateContent(private val activity: ItemDetailActivity) {

    @Composable
    operator fun invoke() {
        val viewModel = activity.itemDetailViewModel
        val stockItemState: StockItemState =
            viewModel.uiState.stockItemState.value
        // Keying remember on the activity keeps one refresh action across recompositions. The
        // throttle limits how fast retry taps can fire.
        val onRetryClick =
            remember(activity) { ItemDetailRefreshAction(activity) }
                .throttleAction()

        StockItemCard(stockItemState, onRetryClick)
    }
}
