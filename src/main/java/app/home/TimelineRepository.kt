/*
 * Loads home banners and recommended timelines from the API, converts the responses with the
 * shared mappers and returns each one as a Result.
 */
package app.home

import app.listing.Banner
import app.listing.Timeline
import app.listing.TimelineHomeBanners
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v4.BannerResponse
import jp.co.ixralia.fril.network.response.v4.TimelineHomeResponse
import java.util.concurrent.CancellationException

class TimelineRepository(private val frilService: ApiService) {

    /**
     * Big and small banner responses are mapped to admin banners and copied, in response order,
     * into new lists typed as the Banner base type.
     */
    private fun toHome(response: TimelineHomeResponse): TimelineHomeBanners {
        return TimelineHomeBanners(
            ArrayList<Banner>(response.bigBanners.map(BannerResponse.Banner::toBanner)),
            ArrayList<Banner>(response.smallBanners.map(BannerResponse.Banner::toBanner))
        )
    }

    /**
     * Any failure, including one raised while mapping, becomes a failed Result, except
     * cancellation, which is rethrown.
     */
    suspend fun fetchHome(): kotlin.Result<TimelineHomeBanners> {
        return kotlin.runCatching {
            frilService.getHomeTimeline().let { toHome(it) }
        }.onFailure { if (it is CancellationException) throw it }
    }

    suspend fun fetchTimeline(typeId: Int): kotlin.Result<Timeline> {
        return kotlin.runCatching {
            frilService.getRecommendTimeline(typeId, true).toTimeline()
        }.onFailure { if (it is CancellationException) throw it }
    }
}
