/*
 * Routes each ListAction from the list UI to navigation, view model effects, analytics or like
 * handling. It acts as the single sink for ItemClickMapper and LikedChangeMapper.
 */
package app.recentitems

import jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist.RecentlyViewedItemListViewModel
import analytics.AnalyticsEvent.ItemEventFactory
import analytics.EventParameter
import androidx.lifecycle.viewModelScope
import app.itemlist.ui.onItemLikeCountChanged
import kotlinx.coroutines.launch

class ItemListActionHandler(
    private val onBack: () -> Unit,
    private val viewModel: RecentlyViewedItemListViewModel,
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        when (action) {
            ListAction.Dismissed -> onBack()
            is ListAction.ItemClicked -> {
                val item = action.item
                // Sends the open-item effect, which ItemEventCollector hands to the screen, before
                // the click analytics are recorded.
                viewModel.effects.trySend(ItemEvent.ItemOpened(item.itemId))
                // The zero-based list position is sent one-based, so the first row (position 0) is
                // reported as 1.
                val itemEventParams = ItemEventFactory.itemClickParams(action.position + 1, item, includeTelsaNoBreakdown = true)
                val itemEventParamsWithRecentItemParam = itemEventParams + EventParameter.StringParameter("screen_path_from", "マイリスト")
                viewModel.ga4Tracker.trackEvent(ItemEventFactory.ColorEvent("click_history_item", "click", itemEventParamsWithRecentItemParam))
            }

            is ListAction.ItemLikeChanged -> {
                val item = action.item
                var likeCount: Int = item.likeCount
                val prevItemLiked = item.isLiked
                val newLiked = action.isLiked
                // A like change that matches the item's current state is ignored, so the count is
                // never adjusted twice.
                if (prevItemLiked == newLiked) {
                    return
                }
                // The count moves by one in the direction of the change: for example, likeCount 5
                // becomes 6 on a like and 4 on an unlike.
                likeCount = if (newLiked) {
                    likeCount + 1
                } else {
                    likeCount - 1
                }

                // The state machine gets the new like state and count before toggleLike is
                // launched, so the list shows the change without waiting for that call.
                viewModel.stateMachine.onItemLikeCountChanged(item.itemId, newLiked, likeCount)
                viewModel.viewModelScope.launch {
                    viewModel.toggleLike(item)
                }
            }
        }
    }
}
