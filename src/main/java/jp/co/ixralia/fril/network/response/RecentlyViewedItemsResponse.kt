/*
 * Gson maps a recently viewed items reply onto these fields, and every field has a default for
 * keys that the JSON leaves out.
 */
package jp.co.ixralia.fril.network.response

import com.google.gson.annotations.SerializedName as b_2

class RecentlyViewedItemsResponse(
    @field:b_2("result") val result: Boolean = false,
    @field:b_2("items") val items: List<MyListItemResponse> = emptyList(),
    @field:b_2("paging") val paging: Paging? = null,
) {
    class Paging(
        @field:b_2("has_next") val hasNext: Boolean = false,
    )
}
