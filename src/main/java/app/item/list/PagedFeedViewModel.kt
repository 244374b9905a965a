/*
 * Holds one paging loader per SellStatus and keeps the selected status page in the saved state, so
 * the choice outlives process recreation. Selecting a page stores it, resumes that page's loader
 * and then calls onPageChanged. Lifecycle resumes reach only the selected loader, while like-count
 * updates reach every loader.
 */
package app.item.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.itemlist.ui.ItemListLoader
import app.itemlist.ui.ItemListStateHolder
import app.itemlist.ui.onItemLikeCountChanged
import app.paging.PagedContent
import app.ui.SnackbarHelper
import editevents.EventSink
import kotlinx.coroutines.launch
import mylist.model.MyListItem
import sell.SellStatus
import androidx.lifecycle.LifecycleOwner

abstract class PagedFeedViewModel(
    val getItems: suspend (SellStatus, Long?) -> Result<PagedContent<MyListItem>>,
    val busEventRepository: EventSink,
    val savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {

    val eventChannel = createDropOldestFlow<ItemEvent>()

    val snackbarHostState = SnackbarHelper()

    // One loader per sell status, indexed by the status ordinal
    val pageStates = SellStatus.entries.map { status ->
        ItemListLoader(
            viewModelScope,
            snackbarHostState,
            MyListItem::timelineId,
            ItemListStateHolder<MyListItem>()
        ) { nextPageNumber ->
            getItems(status, nextPageNumber)
        }
    }

    /**
     * Without a saved value, NOT_SOLD is the current page.
     */
    fun currentPageType(): SellStatus =
        savedStateHandle["current_page_type"] ?: SellStatus.NOT_SOLD

    init {
        // Runs for the life of viewModelScope, so deletions and comment counts from the event
        // sink reach every page, not only the visible one.
        viewModelScope.launch {
            ItemEventsObserver(this@PagedFeedViewModel).observe()
        }
    }

    open fun onPageChanged(pageType: SellStatus) {
        // サブクラスで必要に応じて実装
    }

    fun selectPage(pageType: SellStatus) {
        // Reselecting the current page does nothing; the new value is saved before onPageChanged
        // runs, so the hook already sees it as current.
        if (pageType != currentPageType()) {
            savedStateHandle["current_page_type"] = pageType
            pageStates[pageType.ordinal].onResume()
            onPageChanged(pageType)
        }
    }

    suspend fun refreshPage(pageType: SellStatus) {
        // Suspends while the page's list scrolls back to its first item.
        pageStates[pageType.ordinal].uiState.layoutState.animateScrollToItem(0)
    }

    fun updateAllPages(count: Int, itemId: Long, isLiked: Boolean) {
        // Every loader gets the change, so pages not on screen already show the new count when
        // they are selected.
        for (loader in pageStates) {
            loader.onItemLikeCountChanged(itemId, isLiked, count)
        }
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        // Only the selected page's loader resumes; other pages resume when selectPage picks them.
        pageStates[currentPageType().ordinal].onResume()
    }
}
