/*
 * Routes UI callbacks by kind. Kind 0 runs the keyboard's default Done action and then sends a
 * send-click event to a PhoneNumberEvent callback. Any other kind handles a BannerEvent against a
 * TimelineViewModel: banner and item events record analytics through the view model's trackers and
 * queue FeedAction values on its eventChannel. Like toggles also update like state and launch an
 * item job, while refresh and dismiss events change the view model's loading state. The parameter
 * and target are cast according to kind, so a mismatched pair throws ClassCastException.
 */
package app.auth.ui

import analytics.AuxiliaryEvent
import analytics.ClickEvent
import analytics.EventParameter
import analytics.HomeBannerCategoryClickEvent
import analytics.HomeLikedItemsAllClickEvent
import analytics.OptionalEvent
import analytics.TertiaryEvent
import android.net.Uri
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.text.input.ImeAction
import app.feed6.BannerEvent
import app.feed6.FeedAction
import app.feed6.TimelineViewModel
import app.feed6.UpdateItemJob
import app.feed5.LoadState2
import app.listing.Banner
import app.listing.ListingTab
import app.ui2.buildTimelineUrl
import app.util.UriUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * kind decides both how param is read and what target must be: a (PhoneNumberEvent) -> Unit when
 * kind is 0, and a TimelineViewModel otherwise.
 */
