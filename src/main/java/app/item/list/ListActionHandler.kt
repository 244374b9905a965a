package app.item.list

import analytics.EventParam
import analytics.Ga4Event
import analytics.GoogleAnalyticsEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import sell.SellStatus

class ListActionHandler(
    private val onBack: () -> Unit,
    private val viewModel: LikedItemsViewModel,
) : (ItemAction) -> Unit {
    override fun invoke(action: ItemAction): Unit {
        val handled: Unit = when (action) {
            ItemAction.Back -> onBack()
            is ItemAction.ItemIndexedAction -> {
                val index = action.index
                val item = action.item
                // The click event is posted before either tracker fires, so navigation does not
                // wait on analytics.
                viewModel.postLikeItemsUseCase(ItemEvent.ItemIdEvent(item.itemId))
                viewModel.googleAnalyticsTracker.track(GoogleAnalyticsEvent.ClickLikedItem(item.itemId, item.name))
                viewModel.ga4Tracker.track(
                    Ga4Event.ItemEventFactory.CategoryEvent(
                        action = when (viewModel.sellStatus()) {
                            SellStatus.NOT_SOLD -> "click_likes_selling_item"
                            SellStatus.SOLD -> "click_likes_sold_out_item"
                        },
                        category = "click",
                        params = Ga4Event.ItemEventFactory.itemClickParams(index + 1, item, isLiked = true) +
                            EventParam.StringParameter("screen_path_from", viewModel.source.orEmpty())
                    )
                )
            }
            is ItemAction.ItemCheckedAction -> {
                val item = action.item
                val isLiked = action.isLiked
                // A check that matches the current state does nothing, so repeated events never
                // shift the count twice.
                if (item.isLiked != isLiked) {
                    val likeCount = item.likeCount
                    // The count and flag are updated locally first so the UI reflects the tap at
                    // once; the network post follows asynchronously.
                    viewModel.updateLikeState(if (isLiked) likeCount + 1 else likeCount - 1, item.itemId, isLiked)
                    viewModel.viewModelScope.launch {
                        viewModel.postLike(item)
                    }
                }
            }
        }
        return handled
    }
}
