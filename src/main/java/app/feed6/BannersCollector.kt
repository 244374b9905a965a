/*
 * Receives each list of Karte banners from a flow, stores it in the view model's UI state as the
 * big banners, and then passes the same list to the banner repository.
 */
package app.feed6

import kotlinx.coroutines.flow.FlowCollector
import app.listing.Banner

class BannersCollector(private val viewModel: TimelineViewModel) : FlowCollector<List<Banner.KarteBanner>> {
    override suspend fun emit(banners: List<Banner.KarteBanner>) {
        viewModel.uiState.bigKarteBanners = banners
        viewModel.karteBannerRepository.setBanners(banners)
    }
}
