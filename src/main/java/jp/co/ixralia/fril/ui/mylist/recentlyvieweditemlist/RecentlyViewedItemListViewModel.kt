package jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist

import analytics.HistoryItemsScreen
import analytics.KarteTracker
import analytics.Analytics
import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.analytics.MeasurementProtocolTracker
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.component.AppComponent
import app.itemlist.ui.ItemListLoader
import app.itemlist.ui.ItemListStateHolder
import app.itemlist.ui.onItemLikeCountChanged
import app.items2.TransactionStatusFetcher
import app.postlike.PostLikeMapper
import app.postlike.PostLikeTracker
import app.recentitems.ItemEvent
import app.recentlyviewed.RecentlyViewedRepository
import app.ui.SnackbarHelper
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import mylist.model.MyListItem
import sell.PostLikeItemRequestParam

class RecentlyViewedItemListViewModel(
    private val recentlyViewedItemRepository: RecentlyViewedRepository,
    private val postLikeItemsUseCase: PostLikeTracker,
    val ga4Tracker: Analytics,
    private val karteTracker: KarteTracker
) : ViewModel(), LifecycleAwareObserver {

    private val uiState = ItemListStateHolder<MyListItem>()
    val snackbarHelper = SnackbarHelper()

    /** One-time events for the screen (an item to open). */
    val effects = createDropOldestFlow<ItemEvent>()

    private var itemCount = 0

    /**
     * Paging is keyed by each entry's timeline id, and the repository receives the last loaded id
     * to fetch the next page.
     */
    val stateMachine = ItemListLoader(
        viewModelScope = viewModelScope,
        snackbarHostState = snackbarHelper,
        MyListItem::timelineId,
        uiState = uiState,
        getItems = { lastId ->
            recentlyViewedItemRepository.fetchRecentlyViewedPage(PAGE_SIZE, lastId)
        }
    )

    init {
        // Runs once when the view model is created, not on every resume, and is cancelled with the
        // view model: like changes posted for an item are shown on its row.
        viewModelScope.launch {
            postLikeItemsUseCase.flow().collect {
                stateMachine.onItemLikeCountChanged(it.itemId.value, it.isLiked, it.newLikeCount)
            }
        }
    }

    /**
     * Posts the like change of the row; item is the row as it was before the tap. A failed post
     * puts the row back.
     */
    suspend fun toggleLike(item: MyListItem) {
        postLikeItemsUseCase.like(PostLikeItemRequestParam(item.isLiked, item.likeCount, item), null, PostLikeMapper.NoopMapper)
            .onFailure { stateMachine.onItemLikeCountChanged(item.itemId, item.isLiked, item.likeCount) }
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        // Paging is refreshed before the screen events are sent on each resume.
        stateMachine.onResume()

        // The GA4 screen view is sent on every resume, unlike the Karte page view below.
        ga4Tracker.showScreen(HistoryItemsScreen.HISTORY_ITEMS)

        // The Karte page view is sent only once per view model.
        if (!isKarteSent) {
            karteTracker.trackViewRecentlyViewedItemList()
            isKarteSent = true
        }
    }

    private var isKarteSent: Boolean = false

    companion object {
        private const val PAGE_SIZE = 20

        /** Builds the view model on the app component's parts. */
        val Factory: ViewModelProvider.Factory = viewModelFactory {
            initializer {
                val application = this[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] as Application
                val app = EntryPoints.get(application, AppComponent::class.java)
                val api = app.getSearchComponent()
                val tracker = app.firebaseTrackerProvider.get()
                RecentlyViewedItemListViewModel(
                    RecentlyViewedRepository(api),
                    PostLikeTracker(app.postLikeItemSource, TransactionStatusFetcher(api), tracker, MeasurementProtocolTracker(application), tracker),
                    app.ga4TrackerProvider.get(),
                    app.karteTrackerProvider.get(),
                )
            }
        }
    }
}
