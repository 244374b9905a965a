/*
 * Gson reads a saved_searches array and a result flag into this, turning each array element into a
 * SavedSearchConditionResponse.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class SearchConditionsResult(
        @b_2("saved_searches")
        val savedSearches: List<SavedSearchConditionResponse>,
        @b_2("result")
        val isResult: Boolean
)
