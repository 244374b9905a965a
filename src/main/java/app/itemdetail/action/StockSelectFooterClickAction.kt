package app.itemdetail.action

import analytics.ClickEvent
import analytics.AnalyticsEvent
import app.itemdetail.ItemId
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import model.item.Item

/**
 * Click handler for the stock "select options" footer. It logs the click when stock data exists
 * and always opens the options.
 */
class StockSelectFooterClickAction(
    private val activity: ItemDetailActivity,
    private val item: Item
) : () -> Unit {

    override operator fun invoke() {
        // Both analytics calls are skipped when stock is null. The options sheet still opens
        // below.
        activity.viewModel.stock?.let { stock ->
            activity.googleAnalyticsTracker.track(
                ClickEvent.ClickItemDetailStockSelectOptionsFooter(
                    activity.userRegistry.currentUserId(),
                    item.likeCount,
                    ItemId(item.itemId),
                    stock
                )
            )

            // This reuses the screen parameters stored when the stock screen was tracked. If that
            // screen was never shown, the bundle may be unset or belong to an earlier screen.
            activity.analytics.trackEvent(
                AnalyticsEvent.ItemTapEvent(
                    "click_stock_select_options_footer",
                    "click",
                    bundle = activity.viewModel.pageScreenParameters,
                    screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u7e26\u7a4d\u307f\uff1a\u5728\u5eab\uff09",
                    contentGroup = "\u5546\u54c1\u8a73\u7d30"
                )
            )
        }

        // The options open whether or not tracking ran.
        activity.switchToSelectStock()
    }
}
