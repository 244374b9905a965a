/*
 * Maps each ReviewSection tap in the seller area to an event for the activity's shopViewModel,
 * logging analytics for taps on the shop name and the profile link. SellerName and Review need a
 * loaded item and do nothing without one. Identification builds a help URL from the current server
 * environment. WebUrlLink opens its URL in every case and logs only when an item is loaded.
 */
package jp.co.ixralia.fril.ui.itemdetail

import analytics.ClickItemDetailProfileUrlEvent
import analytics.ClickItemDetailShopEvent
import analytics.setTo
import app.review.ReviewSection

class ItemDetailShopEventHandler(private val activity: ItemDetailActivity) : Function1<ReviewSection, Unit> {

    override fun invoke(action: ReviewSection) {
        when (action) {
            is ReviewSection.SellerName -> {
                val viewModel = activity.shopViewModel
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                val item = viewModel.item
                if (item != null) {
                    viewModel.analyticsLogger.log(
                        ClickItemDetailShopEvent(
                            "click_item_detail_shop",
                            "click",
                            bundle = bundle,
                            screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                            screenCategory = "\u5546\u54c1\u8a73\u7d30"
                        )
                    )
                    // The shop is identified by the item's sellerId, not by the item id.
                    viewModel.events.t(ItemDetailShopViewModel.Event.OpenShop(item.sellerId))
                }
            }
            is ReviewSection.Identification -> {
                val viewModel = activity.shopViewModel
                val events = viewModel.events
                // The help URL is the current helpUrl with /17420 appended; it needs neither an
                // item nor a login.
                val url = viewModel.serverEnvRepository.current().hostEnv.helpUrl + "/17420"
                events.t(ItemDetailShopViewModel.Event.OpenHelp(url))
            }
            is ReviewSection.Review -> {
                val viewModel = activity.shopViewModel
                // Opening reviews logs no analytics, unlike the shop name tap.
                val item = viewModel.item
                if (item != null) {
                    viewModel.events.t(ItemDetailShopViewModel.Event.OpenReviews(item.sellerId))
                }
            }
            is ReviewSection.WebUrlLink -> {
                val viewModel = activity.shopViewModel
                val url = action.url
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                // Only the logging depends on the item: the OpenUrl event below is sent even when
                // item is null.
                if (viewModel.item != null) {
                    viewModel.analyticsLogger.log(
                        ClickItemDetailProfileUrlEvent(
                            "click_item_detail_profile_url",
                            "click",
                            listOf("click_url" setTo url),
                            bundle,
                            "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                            "\u5546\u54c1\u8a73\u7d30"
                        )
                    )
                }
                viewModel.events.t(ItemDetailShopViewModel.Event.OpenUrl(url))
            }
        }
    }
}
