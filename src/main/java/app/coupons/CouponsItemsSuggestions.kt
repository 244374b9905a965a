/*
 * Bundles nullable user coupon id, coupon id and text, Java-serializable.
 */
package app.coupons

import java.io.Serializable

data class CouponsItemsSuggestions(
    val userCouponId: Int?,
    val couponId: Int?,
    val text: String?,
) : Serializable
