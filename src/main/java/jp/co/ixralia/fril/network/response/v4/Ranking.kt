/*
 * Holds a titled ranking list parsed with Gson; because every parameter has a default, a missing
 * items key leaves an empty list.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class Ranking(
    @JsonField("title")
    val title: String? = null,
    @JsonField("items")
    val items: List<Item> = listOf()
) {
    /**
     * One ranking row; type is meant to hold one RankingType string.
     */
    data class Item(
        @JsonField("image_url")
        val imageUrl: String? = null,
        @JsonField("title")
        val title: String? = null,
        @JsonField("label")
        val label: String? = null,
        @JsonField("type")
        @RankingType
        val type: String? = null,
        @JsonField("url")
        val url: String? = null
    )
}
