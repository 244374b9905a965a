package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Top-level suggestion response: a result flag, the list from complete_suggestions and an abtest
 * string.
 */
data class SearchCompletesResponse(
    val result: Boolean,
    @JsonField("complete_suggestions")
    val searchCompletes: List<SearchCompleteResponse>?,
    @JsonField("abtest")
    val abtest: String?
)
