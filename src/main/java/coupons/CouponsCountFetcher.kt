/*
 * Fetches the coupon count and wraps it in a CouponsCount, returning errors as a failed Result but
 * rethrowing cancellation.
 */
package coupons

import app.coupons.CouponsCount
import app.network.ApiService
import kotlin.coroutines.cancellation.CancellationException

class CouponsCountFetcher(
    private val service: ApiService
) {
    suspend fun getCouponsCount(): Result<CouponsCount> {
        return runCatching {
            val couponsCount = service.getCouponsCount()
            CouponsCount(couponsCount.count)
        }.onFailure { if (it is CancellationException) throw it }
    }
}
