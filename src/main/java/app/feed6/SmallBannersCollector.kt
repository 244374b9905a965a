package app.feed6

import kotlinx.coroutines.flow.FlowCollector
import app.listing.Banner

class SmallBannersCollector(private val viewModel: TimelineViewModel) : FlowCollector<List<Banner.KarteBanner>> {
    override suspend fun emit(banners: List<Banner.KarteBanner>) {
        // The UI state is assigned before onBannersLoaded runs, in the same order as
        // BannersCollector.
        viewModel.uiState.smallKarteBanners = banners
        viewModel.karteBannerRepository.setBanners(banners)
    }
}
