/*
 * Wraps the complete_suggestions array; Gson leaves the list null when that key is missing.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class CatalogsCompletesResponse (
    @SerializedName("complete_suggestions") val catalogsCompletes: List<CatalogsCompleteResponse>?
)
