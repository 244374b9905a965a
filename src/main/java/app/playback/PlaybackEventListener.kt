package app.playback

import app.auth2.ScreenType
import app.itemdetail.AuthenticityStatus
import app.search.SearchCondition
import model.item.Item

/**
 * Tracks app events to Firebase Analytics, the Facebook app events logger and Adjust.
 */
interface PlaybackEventListener {
    fun trackFollowUser()
    fun trackLogin()
    fun trackViewItem(item: Item)
    fun trackSearchComplete(query: String)
    fun trackPostButtonOnTimeline()
    fun trackCampaignPopupShown(campaignId: Int)
    fun trackSearchResultBannerOpen(bannerId: Int)
    /**
     * timelineSubType is null when the timeline has no sub type.
     */
    fun trackTimelineBannerOpen(bannerId: Int, timelineSubType: Int?, timelineType: String)
    fun trackPostItemMenuOnDrawer()
    /**
     * isOpen tells the popup's open button from its close button.
     */
    fun trackCampaignPopupButton(campaignId: Int, isOpen: Boolean)
    fun trackSignUp()
    fun trackLoginButton(screenType: ScreenType)
    fun trackOrderButton(item: Item)
    fun trackViewNotification()
    fun trackShareItem(item: Item)
    fun trackPostItem(status: AuthenticityStatus)
    fun trackSearch(condition: SearchCondition)
    fun trackComment(item: Item)
    fun trackLike(price: Int, itemId: Long)
    fun trackOpenAuthScreen(screenType: ScreenType)
}
