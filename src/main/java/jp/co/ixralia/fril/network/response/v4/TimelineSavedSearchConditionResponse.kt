/*
 * Wraps a page of v3 SavedSearchConditionResponse entries with a result flag and a has_next paging
 * flag; every field has a default.
 */
package jp.co.ixralia.fril.network.response.v4

import jp.co.ixralia.fril.network.response.v3.SavedSearchConditionResponse
import com.google.gson.annotations.SerializedName as JsonField

class TimelineSavedSearchConditionResponse(
    @JsonField("result")
    val result: Boolean = false,
    @JsonField("saved_searches")
    val savedSearches: List<SavedSearchConditionResponse> = emptyList(),
    @JsonField("has_next")
    val hasNext: Boolean = false
)
