/*
 * Parses a user's item list as item summaries plus a nullable cursor_mark string.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class UserItemsResponse(
    @JsonField("items") val items: List<Item>,
    @JsonField("cursor_mark") val cursorMark: String?
) {
    /**
     * Each item's brand_name and informal_brand_name are both nullable, so either one, both or
     * neither may be present.
     */
    data class Item(
        @JsonField("item_id") val itemId: Long,
        @JsonField("img_url") val imgUrl: String,
        @JsonField("price") val price: Int,
        @JsonField("sold_out") val soldOut: Boolean,
        @JsonField("brand_name") val brandName: String?,
        @JsonField("informal_brand_name") val informalBrandName: String?,
        @JsonField("liked") val liked: Boolean
    )
}
