/*
 * Immutable models for one page of an item list. Items holds the page's items, an optional Paging
 * cursor, and list-level flags and counts. Each Item carries its listing, seller, category and
 * delivery fields.
 */
package app.itemdetail

data class Items(
    val items: List<Item>,
    val isResult: Boolean,
    val type: String?,
    val paging: Paging?,
    val isItemViewCountEnabled: Boolean,
    val toDoItemCount: Int,
) {
    /**
     * The text fields, the delivery fields and grandParentCategoryId are nullable, while the
     * counts, IDs and flags are not.
     */
    data class Item(
        val itemId: Long,
        val itemName: String?,
        val brandId: Int,
        val brandName: String?,
        val createdAt: String?,
        val iBrandId: Int,
        val iBrandName: String?,
        val likeCount: Int,
        val commentCount: Int,
        val viewCount: Int,
        val isLiked: Boolean,
        val isHiddenLikes: Boolean,
        val orderUserId: Int,
        val orderUserScreenName: String?,
        val price: Int,
        val profileImgUrl: String?,
        val screenName: String?,
        val tStatus: Int,
        val authenticityStatus: AuthenticityStatus,
        val isSoldOut: Boolean,
        val userId: Int,
        val imgUrl: String?,
        val grandParentCategoryId: Int?,
        val parentCategoryId: Int,
        val categoryId: Int,
        val status: Int,
        val carriage: Int?,
        val deliveryMethod: Int?,
        val deliveryDate: Int?,
        val deliveryArea: Int?,
        val superKangen: Boolean
    )

    data class Paging(
        val hasNext: Boolean,
        val lastId: Long?,
        val lastUpdatedAt: Int?
    )

    companion object {
        val Empty = Items(emptyList(), true, null, null, false, 0)
    }
}
