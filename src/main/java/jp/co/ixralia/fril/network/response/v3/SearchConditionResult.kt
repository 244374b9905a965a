/*
 * Gson maps a JSON object with result and id keys onto this immutable pair.
 */
package jp.co.ixralia.fril.network.response.v3

import com.google.gson.annotations.SerializedName as b_2

data class SearchConditionResult(
        @b_2("result")
        val isResult: Boolean,
        @b_2("id")
        val id: Long
)
