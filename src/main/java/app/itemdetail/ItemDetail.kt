/*
 * Models the item detail data as an immutable tree of data classes rooted at ItemDetail, with
 * nested types for the item and its info, comments, reviews, recommendations, stock and safety
 * badges. Every class and enum here implements java.io.Serializable (enums do so by default), so
 * the whole tree, including the Date and List fields, can be serialized as one object. Nullable
 * fields mark parts that may be absent. List fields are never null but may be empty.
 */
package app.itemdetail

import analytics.Identifiable
import java.io.Serializable
import java.util.Date

/**
 * item, stock, safetyBadges, additionalLink and midalioWidgetUrl may each be null, so callers must
 * check them; the list fields only need an emptiness check.
 */
data class ItemDetail(
    val result: Boolean,
    val reviewList: List<Review>,
    val item: Item?,
    val recommend: List<RecommendedItemContainer>,
    val additionalLink: AdditionalLink?,
    val inquiryForm: Boolean,
    val officialIcon: Boolean,
    val stock: Stock?,
    val safetyBadges: SafetyBadges?,
    val midalioWidgetUrl: String?
) : Serializable {

    data class AdditionalLink(
        val iconType: String,
        val subType: String?,
        val text: String,
        val subText: String?,
        val url: String
    ) : Serializable

    /**
     * createdAt here is a nullable Date, while Info keeps createdAt and updatedAt as raw strings,
     * so the two timestamps need different handling.
     */
    data class Comment(
        val id: Long,
        val userImageUrl: String?,
        val userName: String?,
        val userId: Int,
        val itemId: Long,
        val createdAt: Date?,
        val comment: String?
    ) : Serializable

    /**
     * Nearly every text field is nullable, including the contact and address fields. Numeric
     * fields are non-null, except businessUserType, which is the only nullable Int.
     */
    data class Info(
        val pcUrl: String?,
        val itemHash: String?,
        val transactionStatus: Int,
        val isSoldOut: Boolean,
        val itemId: Long,
        val likeId: Long,
        val createdAt: String?,
        val updatedAt: String?,
        val itemName: String?,
        val adItemName: String?,
        val detail: String?,
        val price: Int,
        val categoryId: Int,
        val parentCategoryId: Int,
        val categoryName: String?,
        val brandId: Int,
        val brandName: String?,
        val informalBrandId: Int,
        val informalBrandName: String?,
        val sizeId: Int,
        val sizeName: String?,
        val status: Int,
        val carriage: Int,
        val deliveryMethodName: String?,
        val deliveryMethod: Int,
        val isCompensatedDeliveryMethod: Boolean,
        val isAnonymousDeliveryMethod: Boolean,
        val deliveryArea: Int,
        val deliveryDate: Int,
        val isRequestRequired: Boolean,
        val isReported: Boolean,
        val userName: String?,
        val idVerified: Boolean,
        val userId: Int,
        val businessUserType: Int?,
        val userImageUrl: String?,
        val bio: String?,
        val myScreenName: String?,
        val email: String?,
        val lastName: String?,
        val firstName: String?,
        val kanaLastName: String?,
        val kanaFirstName: String?,
        val tel: String?,
        val zipCode: String?,
        val provinceId: Int,
        val cities: String?,
        val address1: String?,
        val address2: String?,
        val doublePrice: DoublePrice?,
        val categoryFeatures: List<CategoryFeature>,
        val itemConditionDetails: List<String>
    ) : Serializable {

        data class CategoryFeature(
            val itemFeatureFieldId: Int,
            val name: String,
            val values: List<String>
        ) : Serializable

        // Every field defaults to 0, so DoublePrice() builds an all-zero instance. Info holds it
        // as nullable, so a missing value and a zero value are distinct states.
        data class DoublePrice(
            val discountRate: Int = 0,
            val discountAmount: Int = 0,
            val makerSuggestedPrice: Int = 0
        ) : Serializable
    }

    /**
     * imageCount and commentCount are stored apart from imageList and commentList, and nothing
     * here keeps them equal to the list sizes.
     */
    data class Item(
        val orderUserId: Int,
        val info: Info?,
        val imageCount: Int,
        val imageList: List<String>,
        val likeCount: Int,
        val commentCount: Int,
        val commentList: List<Comment>
    ) : Serializable

    data class RecommendedItem(
        val itemId: Long,
        val brandName: String?,
        val sellPrice: Int,
        val largeImageUrl: String?,
        val mediumImageUrl: String?,
        val smallImageUrl: String?
    ) : Serializable

    data class RecommendedItemContainer(
        val title: String?,
        val items: List<RecommendedItem>
    ) : Serializable

    data class Review(
        val review: Int,
        val rType: String?
    ) : Serializable

    /**
     * id is null whenever stockKeepingUnitId is null. displayUnitId and viewedStockKeepingUnitName
     * play no part in the Identifiable values.
     */
    data class Stock(
        val stockItemType: String,
        val displayUnitId: Long,
        val stockKeepingUnitId: Long?,
        val viewedStockKeepingUnitName: String?
    ) : Identifiable, Serializable {

        // The SKU id and the stock item type serve as the identity
        override val id: Long?
            get() = stockKeepingUnitId

        override val name: String
            get() = stockItemType
    }

    /**
     * The two badge enums share constant names but use different codes. hasAuthenticityCost is a
     * nullable Boolean, so it has three states: true, false and null.
     */
    data class SafetyBadges(
        val preAuthenticityBadge: Boolean,
        val postAuthenticityBadge: SupportType,
        val authenticityInspector: AuthenticityInspector?,
        val hasAuthenticityCost: Boolean?,
        val idverifiedBadge: SupportLevel,
        val compensatedBadge: Boolean
    ) : Serializable {

        data class AuthenticityInspector(
            val displayName: String,
            val description: String
        ) : Serializable

        /**
         * The codes do not follow declaration order. For example, SUPPORT has ordinal 0 but value
         * 2, so any mapping to or from integers must use value rather than ordinal.
         */
        enum class SupportLevel(val value: Int) {
            SUPPORT(2),
            UNSUPPORTED(1),
            INVALID(3);

            /**
             * The empty companion gives a SupportLevel.Companion receiver that extension functions
             * can attach to.
             */
            companion object
        }

        /**
         * SUPPORT is 0 and UNSUPPORTED is 2, so no constant here has the value 1.
         */
        enum class SupportType(val value: Int) {
            SUPPORT(0),
            UNSUPPORTED(2),
            INVALID(3);

            companion object
        }
    }
}
