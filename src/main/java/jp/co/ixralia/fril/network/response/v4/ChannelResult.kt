/*
 * Pairs a ChannelResponse with the hit_count and next_max_id integers returned alongside it.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class ChannelResult(
        @SerializedName("channel") val channel: ChannelResponse,
        @SerializedName("hit_count") val hitCount: Int,
        @SerializedName("next_max_id") val nextMaxId: Int
)
