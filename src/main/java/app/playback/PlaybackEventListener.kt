package app.playback

import app.auth2.ScreenType
import app.itemdetail.AuthenticityStatus
import app.search.SearchCondition
import model.item.Item

/**
 * Callback set for playback events; position and duration units are not fixed by this interface.
 */
interface PlaybackEventListener {
    fun trackFollowUser()
    fun trackLogin()
    fun trackViewItem(item: Item)
    fun trackSearchComplete(message: String)
    fun trackPostButtonOnTimeline()
    fun trackCampaignPopupShown(position: Int)
    fun trackSearchResultBannerOpen(volume: Int)
    /**
     * extra is null when no secondary error code accompanies the primary code.
     */
    fun trackTimelineBannerOpen(code: Int, extra: Int?, message: String)
    fun trackPostItemMenuOnDrawer()
    /**
     * fromUser separates seeks the user asked for from seeks made by the player.
     */
    fun trackCampaignPopupButton(position: Int, fromUser: Boolean)
    fun trackSignUp()
    fun trackLoginButton(screenType: ScreenType)
    fun trackOrderButton(item: Item)
    fun trackViewNotification()
    fun trackShareItem(item: Item)
    fun trackPostItem(status: AuthenticityStatus)
    fun trackSearch(condition: SearchCondition)
    fun trackComment(item: Item)
    fun trackLike(position: Int, duration: Long)
    fun trackOpenAuthScreen(screenType: ScreenType)
}
