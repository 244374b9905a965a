/*
 * Declares a tracking contract with one method per user action or screen, plus the value types
 * those methods take. TrackingEvent subclasses turn a like or order on an item into a fixed event
 * type and referer, record the transaction status when built, and expose their fields as a
 * parameter map. MypageSection maps each section to a string tag, and AdjustAttribution groups
 * attribution fields. The companion constants supply the event types and referers the subclasses
 * use.
 */
package analytics

import android.webkit.WebView
import app.itemdetail.ItemDraft
import app.itemdetail.Likes
import app.itemdetail.SearchItemInfo
import app.listing4.TransactionStatus
import app.itemdetail.ItemId
import model.item.Item

/**
 * Every method returns Unit, so callers get back no result or success flag.
 */
interface KarteTracker {
    fun trackAppLaunch()
    fun trackAppBackground()
    fun trackItemDetail(item: Item)
    fun trackItemView(itemId: Long)
    fun trackBackPress()
    fun trackHomeOpen()
    fun trackItemRecommend(itemId: Long)
    fun trackLike(item: SearchItemInfo)
    fun trackSearchOpen()
    fun trackCartOpen()
    fun trackScreen(name: String)
    fun trackTabSelect(index: Int)
    fun trackRefresh()
    fun trackMypageOpen()
    fun trackSellOpen()
    fun trackSettingsOpen()
    /**
     * Takes a WebView and a URL instead of describing an event.
     */
    fun loadWebPage(webView: WebView, url: String)
    fun trackCouponOpen()
    fun trackFollowOpen()
    fun trackShareOpen()
    fun trackCommentOpen()
    fun trackAdjustAttribution(attribution: AdjustAttribution)
    fun trackMypageSection(section: MypageSection)
    fun trackLogout()
    fun trackLoginOpen()
    fun trackEvent(eventName: String)
    fun trackDialogShown()
    fun trackDialogDismiss()
    fun trackBannerShown()
    /**
     * Accepts any TrackingEvent subclass; its toParams map and status are the data it carries.
     */
    fun trackTrackingEvent(trackingEvent: TrackingEvent)
    fun trackItemSearch(item: SearchItemInfo)
    fun trackItemLike(item: ItemDraft)
    fun trackPageIndex(index: Int)
    fun trackFilterChanged(filterType: Boolean)
    fun trackDraftSave()
    fun trackDraftDelete(draftId: Long)
    fun trackDraftOpen()
    fun trackPurchaseStart()
    fun trackPurchaseComplete()
    fun trackPurchaseCancel()
    fun trackRakumarutto()
    fun trackSuperKangen()
    fun trackInvite()
    fun trackHelpOpen()
    fun trackBalanceOpen()
    fun trackBalanceHide()
    fun trackCouponUse()
    fun trackWithdrawOpen()
    fun trackUserView(userId: Long)
    fun trackKeywordSearch(keyword: String)
    fun trackFollowSubmit()
    fun trackFollowCancel()
    fun trackExhibitOpen()
    fun trackShopOpen()
    fun trackProfileOpen()
    fun trackFollowerOpen()
    fun trackNotifySetting(enabled: Boolean)
    fun trackBlock(userId: Long)
    fun trackReport()
    fun trackLikeRemove()
    /**
     * Pairs a section with an on or off flag, unlike trackMypageSection.
     */
    fun trackMypageSectionToggle(section: MypageSection, enabled: Boolean)
    fun trackCommentSubmit()
    fun trackErrorShown()
    fun trackSwipe()
    fun trackViewSavedSearchConditionList()
    fun trackViewRecentlyViewedItemList()
    fun trackSelectPhotoNew()
    fun trackSelectPhoto(photoIndex: Int)
    fun trackSearchResultView()
    fun trackSearchCategorySelect()
    fun trackScreenView()
    fun trackRegistrationStart()
    fun trackLogin()
    fun trackListingStart()
    fun trackLikedItemListScreen()
    fun trackItemConfirm()
    fun trackGuestNotification()
    fun trackFollowingUserListScreen()
    fun trackEditDraftView()
    fun trackEditDraftConfirm()
    fun trackCreate()
    fun trackCommentedItemListScreen()
    fun trackCatalogCategoryChanged()
    fun trackBarcodeScanUpdate()
    fun trackBarcodeScanNew()
    fun trackBarcodeHelp()
    fun sendPageView()

    /**
     * Plain value holder; every field is non-null, so missing attribution values must become a
     * string or number before construction.
     */
    data class AdjustAttribution(
        val trackerToken: String,
        val trackerName: String,
        val network: String,
        val campaign: String,
        val adgroup: String,
        val creative: String,
        val clickLabel: String,
        val adid: String,
        val costType: String,
        val costAmount: Double,
        val costCurrency: String
    )

