/*
 * Models a recommendation response: a result flag, a list of items, a paging flag and optional sid
 * strings. Every constructor parameter here and in Item and Paging has a default, so Kotlin emits
 * no-arg constructors and Gson keeps the defaults for keys missing from the JSON.
 */
package jp.co.ixralia.fril.network.response.v4

import kotlin.jvm.JvmField
import com.google.gson.annotations.SerializedName as JsonField

data class R2P2RecommendsResponse(
    @JsonField("result")
    val result: Boolean = false,
    @JsonField("items")
    val items: List<Item> = emptyList(),
    @JsonField("paging")
    val paging: Paging = Paging(hasNext = false),
    @JsonField("sid")
    val sid: List<String>? = null
) {
    /**
     * The point_back_title and point_back_breakdown keys fill telsaNoTitle and telsaNoBreakdown.
     */
    data class Item(
        @JsonField("item_id")
        val itemId: Long = 0L,
        @JsonField("img_url")
        val imgUrl: String? = null,
        @JsonField("price")
        val price: Int = 0,
        @JsonField("brand_name")
        val brandName: String? = null,
        @JsonField("user_id")
        val userId: Int = 0,
        @JsonField("redeem_text")
        val redeemText: String? = null,
        @JsonField("rtg")
        val rtg: String? = null,
        @JsonField("point_back_title")
        val telsaNoTitle: String? = null,
        @JsonField("point_back_breakdown")
        val telsaNoBreakdown: String? = null
    )

    data class Paging(
        @JsonField("has_next")
        @JvmField
        val hasNext: Boolean = false
    )
}
