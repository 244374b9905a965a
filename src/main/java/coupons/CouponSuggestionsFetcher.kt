/*
 * Fetches coupon item suggestions for an optional id and copies the ids and text into a
 * CouponsItemsSuggestions, returned as a Result.
 */
package coupons

import app.coupons.CouponsItemsSuggestions
import app.network.ApiService
import kotlin.coroutines.cancellation.CancellationException

class CouponSuggestionsFetcher(
    private val frilService: ApiService
) {
    suspend fun getCouponSuggestions(id: Long?): Result<CouponsItemsSuggestions> {
        // Errors become a failed Result, except cancellation, which is rethrown so the coroutine
        // still cancels.
        return runCatching {
            val itemSuggestions = frilService.getCouponsItemsSuggestions(id)

            CouponsItemsSuggestions(
                userCouponId = itemSuggestions.userCouponId,
                couponId = itemSuggestions.couponId,
                text = itemSuggestions.text
            )
        }.onFailure { if (it is CancellationException) throw it }
    }
}
