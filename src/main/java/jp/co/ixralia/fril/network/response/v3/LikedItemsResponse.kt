/*
 * Gson model for a page of liked items; the JSON key likes fills items, and has_next marks whether
 * more pages follow.
 */
package jp.co.ixralia.fril.network.response.v3

import jp.co.ixralia.fril.network.response.MyListItemResponse
import com.google.gson.annotations.SerializedName as b_2

class LikedItemsResponse(
    @b_2("result") val result: Boolean = false,
    @b_2("likes") val items: List<MyListItemResponse> = listOf(),
    @b_2("has_next") val hasNext: Boolean = false,
)
