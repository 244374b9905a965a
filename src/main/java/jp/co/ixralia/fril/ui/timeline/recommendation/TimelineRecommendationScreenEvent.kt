/*
 * A sealed interface, so a host's exhaustive when over these seven cases must be updated whenever
 * a case is added here.
 */
package jp.co.ixralia.fril.ui.timeline.recommendation

import android.net.Uri
import app.messaging.UiString

/**
 * What the recommendation tab of the home timeline asks its host (app.hilt.TimelineFragment) to do.
 */
sealed interface TimelineRecommendationScreenEvent {
    /**
     * Unlike the item-grid tab's OpenItemDetail, this also carries a referrer; both it and
     * imageUrl may be null.
     */
    data class OpenItemDetail(val itemId: Long, val imageUrl: String?, val referrer: String?) : TimelineRecommendationScreenEvent
    data object OpenLikedItemList : TimelineRecommendationScreenEvent
    data object OpenRegistration : TimelineRecommendationScreenEvent
    data class ShowToast(val message: UiString) : TimelineRecommendationScreenEvent
    data class ShowAlertDialog(val message: UiString) : TimelineRecommendationScreenEvent
    /**
     * External links travel as a parsed Uri, while in-app pages below travel as a plain URL
     * string.
     */
    data class OpenExternalBrowser(val uri: Uri) : TimelineRecommendationScreenEvent
    data class OpenInAppWebView(val url: String) : TimelineRecommendationScreenEvent
}
