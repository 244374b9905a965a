/*
 * Fetches an admin banner by index from the API and converts the response. The converted banner or
 * any error is wrapped in a Result.
 */
package fril.banner

import app.home.toBanner
import app.listing.Banner
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.BannerResponse

class BannerFetcher(
    private val frilService: ApiService,
) {

    suspend fun fetchBanner(indexToFetch: Int): Result<Banner.AdminBanner> {
        return try {
            val response: BannerResponse = frilService.getBanner(indexToFetch)
            Result.success(response.banner.toBanner())
        } catch (e: Throwable) {
            // Cancellation is rethrown so coroutine cancellation still propagates, instead of
            // becoming a failed Result.
            if (e is CancellationException) throw e
            Result.failure(e)
        }
    }
}
