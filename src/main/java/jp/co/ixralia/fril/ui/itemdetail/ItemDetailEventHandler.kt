package jp.co.ixralia.fril.ui.itemdetail

import analytics.ClickItemDetailAdditionalLinkEvent
import analytics.ClickItemDetailRewardCheckEvent
import analytics.ClickItemDetailRewardDetailEvent
import analytics.GuideEvent
import analytics.ItemDetailTrackingEvent
import analytics.setTo
import app.itemdetail.ItemId
import app.auth2.ScreenType
import midalio.widget.WidgetAction

/**
 * [WidgetAction] を [ItemDetailTelsaNoCampaignViewModel] の処理に変換する。
 */
class ItemDetailEventHandler(
    private val activity: ItemDetailActivity
) : Function1<WidgetAction, Unit> {

    /**
     * Each branch reads the view models from the activity when the action arrives, not when the
     * handler is built.
     */
    override fun invoke(action: WidgetAction) {
        when (action) {
            WidgetAction.DismissAction -> {
                val viewModel = activity.telsaNoCampaignViewModel
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                val isLoggedIn = viewModel.userSession.isLoggedIn()
                val events = viewModel.events
                // A logged-out user is asked to log in for the item detail screen, and no click is
                // tracked.
                if (!isLoggedIn) {
                    events.t(ItemDetailTelsaNoCampaignViewModel.Event.RequireLogin(ScreenType.ItemDetail))
                } else {
                    val item = viewModel.item
                    // If no item is loaded, the tap does nothing, even for a logged-in user.
                    if (item != null) {
                        viewModel.tracker.track(ItemDetailTrackingEvent.RewardDetailClick)
                        viewModel.analyticsLogger.log(
                            ClickItemDetailRewardDetailEvent(
                                "click_item_detail_reward_detail",
                                "click",
                                bundle = bundle,
                                screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                                screenCategory = "\u5546\u54c1\u8a73\u7d30"
                            )
                        )
                        // Dismiss and retry differ only in the events they track and log. Both
                        // open the reward for the same item id.
                        events.t(ItemDetailTelsaNoCampaignViewModel.Event.OpenReward(item.id))
                    }
                }
            }
            WidgetAction.RetryAction -> {
                val viewModel = activity.telsaNoCampaignViewModel
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                val isLoggedIn = viewModel.userSession.isLoggedIn()
                val events = viewModel.events
                if (!isLoggedIn) {
                    events.t(ItemDetailTelsaNoCampaignViewModel.Event.RequireLogin(ScreenType.ItemDetail))
                } else {
                    val item = viewModel.item
                    if (item != null) {
                        viewModel.tracker.track(ItemDetailTrackingEvent.RewardCheckClick)
                        viewModel.analyticsLogger.log(
                            ClickItemDetailRewardCheckEvent(
                                "click_item_detail_reward_check",
                                "click",
                                bundle = bundle,
                                screenName = "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                                screenCategory = "\u5546\u54c1\u8a73\u7d30"
                            )
                        )
                        events.t(ItemDetailTelsaNoCampaignViewModel.Event.OpenReward(item.id))
                    }
                }
            }
            WidgetAction.OpenAction -> {
                val viewModel = activity.telsaNoCampaignViewModel
                // The path is added to the current environment's web URL, so the target follows
                // the selected server environment.
                val url = viewModel.serverEnvRepository.current().hostEnv.webUrl + "/safety"
                viewModel.events.t(ItemDetailTelsaNoCampaignViewModel.Event.OpenSafetyGuide(url))
            }
            WidgetAction.ConfirmAction -> {
                val viewModel = activity.telsaNoCampaignViewModel
                // This is logged before the URL is built and before the event is sent.
                viewModel.analyticsLogger.log(GuideEvent.AuthenticityGuideClick)
                val url = viewModel.serverEnvRepository.current().hostEnv.webUrl + "/ts/guide/authenticity/"
                viewModel.events.t(ItemDetailTelsaNoCampaignViewModel.Event.OpenAuthenticityGuide(url))
            }
            WidgetAction.CloseAction -> {
                val viewModel = activity.telsaNoCampaignViewModel
                val bundle = activity.itemDetailViewModel.createScreenBundle()
                val additionalLink = viewModel.itemState.additionalLink.value
                // If no additional link is set, the tap does nothing: no tracking and no
                // navigation.
                if (additionalLink != null) {
                    val item = viewModel.item
                    // This throws if a link is present while no item is loaded.
                    val itemId = requireNotNull(item?.let { ItemId(it.id) })
                    val url = additionalLink.url
                    viewModel.tracker.track(
                        ItemDetailTrackingEvent.AdditionalLinkClick(itemId.value, item?.name, url)
                    )
                    viewModel.analyticsLogger.log(
                        ClickItemDetailAdditionalLinkEvent(
                            "click_item_detail_additional_link",
                            "click",
                            listOf("click_url" setTo url),
                            bundle,
                            "\u5546\u54c1\u8a73\u7d30\u753b\u9762\uff08\u901a\u5e38\u30fb\u30c7\u30a3\u30b9\u30d7\u30ec\u30a4\uff09",
                            "\u5546\u54c1\u8a73\u7d30"
                        )
                    )
                    viewModel.events.t(ItemDetailTelsaNoCampaignViewModel.Event.OpenAdditionalLink(url))
                }
            }
        }
    }
}
