package app.feed6

import kotlinx.coroutines.flow.FlowCollector
import mylist.model.MyListItem

class BannersCollector(private val viewModel: TimelineViewModel) : FlowCollector<List<MyListItem>> {
    override suspend fun emit(banners: List<MyListItem>) {
        // The UI state is assigned before the repository is notified, so the repository sees the
        // same list the UI is showing.
        viewModel.uiState.bigKarteBanners = banners
        viewModel.karteBannerRepository.onBannersLoaded(banners)
    }
}
