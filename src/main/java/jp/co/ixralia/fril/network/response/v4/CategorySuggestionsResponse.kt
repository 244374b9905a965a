/*
 * Holds suggested category IDs from the category_ids array, nullable when absent.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class CategorySuggestionsResponse(
        @SerializedName("category_ids") val categoryIds: List<Int>?
)
