/*
 * Bridges the Tracker interface to the app's analytics backends. Each callback turns its arguments
 * into one screen view or one named event, usually through the static AnalyticsClient.logScreen or
 * logEvent with a fixed name and either a small parameter map or null. Attribution data is the
 * exception: it is built into a JSONObject and sent through the optional client held by AppHost.
 * loadWebPage does no tracking; it hands a WebView to WebViewCleaner when the URL's authority
 * matches one host. The class keeps no state, so calls are independent and may come in any order.
 */
package app.analytics

import analytics.Tracker
import analytics.KarteTracker.AdjustAttribution
import analytics.KarteTracker.MypageSection
import analytics.KarteTracker.TrackingEvent
import android.net.Uri
import android.webkit.WebView
import app.callback.AnalyticsClient
import app.callback.AnalyticsEvent
import app.callback.EventName
import app.itemdetail.ItemDraft
import app.itemdetail.SearchItemInfo
import core.AppHost
import model.item.Item
import org.json.JSONObject
import web.WebViewCleaner

class EventTracker : Tracker {

    override fun trackListingCompleted(item: ItemDraft) {
        // The seller id is the literal 0 for every draft; the other values come straight from the
        // draft, and the map is passed as built to the finish_exhibit event.
        val params = mapOf(
            "seller_user_id" to 0,
            "item_id" to item.itemId,
            "item_name" to item.title,
            "price" to item.price,
            "category_id" to item.categoryId,
            "brand_id" to item.brandId,
            "brand" to item.brandName,
            "catalog_code" to item.catalogCode,
        )
        AnalyticsClient.logEvent("finish_exhibit", params)
    }

    override fun trackItemDetail(item: Item) {
        // Item detail uses the key name for the title, whereas trackLike and logLikeItem send
        // item_name, so a query over several of these events has to account for both keys.
        val params = mapOf(
            "seller_user_id" to item.sellerId,
            "item_id" to item.itemId,
            "name" to item.name,
            "price" to item.price,
            "category_id" to item.categoryId,
            "brand_id" to item.brandId,
            "brand" to item.brandName,
        )
        AnalyticsClient.logEvent("_view_item", params)
    }

    override fun trackTrackingEvent(params: TrackingEvent) {
        // The event is only sent for an item that is on sale or ordered; otherwise the call is a
        // no-op.
        if (params.isListingOrOrdered()) {
            AnalyticsClient.logEvent("item_interest", params.toParams())
        }
    }

    /**
     * Despite the method name, this records the click_barcode_scan_next event rather than a screen
     * view. A null catalog code is still put in the map as a null value.
     */
    override fun trackScreen(catalogCode: String?) {
        val params = mapOf("catalog_code" to catalogCode)
        AnalyticsClient.logEvent("click_barcode_scan_next", params)
    }

    // Only pages served from the app's own host are handed to the cleaner.
    override fun loadWebPage(view: WebView, url: String) {
        // Uri.getAuthority returns the host together with any user info and port, so a URL with an
        // explicit port does not equal the bare host and is not cleaned.
        val parsedUri = Uri.parse(url)
        var authority = parsedUri.authority
        // A URL without an authority, such as a relative path, leaves the WebView untouched.
        if (authority != null) {
            // Setting authority to the same literal on a match and to null otherwise turns the
            // following null test into a plain, case-sensitive equality check against that one
            // host.
            if ("market.example" == authority) {
                authority = "market.example"
            } else {
                authority = null
            }
            if (authority != null) {
                WebViewCleaner.clean(view)
            }
        }
    }

    override fun trackMypageSection(item: MypageSection) {
        // The event name is the click_drawer_ prefix plus the section's bundle value, with no
        // parameters. trackMypageSectionEnabled produces the same name and differs only by its
        // flag parameter.
        AnalyticsClient.logEvent("click_drawer_" + item.bundle, null)
    }

    override fun trackAdjustAttribution(attribution: AdjustAttribution) {
        // org.json's put with a null value removes the key, so any attribution field that is null
        // is absent from the payload rather than sent as JSON null.
        val json = JSONObject()
        json.put("tracker_token", attribution.trackerToken)
        json.put("tracker_name", attribution.trackerName)
        json.put("network", attribution.network)
        json.put("campaign", attribution.campaign)
        json.put("adgroup", attribution.adgroup)
        json.put("creative", attribution.creative)
        json.put("click_label", attribution.clickLabel)
        json.put("adid", attribution.adid)
        json.put("cost_type", attribution.costType)
        // JSONObject rejects NaN numbers with a JSONException, so a NaN cost is mapped to null,
        // which by the rule above drops cost_amount entirely. For example, a cost of 0.5 is kept,
        // while NaN yields no key.
        json.put("cost_amount", if (attribution.costAmount.isNaN()) null else attribution.costAmount)
        json.put("cost_currency", attribution.costCurrency)
        val event = AnalyticsEvent(EventName("adjust_attribution_callbacks"), json)
        // Unlike the other methods, this goes through AppHost's client instance. When that client
        // is null the ?. call skips sending, and the attribution is dropped without any error.
        AppHost.instance.analyticsClient?.send(event, null, null)
    }

