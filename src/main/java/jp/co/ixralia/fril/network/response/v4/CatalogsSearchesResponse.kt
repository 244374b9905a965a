/*
 * Wraps the items array of catalog search hits; the list itself is nullable.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class CatalogsSearchesResponse(
        @SerializedName("items") val items: List<CatalogsSearchResponse>?
)
