/*
 * Gson reads the "result" array as a list of expiring points, each with an expiry string and its
 * "current_num" count.
 */
package jp.co.ixralia.fril.network.response.v1

import com.google.gson.annotations.SerializedName as b_2

data class ExpirePointsResponse(
    @field:b_2("result") val expirePoints: List<ExpirePoint> = emptyList()
) {
    data class ExpirePoint(
        @field:b_2("expired_at") val expiredAt: String?,
        @field:b_2("current_num") val num: Int = 0
    )
}