    override fun trackOutletView() {
        AnalyticsClient.logScreen("outlet_sale_tab", null)
    }

    override fun trackNavigateNone() {
        AnalyticsClient.logScreen("pre_exhibit", null)
    }

    override fun logExhibit() {
        AnalyticsClient.logScreen("exhibit", null)
    }

    override fun trackMypageSectionEnabled(item: MypageSection, progress: Boolean) {
        // Both true and false are sent under this key, so the event shares its name with
        // trackMypageSection and differs only by carrying this parameter.
        val params = mapOf("super_kangen_in_progress" to progress)
        AnalyticsClient.logEvent("click_drawer_" + item.bundle, params)
    }

    /**
     * Method names here do not match the screens: this logs my_list_tab, logScreen below logs the
     * commented item list, and trackResume logs search_top. Go by the screen string when changing
     * callers.
     */
    override fun trackScreenLoad() {
        AnalyticsClient.logScreen("my_list_tab", null)
    }

    override fun trackLikedItemsView() {
        AnalyticsClient.logScreen("my_list_tab_liked_item_list", null)
    }

    override fun logScreen() {
        AnalyticsClient.logScreen("my_list_tab_commented_item_list", null)
    }

    override fun logMyListTabFollowedUserList() {
        AnalyticsClient.logScreen("my_list_tab_followed_user_list", null)
    }

    override fun trackSavedSearchScreen() {
        AnalyticsClient.logScreen("my_list_tab_saved_search_list", null)
    }

    override fun logMyListTabRecentlyViewedList() {
        AnalyticsClient.logScreen("my_list_tab_recently_viewed_list", null)
    }

    override fun logMyProfile() {
        AnalyticsClient.logScreen("my_profile", null)
    }

    override fun logOtherProfile() {
        AnalyticsClient.logScreen("other_profile", null)
    }

    override fun logTimeline(pushNotificationStart: Boolean) {
        // This is the only screen view in this class that carries parameters; it records the
        // caller's pushNotificationStart flag under push_notification_start.
        AnalyticsClient.logScreen("timeline", mapOf("push_notification_start" to pushNotificationStart))
    }

    override fun trackResume() {
        AnalyticsClient.logScreen("search_top", null)
    }

    override fun logSearchResult() {
        AnalyticsClient.logScreen("search_result", null)
    }

    override fun logFollowUser() {
        AnalyticsClient.logEvent("follow_user", null)
    }

    override fun trackListingCanceled() {
        AnalyticsClient.logEvent("cancel_exhibit_confirmation", null)
    }

    override fun logConfirmExhibit() {
        AnalyticsClient.logEvent("confirm_exhibit", null)
    }

    override fun logOpenDrawer() {
        AnalyticsClient.logEvent("open_drawer", null)
    }

    override fun logPostComment(itemId: Long) {
        // Item ids go into the map as Long values; the timeline and item detail click events below
        // use the same single-key shape.
        val map = mapOf("item_id" to itemId)
        AnalyticsClient.logEvent("post_comment", map)
    }

    override fun logSaveLocalDraft() {
        AnalyticsClient.logEvent("save_local_draft", null)
    }

    override fun logUpdateExhibitFillInTitle() {
        AnalyticsClient.logEvent("update_exhibit_fill_in_title", null)
    }

    override fun logUpdateExhibitFillInPrice() {
        AnalyticsClient.logEvent("update_exhibit_fill_in_price", null)
    }

    override fun logUpdateExhibitFillInCategory() {
        AnalyticsClient.logEvent("update_exhibit_fill_in_category", null)
    }

    override fun logUpdateExhibitFillInDescription() {
        AnalyticsClient.logEvent("update_exhibit_fill_in_description", null)
    }

    override fun logClickExhibitSelectPhoto(photoIndex: Int) {
        // photoIndex is sent as given, with no range check, so whatever index convention the
        // caller uses reaches the event unchanged.
        val map = mapOf("photo_index" to photoIndex)
        AnalyticsClient.logEvent("click_exhibit_select_photo", map)
    }

    override fun logClickExhibitSelectPhotoNew() {
        AnalyticsClient.logEvent("click_exhibit_select_photo_new", null)
    }

    override fun logClickExhibitSelectPhotoUpdate(photoIndex: Int) {
        val map = mapOf("photo_index" to photoIndex)
        AnalyticsClient.logEvent("click_exhibit_select_photo_update", map)
    }

    override fun logClickExhibitBarcodeHelp() {
        AnalyticsClient.logEvent("click_exhibit_barcode_help", null)
    }

    override fun logClickQrcodeScanHeaderCancel() {
        AnalyticsClient.logEvent("click_qrcode_scan_header_cancel", null)
    }

    override fun logClickExhibitBarcodeScanNew() {
        // New and update barcode scans share one event name and are told apart only by
        // barcode_scan_status, which is new here and update in the next method.
        val map = mapOf("barcode_scan_status" to "new")
        AnalyticsClient.logEvent("click_exhibit_barcode_scan", map)
    }

