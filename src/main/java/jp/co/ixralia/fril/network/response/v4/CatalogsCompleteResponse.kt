/*
 * Holds one completion suggestion parsed by Gson: its query text and URL.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class CatalogsCompleteResponse(
        @SerializedName("query") val query: String,
        @SerializedName("url") val url: String
)
