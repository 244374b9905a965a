/*
 * Lists liked items filtered by SoldStatus by plugging a 30-per-page repository fetch into
 * SoldStatusItemListsViewModel, which handles paging and the current page type. From init onward
 * it also observes like events on the bus, passing them with postLikeItemsUseCase to the base
 * class's observeTrueEvent. Screen views are reported on resume and on page-type changes. Item
 * taps are reported to the trackers and also reset the purchase route. The screen path comes once
 * from the required "source" entry in SavedStateHandle.
 */
package jp.co.ixralia.fril.ui.mylist.itemlists

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import `as`.BusEventRepository
import az.UseCasePostLikeItems
import gt.Ga4Event
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker
import gt.Ga4Tracker
import gt.ItemEvents
import gt.KarteTracker
import gt.LikedScreenEvent
import gt.setTo
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch
import mx.ScreenPaths
import ms.PurchaseRouteRepository
import os.LikedItemRepository
import os.SoldStatus
import ou.LikedItemRepositoryImpl
import qs.ItemSummary

class LikedItemListViewModel(
    likedItemRepository: LikedItemRepositoryImpl,
    busEventRepository: BusEventRepository,
    private val postLikeItemsUseCase: UseCasePostLikeItems,
    private val purchaseRouteRepository: PurchaseRouteRepository,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: Ga4Tracker,
    private val karteTracker: KarteTracker,
    savedStateHandle: SavedStateHandle,
) : SoldStatusItemListsViewModel(
    getItems = { pageType, page ->
        fetchItemPage(
            likedItemRepository,
            pageType,
            page
        )
    },
    busEventRepository = busEventRepository,
    savedStateHandle = savedStateHandle,
) {
    private var hasResumed = false

    // checkNotNull throws during construction if "source" is absent. A null result from fromSource
    // is sent as an empty string in click params.
    private val screenPath = ScreenPaths.fromSource(checkNotNull(savedStateHandle.get<Int>("source")))

    // postLikeItemsUseCase is a constructor property and is already set when this block runs. The
    // launched observer lives in viewModelScope until the ViewModel is cleared.
    init {
        viewModelScope.launch(block = observeLikedItems(busEventRepository))
    }

    override fun onResume() {
        super.onResume()
        googleAnalyticsTracker.trackScreen(GoogleAnalyticsEvent.Liked.SCREEN)
        ga4Tracker.trackScreen(
            LikedScreenEvent(
                currentPageType,
                screenPath
            )
        )
        // Karte is sent only on the first resume, while both screen trackers above fire on every
        // resume.
        if (!hasResumed) {
            karteTracker.trackLikedItemListScreen()
            hasResumed = true
        }
    }

    // A page-type switch is logged as a new GA4 screen view for the new status.
    override fun onPageTypeChanged(pageType: SoldStatus) {
        ga4Tracker.trackScreen(
            LikedScreenEvent(
                pageType,
                screenPath
            )
        )
    }

    fun onItemClicked(index: Int, item: ItemSummary) {
        eventTracker.track(ItemListEvents.Tapped(item.id))
        // The purchase route is reset on every tap, before any tracking call.
        purchaseRouteRepository.reset()
        googleAnalyticsTracker.trackEvent(ItemEvents.LikedItemTapped(item.id, item.name))
        // The when has no else, so a new SoldStatus value stops compilation until it gets an event
        // name.
        val eventName = when (currentPageType) {
            SoldStatus.NOT_SOLD -> "click_likes_selling_item"
            SoldStatus.SOLD -> "click_likes_sold_out_item"
        }
        // Position is 1-based: index 0 is sent as 1.
        val params = Ga4Event.MyList.itemParams(index + 1, item, isMyList = true) +
            ("screen_path_from" setTo (screenPath ?: ""))
        ga4Tracker.trackEvent(Ga4Event.MyList.LikedItem(eventName, "click", params))
    }

    // The block built here wires the single bus repository to the like-posting use case and passes
    // liked_error_failed_to_like as sourceResId.
    private fun observeLikedItems(busEventRepository: BusEventRepository) =
        observeTrueEvent(
            postUseCase = postLikeItemsUseCase,
            busEventRepositoryList = listOf(busEventRepository),
            sourceResId = R.string.liked_error_failed_to_like
        )

    // Each request asks the repository for 30 items of the given status at the given cursor.
    companion object {
        // Loads 30 items per page
        private suspend fun fetchItemPage(
            likedItemRepository: LikedItemRepository,
            pageType: SoldStatus,
            page: Long?
        ) =
            likedItemRepository.get(pageType, page, 30)
    }
}
