/*
 * Lists commented items filtered by SoldStatus by plugging a 30-per-page repository fetch into
 * SoldStatusItemListsViewModel, which handles paging and the current page type. On top of that, it
 * reports screen views on resume and on page-type changes, and reports item taps to the analytics
 * trackers. The screen path is derived once from the required "source" entry in SavedStateHandle
 * and attached to GA4 screen and click events.
 */
package jp.co.ixralia.fril.ui.mylist.itemlists

import androidx.lifecycle.SavedStateHandle
import `as`.BusEventRepository
import gt.CommentedScreenEvent
import gt.Ga4Event
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker
import gt.Ga4Tracker
import gt.ItemEvents
import gt.KarteTracker
import gt.setTo
import mx.ScreenPaths
import os.CommentedItemRepository
import os.SoldStatus
import ou.CommentedItemRepositoryImpl
import qs.ItemSummary

/**
 * getItems forwards the SoldStatus and page cursor requested by the base class to the companion
 * fetchItemPage, which fixes the page size.
 */
class CommentedItemListViewModel(
    commentedItemRepository: CommentedItemRepositoryImpl,
    busEventRepository: BusEventRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: Ga4Tracker,
    private val karteTracker: KarteTracker,
    savedStateHandle: SavedStateHandle,
) : SoldStatusItemListsViewModel(
    getItems = { pageType, page ->
        fetchItemPage(
            commentedItemRepository,
            pageType,
            page
        )
    },
    busEventRepository = busEventRepository,
    savedStateHandle = savedStateHandle,
) {
    private var hasResumed = false

    // checkNotNull throws IllegalStateException during construction if no Int "source" was saved,
    // so the screen must always be opened with one. fromSource can still yield null, and click
    // params send that as an empty string.
    private val screenPath = ScreenPaths.fromSource(checkNotNull(savedStateHandle.get<Int>("source")))

    override fun onResume() {
        super.onResume()
        googleAnalyticsTracker.trackScreen(GoogleAnalyticsEvent.Commented.SCREEN)
        ga4Tracker.trackScreen(
            CommentedScreenEvent(
                currentPageType,
                screenPath
            )
        )
        // The Karte event is sent only on the first resume of this instance.
        if (!hasResumed) {
            karteTracker.trackCommentedItemListScreen()
            hasResumed = true
        }
    }

    // A page-type switch is logged as a new GA4 screen view for the new status. The other trackers
    // are not called here.
    override fun onPageTypeChanged(pageType: SoldStatus) {
        ga4Tracker.trackScreen(
            CommentedScreenEvent(
                pageType,
                screenPath
            )
        )
    }

    fun onItemClicked(index: Int, item: ItemSummary) {
        eventTracker.track(ItemListEvents.Tapped(item.id))
        googleAnalyticsTracker.trackEvent(ItemEvents.CommentedItemTapped(item.id, item.name))
        // The when covers both SoldStatus values without an else, so a new status stops
        // compilation until it gets an event name.
        val eventName = when (currentPageType) {
            SoldStatus.NOT_SOLD -> "click_comment_sale_item"
            SoldStatus.SOLD -> "click_comment_sold_item"
        }
        // Position is 1-based: index 0 is sent as 1.
        val params = Ga4Event.MyList.itemParams(index + 1, item, isMyList = true) +
            ("screen_path_from" setTo (screenPath ?: ""))
        ga4Tracker.trackEvent(Ga4Event.MyList.CommentedItem(eventName, "click", params))
    }

    companion object {
        // Loads 30 items per page
        private suspend fun fetchItemPage(
            commentedItemRepository: CommentedItemRepository,
            pageType: SoldStatus,
            page: Long?,
        ) = commentedItemRepository
            .get(pageType, page, 30)
    }
}