class HomeActionHandler(
    val kind: Int,
    val target: Any
) : (Any) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any) {
        when (kind) {
            0 -> {
                val builder = param as KeyboardActionScope
                // The default Done handling runs first and the send event follows, so a single IME
                // action does both.
                builder.defaultKeyboardAction(ImeAction.Done)
                (target as (PhoneNumberEvent) -> Unit)(PhoneNumberEvent.SendClickEvent)
            }
            else -> {
                val event = param as BannerEvent
                val vm = target as TimelineViewModel

                // Each BannerEvent subtype has its own branch; the object cases OnBack, OnRefresh
                // and OnDismiss are matched by equality, not by type.
                when (event) {
                    is BannerEvent.OnBannerClick -> {
                        val banner = event.banner
                        val url = banner.url
                        // Parsed once and used only for routing below; the GA4 event sends the
                        // banner's raw url instead.
                        val uri = Uri.parse(url)

                        // Both branches yield a String? id for GA4. An admin banner's numeric id
                        // is first tracked as a banner open and then turned into text. The other
                        // banner type is passed to its banner repository and supplies its
                        // campaignId, which may be null.
                        val bannerId = when (banner) {
                            is Banner.AdminBanner -> {
                                banner.id.also { eventId ->
                                    vm.eventTracker.trackTimelineBannerOpen(eventId, null, "recommend")
                                }.toString()
                            }
                            is Banner.KarteBanner -> {
                                vm.karteBannerRepository.showBanner(banner)
                                banner.imageUrlVariables.campaignId
                            }
                        }

                        // A null id skips only the GA4 event; the routing below still runs.
                        bannerId?.let { id ->
                            vm.ga4Tracker.trackEvent(
                                HomeBannerCategoryClickEvent(
                                    timelineTabName = "おすすめ",
                                    bannerId = id,
                                    categoryId = banner.url
                                )
                            )
                        }

                        // Routing order: external-browser banners always become OpenLink.
                        // Otherwise the scheme router gets the URI first, and OpenUrl is sent only
                        // if the router returns false and the URI is a web URI; an unhandled
                        // non-web URI produces no action.
                        if (banner.isOpenWithExternalBrowser) {
                            // trySend does not suspend and its result is ignored, so an action the
                            // channel cannot accept is dropped.
                            vm.eventChannel.trySend(FeedAction.OpenLink(uri))
                        } else if (!vm.frilSchemeUriRouterRepository.handle(uri) && UriUtils.isWebUri(uri)) {
                            vm.eventChannel.trySend(FeedAction.OpenUrl(uri.toString()))
                        }
                    }

                    is BannerEvent.OnBannerPageChanged -> {
                        // The legacy tracker receives page as is, while GA4 receives page + 1; for
                        // page 2 that is click_position "3".
                        val page = event.index
                        val banner = event.banner
                        val url = banner.url
                        val uri = Uri.parse(url)

                        // Same id derivation as the click branch, except that the admin id goes to
                        // the legacy tracker as a small-banner click together with the page.
                        val bannerId = when (banner) {
                            is Banner.AdminBanner -> {
                                banner.id.also { eventId ->
                                    vm.googleAnalyticsTracker.onItem(
                                        ClickEvent.ClickTimelineSmallBanner(page, eventId)
                                    )
                                }.toString()
                            }
                            is Banner.KarteBanner -> {
                                vm.karteBannerRepository.showBanner(banner)
                                banner.imageUrlVariables.campaignId
                            }
                        }

                        // Unlike the click branch, this GA4 event is built by hand from tab label,
                        // id, position and url parameters; a null id again skips it.
                        bannerId?.let { id ->
                            vm.ga4Tracker.trackEvent(
                                OptionalEvent(
                                    name = "click_home_banner_small",
                                    label = "click",
                                    parameters = listOf(
                                        EventParameter.StringParameter(
                                            "timeline_tab_name",
                                            ListingTab.recommendTab.label
                                        ),
                                        EventParameter.StringParameter(
                                            "click_label",
                                            id
                                        ),
                                        EventParameter.StringParameter(
                                            "click_position",
                                            (page + 1).toString()
                                        ),
                                        EventParameter.StringParameter(
                                            "click_url",
                                            url.toString()
                                        )
                                    )
                                )
                            )
                        }

                        // Same routing rule as a banner click, so a page change can also navigate.
                        if (banner.isOpenWithExternalBrowser) {
                            vm.eventChannel.trySend(FeedAction.OpenLink(uri))
                        } else if (!vm.frilSchemeUriRouterRepository.handle(uri) && UriUtils.isWebUri(uri)) {
                            vm.eventChannel.trySend(FeedAction.OpenUrl(uri.toString()))
                        }
                    }

                    is BannerEvent.OnItemClick -> {
                        val index = event.index
                        val item = event.item
                        // Opens the item with an empty referrer string and a null third argument,
                        // unlike OnItemFocus, which passes a timeline URL and item.rtg.
                        vm.eventChannel.trySend(FeedAction.OpenReferrer(item.itemId, "", null))
                        // The legacy tracker gets the raw index, while GA4 below gets index + 1.
                        vm.googleAnalyticsTracker.onItem(ClickEvent.ClickTimelineLikeModule(index))

                        // discount may be null; each discount parameter then falls back to an
                        // empty string rather than being left out.
                        val priceDetail = item.discount
                        // Eleven parameters are sent. Position is one-based (index 0 gives "1"),
                        // return_code_list is a fixed label when superKangenText is non-empty and
                        // "N/A" otherwise, and event_gp1 joins telsaNoTitle and telsaNoBreakdown
                        // with +.
                        vm.ga4Tracker.trackEvent(
                            AuxiliaryEvent(
                                name = "click_home_liked_items",
                                label = "click",
                                parameters = listOf(
                                    EventParameter.ParameterBuilder.createParameter(
                                        "click_position",
                                        (index + 1).toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "item_id",
                                        item.itemId.toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "item_name",
                                        item.name
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "seller_user_id",
                                        item.userId.toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "price",
                                        item.price.toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "return_code_list",
                                        if (item.superKangenText.length > 0) "スーパー還元" else "N/A"
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "event_gp1",
                                        item.telsaNoTitle + item.telsaNoBreakdown
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "discount_amount",
                                        priceDetail?.discountAmount?.toString() ?: ""
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "discount_rate",
                                        priceDetail?.discountRate?.toString() ?: ""
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "maker_suggested_price",
                                        priceDetail?.makerSuggestedPrice?.toString() ?: ""
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "timeline_tab_name",
                                        ListingTab.recommendTab.label
                                    )
                                )
                            )
                        )
                    }

                    // Queues a Retry action and logs the liked-items-all click to both the legacy
                    // tracker and GA4.
                    BannerEvent.OnBack -> {
                        vm.eventChannel.trySend(FeedAction.Retry)
                        vm.googleAnalyticsTracker.onItem(ClickEvent.ClickHomeLikedItemsAll)
                        vm.ga4Tracker.trackEvent(HomeLikedItemsAllClickEvent.event)
                    }

                    is BannerEvent.OnItemSelected -> {
                        val index = event.index
                        val item = event.item
                        // Same referrer arguments as OnItemClick, but this branch reports only to
                        // GA4, not to the legacy tracker.
                        vm.eventChannel.trySend(FeedAction.OpenReferrer(item.itemId, "", null))

                        // Same parameter scheme without the discount fields. A null itemName
                        // becomes "", and return_code_list checks redeemText with isNullOrEmpty,
                        // so null or empty text gives "N/A".
                        vm.ga4Tracker.trackEvent(
                            TertiaryEvent(
                                name = "click_home_super_kangen_items",
                                label = "click",
                                parameters = listOf(
                                    EventParameter.ParameterBuilder.createParameter(
                                        "click_position",
                                        (index + 1).toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "item_id",
                                        item.itemId.toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "item_name",
                                        item.itemName ?: ""
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "seller_user_id",
                                        item.userId.toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "price",
                                        item.price.toString()
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "return_code_list",
                                        if (!item.redeemText.isNullOrEmpty()) "スーパー還元" else "N/A"
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "event_gp1",
                                        item.telsaNoTitle + item.telsaNoBreakdown
                                    ),
                                    EventParameter.ParameterBuilder.createParameter(
                                        "timeline_tab_name",
                                        ListingTab.recommendTab.label
                                    )
                                )
                            )
                        )
                    }

                    is BannerEvent.OnItemFocus -> {
                        val index = event.index
                        val item = event.item
                        // Records an impression with the flag set to true; the like branch calls
                        // the same method with false.
                        vm.trackItemImpression(index, item, true)

                        val trackingTitle = vm.trackingTitle
                        // trackingTitle is read from the view model when the event arrives and is
                        // sent with the raw index.
                        vm.googleAnalyticsTracker.onItem(ClickEvent.ClickTimelineItem(index, trackingTitle))

                        // Builds the referrer URL for the recommend tab, passing the two nulls and
                        // the server environment repository straight to buildTimelineUrl.
                        val timelineUrl = buildTimelineUrl(
                            TimelineViewModel.RECOMMEND_TAB,
                            null,
                            null,
                            vm.serverEnvRepository
                        )
                        vm.eventChannel.trySend(FeedAction.OpenReferrer(item.itemId, timelineUrl, item.rtg))
                    }

                    is BannerEvent.OnItemToggle -> {
                        val index = event.index
                        val item = event.item
                        val newLiked = event.liked

                        // Only a change of like state does anything; an event that repeats the
                        // current state is ignored, with no tracking and no job.
                        if (item.liked != newLiked) {
                            val trackingTitle = vm.trackingTitle
                            vm.googleAnalyticsTracker.onItem(ClickEvent.ClickTimelineLike(index, trackingTitle))

                            val itemId = item.itemId
                            // Like state is updated before the coroutine is launched, not inside
                            // the job.
                            vm.updateLikeState(newLiked, itemId)

                            // Impression and like tracking run only when liking, never when
                            // unliking.
                            if (newLiked) {
                                vm.trackItemImpression(index, item, false)
                                vm.karteTracker.trackLike(item)
                            }
                            // The job runs in viewModelScope, so it is cancelled along with the
                            // view model's scope.
                            vm.viewModelScope.launch {
                                UpdateItemJob(vm, item).run()
                            }
                        }
                    }

                    BannerEvent.OnRefresh -> {
                        val uiState = vm.uiState
                        // Refresh acts only from the Error state. Switching to Loading before
                        // calling loadPage(page 1) means a second OnRefresh that arrives while the
                        // state is still Loading does nothing.
                        if (uiState.state == LoadState2.Error) {
                            uiState.state = LoadState2.Loading
                            vm.loadPage(page = 1, refresh = false)
                        }
                    }

                    BannerEvent.OnDismiss -> {
                        // Dismiss only raises the loading flag and starts no load itself.
                        vm.uiState.loading.value = true
                    }
                }
            }
        }
    }
}
