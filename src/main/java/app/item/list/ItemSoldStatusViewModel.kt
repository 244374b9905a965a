/*
 * Paged feed view model whose pages, keyed by SellStatus, load commented items 30 at a time after
 * a last item id, and which reports screen views to three trackers. Each resume sends the screen
 * action and the current page's screen event, while the third tracker logs only once per instance.
 * Switching pages sends the screen event for the new page, and clicked actions go through
 * ItemActionHandler.
 */
package app.item.list

import analytics.CommentedItemsScreenEvent
import analytics.Screen
import analytics.Tracker
import analytics.TrackingCallback
import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import app.items2.CommentedItemsFetcher
import app.paging.PagedContent
import editevents.EventSink
import mylist.model.MyListItem
import sell.SellStatus

class ItemSoldStatusViewModel(
    commentedItemRepository: CommentedItemsFetcher,
    busEventRepository: EventSink,
    internal val googleAnalyticsTracker: TrackingCallback,
    internal val ga4Tracker: Analytics,
    private val karteTracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : PagedFeedViewModel(
    getItems = { pageState, lastItemId ->
        fetchSoldStatus(commentedItemRepository, pageState, lastItemId)
    },
    busEventRepository = busEventRepository,
    savedStateHandle = savedStateHandle,
) {
    // Set on the first resume, so later resumes skip logScreen.
    private var karteLogged = false
    // Read from the saved state key "source"; a missing value throws IllegalStateException during
    // construction.
    internal val sourceName: String? =
        (savedStateHandle.get<Int>("source") ?: error("Required value was null.")).sourceTitle()

    override fun onResume() {
        super.onResume()
        googleAnalyticsTracker.onAction(Screen.CommentedItems)
        ga4Tracker.showScreen(
            CommentedItemsScreenEvent(currentPageType(), sourceName)
        )
        if (!karteLogged) {
            karteTracker.logScreen()
            karteLogged = true
        }
    }

    /**
     * A tapped item is opened through the screen's events and tracked (ItemActionHandler); a
     * failed page is loaded again. The list posts no likes.
     */
    fun onClickAction(action: ItemAction) =
        ItemActionHandler({ pageStates[currentPageType().ordinal].load(false) }, this)(action)

    override fun onPageChanged(pageType: SellStatus) {
        ga4Tracker.showScreen(
            CommentedItemsScreenEvent(pageType, sourceName)
        )
    }

    companion object {
        /**
         * Passes the page's status, the cursor id and a page size of 30 to loadItems, returning
         * its Result unchanged.
         */
        internal suspend fun fetchSoldStatus(
            commentedItemRepository: CommentedItemsFetcher,
            pageState: SellStatus,
            lastItemId: Long?,
        ): Result<PagedContent<MyListItem>> =
            commentedItemRepository.loadItems(pageState, lastItemId, 30)
    }
}
