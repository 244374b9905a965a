/*
 * Defines the analytics events the app can report as a sealed hierarchy, with one subclass per
 * click or system event. Each subclass passes a fixed event type, category and event name to the
 * base constructor. Subclasses that carry data also turn their properties into a map of slot
 * number to value, and one of them also builds a metric map. The base class stores these maps
 * privately and hands them to the tracker through the three overrides of
 * GoogleAnalyticsTracker.EventBase. Events without data are singleton objects, and events with
 * data are data classes, so two events with the same properties compare equal.
 */
package analytics

import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.search.SearchType

/**
 * This is the base for every click and system event. The dimension keys and metric keys are
 * custom-definition slot numbers, and the same number can hold different data in different events:
 * key 3 is an item name in some events and a url or a division in others. Objects that pass no
 * maps report null from the getters, not an empty map. No subclass here supplies ecommerce data, so
 * getEcommerce always returns null for these events.
 */
sealed class ClickEvent(
    override val eventType: String,
    override val category: String,
    override val eventName: String,
    private val dimensions: Map<Int, Any?>? = null,
    private val metrics: Map<Int, Float>? = null,
    private val ecommerceData: ECommerce? = null,
) : GoogleAnalyticsTracker.EventBase() {
    /**
     * Fires when a notification is opened. A null url or a null user id is replaced by an empty
     * string, so keys 3 and 7 are always present. Key 7 therefore holds an Int when a user is
     * known and a String otherwise.
     */
    data class NotificationOpen(
        val url: String?,
        val userId: Int?,
        val loginStatus: String,
    ) : ClickEvent(
        eventType = "system",
        category = "system",
        eventName = "notification_open",
        dimensions = mapOf(
            3 to (url ?: ""),
            7 to (userId ?: ""),
            8 to loginStatus,
        )
    )

    /**
     * Reports app launch with the same user slots as NotificationOpen but no url. For example, a
     * null user id and status "guest" give the map {7="", 8="guest"}.
     */
    data class AppOpen(
        val userId: Int?,
        val loginStatus: String,
    ) : ClickEvent(
        eventType = "system",
        category = "system",
        eventName = "app_open",
        dimensions = mapOf(
            7 to (userId ?: ""),
            8 to loginStatus
        )
    )

    /**
     * Item events of this shape send the raw Long from itemId.value at key 1 and the item name at
     * key 3, where a null name becomes an empty string.
     */
    data class ClickCommentedItem(
        val itemId: ItemId,
        val itemName: String?
    ) : ClickEvent(
        eventType = "ui_action",
        category = "mypage",
        eventName = "click_commented_item",
        dimensions = mapOf(
            1 to itemId.value,
            3 to (itemName ?: "")
        )
    )

    /**
     * The division string is sent as given at key 3, because the parameter is not nullable.
     */
    data class ClickExhibitBarcodeScan(
        val division: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "click_exhibit_barcode_scan",
        dimensions = mapOf(3 to division)
    )

    /**
     * Payload-free events are objects, so every report of them reuses one instance, and
     * customDimensions returns null for them rather than an empty map.
     */
    object ClickExhibitBarcodeHelp : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "click_exhibit_barcode_help"
    )

    /**
     * The class name and the emitted eventName string differ here; the tracker only sees eventName
     * and category.
     */
    object ClickBalanceTorreLioExchange : ClickEvent(
        eventType = "ui_action",
        category = "balance_management",
        eventName = "click_balance_rakuten_cash_exchange"
    )

    object ClickBalanceWithdrawalAccount : ClickEvent(
        eventType = "ui_action",
        category = "balance_management",
        eventName = "click_balance_withdrawal_account"
    )

    object ClickBalanceWithdrawalError : ClickEvent(
        eventType = "ui_action",
        category = "balance_management",
        eventName = "click_balance_withdrawal_error"
    )

    object ClickBalanceWithdrawalRequest : ClickEvent(
        eventType = "ui_action",
        category = "balance_management",
        eventName = "click_balance_withdrawal_request"
    )

    object ClickBalanceHistoryLimit : ClickEvent(
        eventType = "ui_action",
        category = "balance_management",
        eventName = "click_balance_history_limit"
    )

    /**
     * The photo index is stored at key 4 as the raw Int with no offset, unlike the home-screen
     * events further down that add one before sending.
     */
    data class ClickExhibitSelectPhoto(
        val photoIndex: Int
    ) : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "click_exhibit_select_photo",
        dimensions = mapOf(4 to photoIndex)
    )

    object ClickExhibitSelectPhotoNew : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "click_exhibit_select_photo_new"
    )

    /**
     * The four header and footer navigation events share the "header_footer" category and differ
     * only in eventName.
     */
    object ClickFooterHome : ClickEvent(
        eventType = "ui_action",
        category = "header_footer",
        eventName = "click_footer_home"
    )

    object ClickFooterSearch : ClickEvent(
        eventType = "ui_action",
        category = "header_footer",
        eventName = "click_footer_search"
    )

    object ClickFooterNotification : ClickEvent(
        eventType = "ui_action",
        category = "header_footer",
        eventName = "click_footer_notification"
    )

    object ClickHeaderDetailSearch : ClickEvent(
        eventType = "ui_action",
        category = "header_footer",
        eventName = "click_header_detail_search"
    )

    /**
     * Key 76 receives the title, with null sent as an empty string, and key 77 receives the url
     * unchanged.
     */
    data class ClickHelpLink(
        val title: String?,
        val url: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "inquiry",
        eventName = "click_help_link",
        dimensions = mapOf(
            76 to (title ?: ""),
            77 to url
        )
    )

    data class ClickInquiryCategory(
        val title: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "inquiry",
        eventName = "click_inquiry_category",
        dimensions = mapOf(76 to title)
    )

    /**
     * Reuses slots 1 and 3 like the other item events and adds the link url at key 4, the same
     * slot that ClickExhibitSelectPhoto fills with an Int.
     */
    data class ClickItemDetailAdditionalLink(
        val itemId: ItemId,
        val itemName: String?,
        val additionalLinkUrl: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "consider",
        eventName = "click_item_detail_additional_link",
        dimensions = mapOf(
            1 to itemId.value,
            3 to (itemName ?: ""),
            4 to additionalLinkUrl
        )
    )

    data class ClickItemDetailAllComments(
        val itemId: ItemId,
        val itemName: String?
    ) : ClickEvent(
        eventType = "ui_action",
        category = "consider",
        eventName = "click_item_detail_all_comments",
        dimensions = mapOf(
            1 to itemId.value,
            3 to (itemName ?: "")
        )
    )

    data class ClickItemDetailFooterComment(
        val itemId: ItemId,
        val itemName: String?
    ) : ClickEvent(
        eventType = "ui_action",
        category = "consider",
        eventName = "click_item_detail_footer_comment",
        dimensions = mapOf(
            1 to itemId.value,
            3 to (itemName ?: "")
        )
    )

    /**
     * The emitted event name is "click_item_detail_b2c_info", not a name built from the class
     * name. The seller id is non-null here, so key 2 always holds an Int.
     */
    data class ClickItemDetailInquiry(
        val itemId: ItemId,
        val sellerUserId: Int,
        val itemName: String?,
    ) : ClickEvent(
        eventType = "ui_action",
        category = "consider",
        eventName = "click_item_detail_b2c_info",
        dimensions = mapOf(
            1 to itemId.value,
            2 to sellerUserId,
            3 to (itemName ?: "")
        )
    )

    /**
     * This is the only event that supplies metrics. Unlike itemName, a null sellerUserId is kept
     * as a null value at key 2, so the map may contain null. Price and elapsed are converted to
     * Float, which stores whole numbers exactly only up to 16,777,216. For example, an elapsed
     * value of 16,777,217 is sent as 16,777,216.0.
     */
    data class ClickItemDetailPurchase(
        val itemId: ItemId,
        val sellerUserId: Int?,
        val itemName: String?,
        val operation: String,
        val price: Int,
        val elapsed: Long,
    ) : ClickEvent(
        eventType = "ui_action",
        category = "consider",
        eventName = "click_item_detail_purchase",
        dimensions = mapOf(
            1 to itemId.value,
            2 to sellerUserId,
            3 to (itemName ?: ""),
            4 to operation
        ),
        metrics = mapOf(
            1 to price.toFloat(),
            2 to elapsed.toFloat()
        )
    )

    object ClickItemDetailRewardCheck : ClickEvent(
        eventType = "ui_action",
        category = "consider",
        eventName = "click_item_detail_reward_check"
    )

    object ClickItemDetailRewardDetail : ClickEvent(
        eventType = "ui_action",
        category = "consider",
        eventName = "click_item_detail_reward_detail"
    )

    /**
     * ItemDetail.Stock is passed where buildStockParams expects an Identifiable, so this only
     * compiles while Stock stays an Identifiable.
     */
    data class ClickItemDetailStockSelectOptionsFooter(
        val userId: Int?,
        val sellerUserId: Int,
        val itemId: ItemId,
        val stock: ItemDetail.Stock
    ) : ClickEvent(
        eventType = "ui_action",
        category = "stock",
        eventName = "click_stock_select_options_footer",
        dimensions = buildStockParams(userId, sellerUserId, itemId.value, stock)
    )

    data class ClickLikedItem(
        val itemId: ItemId,
        val itemName: String?
    ) : ClickEvent(
        eventType = "ui_action",
        category = "mypage",
        eventName = "click_liked_item",
        dimensions = mapOf(
            1 to itemId.value,
            3 to (itemName ?: "")
        )
    )

    /**
     * The notification id goes to key 1 as a Long. A null title is put into the map as null rather
     * than as an empty string.
     */
    data class ClickNotificationRow(
        val notificationId: Long,
        val notificationTitle: String?
    ) : ClickEvent(
        eventType = "ui_action",
        category = "notification",
        eventName = "click_notification_row",
        dimensions = mapOf(
            1 to notificationId,
            3 to notificationTitle
        )
    )

    object ClickPartners : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_cooperation",
        eventName = "click_partners"
    )

    object ClickPersonalInfoSetting : ClickEvent(
        eventType = "ui_action",
        category = "user_settings",
        eventName = "click_personal_info_setting"
    )

    /**
     * Same payload as ClickLikedItem but in the "search" category with a different event name.
     */
    data class ClickPickupFeatureItem(
        val itemId: ItemId,
        val itemName: String?
    ) : ClickEvent(
        eventType = "ui_action",
        category = "search",
        eventName = "click_pickup_feature_item",
        dimensions = mapOf(
            1 to itemId.value,
            3 to (itemName ?: "")
        )
    )

    object ClickQrcodeScanHeaderCancel : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "click_qrcode_scan_header_cancel"
    )

    object ClickRakumaCoupon : ClickEvent(
        eventType = "ui_action",
        category = "coupon_management",
        eventName = "click_rakuma_coupon"
    )

    object ClickRakumaPointHistory : ClickEvent(
        eventType = "ui_action",
        category = "rakuma_point_management",
        eventName = "click_rakuma_point_history"
    )

    object ClickRakumaPointLimit : ClickEvent(
        eventType = "ui_action",
        category = "rakuma_point_management",
        eventName = "click_rakuma_point_limit"
    )

    object ClickTorreLioExchangeLp : ClickEvent(
        eventType = "ui_action",
        category = "balance_management",
        eventName = "click_rakuten_cash_exchange_LP"
    )

    object ClickTorreLioHistoryLimit : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_cash_management",
        eventName = "click_rakuten_cash_history_limit"
    )

    object ClickTorreLioPremiumLp : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_cash_management",
        eventName = "click_rakuten_cash_premium_LP"
    )

    object ClickTorreLioWithdrawalRequest : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_cash_management",
        eventName = "click_rakuten_cash_withdrawal_request"
    )

    object ClickRakutenidConnection : ClickEvent(
        eventType = "ui_action",
        category = "user_settings",
        eventName = "click_rakutenid_connection"
    )

    object ClickRakutenPayApp : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_cooperation",
        eventName = "click_rakuten_pay_app"
    )

    object ClickBalanceRakutenPayAppPoint : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_cooperation",
        eventName = "click_balance_rakuten_pay_app_point"
    )

    object ClickRakutenPayStore : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_cooperation",
        eventName = "click_rakuten_pay_store"
    )

    object ClickRakutenPointHistoryLimit : ClickEvent(
        eventType = "ui_action",
        category = "rakuten_point_management",
        eventName = "click_rakuten_point_history_limit"
    )

    object ClickRakutenidConnectionLp : ClickEvent(
        eventType = "ui_action",
        category = "balance_management",
        eventName = "click_rakutenid_connection_LP"
    )

    /**
     * Uses the same title and url slots, 76 and 77, as ClickHelpLink, but both values are
     * non-null, so no substitution happens.
     */
    data class ClickRewardDetailCampaignEntry(
        val title: String,
        val url: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "reward",
        eventName = "click_reward_detail_campaign_entry",
        dimensions = mapOf(76 to title, 77 to url)
    )

    object ClickRewardDetailNoticeDetail : ClickEvent(
        eventType = "ui_action",
        category = "reward",
        eventName = "click_reward_detail_notice_detail"
    )

    object ClickRewardDetailRakutenPointclub : ClickEvent(
        eventType = "ui_action",
        category = "reward",
        eventName = "click_reward_detail_rakuten_pointclub"
    )

    /**
     * This event and ClickSelectStockItemSelectOptions build identical maps through
     * buildStockParams and differ only in eventName. Any change to the stock slots therefore
     * affects both events, and also the footer variant.
     */
    data class ClickSelectStockItemDisplayItem(
        val userId: Int?,
        val sellerUserId: Int,
        val itemId: ItemId,
        val stock: Identifiable,
    ) : ClickEvent(
        eventType = "ui_action",
        category = "stock",
        eventName = "click_stock_display_item_select",
        dimensions = buildStockParams(userId, sellerUserId, itemId.value, stock)
    )

    /**
     * Takes an Identifiable directly, so any stock-like type with an id and a name can be
     * reported.
     */
    data class ClickSelectStockItemSelectOptions(
        val userId: Int?,
        val sellerUserId: Int,
        val itemId: ItemId,
        val stock: Identifiable,
    ) : ClickEvent(
        eventType = "ui_action",
        category = "stock",
        eventName = "click_stock_select_options",
        dimensions = buildStockParams(userId, sellerUserId, itemId.value, stock)
    )

    /**
     * The flag picks the event name: true sends "click_sell_items_super_kangen_detail" and false
     * sends "click_sell_items_super_kangen_setting". No dimensions are sent, so the flag itself is
     * not reported.
     */
    data class ClickSellItemSuperKangen(val isInProgress: Boolean) : ClickEvent(
        eventType = "ui_action",
        category = "sell_items",
        eventName = if (isInProgress) "click_sell_items_super_kangen_detail" else "click_sell_items_super_kangen_setting"
    )

    /**
     * Key 28 receives the profile user id, the same slot that buildStockParams fills with the
     * seller id.
     */
    data class ClickShopProfileUrl(
        val userId: Int,
        val url: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "profile",
        eventName = "click_shop_profile_url",
        dimensions = mapOf(
            28 to userId,
            77 to url,
        )
    )

    object ClickSmsVerification : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_sms_verification"
    )

    object ClickSmsVerificationReturnToSkip : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_sms_verification_return_to_skip"
    )

    object ClickSmsVerificationRetype : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_sms_verification_retype"
    )

    object ClickSmsVerificationSkip : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_sms_verification_skip"
    )

    object ClickSmsVerificationSkipConfirmed : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_sms_verification_skip_confirmed"
    )

    object ClickTimelineExhibitButton : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "click_timeline_exhibit_button"
    )

    /**
     * The index is sent at key 2 as the raw Int and the timeline name at key 3. ClickTimelineLike
     * reports the same pair under another event name.
     */
    data class ClickTimelineItem(
        val index: Int,
        val timelineName: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "search",
        eventName = "click_timeline_item",
        dimensions = mapOf(
            2 to index,
            3 to timelineName
        )
    )

    data class ClickTimelineLike(
        val index: Int,
        val timelineName: String
    ) : ClickEvent(
        eventType = "ui_action",
        category = "search",
        eventName = "click_timeline_like",
        dimensions = mapOf(
            2 to index,
            3 to timelineName
        )
    )

    /**
     * Key 78 receives a one-based index padded to at least two digits: index 0 gives "01", index 9
     * gives "10", and index 99 gives "100" because padStart never truncates. Key 58 always carries
     * the same fixed label string.
     */
    data class ClickTimelineLikeModule(
        val index: Int
    ) : ClickEvent(
        eventType = "ui_action",
        category = "search",
        eventName = "click_home_liked_items",
        dimensions = mapOf(
            78 to (index + 1).toString().padStart(2, '0'),
            58 to "おすすめ"
        )
    )

    /**
     * Carries only the fixed label at key 58, the same value that ClickTimelineLikeModule and
     * ClickTimelineSmallBanner send.
     */
    object ClickHomeLikedItemsAll : ClickEvent(
        eventType = "ui_action",
        category = "search",
        eventName = "click_home_liked_items_all",
        dimensions = mapOf(
            58 to "おすすめ"
        )
    )

    /**
     * Uses the same one-based padded position at key 78 as ClickTimelineLikeModule. The banner id
     * goes to key 76 as an Int, a slot that other events fill with a title string.
     */
    data class ClickTimelineSmallBanner(
        val index: Int,
        val id: Int
    ) : ClickEvent(
        eventType = "ui_action",
        category = "campaign",
        eventName = "click_home_banner_small",
        dimensions = mapOf(
            78 to (index + 1).toString().padStart(2, '0'),
            76 to id,
            58 to "おすすめ",
        )
    )

    /**
     * The voice verification events mirror the SMS verification events above, with the same
     * category and matching event name suffixes.
     */
    object ClickVoiceVerification : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_voice_verification"
    )

    object ClickVoiceVerificationReturnToInput: ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_voice_verification_return_to_input"
    )

    object ClickVoiceVerificationRetype : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_voice_verification_retype"
    )

    object ClickVoiceVerificationSkip: ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_voice_verification_skip"
    )

    object ClickVoiceVerificationSkipConfirmed : ClickEvent(
        eventType = "ui_action",
        category = "signup",
        eventName = "click_voice_verification_skip_confirmed"
    )

    object FollowUser : ClickEvent(
        eventType = "ui_action",
        category = "system",
        eventName = "follow_user"
    )

    /**
     * A null searchType is kept as null at key 1. The other three slots are always strings: a null
     * autoCompleteType, or a null type inside it, falls through to an empty string at key 2.
     */
    data class HeaderTextSearch(
        val searchType: String?,
        val autoCompleteType: SearchType?,
        val keyword: String?,
        val query: String?,
    ) : ClickEvent(
        eventType = "ui_action",
        category = "header_footer",
        eventName = "header_text_search",
        dimensions = mapOf(
            1 to searchType,
            2 to (autoCompleteType?.type ?: ""),
            3 to (keyword ?: ""),
            4 to (query ?: "")
        )
    )

    /**
     * The non-null seller id goes to key 2 as given, and a null item name becomes an empty string
     * at key 3.
     */
    data class LikeItem(
        val itemId: ItemId,
        val sellerUserId: Int,
        val itemName: String?,
    ) : ClickEvent(
        eventType = "ui_action",
        category = "system",
        eventName = "like_item",
        dimensions = mapOf(
            1 to itemId,
            2 to sellerUserId,
            3 to (itemName ?: "")
        )
    )

    /**
     * From here on, the exhibit editing events carry only category and name, so each one is a
     * shared object instance.
     */
    object ChangeCatalogCategory : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "change_catalog_category"
    )

    object UpdateExhibitFillInCategory : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "update_exhibit_fill_in_category"
    )

    object UpdateExhibitFillInDescription : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "update_exhibit_fill_in_description"
    )

    object UpdateExhibitFillInPrice : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "update_exhibit_fill_in_price"
    )

    object UpdateExhibitFillInTitle : ClickEvent(
        eventType = "ui_action",
        category = "exhibit",
        eventName = "update_exhibit_fill_in_title"
    )

    /**
     * Only ClickItemDetailPurchase passes metrics, so this getter returns null for every other
     * event. The getter returns the stored map on each access instead of building a new one.
     */
    override val customMetrics: Map<Int, Float>? get() = this.metrics
    /**
     * Returns the map built in the subclass constructor call, or null for events that passed no
     * dimensions. Entries keep the order in which mapOf received them.
     */
    override val customDimensions: Map<Int, Any?>? get() = this.dimensions
    override val ecommerce: ECommerce? get() = this.ecommerceData

    /**
     * The helper lives in the companion so that it can be called inside the supertype constructor
     * arguments, before any ClickEvent instance exists. Being private, it is visible only to the
     * nested event classes.
     */
    private companion object {
        /**
         * Builds the dimension map shared by the stock events: 7 user id, 28 seller id, 26 item
         * id, 43 stock id, 44 stock name. A null user id or a null stock id is sent as an empty
         * string, so every key is always present. The return type is non-null Any, which forces
         * each null to be replaced before it reaches the map.
         */
        fun buildStockParams(userId: Int?, sellerUserId: Int, itemId: Long, stock: Identifiable): Map<Int, Any> {
            // Example: a null userId, seller 5, item 100 and a stock with a null id and the name
            // "M" give {7="", 28=5, 26=100, 43="", 44="M"}.
            return mapOf(
                7 to (userId ?: ""),
                28 to sellerUserId,
                26 to itemId,
                43 to (stock.id ?: ""),
                44 to stock.name
            )
        }
    }
}
