/*
 * Handles an order click: it passes the item to playbackListener.trackOrderButton, flags the UI
 * state as order-processing, then launches loadRequiredProfileStatus in the view model's scope, so
 * invoke returns before loading finishes.
 */
package app.itemdetail.action

import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.loadRequiredProfileStatus
import kotlinx.coroutines.launch
import model.item.Item

class ItemSelectClickAction(
    private val activity: ItemDetailActivity,
    private val item: Item
) : () -> Unit {

    override operator fun invoke() {
        activity.playbackListener.trackOrderButton(item)
        with(activity.viewModel) {
            uiState.setOrderProcessing(true)
            viewModelScope.launch { loadRequiredProfileStatus() }
        }
    }
}
