/*
 * Holds a single integer count of coupons parsed from the count key.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class CouponsCount(
        @SerializedName("count") val count: Int
)
