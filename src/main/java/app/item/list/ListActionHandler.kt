/*
 * Dispatches list actions against the view model. A retry reloads the current page, a tapped item
 * sends an open event plus two analytics reports, and a like toggle updates counts on every page
 * before posting the like in a coroutine.
 */
package app.item.list

import analytics.AnalyticsEvent.ItemEventFactory
import analytics.ClickEvent
import analytics.EventParameter
import app.itemdetail.ItemId
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sell.SellStatus

class ListActionHandler(
    private val onBack: () -> Unit,
    private val viewModel: LikedItemsViewModel,
) : (ItemAction) -> Unit {
    override fun invoke(action: ItemAction): Unit {
        when (action) {
            // A failed page is loaded again.
            ItemAction.ItemRetryAction -> viewModel.pageStates[viewModel.currentPageType().ordinal].load(false)
            is ItemAction.ItemIndexedAction -> {
                val index = action.index
                val item = action.item
                // trySend does not suspend and its result is ignored, so an event the channel
                // cannot take at once is lost.
                viewModel.eventChannel.trySend(ItemEvent.ItemIdEvent(item.itemId))
                viewModel.googleAnalyticsTracker.onItem(ClickEvent.ClickLikedItem(ItemId(item.itemId), item.name))
                viewModel.ga4Tracker.trackEvent(
                    ItemEventFactory.ColorEvent(
                        when (viewModel.currentPageType()) {
                            SellStatus.NOT_SOLD -> "click_likes_selling_item"
                            SellStatus.SOLD -> "click_likes_sold_out_item"
                        },
                        "click",
                        ItemEventFactory.itemClickParams(index + 1, item) +
                            EventParameter.StringParameter("screen_path_from", viewModel.source.orEmpty())
                    )
                )
            }
            is ItemAction.ItemCheckedAction -> {
                val item = action.item
                val isLiked = action.checked
                // Nothing happens when the item already has the requested state, so a repeated
                // toggle never shifts the count twice.
                if (item.isLiked != isLiked) {
                    val likeCount = item.likeCount
                    // With likeCount 5, liking passes 6 and unliking passes 4. The local update
                    // comes before the post so the screen changes without waiting for it.
                    viewModel.updateAllPages(if (isLiked) likeCount + 1 else likeCount - 1, item.itemId, isLiked)
                    viewModel.viewModelScope.launch {
                        viewModel.postLike(item)
                    }
                }
            }
        }
    }
}
