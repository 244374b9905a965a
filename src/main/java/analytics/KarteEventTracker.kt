package analytics

import android.webkit.WebView
import app.itemdetail.ItemDraft
import app.itemdetail.SearchItemInfo
import model.item.Item

/**
 * The app's KARTE tracker: each call becomes a KARTE event named after it (trackCommentSubmit ->
 * "comment_submit") with the call's values, sent through KARTE's event component the way the
 * identify event is; while KARTE is not set up (no valid app key) the events go nowhere.
 */
class KarteEventTracker : KarteTracker {
    private fun track(eventName: String, vararg values: Pair<String, Any?>) {
        rb.a_2.o.e?.b(Mb.m_2(eventName, values.toMap()), null, null)
    }

    override fun loadWebPage(webView: WebView, url: String) = webView.loadUrl(url)

    override fun trackEvent(eventName: String) = track(eventName)

    override fun trackAdjustAttribution(attribution: KarteTracker.AdjustAttribution) = track(
        "adjust_attribution", "tracker_name" to attribution.trackerName, "network" to attribution.network,
        "campaign" to attribution.campaign, "adgroup" to attribution.adgroup, "creative" to attribution.creative,
    )

    override fun trackTrackingEvent(trackingEvent: KarteTracker.TrackingEvent) =
        track(trackingEvent.eventType + "_" + trackingEvent.referer, *trackingEvent.toParams().toList().toTypedArray())

    override fun trackAppLaunch() = track("app_launch")
    override fun trackAppBackground() = track("app_background")
    override fun trackItemDetail(item: Item) = track("item_detail", "item_id" to item.itemId)
    override fun trackItemView(itemId: Long) = track("item_view", "item_id" to itemId)
    override fun trackBackPress() = track("back_press")
    override fun trackHomeOpen() = track("home_open")
    override fun trackItemRecommend(itemId: Long) = track("item_recommend", "item_id" to itemId)
    override fun trackLike(item: SearchItemInfo) = track("like", "item_id" to item.itemId, "user_id" to item.userId)
    override fun trackSearchOpen() = track("search_open")
    override fun trackCartOpen() = track("cart_open")
    override fun trackScreen(name: String) = track("screen", "name" to name)
    override fun trackTabSelect(index: Int) = track("tab_select", "index" to index)
    override fun trackRefresh() = track("refresh")
    override fun trackMypageOpen() = track("mypage_open")
    override fun trackSellOpen() = track("sell_open")
    override fun trackSettingsOpen() = track("settings_open")
    override fun trackCouponOpen() = track("coupon_open")
    override fun trackFollowOpen() = track("follow_open")
    override fun trackShareOpen() = track("share_open")
    override fun trackCommentOpen() = track("comment_open")
    override fun trackMypageSection(section: KarteTracker.MypageSection) = track("mypage_section", "section" to section.bundle)
    override fun trackLogout() = track("logout")
    override fun trackLoginOpen() = track("login_open")
    override fun trackDialogShown() = track("dialog_shown")
    override fun trackDialogDismiss() = track("dialog_dismiss")
    override fun trackBannerShown() = track("banner_shown")
    override fun trackItemSearch(item: SearchItemInfo) = track("item_search", "item_id" to item.itemId, "user_id" to item.userId)
    override fun trackItemLike(item: ItemDraft) = track("item_like", "item_id" to item.itemId.value)
    override fun trackPageIndex(index: Int) = track("page_index", "index" to index)
    override fun trackFilterChanged(filterType: Boolean) = track("filter_changed", "filter_type" to filterType)
    override fun trackDraftSave() = track("draft_save")
    override fun trackDraftDelete(draftId: Long) = track("draft_delete", "draft_id" to draftId)
    override fun trackDraftOpen() = track("draft_open")
    override fun trackPurchaseStart() = track("purchase_start")
    override fun trackPurchaseComplete() = track("purchase_complete")
    override fun trackPurchaseCancel() = track("purchase_cancel")
    override fun trackRakumarutto() = track("rakumarutto")
    override fun trackSuperKangen() = track("super_kangen")
    override fun trackInvite() = track("invite")
    override fun trackHelpOpen() = track("help_open")
    override fun trackBalanceOpen() = track("balance_open")
    override fun trackBalanceHide() = track("balance_hide")
    override fun trackCouponUse() = track("coupon_use")
    override fun trackWithdrawOpen() = track("withdraw_open")
    override fun trackUserView(userId: Long) = track("user_view", "user_id" to userId)
    override fun trackKeywordSearch(keyword: String) = track("keyword_search", "keyword" to keyword)
    override fun trackFollowSubmit() = track("follow_submit")
    override fun trackFollowCancel() = track("follow_cancel")
    override fun trackExhibitOpen() = track("exhibit_open")
    override fun trackShopOpen() = track("shop_open")
    override fun trackProfileOpen() = track("profile_open")
    override fun trackFollowerOpen() = track("follower_open")
    override fun trackNotifySetting(enabled: Boolean) = track("notify_setting", "enabled" to enabled)
    override fun trackBlock(userId: Long) = track("block", "user_id" to userId)
    override fun trackReport() = track("report")
    override fun trackLikeRemove() = track("like_remove")
    override fun trackMypageSectionToggle(section: KarteTracker.MypageSection, enabled: Boolean) = track("mypage_section_toggle", "section" to section.bundle, "enabled" to enabled)
    override fun trackCommentSubmit() = track("comment_submit")
    override fun trackErrorShown() = track("error_shown")
    override fun trackSwipe() = track("swipe")
    override fun trackViewSavedSearchConditionList() = track("view_saved_search_condition_list")
    override fun trackViewRecentlyViewedItemList() = track("view_recently_viewed_item_list")
    override fun trackSelectPhotoNew() = track("select_photo_new")
    override fun trackSelectPhoto(photoIndex: Int) = track("select_photo", "photo_index" to photoIndex)
    override fun trackSearchResultView() = track("search_result_view")
    override fun trackSearchCategorySelect() = track("search_category_select")
    override fun trackScreenView() = track("screen_view")
    override fun trackRegistrationStart() = track("registration_start")
    override fun trackLogin() = track("login")
    override fun trackListingStart() = track("listing_start")
    override fun trackLikedItemListScreen() = track("liked_item_list_screen")
    override fun trackItemConfirm() = track("item_confirm")
    override fun trackGuestNotification() = track("guest_notification")
    override fun trackFollowingUserListScreen() = track("following_user_list_screen")
    override fun trackEditDraftView() = track("edit_draft_view")
    override fun trackEditDraftConfirm() = track("edit_draft_confirm")
    override fun trackCreate() = track("create")
    override fun trackCommentedItemListScreen() = track("commented_item_list_screen")
    override fun trackCatalogCategoryChanged() = track("catalog_category_changed")
    override fun trackBarcodeScanUpdate() = track("barcode_scan_update")
    override fun trackBarcodeScanNew() = track("barcode_scan_new")
    override fun trackBarcodeHelp() = track("barcode_help")
    override fun sendPageView() = track("send_page_view")
}
