package jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ar.LifecycleObserver
import az.UseCasePostLikeItems
import cm.CoroutineScopeFactory
import gt.GA4Tracker
import gt.KarteTracker
import gt.RecentlyViewedScreen
import jp.co.ixralia.fril.ui.mylist.common.PagedListViewModel
import kotlinx.coroutines.launch
import ox.OutletScreenUiState
import zu.RecentlyViewedItemRepository
import qs.RecentlyViewedItem

class RecentlyViewedItemListViewModel(
    private val recentlyViewedItemRepository: RecentlyViewedItemRepository,
    private val postLikeItemsUseCase: UseCasePostLikeItems,
    private val ga4Tracker: GA4Tracker,
    private val karteTracker: KarteTracker
) : ViewModel(), LifecycleObserver {

    private val uiState: OutletScreenUiState = OutletScreenUiState()
    private val coroutineScope = CoroutineScopeFactory.create()

    private var itemCount = 0

    /**
     * Paging is keyed by each item's id, and the repository receives the last loaded id to fetch
     * the next page.
     */
    val pagedItems = PagedListViewModel(
        viewModelScope = viewModelScope,
        snackbarHostState = uiState.errorHandler,
        RecentlyViewedItem::id,
        uiState = uiState,
        getItems = { lastId ->
            recentlyViewedItemRepository.getItems(lastId)
        }
    )

    init {
        // Runs once when the view model is created, not on every resume, and is cancelled with the
        // view model.
        viewModelScope.launch {
            postLikeItemsUseCase()
        }
    }

    override fun onResume() {
        // Paging is refreshed before the screen events are sent on each resume.
        pagedItems.onResume()

        // The GA4 screen view is sent on every resume, unlike the Karte page view below.
        ga4Tracker.trackScreen(RecentlyViewedScreen)

        // The Karte page view is sent only once per view model.
        if (!isKarteSent) {
            karteTracker.trackViewRecentlyViewedItemList()
            isKarteSent = true
        }
    }

    private var isKarteSent: Boolean = false
}
