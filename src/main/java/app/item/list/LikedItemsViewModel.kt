/*
 * Loads liked items in pages of 30 through LikedItemsFetcher and keeps every page in step with
 * like changes from PostLikeTracker. It also reports screen views to three trackers:
 * googleAnalyticsTracker and GA4 fire on each resume, GA4 also fires on each page switch, and
 * karteTracker fires only on the first resume of this instance.
 */
package app.item.list

import analytics.LikedItemsScreen
import analytics.Screen
import analytics.Tracker
import analytics.TrackingCallback
import analytics.Analytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.items2.LikedItemsFetcher
import app.postlike.PostLikeTracker
import dagger.hilt.android.lifecycle.HiltViewModel
import editevents.EventSink
import javax.inject.Inject
import kotlinx.coroutines.launch
import mylist.model.MyListItem
import sell.SellStatus

@HiltViewModel
class LikedItemsViewModel @Inject constructor(
    likedItemRepository: LikedItemsFetcher,
    busEventRepository: EventSink,
    internal val postLikeItemsUseCase: PostLikeTracker,
    val googleAnalyticsTracker: TrackingCallback,
    val ga4Tracker: Analytics,
    private val karteTracker: Tracker,
    savedStateHandle: SavedStateHandle,
) : PagedFeedViewModel({ status, lastId -> likedItemRepository.loadItems(status, lastId, 30) }, busEventRepository, savedStateHandle) {
    // Throws IllegalStateException when the saved state has no "source" entry, so the screen must
    // be opened with one. Any Number is accepted and truncated by toInt.
    val source = checkNotNull(savedStateHandle.get<Number>("source")).toInt().sourceTitle()
    private var hasTrackedPage = false

    init {
        viewModelScope.launch {
            // The collection runs for the view model's lifetime. Each like change rewrites that
            // item's count and liked flag on all pages.
            postLikeItemsUseCase.flow().collect { eLikedItems ->
                updateAllPages(
                    count = eLikedItems.newLikeCount,
                    itemId = eLikedItems.itemId.value,
                    isLiked = eLikedItems.isLiked
                )
            }
        }
    }

    /**
     * Posts the like change of the row; item is the row as it was before the tap. A failed post
     * puts the row back and shows the error (ErrorHandlingLambda).
     */
    suspend fun postLike(item: MyListItem) = ErrorHandlingLambda(item, this)

    override fun onResume() {
        super.onResume()

        googleAnalyticsTracker.onAction(Screen.LikedItems)

        ga4Tracker.showScreen(
            LikedItemsScreen(
                soldStatus = currentPageType(),
                screenPathFrom = source
            )
        )

        if (!hasTrackedPage) {
            karteTracker.trackLikedItemsView()
            hasTrackedPage = true
        }
    }

    override fun onPageChanged(pageType: SellStatus) {
        ga4Tracker.showScreen(
            LikedItemsScreen(
                soldStatus = pageType,
                screenPathFrom = source
            )
        )
    }
}
