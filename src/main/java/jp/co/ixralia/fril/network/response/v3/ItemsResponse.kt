/*
 * Gson model of one page of item listings. Each Item holds the fields of one listing. Paging tells
 * whether another page exists and carries the last id and timestamp of this page. Two top-level
 * fields carry a view-count switch and a to-do count. b_2 aliases SerializedName, so each
 * annotation names the JSON key read into the property.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

/**
 * Unlike InquiryResponse, this is a plain class, so it has no generated equals, hashCode, toString
 * or copy, and two responses with equal fields still compare unequal.
 */
class ItemsResponse(
    @b_2("items") val items: List<Item> = listOf(),
    @b_2("result") val isResult: Boolean,
    @b_2("type") val type: String?,
    @b_2("paging") val paging: Paging?,
    @b_2("item_view_count_enabled") val isItemViewCountEnabled: Boolean = false,
    @b_2("todo_item_count") val toDoItemCount: Int = 0
) {
    /**
     * Only hasNext lacks a default; lastId and lastUpdatedAt are nullable, so callers must handle
     * null when the page carries no cursor values.
     */
    class Paging(
        @b_2("has_next") val hasNext: Boolean,
        @b_2("last_id") val lastId: Long? = null,
        @b_2("last_updated_at") val lastUpdatedAt: Int? = null
    )

    /**
     * deliveryMethod is nullable yet defaults to 0, while carriage, deliveryDate, deliveryArea and
     * grandParentCategoryId default to null, so callers should check each for null separately.
     */
    class Item(
        @b_2("item_id") val itemId: Long = 0,
        @b_2("item_name") val itemName: String?,
        @b_2("brand_id") val brandId: Int = 0,
        @b_2("brand_name") val brandName: String?,
        @b_2("created_at") val createdAt: String?,
        @b_2("i_brand_id") val iBrandId: Int = 0,
        @b_2("i_brand_name") val iBrandName: String?,
        @b_2("like_count") val likeCount: Int = 0,
        @b_2("comment_count") val commentCount: Int = 0,
        @b_2("view_count") val viewCount: Int = 0,
        @b_2("liked") val isLiked: Boolean,
        @b_2("is_hidden_likes") val isHiddenLikes: Boolean = false,
        @b_2("order_user_id") val orderUserId: Int = 0,
        @b_2("order_user_screen_name") val orderUserScreenName: String?,
        @b_2("price") val price: Int = 0,
        @b_2("profile_img_url") val profileImgUrl: String?,
        @b_2("screen_name") val screenName: String?,
        @b_2("t_status") val tStatus: Int = 0,
        @b_2("sold_out") val isSoldOut: Boolean = false,
        @b_2("user_id") val userId: Int = 0,
        @b_2("img_url") val imgUrl: String?,
        @b_2("grand_parent_category_id") val grandParentCategoryId: Int? = null,
        @b_2("parent_category_id") val parentCategoryId: Int = 0,
        @b_2("category_id") val categoryId: Int = 0,
        @b_2("status") val status: Int = 0,
        @b_2("carriage") val carriage: Int? = null,
        @b_2("d_method") val deliveryMethod: Int? = 0,
        @b_2("d_date") val deliveryDate: Int? = null,
        @b_2("d_area") val deliveryArea: Int? = null,
        @b_2("super_kangen") val superKangen: Boolean = false,
        @b_2("post_authenticity") val postAuthenticity: Boolean = false,
        @b_2("pre_authenticity") val preAuthenticity: Boolean = false
    )
}
