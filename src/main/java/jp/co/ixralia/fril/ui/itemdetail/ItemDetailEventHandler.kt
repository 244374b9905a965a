/*
 * Turns each WidgetAction from the TelsaNoCampaign widget into work on the activity's
 * telsaNoViewModel: tracking calls to googleAnalyticsTracker and ga4Tracker, then an action sent
 * on eventChannel with trySend. DismissAction and RetryAction share one flow that differs only in
 * the click event names. In that flow a logged-out user gets OpenRegistration for the item detail
 * screen, and a logged-in user with a loaded item gets tracking plus OpenTelsaNoInfo. OpenAction
 * and ConfirmAction build web view URLs from the current server environment, and CloseAction opens
 * the item's additional link.
 */
package jp.co.ixralia.fril.ui.itemdetail

import analytics.AnalyticsEvent
import analytics.ClickEvent
import analytics.setTo
import app.itemdetail.ItemId
import app.auth2.ScreenType
import jp.co.ixralia.fril.ui.itemdetail.TelsaNoCampaignViewModel.TelsaNoCampaignAction
import midalio.widget.WidgetAction

/**
 * [WidgetAction] を [TelsaNoCampaignViewModel] の処理に変換する。
 */
internal class ItemDetailEventHandler(
    private val activity: ItemDetailActivity
) : Function1<WidgetAction, Unit> {

    override fun invoke(action: WidgetAction) {
        // Each branch compares the action against a WidgetAction value by equality rather than by
        // type with is.
        when (action) {
            WidgetAction.DismissAction -> {
                val viewModel = activity.telsaNoViewModel
                val bundle = activity.itemDetailViewModel.pageScreenParameters
                // Login is checked first; a logged-out tap tracks nothing, even when the item is
                // loaded.
                val isLoggedIn = viewModel.userRegistry.isLoggedIn()
                val events = viewModel.eventChannel
                if (!isLoggedIn) {
                    events.trySend(TelsaNoCampaignAction.OpenRegistration(ScreenType.ItemDetail))
                } else {
                    val item = viewModel.item
                    // A logged-in tap with a null item sends nothing and tracks nothing.
                    if (item != null) {
                        // Both trackers record the reward_detail click before the event is sent;
                        // the result of trySend is not checked.
                        viewModel.googleAnalyticsTracker.onItem(ClickEvent.ClickItemDetailRewardDetail)
                        viewModel.ga4Tracker.trackEvent(
                            AnalyticsEvent.ItemTapEvent(
                                "click_item_detail_reward_detail",
                                "click",
                                bundle = bundle,
                                screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                                contentGroup = "\u5546\u54c1\u8a73\u7d30"
                            )
                        )
                        events.trySend(TelsaNoCampaignAction.OpenTelsaNoInfo(ItemId(item.itemId)))
                    }
                }
            }
            // Same flow as DismissAction; only the two click events name reward_check instead of
            // reward_detail.
            WidgetAction.RetryAction -> {
                val viewModel = activity.telsaNoViewModel
                val bundle = activity.itemDetailViewModel.pageScreenParameters
                val isLoggedIn = viewModel.userRegistry.isLoggedIn()
                val events = viewModel.eventChannel
                if (!isLoggedIn) {
                    events.trySend(TelsaNoCampaignAction.OpenRegistration(ScreenType.ItemDetail))
                } else {
                    val item = viewModel.item
                    if (item != null) {
                        viewModel.googleAnalyticsTracker.onItem(ClickEvent.ClickItemDetailRewardCheck)
                        viewModel.ga4Tracker.trackEvent(
                            AnalyticsEvent.ItemTapEvent(
                                "click_item_detail_reward_check",
                                "click",
                                bundle = bundle,
                                screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                                contentGroup = "\u5546\u54c1\u8a73\u7d30"
                            )
                        )
                        events.trySend(TelsaNoCampaignAction.OpenTelsaNoInfo(ItemId(item.itemId)))
                    }
                }
            }
            WidgetAction.OpenAction -> {
                val viewModel = activity.telsaNoViewModel
                // The URL is the current webBaseUrl with /safety appended, so a base of X gives
                // X/safety. This branch has no login check and does no tracking.
                val url = viewModel.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/safety"
                viewModel.eventChannel.trySend(TelsaNoCampaignAction.OpenSafetyEffortWithWebView(url = url))
            }
            WidgetAction.ConfirmAction -> {
                val viewModel = activity.telsaNoViewModel
                // ConfirmAction logs one fixed landing-page click and always opens the page, with
                // no login or item check; its URL keeps the trailing slash.
                viewModel.ga4Tracker.trackEvent(AnalyticsEvent.ItemAuthenticityLpEvent.ITEM_AUTHENTICITY_LP_CLICK)
                val url = viewModel.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl + "/ts/guide/authenticity/"
                viewModel.eventChannel.trySend(TelsaNoCampaignAction.OpenAuthenticityWithWebView(url = url))
            }
            WidgetAction.CloseAction -> {
                val viewModel = activity.telsaNoViewModel
                val bundle = activity.itemDetailViewModel.pageScreenParameters
                // The extra info container, its itemDetail and additionalLink may each be null,
                // and any null makes the tap do nothing.
                val additionalLink = activity.itemDetailViewModel.extraItemInfoContainer?.itemDetail?.additionalLink
                if (additionalLink != null) {
                    val item = viewModel.item
                    // Once a link exists a loaded item is required: a null item throws
                    // IllegalArgumentException here, before any tracking or event.
                    val itemId = requireNotNull(item?.let { ItemId(it.itemId) })
                    val url = additionalLink.url
                    viewModel.googleAnalyticsTracker.onItem(
                        ClickEvent.ClickItemDetailAdditionalLink(itemId, item?.name, url)
                    )
                    // The GA4 event carries the link URL as click_url. The arguments after it are
                    // positional: bundle, then the screen name string, then the content group
                    // string.
                    viewModel.ga4Tracker.trackEvent(
                        AnalyticsEvent.ItemTapEvent(
                            "click_item_detail_additional_link",
                            "click",
                            listOf("click_url" setTo url),
                            bundle,
                            "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                            "\u5546\u54c1\u8a73\u7d30"
                        )
                    )
                    viewModel.eventChannel.trySend(TelsaNoCampaignAction.OpenAdditionalLink(url))
                }
            }
        }
    }
}
