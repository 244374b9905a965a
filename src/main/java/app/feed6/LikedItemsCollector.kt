package app.feed6

import kotlinx.coroutines.flow.FlowCollector
import app.listing.Banner

class LikedItemsCollector(private val viewModel: TimelineViewModel) : FlowCollector<List<Banner.KarteBanner>> {
    override suspend fun emit(items: List<Banner.KarteBanner>) {
        // The UI state is assigned before onBannersLoaded runs, in the same order as
        // BannersCollector.
        viewModel.uiState.smallKarteBanners = items
        viewModel.karteBannerRepository.setBanners(items)
    }
}
