/*
 * Fetches balance banners from the API, converts them to the wallet banner list and caches the
 * result. A call returns the cache unless forceRefresh is set or nothing has loaded yet. A failed
 * fetch returns Result.failure and keeps the earlier cache. The mutex guards the cached list and
 * the loaded flag.
 */
package app.balance.banner

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.BalanceBanners
import wallet.BalanceBanners as BalanceBannerList

class BalanceBannerRepository(
    private val service: ApiService,
) {

    /**
     * Read only after a successful fetch has assigned it, because a failed fetch returns before
     * the read.
     */
    private lateinit var latestBalanceBanners: BalanceBannerList
    private val mutex = Mutex()
    private var loaded: Boolean = false;

    private fun BalanceBanners.mapBanners(): BalanceBannerList {
        return BalanceBannerList(
            banners = this.banners.map {
                BalanceBannerList.BalanceBanner(
                    id = it.id,
                    imageUrl = it.imageUrl,
                    url = it.url,
                    openWithExternalBrowser = it.openWithExternalBrowser,
                )
            }
        )
    }

    suspend fun fetchBanners(forceRefresh: Boolean): Result<BalanceBannerList> {
        if (forceRefresh || !loaded) {
            val banners = runCatching {
                val balanceBanners = service.getBalanceBanners()
                balanceBanners.mapBanners()
            }

            if (banners.isSuccess) {
                mutex.withLock {
                    latestBalanceBanners = banners.getOrThrow()
                    loaded = true
                }
            } else {
                val error = banners.exceptionOrNull()!!
                // runCatching also catches coroutine cancellation, so it is rethrown here to keep
                // cancellation propagating.
                if (error is CancellationException) {
                    throw error
                }
                return Result.failure(error)
            }
        }
        return Result.success(mutex.withLock { latestBalanceBanners })
    }
}
