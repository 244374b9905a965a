/*
 * Routes sell-list events from the bound activity to its view model: dismissal finishes the
 * activity, confirm or retry launch openSuperKangen, and an item tap sends one navigation event
 * and then reports an analytics tap. The view model is read from the activity on each event rather
 * than held.
 */
package jp.co.ixralia.fril.ui.itemlist

import analytics.AnalyticsEvent
import analytics.EventParameter
import androidx.lifecycle.viewModelScope
import app.constants.codes.SellItemListViewModel
import app.constants.codes.openSuperKangen
import app.valdazo.ui.ListEvent
import kotlinx.coroutines.launch

/**
 * Handler for dispatchClickActions on the bound SellItemListActivity, handling close,
 * confirm or retry, and item taps.
 */
class SellItemClickHandler(
    private val activity: SellItemListActivity,
) : (ListEvent) -> Unit {

    override fun invoke(event: ListEvent) {
        when (event) {
            ListEvent.Dismissed -> activity.finish()
            ListEvent.Confirmed, ListEvent.Retried -> {
                val viewModel = activity.viewModel
                // The call runs in viewModelScope, so invoke returns at once and the work is
                // cancelled with the view model, not with this handler.
                viewModel.viewModelScope.launch { viewModel.openSuperKangen() }
            }

            is ListEvent.ItemSelected -> {
                val viewModel = activity.viewModel
                val item = event.item

                val lastShipping = item.transactionStatus
                val events = viewModel.events
                val id = item.itemId
                // Items with an ongoing transaction open the transaction; those with none or a
                // finished one open the item detail.
                if (lastShipping != null && lastShipping.isInProgress) {
                    // trySend does not suspend, and its result is not checked.
                    events.trySend(SellItemListViewModel.UiEvent.OpenTransaction(id))
                } else {
                    events.trySend(SellItemListViewModel.UiEvent.OpenItemDetail(id))
                }
                // Every value is sent as a string; return_code_list holds a fixed label for super
                // kangen items and "N/A" for the rest.
                val params = listOf(
                    EventParameter.ParameterBuilder.createParameter("item_id", id.toString()),
                    EventParameter.ParameterBuilder.createParameter("item_name", item.name),
                    EventParameter.ParameterBuilder.createParameter("seller_user_id", item.userId.toString()),
                    EventParameter.ParameterBuilder.createParameter("price", item.price.toString()),
                    EventParameter.ParameterBuilder.createParameter("return_code_list", if (item.isSuperKangen) "スーパー還元" else "N/A")
                )
                val screenViewEvent = AnalyticsEvent.MypageTapEvent(
                    "click_sell_items", "click", params,
                    screenName = "マイページ_出品した商品",
                )
                // The tap is reported on both branches, after the navigation event has been sent.
                viewModel.gA4Tracker.trackEvent(screenViewEvent)
            }
        }
    }
}
