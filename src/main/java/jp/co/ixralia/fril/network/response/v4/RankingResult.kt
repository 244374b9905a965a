/*
 * Wraps the ranking object under the ranking key, null when absent.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

data class RankingResult(
    @JsonField("ranking")
    val ranking: Ranking? = null
)
