/*
 * Holds a listing as a mutable, serializable, cloneable record, filled in place by copyFromJson
 * from a parsed JSON item. The creation time is kept twice: as raw text and as a lazily parsed
 * Date cache. copyFromJson clears that cache, so getPublishDate reparses the new text. isHidden
 * merges an explicit flag with the transaction state.
 */
package model.item

import app.itemdetail.AuthenticityStatus
import app.itemdetail.ItemDetail
import app.itemdetail.Items
import app.itemdetail.SearchItemInfo
import app.listing4.Carriage
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.listing4.Prefecture
import app.listing4.TransactionStatus
import java.io.Serializable
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Item : SearchItemInfo, Cloneable, Serializable {
    override var name: String? = null
    var conditionText: String? = null
    var conditionCode = 0

    override var itemId: Long = 0
    var itemHash: String? = null
    var thumbnailUrl: String? = null
    var caption: String? = null
    override var brandId = 0
    override var brandName: String? = null
    var statusText: String? = null

    override var userId = 0

    var dispName: String? = null
    override var categoryId = 0

    var shippingPayer: Carriage? = null
    var shippingMethod: Prefecture? = null
    var shippingCode = 0

    var itemStatus: DeliveryDate? = null
    var itemStatusType = AuthenticityStatus.DEFAULT
    var deliveryType: ItemStatus? = null
    var detailTags: List<ItemDetail.Info.CategoryFeature> = emptyList()
    override var price = 0
    var publishDateText: String? = null

    /**
     * Cache for getPublishDate; null means the text has not been parsed yet or the last parse
     * failed.
     */
    private var publishDate: Date? = null

    var editText: String? = null
    var rawId: Int? = null
    var sizeText: String? = null
    var sizeGroupId = 0
    var stockCount = 0
    var sizeId: Int? = null
    var sellerId = 0
    var likeCount = 0
    var soldOutState: TransactionStatus? = null
    var soldOut = false
    var hiddenFlag: Boolean? = null
    /**
     * An explicit hiddenFlag wins. When it is null, the transaction status decides through
     * isPaidOrLater, and with neither set the result is false. Example: hiddenFlag false with a
     * paid status still gives false.
     */
    fun isHidden(): Boolean {
        return hiddenFlag ?: soldOutState?.isPaidOrLater ?: return false
    }

    var isNew = false
    var subtitle: String? = null
    var returnPolicy: String? = null
    var shareUrl: String? = null
    var sellerNote: String? = null
    var priceCaption: String? = null
    var liked = false
    var extraNote: String? = null
    var footerText: String? = null
    var commentText: String? = null
    var parentCategoryId = 0

    var shippingInfo: ItemDetail.SafetyBadges? = null

    var keywordList: List<String> = emptyList()

    val tagList = ArrayList<Any>()
    var modifiedDate: Date? = null
    var featured: Boolean? = null
    /**
     * rank, priority and position are nullable but start at 0 rather than null.
     */
    var rank: Int? = 0
    var priority: Int? = 0
    var position: Int? = 0

    /**
     * Both getters always return null; redeemText is an override.
     */
    val description: String?
        get() = null

    override val redeemText: String?
        get() = null

    /**
     * Shallow copy through Object.clone, so lists such as tagList and detailTags are shared with
     * the copy. Because the class is Cloneable, the catch is not expected to run.
     */
    public override fun clone(): Any {
        return try {
            super.clone() as Item
        } catch (e: CloneNotSupportedException) {
            throw InternalError(e.toString())
        }
    }

    /**
     * On the first call, parses publishDateText with a timestamp pattern that carries a numeric
     * zone offset, in a Japanese locale, and caches the Date. Missing text becomes an empty
     * string, which fails to parse. The exception is swallowed, null is returned, and the parse
     * runs again on the next call.
     */
    fun getPublishDate(): Date? {
        if (publishDate == null) {
            val time = publishDateText ?: ""
            try {
                publishDate = SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssZ", Locale.JAPANESE).parse(time)
            } catch (ignored: ParseException) {
            }
        }
        return publishDate
    }

    companion object {
        @JvmStatic
        fun copyFromJson(item: Item, jsonItem: Items.Item) {
            item.run {
                itemId = jsonItem.itemId
                name = jsonItem.itemName
                brandId = jsonItem.brandId
                thumbnailUrl = jsonItem.brandName
                categoryId = jsonItem.iBrandId
                brandName = jsonItem.iBrandName
                userId = jsonItem.userId
                liked = jsonItem.isLiked
                sizeText = jsonItem.profileImgUrl
                likeCount = jsonItem.likeCount
                statusText = jsonItem.screenName
                conditionCode = jsonItem.orderUserId
                price = jsonItem.price
                conditionText = jsonItem.orderUserScreenName
                shippingCode = jsonItem.commentCount
                deliveryType = ItemStatus.fromId(jsonItem.status)
                shippingPayer = jsonItem.carriage?.let { Carriage.fromId(it) }
                sizeId = jsonItem.grandParentCategoryId
                parentCategoryId = jsonItem.parentCategoryId
                sellerId = jsonItem.categoryId
                jsonItem.deliveryMethod?.let { sizeGroupId = it }
                shippingMethod = jsonItem.deliveryArea?.let { Prefecture.fromId(it) }
                itemStatus = jsonItem.deliveryDate?.let { DeliveryDate.fromId(it) }
                soldOutState = TransactionStatus.fromIntValue(jsonItem.tStatus)
                hiddenFlag = jsonItem.isSoldOut
                publishDateText = jsonItem.createdAt
                // Clears the parse cache so getPublishDate reparses the new createdAt text instead
                // of returning a stale date.
                publishDate = null
                editText = null
                returnPolicy = jsonItem.imgUrl
                itemStatusType = jsonItem.authenticityStatus
            }
        }

        private const val serialVersionUID = 8531245739641223373L
    }
}
