/*
 * Dispatches each SavedSearchEvent from the saved-search list by emitting navigation requests,
 * launching presenter updates or calling onCreateClick. Every case except CreateClick also sends
 * an analytics event. Navigation goes through viewModel.navigationEvents, and condition changes
 * run as coroutines in the presenter's viewModelScope. Row and item indices arrive zero-based and
 * are reported to analytics one-based.
 */
package app.feed3

import androidx.lifecycle.viewModelScope
import analytics.AnalyticsEvent
import analytics.AnalyticsEvent.ItemEventFactory
import app.analytics.setTo
import app.listing4.SearchSortOrder
import kotlinx.coroutines.launch

class SavedSearchActionHandler(
    @JvmField val onCreateClick: () -> Unit,
    @JvmField val viewModel: UpdateSearchConditionPresenter
) : (SavedSearchEvent) -> Unit {

    override fun invoke(action: SavedSearchEvent) {
        when (action) {
            is SavedSearchEvent.ConditionClickEvent -> {
                // Destructures the event into its row index and payload; copy leaves the stored
                // condition unchanged.
                val (index, item) = action
                // The saved condition is opened sorted by newest first
                val optionCondition = item.condition.copy(
                    sortOrder = SearchSortOrder.CREATED_DATE_DESC
                )
                // tryEmit does not suspend, so the navigation request is made before the click is
                // tracked.
                viewModel.navigationEvents.tryEmit(
                    SavedSearchAction.ConditionAction(condition = optionCondition)
                )
                // Analytics positions are one-based: the first row (index 0) is sent as event_gp2
                // = "1".
                viewModel.tracker.send(
                    AnalyticsEvent.ItemEventFactory.SizeEvent(
                        "click_saved_search_query",
                        "click",
                        listOf(
                            "event_gp2" setTo (index + 1).toString(),
                            "screen_path_from" setTo "マイリスト"
                        )
                    )
                )
            }

            is SavedSearchEvent.ItemToggleEvent -> {
                val (index, item, selected) = action
                // The notification update runs in a coroutine, so the analytics event below is
                // sent without waiting for it to finish.
                viewModel.viewModelScope.launch {
                    viewModel.updateNotificationEnabled(item, selected)
                }
                // The label follows the new switch state: selected = true reports the ON label,
                // and false reports the OFF label.
                val option = when (selected) {
                    true -> "通知をONにする"
                    else -> "通知をOFFにする"
                }
                viewModel.tracker.send(
                    ItemEventFactory.SavedSearchOptionSelectEvent(
                        index = index + 1,
                        option = option
                    )
                )
            }

            is SavedSearchEvent.ItemLongPressEvent -> {
                val (index, item) = action
                // As with the toggle, deletion runs in the presenter's scope, and the tracking
                // below does not wait for it.
                viewModel.viewModelScope.launch {
                    viewModel.deleteCondition(item)
                }
                viewModel.tracker.send(
                    ItemEventFactory.SavedSearchOptionSelectEvent(
                        index = index + 1,
                        option = "検索条件を削除する"
                    )
                )
            }

            is SavedSearchEvent.IndexEvent -> {
                // Only tracks which row's option menu was opened; nothing is navigated or updated.
                viewModel.tracker.send(
                    ItemEventFactory.ConditionEvent(
                        "click_saved_search_option",
                        "click",
                        listOf(
                            "event_gp2" setTo (action.index + 1).toString(),
                            "screen_path_from" setTo "マイリスト"
                        )
                    )
                )
            }

            // This is the only case with no analytics.
            SavedSearchEvent.CreateClick -> {
                onCreateClick()
            }

            is SavedSearchEvent.ItemMoveEvent -> {
                val (index, itemIndex, item) = action
                // The tapped item is opened by its timelineId.
                viewModel.navigationEvents.tryEmit(
                    SavedSearchAction.ItemIdAction(
                        itemId = item.timelineId
                    )
                )
                // Two positions are reported: the item within its row (itemIndex + 1) and the row
                // itself (feedCount = index + 1). For example, the third item of the first row
                // gives index 3 and feedCount 1, with the screen path pair added to the seller
                // params.
                viewModel.tracker.send(
                    AnalyticsEvent.ItemEventFactory.ShippingEvent(
                        "click_saved_search_item",
                        "click",
                        ItemEventFactory.sellerEventParams(
                            index = itemIndex + 1,
                            item = item,
                            feedCount = index + 1
                        ) + ("screen_path_from" setTo "マイリスト")
                    )
                )
            }
        }
    }
}
