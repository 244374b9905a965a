package jp.co.ixralia.fril.ui.itemlist

import analytics.EventParam
import analytics.LogEvent
import analytics.TrackingEvent
import androidx.lifecycle.viewModelScope
import app.constants.codes.ConfirmClickTask
import app.constants.codes.SellItemListViewModel
import app.valdazo.ui.ValdaZoClickAction
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference to dispatchClickActions on the bound SellItemListActivity, handling close,
 * confirm or retry, and item taps.
 */
class SellItemClickHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function1<ValdaZoClickAction, Unit> {

    override fun invoke(p0: ValdaZoClickAction) {
        val activity = receiver as SellItemListActivity
        when (p0) {
            ValdaZoClickAction.Dismissed -> activity.finish()
            ValdaZoClickAction.Confirmed, ValdaZoClickAction.Retried -> {
                val viewModel = activity.viewModel
                val toggle = viewModel.toggle
                // Logged as true only when a toggle exists and is on; a missing toggle logs false.
                viewModel.logger.log(LogEvent.ActionClick(toggle != null && toggle.isOn()))
                val tracker = viewModel.tracker
                // Exactly one tracking event is sent for an existing toggle, and none when the
                // toggle is null.
                if (viewModel.toggle?.isOn() == true) {
                    tracker.send(TrackingEvent.ToggleOnClick)
                } else {
                    val currentToggle = viewModel.toggle
                    if (currentToggle != null && !currentToggle.isOn()) {
                        tracker.send(TrackingEvent.ToggleOffClick)
                    }
                }
                // Runs the confirm work in the view model scope, so it is cancelled with the view
                // model rather than the screen.
                Zg.g_2.c(viewModel.viewModelScope, null, null, ConfirmClickTask(viewModel, null), 3)
            }

            is ValdaZoClickAction.ItemSelected -> {
                val viewModel = activity.viewModel
                val item = p0.item

                val lastShipping = item.transactionStatus
                val events = viewModel.events
                val id = item.itemId
                // Items with an ongoing transaction open the plain view; those with none or a
                // finished one open the purchase-button view.
                if (lastShipping != null && lastShipping.isOngoing()) {
                    events.t(SellItemListViewModel.Event.View(id))
                } else {
                    events.t(SellItemListViewModel.Event.ViewPurchaseButton(id))
                }
                val params = listOf(
                    EventParam.of("item_id", id.toString()),
                    EventParam.of("item_name", item.name),
                    EventParam.of("seller_user_id", item.userId.toString()),
                    EventParam.of("price", item.price.toString()),
                    EventParam.of("return_code_list", if (item.isSuperKangen) "スーパー還元" else "N/A")
                )
                val screenViewEvent = TrackingEvent.Custom(
                    "click_sell_items", "click", params,
                    screenName = "マイページ_出品した商品",
                )
                viewModel.tracker.send(screenViewEvent)
            }
        }
    }
}
