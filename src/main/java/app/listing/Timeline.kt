/*
 * Holds one listing timeline: its type and names, an optional link, its items, an optional
 * AdminBanner, a paging flag, sid strings and a placement string. Item implements SearchItemInfo,
 * so search code can read price, brand, user and redeem text from it. Because every field is a
 * val, changing the like state means building a new Item through withLiked. Timeline, Item and
 * Paging all compare by value, so lists of timelines or items can be compared and hashed element
 * by element.
 */
package app.listing

import app.itemdetail.SearchItemInfo
import java.io.Serializable

class Timeline(
    val type: String,
    val subType: Int?,
    val name: String?,
    val subName: String?,
    val url: String?,
    val items: List<Item>,
    val banner: Banner.AdminBanner?,
    val paging: Paging?,
    val sids: List<String>?,
    val placement: String?,
) {
    /**
     * Builds an empty timeline: an empty type string, an empty item list and every nullable field
     * null.
     */
    constructor() : this("", null, null, null, null, emptyList(), null, null, null, null)

    /**
     * Being a data class, Paging gets value equality, which the Timeline equals and hashCode rely
     * on.
     */
    data class Paging(val hasNext: Boolean)

    class Item(
        val timelineId: Long,
        override val itemId: Long,
        val imageUrl: String?,
        val itemName: String?,
        override val price: Int,
        val transactionStatus: Int,
        val soldOut: Boolean,
        override val userId: Int,
        override val brandId: Int,
        override val brandName: String?,
        val informalBrandId: Int,
        val informalBrandName: String?,
        val profileImageUrl: String?,
        val liked: Boolean,
        val likeCount: Int,
        val commentCount: Int,
        override val redeemText: String?,
        val rtg: String,
        val telsaNoTitle: String,
        val telsaNoBreakdown: String,
        val suggestedPrice: Int
    ) : SearchItemInfo, Serializable {

        // The SearchItemInfo name is served from itemName, so the two always agree.
        override val name: String?
            get() = itemName
        // Always 0, since an Item carries no category of its own.
        override val categoryId: Int
            get() = 0

        companion object {

            /**
             * Copies all 21 values and replaces only liked. likeCount is copied unchanged, so
             * setting isLiked to true does not raise the count.
             */
            fun withLiked(item: Item, isLiked: Boolean) =
                Item(
                    item.timelineId,
                    item.itemId,
                    item.imageUrl,
                    item.itemName,
                    item.price,
                    item.transactionStatus,
                    item.soldOut,
                    item.userId,
                    item.brandId,
                    item.brandName,
                    item.informalBrandId,
                    item.informalBrandName,
                    item.profileImageUrl,
                    isLiked,
                    item.likeCount,
                    item.commentCount,
                    item.redeemText,
                    item.rtg,
                    item.telsaNoTitle,
                    item.telsaNoBreakdown,
                    item.suggestedPrice
                )
        }

        // Compares all 21 constructor values in turn and stops at the first mismatch. An item
        // produced by withLiked with a changed flag is therefore not equal to its source.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Item) return false

            if (timelineId != other.timelineId) return false
            if (itemId != other.itemId) return false
            if (imageUrl != other.imageUrl) return false
            if (itemName != other.itemName) return false
            if (price != other.price) return false
            if (transactionStatus != other.transactionStatus) return false
            if (soldOut != other.soldOut) return false
            if (userId != other.userId) return false
            if (brandId != other.brandId) return false
            if (brandName != other.brandName) return false
            if (informalBrandId != other.informalBrandId) return false
            if (informalBrandName != other.informalBrandName) return false
            if (profileImageUrl != other.profileImageUrl) return false
            if (liked != other.liked) return false
            if (likeCount != other.likeCount) return false
            if (commentCount != other.commentCount) return false
            if (redeemText != other.redeemText) return false
            if (rtg != other.rtg) return false
            if (telsaNoTitle != other.telsaNoTitle) return false
            if (telsaNoBreakdown != other.telsaNoBreakdown) return false
            if (suggestedPrice != other.suggestedPrice) return false

            return true
        }

        // Uses the same 21 fields as equals, so equal items always hash equally. Int fields are
        // added directly, and a null field adds 0. For example, if timelineId hashes to 1 and
        // itemId to 2, the value after the second step is 31*1+2=33. Overflow wraps silently.
        override fun hashCode(): Int {
            var result = timelineId.hashCode()
            result = 31 * result + itemId.hashCode()
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            result = 31 * result + (itemName?.hashCode() ?: 0)
            result = 31 * result + price
            result = 31 * result + transactionStatus
            result = 31 * result + soldOut.hashCode()
            result = 31 * result + userId
            result = 31 * result + brandId
            result = 31 * result + (brandName?.hashCode() ?: 0)
            result = 31 * result + informalBrandId
            result = 31 * result + (informalBrandName?.hashCode() ?: 0)
            result = 31 * result + (profileImageUrl?.hashCode() ?: 0)
            result = 31 * result + liked.hashCode()
            result = 31 * result + likeCount
            result = 31 * result + commentCount
            result = 31 * result + (redeemText?.hashCode() ?: 0)
            result = 31 * result + rtg.hashCode()
            result = 31 * result + telsaNoTitle.hashCode()
            result = 31 * result + telsaNoBreakdown.hashCode()
            result = 31 * result + suggestedPrice
            return result
        }

        override fun toString(): String {
            // Prints itemName, soldOut and liked under the labels name, isSoldOut and isLiked.
            return "Item(timelineId=$timelineId, itemId=$itemId, imageUrl=$imageUrl, name=$itemName, price=$price, transactionStatus=$transactionStatus, isSoldOut=$soldOut, userId=$userId, brandId=$brandId, brandName=$brandName, informalBrandId=$informalBrandId, informalBrandName=$informalBrandName, profileImageUrl=$profileImageUrl, isLiked=$liked, likeCount=$likeCount, commentCount=$commentCount, redeemText=$redeemText, rtg=$rtg, telsaNoTitle=$telsaNoTitle, telsaNoBreakdown=$telsaNoBreakdown, suggestedPrice=$suggestedPrice)"
        }
    }

    /**
     * Maps each placement constant to its string value. The placement field itself is a plain
     * String, and no conversion between the two is made here.
     */
    enum class FeedPlacement(val value: String) {
        FEEDS_APP("feeds_app"),
        FEEDS_PRE_PAGING_APP("feeds_prepaging_app"),
        FEED_PAGING_APP("feeds_paging_app"),
    }

    /**
     * Here items is compared element by element through Item.equals, and banner through
     * AdminBanner.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Timeline) return false

        if (type != other.type) return false
        if (subType != other.subType) return false
        if (name != other.name) return false
        if (subName != other.subName) return false
        if (url != other.url) return false
        if (items != other.items) return false
        if (banner != other.banner) return false
        if (paging != other.paging) return false
        if (sids != other.sids) return false
        if (placement != other.placement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // A null subType adds 0, just like a subType of 0. The hashes then collide, but equals
        // still tells the two apart.
        result = 31 * result + (subType ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (subName?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + (banner?.hashCode() ?: 0)
        // Paging is hashed through its single field. This matches the data-class hash, so equal
        // Paging values give equal Timeline hashes.
        result = 31 * result + (paging?.hasNext?.hashCode() ?: 0)
        result = 31 * result + (sids?.hashCode() ?: 0)
        result = 31 * result + (placement?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // The sids list is printed under the label sid.
        return "Timeline(type=$type, subType=$subType, name=$name, subName=$subName, url=$url, items=$items, banner=$banner, paging=$paging, sid=$sids, placement=$placement)"
    }
}
