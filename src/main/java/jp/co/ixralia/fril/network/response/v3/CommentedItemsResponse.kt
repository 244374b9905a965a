/*
 * Page of commented items: the JSON comments array maps to MyListItemResponse entries, and
 * has_next maps to hasNext, which defaults to false.
 */
package jp.co.ixralia.fril.network.response.v3

import jp.co.ixralia.fril.network.response.MyListItemResponse
import com.google.gson.annotations.SerializedName as b_2

class CommentedItemsResponse(
    @b_2("result")
    val result: Boolean = false,
    @b_2("comments")
    val items: List<MyListItemResponse> = emptyList(),
    @b_2("has_next")
    val hasNext: Boolean = false
)
