package app.feed6

import kotlinx.coroutines.flow.FlowCollector
import mylist.model.MyListItem

class LikedItemsCollector(private val viewModel: TimelineViewModel) : FlowCollector<List<MyListItem>> {
    override suspend fun emit(items: List<MyListItem>) {
        // The UI state is assigned before onBannersLoaded runs, in the same order as
        // BannersCollector.
        viewModel.uiState.smallKarteBanners = items
        viewModel.karteBannerRepository.onBannersLoaded(items)
    }
}
