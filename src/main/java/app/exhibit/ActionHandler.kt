/*
 * Runs one of two jobs, chosen by the index given at construction. Index 0 treats the captured
 * object as a ListingConfirmationViewModel and reacts to a ScreenAction; any other index treats it
 * as a SizeSelectDialog and refreshes its adapter. Most actions build a web-view event and hand it
 * to owner.events.t. The event holds a base URL from the view model's server environment plus a
 * fixed path, and a title. A few actions also track an analytics event.
 */
package app.exhibit

import jp.co.ixralia.fril.R
import analytics.ExhibitCheckAuthenticityEvent
import analytics.ExhibitConfirmAuthenticityEvent
import analytics.SimpleEvent
import app.dialog.SizeSelectDialog
import app.itemdetail.AuthenticityType2
import app.messaging.UiString

/**
 * [ScreenAction]を処理する
 */
class ActionHandler(
    private val _heapIndex: Int,
    private val argRegister: Any
) : (Any) -> Unit {
    /**
     * When the index is 0, p1 must be a ScreenAction; other indices ignore it. A mismatched
     * argument or captured object throws ClassCastException at the cast.
     */
    override fun invoke(p1: Any) {
        when (this._heapIndex) {
            0 -> {
                val owner = argRegister as ListingConfirmationViewModel
                when (val action = p1 as ScreenAction) {
                    ScreenAction.CloseClick -> {
                        owner.onClose()
                    }

                    // Opens the same page with the same title as PreAuthenticityLinkClick; the two
                    // differ only in which analytics event is tracked.
                    ScreenAction.AuthenticityGuideClick -> {
                        owner.ga4Tracker.track(ExhibitConfirmAuthenticityEvent.CONFIRM_AUTHENTICITY_LP)
                        owner.events.t(
                            ListingConfirmationViewModel.Event.OpenWebView(
                                owner.serverEnv.value.urls.webUrl + "/ts/guide/authenticity/",
                                UiString.StringRes(R.string.authenticity_brand_confirm)
                            )
                        )
                    }

                    // No analytics event is sent for this link.
                    ScreenAction.AuthenticityTagClick -> {
                        owner.events.t(
                            ListingConfirmationViewModel.Event.OpenWebView(
                                owner.serverEnv.value.urls.webUrl + "/ts/guide/authenticity_tag/",
                                UiString.StringRes(R.string.about_authenticity_tag)
                            )
                        )
                    }

                    // Closes the screen first, then logs the back click with one parameter: the
                    // current authenticity stage converted by AuthenticityType2.toAnalyticsParam.
                    ScreenAction.ExhibitBackClick -> {
                        owner.onClose()
                        owner.ga4Tracker.track(
                            SimpleEvent(
                                "click_exhibit_confirm_back",
                                "click",
                                listOf(AuthenticityType2.toAnalyticsParam(owner.authenticityStage))
                            )
                        )
                    }

                    // Reloads the screen's data through onLoad instead of emitting an event.
                    ScreenAction.RefreshClick -> {
                        owner.onLoad()
                    }

                    // Uses lpUrl rather than webUrl as the base, like OutsourcingLinkClick.
                    ScreenAction.SalesCommissionClick -> {
                        owner.events.t(
                            ListingConfirmationViewModel.Event.OpenWebView(
                                owner.serverEnv.value.urls.lpUrl + "/sales-commission/",
                                UiString.StringRes(R.string.considerations_to_keep_in_mind)
                            )
                        )
                    }

                    is ScreenAction.ThumbnailClick -> {
                        // Passes the tapped position together with the full list of the item's
                        // image URLs; pos is not range-checked here.
                        val listingImages = owner.state.item.imageUrls
                        owner.events.t(ListingConfirmationViewModel.Event.ShowImages(action.pos, listingImages))
                    }

                    is ScreenAction.RuleLinkClick -> {
                        // In the text-link branches the title is the clicked link's own text,
                        // wrapped as a RawString, instead of a string resource.
                        owner.events.t(
                            ListingConfirmationViewModel.Event.OpenWebView(
                                owner.serverEnv.value.urls.webUrl + "/guide/manners",
                                UiString.RawString(action.text)
                            )
                        )
                    }

                    is ScreenAction.TermsOfUseLinkClick -> {
                        owner.events.t(
                            ListingConfirmationViewModel.Event.OpenWebView(
                                owner.serverEnv.value.urls.webUrl + "/info/policy",
                                UiString.RawString(action.text)
                            )
                        )
                    }

                    is ScreenAction.OutsourcingLinkClick -> {
                        owner.events.t(
                            ListingConfirmationViewModel.Event.OpenWebView(
                                owner.serverEnv.value.urls.lpUrl + "/r25y/",
                                UiString.RawString(action.text)
                            )
                        )
                    }

                    is ScreenAction.PreAuthenticityLinkClick -> {
                        // Tracks the check-authenticity event, where AuthenticityGuideClick tracks
                        // the confirm event; the title comes from the string resource rather than
                        // action.text.
                        owner.ga4Tracker.track(ExhibitCheckAuthenticityEvent.EXHIBIT_CHECK_AUTHENTICITY_LP)
                        owner.events.t(
                            ListingConfirmationViewModel.Event.OpenWebView(
                                owner.serverEnv.value.urls.webUrl + "/ts/guide/authenticity/",
                                UiString.StringRes(R.string.authenticity_brand_confirm)
                            )
                        )
                    }
                }
            }

            else -> (argRegister as SizeSelectDialog).adapter.notifyDataSetChanged()
        }
    }
}
