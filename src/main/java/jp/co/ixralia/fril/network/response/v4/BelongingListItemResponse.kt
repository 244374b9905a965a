/*
 * Gson model for one listed belonging: name, detail text, category, size and brand ids, and
 * selling price.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as b_2

data class BelongingListItemResponse(
    @b_2("name")
    val name: String?,
    @b_2("detail")
    val detail: String?,
    @b_2("category_id")
    val categoryId: Int,
    @b_2("size_id")
    val sizeId: Int,
    @b_2("brand_id")
    val brandId: Int,
    @b_2("sell_price")
    val sellPrice: Int
)
