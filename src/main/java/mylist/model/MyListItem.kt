/*
 * Carries one item shown in a list, with price, brand, sold-out state and like and comment counts,
 * and exposes it as a SearchItemInfo so code that takes that interface can use it. Five of the
 * overridden properties come straight from constructor fields, while categoryId and redeemText are
 * derived below.
 */
package mylist.model

import app.itemdetail.Discount
import app.itemdetail.SearchItemInfo

data class MyListItem(
    val timelineId: Long,
    @get:Override override val itemId: Long,
    @get:Override override val userId: Int,
    val imageUrl: String,
    @get:Override override val name: String,
    @get:Override override val price: Int,
    val isSoldOut: Boolean,
    @get:Override override val brandId: Int,
    @get:Override override val brandName: String,
    val displayBrandName: String,
    val superKangenText: String,
    val discount: Discount?,
    val telsaNoTitle: String,
    val telsaNoBreakdown: String,
    val isLiked: Boolean,
    val likeCount: Int,
    val commentCount: Int
) : SearchItemInfo {
    /**
     * Fixed at 0 for every instance, because this model has no category field of its own.
     */
    override val categoryId: Int
        get() = 0

    override val redeemText: String
        get() = superKangenText

    companion object {
        /**
         * Shared placeholder in which every number is zero, every flag false, every string empty
         * and discount null.
         */
        val EMPTY: MyListItem = MyListItem(
            timelineId = 0L,
            itemId = 0L,
            userId = 0,
            imageUrl = "",
            name = "",
            price = 0,
            isSoldOut = false,
            brandId = 0,
            brandName = "",
            displayBrandName = "",
            superKangenText = "",
            discount = null,
            telsaNoTitle = "",
            telsaNoBreakdown = "",
            isLiked = false,
            likeCount = 0,
            commentCount = 0
        )
    }
}
