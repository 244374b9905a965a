/*
 * Holds a coupon suggestion for items; both IDs and the text are nullable, and text defaults to
 * null.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName

data class CouponsItemsSuggestionsResponse(
        @SerializedName("user_coupon_id") val userCouponId: Int?,
        @SerializedName("coupon_id") val couponId: Int?,
        @SerializedName("text") val text: String? = null
)
