/*
 * The reply to storing one search condition: a success flag and the id the server returns with it.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as JsonField

data class SearchConditionResultResponse(
    @JsonField("result")
    val isResult: Boolean,

    @JsonField("id")
    val id: Long,
)