    /**
     * tag is private, so code outside the enum reads it only through bundle.
     */
    enum class MypageSection(private val tag: String) {
        Profile("profile"),
        Shop("shop"),
        Following("following"),
        Follower("follower"),
        Exhibit("exhibit"),
        SellItems("sell_items"),
        Drafts("drafts"),
        LikedItems("liked_items"),
        CommentedItems("commented_items"),
        PurchaseItems("purchase_items"),
        Balance("balance"),
        Coupon("coupon"),
        Settings("settings"),
        Help("help"),
        Invite("invite"),
        Rakumarutto("rakumarutto"),
        SuperKangen("super_kangen");

        // Returns the tag unchanged; for example, SellItems gives sell_items.
        val bundle: String
            get() = tag
    }

    /**
     * Constructor fixes id, hash, event type and referer; status is filled in afterwards by each
     * subclass's init block.
     */
    abstract class TrackingEvent(
        val itemId: ItemId?,
        val itemHash: String?,
        val eventType: String,
        val referer: String
    ) {
        /**
         * Null until a subclass sets it, and stays null when the source has no transaction status.
         */
        var status: TransactionStatus? = null

        /**
         * item_id and item_hash may map to null; status is left out of the map.
         */
        fun toParams(): Map<String, Any?> = mapOf(
            "item_id" to itemId,
            "item_hash" to itemHash,
            "event_type" to eventType,
            "referer" to referer
        )

        /**
         * False when status is null or any status other than these two.
         */
        fun isListingOrOrdered(): Boolean =
            status == TransactionStatus.LISTING || status == TransactionStatus.ORDERED

        data class TimelineItemsLike(val res: Likes) : TrackingEvent(res.id, res.hashedId, EVENT_TYPE_TIMELINE_ITEMS, REFERER_LIKE) {
            /**
             * The base initializer sets status to null first, then this block runs and converts
             * the integer from Likes with fromIntValue, skipping conversion when it is null.
             */
            init { status = res.transactionStatus?.let { TransactionStatus.fromIntValue(it) } }
        }

        data class LikeItemsLike(val res: Likes) : TrackingEvent(res.id, res.hashedId, EVENT_TYPE_LIKE_ITEMS, REFERER_LIKE) {
            init { status = res.transactionStatus?.let { TransactionStatus.fromIntValue(it) } }
        }

        data class ShopItemsLike(val res: Likes) : TrackingEvent(res.id, res.hashedId, EVENT_TYPE_SHOP_ITEMS, REFERER_LIKE) {
            init { status = res.transactionStatus?.let { TransactionStatus.fromIntValue(it) } }
        }

        data class ItemDetailLike(val res: Likes) : TrackingEvent(res.id, res.hashedId, EVENT_TYPE_ITEM_DETAIL, REFERER_LIKE) {
            init { status = res.transactionStatus?.let { TransactionStatus.fromIntValue(it) } }
        }

        /**
         * The only order variant: it wraps the raw itemId in ItemId and uses soldOutState directly
         * as the status, with no integer conversion.
         */
        data class ItemDetailOrder(val item: Item) : TrackingEvent(ItemId(item.itemId), item.itemHash, EVENT_TYPE_ITEM_DETAIL, REFERER_ORDER) {
            init { status = item.soldOutState }
        }

        data class ChannelItemsLike(val res: Likes) : TrackingEvent(res.id, res.hashedId, EVENT_TYPE_CHANNEL_ITEMS, REFERER_LIKE) {
            init { status = res.transactionStatus?.let { TransactionStatus.fromIntValue(it) } }
        }

        data class SearchResultItemsLike(val res: Likes) : TrackingEvent(res.id, res.hashedId, EVENT_TYPE_SEARCH_RESULT_ITEMS, REFERER_LIKE) {
            init { status = res.transactionStatus?.let { TransactionStatus.fromIntValue(it) } }
        }
    }

    /**
     * Event type and referer strings for the subclasses; for example, SearchResultItemsLike yields
     * event_type search_result_items with referer like.
     */
    companion object {
        const val EVENT_TYPE_CHANNEL_ITEMS = "channel_items"
        const val EVENT_TYPE_LIKE_ITEMS = "like_items"
        const val EVENT_TYPE_SHOP_ITEMS = "shop_items"
        const val EVENT_TYPE_TIMELINE_ITEMS = "timeline_items"
        const val EVENT_TYPE_SEARCH_RESULT_ITEMS = "search_result_items"
        const val EVENT_TYPE_ITEM_DETAIL = "item_detail"
        const val REFERER_LIKE = "like"
        const val REFERER_ORDER = "order"
    }
}
