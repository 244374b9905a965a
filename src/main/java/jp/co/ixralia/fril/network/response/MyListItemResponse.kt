/*
 * Gson model of one item with price, brand, point-back, double-price and like data; every
 * parameter has a default, so Kotlin's no-arg constructor lets Gson keep defaults for absent keys.
 */
package jp.co.ixralia.fril.network.response

import com.google.gson.annotations.SerializedName
import jp.co.ixralia.fril.network.response.v3.DoublePriceResponse

/**
 * Absent ids and counts read as 0 and absent flags as false, so a real 0 cannot be told apart from
 * a missing key; brand and informal brand come from separate keys.
 */
class MyListItemResponse(
    @SerializedName("tl_id")
    val timelineId: Long = 0,
    @SerializedName("item_id")
    val itemId: Long = 0,
    @SerializedName("user_id")
    val userId: Int = 0,
    @SerializedName("img_url")
    val imageUrl: String? = null,
    @SerializedName("item_name")
    val itemName: String? = null,
    @SerializedName("price")
    val price: Int = 0,
    @SerializedName("sold_out")
    val isSoldOut: Boolean = false,
    @SerializedName("brand_id")
    val brandId: Int = 0,
    @SerializedName("brand_name")
    val brandName: String? = null,
    @SerializedName("i_brand_id")
    val informalBrandId: Int = 0,
    @SerializedName("i_brand_name")
    val informalBrandName: String? = null,
    @SerializedName("redeem_text")
    val redeemText: String? = null,
    @SerializedName("point_back_title")
    val telsaNoTitle: String? = null,
    @SerializedName("point_back_breakdown")
    val telsaNoBreakdown: String? = null,
    @SerializedName("double_price")
    val doublePrice: DoublePriceResponse? = null,
    @SerializedName("liked")
    val isLiked: Boolean = false,
    @SerializedName("like_count")
    val likeCount: Int = 0,
    @SerializedName("comment_count")
    val commentCount: Int = 0
)
