/*
 * Turns list actions into effects through the view model's event channel and trackers. A retry
 * runs onRetry, and a check change does nothing. An item click sends the item id to the screen,
 * then reports the click to two trackers.
 */
package app.item.list

import analytics.AnalyticsEvent
import analytics.ClickEvent
import analytics.EventParameter
import app.itemdetail.ItemId
import sell.SellStatus

class ItemActionHandler(
    private val onRetry: () -> Unit,
    private val state: ItemSoldStatusViewModel,
) : (ItemAction) -> Unit {

    override fun invoke(action: ItemAction) {
        when (action) {
            ItemAction.ItemRetryAction -> onRetry()
            is ItemAction.ItemCheckedAction -> { }
            is ItemAction.ItemIndexedAction -> {
                val index = action.index
                val item = action.item
                // The item id goes to the screen before any tracking, so the item opens even if
                // tracking fails.
                state.eventChannel.trySend(ItemEvent.ItemIdEvent(item.itemId))
                state.googleAnalyticsTracker.onItem(
                    ClickEvent.ClickCommentedItem(ItemId(item.itemId), item.name)
                )

                // The event name depends on the view model's current page type, so the same click
                // is named for either the not-sold or the sold page.
                val screenName = when (state.currentPageType()) {
                    SellStatus.NOT_SOLD -> "click_comment_sale_item"
                    SellStatus.SOLD -> "click_comment_sold_item"
                }
                // Positions sent to analytics are 1-based.
                val parameters =
                    AnalyticsEvent.ItemEventFactory.itemClickParams(
                        position = index + 1,
                        item = item,
                    ) +
                        EventParameter.StringParameter(
                            "screen_path_from",
                            state.sourceName ?: "",
                        )

                // For example, a click at index 2 with a null sourceName sends position 3 and an
                // empty screen_path_from, with action click.
                state.ga4Tracker.trackEvent(
                    AnalyticsEvent.ItemEventFactory.SellerIdEvent(
                        event = screenName,
                        action = "click",
                        parameters = parameters,
                    )
                )
            }
        }
    }
}
