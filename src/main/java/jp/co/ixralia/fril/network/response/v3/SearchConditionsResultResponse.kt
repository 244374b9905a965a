/*
 * Wraps the saved-search list in a result flag; each entry is a SavedSearchConditionResponse,
 * which carries its own item list.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class SearchConditionsResultResponse(
    @JsonField("saved_searches")
    val savedSearches: List<SavedSearchConditionResponse>,

    @JsonField("result")
    val isResult: Boolean,
)
