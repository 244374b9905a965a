package app.item.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.itemlist.ui.ItemListLoader
import app.itemlist.ui.ItemListStateHolder
import app.itemlist.ui.TimelineIdProperty
import app.itemlist.ui.updateItemLikeCount
import app.paging.PagedContent
import app.ui.SnackbarHelper
import editevents.EventSink
import kotlinx.coroutines.launch
import mylist.model.MyListItem
import sell.SellStatus

/**
 * Base for a paged feed with one list per sell status; subclasses react to tab switches through
 * onPageChanged.
 */
abstract class PagedFeedViewModel(
    val getItems: suspend (SellStatus, Long) -> Result<PagedContent<List<MyListItem>>>,
    val busEventRepository: EventSink,
    val savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {

    val scope = createDropOldestFlow()

    val snackbarHostState = SnackbarHelper()

    // One loader per sell status, indexed by the status ordinal
    val pageStates = SellStatus.entries.map { status ->
        ItemListLoader(
            viewModelScope,
            snackbarHostState,
            TimelineIdProperty,
            ItemListStateHolder()
        ) { nextPageNumber ->
            getItems(status, nextPageNumber)
        }
    }

    /**
     * Falls back to NOT_SOLD when nothing was saved, e.g. on first launch, so a page is always
     * selected.
     */
    fun getCurrentPageType(): SellStatus =
        savedStateHandle["current_page_type"] ?: SellStatus.NOT_SOLD

    init {
        // Runs for the life of viewModelScope, so like updates from the event sink reach every
        // page, not only the visible one.
        viewModelScope.launch {
            busEventRepository.collectItemUpdates { count, itemId, liked ->
                updateAllPages(count, itemId, liked)
            }
        }
    }

    open fun onPageChanged(pageType: SellStatus) {
        // サブクラスで必要に応じて実装
    }

    fun selectPage(pageType: SellStatus) {
        // Reselecting the current page is ignored, so onResume and onPageChanged fire only on a
        // real switch.
        if (pageType != getCurrentPageType()) {
            // Saved before resuming so getCurrentPageType already returns the new page inside
            // onResume and onPageChanged.
            savedStateHandle["current_page_type"] = pageType
            pageStates[pageType.ordinal].onResume()
            onPageChanged(pageType)
        }
    }

    suspend fun refreshPage(pageType: SellStatus) {
        m0.E_2.a(pageStates[pageType.ordinal].uiState.layoutState)
    }

    /**
     * Updates every loader because the same item can appear under more than one status.
     */
    fun updateAllPages(count: Int, itemId: Long, liked: Boolean) {
        for (loader in pageStates) {
            updateItemLikeCount(loader, itemId, liked, count)
        }
    }

    /**
     * Only the visible page's loader is resumed; the others resume when selectPage switches to
     * them.
     */
    override fun onResume() {
        pageStates[getCurrentPageType().ordinal].onResume()
    }
}
