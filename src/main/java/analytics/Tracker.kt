package analytics

import android.webkit.WebView
import analytics.KarteTracker.AdjustAttribution
import analytics.KarteTracker.MypageSection
import analytics.KarteTracker.TrackingEvent
import app.itemdetail.ItemDraft
import app.itemdetail.SearchItemInfo
import model.item.Item

/**
 * The screens' KARTE tracker (app.analytics.EventTracker): one call per screen view or user
 * action. It shares its payload types with [KarteTracker].
 */
interface Tracker {
    fun trackListingCompleted(item: ItemDraft)
    fun trackItemDetail(item: Item)
    fun trackTrackingEvent(params: TrackingEvent)
    fun trackScreen(catalogCode: String?)
    fun loadWebPage(view: WebView, url: String)
    fun trackMypageSection(item: MypageSection)
    fun trackAdjustAttribution(attribution: AdjustAttribution)
    fun trackOutletView()
    fun trackNavigateNone()
    fun logExhibit()
    fun trackMypageSectionEnabled(item: MypageSection, progress: Boolean)
    fun trackScreenLoad()
    fun trackLikedItemsView()
    fun logScreen()
    fun logMyListTabFollowedUserList()
    fun trackSavedSearchScreen()
    fun logMyListTabRecentlyViewedList()
    fun logMyProfile()
    fun logOtherProfile()
    fun logTimeline(pushNotificationStart: Boolean)
    fun trackResume()
    fun logSearchResult()
    fun logFollowUser()
    fun trackListingCanceled()
    fun logConfirmExhibit()
    fun logOpenDrawer()
    fun logPostComment(itemId: Long)
    fun logSaveLocalDraft()
    fun logUpdateExhibitFillInTitle()
    fun logUpdateExhibitFillInPrice()
    fun logUpdateExhibitFillInCategory()
    fun logUpdateExhibitFillInDescription()
    fun logClickExhibitSelectPhoto(photoIndex: Int)
    fun logClickExhibitSelectPhotoNew()
    fun logClickExhibitSelectPhotoUpdate(photoIndex: Int)
    fun logClickExhibitBarcodeHelp()
    fun logClickQrcodeScanHeaderCancel()
    fun logClickExhibitBarcodeScanNew()
    fun logClickExhibitBarcodeScanUpdate()
    fun logClickBarcodeScanHeaderCancel()
    fun logClickBarcodeScanHeaderComplete(catalogCode: String?)
    fun logClickBarcodeScanOverwriteCancel()
    fun logClickBarcodeScanOverwriteOk(code: String?)
    fun logClickRegistrationSmsSend()
    fun logClickRegistrationVoiceSend()
    fun trackLike(item: SearchItemInfo)
    fun logLikeItem(item: SearchItemInfo)
    fun logClickTimelineLike(itemId: Long)
    fun logClickItemDetailFooterLike(itemId: Long)
    fun logClickItemDetailFooterComment(itemId: Long)
    fun logClickItemDetailAllComments(itemId: Long)
    fun logClickTimelineExhibitButton()
    fun logClickPayStore()
    fun logClickPayApp()
    fun logClickBalancePayAppPoint()
    fun trackNotificationView()
    fun logClickCategorySearch()
    fun logClickBrandSearch()
    fun trackBalanceViewed(hasBalance: Boolean)
    fun logConnectAccount()
    fun logRegistration()
    fun logStartRegistration()
    fun logLogin()
    fun logSignup()
}
