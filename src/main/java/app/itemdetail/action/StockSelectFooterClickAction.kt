package app.itemdetail.action

import analytics.ClickEvent
import analytics.Ga4Event
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import model.item.Item

/**
 * Click handler for the stock "select options" footer. It logs the click when seller data exists
 * and always opens the options.
 */
class StockSelectFooterClickAction(
    private val activity: ItemDetailActivity,
    private val item: Item
) : () -> Unit {

    override operator fun invoke() {
        // Both analytics calls are skipped when itemSeller is null. The options sheet still opens
        // below.
        activity.viewModel.itemSeller?.let { seller ->
            activity.googleAnalyticsTracker.onAction(
                ClickEvent.ClickItemDetailStockSelectOptionsFooter(
                    activity.sessionViewModel.currentUserId(),
                    item.likeCount,
                    item.itemId,
                    seller
                )
            )

            // This reuses the screen parameters stored when the stock screen was tracked. If that
            // screen was never shown, the bundle may be unset or belong to an earlier screen.
            activity.ga4Tracker.trackEvent(
                Ga4Event(
                    "click_stock_select_options_footer",
                    "click",
                    screenParameters = activity.viewModel.pageScreenParameters2,
                    screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u7e26\u7a4d\u307f\uff1a\u5728\u5eab\uff09",
                    screenClass = "\u5546\u54c1\u8a73\u7d30"
                )
            )
        }

        // The options open whether or not tracking ran.
        activity.showStockSelectOptions()
    }
}
