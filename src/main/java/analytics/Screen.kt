/*
 * Screen values that analytics tracking can send as a GoogleAnalyticsTracker.Destination. Each
 * case passes a screen name, which becomes actionType, and an optional map from integer keys to
 * values, which becomes customDimensions. Metrics and ecommerce are always null. The parameterised
 * cases build their map inside the constructor call from item, stock, user or inquiry data, and
 * put an empty string where a value is missing. The private toDate helper parses dates with a US
 * locale and returns null for text that does not match the pattern.
 */
package analytics

import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.listing4.Prefecture
import app.listing4.PrefectureInfo
import android.content.Context
import model.item.Item
import model.item.User
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * A null params map means the screen carries no custom dimensions, and most of the object cases
 * below pass none.
 */
sealed class Screen(name: String, params: Map<Int, Any?>? = null) : GoogleAnalyticsTracker.Destination(), Serializable {
    override val customDimensions = params
    /**
     * No case overrides these two, so every screen reports with no custom metrics and no ecommerce
     * data.
     */
    override val customMetrics: Map<Int, Float>? = null
    override val ecommerce: ECommerce? = null
    override val actionType = name

    /**
     * Each object is one shared instance that carries only its name string, so all uses of it
     * report the same screen.
     */
    object Splash : Screen("splash")

    object MyProfile : Screen("my_profile")

    object OtherProfile : Screen("other_profile")

    object FollowerList : Screen("follower_list")

    object FollowingList : Screen("following_list")

    object LikedItems : Screen("liked_items")

    object CommentedItems : Screen("commented_items")

    object PurchaseItems : Screen("purchase_items")

    object SellItems : Screen("sell_items")

    object RakumaPointHistory : Screen("rakuma_point_history")

    object SmsVerification : Screen("sms_verification")

    object SmsVerificationInputCode : Screen("sms_verification_input_code")

    object VoiceVerification : Screen("voice_verification")

    object VoiceVerificationInputCode : Screen("voice_verification_input_code")

    object MyReview : Screen("my_review")

    object OtherReview : Screen("other_review")

    object BalanceWithdrawalAccount : Screen("balance_withdrawal_account")

    /**
     * The reported name is the string passed here, not anything derived from the object's own
     * name.
     */
    object JalleLixSettings : Screen("favorite_brand_settings")

    object ProfileSettings : Screen("profile_settings")

    object UserSettings : Screen("user_settings")

    object Balance2 : Screen("balance")

    object SearchKeywordTop : Screen("search_keyword_top")

    /**
     * The channel id goes under key 1. Because this is a data class, two screens with the same id
     * compare equal.
     */
    data class SearchContentChannel(val channelId: Int) :
            Screen("search_content_channel", mapOf(1 to channelId))

    object RakumaPointLimit : Screen("rakuma_point_limit")

    object NotificationUser : Screen("notification_user")

    object NotificationTransaction : Screen("notification_transaction")

    object NotificationOfficial : Screen("notification_official")

    object RewardDetail : Screen("reward_detail")

    /**
     * The cause defaults to "detail_search" unless the caller passes another one, and it goes
     * under key 3, the same key Exhibit and EditItem use for their type.
     */
    data class SelectBrand(val cause: String = "detail_search") :
            Screen("select_brand", mapOf(3 to cause))

    data class Exhibit(val type: String) :
            Screen("exhibit", mapOf(3 to type))

    data class EditItem(val type: String) :
            Screen("edit_item", mapOf(3 to type))

    /**
     * The name is built from screenLevel, so a screenLevel of 2 gives "inquiry_level2". The
     * constructor values are private and reach the tracker only through the map from
     * inquiryParams.
     */
    @Suppress("unused")
    data class InquiryLevel(
            private val screenLevel: Int,
            private val userId: Int? = null,
            private val rootInquiryTitle: String,
            private val inquiryHierarchy: String,
            private val item: Item? = null
    ) : Screen(
            "inquiry_level$screenLevel",
            inquiryParams(userId, rootInquiryTitle, inquiryHierarchy, item)
    ) {
        companion object {
            /**
             * Keys 7, 51 and 52 are always present. Keys 26 to 41 are added only when an item is
             * given, so an inquiry screen without an item sends just those three.
             */
            private fun inquiryParams(
                    userId: Int? = null,
                    rootInquiryTitle: String,
                    inquiryHierarchy: String,
                    item: Item? = null
            ): Map<Int, Any?> {
                // The map is mutable so that the item keys can be merged into it below.
                val params = mutableMapOf<Int, Any?>(
                        7 to (userId ?: ""),
                        51 to rootInquiryTitle,
                        52 to inquiryHierarchy
                )

                if (item != null) {
                    // This counts whole hours since the publish date, rounded down: an item
                    // published 90 minutes ago gives 1. When there is no publish date, the value
                    // is an empty string.
                    val elapsedTime =
                            if (item.getPublishDate() != null) TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - (item.getPublishDate()?.time ?: 0))
                            else ""
                    // Values written with ?: become an empty string when they are null, and the
                    // rest are put as they are. Keys 29 and 32 both carry sellerId.
                    params.putAll(
                            mapOf<Int, Any?>(
                                    26 to ItemId(item.itemId),
                                    27 to (item.name ?: ""),
                                    28 to item.likeCount,
                                    29 to item.sellerId,
                                    30 to (item.sizeId ?: ""),
                                    31 to item.brandId,
                                    32 to item.sellerId,
                                    33 to item.conditionCode,
                                    34 to (item.thumbnailUrl ?: ""),
                                    35 to item.price,
                                    36 to elapsedTime,
                                    37 to (item.deliveryType?.getId() ?: ""),
                                    38 to (item.shippingPayer?.getId() ?: ""),
                                    39 to item.sizeGroupId,
                                    40 to (item.itemStatus?.getId() ?: ""),
                                    41 to (item.shippingMethod?.id ?: "")
                            )
                    )
                }

                return params
            }
        }

