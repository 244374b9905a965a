/*
 * One search suggestion; query and url are read from JSON keys matching their property names.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class SearchCompleteResponse(
    @JsonField("type")
    val type: String,
    val query: String?,
    val url: String?,
    @JsonField("sub_query")
    val subQuery: String?
) {
    /**
     * String conversion shows only the query, with null becoming an empty string.
     */
    override fun toString(): String = query.orEmpty()
}