    override fun logClickExhibitBarcodeScanUpdate() {
        val map = mapOf("barcode_scan_status" to "update")
        AnalyticsClient.logEvent("click_exhibit_barcode_scan", map)
    }

    override fun logClickBarcodeScanHeaderCancel() {
        AnalyticsClient.logEvent("click_barcode_scan_header_cancel", null)
    }

    override fun logClickBarcodeScanHeaderComplete(catalogCode: String?) {
        // A null catalog code is kept as a null map value rather than omitted, unlike the JSON
        // payload built for attribution.
        val map = mapOf("catalog_code" to catalogCode)
        AnalyticsClient.logEvent("click_barcode_scan_header_complete", map)
    }

    override fun logClickBarcodeScanOverwriteCancel() {
        AnalyticsClient.logEvent("click_barcode_scan_overwrite_cancel", null)
    }

    override fun logClickBarcodeScanOverwriteOk(code: String?) {
        val map = mapOf("catalog_code" to code)
        AnalyticsClient.logEvent("click_barcode_scan_overwrite_ok", map)
    }

    override fun logClickRegistrationSmsSend() {
        AnalyticsClient.logEvent("click_registration_sms_send", null)
    }

    override fun logClickRegistrationVoiceSend() {
        AnalyticsClient.logEvent("click_registration_voice_send", null)
    }

    override fun trackLike(item: SearchItemInfo) {
        // Although named trackLike, this sends click_order_item. It uses the same fields as
        // logLikeItem below, minus the string id and the flag.
        val params = mapOf(
            "seller_user_id" to item.userId,
            "item_id" to item.itemId,
            "item_name" to item.name,
            "price" to item.price,
            "category_id" to item.categoryId,
            "brand_id" to item.brandId,
            "brand" to item.brandName,
        )
        AnalyticsClient.logEvent("click_order_item", params)
    }

    override fun logLikeItem(item: SearchItemInfo) {
        val str = item.redeemText
        val map = mapOf(
            "seller_user_id" to item.userId,
            "item_id" to item.itemId,
            "item_id_st" to item.itemId.toString(),
            "item_name" to item.name,
            "price" to item.price,
            "category_id" to item.categoryId,
            "brand_id" to item.brandId,
            "brand" to item.brandName,
            "super_kangen_flag" to !(str == null || str.isEmpty()),
        )
        AnalyticsClient.logEvent("like_item", map)
    }

    override fun logClickTimelineLike(itemId: Long) {
        val map = mapOf("item_id" to itemId)
        AnalyticsClient.logEvent("click_timeline_like", map)
    }

    override fun logClickItemDetailFooterLike(itemId: Long) {
        val map = mapOf("item_id" to itemId)
        AnalyticsClient.logEvent("click_item_detail_footer_like", map)
    }

    override fun logClickItemDetailFooterComment(itemId: Long) {
        val map = mapOf("item_id" to itemId)
        AnalyticsClient.logEvent("click_item_detail_footer_comment", map)
    }

    override fun logClickItemDetailAllComments(itemId: Long) {
        val map = mapOf("item_id" to itemId)
        AnalyticsClient.logEvent("click_item_detail_all_comments", map)
    }

    override fun logClickTimelineExhibitButton() {
        AnalyticsClient.logEvent("click_timeline_exhibit_button", null)
    }

    override fun logClickPayStore() {
        AnalyticsClient.logEvent("click_rakuten_pay_store", null)
    }

    override fun logClickPayApp() {
        AnalyticsClient.logEvent("click_rakuten_pay_app", null)
    }

    override fun logClickBalancePayAppPoint() {
        AnalyticsClient.logEvent("click_balance_rakuten_pay_app_point", null)
    }

    override fun trackNotificationView() {
        AnalyticsClient.logScreen("notification", null)
    }

    override fun logClickCategorySearch() {
        AnalyticsClient.logEvent("click_category_search", null)
    }

    override fun logClickBrandSearch() {
        AnalyticsClient.logEvent("click_brand_search", null)
    }

    override fun trackBalanceViewed(hasBalance: Boolean) {
        // This is sent as the request_balance_guide event, with has_balance set to the caller's
        // flag for both true and false.
        AnalyticsClient.logEvent("request_balance_guide", mapOf("has_balance" to hasBalance))
    }

    override fun logConnectAccount() {
        AnalyticsClient.logEvent("connect_rakuten", null)
    }

    override fun logRegistration() {
        AnalyticsClient.logScreen("registration", null)
    }

    /**
     * start_registration is an event, while logRegistration above records registration as a
     * screen, so the two share a word but land in different streams.
     */
    override fun logStartRegistration() {
        AnalyticsClient.logEvent("start_registration", null)
    }

    override fun logLogin() {
        AnalyticsClient.logEvent("login", null)
    }

    override fun logSignup() {
        AnalyticsClient.logEvent("signup", null)
    }
}