        /**
         * Equality checks the same five constructor values that hashCode combines, so equal
         * screens always hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InquiryLevel) return false

            if (screenLevel != other.screenLevel) return false
            if (userId != other.userId) return false
            if (rootInquiryTitle != other.rootInquiryTitle) return false
            if (inquiryHierarchy != other.inquiryHierarchy) return false
            if (item != other.item) return false

            return true
        }

        /**
         * The values are folded in with the factor 31, and a null userId or item counts as 0.
         */
        override fun hashCode(): Int {
            var result = screenLevel
            result = 31 * result + (userId ?: 0)
            result = 31 * result + rootInquiryTitle.hashCode()
            result = 31 * result + inquiryHierarchy.hashCode()
            result = 31 * result + (item?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "InquiryLevel(screenLevel=$screenLevel, userId=$userId, rootInquiryTitle=$rootInquiryTitle, inquiryHierarchy=$inquiryHierarchy, item=$item)"
    }

    /**
     * This sends the same three inquiry keys as InquiryLevel, with a fixed name and no item data.
     */
    data class InquiryTransactions(
            private val userId: Int? = null,
            private val rootInquiryTitle: String,
            private val inquiryHierarchy: String
    ) : Screen("inquiry_transactions", mapOf(
            7 to (userId ?: ""),
            51 to rootInquiryTitle,
            52 to inquiryHierarchy
    ))

    object PostInquiry : Screen("post_inquiry")

    object ReportItem : Screen("report_item")

    object ReportComment : Screen("report_comment")

    @Suppress("unused")
    object OtpVerificationInputCode : Screen("otp_verification_input_code")

    /** The sign-in SDK's authentication, opened by the ID connection screen. */
    object Authentication : Screen("authentication")

    /**
     * Only key 7 is sent, and it is an empty string when no user id is given.
     */
    data class HelpMenu(val userId: Int? = null) :
        Screen("help_menu", mapOf(
            7 to (userId ?: "")
        ))

    /**
     * The map is built in two steps: item and stock keys first, then user keys. The Context is
     * used only to look up the prefecture name text.
     */
    data class SelectStockItem(
        val context: Context,
        val item: Item,
        val stock: ItemDetail.Stock?,
        val user: User?
    ) : Screen("stock_item_select", mutableMapOf<Int, Any?>().apply {
        /**
         * Keys 43 and 44 are empty strings when stock is null. Key 61 is 1 for a sold-out item and
         * 0 otherwise.
         */
        putAll(mapOf(
            26 to ItemId(item.itemId),
            27 to (item.name ?: ""),
            28 to item.likeCount,
            29 to item.sellerId,
            30 to (item.sizeId ?: ""),
            31 to item.brandId,
            32 to item.sellerId,
            33 to item.conditionCode,
            34 to (item.thumbnailUrl ?: ""),
            35 to item.price,
            43 to (stock?.stockKeepingUnitId ?: ""),
            44 to (stock?.name ?: ""),
            61 to if (item.soldOut) 1 else 0
        ))

        /**
         * A known user adds keys 7, 9, 10 and 12 to 14 and sets key 8 to "registered". Without a
         * user, only key 8 is added.
         */
        putAll(
            if (user != null) {
                // If the avatarUrl text does not match this pattern, toDate returns null and key
                // 13 becomes an empty string.
                val avatarCreatedAt = user.avatarUrl?.let {
                    it.toDate("yyyy'-'MM'-'dd'T'HH':'mm':'ssZ")
                }

                val age = user.birthday?.let {
                    it.toDate("yyyy-MM-dd")?.let { parsed ->
                        // Whole years elapsed since the parsed date
                        val from = Calendar.getInstance()
                        from.time = parsed
                        val now = Calendar.getInstance()
                        val years = now.get(Calendar.YEAR) - from.get(Calendar.YEAR)
                        // One year is subtracted until the birthday is reached: a year gap of
                        // 24 with the day not yet reached gives 23. A value that does not parse
                        // leaves the age empty.
                        if (now.get(Calendar.MONTH) < from.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == from.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH))) years - 1 else years
                    }
                }

                // The prefecture text must parse as an integer and match a Prefecture id. Text
                // that is not a number, or an unknown id, gives null.
                val prefecture = user.prefecture?.toIntOrNull()?.let { id -> Prefecture.entries.firstOrNull { it.id == id } }
                var prefectureName = ""
                // The first option whose prefecture is equal supplies the name text. If no option
                // matches, the name stays an empty string.
                for (entry in PrefectureInfo.PrefectureOption.entries) {
                    if (entry.prefecture == prefecture) {
                        prefectureName = context.getString(entry.nameResId)
                        break
                    }
                }

                mapOf<Int, Any?>(
                    7 to user.userId,
                    8 to "registered",
                    9 to user.ratingCount,
                    10 to (age ?: ""),
                    12 to (user.avatarUrl ?: ""),
                    13 to (avatarCreatedAt?.let {
                        // This counts whole days since the avatar date, rounded down: 36 hours ago
                        // gives 1.
                        TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - it.time)
                    } ?: ""),
                    14 to prefectureName
                )
            } else {
                // For a guest, keys 7 and 9 to 14 are left out entirely rather than sent as empty
                // values.
                mapOf(8 to "guest")
            }
        )
    })
}

/** The date that this text gives in [pattern], or null when it doesn't parse. */
private fun String.toDate(pattern: String): Date? =
    runCatching { SimpleDateFormat(pattern, Locale.US).parse(this) }.getOrNull()
