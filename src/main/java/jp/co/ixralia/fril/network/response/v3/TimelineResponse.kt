/*
 * Holds one timeline block parsed from JSON by Gson: header fields, an optional banner, a paging
 * flag and a list of items. Each property is bound to a snake_case key through SerializedName,
 * imported under the alias JsonField. Every constructor parameter has a default, so Kotlin
 * generates a no-argument constructor, and keys missing from the JSON keep those defaults, such as
 * an empty type and an empty items list.
 */
package jp.co.ixralia.fril.network.response.v3

import jp.co.ixralia.fril.network.response.v4.BannerResponse
import com.google.gson.annotations.SerializedName as JsonField

data class TimelineResponse(
        @JsonField("type")
        val type: String = "",
        @JsonField("sub_type")
        val subType: Int? = null,
        @JsonField("name")
        val name: String? = null,
        @JsonField("sub_name")
        val subName: String? = null,
        @JsonField("url")
        val url: String? = null,
        @JsonField("items")
        val items: List<Item> = emptyList(),
        @JsonField("banner")
        val banner: BannerResponse.Banner? = null,
        @JsonField("paging")
        val paging: Paging? = null,
        @JsonField("sid")
        val sid: List<String>? = null,
        @JsonField("placement")
        val placement: String? = null
) {
    /**
     * hasNext tells whether another page follows; the whole Paging object may be absent from the
     * JSON, which is why paging is nullable.
     */
    data class Paging(
            @JsonField("has_next")
            val hasNext: Boolean
    )

    /**
     * Item has no defaults, and each JSON key binds to the property named in its annotation, not
     * to a key matching the property name; for example point_back_title fills telsaNoTitle and
     * i_brand_id fills informalBrandId.
     */
    data class Item(
            @JsonField("tl_id")
            val timelineId: Long,
            @JsonField("item_id")
            val itemId: Long,
            @JsonField("img_url")
            val imageUrl: String?,
            @JsonField("item_name")
            val name: String?,
            @JsonField("price")
            val price: Int,
            @JsonField("t_status")
            val transactionStatus: Int,
            @JsonField("sold_out")
            val isSoldOut: Boolean,
            @JsonField("user_id")
            val userId: Int,
            @JsonField("brand_id")
            val brandId: Int,
            @JsonField("brand_name")
            val brandName: String?,
            @JsonField("i_brand_id")
            val informalBrandId: Int,
            @JsonField("i_brand_name")
            val informalBrandName: String?,
            @JsonField("profile_img_url")
            val profileImageUrl: String?,
            @JsonField("liked")
            val isLiked: Boolean,
            @JsonField("like_count")
            val likeCount: Int,
            @JsonField("comment_count")
            val commentCount: Int,
            @JsonField("redeem_text")
            val redeemText: String?,
            @JsonField("rtg")
            val rtg: String?,
            @JsonField("point_back_title")
            val telsaNoTitle: String?,
            @JsonField("point_back_breakdown")
            val telsaNoBreakdown: String?,
            @JsonField("maker_suggested_price")
            val suggestedPrice: Int
    )
}
